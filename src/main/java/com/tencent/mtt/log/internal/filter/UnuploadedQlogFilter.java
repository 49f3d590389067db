/*
 * Accepts qlog file names other than the device properties file, by combining two LogFileManager
 * name checks.
 */
package com.tencent.mtt.log.internal.filter;

import java.io.File;
import java.io.FilenameFilter;

final class UnuploadedQlogFilter
    implements FilenameFilter
{

    UnuploadedQlogFilter()
    {
    }

    @Override
    public final boolean accept(File file, String s)
    {
        return LogFileManager.isQlogFile(s) && !LogFileManager.isDevicePropertiesFile(s);
    }
}
