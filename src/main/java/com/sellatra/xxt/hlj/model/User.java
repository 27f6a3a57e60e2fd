package com.sellatra.xxt.hlj.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.sellatra.xxt.hlj.callback.MatriculateColumns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user. toContentValues always marks the row as the default account through
 * flag_is_default.
 */
public class User extends BaseModel implements MatriculateColumns {

    public String examNumber;
    public String name;
    public String sessionId;
    public String idCard;
    public String token;

    public User(int type) {
        super(type);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        // This replaces the user_id from super with the id card. A user's own row is therefore
        // keyed by idCard, the same value BaseModel copies into userId.
        putString(values, "user_id", idCard);
        putString(values, "user_idcard", idCard);
        putString(values, "user_ksh", examNumber);
        putString(values, "user_xm", name);
        putString(values, "user_sessionId", sessionId);
        putString(values, "user_token", token);
        putInteger(values, "flag_is_default", 1);
        return values;
    }

    @Override
    public void loadFromCursor(Cursor cursor) {
        // The same column is read again by super.loadFromCursor.
        userId = cursor.getString(cursor.getColumnIndex("user_id"));
        idCard = cursor.getString(cursor.getColumnIndex("user_idcard"));
        examNumber = cursor.getString(cursor.getColumnIndex("user_ksh"));
        name = cursor.getString(cursor.getColumnIndex("user_xm"));
        sessionId = cursor.getString(cursor.getColumnIndex("user_sessionId"));
        token = cursor.getString(cursor.getColumnIndex("user_token"));
        super.loadFromCursor(cursor);
    }

    /** 由服务器端返回的JSON数据构造用户信息 */
    @Override
    public void parseJson(JSONObject object) throws JSONException {
        // sessionId is at the top level; the other fields are under "user". All of them are
        // required and throw JSONException if absent. userId is the user's own id card, as in the
        // stored row, not the id card of whoever was signed in when this model was built.
        sessionId = object.getString("sessionId");
        JSONObject userObj = object.getJSONObject("user");
        name = userObj.getString("xm");
        idCard = userObj.getString("idcard");
        userId = idCard;
        examNumber = userObj.getString("ksh");
        token = userObj.getString("token");
    }
}
