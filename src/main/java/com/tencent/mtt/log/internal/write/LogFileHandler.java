/*
 * Runs on a looper thread and turns queued log entries into compressed, encrypted lines in
 * rotating log files. A message with what 1000 drains the writer's live queue; any other message
 * carries a handed-off queue in obj[0], which is merged with earlier unwritten entries and passed
 * to writeToCache. Entries are rendered into a shared text buffer. Once the buffer passes 512
 * chars, it is zipped, DES-encrypted with the current file's key, hex-encoded and appended as one
 * line. A new file starts with its encrypted key line, and the plain key is kept in fileKeys for
 * later chunks.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.filter.LogFileManager;
import com.tencent.mtt.log.util.DateUtils;
import com.tencent.mtt.log.util.DesUtil;
import com.tencent.mtt.log.util.FileUtils;
import com.tencent.mtt.log.util.HexUtils;
import com.tencent.mtt.log.util.KeyEncryptor;
import com.tencent.mtt.log.util.StringUtil;
import com.tencent.mtt.log.util.ZipUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

final class LogFileHandler extends Handler {
   private File logFile;
   private final StringBuffer buffer = new StringBuffer();
   private static final byte[] NEWLINE = "\n".getBytes();
   /**
    * Decided once, on the first message, from SD card availability; when false every message is
    * only logged and ignored.
    */
   private static volatile Boolean enabled = null;
   private LogWriter writer = null;
   private FileOutputStream outputStream;
   /**
    * Maps a file name to its plain key; only files this instance created have an entry.
    */
   private Map fileKeys = new HashMap();
   private final LogConfig settings;
   /**
    * Entries left unwritten after a permission failure; they are placed ahead of the next
    * handed-off queue, capped near 10000.
    */
   private final List pendingLogs = new LinkedList();
   /**
    * Nonzero after a permission-denied IO error, which stops writeToCache from rendering more
    * entries.
    */
   private static final AtomicInteger permissionDeniedCount = new AtomicInteger(0);
   /**
    * Total number of times pendingLogs hit its cap; it is reset only when logging is stopped.
    */
   private static int overflowCount = 0;

   @Override
   public final void handleMessage(Message msg) {
      Logger.debug("LOGSDK_FileLogHandler", "handleMessage\tmsg=" + msg.what);

      if(enabled == null) {
         enabled = Boolean.valueOf(FileUtils.isSdCardAvailable());
      }

      if(enabled.booleanValue()) {
         // Messages that arrive before setWriter has linked a writer are dropped.
         if(this.writer == null) {
            return;
         } else {
            if(msg.what == 1000) {
               // Flush request: drain the writer's current queue into the buffer and write it out
               try {
                  CountingQueue queue = this.writer.getBuffer();
                  if(queue != null && queue.size() > 0) {
                     Iterator iterator = queue.getQueue().iterator();

                     while(iterator.hasNext()) {
                        LogData data = (LogData)iterator.next();
                        this.buffer.append(data.toPrintableText());
                        // Removing through the iterator and decrementing together keep the queue's
                        // count in step with its contents.
                        iterator.remove();
                        queue.decrementCount();
                     }
                  }

                  // Whatever is left in the buffer is written now, even when it is below 512
                  // chars.
                  if(this.buffer.length() > 0) {
                     this.writeBufferToFile();
                  }
               } catch (Throwable e) {
                  Logger.exception("LOGSDK_FileLogHandler", "handleMessage\tseq=3032;exception=", e);
               }

            } else {
               // LogWriter.write packs the handed-off queue as the first element of an Object
               // array.
               Queue queue = (Queue)((Object[])((Object[])msg.obj))[0];
               List logs = new LinkedList();
               if(this.pendingLogs.size() >= 10000) {
                  // Too many unwritten entries: drop the oldest ones to make room for the new queue
                  int dropCount = Math.min(queue.size(), 10000);
                  logs.addAll(this.pendingLogs.subList(dropCount, 10000));
                  this.pendingLogs.clear();
                  ++overflowCount;
                  // The eleventh overflow stops all logging and discards the new queue; the
                  // pending entries were already cleared.
                  if(overflowCount > 10) {
                     overflowCount = 0;
                     LogWriterManager.stopLog();
                     return;
                  }
               } else if(this.pendingLogs.size() > 0) {
                  logs.addAll(this.pendingLogs);
                  this.pendingLogs.clear();
               }

               // Older pending entries come first, so the file order follows the write order.
               logs.addAll(queue);
               this.writeToCache(logs);
            }
         }
      } else {
         Logger.info("LOGSDK_FileLogHandler", "handleMessage\tseq=0999;end=1;handleMsg=" + msg.what);
      }
   }

   LogFileHandler(Looper looper, LogConfig settings) {
      super(looper);
      this.settings = settings;
   }

   private static long getTimeFromLogFileName(String fileName) {
      // Takes the text between the last underscore and the last dot of the name.
      String timeStr = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.lastIndexOf("."));
      long time = 0L;

      long parsed;
      try {
         parsed = DateUtils.parseDateTimeCompatible(timeStr).getTime();
      } catch (Exception e) {
         Logger.exception("LOGSDK_FileLogHandler", "getTimeFromLogFileName\tseq=4544; filename: " + fileName + ", timeStr: " + timeStr + ", exception: ", e);
         return time;
      }

      time = parsed;
      return time;
   }

   /**
    * Writes the content as a standalone file in the same layout as the log files: an encrypted key
    * line, one encrypted chunk line, then one more newline byte. Returns null on empty input or on
    * any failure, possibly after the file has already been created.
    */
   static File createCustomLogFile(String path, String content) {
      if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(content)) {
         FileOutputStream stream = null;
         try {
            File file = new File(path);
            file.createNewFile();
            String key = StringUtil.generateKey();
            String encryptedKey = KeyEncryptor.encrypt(key.getBytes("utf-8"));
            if(encryptedKey == null) {
               return null;
            }

            stream = new FileOutputStream(file);
            stream.write(encryptedKey.getBytes("utf-8"));
            stream.write(10);
            byte[] compressed = ZipUtil.compressString(content);
            if(compressed == null) {
               return null;
            }

            // Uses the same encoding as encodeLog: compress, DES with the plain key, hex, then a
            // newline.
            byte[] encoded = HexUtils.toHexString(DesUtil.encrypt(key.getBytes(), compressed)).getBytes();
            byte[] line = new byte[encoded.length + NEWLINE.length];
            System.arraycopy(encoded, 0, line, 0, encoded.length);
            System.arraycopy(NEWLINE, 0, line, encoded.length, NEWLINE.length);
            stream.write(line);
            stream.write(10);
            return file;
         } catch (Exception e) {
            Logger.exception("LOGSDK_FileLogHandler", "createCustomLogFile", e);
            return null;
         } finally {
            if(stream != null) {
               try {
                  stream.close();
               } catch (Throwable e) {
                  Logger.exception("LOGSDK_FileLogHandler", "createCustomLogFile", e);
               }
            }

         }
      } else {
         return null;
      }
   }

   private static void countPermissionDenied(Throwable throwable) {
      // Only IOExceptions whose message mentions permission denial are counted; other failures
      // leave writing enabled.
      if(throwable instanceof IOException && throwable.getMessage() != null && throwable.getMessage().contains("Permission denied")) {
         permissionDeniedCount.incrementAndGet();
      }

   }

   private void writeToCache(Collection logs) {
      // Each batch starts with a clean count, so an earlier denial does not block it.
      permissionDeniedCount.set(0);

      try {
         Iterator iterator = logs.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            // A failed write keeps the remaining entries for a later attempt
            if(permissionDeniedCount.get() > 0) {
               this.pendingLogs.addAll(logs);
               break;
            }

            LogData data = (LogData)iterator.next();
            // Writing before appending keeps each chunk just over 512 chars; a remainder under 512
            // waits for the next batch or flush request.
            if(this.buffer.length() > 512) {
               this.writeBufferToFile();
            }

            // A write just above may have set the denial count; the entry is then kept, and the
            // next pass moves it to pendingLogs.
            if(permissionDeniedCount.get() == 0) {
               this.buffer.append(data.toPrintableText());
               iterator.remove();
            }
         }
      } catch (Throwable e) {
         Logger.exception("LOGSDK_FileLogHandler", "writeToL2Cache\tseq=7986;exception=", e);
      }

   }

   private static boolean isValidLogTime(File file) {
      if(file != null && file.exists()) {
         long fileTime = getTimeFromLogFileName(file.getName());
         long now = System.currentTimeMillis();
         // A file whose name time is an hour (3600000 ms) or more in the past is replaced; a
         // missing file counts as valid here.
         if(now - fileTime >= 3600000L) {
            Logger.info("LOGSDK_FileLogHandler", "isValidLogTimeByHour\tseq=4841;return=false");
            return false;
         }
      }

      return true;
   }

   private File createLogFile() {
      File logDir = LogFileManager.getLogHomeDir();
      FileOutputStream stream = null;
      File file = null;
      if(logDir != null && logDir.exists()) {
         // The name is built from the config key and the format version "1.3".
         String fileName = LogFileManager.buildLogFileName(this.settings.key, "1.3");
         file = new File(logDir, fileName);

         try {
            // If the file already exists, no key is recorded for it, and encodeLog returns null
            // for that name.
            if(file.createNewFile()) {
               // Each new file gets its own key; the encoded key is written as the first line
               String key = StringUtil.generateKey();
               this.fileKeys.put(fileName, key);
               String encryptedKey = KeyEncryptor.encrypt(key.getBytes("utf-8"));
               if(encryptedKey != null) {
                  stream = new FileOutputStream(file);
                  stream.write(encryptedKey.getBytes("utf-8"));
                  stream.write(10);
               }
            } else {
               Logger.warn("LOGSDK_FileLogHandler", "createLogFile, create failed, maybe file already exist: " + fileName);
            }
         } catch (Exception e) {
            // A permission failure is counted so that writeToCache stops; the File object is still
            // returned.
            countPermissionDenied(e);
            e.printStackTrace();
         } finally {
            if(stream != null) {
               try {
                  stream.close();
               } catch (Throwable e) {
                  Logger.exception("LOGSDK_FileLogHandler", "createLogFile\tseq=4610;exception=", e);
               }
            }

         }
      }

      return file;
   }

   private void writeBufferToFile() {
      File file = this.getLogFile();
      if(file == null) {
         Logger.error("LOGSDK_FileLogHandler", "zipAndDesLog, logFile is null");
      } else {
         byte[] encoded;
         try {
            // Encrypts with the key recorded for this file name; if encoding fails, the buffer is
            // kept and its text goes out on a later write.
            encoded = this.encodeLog(this.buffer, file.getName());
         } catch (Throwable e) {
            Logger.exception("LOGSDK_FileLogHandler", "zipAndDesLog, ", e);
            encoded = null;
         }

         if(encoded == null) {
            Logger.error("LOGSDK_FileLogHandler", "zipAndDesLog, encryptedLogStrBytes is null");
         } else {
            FileOutputStream stream = null;

            try {
               FileOutputStream output = this.getLogOutput();
               stream = output;
               if(output != null) {
                  output.write(encoded, 0, encoded.length);
                  // A successful write clears the denial count, so later batches proceed.
                  permissionDeniedCount.set(0);
               }
            } catch (Throwable e) {
               countPermissionDenied(e);
               e.printStackTrace();
            } finally {
               if(stream != null) {
                  try {
                     stream.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }

            }

            // The buffer is cleared after any write attempt, including a failed one, so that text
            // is not written again.
            this.buffer.setLength(0);
         }
      }
   }

   private byte[] encodeLog(StringBuffer logBuffer, String fileName) {
      byte[] compressed = ZipUtil.compressString(logBuffer.toString());
      if(compressed == null) {
         return null;
      }

      byte[] encoded;
      try {
         // A missing key for fileName throws here, and null is returned.
         encoded = HexUtils.toHexString(DesUtil.encrypt(((String)this.fileKeys.get(fileName)).getBytes(), compressed)).getBytes();
      } catch (Throwable e) {
         return null;
      }

      if(encoded == null) {
         Logger.info("LOGSDK_FileLogHandler", "getZipAndDesLog\tseq=2507;return=" + null);
         return null;
      }

      byte[] line = new byte[encoded.length + NEWLINE.length];
      System.arraycopy(encoded, 0, line, 0, encoded.length);
      System.arraycopy(NEWLINE, 0, line, encoded.length, NEWLINE.length);
      return line;
   }

   private File getLogFile() {
      // Switches to a new file when the current one is missing or an hour old; the old stream is
      // closed after the new file is created.
      if(this.logFile == null || !this.logFile.exists() || !isValidLogTime(this.logFile)) {
         this.logFile = this.createLogFile();
         this.closeOutputStream();
      }

      try {
         if(this.logFile == null) {
            Logger.info("LOGSDK_FileLogHandler", "getLogFile\tseq=5601;return=" + null);
            return null;
         }

         // Append mode makes each chunk follow the key line and the earlier chunks.
         this.outputStream = new FileOutputStream(this.logFile, true);
      } catch (FileNotFoundException e) {
         // ignored, the file is returned anyway
      }

      return this.logFile;
   }

   /**
    * Creates the file if it is absent, then reopens the append stream when there is none, the file
    * has expired or it was just created.
    */
   private FileOutputStream getLogOutput() {
      boolean created;
      if(this.logFile != null && this.logFile.exists()) {
         created = false;
      } else {
         this.logFile = this.createLogFile();
         created = true;
      }

      boolean valid = isValidLogTime(this.logFile);
      if(this.outputStream == null || !valid || created) {
         // An existing stream causes one more new file, and is closed before the stream is
         // reopened on that file.
         if(this.outputStream != null) {
            this.logFile = this.createLogFile();
            this.closeOutputStream();
         }

         try {
            if(this.logFile == null) {
               Logger.info("LOGSDK_FileLogHandler", "getLogOutput\tseq=1171;return=" + null);
               return null;
            }

            this.outputStream = new FileOutputStream(this.logFile, true);
         } catch (FileNotFoundException e) {
            Logger.exception("LOGSDK_FileLogHandler", "getLogOutput\tseq=8539;exception=", e);
         }
      }

      return this.outputStream;
   }

   /**
    * Called by LogWriter.stop; the field still holds the closed stream afterward.
    */
   public final void closeOutputStream() {
      try {
         if(this.outputStream != null) {
            this.outputStream.close();
         }
      } catch (Exception e) {
         Logger.exception("LOGSDK_FileLogHandler", "closeOutputStream\tseq=1430;exception=", e);
      }

   }

   /**
    * Links back to the writer whose live queue a flush request drains.
    */
   final void setWriter(LogWriter writer) {
      this.writer = writer;
   }
}
