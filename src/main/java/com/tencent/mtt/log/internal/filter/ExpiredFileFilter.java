/*
 * Decides whether a log-directory entry is old enough to delete, taking each candidate's timestamp
 * from its name. Orphan "log.dat.zip" files are always accepted. For ".qlog" files and
 * "UploadFiles" folders, the last "_" segment of the name gives a date. That date is compared with
 * a cutoff set the given number of days before now. Names that cannot be parsed are treated as
 * expired, and any other entry is kept.
 */
package com.tencent.mtt.log.internal.filter;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.DateUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;
import java.util.GregorianCalendar;

final class ExpiredFileFilter
    implements FileFilter
{

    ExpiredFileFilter(int i)
    {
        days = i;
    }

    @Override
    public final boolean accept(File file)
    {
        String s = file.getName();
        Date date = new Date();
        boolean flag = false;
        String s1;
        // Zip leftovers are accepted without a date check, so they are removed whatever their age.
        if (file.isFile() && s.endsWith("log.dat.zip"))
        {
            Logger.logWarn("LOGSDK_LogFileManager", (new StringBuilder("orphan zip file found: ")).append(s).toString());
            return true;
        } else
        if (file.isFile() && s.endsWith(".qlog"))
        {
            // For example, "a_b_20240101.qlog" becomes "a_b_20240101", and the last "_" segment
            // "20240101" is handed to DateUtils to parse.
            String s2 = s.replace(".qlog", "");
            String as1[] = s2.split("_");
            s1 = as1[-1 + as1.length];
            flag = true;
            try
            {
                date = DateUtils.parseDateTimeCompatible(s1);
            }
            catch (Throwable throwable)
            {
                Logger.logError("LOGSDK_LogFileManager", (new StringBuilder("peekLogsExpired, fileName: ")).append(s2).append(", timeStr: ").append(s1).append(", exception: ").toString(), throwable);
                // A timestamp that cannot be parsed counts as expired, so badly named files are
                // still cleaned up.
                return true;
            }
        } else
        if (file.isDirectory() && s.startsWith("UploadFiles"))
        {
            String as[] = s.split("_");
            s1 = as[-1 + as.length];
            flag = true;
            try
            {
                // The folder suffix is read as epoch milliseconds. A non-numeric suffix throws
                // NumberFormatException and the folder is accepted as expired.
                date.setTime(Long.parseLong(s1));
            }
            catch (Throwable throwable1)
            {
                Logger.logError("LOGSDK_LogFileManager", (new StringBuilder("peekLogsExpired, fileName: ")).append(s).append(", timeStr: ").append(s1).append(", exception: ").toString(), throwable1);
                return true;
            }
        }
        if (flag)
        {
            GregorianCalendar gregoriancalendar = new GregorianCalendar();
            // Field 6 is Calendar.DAY_OF_YEAR. With days = 7, the cutoff is now minus 7 days, so a
            // file dated 10 days ago is accepted and one dated 3 days ago is not.
            gregoriancalendar.add(6, -days);
            if (date.before(gregoriancalendar.getTime()))
                return true;
        }
        return false;
    }

    final int days;
}
