/*
 * Delivers a key with a boolean to one of three callbacks by id: 0 goes to a ValueListener
 * flow-control callback, 1 to a TransportListener alert, and any other id to the TransportListener
 * flow-control callback.
 */
package app.dispatch11;

import com.qualcomm.qti.libraries.upgrade.messages.b_2;
import info.FlowControlKey;
import listener.TransportListener;
import listener.ValueListener;
import upload.options.FlowControlInfo;

import java.util.function.Consumer;

public final class FlowControlNotifier implements Consumer {
   public final int id;
   /**
    * Each branch casts this key to a different type, so the key must match the id.
    */
   public final Enum key;
   public final boolean value;

   public FlowControlNotifier(Enum key, boolean value, int id) {
      this.id = id;
      this.key = key;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      int id = this.id;
      if (id != 0) {
         if (id != 1) {
            ((TransportListener)target).onFlowControl((FlowControlInfo)this.key, this.value);
         } else {
            ((TransportListener)target).onAlert((b_2)this.key, this.value);
         }
      } else {
         ((ValueListener)target).onFlowControl((FlowControlKey)this.key, this.value);
      }

   }
}
