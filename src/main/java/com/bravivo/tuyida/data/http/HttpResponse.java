package com.bravivo.tuyida.data.http;

/**
 * The envelope of every app endpoint: state 1 is success, message explains a failure and
 * dataValue carries the payload.
 */
public class HttpResponse<T> {
    private int state;
    private String message;
    private T dataValue;

    /**
     * Only state 1 succeeds; an absent state stays 0 and counts as a failure. RxHelper handles a
     * null dataValue on success.
     */
    public boolean isSuccess() {
        return state == 1;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getDataValue() {
        return dataValue;
    }

    public void setDataValue(T dataValue) {
        this.dataValue = dataValue;
    }
}
