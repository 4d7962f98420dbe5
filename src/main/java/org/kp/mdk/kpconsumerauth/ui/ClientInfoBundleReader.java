/*
 * Reads the entry stored under the "clientInfo" key of a Bundle as a ClientInfo.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.os.Bundle;

import java.io.Serializable;

import org.kp.mdk.kpconsumerauth.model.ClientInfo;

/**
 * Reads ClientInfo from a bundle.
 */
public final class ClientInfoBundleReader {

    /**
     * The typed getSerializable overload returns null when the key is missing or holds another
     * class.
     */
    public static Serializable getClientInfo(Bundle bundle) {
        return bundle.getSerializable("clientInfo", ClientInfo.class);
    }
}
