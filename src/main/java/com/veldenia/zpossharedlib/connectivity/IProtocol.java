package com.veldenia.zpossharedlib.connectivity;

import com.veldenia.zpossharedlib.exception.MappException;

import java.io.ByteArrayOutputStream;

/**
 * Byte transport. send and receive return 0 on success and an error code otherwise; receive
 * appends exactly dataLen bytes to data, waiting at most timeout ms.
 */
public interface IProtocol {
    void connect(int timeout) throws MappException;

    void disconnect();

    int send(byte[] buffer, int pos, int length);

    int send(byte[] buffer);

    int receive(ByteArrayOutputStream data, int dataLen, int timeout);

    void setNext(IProtocol next);
}
