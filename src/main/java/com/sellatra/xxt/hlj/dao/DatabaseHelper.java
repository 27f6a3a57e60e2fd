/*
 * Single SQLite helper that creates T_USER and T_MATRICULATE and wraps delete, insert and query in
 * synchronized methods on one shared instance. delete and insert each open the writable database
 * and run inside a transaction that is committed only when no exception occurs; then they end the
 * transaction and close the database, and on error they print it and return 0. query returns an
 * open cursor that the caller closes through closeCursor. ContentValues are logged by column name
 * only.
 */
package com.sellatra.xxt.hlj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.sellatra.xxt.hlj.callback.MatriculateColumns;
import com.sellatra.xxt.hlj.callback.UserColumns;
import com.sellatra.xxt.hlj.log.Logger;

import java.util.Iterator;
import java.util.Set;

/**
 * sqlite插入和删除的类
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * File name of the database given to SQLiteOpenHelper.
	 */
	private static final String DATABASE_NAME = "lzk_hlj.db";

	/**
	 * Raising this number makes onUpgrade drop T_USER and T_MATRICULATE and run onCreate again.
	 */
	private static final int DATABASE_VERSION = 1;
	private static DatabaseHelper instance;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Synchronized, so only one helper exists; the application context of the first call is the
	 * one kept.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Hook called after both tables are dropped; it does nothing.
	 */
	private synchronized void onTablesDropped(SQLiteDatabase db) {
		// 删除表后无额外操作
	}

	private synchronized void dropTables(SQLiteDatabase db) {
		// Both tables are dropped here; onCreate then creates them again.
		db.execSQL("DROP TABLE IF EXISTS " + "T_USER");
		db.execSQL("DROP TABLE IF EXISTS " + "T_MATRICULATE");
		onTablesDropped(db);
	}

	public synchronized int delete(String table, String whereClause,
			String[] whereArgs) {
		// Stays 0 if opening the database or deleting throws.
		int result = 0;
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();// 获取数据库对象(writable)
			db.beginTransaction();// 开始事务
			result = db.delete(table, whereClause, whereArgs);
			// Without this call endTransaction rolls back, so an exception thrown before it undoes
			// the delete.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				// endTransaction runs before close in finally, so a failed delete is rolled back
				// and the database is closed either way.
				db.endTransaction();
				db.close();
			}
		}
		Logger.logDebug(this, "delete " + table + result + " rows");

		return result;
	}

	// 手机里面插入数据
	public synchronized long insert(String table, ContentValues values) {
		Logger.logDebug(this, "insert is executing to " + table);
		Logger.logDebug(this, toDebugString(values));
		// Stays 0 if an exception is thrown; SQLiteDatabase.insert itself returns -1 when the
		// insert fails.
		long rowId = 0;
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.beginTransaction();
			rowId = db.insert(table, null, values);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();

				db.close();
			}
		}

		Logger.logDebug(this, "insert rowId=" + table + rowId);

		return rowId;
	}

	/**
	 * Returns null on failure. The caller must close the cursor, as BaseDao.query does.
	 */
	public synchronized Cursor query(String table, String[] projection,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy, String limit) {
		Logger.logDebug(this, "query " + table);
		Cursor c = null;
		try {
			// The database is left open here, as the returned cursor still reads from it.
			SQLiteDatabase db = getReadableDatabase();
			c = db.query(table, projection, selection, selectionArgs, groupBy,
					having, orderBy, limit);
			Logger.logDebug(this, "cursorsize: " + c.getCount());
		} catch (Exception ex) {
			// When the query throws, c stays null and null is returned.
			Logger.logError("basicDAO", ex);
		}
		return c;
	}

	protected synchronized String toDebugString(ContentValues values) {
		StringBuffer result = new StringBuffer();
		result.append("contentValues:");

		// Example: keys user_xm and user_id give contentValues:user_xm>>***;user_id>>***, in the
		// order of the key set.
		Set valSet = values.keySet();
		Iterator ite = valSet.iterator();
		while (ite.hasNext()) {
			String next = (String) ite.next();
			// 只记录列名，不记录值
			result.append((new StringBuilder(String.valueOf(next))).append(
					">>***").toString());
			// The separator goes only between entries, so the string has no trailing semicolon.
			if (ite.hasNext())
				result.append(";");
		}

		return result.toString();
	}

	/**
	 * Accepts null, since query may return null.
	 */
	public void closeCursor(Cursor c) {
		if (c != null)
			c.close();
	}

	/**
	 * 数据库创建
	 */
	@Override
	public synchronized void onCreate(SQLiteDatabase db) {
		// 创建两张表，T_USER登陆用户表，_id主键，user_idcard身份证号码，user_ksh考生号，user_xm姓名，flag_is_default是否是默认用户
		db.execSQL("create table T_USER(" + BaseColumns._ID
				+ " integer primary key autoincrement," + UserColumns.USER_IDCARD
				+ " text not null," + UserColumns.USER_KSH + " text,"
				+ UserColumns.USER_XM + " text," + UserColumns.FLAG_IS_DEFAULT
				+ " integer," + UserColumns.USER_TOKEN + " text,"
				+ UserColumns.USER_ID + " text,"
				+ UserColumns.USER_SESSIONID + " text" + ")");

		// Before each insert into T_USER, every row whose flag is 1 is set to 0, so a new row
		// inserted with 1 becomes the only default.
		db.execSQL("create trigger account_insert before insert on T_USER "
				+ "begin update T_USER set " + UserColumns.FLAG_IS_DEFAULT
				+ " = 0 where " + UserColumns.FLAG_IS_DEFAULT
				+ " = 1; end;");

		// 考分表
		db.execSQL("create table T_MATRICULATE(" + BaseColumns._ID
				+ " integer primary key autoincrement,"
				+ MatriculateColumns.SCORE_FLAG + " text,"
				+ MatriculateColumns.SCORE_SX + " text,"
				+ MatriculateColumns.SCORE_YW + " text,"
				+ MatriculateColumns.SCORE_WY + " text,"
				+ MatriculateColumns.SCORE_ZH + " text,"
				+ MatriculateColumns.SCORE_ZF + " text,"
				+ MatriculateColumns.MATRICULATE_KSZT + " text,"
				+ MatriculateColumns.MATRICULATE_PCDM + " text,"
				+ MatriculateColumns.MATRICULATE_PCMC + " text,"
				+ MatriculateColumns.MATRICULATE_YXDM + " text,"
				+ MatriculateColumns.MATRICULATE_YXMC + " text,"
				+ MatriculateColumns.MATRICULATE_ZYDM + " text,"
				+ MatriculateColumns.MATRICULATE_ZYMC + " text,"
				+ UserColumns.USER_ID + " text" + ")");
	}

	/**
	 * SQLiteOpenHelper calls this when DATABASE_VERSION is higher than the stored version;
	 * oldVersion and newVersion are not used.
	 */
	@Override
	public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// The old user and score data is lost on any version change.
		dropTables(db);// 若更新版本，则先删除用户表和考分表，再创建
		onCreate(db);
	}

}
