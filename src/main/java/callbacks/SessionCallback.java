package callbacks;

/**
 * Takes the SSO session of the signed-in user.
 */
public interface SessionCallback {
    void setSessionId(String sessionID);

    void refreshSession();
}
