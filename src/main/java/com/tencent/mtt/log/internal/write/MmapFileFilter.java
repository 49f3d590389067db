/*
 * Accepts only names ending in ".mmap3" listed from the exact File instance given at construction;
 * directories are compared by identity, not by path.
 */
package com.tencent.mtt.log.internal.write;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

final class MmapFileFilter implements FilenameFilter {

    final File dir;

    MmapFileFilter(File dir) {
        this.dir = dir;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (dir != this.dir) {
            return false;
        }
        return !TextUtils.isEmpty(name) && name.endsWith(".mmap3");
    }
}
