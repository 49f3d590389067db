/*
 * Binder interface for a service that answers isSupported as transaction 1 and getOaid as
 * transaction 3, both under one descriptor string. asInterface returns a same-process
 * implementation when one matches; otherwise it wraps the binder in Proxy2. Each Proxy2 call
 * obtains two parcels, writes the interface token, transacts synchronously with flags 0 and
 * recycles both parcels in finally.
 */
package com.tencent.tgpa.simple.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SupplementaryDidInterface extends IInterface {
    abstract class Stub extends Binder implements SupplementaryDidInterface {

        public static final class Proxy2 implements SupplementaryDidInterface {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public final String getOaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                // Stays null when transact throws RemoteException, so a failed call returns null
                // rather than the empty string HuaweiOaidProxy gives.
                String result = null;
                try {
                    data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public final boolean isSupported() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean supported = false;

                try {
                    data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();

                    // Any nonzero int means supported; for example, a reply of 1 gives true and 0
                    // gives false.
                    int flag = reply.readInt();
                    if (flag == 0) {
                        supported = false;
                    } else {
                        supported = true;
                    }

                    // The return value is fixed here, but the finally block still recycles both
                    // parcels before the method exits.
                    return supported;
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // Reached only after a RemoteException, and then reports false.
                return supported;
            }

            @Override

            public IBinder asBinder() {
                return remote;
            }
        }

        public Stub() {

        }

        public static SupplementaryDidInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                // A matching same-process object is returned directly, which avoids parcel
                // marshalling; any other non-null binder is wrapped in a new Proxy2 on each call.
                return (SupplementaryDidInterface) (localInterface != null && localInterface instanceof SupplementaryDidInterface ? (SupplementaryDidInterface) localInterface : new Proxy2(binder));
            }
        }
    }

    String getOaid();

    boolean isSupported();
}
