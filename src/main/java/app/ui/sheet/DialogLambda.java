/*
 * Acts as a Compose restart lambda: a Function2 that takes a Composer and an Integer and draws one
 * of two sheet contents again from arguments it captured earlier. The two constructors fill the
 * same fields with different types, and variant tells invoke which casts to apply. Any new
 * constructor must therefore set a variant that matches the casts in invoke.
 */
package app.ui.sheet;

import androidx.compose.foundation.ScrollState;

import bottomsheet.PlayKitBottomSheetFragment;

import presets.ConnectionState2;

import app.alvimex.BridaNixKey;

import app.pridavio.BridaNixFragmentInfo;

import bridanix.BridaNixFragment2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2
{
   // 0 renders the sheet fragment's form, any other value the cross-selling content.
   public final int variant;
   public final PlayKitBottomSheetFragment fragment;
   public final boolean primaryFlag;
   public final Object model;
   public final boolean secondaryFlag;
   public final Object extra;
   public final ScrollState layoutValue;
   public final Function0 callback;
   public final Function action;
   /**
    * Compose change bits from the first call. invoke sets the lowest bit before passing them
    * through updateChangedFlags.
    */
   public final int changedFlags;

   /**
    * Variant 0: model is a ConnectionState2, extra a BridaNixKey, and action a Function1.
    */
   public DialogLambda(ComposeSheetFragment fragment, boolean primaryFlag, ConnectionState2 model, boolean secondaryFlag, BridaNixKey extra, ScrollState layoutValue, Function0 callback, Function1 action, int changedFlags)
   {
      this.variant = 0;
      this.fragment = fragment;
      this.primaryFlag = primaryFlag;
      this.model = model;
      this.secondaryFlag = secondaryFlag;
      this.extra = extra;
      this.layoutValue = layoutValue;
      this.callback = callback;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   /**
    * Variant 1: model is a BridaNixFragmentInfo, and extra and action are both Function0.
    */
   public DialogLambda(BridaNixFragment2 fragment, boolean primaryFlag, boolean secondaryFlag, BridaNixFragmentInfo model, ScrollState layoutValue, Function0 callback, Function0 extra, Function0 action, int changedFlags)
   {
      this.variant = 1;
      this.fragment = fragment;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.model = model;
      this.layoutValue = layoutValue;
      this.callback = callback;
      this.extra = extra;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      int variant = this.variant;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)first;
      ((Integer)second).getClass();
      int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ScrollState layoutValue = this.layoutValue;
      Function0 callback = this.callback;
      switch(variant)
      {
      case 0:
      {
         // Only the first constructor sets variant 0, so these casts match the stored
         // ComposeSheetFragment, ConnectionState2, BridaNixKey and Function1.
         Function1 action = (Function1)this.action;
         ((ComposeSheetFragment)this.fragment).renderForm(this.primaryFlag, (ConnectionState2)this.model, this.secondaryFlag, (BridaNixKey)this.extra, layoutValue, callback, action, composer, flags);
         break;
      }
      default:
      {
         // Every variant other than 0 takes the second constructor's layout. If the fields held
         // other types, these casts would throw ClassCastException.
         BridaNixFragmentInfo info = (BridaNixFragmentInfo)this.model;
         Function0 extra = (Function0)this.extra;
         Function0 action = (Function0)this.action;
         BridaNixFragment2 bridaNixFragment = (BridaNixFragment2)this.fragment;
         bridaNixFragment.drawContent(this.primaryFlag, this.secondaryFlag, info, layoutValue, callback, extra, action, composer, flags);
      }
      }

      // Returns Unit whichever content was drawn, as Function2 needs a return value.
      return Unit.INSTANCE;
   }
}
