package com.veldenia.zpossharedlib.exception;

/**
 * Failure of a zPOS library operation, with its numeric code.
 */
public class MappException extends Exception {
    private final int code;

    public MappException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
