/*
 * Base for models that are stored in the database. Each one carries a type code and the owning
 * user id, which defaults to the signed-in user's id card at construction. Subclasses extend
 * toContentValues and loadFromCursor, which handle only the user_id column here. The put helpers
 * skip null values, so such columns are left out of the row.
 */
package com.sellatra.xxt.hlj.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.sellatra.xxt.hlj.activity.SylvanApp;

public abstract class BaseModel extends Entity implements JsonRecord, Typed {

    public int type;
    public String userId;

    public BaseModel(int type) {
        this.type = type;
        // With no one signed in, userId stays null, and toContentValues then puts a null user_id.
        if (SylvanApp.getInstance().userInfo != null) {
            userId = SylvanApp.getInstance().userInfo.idCard;
        }
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        return values;
    }

    protected void putInteger(ContentValues values, String key, Integer value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    protected void putString(ContentValues values, String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void loadFromCursor(Cursor cursor) {
        userId = cursor.getString(cursor.getColumnIndex("user_id"));
    }

    @Override
    public int getType() {
        return type;
    }

}
