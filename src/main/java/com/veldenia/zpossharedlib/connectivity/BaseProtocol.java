package com.veldenia.zpossharedlib.connectivity;

/**
 * Common part of the transports: the log tag, the next protocol of a chain, and send of a whole
 * array.
 */
public abstract class BaseProtocol implements IProtocol {
    protected final String TAG = getClass().getSimpleName();
    protected IProtocol next = null;

    @Override
    public void setNext(IProtocol next) {
        this.next = next;
    }

    @Override
    public int send(byte[] buffer) {
        return send(buffer, 0, buffer.length);
    }
}
