/*
 * Media source that hands out a new z_2 period for each request and publishes an H_2 timeline
 * built from its duration and two flags. h() stores the transfer listener and publishes the first
 * timeline. a() gives each period its own data source, with that listener attached when one was
 * stored. p() republishes only when a value changed or the placeholder view is still active, and
 * j() stops a period's loader and releases its queues.
 */
package em;

import El.j0_2;

import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import p.S0;

/** Media source with a single period that loads from the item's {@link Uri}. */
public final class C_2 extends a_2 {

  public boolean p;
  public boolean q;
  public sm.l r;
  public final El.C_2 h;
  public final El.D_2 g;
  public final sm.h_2 i;
  public final d8.j_2 j;
  public final Jl.g_2 k;
  public final js.c_2 l;
  public final int m;
  /**
   * True until the first p() call; while it is true, o() reports the timeline through A_2, which
   * marks every window and period as a placeholder.
   */
  public boolean n;
  public long o;

  public C_2(
      El.D_2 mediaSourceParams,
      sm.h_2 allocator,
      d8.j_2 loadErrorHandlingPolicy,
      Jl.g_2 drmSessionManager,
      js.c_2 eventDispatcher) {
    // getClass() throws NullPointerException when b is null, so a missing item fails here at
    // construction rather than later in a().
    El.C_2 mediaItemHolder = mediaSourceParams.b;
    mediaItemHolder.getClass();
    this.h = mediaItemHolder;
    this.g = mediaSourceParams;
    this.i = allocator;
    this.j = loadErrorHandlingPolicy;
    this.k = drmSessionManager;
    this.l = eventDispatcher;
    this.m = 1048576;
    this.n = true;
    // The duration starts unset, so an unset duration passed to p() keeps it unset.
    this.o = -9223372036854775807L;
  }

  @Override
  public final o_2 a(q_2 id, sm.j_2 mediaPeriodId, long startPositionUs) {
    // Each period gets a fresh data source, and the listener is attached only once h() has stored
    // one.
    sm.i_2 dataSource = i.c_3();
    sm.l listener = r;
    if (listener != null) {
      dataSource.a(listener);
    }
    Object unused = z_2.T;
    Uri uri = h.a;
    Kl.h_2 factory = (Kl.h_2) j.b;
    Us.i_2 wrappedFactory = new Us.i_2(factory, 18);
    CopyOnWriteArrayList drmListeners = d.c;
    Jl.e_2 drmEvents = new Jl.e_2(drmListeners, 0, id);
    CopyOnWriteArrayList listeners = c.c;
    Jl.e_2 events = new Jl.e_2(listeners, 0, id);
    return new z_2(
        uri,
        dataSource,
        wrappedFactory,
        k,
        drmEvents,
        l,
        events,
        this,
        mediaPeriodId,
        m);
  }

  @Override
  public final El.D_2 f() {
    return g;
  }

  @Override
  public final void h(sm.l mediaTransferListener) {
    r = mediaTransferListener;
    k.getClass();
    o();
  }

  @Override
  public final void j(o_2 mediaPeriod) {
    z_2 period = (z_2) mediaPeriod;

    if (period.y) {
      for (E_2 queue : period.t) {
        queue.f();
        Eo.b_2 session = queue.i;
        if (session != null) {
          session.n(queue.e);
          queue.i = null;
          queue.h = null;
        }
      }
    }

    sm.s_2 loader = period.j;
    sm.r_2 task = loader.b;
    // Cancels any running task, then queues the S0 cleanup and shuts the executor down; shutdown
    // still lets that queued task run.
    if (task != null) {
      task.a(true);
    }
    S0 cleanupTask = new S0(period, 2);
    ExecutorService service = loader.a;
    service.execute(cleanupTask);
    service.shutdown();
    period.p.removeCallbacksAndMessages(null);
    period.q = null;
    period.R = true;
  }

  @Override
  public final void l() {
    k.getClass();
  }

  public final void o() {
    j0_2 timeline = new H_2(o, p, q, g);
    i(n ? new A_2(timeline) : timeline);
  }

  public final void p(long durationUs, boolean isSeekable, boolean isDynamic) {
    // An unset value keeps the current one.
    if (durationUs == -9223372036854775807L) {
      durationUs = o;
    }
    // While n is true the refresh always happens: p(unset, false, false) on a new source keeps o
    // unset but still clears n and publishes a plain H_2.
    if (!n
        && o == durationUs
        && p == isSeekable
        && q == isDynamic) {
      // Nothing changed, so no refresh is needed.
      return;
    }
    o = durationUs;
    p = isSeekable;
    q = isDynamic;
    n = false;
    o();
  }
}
