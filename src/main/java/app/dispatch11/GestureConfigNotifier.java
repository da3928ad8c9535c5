/*
 * Sends one set to a gesture-configuration adapter as actions, gestures or gesture contexts,
 * chosen by id.
 */
package app.dispatch11;

import com.rentenia.sdk.android.api.ui.data.gaia.GestureConfigurationSubscriberAdapter;

import java.util.Set;
import java.util.function.Consumer;

public final class GestureConfigNotifier implements Consumer {
   public final int id;
   public final Set value;

   /**
    * Takes the id first and the set second, the reverse of the argument order the other notifiers
    * use.
    */
   public GestureConfigNotifier(int id, Set value) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      GestureConfigurationSubscriberAdapter adapter = (GestureConfigurationSubscriberAdapter)target;
      // Any id other than 0 or 1 reports gesture contexts.
      switch(this.id) {
      case 0:
         adapter.onActions(this.value);
         break;
      case 1:
         adapter.onGestures(this.value);
         break;
      default:
         adapter.onGestureContexts(this.value);
      }

   }
}
