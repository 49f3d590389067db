/*
 * Lazily opens the "LogSDKSettings" SharedPreferences once a Context is available and serves typed
 * reads and writes through one shared editor. Before a Context exists, reads return the caller's
 * default and writes are silently dropped.
 */
package com.tencent.mtt.log.internal.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mtt.log.api.LogApi;
import com.tencent.mtt.log.internal.LogContext;
import com.tencent.mtt.log.internal.logging.Logger;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

enum SharedPreferencesStore implements LogApi.SettingsStore {
    INSTANCE;
    
    /**
     * Static because the enum has a single instance. It guards only the one-time creation of prefs
     * and editor.
     */
    private static final Object lock = new Object();
    /**
     * While false, each setter commits immediately. If it were true, puts would accumulate in the
     * shared editor until some later commit.
     */
    private boolean deferCommit = false;
    private volatile SharedPreferences.Editor editor;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private volatile SharedPreferences prefs;

    /**
     * Uses double-checked locking: the lock-free check covers the common case, and the re-check
     * inside the lock stops two threads from both creating prefs.
     */
    private boolean ensureInitialized() {
        if (!this.initialized.get()) {
            synchronized (lock) {
                if (!this.initialized.get()) {
                    Context context = LogContext.getContext();
                    // Without a Context, initialized stays false and every later call retries the
                    // setup.
                    if (context != null) {
                        // Mode 4 is Context.MODE_MULTI_PROCESS.
                        this.prefs = context.getSharedPreferences("LogSDKSettings", 4);
                        this.editor = this.prefs.edit();
                        // Set only after prefs and editor are assigned, so a thread that sees true
                        // also sees both fields.
                        this.initialized.set(true);
                        Logger.logDebug("LOGSDK_SdkPreference", "lazyInit");
                    }
                }
            }
        }
        return this.initialized.get();
    }

    @Override
    public final boolean getSettingBoolean(String str, boolean z) {
        if (!ensureInitialized()) {
            return z;
        }
        return this.prefs.getBoolean(str, z);
    }

    public final int getSettingInt(String str, int i) {
        if (!ensureInitialized()) {
            return i;
        }
        return this.prefs.getInt(str, i);
    }

    public final long getSettingLong(String str, long j) {
        if (!ensureInitialized()) {
            return j;
        }
        return this.prefs.getLong(str, j);
    }

    @Override
    public final String getSettingString(String str, String str2) {
        if (!ensureInitialized()) {
            return str2;
        }
        return this.prefs.getString(str, str2);
    }

    @Override
    public final Set getSettingStringSet(String str, Set set) {
        if (!ensureInitialized()) {
            return set;
        }
        return this.prefs.getStringSet(str, set);
    }

    @Override
    public final void setSettingBoolean(String str, boolean z) {
        if (ensureInitialized()) {
            try {
                this.editor.putBoolean(str, z);
                if (!this.deferCommit) {
                    // commit() writes synchronously, so each setter blocks the caller on disk I/O.
                    // It also flushes anything else pending in the shared editor.
                    this.editor.commit();
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, so callers never learn that a write was
                // lost.
                e.printStackTrace();
            }
        }
    }

    public final void setSettingInt(String str, int i) {
        if (ensureInitialized()) {
            try {
                this.editor.putInt(str, i);
                if (!this.deferCommit) {
                    this.editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setSettingLong(String str, long j) {
        if (ensureInitialized()) {
            try {
                this.editor.putLong(str, j);
                if (!this.deferCommit) {
                    this.editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void setSettingString(String str, String str2) {
        if (ensureInitialized()) {
            try {
                this.editor.putString(str, str2);
                if (!this.deferCommit) {
                    this.editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void setSettingStringSet(String str, Set set) {
        if (ensureInitialized()) {
            try {
                this.editor.putStringSet(str, set);
                if (!this.deferCommit) {
                    this.editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
