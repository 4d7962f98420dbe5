/*
 * Holds the body of a place-order response: the out payload and an executionContext whose JSON
 * shape is left open. Gson reads executionContext and out from their annotated keys. The typed
 * list, the JSONObject copy and the partial-order flag carry no annotations and get their values
 * through their setters.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class PlaceOrderValue {

    @SerializedName("executionContext")
    @Expose
    private Object executionContext = null;

    private List<ExecutionContext> execContextList;

    /**
     * Stays false until setPartialOrder is called.
     */
    private boolean isPartialOrder;

    private JSONObject executionContextJson;

    @SerializedName("out")
    @Expose
    private Out out;

    public List<ExecutionContext> getExecContextList() {
        return execContextList;
    }

    public Object getExecutionContext() {
        return executionContext;
    }

    public JSONObject getExecutionContextJson() {
        return executionContextJson;
    }

    public Out getOut() {
        return out;
    }

    public boolean isPartialOrder() {
        return isPartialOrder;
    }

    public void setExecContextList(List<ExecutionContext> execContextList) {
        this.execContextList = execContextList;
    }

    public void setExecutionContext(Object executionContext) {
        this.executionContext = executionContext;
    }

    public void setExecutionContextJson(JSONObject executionContextJson) {
        this.executionContextJson = executionContextJson;
    }

    public void setOut(Out out) {
        this.out = out;
    }

    public void setPartialOrder(boolean isPartialOrder) {
        this.isPartialOrder = isPartialOrder;
    }
}
