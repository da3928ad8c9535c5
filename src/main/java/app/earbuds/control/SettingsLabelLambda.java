/*
 * Replays one SettingsDropdownItem call on the fragment with the modifier, label, spacing, weight
 * and text style captured at construction. Of the arguments to invoke, only the composer is used;
 * the changed value is only checked to be a non-null Integer.
 */
package app.earbuds.control;

import kotlin.jvm.functions.Function2;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Composable content that renders a labelled dropdown row of the settings screen through the fragment.
 */
public final class SettingsLabelLambda implements Function2 {

    public final int changedFlags1;
    public final int changedFlags2;
    public final SettingsFragment fragment;
    public final String label;
    public final Modifier rowSpec;
    public final float spacing;
   public final androidx.compose.runtime.internal.ComposableLambda textStyle;
    public final float weight;

   public SettingsLabelLambda(SettingsFragment fragment, Modifier rowSpec, String label, float spacing, float weight, androidx.compose.runtime.internal.ComposableLambda textStyle, int changedFlags1, int changedFlags2) {
      this.fragment = fragment;
      this.rowSpec = rowSpec;
      this.label = label;
      this.spacing = spacing;
      this.weight = weight;
      this.textStyle = textStyle;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
   }

   @Override
	public final Object invoke(Object composer, Object changed) {
       Composer currentComposer = (Composer) composer;
      ((Integer) changed).getClass();
      // Setting bit 0 of the captured mask forces the replayed call to run, and updateChangedFlags
      // then adjusts that mask for a fresh invocation.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
      Function2 style = this.textStyle;
      // The second mask is forwarded exactly as captured and does not go through
      // updateChangedFlags.
      int defaultFlags = this.changedFlags2;
      fragment.SettingsDropdownItem(this.rowSpec, this.label, this.spacing, this.weight, style, currentComposer, flags, defaultFlags);
      return Unit.INSTANCE;
   }
}
