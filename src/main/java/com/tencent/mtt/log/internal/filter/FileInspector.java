/*
 * Walks the file and directory trees named by a log command and writes an indented tree listing
 * into the log under the "#FILEINSPECTOR" tag, so an upload can later select just those lines.
 * inspect checks the command first. If the SDK is fully initialised, it hands the work to the task
 * executor right away. Otherwise it posts a single delayed retry on the main looper. The
 * background InspectTask calls inspectFiles, which recurses through inspectTree and inspectEntry.
 * Every line they produce goes through logLine.
 */
package com.tencent.mtt.log.internal.filter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.command.LogCommand;
import com.tencent.mtt.log.internal.task.TaskExecutor;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public enum FileInspector {
    INSTANCE;
    
    /**
     * Bound to the main looper in the enum constructor, so inspect can post delayed retries from
     * any calling thread.
     */
    private final Handler handler;

    private FileInspector() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each non-empty path is walked as its own root at depth 0 with limit i. An exception in one
     * root is logged and does not stop the remaining roots.
     */
    static void inspectFiles(List list, int i) {
        for (int i2 = 0; i2 < list.size(); i2++) {
            String str = (String) list.get(i2);
            if (!TextUtils.isEmpty(str)) {
                try {
                    inspectTree(new File(str), 0, i, false);
                } catch (Exception e) {
                    logLine("### inspectFilesInternal, error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * i is the current depth, i2 the depth limit, and z marks the last child of its parent.
     * Example with limit 1: the root directory (depth 0) is listed and its children are visited at
     * depth 1. A child directory there is listed with its count, but its contents are skipped
     * because 1 >= 1. With limit 0, only the root line appears.
     */
    static void inspectTree(File file, int i, int i2, boolean z) {
        if (file == null) {
            logLine("### file is null!");
        } else if (file.exists()) {
            // The begin and end markers are written only for the root call, so nested calls add no
            // extra markers.
            if (i == 0) {
                logLine("### begin inspect file: " + file.getAbsolutePath());
            }
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null when the directory can't be read. The early return also
                // skips the "end inspect" marker for a root.
                if (listFiles == null) {
                    logLine("### no files inside dir: " + file.getAbsolutePath());
                    return;
                } else {
                    String name = file.getName();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i3 = 0; i3 < i; i3++) {
                        stringBuilder.append("|  ");
                    }
                    // Each depth level adds one "|  " prefix. A last child gets "+-" and any other
                    // child gets "|-". The line shows the entry count even when the folder's
                    // contents are skipped.
                    logLine(stringBuilder.append(z ? "+-" : "|-").append(name).append("\t[").append(listFiles.length).append(" files inside]").toString());
                    if (i >= i2) {
                        logLine("### skip inspect this folder cause depth reaches limit");
                    } else {
                        for (int i4 = 0; i4 < listFiles.length; i4++) {
                            int i5 = i + 1;
                            int length = listFiles.length;
                            boolean z2 = true;
                            // Only the final index in the listing is marked last. For a listing of
                            // 3 entries, index 2 gets "+-".
                            if (i4 != length - 1) {
                                z2 = false;
                            }
                            inspectTree(listFiles[i4], i5, i2, z2);
                        }
                    }
                }
            } else {
                inspectEntry(file, i, z);
            }
            if (i == 0) {
                logLine("### end inspect file: " + file.getAbsolutePath());
            }
        } else {
            logLine("### file not exist: " + file.getAbsolutePath());
        }
    }

    /**
     * Regular files are shown with their name and file.length() in bytes. Anything that exists but
     * is neither a directory nor a regular file gets a "not a normal file" line.
     */
    private static void inspectEntry(File file, int i, boolean z) {
        String stringBuilder;
        if (file.isFile()) {
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int i2 = 0; i2 < i; i2++) {
                stringBuilder2.append("|  ");
            }
            stringBuilder = stringBuilder2.append(z ? "+-" : "|-").append(file.getName()).append(", ").append(file.length()).toString();
        } else {
            stringBuilder = "### not a normal file: " + file.getName();
        }
        logLine(stringBuilder);
    }

    /**
     * Every line carries the "#FILEINSPECTOR" tag, which InspectTask passes as the upload filter.
     */
    private static void logLine(String str) {
        LogWriterManager.INSTANCE.log(5, "#FILEINSPECTOR", 3, "FileInspector", str);
    }

    /**
     * The walk and the upload run on the executor, not on the caller's thread.
     */
    static void submitInspection(List list, LogCommand logCommand, String str) {
        TaskExecutor.INSTANCE.execute(new InspectTask(list, logCommand, str));
    }

    public final void inspect(LogCommand logCommand) {
        ArrayList arrayList = logCommand.inspectFilePaths;
        String str = logCommand.searchTag;
        // A command with no paths or an empty searchTag is rejected with an error log, and nothing
        // is scheduled.
        if (CollectionUtils.isEmptyCollection(arrayList)) {
            Logger.logError("FileInspector", "inspect file list is empty");
        } else if (TextUtils.isEmpty(str)) {
            Logger.logError("FileInspector", "searchTag is empty");
        } else if (SdkLauncher.isFullyInited()) {
            submitInspection(arrayList, logCommand, str);
        } else {
            Logger.logWarn("FileInspector", "delay inspectFilesAndDoReport cause sdk init not finished yet");
            // Posts a retry after 15000 ms (15 s). DelayedInspectTask then re-checks init itself.
            this.handler.postDelayed(new DelayedInspectTask(this, arrayList, logCommand, str), 15000);
        }
    }
}
