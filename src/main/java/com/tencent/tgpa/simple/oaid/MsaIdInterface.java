/*
 * Binder interface for fetching an oaid. Stub.asInterface returns the same-process implementation
 * when the binder is registered under the "com.bun.lib.MsaIdInterface" descriptor. For any other
 * binder it returns a Proxy2, which sends getOaid as transaction 3 and reads back a string. Stub
 * itself only serves as the factory and base type.
 */
package com.tencent.tgpa.simple.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MsaIdInterface extends IInterface {
      String getOaid();

    abstract class Stub extends Binder implements MsaIdInterface {
        public Stub() {
        }

        public static MsaIdInterface asInterface(IBinder binder) {
            // A null binder yields null, so callers must check the result before use.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface is non-null only for a binder living in this process; for a
            // remote service it returns null and the proxy is used.
            IInterface iInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (iInterface == null || !(iInterface instanceof MsaIdInterface)) {
                return new Proxy2(binder);
            }
            return (MsaIdInterface) iInterface;
        }

        private static final class Proxy2 implements MsaIdInterface {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getOaid() {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    try {
                        remote.transact(3, data, reply, 0);
                    } catch (RemoteException remoteException) {
                        remoteException.printStackTrace();
                    }
                    // readException throws if the service wrote an exception into the reply, and
                    // that exception reaches the caller after the finally block recycles both
                    // parcels.
                    reply.readException();
                    result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
