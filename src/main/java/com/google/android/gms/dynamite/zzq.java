/*
 * Client-side binder proxy with two calls, zze and zzf, that send the same parcel layout of
 * wrapper, string, int and second wrapper, and return the strong binder from the reply wrapped as
 * an IObjectWrapper.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.base.zaa;

// Each call is one binder transaction, identified by its transaction code.
public final class zzq extends zaa {
    /**
     * zze uses code 2 and zzf code 3, so swapping the codes would reach the other remote method
     * with identical arguments.
     */
    public final IObjectWrapper zze(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        com.google.android.gms.internal.common.zzc.zze(data, extraWrapper);
        Parcel reply = zzB(data, 2);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(reply.readStrongBinder());
        // Recycled after the binder is read, so the reply must not be used afterwards.
        reply.recycle();
        return asInterface;
    }

    public final IObjectWrapper zzf(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        com.google.android.gms.internal.common.zzc.zze(data, extraWrapper);
        Parcel reply = zzB(data, 3);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    public zzq(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
