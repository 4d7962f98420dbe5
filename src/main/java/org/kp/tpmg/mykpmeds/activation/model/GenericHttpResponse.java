package org.kp.tpmg.mykpmeds.activation.model;

/**
 * The outcome of one HTTP request: status true with the response body as data, or status false
 * with the data "ERROR".
 */
public class GenericHttpResponse {
    private boolean status;
    private String data;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
