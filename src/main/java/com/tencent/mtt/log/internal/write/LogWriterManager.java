/*
 * Routes log calls to cached writers and holds the business/tag whitelist that filters them. log
 * checks that the core is initialised and that startLog has run. It then drops levels below error
 * unless the business is special or the tag is whitelisted. Finally it builds a key from the
 * tagFlag bits and reuses or creates a writer for that key. Every writer is bound to the looper of
 * a single lowest-priority HandlerThread, which also runs tasks posted through postTask as message
 * 1001. writerType selects Java or xlog writers for new entries, and setWriterType evicts cached
 * writers of the other kind. Whitelist edits go to tagWhiteListMap and businessWhiteList, and
 * rebuildTagMap then publishes a fresh tag-to-business map.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.mtt.log.api.UploadConfig;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.task.TaskExecutor;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.internal.settings.LogSettings;
import com.tencent.mtt.log.util.CollectionUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public enum  LogWriterManager implements Handler.Callback {
    INSTANCE;

    private static final String TAG = "LOGSDK_LogWriterManager";

    /**
     * Maps levels 1 to 7 to the names used in writer keys; parseLevel is its inverse.
     */
    public static final ConcurrentHashMap<Integer, String> levelNames = new ConcurrentHashMap<Integer, String>();

    /**
     * Shared across all callers and keyed by the string built in getWriter; entries are only
     * created while holding lock.
     */
    private static final ConcurrentMap<String, LogWriter2> writerCache = new ConcurrentHashMap<String, LogWriter2>();
    // 0: java writer, 1: xlog writer
    private static final AtomicInteger writerType = new AtomicInteger(0);

    /**
     * True from postTask until handleMessage has finished running the posted runnable.
     */
    static final AtomicBoolean runnableBusy = new AtomicBoolean(false);

    static final AtomicBoolean xlogFlushed = new AtomicBoolean(false);
    /**
     * Toggled by startLog and stopLog; log discards every call while this is false.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);

    // 业务关键字的白名单，用于过滤掉不需要的log
    private volatile Map<String, String> businessTagMap = new HashMap<String, String>();
    /**
     * Business name to registered tags, fed by addBusinessTags; the map's own monitor guards it.
     */
    private final Map<String, Set<String>> tagWhiteListMap = new HashMap<String, Set<String>>();
    /**
     * Business names allowed once the SDK is initialised; guarded by its own monitor, which is
     * never held together with tagWhiteListMap's.
     */
    private final Set<String> businessWhiteList = new HashSet<String>();
    /**
     * Serialises key building, lookup and creation so two threads cannot both create a writer for
     * the same key.
     */
    private final Object lock = new Object();

    /**
     * Created lazily once and shared by every writer and every posted task.
     */
    private static volatile HandlerThread writerThread = null;
    private static volatile Handler writerHandler = null;

    static {
        levelNames.put(1, "verbose");
        levelNames.put(2, "debug");
        levelNames.put(3, "info");
        levelNames.put(4, "warn");
        levelNames.put(5, "error");
        levelNames.put(6, "useraction");
        levelNames.put(7, "recorder");
    }

    /**
     * 获取{@link LogWriter2}，如果为空，会创建
     * @param tagFlag 从log的tag和msg能获取到的标记flag
     * @param business 从log的tag中获取到的关键字
     * @param level log level
     * @param tag 原始log tag
     * @return {@link LogWriter2} if found or null
     */
    private LogWriter2 getWriter(int tagFlag, String business, int level, String tag) {
        // Fetched before taking lock; this starts the writer thread if needed and may yield null,
        // in which case XlogWriter.create returns null.
        final Looper looper = getWriterLooper();
        // 使用日志等级和关键字作为映射的标记，这样可以决定是按照关键字分类还是混合在一起
        synchronized (lock) {
            // Levels outside 1 to 7 fall back to "verbose".
            String levelName = levelNames.get(level);
            if (levelName == null) {
                levelName = "verbose";
            }

            String key;
            // Bit 1 adds the level name, bit 2 adds "_" plus the tag, bit 4 adds "_" plus the
            // business. For example, tagFlag 5 with level 5 and business "pay" gives "error_pay",
            // while tagFlag 2 with tag "Net" gives "_Net". A zero flag, or a flag that appends
            // nothing, puts everything under "verbose_#ALLTOGETHER".
            if (tagFlag != 0) {
                StringBuilder sb = new StringBuilder(48);
                if ((tagFlag & 1) > 0) {
                    sb.append(levelName);
                }
                if ((tagFlag & 2) > 0 && !TextUtils.isEmpty(tag)) {
                    sb.append("_").append(tag);
                }
                if ((tagFlag & 4) > 0 && !TextUtils.isEmpty(business)) {
                    sb.append("_").append(business);
                }

                key = sb.toString();
                if (key.isEmpty()) {
                    key = "verbose_#ALLTOGETHER";
                }
            } else {
                key = "verbose_#ALLTOGETHER";
            }

            // A null from create is not cached, so the next call for this key tries again.
            LogWriter2 writer = writerCache.get(key);
            if (writer == null) {
                final LogConfig config = new LogConfig(key, tagFlag, level, tag);
                // The type is read at creation time only; setWriterType removes cached writers of
                // the other kind so they get rebuilt here.
                writer = writerType.get() == 1 ? XlogWriter.create(looper, config) : LogWriter.create(looper, config);
                if (writer != null) {
                    writerCache.put(key, writer);
                }
            }
            return writer;
        }
    }

    /**
     * Sets the type, then removes every cached writer whose class does not match it, so the next
     * getWriter for those keys creates one of the new kind.
     */
    public static void setWriterType(final int type) {
        Logger.d(TAG, "selectWriterType, " + type);
        writerType.set(type);
        // Any type other than 1 maps to the Java writer class.
        Class<? extends LogWriter2> clazz = type == 1 ? XlogWriter.class : LogWriter.class;
        Iterator<Map.Entry<String, LogWriter2>> iterator = writerCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LogWriter2> entry = iterator.next();
            LogWriter2 writer = entry.getValue();
            if (writer == null || !clazz.isInstance(writer)) {
                iterator.remove();
            }
        }
    }

    /**
     * Inverse of levelNames; returns -1 for an empty or unrecognised name.
     */
    public static int parseLevel(String levelName) {
        if (TextUtils.isEmpty(levelName)) {
            return -1;
        }
        int level = -1;

        switch (levelName) {
            case "verbose":
                level = 1;
                break;
            case "debug":
                level = 2;
                break;
            case "info":
                level = 3;
                break;
            case "warn":
                level = 4;
                break;
            case "error":
                level = 5;
                break;
            case "useraction":
                level = 6;
                break;
            case "recorder":
                level = 7;
                break;
        }
        return level;
    }

    public static File getLogFile(String levelName, String extra) {
        return LogFileHandler.createCustomLogFile(levelName, extra);
    }

    /**
     * Builds a record stamped with the current time and the calling thread's id and returns its
     * printable text without writing it anywhere.
     */
    public static String formatLog(int level, String tag, String msg) {
        final LogData data = new LogData(msg, System.currentTimeMillis(), level, tag, Thread.currentThread().getId());
        return data.toPrintableText().toString();
    }

    public static synchronized void startLog() {
        Logger.i(TAG, "startLog");
        started.set(true);
    }

    /**
     * Marks the runnable busy, asks every cached writer to flush, then queues the runnable on the
     * writer thread. XlogWriter flush messages go to a handler on that same looper and are queued
     * first, so they are handled before the runnable runs.
     */
    public static synchronized void postTask(Runnable runnable) {
        setRunnableBusy(true);

        CollectionUtils.forEachValue(writerCache, new FlushCallback());

        final Handler handler = getWriterHandler();
        if (handler != null) {
            final Message message = handler.obtainMessage(1001, runnable);
            message.sendToTarget();
        }
    }

    public static void setRunnableBusy(final boolean busy) {
        runnableBusy.set(busy);
    }

    /**
     * Does nothing unless started; calls stop on every cached writer but leaves them in the cache.
     */
    public static synchronized void stopLog() {
        Logger.i(TAG, "stopLog");
        if (!started.get()) {
            return;
        }
        started.set(false);
        CollectionUtils.forEachValue(writerCache, new StopCallback());
    }

    /**
     * True for names starting with "#" other than "#ALLTOGETHER"; such businesses bypass the
     * whitelist in log. tag must be non-null because startsWith is called on it.
     */
    public static boolean isSpecialTag(String tag) {
        return !TextUtils.equals("#ALLTOGETHER", tag) && tag.startsWith("#");
    }

    public static int getWriterType() {
        return writerType.get();
    }

    static boolean getRunnableBusy() {
        return runnableBusy.get();
    }

    static boolean getXlogFlushed() {
        return xlogFlushed.get();
    }

    /**
     * Does nothing unless the default settings enable the xlog engine; otherwise it picks the
     * writer type from the loadSo result code.
     */
    public static void initXlogIfNeeded() {
        final UploadConfig settings = LogSettings.getDefaultLogger();
        if (!settings.isXlogEngineActive()) {
            Logger.d(TAG, "initXlogIfNeeded, not configured, return");
            return;
        }

        final XlogSoLoader soLoader = XlogSoLoader.INSTANCE;
        // A null directory makes loadSo use System.loadLibrary.
        final int ret = soLoader.loadSo(null);
        Logger.i(TAG, "initXlog, ret: " + ret);

        // ret:0, success; ret:1, so load failed; ret:2, tryInit failed;
        // ret:3, already initialized; ret:101, logHomeDir is null or not exist; ret: 102, cacheDir is empty
        if (ret != 0) {
            // Code 3 means an earlier load succeeded, so only the type is restored and the cached
            // logs are not replayed here.
            if (ret == 3) {
                if (1 != getWriterType()) {
                    setWriterType(1);
                }
            } else {
                Logger.e(TAG, "initXlog, xlog init failed, use java writer instead");
                setWriterType(0);
            }
            return;
        }

        // Only a fresh load reaches this point, and the cached mmap files of this process are then
        // replayed once.
        setWriterType(1);
        soLoader.triggerFlushCachedLogs();
    }

    /*
     * internal implementations
     */

    private static synchronized HandlerThread getWriterThread() {
        // Created once under the class lock; the process priority and the Java thread priority are
        // both set to their lowest.
        if (writerThread == null) {
            writerThread = new HandlerThread("LogWriter-Handler-Thread", Process.THREAD_PRIORITY_LOWEST);
            writerThread.setPriority(Thread.MIN_PRIORITY);
            writerThread.start();
        }
        return writerThread;
    }

    private static synchronized Handler getWriterHandler() {
        // HandlerThread.getLooper waits until the thread has a looper and returns null if the
        // thread is not alive, so the handler may still be null after this.
        if (writerHandler == null) {
            final HandlerThread thread = getWriterThread();
            final Looper looper = thread.getLooper();
            if (looper != null) {
                writerHandler = new Handler(looper, INSTANCE);
            }
        }
        return writerHandler;
    }

    /**
     * Only message 1001 is acted on. Any throwable from the runnable is logged so the writer
     * thread survives, and the busy flag is cleared whatever the outcome.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Logger.d(TAG, "handleMessage, what: " + msg.what);
        if (msg.what == 1001) {
            try {
                if (msg.obj instanceof Runnable) {
                    ((Runnable)msg.obj).run();
                }
            } catch (Throwable e) {
                Logger.exception(TAG, "handleMessage", e);
            } finally {
                setRunnableBusy(false);
            }
        }
        return false;
    }

    /**
     * Copies the business whitelist first, so the two monitors are never held together. It then
     * inverts tagWhiteListMap into a tag-to-business map, keeping every business before SDK init
     * and only whitelisted ones after it.
     */
    private void rebuildTagMap() {
        // 复制一份白名单
        final Set<String> whiteList = new HashSet<String>();

        synchronized (businessWhiteList) {
            whiteList.addAll(businessWhiteList);
        }

        final Map<String, String> newMap = new HashMap<String, String>();
        synchronized (tagWhiteListMap) {
            final Set<String> keySet = tagWhiteListMap.keySet();
            if (keySet != null && keySet.size() > 0) {
                for (String business : keySet) {
                    final Set<String> tags = tagWhiteListMap.get(business);
                    if (!LogSettings.isSdkInitialized() || whiteList.contains(business)) {
                        CollectionUtils.putForKeys(newMap, tags, business);
                    }
                }
            }
        }

        // The map is replaced by reference, never mutated, so readers see either the old map or
        // the new one.
        businessTagMap = newMap;
    }

    /**
     * Returns null if creating or starting the writer thread throws.
     */
    private static Looper getWriterLooper() {
        Looper looper;

        try {
            looper = getWriterThread().getLooper();
        } catch (Exception e) {
            e.printStackTrace();
            looper = null;
        }

        return looper;
    }

    /*
     * public api
     */
    public final void log(int tagFlag, String business, int level, String tag, String msg) {
        // log needs both core init and startLog; calls that arrive before either are dropped, not
        // queued.
        if (!SdkLauncher.isCoreInited()) {
            Logger.e(TAG, "sdk coreInit not finished yet, tag: " + tag + "\tmsg: " + msg);
            return;
        }
        if (!started.get()) {
            Logger.e(TAG, "log not started");
            return;
        }

        // An empty business becomes "#ALLTOGETHER", which isSpecialTag rejects, so it still goes
        // through the tag check. For example, level 3 with tag "Net" not whitelisted after SDK
        // init is dropped, while any level 5 or above always passes.
        if (TextUtils.isEmpty(business)) {
            business = "#ALLTOGETHER";
        }
        // 5: error
        if (level < 5 && !isSpecialTag(business) && !isInBusinessWhiteList(tag)) {
            Logger.v(TAG, "invalid tag");
            return;
        }

        // 7: recorder，只影响writer的选择，写入时仍使用原始level
        final LogWriter2 writer = getWriter(tagFlag, business,
                LogSettings.getDefaultLogger().isForceRecorderLevel() ? 7 : level, tag);
        if (writer != null) {
            writer.write(level, tag, msg);
        } else {
            Logger.e(TAG, "log, writer is null");
        }
    }

    /**
     * Unlike log, record does not check started. It hands the event to the recorder that
     * RecorderFactory returns for the event's log id on the writer looper.
     */
    public final void record(EventLog eventLog) {
        if (!SdkLauncher.isCoreInited()) {
            Logger.e(TAG, "record, sdk coreInit not finished yet");
            return;
        }

        final Looper looper = getWriterLooper();
        if (looper == null) {
            Logger.e(TAG, "record, looper cant be null");
            return;
        }
        final RecorderFactory recorderFactory = RecorderFactory.INSTANCE;
        final LogListener listener = recorderFactory.getRecorder(eventLog.getLogId(), looper);
        if (listener != null) {
            listener.onWrite(eventLog);
        } else {
            Logger.e(TAG, "record, eventRecorder is null");
        }
    }

    /**
     * Ignored for an empty business or for null or empty tags; otherwise the new tags are merged
     * with any existing ones and the tag map is rebuilt.
     */
    public final void addBusinessTags(String business, String[] tags) {
        if (!TextUtils.isEmpty(business) && tags != null && tags.length > 0) {
            synchronized (tagWhiteListMap) {
                final Set<String> newTags = new HashSet<String>(Arrays.asList(tags));
                final Set<String> oldTags = tagWhiteListMap.get(business);
                if (oldTags != null && oldTags.size() > 0) {
                    newTags.addAll(oldTags);
                }
                tagWhiteListMap.put(business, newTags);
            }
            rebuildTagMap();
        }
    }

    /**
     * Replaces the whitelist contents; null or empty input clears it, and after SDK init that
     * leaves no business in the rebuilt tag map.
     */
    public final void setBusinessWhiteList(Set<String> whiteList) {
        if (whiteList != null && whiteList.size() > 0) {
            synchronized (businessWhiteList) {
                businessWhiteList.clear();
                businessWhiteList.addAll(whiteList);
            }
        } else {
            synchronized (businessWhiteList) {
                businessWhiteList.clear();
            }
        }
        rebuildTagMap();
    }

    // 直接写日志，不做启动状态和白名单检查
    final void logTest(int tagFlag, String business, int level, String tag, String msg) {
        // Used by XlogSoLoader to create writers and write marker lines; business is passed
        // unchanged, with no "#ALLTOGETHER" default.
        Logger.d(TAG, "logTest, tag: " + tag + ", business: " + business + ", logLevel: " + level + ", msg: " + msg);
        final LogWriter2 writer = getWriter(tagFlag, business, level, tag);
        if (writer != null) {
            writer.write(level, tag, msg);
        } else {
            Logger.e(TAG, "logTest, writer is null");
        }
    }

    // 通过log的tag过滤
    final boolean isInBusinessWhiteList(final String tag) {
        // Before SDK init every tag passes; after it, the tag must be a key of the current
        // tag-to-business map.
        if (LogSettings.isSdkInitialized()) {
            final Set<String> tagsSet = getBusinessTags();
            return !TextUtils.isEmpty(tag) && tagsSet != null && tagsSet.contains(tag);
        } else {
            return true;
        }
    }

    // 将某个log的tag转为对应的业务关键字
    public final String getBusinessOfTag(String tag) {
        // Returns null for an empty tag or a tag that no whitelisted business registered.
        if (TextUtils.isEmpty(tag)) {
            return null;
        } else {
            return businessTagMap.get(tag);
        }
    }

    public final void reloadBusinessWhiteList() {
        if (!LogSettings.isSdkInitialized()) {
            Logger.i(TAG, "reloadBusinessWhiteList, not using business white list, skip");
            return;
        }
        Logger.d(TAG, "reloadBusinessWhiteList");
        setBusinessWhiteList(LogSettings.getTagFilterWhiteList());
    }

    // 从远端加载业务关键字的白名单，用于过滤log
    public final void loadRemoteWhiteList() {
        // Runs on TaskExecutor rather than the caller's thread; the whitelist changes only when
        // the loader finishes.
        TaskExecutor.INSTANCE.execute(new WhiteListLoader(this));
    }

    /*
     * getter
     */

    public final Set<String> getBusinessTags() {
        // Key view of the current snapshot; a later rebuild swaps the map, so a view held by a
        // caller does not see the change.
        return businessTagMap.keySet();
    }
}
