/*
 * Sends log lines to logcat and, once init has set a file, also appends each line to that file
 * with a millisecond timestamp. The error form of add logs at error level and puts the stack trace
 * text into the file line. Until init runs, lines reach logcat only.
 */
package com.veldenia.zposlogerapi;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log of the zPOS libraries: every line goes to logcat, and after init also to
 * &lt;filesDir&gt;/zposfiles/LOG/zlog.log of the calling app.
 */
public class ZLog {
    private static File logFile = null;

    public static synchronized void init(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "zposfiles/LOG");
        dir.mkdirs();
        logFile = new File(dir, "zlog.log");
    }

    public static void add(String tag, String msg) {
        Log.i(tag, msg);
        write(tag, msg);
    }

    public static void add(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        write(tag, msg + " " + Log.getStackTraceString(tr));
    }

    private static synchronized void write(String tag, String msg) {
        if (logFile == null) return;
        // The file is opened in append mode and closed after each line, so every line is flushed.
        // The synchronized write keeps lines from different threads whole.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed write is reported only to logcat, and callers of add never see the error.
            Log.e("ZLog", "write error: " + e.getMessage());
        }
    }
}
