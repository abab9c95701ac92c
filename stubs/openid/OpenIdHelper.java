/*
 * Stand-in for the helper of the OpenID SDK (the device-id service on HeyTap/OPPO phones, not on
 * Maven Central): keeps the bound service's binder and asks it for an id by type.
 */
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenIdHelper {
    public volatile IBinder service;
    public final Object lock = new Object();
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /** Sends the package and the id type to the service; its answer is the id. */
    public String getId(Context context, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(context.getPackageName());
            data.writeString(type);
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** The one helper. */
    public static final class Holder {
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }
}
