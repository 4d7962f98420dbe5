/*
 * Categories for failed HTTP calls, with a companion that checks whether a string names one of the
 * constants.
 */
package org.kp.mdk.kpconsumerauth.model.error;

public enum HttpErrorCode {
    UNEXPECTED_HTTP_RESPONSE_STATUS,
    UNEXPECTED_HTTP_CLIENT_STATUS,
    INVALID_REQUEST_HTTP,
    AUTHENTICATION_ERROR,
    SYSTEM_ERROR,
    FORBIDDEN,
    NOT_FOUND,
    NO_INTERNET,
    UNKNOWN_HOST,
    USER_DEFINED;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches names ignoring case, so "no_internet" returns true; a null or unknown name
         * returns false.
         */
        public final boolean enumContains(String name) {
            for (HttpErrorCode item : HttpErrorCode.values()) {
                if (item.name().equalsIgnoreCase(name)) {
                    return true;
                }
            }
            return false;
        }
    }
}
