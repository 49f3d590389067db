/*
 * Accepts file names that LogFileManager reports as the device properties file, ignoring the
 * directory argument.
 */
package com.tencent.mtt.log.internal.filter;

import java.io.File;
import java.io.FilenameFilter;

final class LogNameFilter
    implements FilenameFilter
{

    LogNameFilter()
    {
    }

    @Override
    public final boolean accept(File file, String s)
    {
        return LogFileManager.isDevicePropertiesFile(s);
    }
}
