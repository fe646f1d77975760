package com.bravivo.tuyida.common.exception;

/**
 * A failure reported by the server (or by a presenter for a failed result); the message is the
 * server's text.
 */
public class ApiException extends BaseException {

    /**
     * Code of a successful answer that carried no data; subscribers route it to onDataValueNull.
     */
    public static final String CODE_DATA_NULL = "1002";

    /**
     * The code is compared as a string, for example "1002" against CODE_DATA_NULL.
     */
    public ApiException(String code, String message) {
        super(code, message);
    }
}
