/*
 * Writes formatted log lines to one file per day in a "trace" directory on external storage, and
 * can later join a range of those files into one or delete old ones. Each instance keeps its own
 * padded tag, short process name and stack offset. iLogging and eLogging build a header from
 * these, the timestamp and the calling method, then pass the bytes to a static write shared by all
 * instances. getLogs picks files by a numeric value of their names and copies them in sorted order
 * into one result file. clearOldFiles is static and uses a static field so that it deletes at most
 * once per day.
 */
package ru.valvaza.capsutils.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import ru.valvaza.capsutils.Converter;

public class Logging {

    /**
     * Number of extra stack frames to skip past the first caller outside this class, for callers
     * that log through their own wrapper method.
     */
    int stackOffset = 0;

    enum logType {INFO, ERROR}

    private StringBuilder TAG;
    private StringBuilder processName;
    /**
     * Shared by all instances: the day of year of the last cleanup, or null before the first one.
     */
    private static Calendar lastClear;

    public Logging() {
        // The tag starts as "Logging" padded to 18 columns, and the empty process name keeps the
        // bracketed part out of the header.
        updateLogTag("Logging");
        processName = new StringBuilder();
    }

    public void addStackOffset(int offset) {
        // Replaces the previous offset rather than adding to it; negative values are clamped to 0.
        stackOffset = Math.max(offset, 0);
    }

    public void updateProcessName(String val) {
        // An empty name leaves the old one in place; val must not be null, since isEmpty is called
        // on it.
        if (val.isEmpty()) return;
        processName = new StringBuilder(val);
        if (processName.length() > 10) processName.setLength(10);
    }

    public void updateLogTag(String val) {
        if (val.isEmpty()) return;
        TAG = new StringBuilder(val);
        // Keeps the tag exactly 18 characters so the columns line up, e.g. "Logging" (7 chars)
        // gets 11 spaces and a 25-char tag is cut to 18.
        if (TAG.length() < 18) for (int i = TAG.length(); i < 18; i++) {
            TAG.append(' ');
        }
        else TAG.setLength(18);
    }

    public void iLogging(String data) {
        if (data == null) return;
        write(makeLoggingString(logType.INFO, data).toString().getBytes());
    }

    public void eLogging(String data) {
        if (data == null) return;
        write(makeLoggingString(logType.ERROR, data).toString().getBytes());
    }

    public boolean getLogs(String startDate, String endDate, File result) {
        // Returns true even if some source files could not be read, since those errors are only
        // logged; false means bad arguments or a failure on the result file.
        if (startDate == null || endDate == null || result == null) return false;
        try {
            Log.i("Logging", "startDate:[" + startDate + "], endDate:[" + endDate + "], path:[" + result.getPath() + "]");
            long start = Converter.getLong(startDate, 0L);
            long end = Converter.getLong(endDate, 0L);
            try (OutputStream outputStream = new FileOutputStream(result)) {
                for (File file : getFiles(start, end)) {
                    try (InputStream inputStream = new FileInputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        // Flushing after each source file pushes its data to the result before the
                        // next file is opened.
                        outputStream.flush();
                    } catch (IOException e) {
                        Log.e("Logging", "IOException input file:" + e.getMessage());
                    }
                }
            } catch (IOException e) {
                Log.e("Logging", "IOException result file:" + e.getMessage());
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Logging", "Exception:" + e.getMessage());
        }
        return false;
    }


    private synchronized File[] getFiles(long start, long end) {
        File traceDir = new File(Environment.getExternalStorageDirectory(), "trace");
        // Keeps only names whose value from Converter.getLong falls in the inclusive range [start,
        // end].
        File[] list = traceDir.listFiles(file -> {
            long date = Converter.getLong(file.getName(), 0L);
            return date >= start && date <= end;
        });
        if (list == null) list = new File[0];
        // File ordering is by path name, so files are joined in name order.
        if (list.length != 0) Arrays.sort(list);
        return list;
    }

    private StringBuilder makeLoggingString(logType type, String data) {
        StringBuilder result = new StringBuilder();
        //Добавляем заголовок
        result.append(getHeader(type));
        //Добавляем текст сообщения
        result.append(data);
        //Завершаем вставку переводом на новую строку
        result.append("\r\n");
        return result;
    }

    private StringBuilder getHeader(logType type) {
        StringBuilder header = new StringBuilder();
        //Generate date/time
        header.append('[');
        header.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        header.append(']');
        header.append('\t');
        if (type == logType.INFO) header.append("I/");
        else if (type == logType.ERROR) header.append("E/");
        header.append(TAG);
        header.append('\t');
        //Generate process name (if not empty)
        if (processName.length() > 0)
            header.append('[').append(processName).append(']').append(' ');
        //Generate caller information (if available)
        header.append(getCallerInfo());
        header.append(": ");
        return header;
    }

    private StringBuilder getCallerInfo() {
        StringBuilder result = new StringBuilder();
        boolean nextCallClass = false;
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stack.length; i++) {
            StackTraceElement element = stack[i];
            // The frames just after getCallerInfo are getHeader, makeLoggingString and iLogging or
            // eLogging; each has a class name ending in "Logging", so the first frame without that
            // ending is the caller.
            if (nextCallClass && !element.getClassName().endsWith(Logging.class.getSimpleName())) {
                int ii = stackOffset + i;
                // With stackOffset 2 and the caller at index 6, the frame at index 8 is used
                // instead; if that index is past the end of the stack, the caller itself is kept.
                if (ii < stack.length && !(ii == i)) element = stack[ii];
                // Only the simple class name is printed, the part after the last dot.
                result.append(element.getClassName().substring(element.getClassName().lastIndexOf('.') + 1));
                result.append('.');
                result.append(element.getMethodName());
                result.append("()");
                break;
            } else if (element.getMethodName().equals("getCallerInfo")) {
                nextCallClass = true;
            }
        }
        return result;
    }

    private static boolean createLogDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "trace");
        if (dir.exists()) return true;
        return dir.mkdir();
    }

    private static synchronized void write(byte[] data) {
        // Static and synchronized, so threads of every instance append one at a time; the FileLock
        // also guards the file against other processes.
        if (data.length == 0) return;
        if (Logging.createLogDir()) {
            try {
                File logFile = new File(Environment.getExternalStorageDirectory() + "/trace", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis())) + ".log");
                // Mode "rwd" writes each content update to the storage device before the call
                // returns.
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(logFile, "rwd");
                     FileLock lock = randomAccessFile.getChannel().lock()) {
                    if (lock == null) {
                        Log.e("Logging", "write, error locking");
                    } else {
                        // Seeking to the current length appends, so lines from several writers are
                        // added after one another.
                        randomAccessFile.seek(logFile.length());
                        randomAccessFile.write(data);
                    }
                }
            } catch (FileNotFoundException e) {
                Log.e("Logging", "write, FileNotFoundException:" + e.getMessage());
            } catch (Exception e) {
                Log.e("Logging", "write, Exception:" + e.getMessage());
            }
        }
    }

    public static synchronized void clearOldFiles() {
        try {
            long cDateMs = System.currentTimeMillis();
            Calendar cDate = new GregorianCalendar(Locale.ENGLISH);
            if (lastClear == null) {
                lastClear = new GregorianCalendar();
                // Setting the first value to tomorrow's day makes the first call differ from
                // today, so the first call always cleans up.
                lastClear.add(Calendar.DAY_OF_YEAR, 1);
            }
            // Only the day of year is compared, so later calls on the same day return at once.
            if (lastClear.get(Calendar.DAY_OF_YEAR) == cDate.get(Calendar.DAY_OF_YEAR)) return;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            File dir = new File(Environment.getExternalStorageDirectory(), "trace");
            long expDate = 2592000000L; //Срок хранения логов (30 дней)
            File[] del = dir.listFiles((file, s) -> {
                try {
                    // Removing non-digits turns a name like yyyy-MM-dd.log into yyyyMMdd; a name
                    // with no digits fails to parse and is skipped.
                    Date fDate = dateFormat.parse(s.replaceAll("\\D", ""));
                    // 2592000000 ms is 30 × 86,400,000 ms, so only files whose date is more than
                    // 30 days before now are selected.
                    return (fDate != null && (cDateMs - fDate.getTime()) > expDate);
                } catch (ParseException e) {
                    Log.e("Logging", "ParseException:" + e.getMessage());
                }
                return false;
            });
            // The day is recorded even when the directory cannot be listed, so no second attempt
            // is made that day.
            lastClear.set(Calendar.DAY_OF_YEAR, cDate.get(Calendar.DAY_OF_YEAR));
            if (del == null) return;
            for (File tmp : del) {
                if (!tmp.delete())
                    Log.e("Logging", "Error delete file:" + tmp.getPath());
            }
        } catch (Exception e) {
            Log.e("Logging", "Exception:" + e.getMessage());
        }
    }
}
