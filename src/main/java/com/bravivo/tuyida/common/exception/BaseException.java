package com.bravivo.tuyida.common.exception;

/**
 * A failure with a code and a message that can be shown to the user.
 */
public class BaseException extends Exception {

    /**
     * A string, so server codes and local tags such as "timeout" fit the same field.
     */
    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public BaseException(String code, String message, Throwable cause) {
        // The cause is kept for logging; the message stays user-facing.
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
