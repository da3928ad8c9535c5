package em;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

/** Forwards to the wrapped timeline and sets a flag on every window and period it returns. */
public final class A_2 extends ForwardingTimeline {

  public A_2(Timeline timeline) {
    super(timeline);
  }

  @Override
  public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    // timeline fills the window first, so setting isPlaceholder afterwards always overrides whatever it wrote.
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    window.isPlaceholder = true;
    return window;
  }

  @Override
  public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    // The period follows the same order: isPlaceholder is forced true after timeline fills it.
    timeline.getPeriod(periodIndex, period, setIds);
    period.isPlaceholder = true;
    return period;
  }
}
