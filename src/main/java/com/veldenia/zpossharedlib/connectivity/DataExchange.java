package com.veldenia.zpossharedlib.connectivity;

/**
 * State of the current ReadDataThread, polled by the socket transport: whether the read has
 * ended and how many bytes it got.
 */
class DataExchange {
    private static final DataExchange INSTANCE = new DataExchange();

    private volatile boolean responseGot = false;
    private volatile int responseDataLength = 0;

    static DataExchange getInstance() {
        return INSTANCE;
    }

    boolean isResponseGot() {
        return responseGot;
    }

    int getResponseDataLength() {
        return responseDataLength;
    }

    void reset() {
        responseGot = false;
        responseDataLength = 0;
    }

    void setResponseDataLength(int length) {
        responseDataLength = length;
    }

    void setResponseGot() {
        responseGot = true;
    }
}
