/*
 * Contract for objects that are filled in place from a server JSON object. BaseResult implements
 * it directly, and BaseModel implements it through JsonRecord.
 */
package com.sellatra.xxt.hlj.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParsable {

    /**
     * 解析服务器端json数据，并填充bean实例
     * 
     * @param jsonObject
     * @throws JSONException
     *             如果发现不合法的json格式
     */
    public void parseJson(JSONObject jsonObject) throws JSONException;

}
