/*
 * Binder interface with one call, calculateDelay, which takes a retry count and a base delay and
 * returns a long delay. Stub is the receiving side: it unpacks transaction 1 and calls the
 * implementation. Proxy is the sending side: it packs the two ints and reads the long back.
 * asInterface returns the local object when the binder lives in the same process and a Proxy
 * otherwise.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RetryDelayCalculator extends IInterface {
    long calculateDelay(int retryCount, int baseDelay) throws RemoteException;

    abstract class Stub extends Binder implements RetryDelayCalculator {
        /**
         * Both sides must use this exact descriptor, since writeInterfaceToken and
         * enforceInterface compare it.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IRetryDelayTimeAidlCalculator";

        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface finds it within
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RetryDelayCalculator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // A non-null local interface means the same process, so calls skip parceling entirely.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof RetryDelayCalculator) {
                return (RetryDelayCalculator) iInterface;
            }

            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The system's interface query is answered with the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy writes them: retry count first, then
                    // base delay.
                    long delay = this.calculateDelay(data.readInt(), data.readInt());
                    // writeNoException must come before the result because Proxy calls
                    // readException before readLong.
                    reply.writeNoException();
                    reply.writeLong(delay);
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements RetryDelayCalculator {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public long calculateDelay(int retryCount, int interval) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(retryCount);
                    data.writeInt(interval);

                    // Code 1 must match the Stub's case; flags 0 makes the call wait for the
                    // reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();

                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
