package com.tencent.mtt.log.internal.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Adapts isValidLogFile to FileFilter so it can be passed to File.listFiles.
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
        return LogFileManager.isValidLogFile(file);
    }
}
