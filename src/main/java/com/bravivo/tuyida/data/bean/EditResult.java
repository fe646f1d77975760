package com.bravivo.tuyida.data.bean;

/**
 * Result of an edit, save, add or delete request.
 */
public class EditResult {
    /**
     * 1 means success; any other value is a failure explained by message.
     */
    private int state;
    private String message;
    /**
     * Extra result text, e.g. the payment charge JSON of a recharge.
     */
    private String value;

    /**
     * Only state 1 succeeds; an absent state stays 0 and counts as a failure.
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
