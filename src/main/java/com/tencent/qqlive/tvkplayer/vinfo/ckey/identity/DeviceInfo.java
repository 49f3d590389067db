/*
 * Reads two device identifiers for the identity classes: the IMEI, read only when READ_PHONE_STATE
 * is granted or at least declared in the manifest, and the Android ID; both are lowercased. Each
 * getter swallows every exception and returns an empty string instead of null, so callers can join
 * or trim the result without checks.
 */
package com.tencent.qqlive.tvkplayer.vinfo.ckey.identity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * VShield Device Information Collector
 * Reads device identifiers
 */
public final class DeviceInfo {

    protected static DeviceInfo instance;
    protected Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        // A null context never creates the instance, so a first call with null returns null.
        if (instance == null && context != null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only the plain mounted state counts; a read-only mount reports a different state and is
        // treated as not mounted.
        return state.equals("mounted");
    }

    public final String getImei() {
        String deviceId = "";
        try {
            boolean hasPermission = false;
            if (context != null) {
                int result = context.checkPermission(
                    "android.permission.READ_PHONE_STATE",
                    android.os.Process.myPid(),
                    android.os.Process.myUid()
                );

                // checkPermission returns 0 when the permission is granted.
                if (result == 0) {
                    hasPermission = true;
                } else {
                    // Fall back to the permissions declared in the manifest
                    try {
                        String pkgName = context.getPackageName();
                        PackageInfo pkgInfo = context.getPackageManager()
                            .getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);

                        // requestedPermissions is null when the manifest requests nothing, which
                        // is why it is checked before the loop.
                        String[] permissions = pkgInfo.requestedPermissions;
                        if (permissions != null) {
                            for (String perm : permissions) {
                                if ("android.permission.READ_PHONE_STATE".equals(perm)) {
                                    hasPermission = true;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            if (hasPermission) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // When the permission is only declared and not granted, this call can throw, and
                // the outer catch then leaves the empty string.
                String id = tm.getDeviceId();
                if (id != null) {
                    deviceId = id.toLowerCase();
                }
            }
        } catch (Throwable e) {
        }
        return deviceId;
    }

    public final String getAndroidId() {
        String androidId = "";
        String id;
        try {
            id = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
            );
            if (id == null) {
                return androidId;
            }
        } catch (Throwable e) {
            return androidId;
        }
        try {
            // If lowercasing throws, the raw ID is kept.
            androidId = id.toLowerCase();
        } catch (Throwable e) {
            androidId = id;
        }
        return androidId;
    }
}
