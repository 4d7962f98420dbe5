package org.kp.tpmg.ttg.views.prescriptionlist.model;

import o8.a_2;
import o8.c_2;

public class Entitlements {

    /**
     * The getter hands back this same array, so changes to its elements show through this object.
     * It is null until set.
     */
    @a_2
    @c_2("AuthDecisions")
    private AuthDecisions[] authDecisions;
    @a_2
    @c_2("executionContext")
    private String executionContext;


    public Entitlements() {
    }

    /**
     *
     * @return
     * The authDecisions
     */
    public AuthDecisions[] getAuthDecisions() {
        return authDecisions;
    }

    /**
     *
     * @param authDecisions
     * The AuthDecisions
     */
    public void setAuthDecisions(AuthDecisions[] authDecisions) {
        this.authDecisions = authDecisions;
    }

    /**
     *
     * @return
     * The executionContext
     */
    public String getExecutionContext() {
        return executionContext;
    }

    /**
     *
     * @param executionContext
     * The executionContext
     */
    public void setExecutionContext(String executionContext) {
        this.executionContext = executionContext;
    }

}
