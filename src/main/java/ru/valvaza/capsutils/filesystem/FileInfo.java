/*
 * Describes one source for Compress.zip. It holds the file, an entry name where "" means use the
 * file's own name, a flag to delete the source after zipping, and a size. setDelete and setRename
 * return this, so calls can be chained.
 */
package ru.valvaza.capsutils.filesystem;

import java.io.File;
import java.io.FileInputStream;

import ru.valvaza.capsutils.CAPSLog;

public class FileInfo
{
    /**
     * Null when the size could not be read.
     */
    private Integer sizeParentFile = null;
    private File file = null;
    private String rename = "";
    private boolean delete = false;

    public FileInfo()
    {

    }

    public FileInfo(File path)
    {
        setFile(path);
        setSizeParentFile(path);
        setRename("");
        setDelete(false);
    }

    public FileInfo setDelete(boolean val)
    {
        delete = val;
        return this;
    }

    public boolean getDelete()
    {
        return delete;
    }

    public void setFile(File path)
    {
        // A path that does not exist is ignored, so getFile can return null.
        if (path.exists())
        {
            file = path;
        }
    }

    public void setSizeParentFile(File path)
    {
        try (FileInputStream fio = new FileInputStream(path))
        {
            // For an ordinary file just opened, available() gives its remaining length as an int.
            sizeParentFile = fio.available();
        } catch (Exception ex)
        {
            CAPSLog.e(FileInfo.class, "Exception:" + ex.getMessage());
            sizeParentFile = null;
        }
    }

    public void setSizeParentFile(int val)
    {
        sizeParentFile = val;
    }

    public FileInfo setRename(String val)
    {
        rename = val;
        return this;
    }

    public String getRename()
    {
        return rename;
    }

    public File getFile()
    {
        return file;
    }

    public Integer getSizeParentFile()
    {
        return sizeParentFile;
    }

}
