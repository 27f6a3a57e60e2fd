/*
 * Maps an integer type code to the model or result class for that code, so DataResult and
 * ListResult can build the right object from server JSON without a switch of their own. Both
 * methods return null for any code other than TYPE_USER and TYPE_MATRICULATE. The single shared
 * instance holds no state.
 */
package com.sellatra.xxt.hlj.factory;

import com.sellatra.xxt.hlj.callback.BaseTableColumns;
import com.sellatra.xxt.hlj.model.BaseModel;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.model.DataResult;
import com.sellatra.xxt.hlj.model.ExamRecord;
import com.sellatra.xxt.hlj.model.User;

public class ModelFactory {

    public static ModelFactory instance = new ModelFactory();

    private ModelFactory() {
    };

    public static ModelFactory getInstance() {
        return instance;
    }

    public BaseModel createModel(int type) {
        BaseModel object = null;
        switch (type) {
            case BaseTableColumns.TYPE_USER:
                object = new User(type);
                break;
            case BaseTableColumns.TYPE_MATRICULATE:
                object = new ExamRecord(type);
                break;
            default:
                break;
        }
        return object;
    }

    /**
     * Both known codes produce a DataResult carrying the same type code, and DataResult later
     * hands that code back to createModel to build its data.
     */
    public BaseResult createResult(int type) {
        DataResult object = null;
        switch (type) {
            case BaseTableColumns.TYPE_USER:
            case BaseTableColumns.TYPE_MATRICULATE:
                object = new DataResult(type);
                break;
            default:
                break;
        }
        return object;
    }

}
