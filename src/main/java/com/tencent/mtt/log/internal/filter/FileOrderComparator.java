/*
 * Orders log files for sorting by their type index from LogFileManager, then by their log time.
 * Both values are looked up again on every comparison.
 */
package com.tencent.mtt.log.internal.filter;

import java.io.File;
import java.util.Comparator;

final class FileOrderComparator
    implements Comparator
{

    FileOrderComparator()
    {
    }

    // Higher priority first; on equal priority, larger timestamp first.
    @Override
    public final int compare(Object obj, Object obj1)
    {
        File file = (File)obj;
        File file1 = (File)obj1;
        int i = LogFileManager.getLogTypeIndex(file);
        int j = LogFileManager.getLogTypeIndex(file1);
        if (i == j)
        {
            long l = LogFileManager.getLogTime(file);
            long l1 = LogFileManager.getLogTime(file1);
            if (l > l1)
                return -1;
            return l != l1 ? 1 : 0;
        } else
        {
            // For example, indexes 3 and 1 give -1, so the index-3 file sorts ahead. Equal indexes
            // fall through to the time comparison above.
            return i <= j ? 1 : -1;
        }
    }
}
