/*
 * Holds the "out" array as a List of Out items and an untyped executionContext. Because
 * executionContext is declared Object, Gson fills it with its default map, list, string, number or
 * boolean form.
 */
package org.kp.tpmg.ttg.views.trialclaims.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrialClaimsResponse {

    @SerializedName("executionContext")
    private Object mExecutionContext;

    @SerializedName("out")
    private List<Out> mOut;

    public TrialClaimsResponse() {
    }

    
    public Object getExecutionContext() {
        return mExecutionContext;
    }

    
    public List<Out> getOut() {
        return mOut;
    }

    
    public void setExecutionContext(Object mExecutionContext) {
        this.mExecutionContext = mExecutionContext;
    }

    
    public void setOut(List<Out> mOut) {
        this.mOut = mOut;
    }

}
