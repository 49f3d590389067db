/*
 * Client-side binder proxy for an identifier service. getOaid writes the interface token, sends
 * transaction 1 synchronously and reads a single string from the reply.
 */
package com.tencent.tgpa.simple.oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class HuaweiOaidProxy implements IdService {
    private IBinder remote;

    public HuaweiOaidProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getOaid() {
        // Stays "" if transact throws RemoteException; exceptions rethrown by readException are
        // not caught here and reach the caller.
        String result = "";
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Both parcels are recycled on every path, including a thrown exception, returning
            // them to the Parcel pool.
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
