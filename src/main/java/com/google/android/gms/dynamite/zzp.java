/*
 * Client-side binder proxy that sends a ObjectWrapper, a string and an int, plus a boolean with a
 * long or a second wrapper for some codes, and returns the strong binder from the reply wrapped as
 * an IObjectWrapper. The fields must be written in the order the receiving side reads them.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.base.zaa;

// Each call is one binder transaction, identified by its transaction code.
public final class zzp extends zaa {
    /**
     * Code 7 is the only call carrying a boolean, written as int 1 or 0, followed by a long.
     */
    public final IObjectWrapper zzk(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = zzB(data, 7);
        // The reply is recycled only after its binder has been read; it must not be read after
        // recycle().
        IObjectWrapper asInterface = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    public zzp(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * zzh (code 2) and zzj (code 4) send the same layout and differ only in the code.
     */
    public final IObjectWrapper zzh(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = zzB(data, 2);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    /**
     * Code 8 appends a second wrapper after the int.
     */
    public final IObjectWrapper zzi(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        com.google.android.gms.internal.common.zzc.zze(data, extraWrapper);
        Parcel reply = zzB(data, 8);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    public final IObjectWrapper zzj(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zze(data, objectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = zzB(data, 4);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }
}
