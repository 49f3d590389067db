/*
 * Collects the callback interfaces a host application supplies to the logging library, such as a
 * task executor, a toast presenter, a settings store whose getters take default values, and a
 * controller for a startable service. The class itself holds no state or logic. Each interface is
 * a separate contract, so an implementation can be supplied for any one of them without the
 * others.
 */
package com.tencent.mtt.log.api;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogApi {

    /**
     * Listeners can register child listeners, so an implementation can pass state changes on to
     * nested listeners.
     */
    public interface HostStateListener {
        void onHostStateChange(int state);
        void addChildListener(HostStateListener l);
        void removeChildListener(HostStateListener l);
    }

    public interface Executor {
        void execute(Runnable task);
    }

    public interface ValidityCheck {
        boolean isValid();
    }

    public interface ListProvider {
        List getItems();
    }

    public interface PropertyProvider {
        Map printProperties();
    }

    public interface ToastPresenter {
        void showToast(Context context, String message, int length);
    }

    public interface ServiceController {
        void start(Context context);
        void setInUse(boolean inUse);
        boolean isInUse();
        void setParams(List params);
        void onAction(Object... actions);
        void stop();
    }

    /**
     * 获取ping网络的状态码
     */
    public interface NetworkInfo2 {
        int getPingNetworkRetCode();
    }

    public interface SettingsStore {
        Set getSettingStringSet(String key, Set defValue);
        String getSettingString(String key, String defValue);
        boolean getSettingBoolean(String key, boolean defValue);
        void setSettingStringSet(String key, Set value);
        void setSettingString(String key, String value);
        void setSettingBoolean(String key, boolean value);
    }

    public interface Marker {}
}
