/*
 * Runs one of four unrelated suspending jobs, chosen by classId: clearing a Room database through
 * a pooled connection, animating a float Animatable, navigating back in a three-pane scaffold, or
 * requesting notification permission after an optional explanation dialog. create copies first,
 * second, flag and classId into a new instance with a new completion. invoke runs invokeSuspend on
 * that copy. invokeSuspend is a state machine on label: label 0 does the work and starts one
 * suspending call with this object as its completion, so a later resume lands at the next label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.room

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import com.galraro.app.market.R
import com.galraro.app.market.login.skipBack
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sdk.util.PermissionsManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * first and second are cast to the types required by classId in create and again in invokeSuspend,
 * so values that do not match the chosen classId throw ClassCastException when the coroutine is
 * built or run.
 */
class RoomDatabasePerformClear(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    completion: Continuation<Any?>?,
    val classId: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * This is the resume point. It is 0 before the start and 1 after the first suspending call.
     * Only the permissions branch uses 2. Any other value reaching a branch throws
     * IllegalStateException.
     */
    var label = 0

    /**
     * This takes the same values with flag and second in the other order and only passes them on
     * to the primary constructor; create uses it for classIds 0 and 1.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        completion: Continuation<Any?>?,
        classId: Int
    ) : this(first, second, flag, completion, classId)

    /**
     * The value argument is ignored. Any classId other than 0, 1 or 2 is treated as the
     * permissions case, 3.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (classId) {
            0 -> RoomDatabasePerformClear(first as RoomDatabase, flag, second as Array<String>, completion as Continuation<Any?>, 0)
            1 -> RoomDatabasePerformClear(first as Animatable<*, *>, flag, second as AnimationSpec<*>, completion as Continuation<Any?>, 1)
            2 -> RoomDatabasePerformClear(first as DefaultThreePaneScaffoldNavigator<*>, second as SharedAppState, flag, completion as Continuation<Any?>, 2)
            else -> RoomDatabasePerformClear(first as PermissionsManager, second as AppCompatActivity, flag, completion as Continuation<Any?>, 3)
        }
    }

    /**
     * The scope p1 goes to create, which ignores it. The new copy starts at label 0 with
     * success(Unit), so this receiver itself never advances.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RoomDatabasePerformClear).invokeSuspend(Result.success(Unit))
    }

    // Suspending calls are started with this state machine as their completion, so they resume it at the next label.
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val toggle = flag
        val auxiliary = second
        val receiver = first

        when (classId) {
            0 -> {
                val db = receiver as RoomDatabase
                when (label) {
                    0 -> {
                        // If a failed Result is passed in, it is rethrown here before any work
                        // starts.
                        value.getOrThrow()
                        val connectionManager = db.connectionManager
                        val pool = connectionManager.connectionPool
                        val task = RoomDatabasePerformClearConnection(db, toggle, auxiliary as Array<String>, null, 0)
                        // label is set before the call starts, so that if the call suspends, the
                        // resume goes to the branch for state 1.
                        label = 1
                        // If useConnection finishes without suspending, its result is dropped and
                        // Unit is returned at once.
                        if (suspend { pool.useConnection(false, task) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        // A failure from useConnection arrives here as the resume value and is
                        // thrown again.
                        value.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val animation = receiver as Animatable<Float, AnimationVector1D>
                        // With flag true the target is 1.0f; with flag false it is 0.8f.
                        val targetValue = if (toggle) 1.0f else 0.8f
                        val spec = auxiliary as AnimationSpec<Float>
                        label = 1
                        // On a suspend, animateTo resumes this object at label 1 when the
                        // animation ends or fails.
                        if (suspend { animation.animateTo(targetValue, spec) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        value.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                val navigator = receiver as DefaultThreePaneScaffoldNavigator<*>
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // A negative index counts as no previous destination under PopLatest.
                        val hasPrevious = navigator.getPreviousDestinationIndex(BackNavigationBehavior.PopLatest) >= 0
                        if (hasPrevious) {
                            label = 1
                            if (suspend { navigator.navigateBack(BackNavigationBehavior.PopLatest) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // This runs only when the scaffold has nothing to pop. It hands the nav
                        // controller and flag to skipBack and returns without suspending, so label
                        // stays 0.
                        skipBack((auxiliary as SharedAppState).navController, toggle)
                        return Unit
                    }
                    1 -> {
                        value.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val manager = receiver as PermissionsManager
                // A label of 2 means the await has already finished. In that case only its outcome
                // is checked, and the flow goes on to the launch.
                if (label != 2) {
                    val continuation: CompletableDeferred<Boolean>
                    when (label) {
                        0 -> {
                            value.getOrThrow()
                            val activity = auxiliary as AppCompatActivity
                            label = 1
                            // With flag false, the deferred is already completed with false, so
                            // the await below returns without suspending and no dialog is shown.
                            continuation = if (!toggle) {
                                CompletableDeferred(false)
                            } else {
                                val deferred = CompletableDeferred<Boolean>()
                                // Pressing OK completes the deferred with true. Cancelling the
                                // dialog, for example with back or a tap outside, completes it
                                // with false. Either completion resumes the awaiting coroutine.
                                AlertDialog.Builder(activity)
                                    .setMessage(R.string.permission_explanation_notification)
                                    .setPositiveButton(android.R.string.ok) { _, _ ->
                                        deferred.complete(true)
                                    }
                                    .setOnCancelListener {
                                        deferred.complete(false)
                                    }
                                    .create()
                                    .show()
                                deferred
                            }
                        }
                        1 -> {
                            // In state 1 the deferred is read from the resume value. That value
                            // must be a CompletableDeferred<Boolean>, or the cast throws.
                            continuation = value.getOrThrow() as CompletableDeferred<Boolean>
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // This is set before awaiting, so that a suspended await resumes into the else
                    // branch below.
                    label = 2
                    if (suspend { continuation.await() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } else {
                    // If the deferred completed exceptionally, the failure is rethrown here and
                    // the launch is skipped.
                    value.getOrThrow()
                }

                // This is reached after the await completes, whichever Boolean completed it. If
                // the launcher is null, no request is made.
                val launcher = manager.launcher
                // The permission is requested by its raw manifest name.
                launcher?.launch("android.permission.POST_NOTIFICATIONS")
                return Unit
            }
        }
    }
}
