/*
 * Queries several vendor OAID services side by side and keeps the first answer that is not empty.
 * load starts one bind per vendor and returns at once. Each bind checks that the vendor package is
 * installed, binds, reads the id through a BinderReader when the service connects, and then
 * unbinds. Every answer goes to onOaid, which is synchronized and keeps only the first, storing it
 * in the static field and in IdCache and passing it to InitManager. Later answers and null or
 * empty ones are dropped, so at most one OAID is dispatched per process.
 */
package com.tencent.tgpa.simple.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.tgpa.simple.init.InitManager;
import com.tencent.tgpa.simple.utils.AppEnv;
import com.tencent.tgpa.simple.utils.IdCache;
import com.tencent.tgpa.simple.utils.Logger;

/**
 * Asks the vendor id services (Huawei, MSA, Lenovo ZUI, Asus) for the OAID. Only services whose
 * app is on the device bind; the first OAID that arrives is cached and dispatched as "OAID".
 */
public final class OaidManager {
    /**
     * Null until the first OAID that is not empty arrives; it is written only under onOaid's lock
     * and is volatile so getOaid can read it without the lock.
     */
    private static volatile String oaid = null;

    /** Reads the OAID from a connected service binder. */
    private interface BinderReader {
        /**
         * Runs when the service connects. It may return null when the service has no id, and it
         * may throw, which bind catches.
         */
        String read(IBinder binder);
    }

    /**
     * The OAID got so far, or "" before any service has answered.
     */
    public static String getOaid() {
        return oaid == null ? "" : oaid;
    }

    /**
     * Returns at once; the OAID arrives later on the main thread, if at all.
     */
    public void load() {
        Context context = AppEnv.getContext();
        if (context == null) {
            Logger.error("no context, oaid not loaded.");
            return;
        }
        // One callback serves every vendor, so whichever service answers first decides the OAID.
        OaidCallback callback = OaidManager::onOaid;

        // This vendor goes through its own connector instead of the bind helper below.
        new HuaweiOaidConnector(context, callback).bind();

        Intent msa = new Intent("com.bun.msa.action.bindto.service");
        msa.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
        msa.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
        // The reader runs only after the service connects; a RemoteException or any other error it
        // raises is caught inside bind.
        bind(context, "MSA", msa, binder -> MsaIdInterface.Stub.asInterface(binder).getOaid(), callback);

        Intent zui = new Intent();
        zui.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        bind(context, "ZUI", zui, binder -> {
            ZuiDeviceIdInterface service = ZuiDeviceIdInterface.Stub.asInterface(binder);
            // A service that reports no support gives null, which onOaid ignores.
            return service.isSupported() ? service.getOaid() : null;
        }, callback);

        Intent asus = new Intent("com.asus.msa.action.ACCESS_DID");
        asus.setComponent(new ComponentName("com.asus.msa.SupplementaryDID",
                "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        bind(context, "ASUS", asus, binder -> {
            SupplementaryDidInterface service = SupplementaryDidInterface.Stub.asInterface(binder);
            return service.isSupported() ? service.getOaid() : null;
        }, callback);
    }

    /**
     * Binds the service if its app is installed, reads the OAID once it connects, hands it to the
     * callback and unbinds.
     */
    private static void bind(final Context context, final String name, Intent intent,
                             final BinderReader reader, final OaidCallback callback) {
        // The connection unbinds itself after its single read, so each service is asked once per
        // load.
        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder binder) {
                try {
                    // Any throwable, including a RemoteException from the binder, is logged and
                    // still reaches the unbind in finally.
                    callback.onResult(reader.read(binder));
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.error(name + " oaid get exception. ");
                } finally {
                    context.unbindService(this);
                }
            }

            public void onServiceDisconnected(ComponentName className) {
                // Only logged; no state depends on the service staying connected.
                Logger.debug("%s oaid service disconnected", name);
            }
        };
        // An intent without a component also throws here, through the null getComponent(), and is
        // treated as not installed.
        try {
            // throws if the vendor app is not installed
            context.getPackageManager().getPackageInfo(intent.getComponent().getPackageName(), 0);
        } catch (Exception e) {
            Logger.debug("no %s oaid service.", name);
            return;
        }
        try {
            // BIND_AUTO_CREATE starts the service if it is not already running.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                Logger.debug("bind %s service success!", name);
            } else {
                context.unbindService(connection);
                Logger.error("bind " + name + " service failed!");
            }
        } catch (Exception e) {
            // A bind the system refuses, for example with a SecurityException, is logged and the
            // other vendors carry on.
            Logger.error("bind " + name + " service exception. ");
        }
    }

    private static synchronized void onOaid(String value) {
        // The oaid check makes the first accepted value final: a service that answers later
        // returns here, so dispatchInfo runs at most once.
        if (value == null || value.isEmpty() || oaid != null) {
            return;
        }
        oaid = value;
        IdCache.put("OAID", value);
        Logger.info("get oaid success, oaid: " + value);
        // The dispatch runs inside the lock, so it finishes before another answer is looked at.
        InitManager.getInstance().dispatchInfo("OAID", value);
    }
}
