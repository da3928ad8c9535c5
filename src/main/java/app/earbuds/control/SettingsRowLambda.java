/*
 * Replays one SettingsClickableItem call on the fragment, using the captured modifier, condition1,
 * spacing, weight and item slot. invoke uses only the composer it receives; the changed argument
 * is only checked to be a non-null Integer before it is dropped.
 */
package app.earbuds.control;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Composable content that renders a clickable item of the settings screen through the fragment.
 */
public final class SettingsRowLambda implements Function2 {

    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * condition1 is forwarded as the second argument of SettingsClickableItem; nothing in this
     * class reads it.
     */
    public final int condition1;
    public final SettingsFragment fragment;
    public final Function0 itemSlot;
    public final Modifier rowSpec;
    public final float spacing;
    public final float weight;

   public SettingsRowLambda(SettingsFragment fragment, Modifier rowSpec, int condition1, float spacing, float weight, Function0 itemSlot, int changedFlags1, int changedFlags2) {
      this.fragment = fragment;
      this.rowSpec = rowSpec;
      this.condition1 = condition1;
      this.spacing = spacing;
      this.weight = weight;
      this.itemSlot = itemSlot;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
   }

   @Override
	public final Object invoke(Object composer, Object changed) {
       Composer currentComposer = (Composer) composer;
      ((Integer) changed).getClass();
      // Bit 0 is set on the first captured mask so the replayed item is forced to recompose, and
      // the result then passes through updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
      Function0 slot = this.itemSlot;
      // The second mask goes on untouched.
      int defaultFlags = this.changedFlags2;
      fragment.SettingsClickableItem(this.rowSpec, this.condition1, this.spacing, this.weight, slot, currentComposer, flags, defaultFlags);
      return Unit.INSTANCE;
   }
}
