/*
 * Declares three binder calls, each able to throw RemoteException; zzg implements them.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
    boolean b(boolean z) throws RemoteException;

    boolean c() throws RemoteException;

    String o() throws RemoteException;
}
