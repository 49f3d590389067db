/*
 * Manages the on-disk qlog files: it names them, finds them by parts of their names, prunes old
 * ones and packs them for upload. Every log name is built from processTag, the sanitized app
 * version, a tag and an identifier, joined by underscores. The matchers and getLogNameSegment
 * helpers read those positions back by splitting on '_'. An upload runs getAttachments, which
 * gathers matching logs into a per-upload folder, then zipFilesForUpload, which zips them;
 * moveAttachmentsToDir or deleteMovedAttachments then clean up. The home directory is cached in a
 * static field under the class lock, and names use the default tag until initProcessTag runs.
 */
package com.tencent.mtt.log.internal.filter;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mtt.log.api.EventTypeNames;
import com.tencent.mtt.log.internal.LogConfig;
import com.tencent.mtt.log.internal.LogContext;
import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.result.SuccessResult;
import com.tencent.mtt.log.internal.settings.LogSettings;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;
import com.tencent.mtt.log.util.DateUtils;
import com.tencent.mtt.log.util.FileUtils;
import com.tencent.mtt.log.util.ProcessUtil;
import com.tencent.mtt.log.util.StringUtil;
import com.tencent.mtt.log.util.SystemInfoUtil;
import com.tencent.mtt.log.util.TimingUtil;
import com.tencent.mtt.log.util.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LogFileManager {
  /**
   * Default used until initProcessTag runs; volatile so a tag set on one thread is seen by other
   * threads that build names.
   */
  private static volatile String processTag = "com.tencent.mtt@Main";

  /**
   * Cached result of createLogHomeDir; replaced whenever the directory has vanished from disk.
   */
  private static volatile File logHomeDirCache;

  public static void initProcessTag(Context context) {
    String processName = ProcessUtil.getProcessName(context);
    String rawTag;
    if (processName != null && processName.contains(":")) {
      String tail = processName.replace(":", "@");
      rawTag = tail;
    } else {
      String packageName = ProcessUtil.getPackageName(context);
      rawTag = packageName + "@" + "Main";
    }
    rawTag = rawTag.replace("_", "-");
    processTag = rawTag;
  }

  /**
   * Collects the files to upload for a command. Explicit attachment paths are kept when they exist
   * and are non-empty. If the command has a log date, logs in its time window are gathered into
   * the upload folder, and every folder the UploadFolderFilter accepts is added. Failures and an
   * empty result are reported by throwing SuccessResult with codes 8005 to 8008.
   */
  public static List getAttachments(File logHomeDir, LogCommand command)
      throws SuccessResult, IOException {
    Logger.info("LOGSDK_LogFileManager", "getAttachmentsByCommand +++, commandId: " + command.commandId + ", searchTag: " + command.searchTag);
    List<File> attachments = new ArrayList<File>();
    if (!CollectionUtils.isEmptyCollection(command.attachmentPaths)) {
      Iterator<String> iterator = command.attachmentPaths.iterator();
      while (iterator.hasNext()) {
        String path = iterator.next();
        File file = new File(path);
        if (file.exists() && file.length() > 0)
          attachments.add(file);
      }
    }

    // Logs are packed only for commands that name a log date; without one, only explicit
    // attachments are returned.
    if (command.logDate != null) {
      if (logHomeDir == null
          || StringUtil.isEmptyString(logHomeDir.getAbsolutePath()) ||
          !logHomeDir.exists()) {
        throw new SuccessResult(8005, "logHomeDir error while packing attachments");
      }

      // A folder that already exists for this uploadId is reused as it is, so a repeated call does
      // not gather or move logs again.
      File uploadFolder = getUploadLogDir(command, logHomeDir);

      if (!uploadFolder.exists()) {
        Logger.info("LOGSDK_LogFileManager", "peekLogFilesByCommand +++, commandId: " + command.commandId + ", searchTag: " + command.searchTag);
        Date startDate = getTimeBound(command, true);
        Date endDate = getTimeBound(command, false);
        // Files are first chosen by date range and name filters, then trimmed to the command's
        // size limit; the list may hold null slots for trimmed files.
        List<File> logFiles = filterLogFilesByTotalSize(command,
            logHomeDir.listFiles(new QlogDateRangeFilter(command, startDate, endDate)));
        Logger.info("LOGSDK_LogFileManager", "peekLogFilesByCommand ---, log file count: " + logFiles.size());
        if (!CollectionUtils.isEmptyCollection(logFiles)) {
          Logger.debug("LOGSDK_LogFileManager", "create uploadDir and move " + logFiles.size() + " logs into it");

          if (!uploadFolder.exists()) {
            uploadFolder.mkdirs();
            Logger
                .debug("LOGSDK_FileUtil", "createDir, " + uploadFolder.getAbsolutePath());
          }

          // On external storage the logs are moved out of the home dir; on internal storage they
          // are copied, so the originals stay.
          if (!LogSettings.getDefaultLogger().isInternalStorage()) {
            FileUtils.moveListToDir(uploadFolder, logFiles);
          } else {
            FileUtils.copyFilesToDir(uploadFolder, logFiles);
          }

          if (!uploadFolder.exists()) {
            throw new SuccessResult(8007, "uploadDir not exist");
          }
          // When nothing valid landed in the folder, a device properties file is written so the
          // upload still carries device and command info.
          File[] files = uploadFolder.listFiles(new ValidLogFileFilter());
          if (files == null || files.length == 0) {
            File extraFile = LogWriterManager.getLogFile(uploadFolder.getAbsolutePath() + File.separator + buildFileNamePrefix("useraction_#DEVICEPROPERTIES", "1.3"),
                buildExtraInfo(command));
            if (extraFile == null) {
              throw new SuccessResult(8008, "create prop file failed");
            }
          }
        }
      }
      // Lists from the home dir rather than adding uploadFolder directly, so any upload folder the
      // filter accepts for this command is picked up.
      File[] files = logHomeDir.listFiles(new UploadFolderFilter(command));
      CollectionUtils.addAllNonNull(files, attachments);
    }
    if (CollectionUtils.isEmptyCollection(attachments)) {
      throw new SuccessResult(8006, "no attachment");
    }
    Logger.info("LOGSDK_LogFileManager", "getAttachmentsByCommand ---, attachments count: " + attachments.size());
    return attachments;
  }

  /**
   * Deletes old logs, widening the age window until the home dir would fit under getMaxUploadSize.
   * Each pass lists the files ExpiredFileFilter accepts for aliveDay 5, 4, 3 and then 2, and the
   * list from the latest non-empty pass replaces the one before. With a total of 120 and a
   * capacity of 100: a pass that finds 10 leaves 110, so the loop goes on; a next pass that finds
   * 30 leaves 90, so it stops and those 30 are deleted.
   */
  public static void removeLogsOutOfDate() {
    Logger.info("LOGSDK_LogFileManager", "removeLogsOutOfDate +++");
    try {
      File logHomeDir = getLogHomeDir();
      if (logHomeDir != null && logHomeDir.exists()) {
        long totalSize = FileUtils.getFileSize(logHomeDir);
        long capacity = LogSettings.getDefaultLogger().getMaxUploadSize();
        Logger.debug("LOGSDK_LogFileManager", "peekLogsExpired, totalSize: " + totalSize + ", logDirCapacity: " + capacity);
        int aliveDay = 5;
        List<File> expiredLogFiles = null;
        long expiredLogSize = 0L;
        while (aliveDay > 1) {
          Logger.debug("LOGSDK_LogFileManager", "peekLogsExpired, aliveDay: " + aliveDay);
          File[] expiredLogs = logHomeDir.listFiles(new ExpiredFileFilter(aliveDay));
          aliveDay--;
          if (expiredLogs != null && expiredLogs.length != 0) {
            expiredLogFiles = new ArrayList<File>();
            expiredLogSize = 0L;
            for (int i = 0; i < expiredLogs.length; i++) {
              File file = expiredLogs[i];
              expiredLogFiles.add(file);
              expiredLogSize += file.length();
            }
            long sizeAfterPurge = totalSize - expiredLogSize;
            Logger.debug("LOGSDK_LogFileManager", "peekLogsExpired, size after purge: " + sizeAfterPurge);
            // Still over capacity after purging this set, so the next, smaller aliveDay is tried.
            if (sizeAfterPurge >= capacity) continue;
            Logger.info("LOGSDK_LogFileManager", "peekLogsExpired, enough logs peeked, return");
            break;
          }
          Logger.debug("LOGSDK_LogFileManager", "peekLogsExpired, no log found");
          // Nothing was found at this age; the window keeps widening only if the dir is over
          // capacity.
          if (totalSize >= capacity) continue;
          Logger.debug("LOGSDK_LogFileManager", "peekLogsExpired, totalSize < capacity, return");
          break;
        }
        Logger.info("LOGSDK_LogFileManager", "peekLogsExpired, expiredLogSize: " + expiredLogSize);
        // True only when the loop ran out at aliveDay 2 and even the widest set leaves the dir
        // over capacity; only a warning is logged.
        if (totalSize - expiredLogSize > capacity) {
          Logger.warn("LOGSDK_LogFileManager", "peekLogsExpired, still too many logs, please delete manually!");
        }
        // Even when the dir is under capacity, files found on the first pass are deleted, because
        // the loop breaks with that list kept.
        if (expiredLogFiles != null && expiredLogFiles.size() != 0) {
          for (int i = 0; i < expiredLogFiles.size(); i++) {
            File file = expiredLogFiles.get(i);
            FileUtils.deleteRecursive(file);
            Logger.debug("LOGSDK_LogFileManager", "removeLogsOutOfDate, file " + i + ": " + file.getName());
          }
        }
      } else {
        Logger.warn("LOGSDK_LogFileManager", "removeLogsOutOfDate, no logHome dir!");
        return;
      }
    } catch (Throwable t) {
      Logger.error("LOGSDK_LogFileManager", "removeLogsOutOfDate", t);
    }
    Logger.info("LOGSDK_LogFileManager", "removeLogsOutOfDate ---");
  }

  /**
   * An empty identifier list matches every log; otherwise segment 3 of the name must equal one of
   * the identifiers exactly. A null name or command gives false.
   */
  static boolean isLogMatchIdentifier(String logName, LogCommand command) {
    boolean matched = false;
    if (logName != null && command != null) {
      if (command.identifiers == null || command.identifiers.size() <= 0) {
        return true;
      }
      String identifier = getLogNameSegment3(logName);
      Iterator iterator = command.identifiers.iterator();
      while (iterator.hasNext()) {
        if (TextUtils.equals(identifier, (String) iterator.next())) {
          matched = true;
          break;
        }
      }
    }
    return matched;
  }

  /**
   * Compares the part of segment 0 after '@' with each comma-separated process name, ignoring
   * case. Requested names get '_' turned into '-' to match the tag built by initProcessTag, so
   * "main" matches a log tagged "pkg@Main". An empty processNames matches all logs.
   */
  static boolean isLogMatchProcess(String logName, LogCommand command) {
    boolean matched = false;
    if (logName != null && command != null) {
      if (TextUtils.isEmpty(command.processNames)) {
        return true;
      }
      String[] processNames = command.processNames.split(",");
      // Reached for a string of only commas, such as ",", whose split yields no elements.
      if (processNames.length <= 0) {
        return false;
      }
      String[] segments = splitLogName(logName);
      String logProcess;
      if (CollectionUtils.isInvalidIndex(segments, 0)) {
        logProcess = "";
      } else {
        logProcess = segments[0];
        // the process tag is "<package>@<process>"
        String[] tagParts = logProcess.split("@");
        // A segment 0 without '@' is compared whole.
        if (tagParts.length > 1 && tagParts[1] != null) {
          logProcess = tagParts[1];
        }
      }
      for (String processName : processNames) {
        if (processName != null && logProcess != null && processName.replace("_", "-").equalsIgnoreCase(logProcess)) {
          return true;
        }
      }
      return matched;
    }
    return matched;
  }

  /**
   * Accepts a name that contains the name of any level whose bit is set in logLevelMask. Bit (key
   * - 1) maps to level key, so mask 5 (binary 101) selects keys 1 and 3. The match is a plain
   * substring test on the whole file name.
   */
  static boolean isLogMatchType(String logName, LogCommand command) {
    if (logName != null && command != null) {
      int typeMask = command.logLevelMask;
      for (Object item : LogWriterManager.levelNames.entrySet()) {
        Map.Entry entry = (Map.Entry) item;
        // bit (key - 1) of the mask selects this log type
        if (((1 << (((Integer) entry.getKey()).intValue() - 1)) & typeMask) > 0) {
          String typeName = (String) entry.getValue();
          if (!TextUtils.isEmpty(typeName) && logName.contains(typeName)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Reads the level from segment 2 of the name through LogWriterManager.parseLevel; returns -1
   * when the file is null or missing.
   */
  static int getLogTypeIndex(File file) {
    if (file != null && file.exists()) {
      return LogWriterManager.parseLevel(getLogNameSegment2(file.getName()));
    }
    return -1;
  }

  /**
   * Returns segment 5 parsed as a long, or 0 when the file is null, missing or has no segment 5. A
   * non-numeric segment throws NumberFormatException to the caller.
   */
  static long getLogTime(File file) {
    long logTime = 0L;
    if (file != null && file.exists()) {
      String time = getLogNameTimestamp(file.getName());
      if (TextUtils.isEmpty(time)) {
        return 0L;
      }
      logTime = Long.parseLong(time);
    }
    return logTime;
  }

  /**
   * Lazily creates and caches the home dir, and recreates it if it was deleted. The result is null
   * if no context is set; if creation throws, the error is logged and the old cached value is
   * returned.
   */
  public static synchronized File getLogHomeDir() {
    if (logHomeDirCache == null || !logHomeDirCache.exists()) {
      try {
        logHomeDirCache = createLogHomeDir();
      } catch (Exception e) {
        Logger.error("LOGSDK_LogFileManager", "getLogHomeDir, createLogHomeDir error: ", e);
      }
    }
    return logHomeDirCache;
  }

  /**
   * One folder per uploadId under the log dir, named "UploadFiles_" plus the id; the path is built
   * whether or not the folder exists.
   */
  public static File getUploadLogDir(LogCommand command, File logDir) {
    String path = logDir.getAbsolutePath() + File.separator + "UploadFiles_" + command.uploadId;
    Logger.debug("LOGSDK_LogFileManager", "getUploadLogDir, " + path);
    return new File(path);
  }


  /**
   * Builds the text of the device properties file: process info, a marker line, SDK and command
   * details, the command's extra items, configuration properties, then system info, all appended
   * at the end by PropertiesAppender. If any step throws, the error is logged and the builder is
   * returned as it stands, which is empty unless the failure came during that final append.
   */
  private static String buildExtraInfo(LogCommand command) {
    StringBuilder builder = new StringBuilder(2500);
    try {
      List<String> lines = new ArrayList<String>();

      List<String> processInfo = ProcessUtil.getProcessInfo(LogContext.getContext());
      lines.addAll(processInfo);

      lines.add("==================================================ExtraInfo==================================================");
      lines.add("sdk_release_version=1.1.37");
      lines.add("log_writer_type=" + LogWriterManager.getWriterType());
      lines.add("command_source=" + EventTypeNames.getEventTypeName(command.source));
      lines.add("command_searchTag=" + command.searchTag);
      lines.add("business_whitelist=" + LogSettings.getTagFilterWhiteList());

      CollectionUtils.forEachEntry(command.extraInfoItems, new EncodedMapEntryListCollector(lines));

      Map<String, String> propertyMap = LogConfig.INSTANCE.printProperties(command.withProperties);
      // After the first call the flag stays true, so later calls for the same command pass true to
      // printProperties.
      command.withProperties = true;
      CollectionUtils.forEachEntry(propertyMap, new MapEntryListCollector(lines));

      List<String> systemInfo = SystemInfoUtil.getSystemInfo(LogContext.getContext());
      lines.addAll(systemInfo);

      CollectionUtils.forEachItem(lines, new PropertiesAppender(builder));
    } catch (Exception e) {
      Logger.error("LOGSDK_LogFileManager", e);
    }
    return builder.toString();
  }

  /**
   * The full name is the prefix plus "_", the current time from DateUtils.formatDateTimeMillis,
   * and ".qlog".
   */
  public static String buildLogFileName(String eventType, String identifier) {
    String dateTimeMillis = DateUtils.formatDateTimeMillis(Long.valueOf(System.currentTimeMillis()));
    return buildFileNamePrefix(eventType, identifier).append("_")
        .append(dateTimeMillis)
        .append(".qlog")
        .toString();
  }

  /**
   * The start bound is logDate minus hoursBefore and the end bound is logDate plus hoursAfter,
   * both in whole minutes. hoursBefore 1.5 gives -90 minutes, and the cast truncates, so 0.01
   * hours gives 0.
   */
  private static Date getTimeBound(LogCommand command, boolean isStart) {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(command.logDate);
    calendar.add(Calendar.MINUTE, isStart ? -(int) (command.hoursBefore * 60.0F) : (int) (command.hoursAfter * 60.0F));
    return calendar.getTime();
  }

  /**
   * Keeps files in FileOrderComparator order until their summed sizes reach sizeLimitKb, then
   * nulls out the rest. Sizes are summed in whole kilobytes, so a file under 1024 bytes adds 0.
   * With a limit of 100 and sizes 40, 50 and 30 KB, the sums run 40, 90, 120; the file that
   * reaches the limit is dropped too, leaving two files.
   */
  private static List filterLogFilesByTotalSize(LogCommand command, File[] files) {
    List<File> fileList;
    if (files == null || files.length == 0) {
      return new ArrayList<File>();
    }
    // Arrays.asList gives a fixed-size view over the array, so trimmed entries are set to null
    // rather than removed, and the caller gets those null slots.
    fileList = Arrays.asList(files);

    // A missing command or a non-positive limit means there is no size cap.
    if (command == null || command.sizeLimitKb <= 0

        || CollectionUtils.isEmptyCollection(fileList)) {
      return fileList;
    }
    Logger.debug("LOGSDK_LogFileManager", "filterLogFileByTotalSizeRestraint, count: " + fileList.size());

    TimingUtil.start();

    Collections.sort(fileList, new FileOrderComparator());
    TimingUtil.stop();
    int size = fileList.size();
    long sumSizeInKb = 0L;

    boolean sizeRestraintTriggered = false;
    for (int i = 0; i < size; i++) {
      File file = fileList.get(i);
      if (file != null) {

        if (sizeRestraintTriggered) {
          fileList.set(i, null);
          continue;
        }
        sumSizeInKb += file.length() / 1024L;
        if (sumSizeInKb >= command.sizeLimitKb) {

          sizeRestraintTriggered = true;

          fileList.set(i, null);
        }
      }
    }
    TimingUtil.stop();

    return fileList;
  }

  /**
   * Acts only when FileUtils.isChildOf(dest, src) holds and src is a directory, as with upload
   * folders. On external storage, where getAttachments moved the logs out, unuploaded qlogs are
   * moved back to dest first. On internal storage the originals were only copied, so src is simply
   * deleted.
   */
  public static void moveLogFiles(File dest, File src) {
    if (dest == null || !dest.exists()) {
      Logger.warn("LOGSDK_LogFileManager", "moveLogFiles, invalid destDir ");
      return;
    }
    if (src == null || !src.exists()) {
      Logger.warn("LOGSDK_LogFileManager", "moveLogFiles, invalid fromDir");
      return;
    }
    if (FileUtils.isChildOf(dest, src) &&
        src.isDirectory()) {

      if (!LogSettings.getDefaultLogger().isInternalStorage()) {
        src.listFiles(new PreMoveLogFilter());
        FileUtils.moveFilesToDir(dest, src.listFiles(new UnuploadedQlogFilter()));
      }

      // Deleted in both storage modes, once any wanted files have been moved out.
      FileUtils.deleteRecursive(src);
    }
  }

  public static boolean isDevicePropertiesFile(String fileName) {
    return (!TextUtils.isEmpty(fileName) && fileName.contains("#DEVICEPROPERTIES"));
  }


  /**
   * Zips the command's attachments into a file in the home dir named by the current date-time
   * followed by "log.dat.zip". The attachment list is computed once and stored on the command, so
   * a retry reuses it. At least one attachment must still exist. Every failure is thrown as
   * SuccessResult code 8003, or 8004 when packing hit an IOException.
   */
  public static File zipFilesForUpload(File logHomeDir, LogCommand command) throws SuccessResult {
    Logger.info("LOGSDK_LogFileManager", "zipFilesForUpload +++, commandId: " + command.commandId + ", searchTag: " + command.searchTag);
    if (logHomeDir == null
        || !logHomeDir.exists() || StringUtil.isEmptyString(logHomeDir.getAbsolutePath())) {

      throw new SuccessResult(8003, "logHomeDir dir is null");
    }
    if (command.attachmentFiles == null) {
      try {
        command.attachmentFiles = getAttachments(logHomeDir, command);
      } catch (IOException e) {
        throw new SuccessResult(8004, "pack attachments failed: " + e.getMessage());
      }
    }
    List<File> attachments = command.attachmentFiles;

    if (CollectionUtils.isEmptyCollection(attachments)) {
      throw new SuccessResult(8003, "no attachments");
    }
    boolean attachmentsNotExist = true;
    Iterator<File> iterator = attachments.iterator();
    while (iterator.hasNext()) {
      File attachment = iterator.next();
      if (attachment != null && attachment.exists()) {
        attachmentsNotExist = false;
        break;
      }
    }
    if (attachmentsNotExist) {
      throw new SuccessResult(8003, "no attachments exist indeed");
    }
    String zipFilePath = logHomeDir.getAbsolutePath() + File.separatorChar + DateUtils.formatDateTime(new Date()) + "log.dat.zip";

    // Sized to the list so toArray fills this array instead of allocating a new one.
    File[] filesNeedZip = new File[attachments.size()];
    try {
      ZipUtil.zipFiles(attachments.toArray(filesNeedZip), zipFilePath);
    } catch (Exception e) {
      throw new SuccessResult(8003, "compress zip file failed: " + e.getMessage());
    }

    File zipFile = new File(zipFilePath);
    // Checks the result on disk, since an empty zip also counts as a failure.
    if (!zipFile.exists() || zipFile.length() <= 0L) {
      throw new SuccessResult(8003, "zip file is empty");
    }
    Logger.info("LOGSDK_LogFileManager", "zipFilesForUpload ---");
    return zipFile;
  }

  /**
   * Joins processTag, the sanitized app version, the tag and the identifier with '_', giving
   * segments 0 to 3 of a log name. It is returned as a builder so callers can append further
   * segments.
   */
  public static StringBuilder buildFileNamePrefix(String tag, String identifier) {
    String appVersion = getSanitizedIdentifier();
    StringBuilder builder = new StringBuilder(80);
    builder.append(processTag)
        .append("_")
        .append(appVersion)
        .append("_")
        .append(tag)
        .append("_")
        .append(identifier);
    return builder;
  }

  /**
   * Removes a log dir from an older external-storage layout, keyed by the package name. A missing
   * sdcard or dir makes this a no-op, and delete errors are only logged.
   */
  public static synchronized void deleteLegacyLogHomeDir() {
    Logger.debug("LOGSDK_LogFileManager", "deleteLegacyLogHomeDir +++");
    File externalStorageRoot = FileUtils.getExternalStorageRoot();
    if (externalStorageRoot == null) {
      Logger.warn("LOGSDK_LogFileManager", "deleteLegacyLogHomeDir, no sdcard found!");
      return;
    }
    String legacyLogHomeDirPath = externalStorageRoot.getAbsolutePath() +
        File.separator + "Tencent" + File.separator + "Pangolin" + File.separator + LogConfig.INSTANCE.getPackageName();
    Logger.debug("LOGSDK_LogFileManager", "deleteLegacyLogHomeDir, " + legacyLogHomeDirPath);
    File legacyLogHomeDir = new File(legacyLogHomeDirPath);
    if (legacyLogHomeDir.exists()) {
      try {
        FileUtils.deleteFile(legacyLogHomeDir);
      } catch (Exception e) {
        Logger.error("LOGSDK_LogFileManager", "deleteLegacyLogHomeDir", e);
      }
    } else {
      Logger.info("LOGSDK_LogFileManager", "deleteLegacyLogHomeDir, logHomeDir not exists, nothing to do");
    }
    Logger.debug("LOGSDK_LogFileManager", "deleteLegacyLogHomeDir ---");
  }

  public static boolean isQlogFile(String fileName) {
    return (!TextUtils.isEmpty(fileName) && fileName.endsWith(".qlog"));
  }

  /**
   * True only when segment 5 parses to a time strictly between the bounds, so a log stamped
   * exactly at a bound is excluded. Null inputs, a missing segment or a parse error give false.
   */
  static boolean isLogWithinTimeSpan(String logName, Date startDate, Date endDate) {
    boolean ok = false;
    if (logName == null || startDate == null || endDate == null)
      return ok;
    String time = getLogNameTimestamp(logName);
    if (TextUtils.isEmpty(time)) return false;
    try {
      Date logDate = DateUtils.parseDateTimeCompatible(time);
      if (logDate.after(startDate) &&
          logDate.before(endDate)) {
        return true;
      }
    } catch (Throwable t) {
      Logger.error("LOGSDK_LogFileManager", "isLogMatchTimeSpan", t);
    }
    return ok;
  }

  /**
   * Segment 0 is the process tag; the result is an empty string when that segment is absent.
   */
  public static String getLogNameSegment0(String logName) {
    String[] segments = splitLogName(logName);
    if (CollectionUtils.isInvalidIndex(segments, 0)) return "";
    return segments[0];
  }

  /**
   * Moves qlog files, zips and upload folders from the old files/pangolin dir into the new home
   * dir, files/pangolin/logs. Only direct children are listed, and the logs dir itself does not
   * match QlogFileFilter, so the new dir is never moved into itself. Errors are logged, not
   * thrown.
   */
  public static synchronized void handleLegacyLogDir() {
    Logger.debug("LOGSDK_LogFileManager", "handleLegacyLogDir_QB102 +++");
    Context context = LogContext.getContext();
    if (context == null) {
      return;
    }
    try {
      File homeDir = context.getFilesDir();
      File legacyLogDir = new File(homeDir, "pangolin");
      if (!legacyLogDir.exists()) {
        Logger
            .warn("LOGSDK_LogFileManager", "handleLegacyLogDir_QB102, legacyLogDir dose not exists");
        return;
      }
      File[] legacyLogFiles = legacyLogDir.listFiles(new QlogFileFilter());
      if (legacyLogFiles == null || legacyLogFiles.length == 0) {
        Logger.info("LOGSDK_LogFileManager", "handleLegacyLogDir_QB102, no legacy files, nothing to do");
        return;
      }
      File newLogDir = getLogHomeDir();
      if (newLogDir == null || !newLogDir.exists()) {
        Logger
            .warn("LOGSDK_LogFileManager", "handleLegacyLogDir_QB102, newLogDir dose not exists");
        return;
      }
      FileUtils.moveFilesToDir(newLogDir, legacyLogFiles);
    } catch (Exception e) {
      Logger.error("LOGSDK_LogFileManager", "handleLegacyLogDir_QB102, error: ", e);
    }
    Logger.debug("LOGSDK_LogFileManager", "handleLegacyLogDir_QB102 ---");
  }

  /**
   * Runs moveLogFiles for each attachment, which returns stored logs from upload folders to dstDir
   * and deletes those folders.
   */
  public static void moveAttachmentsToDir(File dstDir, LogCommand command) {
    if (dstDir == null ||
        !dstDir.exists())
      return;
    if (command.attachmentFiles == null)
      return;
    for (File attachment : command.attachmentFiles) {
      moveLogFiles(dstDir, attachment);
    }
  }

  public static String getProcessTag() {
    return processTag;
  }

  public static String getLogNameSegment1(String logName) {
    String[] segments = splitLogName(logName);
    if (CollectionUtils.isInvalidIndex(segments, 1))
      return "";
    return segments[1];
  }

  /**
   * Deletes only the attachments that FileUtils.isChildOf places under logDir; explicit
   * attachments elsewhere are left alone.
   */
  public static void deleteMovedAttachments(File logDir, LogCommand command) {
    if (logDir == null ||
        !logDir.exists())
      return;
    if (command.attachmentFiles == null) {
      return;
    }
    for (File attachment : command.attachmentFiles) {
      if (!FileUtils.isChildOf(logDir, attachment))
        continue;
      FileUtils.deleteRecursive(attachment);
    }
  }

  /**
   * Renames a qlog, but not the device properties file, so that the last characters of its
   * timestamp reflect the current time. A 14-character timestamp keeps its first 10 characters;
   * the remaining 4 plus ".qlog" are swapped in the path for the current time's characters from
   * index 10 on plus ".qlog". Returns true only when renameTo succeeds; other timestamp lengths
   * are logged and skipped.
   */
  static boolean renameQlogFileIfNeeded(File srcFile) {
    if (srcFile == null) {
      Logger.warn("LOGSDK_LogFileManager", "renameQlogFileIfNeeded, file is null!");
      return false;
    }
    boolean needRename = false;
    boolean isRenamed = false;
    String fileName = srcFile.getName();
    String filePath = srcFile.getAbsolutePath();
    if (isQlogFile(fileName) && !isDevicePropertiesFile(fileName)) {
      needRename = true;
    }
    if (needRename) {
      try {
        String fileLogTime = getLogNameTimestamp(fileName);
        if (TextUtils.isEmpty(fileLogTime) ||
            fileLogTime.length() != 14) {
          Logger.error("LOGSDK_LogFileManager", "renameQlogFileIfNeeded, log time: " + fileLogTime + ", ignore");
        } else {
          String now = DateUtils.formatDateTimeMillis(Long.valueOf(System.currentTimeMillis()));
          String oldFileNameTail = fileLogTime.substring(10) + ".qlog";
          String newFileNameTail = now.substring(10) + ".qlog";
          // String.replace changes every occurrence of the tail in the full path, not only the one
          // at the end of the file name.
          String newFilePath = filePath.replace(oldFileNameTail, newFileNameTail);
          File newFile = new File(newFilePath);
          isRenamed = srcFile.renameTo(newFile);
          Logger.debug("LOGSDK_LogFileManager", "renameQlogFileIfNeeded, \nrenamed: " + isRenamed + "\noldFileNameTail: " + oldFileNameTail + "\nnewFileNameTail: " + newFileNameTail);
        }
      } catch (Throwable t) {
        Logger.error("LOGSDK_LogFileManager", "renameQlogFileIfNeeded", t);
      }
    }
    return isRenamed;
  }

  /**
   * Replaces '_' with '-' so the version stays a single segment when names are split on '_'.
   */
  public static String getSanitizedIdentifier() {
    String appVersion = LogConfig.INSTANCE.getAppVersion();
    if (appVersion.contains("_")) {
      appVersion = appVersion.replace("_", "-");
    }
    return appVersion;
  }

  public static String getLogNameSegment3(String logName) {
    String[] segments = splitLogName(logName);
    if (CollectionUtils.isInvalidIndex(segments, 3))
      return "";
    return segments[3];
  }

  public static String getLogNameSegment2(String logName) {
    String[] segments = splitLogName(logName);
    if (CollectionUtils.isInvalidIndex(segments, 2))
      return "";
    return segments[2];
  }

  /**
   * Ensures that files/pangolin/logs exists under the app's internal files dir; returns null when
   * no context is set.
   */
  private static synchronized File createLogHomeDir() {
    Context context = LogContext.getContext();
    if (context == null) {
      Logger.warn("LOGSDK_LogFileManager", "createLogHomeDir, context is null!");
      return null;
    }
    File homeDir = context.getFilesDir();
    File pangolinDir = FileUtils.ensureSubDir(homeDir, "pangolin");

    File logHomeDir = FileUtils.ensureSubDir(pangolinDir, "logs");

    Logger.debug("LOGSDK_LogFileManager", "createLogHomeDir, " + ((logHomeDir == null) ? "null path" : logHomeDir.getAbsolutePath()));
    return logHomeDir;
  }

  /**
   * Removes every ".qlog" occurrence, then splits on '_'; the positions follow the order set by
   * buildFileNamePrefix.
   */
  static String[] splitLogName(String logName) {
    logName = logName.replace(".qlog", "");
    return logName.split("_");
  }

  /**
   * Segment 5 is read as the timestamp; the result is an empty string when the name has fewer than
   * six segments.
   */
  static String getLogNameTimestamp(String logName) {
    String[] segments = splitLogName(logName);
    if (CollectionUtils.isInvalidIndex(segments, 5))
      return "";
    return segments[5];
  }
}
