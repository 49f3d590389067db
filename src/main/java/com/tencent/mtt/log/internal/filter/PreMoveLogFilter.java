/*
 * A FileFilter whose accept result is exactly what LogFileManager.renameQlogFileIfNeeded returns,
 * so listing files through it performs the renames as it filters.
 */
package com.tencent.mtt.log.internal.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Used for its side effect before logs are moved back: renames each qlog to the current time
 * (LogFileManager.renameQlogFileIfNeeded), so it is kept as long as a new log.
 */
final class PreMoveLogFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return LogFileManager.renameQlogFileIfNeeded(file);
    }
}
