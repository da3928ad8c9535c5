package em;

import El.h0_2;
import El.i0_2;
import El.j0_2;

/** Forwards to the wrapped timeline and sets a flag on every window and period it returns. */
public final class A_2 extends f_2 {

  public A_2(j0_2 timeline) {
    super(timeline);
  }

  @Override
  public final i0_2 m(int windowIndex, i0_2 window, long defaultPositionProjectionUs) {
    // b fills the window first, so setting k afterwards always overrides whatever b wrote.
    b.m(windowIndex, window, defaultPositionProjectionUs);
    window.k = true;
    return window;
  }

  @Override
  public final h0_2 f(int periodIndex, h0_2 period, boolean setIds) {
    // The period follows the same order: f is forced true after b fills it.
    b.f(periodIndex, period, setIds);
    period.f = true;
    return period;
  }
}
