/*
 * Binder client for a vendor device-id system service. asInterface returns the local object when
 * the binder lives in this process, otherwise wraps the remote binder in Proxy2, which marshals
 * getDeviceId calls across processes using the interface descriptor string.
 */
package app.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

    static abstract class Stub extends Binder implements DeviceIdService {

        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // Returns non-null only when the service object is in the same process; a
                // cross-process binder falls through to the proxy.
                IInterface iinterface = binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
                if (iinterface != null && iinterface instanceof DeviceIdService) {
                    return (DeviceIdService) iinterface;
                } else {
                    return new Proxy2(binder);
                }
            }
        }

        public static final int transactionCode = 0;

        public static final class Proxy2 implements DeviceIdService {

            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override // app.identity.DeviceIdService
            public String getDeviceId(String entry) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    _data.writeString(entry);
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status) {
                        int defaultCode = Stub.transactionCode;
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read.
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }
    }

    String getDeviceId(String entry) throws RemoteException;
}
