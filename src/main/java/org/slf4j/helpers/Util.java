/*
 * Lets a coroutine wait on a task. If the task has already finished, await returns its result
 * directly, throws its stored exception, or throws CancellationException when zzd is set.
 * Otherwise it builds a cancellable continuation from the intercepted caller continuation and
 * passes it to an Events listener, which runs on the direct executor.
 */
package org.slf4j.helpers;

import com.google.android.gms.tasks.zzw;
import com.google.firebase.sessions.InstallationId$Companion$create$1;

import io.ktor.events.Events;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.tasks.DirectExecutor;

public abstract class Util {
    public static Util$ClassContextSecurityManager SECURITY_MANAGER;
    public static boolean SECURITY_MANAGER_CREATION_ALREADY_ATTEMPTED;

    public static final Object await(zzw task, InstallationId$Companion$create$1 continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.zzd) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, IntrinsicsKt__IntrinsicsJvmKt.intercepted(continuation));
            // Ties the continuation to the caller's Job, so cancelling the coroutine can end the
            // wait.
            cancellableContinuationImpl.initCancellability();
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new Events(cancellableContinuationImpl));
            // Yields the value if the continuation was already resumed, else the coroutine
            // suspension marker.
            return cancellableContinuationImpl.getResult();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
