package org.kp.mdk.kpconsumerauth.ui;

/**
 * Told the user ID that the forgot user ID flow found.
 */
public interface OnUserIDFoundListener {
    void onUserFound(String userId);
}
