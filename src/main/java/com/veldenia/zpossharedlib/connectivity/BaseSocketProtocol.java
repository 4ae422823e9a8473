/*
 * Base for socket transports: subclasses open the socket in connectImpl, and this class sends on
 * it, receives with a timeout and closes it. A receive runs a reader thread and waits for it up to
 * the given number of milliseconds.
 */
package com.veldenia.zpossharedlib.connectivity;

import com.veldenia.zposlogerapi.ZLog;
import com.veldenia.zpossharedlib.exception.MappException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Calendar;

//  Протокол c расширением до сокета
abstract class BaseSocketProtocol extends BaseProtocol {
    private Socket mSocket;

    protected abstract Socket connectImpl(int timeout) throws MappException;

    // disconnect hook, called before the socket is closed
    protected void disconnectImpl() {}

    @Override
    public void connect(int timeout) throws MappException {
        mSocket = connectImpl(timeout);
    }

    /**
     * The hook runs while the socket is still open; close errors are only logged and the reference
     * is cleared either way.
     */
    @Override
    public void disconnect() {
        disconnectImpl();

        if (mSocket != null) try {
            mSocket.close();
        } catch (IOException e) {
            ZLog.add(TAG, "ERROR mSocket: " + e);
        }
        mSocket = null;
    }

    /**
     * The next protocol is ignored.
     */
    @Override
    public void setNext(IProtocol next) {
    }

    /**
     * Returns 0 after writing and flushing, or 589826 on an I/O error.
     */
    @Override
    public int send(byte[] buffer, int pos, int length) {
        int result = 0;

        try {
            OutputStream outStream = mSocket.getOutputStream();
            outStream.write(buffer, pos, length);
            outStream.flush();
        } catch (IOException e) {
            ZLog.add(TAG, "ERROR send: ", e);
            result = 589826;
        }
        return result;
    }

    private static long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    @Override
    public int receive(ByteArrayOutputStream data, int dataLen, int rto) {
        try {
            InputStream inputStream = mSocket.getInputStream();

            ZLog.add(TAG, "Waiting response...");

            // The reader gets the stream, target buffer and expected length and is started; this
            // method then checks DataExchange repeatedly, without sleeping, until it reports a
            // response or rto milliseconds pass.
            ReadDataThread.getInstance(inputStream, data, dataLen);
            ReadDataThread.getInstance().start();

            long begin = BaseSocketProtocol.getTimeInMillis();

            while (BaseSocketProtocol.getTimeInMillis() - begin < rto) {
                if (DataExchange.getInstance().isResponseGot()) {
                    break;
                }
            }

            ReadDataThread.getInstance().cancel();

            // Success needs the reported length to equal dataLen exactly; a short read at timeout,
            // like any exception, returns 589827.
            int length = DataExchange.getInstance().getResponseDataLength();
            ZLog.add(TAG, "Response: read " + length + " bytes of " + dataLen + " bytes");
            if (length == dataLen) return 0;
        } catch (Exception ex) {
            ZLog.add(TAG, "Socket error: " + ex);
            ReadDataThread.getInstance().cancel();
        }
        return 589827;
    }
}
