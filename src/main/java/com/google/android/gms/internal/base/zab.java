/*
 * Binder base whose transaction handling is picked by a class id fixed at construction. onTransact
 * passes codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) to the plain Binder handling. For
 * lower codes it first checks the caller's interface token. Ids 0, 1 and 3 then hand the parcels
 * to zaa, zba and zza, while id 2 unmarshals the clearcut callback payloads itself and needs the
 * object to be a zzi.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.zzc;
import com.google.android.gms.internal.clearcut.zzi;
import com.google.firebase.sessions.FirebaseSessions$1$$ExternalSyntheticLambda0;

public abstract class zab extends Binder implements IInterface {

    // Selects which of the merged binder implementations handles a transaction.
    public final int $r8$classId;

    /**
     * Registers this object under descriptor, so getInterfaceDescriptor returns it and
     * enforceInterface in onTransact checks incoming tokens against it.
     */
    public zab(String descriptor, int classId) {
        this.$r8$classId = classId;
        attachInterface(this, descriptor);
    }

    /**
     * Selects the id 2 branch and, unlike the other constructor, attaches no interface descriptor.
     */
    public zab() {
        this.$r8$classId = 2;
    }

    @Override
    public IBinder asBinder() {

        // Every branch returns this, so the id never changes which object callers get.
        switch($r8$classId) {

            case 0 -> { return this; }

            case 1 -> { return this; }

            case 2 -> { return this; }

            case 3 -> { return this; }

            default -> { return this; }
        }
    }

    @Override
    public boolean onTransact(int code, Parcel in, Parcel out, int extra) throws RemoteException {

        switch($r8$classId) {

            // A system code that Binder.onTransact does not handle still falls through to zaa,
            // with no interface check.
            case 0 -> {
                if (code > 16777215) {
                    if (super.onTransact(code, in, out, extra)) {
                        return true;
                    }

                } else {
                    // Reads and checks the token the caller wrote first. On a mismatch it throws
                    // SecurityException before any payload is read.
                    in.enforceInterface(getInterfaceDescriptor());
                }

                return zaa(code, in, out);
            }

            case 1 -> {
                if (code > 16777215) {
                    if (super.onTransact(code, in, out, extra)) {
                        return true;
                    }

                } else {
                    in.enforceInterface(getInterfaceDescriptor());
                }

                return zba(code, in, out);
            }

            case 2 -> {
                // _result only records whether Binder.onTransact handled a system code. If it did,
                // the switch is skipped and the method returns true.
                boolean _result = false;

                if (code > 16777215) {
                    boolean _flag = super.onTransact(code, in, out, extra);
                    _result = _flag;

                } else {
                    in.enforceInterface(getInterfaceDescriptor());
                }

                if (!_result) {

                    // Throws ClassCastException unless an instance built for id 2 is a zzi.
                    zzi callbacks = (zzi) this;

                    // A system code that Binder.onTransact left unhandled also reaches this
                    // switch, lands in the default branch and returns false.
                    switch(code) {

                        case 1 -> {
                            // Code 1 is the only branch that completes a result: the Status goes
                            // to zzap's setResult and the call reports handled.
                            Status status = zzc.zza(in, Status.CREATOR);
                            callbacks.zzap.setResult(status);
                            return true;
                        }

                        case 2 -> {
                            Status status = zzc.zza(in, Status.CREATOR);
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        case 3 -> {
                            Status status = zzc.zza(in, Status.CREATOR);
                            // The long after the Status is read and discarded, which moves the
                            // parcel position past it.
                            in.readLong();
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        case 4 -> {
                            Status status = zzc.zza(in, Status.CREATOR);
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        case 5 -> {
                            Status status = zzc.zza(in, Status.CREATOR);
                            in.readLong();
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        case 6 -> {
                            Status status = zzc.zza(in, Status.CREATOR);
                            zze[] entries = in.createTypedArray(zze.CREATOR);
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        case 7 -> {
                            DataHolder holder = zzc.zza(in, DataHolder.CREATOR);
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        case 8 -> {
                            Status status = zzc.zza(in, Status.CREATOR);
                            // A clearcut zzc parcelable follows the Status here; it is read but
                            // not kept.
                            zzc.zza(in, com.google.android.gms.clearcut.zzc.CREATOR);
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        case 9 -> {
                            Status status = zzc.zza(in, Status.CREATOR);
                            zzc.zza(in, com.google.android.gms.clearcut.zzc.CREATOR);
                            FirebaseSessions$1$$ExternalSyntheticLambda0.m();
                            return false;
                        }

                        default -> {
                            return _result;
                        }
                    }
                }

                return true;
            }

            // Token handling is the same as for ids 0 and 1, but zza has a default body, so a
            // subclass that does not override it reports every code as unhandled.
            case 3 -> {
                if (code > 16777215) {
                    if (super.onTransact(code, in, out, extra)) {
                        return true;
                    }

                } else {
                    in.enforceInterface(getInterfaceDescriptor());
                }

                return zza(code, in, out);
            }

            default -> { return super.onTransact(code, in, out, extra); }
        }
    }

    public abstract boolean zaa(int code, Parcel in, Parcel out);

    public abstract boolean zba(int code, Parcel in, Parcel out);

    /**
     * Only the id 3 branch calls this, and returning false tells the binder the code was not
     * handled.
     */
    public boolean zza(int code, Parcel in, Parcel out) {
        return false;
    }

}
