/*
 * Runs one blocking read of a fixed byte count on its own thread and publishes the outcome to the
 * shared DataExchange singleton. Creating a reader resets DataExchange. The run method then fills
 * a local buffer, copies it into the caller's stream, and sets the length before the got flag, so
 * a poller that sees the flag after a normal read also sees a matching length.
 */
package com.veldenia.zpossharedlib.connectivity;

import com.veldenia.zposlogerapi.ZLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Reads exactly dataLen bytes (or until the stream ends) from the stream into data, reporting
 * through DataExchange. getInstance(stream, data, len) makes the current reader; cancel stops it,
 * and bytes that arrive after a cancel are dropped.
 */
class ReadDataThread extends Thread {
    /**
     * Only the latest reader is kept. Both getInstance methods synchronize on the class, so
     * replacing and looking up the reader cannot interleave.
     */
    private static ReadDataThread instance = null;

    private final InputStream inputStream;
    private final ByteArrayOutputStream data;
    private final int dataLen;
    private volatile boolean cancelled = false;

    private ReadDataThread(InputStream inputStream, ByteArrayOutputStream data, int dataLen) {
        this.inputStream = inputStream;
        this.data = data;
        this.dataLen = dataLen;
    }

    static synchronized ReadDataThread getInstance(InputStream inputStream, ByteArrayOutputStream data, int dataLen) {
        DataExchange.getInstance().reset();
        instance = new ReadDataThread(inputStream, data, dataLen);
        return instance;
    }

    static synchronized ReadDataThread getInstance() {
        return instance;
    }

    void cancel() {
        cancelled = true;
        interrupt();
    }

    @Override
    public void run() {
        // max guards against a negative dataLen. For example, with dataLen -1 the buffer is empty,
        // the loop never runs, and the length is recorded as 0.
        byte[] buffer = new byte[Math.max(dataLen, 0)];
        int total = 0;
        try {
            while (total < dataLen && !cancelled) {
                int n = inputStream.read(buffer, total, dataLen - total);
                // A negative count means the stream ended early. The bytes read so far are kept,
                // so total may be below dataLen.
                if (n < 0 || cancelled) break;
                total += n;
            }
            if (!cancelled) {
                data.write(buffer, 0, total);
                DataExchange.getInstance().setResponseDataLength(total);
            }
        } catch (IOException e) {
            ZLog.add("ReadDataThread", "read error: " + e.getMessage());
        }
        // This line is also reached after an IOException. In that case data is unchanged and the
        // length is still 0 from the reset, so the poller sees a finished read of zero bytes.
        if (!cancelled) DataExchange.getInstance().setResponseGot();
    }
}
