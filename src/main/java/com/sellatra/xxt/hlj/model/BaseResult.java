/*
 * Holds the common header of a server reply, an integer resultCode and a text resultDesc, plus the
 * type code that subclasses use to choose which model to build.
 */
package com.sellatra.xxt.hlj.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResult extends Entity implements Typed, JsonParsable {
    public int type;

    public int resultCode;
    public String resultDesc;

    public BaseResult(int type) {
        this.type = type;
    }

    @Override
    public void parseJson(JSONObject object) throws JSONException {
        resultCode = object.getInt("resultCode");
        resultDesc = object.getString("resultDesc");
    }

    @Override
    public int getType() {
        return type;
    }
}
