/*
 * Binder interface for an identifier service that answers isSupported as transaction 3 and getOaid
 * as transaction 1. These codes are the reverse of SupplementaryDidInterface, so the two must not
 * be swapped. Stub.asInterface returns a same-process implementation when the descriptor matches
 * and otherwise a Proxy2. The proxy marshals each call with the interface token and recycles its
 * parcels in finally.
 */
package com.tencent.tgpa.simple.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ZuiDeviceIdInterface extends IInterface {
    boolean isSupported();

    String getOaid();

    abstract class Stub extends Binder implements ZuiDeviceIdInterface {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
        }

        /**
         * Cast an IBinder object into an ZuiDeviceIdInterface interface,
         * generating a proxy if needed.
         */
        public static ZuiDeviceIdInterface asInterface(IBinder iBinder) {
            // A null binder yields null, so callers must check the result before calling either
            // method.
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // Any binder that is not a same-process ZuiDeviceIdInterface gets a fresh Proxy2, so
            // the remote service is reached through transact.
            if (localInterface == null || !(localInterface instanceof ZuiDeviceIdInterface)) {
                return new Proxy2(iBinder);
            }
            return (ZuiDeviceIdInterface) localInterface;
        }

        static final class Proxy2 implements ZuiDeviceIdInterface {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            public IBinder asBinder() {
                return remote;
            }

            public boolean isSupported() {
                boolean supported;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Any nonzero int means supported; for example, 1 gives true and 0 gives
                    // false.
                    if (reply.readInt() != 0) {
                        supported = true;
                    } else {
                        supported = false;
                    }
                    return supported;
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // a failed remote call is reported as supported
                return true;
            }

            /**
             * Returns null when transact throws RemoteException; an exception raised by
             * readException is not caught and reaches the caller.
             */
            public String getOaid() {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                    return result;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    result = null;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }


    }
}
