/*
 * Transport that swaps a connection for a synchronous callback: bytes given to send are collected,
 * and the first receive after them hands them to the callback in one exchange and serves its reply
 * in consecutive slices. connect does nothing and the receive timeout is unused.
 */
package com.veldenia.zpossharedlib.connectivity;

import com.veldenia.zposlogerapi.ZLog;
import com.veldenia.zpossharedlib.exception.MappException;

import java.io.ByteArrayOutputStream;

// Протокол, передающий данные через callback
public class CallbackProtocol extends BaseProtocol
{
    private ICommCallback mCallback;
    private ByteArrayOutputStream mSendStream;
    private byte[] mReceivedBuffer;
    private int mMarkerRead;

    public CallbackProtocol( ICommCallback callback ) {
        mCallback = callback;
        mReceivedBuffer = null;
        mSendStream = new ByteArrayOutputStream();
    }

    @Override
    public void connect(int timeout) throws MappException {
    }

    @Override
    public void disconnect() {
        mSendStream.reset();
        mReceivedBuffer = null;
    }

    /**
     * Drops any reply left from the previous exchange, so the next receive starts a new one.
     */
    @Override
    public int send(byte[] data, int pos, int length) {
        mSendStream.write( data, pos, length );
        mReceivedBuffer = null;
        return 0;
    }

    @Override
    public int receive(ByteArrayOutputStream data, int bytesToRead, int timeout) {
        if ( mReceivedBuffer == null ) {
            if ( mSendStream.size() < 1) {
                ZLog.add(TAG, "Receiving data is not expected: empty send buffer");
                return 589827;
            }

            mReceivedBuffer = mCallback.commSendRecv( mSendStream.toByteArray() );
            mSendStream.reset();
            if ( mReceivedBuffer == null ) {
                ZLog.add(TAG,"Received null buffer");
                return 589827;
            }

            mMarkerRead = 0;
        }

        if ( bytesToRead < 0 ) {
            ZLog.add( TAG, "Invalid readBytes parameter" );
            return 589827;
        }

        // Zero means the rest of the reply; e.g. with a 10-byte reply, reading 3 then 0 yields
        // bytes 0 to 2, then 3 to 9, and a further read fails with nothing left.
        if ( bytesToRead == 0 ) {
            bytesToRead = mReceivedBuffer.length - mMarkerRead;
        }

        // A request longer than what remains fails without consuming anything.
        if ( bytesToRead > 0 && mMarkerRead + bytesToRead <= mReceivedBuffer.length ) {
            data.write(mReceivedBuffer, mMarkerRead, bytesToRead );

            mMarkerRead += bytesToRead;

            return 0;
        }

        return 589827;
    }
}
