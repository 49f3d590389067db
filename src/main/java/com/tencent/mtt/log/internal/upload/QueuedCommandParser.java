/*
 * Converts queued commands to and from a single text form. Each entry has five ';'-separated
 * fields and ends with '|', so a whole list can be stored as one string and read back one entry at
 * a time.
 */
package com.tencent.mtt.log.internal.upload;

import android.text.TextUtils;

import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.internal.command.LogCommandFactory;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.DateUtils;

import java.util.Date;
import java.util.List;

final class QueuedCommandParser {

    // Entry format: command;logType;priority;time;timestamp|
    static QueuedCommand parseQueuedCommand(String s) {
        QueuedCommand queuedCmd = null;
        if (TextUtils.isEmpty(s)) {
            return null;
        }

        // replace removes every '|' in the entry, not only the trailing one, including any inside
        // the command text.
        if (s.endsWith("|")) {
            s = s.replace("|", "");
        }
        String[] arr = s.split(";");
        // Any other field count, for example a command text that contains ';', returns null
        // instead of throwing.
        if (arr.length == 5) {
            try {
                LogCommand logCmd = LogCommandFactory.parseCommand(arr[0]);
                int logType = Integer.parseInt(arr[1]);
                // The third field is the stored priority. It is used both as the command priority
                // and as the retry count.
                int retryCount = Integer.parseInt(arr[2]);
                long giventime = Long.parseLong(arr[4]);
                Date time = DateUtils.parseDateTime(arr[3]);

                logCmd.timestamp = giventime;
                logCmd.logType = logType;
                logCmd.priority = retryCount;

                queuedCmd = new QueuedCommand(logCmd);
                queuedCmd.retryCount = retryCount;
                queuedCmd.time = time;

            } catch (Throwable t) {
                Logger.error("LOGSDK_QueuedCommandParser", "parseQueuedCommand failed: ", t);
                queuedCmd = null;
            }
        }

        return queuedCmd;
    }

    static String toQueueString(List<QueuedCommand> cmds) {
        StringBuilder sb = new StringBuilder();

        // Fields are written in the order parseQueuedCommand reads them. The third field is the
        // command priority, so retryCount comes back only by way of priority.
        for (QueuedCommand cmd : cmds) {
            sb.append(cmd.command.toString());

            sb.append(";");
            sb.append(cmd.command.logType);

            sb.append(";");
            sb.append(cmd.command.priority);

            sb.append(";");
            sb.append(DateUtils.formatDateTime(cmd.time));

            sb.append(";");
            sb.append(cmd.command.timestamp);

            sb.append("|");
        }

        return sb.toString();
    }
}
