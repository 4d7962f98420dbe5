/*
 * Reads typed Serializable values from a Bundle with the two-argument getSerializable, which
 * exists from API level 33; a missing key yields null.
 */
package androidx.activity;

import android.os.Bundle;

import java.io.Serializable;

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler;

public final class l_2 {

    public static Serializable b(Bundle bundle) {
        return bundle.getSerializable("environment", EnvironmentConfig.class);
    }

    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("mfa_flow_handler_serializable", MfaFlowHandler.class);
    }
}
