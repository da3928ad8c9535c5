/*
 * Acts as a Compose restart lambda that draws either the footer or the options of
 * ComposeSheetFragment again, from the connection state, callback and change bits it captured.
 * variant is set by the caller, and only 0 selects the footer.
 */
package app.ui.sheet;

import presets.ConnectionState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowDialogAction implements Function2
{
   // 0 renders the footer, any other value the options.
   public final int variant;
   public final ComposeSheetFragment fragment;
   public final ConnectionState2 connectionState;
   public final Function1 callback;
   public final int changedFlags;

   public ShowDialogAction(ComposeSheetFragment fragment, ConnectionState2 connectionState, Function1 callback, int changedFlags, int variant)
   {
      this.variant = variant;
      this.fragment = fragment;
      this.connectionState = connectionState;
      this.callback = callback;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      int variant = this.variant;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)first;
      ((Integer)second).intValue();
      int flags;
      // Both branches compute the same flags, with the lowest bit set before updateChangedFlags.
      // They differ only in which fragment method they call.
      if(variant == 0)
      {
         flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         this.fragment.renderFooter(this.connectionState, this.callback, composer, flags);
      }
      else
      {
         flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         this.fragment.renderOptions(this.connectionState, this.callback, composer, flags);
      }

      return Unit.INSTANCE;
   }
}
