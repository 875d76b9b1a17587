/*
 * Defines a Binder listener for download events together with its hand-written marshalling, so
 * download state changes can be reported to a listener in another process. A caller obtains an
 * instance through Stub.asInterface: within the same process it gets the Stub implementation
 * directly, and across processes it gets a Proxy. The Proxy writes each call into a Parcel and
 * sends it with a transaction code. On the receiving side, Stub.onTransact reads the Parcel back
 * in the same field order and calls the matching notify method on the concrete Stub subclass.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each callback receives a DownloadInfo that may be null, and the WithInfo variants also carry
 * DownloadOptions, which may be null as well. Every method declares RemoteException because a
 * Proxy call crosses a process boundary and can fail in transit.
 */
public interface DownloadAidlListener extends IInterface {



    /**
     * Sent as transaction code 1.
     */
    void notifyStart(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as transaction code 2.
     */
    void notifyPause(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as transaction code 3.
     */
    void notifyComplete(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as code 9: wire numbers follow the Stub constants, not the declaration order here.
     */
    void notifyRetry(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as transaction code 7.
     */
    void notifyError(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as transaction code 8.
     */
    void notifyCancel(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as transaction code 4.
     */
    void notifyResume(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as transaction code 5.
     */
    void notifyProgress(DownloadInfo downloadInfo) throws RemoteException;



    /**
     * Sent as code 6, with a second presence marker for the options.
     */
    void notifyStartWithInfo(DownloadInfo downloadInfo, DownloadOptions config) throws RemoteException;



    /**
     * Sent as code 10, using the same two-marker layout as code 6.
     */
    void notifyPauseWithInfo(DownloadInfo downloadInfo, DownloadOptions config) throws RemoteException;



    /**
     * Sent as code 11, using the same two-marker layout as code 6.
     */
    void notifyCompleteWithInfo(DownloadInfo downloadInfo, DownloadOptions config) throws RemoteException;



    /**
     * Base class for receiving implementations. A subclass supplies the eleven notify methods and
     * registers itself under the descriptor in the constructor, after which Binder routes each
     * incoming call to onTransact.
     */
    abstract class Stub extends Binder implements DownloadAidlListener {

        public static DownloadAidlListener asInterface(IBinder obj) {
            // A null binder yields a null listener rather than a Proxy.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the object attached by the Stub constructor only when
            // the binder lives in this process. Calls then go straight to that object with no
            // Parcel work.
            IInterface iin = obj.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
            if (iin != null && iin instanceof DownloadAidlListener) {
                return (DownloadAidlListener) iin;
            }
            // Any other binder is wrapped in a new Proxy on every call, since no proxy is kept for
            // reuse.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // A Stub is its own Binder, so passing it to another process sends a reference to this
            // object.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // These locals are shared by all cases, and each case assigns them before use.
            DownloadInfo downloadInfo = null;
            DownloadOptions options = null;
            switch (code) {
                // The framework's interface-query code is answered with the descriptor alone,
                // without any token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    return true;
                case 1:
                    // enforceInterface reads the token the Proxy wrote first and throws a
                    // SecurityException if it names another interface, so a mismatched Parcel is
                    // never parsed further.
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    // A leading int of 0 means the sender passed null. Any other value means a
                    // DownloadInfo follows, which is rebuilt through its CREATOR.
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    this.notifyStart(downloadInfo);
                    // writeNoException puts the success header into the reply. Returning true
                    // marks the code as handled.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    this.notifyPause(downloadInfo);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    this.notifyComplete(downloadInfo);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Code 4 dispatches to notifyResume, matching TRANSACTION_notifyResume, even
                    // though notifyResume is declared after notifyCancel.
                    this.notifyResume(downloadInfo);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    this.notifyProgress(downloadInfo);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // DownloadOptions is read after DownloadInfo because the Proxy writes them in
                    // that order. Swapping the two reads would parse the wrong bytes.
                    options = 0 != data.readInt() ? DownloadOptions.CREATOR.createFromParcel(data) : null;
                    this.notifyStartWithInfo(downloadInfo, options);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Codes 7 to 9 carry error, cancel and retry, which are numbered after the
                    // first WithInfo call at 6.
                    this.notifyError(downloadInfo);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    this.notifyCancel(downloadInfo);
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    this.notifyRetry(downloadInfo);
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    options = 0 != data.readInt() ? DownloadOptions.CREATOR.createFromParcel(data) : null;
                    // Codes 10 and 11 read the same two-marker layout as code 6.
                    this.notifyPauseWithInfo(downloadInfo, options);
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    downloadInfo = 0 != data.readInt() ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    options = 0 != data.readInt() ? DownloadOptions.CREATOR.createFromParcel(data) : null;
                    this.notifyCompleteWithInfo(downloadInfo, options);
                    reply.writeNoException();
                    return true;
            }
            // Unrecognised codes fall through to Binder's default handling, which answers the
            // framework's standard codes and otherwise reports the transaction as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements DownloadAidlListener {
            /**
             * The receiving side's binder. Every call is sent through it, and asBinder hands it
             * back unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyStart(DownloadInfo downloadInfo) throws RemoteException {
                // Both Parcels come from the shared pool and are returned in the finally block, so
                // they are released even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The interface token goes first, because Stub.onTransact checks it before
                    // reading any argument.
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    // Writes a 1 marker followed by the object's fields, or a lone 0 for null. The
                    // Stub reads the same marker to decide whether to rebuild the object.
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes the call synchronous: this thread waits until the remote
                    // onTransact has returned.
                    this.remote.transact(Stub.TRANSACTION_notifyStart, _data, _reply, 0);
                    // readException consumes the header written by writeNoException. If the
                    // receiver sent back an exception instead, it is rethrown here in the caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyPause(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Same layout as notifyStart, and only the code sent differs.
                    this.remote.transact(Stub.TRANSACTION_notifyPause, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyComplete(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Completion travels as code 3.
                    this.remote.transact(Stub.TRANSACTION_notifyComplete, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyRetry(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Retry uses code 9. The number, not the method name, decides which method the
                    // receiver runs, so it must match the Stub case.
                    this.remote.transact(Stub.TRANSACTION_notifyRetry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyError(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Error uses code 7.
                    this.remote.transact(Stub.TRANSACTION_notifyError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyCancel(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Cancel uses code 8.
                    this.remote.transact(Stub.TRANSACTION_notifyCancel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyResume(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Resume uses code 4.
                    this.remote.transact(Stub.TRANSACTION_notifyResume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyProgress(DownloadInfo downloadInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Progress reports take the same blocking path as the other calls, so each
                    // report waits for the receiver to finish.
                    this.remote.transact(Stub.TRANSACTION_notifyProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyStartWithInfo(DownloadInfo downloadInfo, DownloadOptions config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The options marker follows DownloadInfo's data. For example, a non-null info
                    // with a null config yields 1, the info fields, then 0.
                    if (null != config) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sent as code 6, which the Stub reads as two markers.
                    this.remote.transact(Stub.TRANSACTION_notifyStartWithInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyPauseWithInfo(DownloadInfo downloadInfo, DownloadOptions config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (null != config) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sent as code 10.
                    this.remote.transact(Stub.TRANSACTION_notifyPauseWithInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyCompleteWithInfo(DownloadInfo downloadInfo, DownloadOptions config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
                    if (null != downloadInfo) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (null != config) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sent as code 11.
                    this.remote.transact(Stub.TRANSACTION_notifyCompleteWithInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Transaction codes used by the Proxy. The onTransact switch repeats them as literal case
         * numbers, so any change must be made in both places. They start at 1, the value of
         * IBinder.FIRST_CALL_TRANSACTION, and a peer built with other numbers would dispatch calls
         * to the wrong methods.
         */
        private static final int TRANSACTION_notifyStart = 1;
        private static final int TRANSACTION_notifyPause = 2;
        private static final int TRANSACTION_notifyComplete = 3;
        private static final int TRANSACTION_notifyResume = 4;
        private static final int TRANSACTION_notifyProgress = 5;
        private static final int TRANSACTION_notifyStartWithInfo = 6;
        private static final int TRANSACTION_notifyError = 7;
        private static final int TRANSACTION_notifyCancel = 8;
        private static final int TRANSACTION_notifyRetry = 9;
        private static final int TRANSACTION_notifyPauseWithInfo = 10;
        private static final int TRANSACTION_notifyCompleteWithInfo = 11;

        public Stub() {
            // attachInterface records this object under the descriptor, so that
            // queryLocalInterface in asInterface finds it within the same process.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlListener");
        }
    }
}
