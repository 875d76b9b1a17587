/*
 * Forwards a task result code across a Binder: notifyResult writes the interface token and the
 * code into a parcel, sends transaction 2 and rethrows any exception the remote side reported.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NetworkTaskCallbackProxy implements NetworkTaskCallback {
    public final IBinder binder;

    public NetworkTaskCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public void notifyResult(int resultCode) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
            data.writeInt(resultCode);
            binder.transact(2, data, reply, 0);
            reply.readException();
        } catch (RemoteException ex) {
            // Remote failures surface as unchecked RuntimeExceptions; the finally block recycles
            // both parcels either way.
            throw new RuntimeException(ex);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
