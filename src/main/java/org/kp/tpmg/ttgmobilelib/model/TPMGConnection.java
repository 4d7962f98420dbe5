/*
 * Bundles an HttpURLConnection, an HttpsURLConnection and an int status code in one object with
 * public fields and plain accessors. Since HttpsURLConnection extends HttpURLConnection, the same
 * connection may sit in both fields; statusCode is 0 until set.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public class TPMGConnection {

    public  HttpURLConnection  httpCOnnection;
    public HttpsURLConnection httpsCOnnection;

    public int statusCode;

    public HttpURLConnection getHttpCOnnection() {
        return httpCOnnection;
    }

    public HttpsURLConnection getHttpsCOnnection() {
        return httpsCOnnection;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setHttpCOnnection(HttpURLConnection httpCOnnection) {
        this.httpCOnnection = httpCOnnection;
    }

    public void setHttpsCOnnection(HttpsURLConnection httpsCOnnection) {
        this.httpsCOnnection = httpsCOnnection;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
