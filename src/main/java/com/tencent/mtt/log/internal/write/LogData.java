/*
 * Holds one log call and renders it as tab-separated text lines. Each output line carries the
 * formatted time, the thread id in hex, the level, the tag, a sequence number and one line of the
 * message.
 */
package com.tencent.mtt.log.internal.write;

import com.tencent.mtt.log.internal.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicLong;

final class LogData {
   /**
    * Static, so numbers increase across every line rendered by every entry, not per entry.
    */
   private static final AtomicLong sequence = new AtomicLong(0L);
   private static final ThreadLocal dateFormat = new DateFormatThreadLocal();
   private final String message;
   final long timestamp;
   final long threadId;
   final int level;
   final String tag;

   final StringBuilder toPrintableText() {
      // Builds the prefix once and repeats it for each kept line. For example, the message "a\n\n
      // b" gives two lines with consecutive sequence numbers: the blank middle line is skipped and
      // " b" keeps its leading space.
      StringBuilder prefix = new StringBuilder();
      long time = this.timestamp;
      ThreadLocal formatHolder = dateFormat;
      SimpleDateFormat format = (SimpleDateFormat)formatHolder.get();
      String timeText;
      // Falls back to a fixed timestamp text if the thread-local holds no formatter.
      if(format == null) {
         timeText = "1999-12-31 23:59:59.999";
      } else {
         timeText = format.format(Long.valueOf(time));
      }

      String threadText = Long.toHexString(this.threadId);
      prefix.append(timeText);
      prefix.append("\t");
      prefix.append(threadText);
      prefix.append("\t");
      prefix.append(this.level);
      prefix.append("\t");
      prefix.append(this.tag);
      prefix.append("\t");
      StringBuilder result = new StringBuilder();

      try {
         // One output line per non-blank message line, each truncated to 2048 chars
         String[] lines = this.message.split("\\n");

         for(int index = 0; index < lines.length; ++index) {
            String line = lines[index];
            if(line != null && line.trim().length() > 0) {
               String text;
               if(line.length() > 2048) {
                  text = line.substring(0, 2048);
               } else {
                  text = line;
               }

               result.append(prefix);
               result.append(sequence.getAndIncrement());
               result.append("\t");
               result.append(text);
               result.append("\n");
            }
         }
      } catch (Throwable e) {
         // A failure, such as a null message making split throw, returns whatever lines were built
         // so far.
         Logger.exception("LOGSDK_LogData", "getPrintableText", e);
      }

      return result;
   }

   LogData(String message, long timestamp, int level, String tag, long threadId) {
      this.timestamp = timestamp;
      this.threadId = threadId;
      this.level = level;
      this.tag = tag;
      this.message = message;
   }
}
