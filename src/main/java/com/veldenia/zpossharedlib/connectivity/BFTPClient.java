/*
 * Downloads configuration files from a server over the BFTP protocol through a pluggable IProtocol
 * transport, writing them under configPath_ and reporting progress text. BFTP_start needs a
 * transport set first: it connects, sends a session request with client id, app type and revision,
 * lets BFTP_process answer server commands, reads the list of files to expect, runs BFTP_process
 * again for the STORE transfers and disconnects. BFTP_process writes each file through
 * BFTP_recvFileData, sharing the open output stream and current file name with it, while
 * receiveFileData links announced sizes to progress messages.
 */
package com.veldenia.zpossharedlib.connectivity;

import com.veldenia.zposlogerapi.ZLog;
import com.veldenia.zpossharedlib.exception.MappException;
import com.veldenia.zpossharedlib.utils.MappStringNotifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class BFTPClient {
    private FileOutputStream fileOutputStream = null;

    private IProtocol transport_;
    private MappStringNotifier stringNotifier = null;
    private String currentFileName = null;
    private Map<String, DataToStore> receiveFileData = new HashMap<>();
    private BFTP_context mBFTP;
    String clientId_;
    Integer revision_;
    String configPath_;

    /**
     * Progress counter for one announced file: totalSize comes from the file list, doneSize grows
     * by each received chunk, and toString is the text passed to the notifier.
     */
    private class DataToStore {
        DataToStore(String fname, int totsize) {
            filename = fname;
            totalSize = totsize;
        }

        String update(int incDone) {
            doneSize += incDone;
            return toString();
        }

        @Override
        public String toString() {
            return String.format("%s %d из %d байт", "Выполняется загрузка данных...", doneSize, totalSize);
        }

        String filename;
        int totalSize = 0;
        int doneSize = 0;
    }

    final String TAG = getClass().getSimpleName();

    public BFTPClient(String clientId, Integer rev, String cPath) {
        clientId_ = clientId;
        revision_ = rev;
        configPath_ = cPath;
    }

    public void setTransport(IProtocol transport) {
        transport_ = transport;
    }

    public void setStringNotifier(MappStringNotifier notifier) {
        stringNotifier = notifier;
    }

    private void setNotification(String s) {
        if (stringNotifier != null) stringNotifier.setString(s);
    }

    /**
     * Files absent from the announced list get no progress message, but their data is still
     * written.
     */
    private void notifyProgressDownload(String filename, int received) {
        if (receiveFileData.containsKey(filename)) {
            DataToStore dts = receiveFileData.get(filename);
            setNotification(dts.update(received));
        }
    }

    public int BFTP_start() throws MappException {
        int result = 0;
        try {
            String appType = "mAPP";

            if (transport_ == null)
                throw new MappException(1, "Незадан транспорт для протокола BFTP!");

            mBFTP = new BFTP_context();

            setNotification("Подключение к серверу конфигураций...");
            transport_.connect(15000);
            // The session request takes 62 bytes: 11 for the tag, 2 for the version, 21 each for
            // the zero-padded client id and app type, then 0x03, 0x01, the 4-byte big-endian
            // revision and 0x06; only these are sent, since the length is Buf.position().
            ByteBuffer Buf = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);

            Buf.put("BFTPSESSION".getBytes());  //11 байт
            Buf.put((byte) 0x01);  // major version – 1 байт
            Buf.put((byte) 0x00);  // minor version – 1 байт
            Buf.put(clientId_.getBytes());  // 21 байт максимум
            // Padding assumes the id's byte count equals its length and is at most 21, e.g. "T1"
            // gets 19 zero bytes; a longer id makes the array size negative and the start fails.
            Buf.put(new byte[21 - clientId_.length()]);
            Buf.put(appType.getBytes());    // 21 байт максимум
            Buf.put(new byte[21 - appType.length()]);

            Buf.put((byte) 0x03);
            Buf.put((byte) 0x01);
            ByteBuffer bb = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
            bb.putInt(revision_);
            Buf.put(bb.array());
            Buf.put((byte) 0x06);

            setNotification("Передача запроса");
            transport_.send(Buf.array(), 0, Buf.position());

            setNotification("Ожидание списка файлов для загрузки");
            if (BFTP_process() != 0)
                throw new MappException(1, "Ошибка протокола BFTP");

            // список файлов читается в новый буфер с порядком байтов по умолчанию
            Buf = ByteBuffer.allocate(1024);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(4);

            if (transport_.receive(bos, 4, mBFTP.rto) != 0)
                throw new MappException(1, "Ошибка протокола BFTP");

            Buf.put(bos.toByteArray());
            // The default order of a new ByteBuffer is big-endian, and the whole list must fit in
            // its 1024 bytes.
            int Len = Buf.getInt(0);
            bos.reset();

            if (transport_.receive(bos, Len, mBFTP.rto) != 0)
                throw new MappException(1, "Ошибка протокола BFTP");
            Buf.clear();
            Buf.put(bos.toByteArray());

            // Each entry is a 4-byte size and a NUL-terminated name, so the next entry starts 4 +
            // name length + 1 bytes later; e.g. an entry at 0 named "info" puts the next at 9. A
            // zero size or reaching Len ends the list, and a repeated name replaces the earlier
            // entry.
            for (int i = 0, pos = 0; i < Len; i += 1 + 4 + pos)
            {
                int len = Buf.getInt(i);
                if (len == 0) break;

                int j = i + 4;
                String name = "";
                while (Buf.get(j) != 0) name += (char) Buf.get(j++);
                ZLog.add(TAG, clientId_ + " -  " + name + "," + len + "byte(s)\n");
                pos = name.length();
                receiveFileData.put(name, new DataToStore(name, len));
            }

            if (BFTP_process() != 0)
                throw new MappException(1, "Ошибка протокола BFTP");

            transport_.receive(bos, 5, mBFTP.rto);

            // 0 means files were announced; an empty list and a list holding only "info" get their
            // own codes.
            if (receiveFileData.isEmpty()) result = 655361;
            if (receiveFileData.size() == 1 && receiveFileData.containsKey("info")) result = 655362;

        } catch (Exception e) {
            // Every failure, including the RuntimeException from a file write, surfaces as
            // MappException with the same message.
            ZLog.add(TAG, "ERROR: ", e);
            throw new MappException(1, e.getMessage());
        }

        finally {
            // Runs on success and failure alike, so a file left open by the last STORE is closed
            // before the transport goes away.
            closeFileOutputStream();
            transport_.disconnect();
        }

        return result;
    }

    /**
     * Reads frames of a command byte and a big-endian 2-byte payload length, answering each with
     * one status byte, until END is acknowledged; returns 0 then, and 1 on any transport error or
     * unhandled command.
     */
    private int BFTP_process() {
        boolean bFinish = false;
        ByteBuffer Request = ByteBuffer.allocate(8192);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        while (!bFinish) {
            bos.reset();
            if (transport_.receive(bos, 3, mBFTP.rto) != 0) return 1;
            Request.clear();
            Request.put(bos.toByteArray(), 0, 3);

            mBFTP.FrameSize = Request.getShort(1);
            if (mBFTP.FrameSize != 0) {
                bos.reset();
                if (transport_.receive(bos, mBFTP.FrameSize, mBFTP.rto) != 0) return 1;
                // The payload lands right after the 3-byte header, so offsets below count from the
                // command byte; it must fit in the 8192-byte buffer.
                Request.put(bos.toByteArray(), 0, mBFTP.FrameSize);
            }

            byte cmd = Request.get(0);
            byte b = -1;

            switch (cmd) {
                // END falls through so it is acknowledged like NOOP and BEGIN before the loop
                // stops: 0x01 for an empty payload, 0xFF otherwise.
                case BFTP_context.END:
                    bFinish = true;
                case BFTP_context.NOOP:
                case BFTP_context.BEGIN:
                    b = ((Request.getShort(1) == 0) ? (byte)0x01 : (byte)-1);
                    mBFTP.FrameSize = 0;
                    break;
                case BFTP_context.STORE:
                    // The name starts at offset 7, after the header and a 4-byte size; the payload
                    // is valid only if it is exactly that size field plus the name and its NUL,
                    // e.g. 12 bytes for "cfg.xml".
                    String Name = mBFTP.getCString(Request, 7);

                    ZLog.add(TAG, "Storing file: " + Name + " ...\n");

                    if (Request.getShort(1) == (4 + Name.length() + 1)) {
                        Request.getInt(3);
                        b = 0x01;
                    } else b = -1;
                    if (transport_.send(new byte[]{b}) != 0) return 1;
                    // The file arrives as DATA frames, each acknowledged with the STORE's status
                    // byte; a zero-length frame ends the file and any other command aborts the
                    // session.
                    do {
                        mBFTP.FrameSize = 3;
                        bos.reset();
                        if (transport_.receive(bos, mBFTP.FrameSize, mBFTP.rto) != 0)
                            return 1;
                        Request.clear();
                        Request.put(bos.toByteArray());
                        if (Request.get(0) != (byte) mBFTP.DATA)
                            return 1;
                        mBFTP.FrameSize = Request.getShort(1);
                        bos.reset();
                        if (mBFTP.FrameSize != 0) if (transport_.receive(bos, mBFTP.FrameSize, mBFTP.rto) != 0) return 1;
                        if (transport_.send(new byte[]{b}) != 0) return 1;
                        // The stream stays open across frames and across a repeated STORE of the
                        // same name; only a different name closes it so the next write opens a new
                        // file.
                        if (currentFileName == null || !currentFileName.equals(Name)) {   // Новый файл
                            closeFileOutputStream();
                            currentFileName = Name;
                        }
                        BFTP_recvFileData(Name, bos, mBFTP.FrameSize);
                    } while (mBFTP.FrameSize != 0);
                    // Skips the shared acknowledgement, because every frame of the transfer was
                    // already answered.
                    continue;
                case BFTP_context.LIST:
                    b = 0x02;
                    break;
                case BFTP_context.RETRIEVE:
                case BFTP_context.RENAME:
                case BFTP_context.DEL:
                case BFTP_context.DATA:
                default:
                    return 1;
            }

            if (transport_.send(new byte[]{b}) != 0) return 1;
        }

        return 0;
    }

    /**
     * The first call for a file opens it, truncating earlier contents; a zero-length chunk still
     * opens it, so an empty transfer leaves an empty file.
     */
    private void BFTP_recvFileData(String filename, ByteArrayOutputStream bos, int nLen) {
        try {
            if (fileOutputStream == null) {
                File file = new File( configPath_ ,filename);

                // Names that resolve outside configPath_, for example through "..", are rejected
                // before anything is created.
                if (!isInsideConfigPath(file)) {
                    throw new IOException("Invalid file name: " + filename);
                }

                if (!file.exists()) {
                    file.createNewFile();
                }

                fileOutputStream = new FileOutputStream(file);
            }

            notifyProgressDownload(filename, nLen);

            if (nLen > 0) bos.writeTo(fileOutputStream);

            fileOutputStream.flush();
        } catch (Exception e) {
            ZLog.add(TAG, "ERROR fileOutputStream: ", e);
            // Wrapped unchecked so it leaves BFTP_process and is reported by BFTP_start.
            throw new RuntimeException(e);
        }
    }

    private void closeFileOutputStream() {
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                ZLog.add(TAG, "ERROR fileOutputStream: ", e);
            }
            fileOutputStream = null;
        }
    }

    /**
     * Canonical paths are compared with a separator appended to the base, so "/cfg2/x" is not
     * inside "/cfg", and the base directory itself does not count.
     */
    private boolean isInsideConfigPath(File file) throws IOException {
        String base = new File(configPath_, ".").getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix) && target.length() > prefix.length();
    }

    /**
     * Server command codes, the receive timeout in milliseconds used for every read, and the size
     * of the frame being handled.
     */
    private class BFTP_context {
        //Start BFTP Server commands
        public final static byte END = 0x01;
        public final static byte RETRIEVE = 0x02;
        public final static byte STORE = 0x03;
        public final static byte RENAME = 0x04;
        public final static byte DEL = 0x05;
        public final static byte LIST = 0x06;
        public final static byte NOOP = 0x07;
        public final static byte INFO = 0x08;
        public final static byte DATA = 0x09;
        public final static byte BEGIN = 0x0A;
        public final static byte USER = 0x0B;
        //End BFTP Server commands
        int FrameSize;			///< Длина фрейма
        int rto = 30000;
        ByteBuffer IoBuffer = ByteBuffer.allocate(8192);

        /**
         * Casts each byte up to the NUL to char, so only single-byte ASCII names come back
         * unchanged.
         */
        public String getCString(ByteBuffer Buf, int offset) {
            String res = "";
            while (Buf.get(offset) != 0) res += (char) Buf.get(offset++);
            return res;
        }
    }
}
