/*
 * Static file helpers on java.io. They cover recursive directory deletion, directory creation with
 * permissions for all users, copying, appending and copying from assets through 8 KB buffers,
 * writing bytes or UTF-8 text, a single-chunk read into a char array, and a copy-then-delete move.
 * Most failures are logged through CAPSLog and reported as false or 0 rather than thrown.
 * mergeFiles and renameCopy build on copyFile.
 */
package ru.valvaza.capsutils.filesystem;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import ru.valvaza.capsutils.CAPSLog;

/**
 * Система файлов.
 */

public class FS
{
    /**
     * Конструктор класса
     */
    public FS()
    {

    }

    /**
     * Удаление каталога
     * @param path путь
     * @return true - успешно
     */
    public static boolean deleteDir(File path)
    {
        // Delegates to the String overload.
        return deleteDir(path.getPath());
    }

    /**
     * Удаление каталога
     * @param path путь
     * @return true - успешно
     */
    public static boolean deleteDir(String path)
    {
        try
        {
            File file = new File(path);
            // A path that does not exist counts as already deleted.
            if (!file.exists()) return true;
            // listFiles returns null for a regular file or on an I/O error. In both cases the
            // method returns false without deleting anything.
            File[] list = file.listFiles();
            if (list == null) return false;
            for (File tmp : list)
            {
                if (tmp.isDirectory())
                {
                    // The recursive result is ignored. A subdirectory left behind keeps this
                    // directory non-empty, so the final delete returns false.
                    deleteDir(tmp.getPath());
                } else
                {
                    if (!tmp.delete())
                    {
                        CAPSLog.e(FS.class, "Error delete:" + tmp.getPath());
                    }
                }
            }
            // Succeeds only if every child was removed above.
            return file.delete();
        } catch (Exception ex)
        {
            CAPSLog.e(FS.class, "Exception:" + ex.getMessage());
        }
        return false;
    }

    /**
     * Создание директории
     * @param path путь
     * @return true - успешно
     */
    public static boolean createDir(String path)
    {
        return createDir(new File(path));
    }

    /**
     * Создание директории
     * @param file путь
     * @return true - успешно
     */
    public static synchronized boolean createDir(File file)
    {
        try
        {
            // Any existing path returns true, even a regular file.
            if (file.exists()) return true;

            // mkdirs also creates missing parents, but only the leaf directory gets the
            // permissions set below.
            if (!file.mkdirs())
            {
                return false;
            }

            // ownerOnly = false grants the right to all users. A failure is only logged and the
            // method still returns true.
            if (!file.setReadable(true, false))
            {
                CAPSLog.e(FS.class, "Error setReadable:" + file.getPath());
            }
            if (!file.setWritable(true, false))
            {
                CAPSLog.e(FS.class, "Error setWritable:" + file.getPath());
            }
            if (!file.setExecutable(true, false))
            {
                CAPSLog.e(FS.class, "Error setExecutable:" + file.getPath());
            }
            return true;
        } catch (Exception ex)
        {
            CAPSLog.e(FS.class, "Exception:" + ex.getMessage());
        }
        return false;
    }

    /**
     * Копирование файла
     * @param in исходный файл
     * @param out конечный файл
     * @return true - успешно
     */
    public static boolean copyFile(File in, File out)
    {
        // An existing destination is deleted first. If that fails, nothing is copied.
        if (out.exists())
        {
            if (!out.delete())
            {
                CAPSLog.e(FS.class, "Error: out file exist and not delete");
                return false;
            }
        }

        // If the copy fails part way, the partly written destination file is left on disk.
        try (InputStream fis = new FileInputStream(in.getPath()))
        {
            try (OutputStream fos = new FileOutputStream(out.getPath()))
            {
                byte[] buf = new byte[8192];
                int i;
                while ((i = fis.read(buf)) != -1)
                {
                    fos.write(buf, 0, i);
                }
                fos.flush();
                return true;
            }
        } catch (Exception ex)
        {
            CAPSLog.e(FS.class, "Error:" + ex.getMessage());
        }
        return false;
    }

    /**
     * Объединение двух файлов
     * @param dsc конечный файл
     * @param src исходной файл
     */
    public static void mergeFiles(File dsc, File src)
    {
        if (!src.exists()) return;
        if (!dsc.exists())
        {
            // With no destination yet, merging is a plain copy, and the copy's result is
            // discarded.
            copyFile(src, dsc);
            return;
        }

        try (InputStream  fis = new FileInputStream(src.getPath()))
        {
            // Append mode puts src after the existing content, e.g. a 10-byte dsc plus a 5-byte
            // src gives 15 bytes.
            try (OutputStream fos = new FileOutputStream(dsc.getPath(),true))
            {
                byte[] buf = new byte[8192];
                int i;
                while ((i = fis.read(buf)) != -1)
                {
                    fos.write(buf, 0, i);
                }
                fos.flush();
            }
        } catch (Exception ex)
        {
            CAPSLog.e(FS.class, "Error:" + ex.getMessage());
        }
    }

    /**
     * Скорировать файл от приложения
     * @param context контекст
     * @param assetsName имя файла в приложении
     * @param out путь сохранения
     * @return true - успешно
     */
    public static boolean copyAssetsFile(Context context, String assetsName, File out)
    {
        // Same overwrite rule as copyFile.
        if (out.exists())
        {
            if (!out.delete())
            {
                CAPSLog.e(FS.class, "Error: out file exist and not delete");
                return false;
            }
        }
        // assetsName is a path inside the app's assets. An absent asset makes open throw, and the
        // method returns false.
        try (InputStream fis = context.getAssets().open(assetsName))
        {
            try (OutputStream fos = new FileOutputStream(out.getPath()))
            {
                byte[] buf = new byte[8192];
                int i;
                while ((i = fis.read(buf)) != -1)
                {
                    fos.write(buf, 0, i);
                }
                fos.flush();
            }
            return true;
        }
        catch (Exception ex)
        {
            CAPSLog.e(FS.class, "Exception:" + ex.getMessage());
        }
        return false;
    }

    /**
     * Запись файла
     * @param out путь сохранения
     * @param data массив для записи в файл
     * @return true - успешно
     */
    public static boolean writeFile(File out, byte[] data)
    {
        try
        {
            // Truncates any existing file. A null data array throws, is caught and returns false.
            try (OutputStream fos = new FileOutputStream(out.getPath()))
            {
                fos.write(data, 0, data.length);
                fos.flush();
            }
            return true;
        } catch (Exception ex)
        {
            CAPSLog.e(FS.class, "Exception:" + ex.getMessage());
            return false;
        }
    }

    /**
     * Запись файла
     * @param out путь сохранения
     * @param data буфер для записи
     * @return true - успешно
     */
    public static boolean writeFile(File out, StringBuilder data)
    {
        try
        {
            // Text is encoded as UTF-8. Only IOException is caught here, so runtime exceptions
            // reach the caller.
            try (BufferedWriter fo = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)))
            {
                fo.append(data);
                fo.flush();
            }
            return true;
        } catch (IOException ex)
        {
            CAPSLog.e(FS.class, "Exception:" + ex.getMessage());
            return false;
        }
    }

    /**
     * Чтение файла
     * @param in открываемый файл
     * @param buff массив куда заносятся отсчеты
     * @return количество записываемых отсчетов
     */
    public static int readFile(File in, char[] buff)
    {
        try (InputStream fis = new FileInputStream(in))
        {
            // A single read of at most min(8192, buff.length) bytes. For example, a 500-byte file
            // with a 100-char buff yields at most 100 bytes, and read may return fewer.
            byte[] buf = new byte[Math.min(8192, buff.length)];
            int i = fis.read(buf);
            // An empty file makes read return -1. A zero-length buff makes read return 0. Both are
            // reported as 0.
            if (i <= 0)
            {
                CAPSLog.i(FS.class, "Read:" + i);
                return 0;
            }
            for (int j = 0; j < i; ++j)
            {
                // The byte is taken as unsigned. For example, byte 0xFF becomes char 0x00FF.
                buff[j] = (char) (buf[j] & 0xFF);
            }
            return i;
        }
        catch (Exception ex)
        {
            CAPSLog.e(FS.class, "Exception:" + ex.getMessage());
        }
        return 0;
    }

    /**
     * Moves by copying and then deleting the source. The result reflects only the copy, so a
     * failed delete still returns true and leaves the source in place.
     */
    public static boolean renameCopy(File from, File to)
    {
        boolean rc = copyFile(from, to);
        if (rc)
        {
            from.delete();
        }
        return rc;
    }

}
