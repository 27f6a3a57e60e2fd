/*
 * Data access shared by all tables: subclasses name a table and a model type, and each method
 * passes through to the single DatabaseHelper. query turns each cursor row into a model that
 * ModelFactory makes for getType(), and closes the cursor in finally.
 */
package com.sellatra.xxt.hlj.dao;

import android.content.Context;
import android.database.Cursor;

import com.sellatra.xxt.hlj.callback.BaseTableColumns;
import com.sellatra.xxt.hlj.factory.ModelFactory;
import com.sellatra.xxt.hlj.log.Logger;
import com.sellatra.xxt.hlj.model.BaseModel;
import com.sellatra.xxt.hlj.model.Typed;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao implements BaseTableColumns, Typed {
	protected Context context;
	protected DatabaseHelper dbHelper;

	/**
	 * Returns the count from DatabaseHelper.delete, which is 0 when the delete throws.
	 */
	public int delete(String whereClause, String[] whereArgs) {
		int deleted = dbHelper.delete(getTableName(), whereClause, whereArgs);
		Logger.logDebug(this, deleted + " records has been deleted!");

		return deleted;
	}

	public long insert(BaseModel model) {
		return dbHelper.insert(getTableName(), model.toContentValues());
	}

	protected abstract String getTableName();

	public List query(String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit) {
		List result = new ArrayList();
		Cursor cursor = null;
		try {
			cursor = dbHelper.query(getTableName(), columns, selection,
					selectionArgs, groupBy, having, orderBy, limit);
			// A null cursor from query throws here and is caught, so the result stays empty.
			int size = cursor.getCount();

			cursor.moveToFirst();
			// The loop runs by row count, so 0 rows give an empty list without reading the cursor.
			for (int i = 0; i < size; ++i) {
				BaseModel dto = ModelFactory.getInstance().createModel(
						getType());
				if (dto != null) {
					dto.loadFromCursor(cursor);
					result.add(dto);
					cursor.moveToNext();
				} else {
					Logger.logDebug(this, "dto工厂未找到对应类型的dto，生产失败");
					result = null;
					break;
				}
			}

		} catch (Exception e) {
			// Errors are logged, and the list built so far is returned.
			Logger.logError(this, e);
		} finally {
			if (cursor != null) {
				dbHelper.closeCursor(cursor);
			}
		}
		return result;
	}

	public BaseDao(Context context) {
		super();
		this.context = context;
		// Every DAO shares the one helper that getInstance returns.
		dbHelper = DatabaseHelper.getInstance(context);
	}

}
