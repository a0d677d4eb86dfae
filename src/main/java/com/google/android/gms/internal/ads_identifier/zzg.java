/*
 * Client proxy for the binder interface whose name is passed to zza. Each method builds a
 * token-headed request with v0, sends it through zza.a under its own transaction code, reads the
 * result from the reply, and then recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
    zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final boolean b(boolean z) throws RemoteException {
        Parcel createRequestParcel = v0();
        zzc.a(createRequestParcel, true);
        // zza.a has already recycled the request, so only the returned reply is freed here.
        Parcel transactAndRead = a(2, createRequestParcel);
        boolean a = zzc.a(transactAndRead);
        transactAndRead.recycle();
        return a;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final boolean c() throws RemoteException {
        // c sends no arguments beyond the interface token.
        Parcel transactAndRead = a(6, v0());
        boolean a = zzc.a(transactAndRead);
        transactAndRead.recycle();
        return a;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zze
    public final String o() throws RemoteException {
        Parcel transactAndRead = a(1, v0());
        // The string is read out before the reply is recycled, since a recycled parcel must not be
        // read again.
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }
}
