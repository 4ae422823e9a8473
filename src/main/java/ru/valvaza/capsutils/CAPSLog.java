package ru.valvaza.capsutils;

import android.util.Log;

import java.io.File;

import ru.valvaza.capsutils.log.Logging;

/**
 * Class for logging.
 *
 * <p>Возможность указания тега, возможность указания имени процесса, возможность перенаправления вывода через ILog.</p>
 */
public class CAPSLog {
    /**
     * The prefix is read only when setLogTag builds LOG_TAG, so changing it later leaves the
     * current tag as it is.
     */
    private static String MANDATORY_NAME = "CAPS_";     //prefix of the log tag

    private static String LOG_TAG = MANDATORY_NAME + "logCat";
    private static String processName = "";
    private static ILog iLog = null;
    private static Logging logging = null;

    public interface ILog {
        void write(final String msg);
    }

    /**
     * A null callback sends output back to logcat.
     */
    public static void setILog(ILog cb) {
        iLog = cb;
    }

    /**
     * Repeat calls keep the first instance. A tag or process name set before this call is not
     * passed on; only later setter calls reach it.
     */
    public static void useLogging() {
        if (logging == null) {
            logging = new ru.valvaza.capsutils.log.Logging();
            logging.addStackOffset(1);
        }
    }

    /**
     * Sets the process name added to every message. An empty name is ignored.
     *
     * <p>Задает имя процесса, добавляемое к каждому сообщению. Пустое имя игнорируется.</p>
     *
     * @param name Name | Имя
     */
    public static void setProcessName(String name) {
        // A null name throws NullPointerException.
        if (name.isEmpty())
            return;

        if (logging != null)
            logging.updateProcessName(name);

        // Example: "pay" gives the prefix "[pay]: ".
        processName = "["+name+"]: ";
    }

    /**
     * Sets the prefix of the log tag. Longer names are cut to 10 characters.
     * Default - "CAPS_"
     *
     * <p>Задает префикс тега. Имя длиннее 10 символов обрезается.</p>
     * <p>По умолчанию - "CAPS_"</p>
     *
     * @param name Name | Имя
     */
    public static void updateMandatoryName(String name) {
        MANDATORY_NAME = (name.length() > 10) ? name.substring(0, 10) : name;
    }

    /**
     * Sets the log tag as the prefix followed by the name. Longer names are cut to 18 characters.
     * An empty name is ignored.
     *
     * <p>Задает тег: префикс и имя. Имя длиннее 18 символов обрезается.</p>
     *
     * @param name Name | Имя
     */
    public static void setLogTag(String name) {
        if (name.isEmpty())
            return;

        // Example: the default prefix with "PaymentServiceModule12" (22 chars) gives
        // "CAPS_PaymentServiceModu".
        LOG_TAG = MANDATORY_NAME + ((name.length() > 18) ? name.substring(0, 18) : name);

        if (logging != null)
            logging.updateLogTag(LOG_TAG);
    }

    /**
     * <p>Ошибка логирования</p>
     *
     * @param obj Object
     * @param text msg Text | Текст
     */
    public static void e(Class obj, String text) {
        if (logging != null) {
            logging.eLogging(text);
        }

        // With an ILog set, logcat is skipped. Logging, when enabled, gets the bare text without
        // tag or caller either way.
        if (iLog != null)
            iLog.write("E/" + LOG_TAG + ":" + processName + getObjStr(obj) + text);
        else
            Log.e(LOG_TAG, processName + getObjStr(obj) + text);
    }

    /**
     * <p>Информационное логирование</p>
     *
     * @param obj Object | Объект
     * @param text msg Text | Текст
     */
    public static void i(Class obj, String text) {
        if (logging != null) {
            logging.iLogging(text);
        }

        if (iLog != null)
            iLog.write("I/" + LOG_TAG + ":" + processName + getObjStr(obj) + text);
        else
            Log.i(LOG_TAG, processName + getObjStr(obj) + text);
    }

    /**
     * <p> Логирование отладки </p>
     *
     * @param obj Object | Объект
     * @param text msg Text | Текст
     */
    public static void d(Class obj, String text) {
        if (logging != null) {
            logging.iLogging(text);
        }

        if (iLog != null)
            iLog.write("D/" + LOG_TAG + ":" + processName + getObjStr(obj) + text);
        else
            Log.d(LOG_TAG, processName + getObjStr(obj) + text);
    }

    public static boolean getLoggingFile(final String from, final String to, File file) {
        // False when useLogging was never called.
        if (logging == null)
            return false;

        return logging.getLogs(from, to, file);
    }

    // Class name and the name of the method that called the public logging method
    private static String getObjStr(Class obj) {
        // Frame 4 is the caller of e, i or d, counted past the runtime's stack-trace frames,
        // getObjStr and the public method. Calling this from anywhere else names the wrong method.
        // Example: e(Foo.class, "x") inside Foo.run gives "Foo.run(): x".
        return  (obj == null ? "Unknown" : obj.getSimpleName())+"."+
                (Thread.currentThread().getStackTrace()[4].getMethodName() != null ?
                        Thread.currentThread().getStackTrace()[4].getMethodName() : "Unknown") + "(): ";
    }
}
