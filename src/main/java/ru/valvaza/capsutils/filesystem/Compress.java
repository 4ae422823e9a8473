package ru.valvaza.capsutils.filesystem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ru.valvaza.capsutils.CAPSLog;

public class Compress
{
    /**
     * Returns false on the first failure. No source is deleted then, and the
     * archive holds only part of the list.
     */
    public boolean zip(ArrayList<FileInfo> files, File outZip)
    {
        try
        {
            try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(outZip))))
            {
                // Two entries with the same name make putNextEntry throw, and this returns false.
                for (FileInfo tmp : files)
                {
                    // добавляем файл в zip-архив
                    out.putNextEntry(new ZipEntry(tmp.getRename().isEmpty()?
                            tmp.getFile().getName() : tmp.getRename()));
                    // считываем содержимое файла в массив byte
                    try (FileInputStream fio = new FileInputStream(tmp.getFile()))
                    {
                        byte[] buffer = new byte[16 * 1024];
                        int count;
                        while ((count = fio.read(buffer)) != -1)
                        {
                            // добавляем содержимое к архиву
                            out.write(buffer, 0, count);
                        }
                    } catch (Exception ex)
                    {
                        CAPSLog.e(Compress.class, "fio, Exception:" + ex.getMessage());
                        return false;
                    }
                }
            }
            // Sources flagged by getDelete() are deleted only after the archive is complete.
            // A failed delete is only logged and does not change the result.
            for (FileInfo tmp : files)
            {
                if (tmp.getDelete() && !tmp.getFile().delete())
                {
                    CAPSLog.e(Compress.class, "Error delete file:"
                            + tmp.getFile().getPath());
                }
            }
            return true;
        }
        catch (Exception ex)
        {
            CAPSLog.e(Compress.class, "Exception:" + ex.getMessage());
            return false;
        }
    }
}
