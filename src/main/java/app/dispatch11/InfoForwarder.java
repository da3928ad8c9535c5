package app.dispatch11;

import info.ExtendedInfoKey;
import listener.ExtendedInfoListener;

import java.util.function.Consumer;

/**
 * Passes key, value and flag unchanged to an ExtendedInfoListener; nothing is checked or
 * converted.
 */
public final class InfoForwarder implements Consumer {
   public final ExtendedInfoKey key;
   public final Object value;
   public final boolean flag;

   public InfoForwarder(ExtendedInfoKey key, Object value, boolean flag) {
      this.key = key;
      this.value = value;
      this.flag = flag;
   }

   @Override
   public final void accept(Object target) {
      ExtendedInfoListener listener = (ExtendedInfoListener)target;
      listener.onInfo(this.key, this.value, this.flag);
   }
}
