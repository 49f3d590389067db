package com.tencent.mtt.log.internal.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the device properties file, as a FileFilter for File.listFiles.
 */
final class ValidLogFileFilter
    implements FileFilter
{

    ValidLogFileFilter()
    {
    }

    @Override
    public final boolean accept(File file)
    {
        return LogFileManager.isDevicePropertiesFile(file.getName());
    }
}
