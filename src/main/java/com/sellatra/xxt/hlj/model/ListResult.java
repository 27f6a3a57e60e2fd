/*
 * Server reply carrying a list. After the header fields, it reads the array under getArrayKey,
 * which defaults to "elements", and builds one model per entry through ModelFactory using this
 * result's type. Subclasses can change the key.
 */
package com.sellatra.xxt.hlj.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sellatra.xxt.hlj.factory.ModelFactory;

public class ListResult extends BaseResult {

    public ArrayList items = new ArrayList();

    /**
     * Passes type 0 to the base class, so getType returns 0 unless a subclass changes the type
     * field or getType.
     */
    protected ListResult() {
        super(0);
    }

    @Override
    public void parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // getJSONArray throws JSONException if the key is absent. An empty array leaves items
        // unchanged, and entries from earlier calls are kept.
        JSONArray arr = json.getJSONArray(getArrayKey());
        ModelFactory factory = ModelFactory.getInstance();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject object = arr.getJSONObject(i);
            BaseModel model = factory.createModel(getType());
            model.parseJson(object);
            items.add(model);
        }
    }

    protected String getArrayKey() {
        return "elements";
    }

}
