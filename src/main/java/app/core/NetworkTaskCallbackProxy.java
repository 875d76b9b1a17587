package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a Binder interface. Each call is sent to the remote object as a pair of parcels.
 */
public final class NetworkTaskCallbackProxy implements NetworkTaskCallback {
    public final IBinder binder;

    public NetworkTaskCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public void notifyResult(int resultCode) {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();

        try {
            // The token must match the descriptor the remote side checks, and transaction code 2
            // must match its method.
            parcel1.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
            parcel1.writeInt(resultCode);
            binder.transact(2, parcel1, parcel2, 0);
            // Rethrows an exception the remote side wrote into the reply.
            parcel2.readException();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        } finally {
            // Both parcels go back to the pool even when the call fails.
            parcel1.recycle();
            parcel2.recycle();
        }
    }
}
