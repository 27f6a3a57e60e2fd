/*
 * Server reply carrying a single model. After the header fields, the same top-level JSON object is
 * parsed again into the model that ModelFactory picks for this result's type.
 */
package com.sellatra.xxt.hlj.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.sellatra.xxt.hlj.factory.ModelFactory;

public class DataResult extends BaseResult {

    public BaseModel data;

    public DataResult(int type) {
        super(type);
    }

    @Override
    public void parseJson(JSONObject object) throws JSONException {
        super.parseJson(object);
        // Only the two types known to ModelFactory yield a model here.
        data = ModelFactory.getInstance().createModel(getType());
        data.parseJson(object);
    }

}
