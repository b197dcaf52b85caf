package com.google.mlkit.common.sdkinternal;

import androidx.paging.SingleRunner;
import androidx.room.TransactionExecutor;

import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.zzw;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import io.sentry.SpanOptions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class of ML task model. Work is submitted to a task queue and run once the data has been
 * loaded.
 */
public abstract class MLTask {

  public final AtomicInteger zza = new AtomicInteger(0);
  public final AtomicBoolean zzb_2 = new AtomicBoolean(false);
  public final SpanOptions taskQueue;

  public MLTask() {
    taskQueue = new SpanOptions(10);
  }

  public MLTask(SpanOptions taskQueue) {
    this.taskQueue = taskQueue;
  }

  /** Loads ML data. */
  public abstract void load() throws MlKitException;

  /** Releases ML data. */
  public abstract void release();

  /** Runs the ML task processing operation on the given image. */
  public abstract Object run(InputImage image) throws MlKitException;

  /**
   * Submits the callable to the task queue. If the given runner's task is already complete, an
   * already cancelled task is returned instead.
   */
  public final zzw callAfterLoad(Executor executor, Callable<Object> callable, SingleRunner runQuery) {
    // Tasks may only be queued while zza is above zero; otherwise checkState throws before
    // anything is queued.
    zzah.checkState(zza.get() > 0);
    // When the runner's task is already complete, nothing is queued and the caller gets a task
    // that is already cancelled.
    if (((zzw) runQuery.holder).isComplete()) {
      zzw task = new zzw();
      task.zzc();
      return task;
    }

    CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    // The completion source shares the token from this cancellation source, so cancelling through
    // it cancels the returned task.
    TaskCompletionSource<Object> taskCompletionSource =
        new TaskCompletionSource<>(cancellationTokenSource.zza);

    // Work passes through this wrapper rather than straight to the caller's executor, and the
    // wrapper carries the runner, token and completion source.
    Executor bgExecutor = new TransactionExecutor(executor, runQuery, cancellationTokenSource, taskCompletionSource);
    zzn runTask = new zzn(this, runQuery, cancellationTokenSource, callable, taskCompletionSource, 0);
    // The queue runs runTask on bgExecutor; the result comes back only through the completion
    // source.
    taskQueue.submit(runTask, bgExecutor);

    return taskCompletionSource.zza;
  }
}
