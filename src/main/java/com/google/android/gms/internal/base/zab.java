/*
 * Client proxy base like zza, except that a returns nothing. It sends the token-headed request
 * from v0, rethrows any exception the remote side wrote into the reply, and then recycles both
 * parcels.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab implements IInterface {
    private final IBinder f;
    private final String g;

    protected zab(IBinder iBinder, String str) {
        this.f = iBinder;
        this.g = str;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.f;
    }

    protected final Parcel v0() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.g);
        return obtain;
    }

    /**
     * Both parcels are recycled in finally, so callers get no reply data and own no parcel
     * afterwards.
     */
    protected final void a(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.f.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
