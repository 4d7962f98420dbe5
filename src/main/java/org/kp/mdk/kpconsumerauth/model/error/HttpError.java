/*
 * Error type pairing a fixed HttpErrorCode with the title and message passed to its parent
 * constructor.
 */
package org.kp.mdk.kpconsumerauth.model.error;

public final class HttpError extends Error {
    private final HttpErrorCode code;

    public HttpError(HttpErrorCode code, String errorTitle, String errorMessage) {
        super(errorTitle, errorMessage);
        this.code = code;
    }

    public final HttpErrorCode getCode() {
        return code;
    }
}
