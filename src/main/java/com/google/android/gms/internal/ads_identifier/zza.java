/*
 * Wraps an IBinder as a client proxy. v0 starts a request parcel headed by the interface token in
 * g, and a sends that request under a transaction code and returns the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    private final IBinder f;
    private final String g;

    protected zza(IBinder iBinder, String str) {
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
     * Flags 0 make a blocking call, and readException rethrows an error written by the remote
     * side. The request is always recycled; the reply is recycled only on a RuntimeException, so
     * otherwise the caller must recycle it.
     */
    protected final Parcel a(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.f.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
