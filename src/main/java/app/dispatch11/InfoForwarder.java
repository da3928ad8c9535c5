/*
 * Wraps one earbud info report so it can run later as a Consumer over earbud subscribers; unlike
 * the id-switched notifiers, it always calls the same single callback.
 */
package app.dispatch11;

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.EarbudSubscriber;

import java.util.function.Consumer;

/**
 * Passes key, value and flag unchanged to an EarbudSubscriber; nothing is checked or
 * converted.
 */
public final class InfoForwarder implements Consumer {
   public final EarbudInfo key;
   public final Object value;
   public final boolean flag;

   public InfoForwarder(EarbudInfo key, Object value, boolean flag) {
      this.key = key;
      this.value = value;
      this.flag = flag;
   }

   @Override
   public final void accept(Object target) {
      // A target that is not an EarbudSubscriber makes this cast throw ClassCastException.
      EarbudSubscriber listener = (EarbudSubscriber)target;
      listener.onInfo(this.key, this.value, this.flag);
   }
}
