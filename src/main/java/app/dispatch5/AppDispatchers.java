/*
 * Implements WorkManager's TaskExecutor over a supplied ExecutorService. Background tasks go
 * through one SerialExecutorImpl that wraps the service, and the coroutine dispatcher uses that
 * same executor. Main-thread work is exposed through a DispatchingExecutor created with this
 * object, and a Handler bound to the main looper is kept alongside it.
 */
package app.dispatch5;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import app.tasks.DispatchingExecutor;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.ExecutorService;

public final class AppDispatchers implements androidx.work.impl.utils.taskexecutor.TaskExecutor {
   public final CoroutineDispatcher scheduler;
   public final SerialExecutorImpl executor;
   public final Handler mainHandler;
   public final DispatchingExecutor mainPoster;

   public AppDispatchers(ExecutorService service) {
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.mainPoster = new DispatchingExecutor(this, 1);
      this.executor = new SerialExecutorImpl(service);
      // The dispatcher is built from the serial executor rather than the raw service, so
      // coroutines on scheduler are queued with the other serial tasks.
      this.scheduler = ExecutorsKt.from(this.executor);
   }

   @Override
   public java.util.concurrent.Executor getMainThreadExecutor() { return this.mainPoster; }

   @Override
   public SerialExecutorImpl getSerialTaskExecutor() { return this.executor; }
}
