/*
 * Holds the SDK's process-wide settings as an enum singleton: package name, app version, guid and
 * user id, plus replaceable delegates for properties, network state, toasts and a ListProvider.
 * The interface methods it implements forward to those delegates and return fixed fallbacks when
 * none is set. Package name and version fill themselves lazily from ProcessUtil using LogContext's
 * context, so LogContext must be set before they are first read or set to null. Host state changes
 * fan out to the registered child listeners.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mtt.log.api.LogApi.HostStateListener;
import com.tencent.mtt.log.api.LogApi.ListProvider;
import com.tencent.mtt.log.api.LogApi.Marker;
import com.tencent.mtt.log.api.LogApi.NetworkInfo2;
import com.tencent.mtt.log.api.LogApi.PropertyProvider;
import com.tencent.mtt.log.api.LogApi.ToastPresenter;
import com.tencent.mtt.log.internal.logging.Logger;
import com.tencent.mtt.log.util.ProcessUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public enum LogConfig implements PropertyProvider, HostStateListener, ToastPresenter, NetworkInfo2 {
    INSTANCE;
    /**
     * A copy-on-write list lets onHostStateChange iterate while listeners are added or removed on
     * other threads. The contains check keeps each listener in the list only once.
     */
    private final List childListeners = new CopyOnWriteArrayList();
    /**
     * This map keeps insertion order and is only ever added to by printProperties(boolean), so
     * keys the provider later drops stay in it.
     */
    private final Map properties = new LinkedHashMap();
    private volatile String guid;
    private volatile String userId;
    private volatile String packageName;
    private volatile String appVersion;
    private volatile Marker marker;
    private volatile PropertyProvider propertyProvider;
    private volatile NetworkInfo2 networkInfo;
    // 由外面设置进来
    private volatile ListProvider callbackFactory;
    /**
     * Defaults to an Android Toast; setToaster(null) makes showToast do nothing.
     */
    private volatile ToastPresenter toaster = new DefaultToaster();

    public String getPackageName() {
        // The ProcessUtil lookup is retried on every call while the stored name is null or empty,
        // and the placeholder is returned until a name is found.
        if (TextUtils.isEmpty(packageName)) {
            packageName = ProcessUtil.getPackageName(LogContext.getContext());
        }
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        } else {
            return "package.name.unknown";
        }
    }

    public void setPackageName(String s) {
        // Null falls back to the lookup at once. An empty string is stored as is and triggers the
        // lookup lazily in getPackageName.
        this.packageName = ((s == null) ? ProcessUtil.getPackageName(LogContext.getContext()) : s);
    }

    /**
     * 属性的输出
     *
     * @param flag 为false时先合并属性供应者提供的最新属性
     * @return 属性map
     */
    public Map printProperties(boolean flag) {
        // The merge runs under the map's own lock. The live map is returned, not a copy, so
        // callers see later merges.
        if (!flag) {
            Object lock = properties;
            synchronized (lock) {
                properties.putAll(printProperties());
            }
        }
        return properties;
    }

    /**
     * 设置Marker行为
     *
     * @param marker MarkerBehaviour
     */
    public void setMarker(Marker marker) {
        this.marker = marker;
    }


    /**
     * 设置属性供应者
     *
     * @param provider 取属性的provider
     */
    public void setPropertyProvider(PropertyProvider provider) {
        propertyProvider = provider;
    }

    /**
     * 设置{@link ListProvider}
     *
     * @param factory ListProvider
     */
    public void setCallbackFactory(ListProvider factory) {
        callbackFactory = factory;
    }

    /**
     * 设置自定义Toaster
     *
     * @param toaster ToastPresenter
     */
    public void setToaster(ToastPresenter toaster) {
        this.toaster = toaster;
    }


    /**
     * 设置网络状态Info
     *
     * @param networkInfo NetworkInfo2
     */
    public void setNetworkInfo(NetworkInfo2 networkInfo) {
        this.networkInfo = networkInfo;
    }


    @Override
    public void addChildListener(HostStateListener listener) {
        if (listener == null) {
            return;
        }

        if (!childListeners.contains(listener)) {
            childListeners.add(listener);
        }

    }


    /**
     * The log service's address for path: the setting vesports.log.base (or the environment variable
     * VESPORTS_LOG_BASE) when given, e.g. http://127.0.0.1:8080/logservice/ for the API stand-in.
     */
    public static String serviceUrl(String path) {
        // The system property wins; the environment variable is only its default, and the fixed
        // base is used when both are absent. path is appended with no separator added.
        String base = System.getProperty("vesports.log.base", System.getenv("VESPORTS_LOG_BASE"));
        return (base != null ? base : "https://logservice.example/") + path;
    }

    public String getGuid() {
        // The default guid is returned but never stored, so a later setGuid still applies.
        if (TextUtils.isEmpty(this.guid)) {
            Logger.info("LOGSDK_HostMock", "mGuid is null, return default guid");
            return "GUIDUNKOWNUNKOWNGUID";
        } else {
            return this.guid;
        }
    }

    public void setGuid(String guid) {
        // Empty input is ignored, which leaves any earlier guid in place.
        if (TextUtils.isEmpty(guid)) {
            Logger.error("LOGSDK_HostMock", "setGuid, guid is empty, ignore");
            return;
        }

        Logger.info("LOGSDK_HostMock", "setGuid, old: " + this.guid + ", new: " + guid);
        this.guid = guid;
    }

    public String getUserTag() {
        String result = getGuid();
        if (!TextUtils.isEmpty(userId)) {
            // Example: guid "G1" and user id "U7" give "G1]U7["; with no user id the tag is the
            // guid alone.
            result = result + "]" + userId + "[";
        }

        return result;
    }

    /**
     * 在需要更新userId的场景可调用该方法
     */
    public void setUserId(String newUserId) {
        if (TextUtils.isEmpty(newUserId)) {
            Logger.error("LOGSDK_HostMock", "setUserId, userId is empty, ignore");
            return;
        }

        Logger.info("LOGSDK_HostMock", "setUserId, old: " + userId + ", new: " + newUserId);
        userId = newUserId;
    }


    public String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = ProcessUtil.getAppVersion(LogContext.getContext());
        }
        if (!TextUtils.isEmpty(appVersion)) {
            return appVersion;
        } else {
            return "1.0.0";
        }
    }

    public void setAppVersion(String s) {
        // Same null rule as setPackageName: null triggers an immediate lookup, and getAppVersion
        // falls back to "1.0.0" while no version is found.
        appVersion = ((s == null) ? ProcessUtil.getAppVersion(LogContext.getContext()) : s);
    }

    public ListProvider getCallbackFactory() {
        return callbackFactory;
    }

    @Override
    public int getPingNetworkRetCode() {
        if (networkInfo == null) {
            // -1 means no NetworkInfo2 was supplied.
            return -1;
        }
        return networkInfo.getPingNetworkRetCode();
    }

    @Override
    public void onHostStateChange(int state) {
        for (Object hostStateListener : childListeners) {
            ((HostStateListener) hostStateListener).onHostStateChange(state);
        }

    }

    @Override
    public Map printProperties() {
        Object result;
        // A fresh empty map is used when no provider is set, so printProperties(false) merges
        // nothing.
        if (propertyProvider != null) {
            result = propertyProvider.printProperties();
        } else {
            result = new HashMap();
        }
        return ((Map) (result));
    }

    @Override
    public void removeChildListener(HostStateListener listener) {
        if (listener == null) {
            return;
        } else {
            childListeners.remove(listener);
            return;
        }
    }

    @Override
    public void showToast(Context context, String msg, int duration) {
        if (toaster != null) {
            toaster.showToast(context, msg, duration);
        }
    }


    final static class DefaultToaster implements ToastPresenter {
        @Override
        public void showToast(Context context, String text, int duration) {
            // Only a duration of 1 maps to LENGTH_LONG; any other value shows a short toast.
            Toast.makeText(context, text, (duration == 1) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
