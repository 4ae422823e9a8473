package com.veldenia.zpossharedlib.connectivity;

/**
 * Transport of CallbackProtocol: sends the data and returns the whole answer (null on failure).
 */
public interface ICommCallback {
    byte[] commSendRecv(byte[] data);
}
