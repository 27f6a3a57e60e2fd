/*
 * Holds one user's exam scores and admission result and moves them between three forms: server
 * JSON through parseJson, a database row through toContentValues, and back again from a cursor
 * through loadFromCursor. The data lives in two nested holder objects that are created up front.
 * Each field maps to a fixed column under a score_ or matriculate_ prefix. ModelFactory builds
 * this class for TYPE_MATRICULATE.
 */
package com.sellatra.xxt.hlj.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.sellatra.xxt.hlj.activity.SylvanApp;
import com.sellatra.xxt.hlj.callback.UserColumns;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamRecord extends BaseModel implements UserColumns {

    /** 成绩 */
    public ScoreInfo scores;

    /** 录取信息 */
    public MatriculateInfo matriculate;

    /**
     * Both holders exist from the start, so parseJson and loadFromCursor can set fields without
     * null checks.
     */
    public ExamRecord(int type) {
        super(type);
        scores = new ScoreInfo();
        matriculate = new MatriculateInfo();
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        // putString skips null fields, so a score block missing from the JSON leaves these columns
        // out of the row.
        putString(values, "score_yw", scores.chineseScore);
        putString(values, "score_wy", scores.englishScore);
        putString(values, "score_flag", scores.flag);
        putString(values, "score_sx", scores.mathScore);
        putString(values, "score_zf", scores.totalScore);
        putString(values, "score_zh", scores.comprehensiveScore);

        putString(values, "matriculate_kszt", matriculate.examStatus);
        putString(values, "matriculate_pcdm", matriculate.batchCode);
        putString(values, "matriculate_pcmc", matriculate.batchName);
        putString(values, "matriculate_yxdm", matriculate.schoolCode);
        putString(values, "matriculate_yxmc", matriculate.schoolName);
        putString(values, "matriculate_zydm", matriculate.majorCode);
        putString(values, "matriculate_zymc", matriculate.majorName);

        // Replaces the user_id written by the base class with the signed-in user's userId, not
        // this record's userId. It needs a signed-in user. If that userId is null, the base value
        // stays in place.
        putString(values, "user_id", SylvanApp.getInstance().userInfo.userId);
        return values;
    }

    @Override
    public void loadFromCursor(Cursor cursor) {
        scores.chineseScore = cursor.getString(cursor.getColumnIndex("score_yw"));
        scores.englishScore = cursor.getString(cursor.getColumnIndex("score_wy"));
        scores.flag = cursor.getString(cursor.getColumnIndex("score_flag"));
        scores.mathScore = cursor.getString(cursor.getColumnIndex("score_sx"));
        scores.totalScore = cursor.getString(cursor.getColumnIndex("score_zf"));
        scores.comprehensiveScore = cursor.getString(cursor.getColumnIndex("score_zh"));

        matriculate.examStatus = cursor.getString(cursor.getColumnIndex("matriculate_kszt"));
        matriculate.batchCode = cursor.getString(cursor.getColumnIndex("matriculate_pcdm"));
        matriculate.batchName = cursor.getString(cursor.getColumnIndex("matriculate_pcmc"));
        matriculate.schoolCode = cursor.getString(cursor.getColumnIndex("matriculate_yxdm"));
        matriculate.schoolName = cursor.getString(cursor.getColumnIndex("matriculate_yxmc"));
        matriculate.majorCode = cursor.getString(cursor.getColumnIndex("matriculate_zydm"));
        matriculate.majorName = cursor.getString(cursor.getColumnIndex("matriculate_zymc"));
        super.loadFromCursor(cursor);
    }

    @Override
    public void parseJson(JSONObject object) throws JSONException {

        // If the score block is absent, the score fields keep their earlier values, which are null
        // on a fresh record. Inside the block, optString turns a missing key into an empty string.
        JSONObject scoreObject = object.optJSONObject("score");
        if (scoreObject != null) {
            scores.chineseScore = scoreObject.optString("yw");
            scores.englishScore = scoreObject.optString("wy");
            scores.mathScore = scoreObject.optString("sx");

            scores.totalScore = scoreObject.optString("zf");
            scores.comprehensiveScore = scoreObject.optString("zh");

            scores.flag = scoreObject.optString("flag");
        }

        JSONObject matriculateObject = object.optJSONObject("matriculate");
        if (matriculateObject != null) {
            // Unlike the scores, every admission key is required. A missing key throws
            // JSONException, and the fields already set before it keep their new values.
            matriculate.examStatus = matriculateObject.getString("kszt");
            matriculate.batchCode = matriculateObject.getString("pcdm");
            matriculate.batchName = matriculateObject.getString("pcmc");

            // The JSON keys yxdh and zydh feed the columns matriculate_yxdm and matriculate_zydm.
            matriculate.schoolCode = matriculateObject.getString("yxdh");
            matriculate.schoolName = matriculateObject.getString("yxmc");

            matriculate.majorCode = matriculateObject.getString("zydh");
            matriculate.majorName = matriculateObject.getString("zymc");
        }
    }

}
