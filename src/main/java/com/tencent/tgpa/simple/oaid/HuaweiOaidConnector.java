/*
 * Obtains an oaid by binding to a system service. bind() first checks that the service's package
 * is installed, then binds with an explicit intent. The result arrives later in
 * onServiceConnected, which wraps the binder in HuaweiOaidProxy, stores it in the service field
 * and passes its getOaid value to the OaidCallback. Nothing is returned from bind() itself.
 */
package com.tencent.tgpa.simple.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.tencent.tgpa.simple.utils.Logger;

public final class HuaweiOaidConnector {
    private Context context;
    private OaidCallback callback;
    private boolean bound = false;
    private IdService service = null;
    private ServiceConnection connection = new ServiceConnection() {

        // If the proxy call throws, the error is only logged and the callback is never invoked;
        // HuaweiOaidProxy returns "" on a RemoteException, so the callback can receive an empty
        // string.
        public void onServiceConnected(ComponentName className, IBinder service) {
            // wrap the returned binder and hand the oaid to the callback
            try {
                HuaweiOaidConnector.this.service = new HuaweiOaidProxy(service);
                if (null != callback) {
                    callback.onResult(HuaweiOaidConnector.this.service.getOaid());
                }

                return;
            } catch (Throwable e) {
                e.printStackTrace();
                Logger.error("MSA HW oaid get exception. ");
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            Log.d("TGPA_MID", "Huawei MSA onServiceDisconnected ");
        }
    };

    public HuaweiOaidConnector(Context context, OaidCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void bind() {
        try {
            // throws if com.huawei.hwid is not installed
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);

            Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
            // Setting the package makes the intent explicit, which bindService requires on current
            // Android versions.
            intent.setPackage("com.huawei.hwid");
            // BIND_AUTO_CREATE starts the service if it is not running; a false return means
            // onServiceConnected will not be called.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (bound) {
                Logger.debug("bind huawei service success!", new Object[0]);
            } else {
                Logger.error("bind huawei service failed!");
            }
        } catch (Exception e) {
            Logger.error("bind huawei service exception. ");
            e.printStackTrace();
        }
    }
}
