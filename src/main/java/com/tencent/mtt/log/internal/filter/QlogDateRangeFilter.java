/*
 * Accepts ".qlog" file names that match the process, identifier and type filters of a log command.
 * The log time must also fall inside a start and end date.
 */
package com.tencent.mtt.log.internal.filter;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;

final class QlogDateRangeFilter
    implements FilenameFilter
{
    QlogDateRangeFilter(com.tencent.mtt.log.internal.command.LogCommand logcommand, Date date, Date date1)
    {
        settings = logcommand;
        startDate = date;
        endDate = date1;
    }

    @Override
    public final boolean accept(File file, String s)
    {
        // The checks run from cheapest to most specific, and the first failing one rejects the
        // name.
        if (TextUtils.isEmpty(s))
            return false;
        if (!s.endsWith(".qlog"))
            return false;
        if (!LogFileManager.isLogMatchProcess(s, settings))
            return false;
        if (!LogFileManager.isLogMatchIdentifier(s, settings))
            return false;
        if (!LogFileManager.isLogMatchType(s, settings))
            return false;
        // Only names that passed every earlier filter reach the time-span check, which receives
        // both bounds as given.
        return LogFileManager.isLogWithinTimeSpan(s, startDate, endDate);
    }

    final com.tencent.mtt.log.internal.command.LogCommand settings;
    final Date startDate;
    final Date endDate;
}
