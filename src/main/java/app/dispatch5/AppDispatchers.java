package app.dispatch5;

import android.os.Handler;
import android.os.Looper;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScopeHolder;
import app.tasks.DispatchingExecutor;
import app.work.compat.SerialExecutor;

import java.util.concurrent.ExecutorService;

public final class AppDispatchers implements AppDispatcher {
   public final CoroutineScopeHolder scheduler;
   public final SerialExecutor executor;
   public final Handler mainHandler;
   public final DispatchingExecutor mainPoster;

   public AppDispatchers(ExecutorService service) {
      this.mainHandler = new Handler(Looper.getMainLooper());
      // The main handler is bound to the main looper, so anything posted through it runs on the
      // main thread.
      this.mainPoster = new DispatchingExecutor(this, 1);
      this.executor = new SerialExecutor(service);
      // The scheduler is built on the wrapping executor, not the raw service, so it must be
      // created after that executor.
      this.scheduler = CoroutineLauncher.fromExecutor(this.executor);
   }
}
