/*
 * Stores every argument of one SettingsScreen call on the fragment. When Compose invokes it, it
 * calls SettingsScreen again with the same values and with the composer it receives. Before that
 * call, the three captured changed masks pass through updateChangedFlags, and the first also gets
 * bit 0 set so the call is forced. The incoming changed value is only checked to be a non-null
 * Integer. All fields are final, so each invoke passes the same references.
 */
package app.earbuds.control;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import device.LanguageState;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Composable content that renders the whole settings screen through the fragment.
 */
public final class SettingsScreenLambda implements Function2 {

    /**
     * The Function0 slots and Function1 callbacks are held as opaque values and only forwarded;
     * nothing in this class calls them.
     */
    public final Function0 actionSlot;
    public final Function0 badgeSlot;
    /**
     * The three flag fields are the changed masks of the captured call, in the order
     * SettingsScreen takes them after the composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final Function0 contentSlot;
    public final Function0 detailSlot;
    /**
     * enabled and onSelect are passed as the first two SettingsScreen arguments, in the same order
     * as the constructor after the fragment.
     */
    public final boolean enabled;
    public final Function0 extraSlot;
    public final SettingsFragment fragment;
    public final Function0 headerSlot;
    public final Function0 iconSlot;
    public final Function0 dialogSlot;
    public final Function0 footerSlot;
    public final Function0 leadingSlot;
    public final Function1 onCancel;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function1 onValueChange;
    public final String subtitle;
    public final boolean showDivider;
    public final String title;
   /**
    * A LanguageState, forwarded as the fourth SettingsScreen argument, directly after uiState.
    */
   public final LanguageState theme;
    public final Function0 trailingSlot;
    public final settings.SettingsUiState uiState;
    public final Function0 valueSlot;

   /**
    * Captures every argument of one SettingsScreen call so the call can be replayed later with
    * the same values.
    */
   public SettingsScreenLambda(SettingsFragment fragment, boolean enabled, Function1 onSelect, settings.SettingsUiState uiState, LanguageState theme, String title, String subtitle, Function0 leadingSlot, Function0 iconSlot, Function0 trailingSlot, Function0 actionSlot, Function0 badgeSlot, Function0 detailSlot, Function0 extraSlot, Function0 headerSlot, Function0 footerSlot, Function1 onItemClick, Function1 onToggle, Function1 onValueChange, Function0 valueSlot, Function1 onDismiss, Function1 onConfirm, Function1 onCancel, Function0 dialogSlot, boolean showDivider, Function0 contentSlot, int changedFlags, int changedFlags2, int changedFlags3) {
      this.fragment = fragment;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.uiState = uiState;
      this.theme = theme;
      this.title = title;
      this.subtitle = subtitle;
      this.leadingSlot = leadingSlot;
      this.iconSlot = iconSlot;
      this.trailingSlot = trailingSlot;
      this.actionSlot = actionSlot;
      this.badgeSlot = badgeSlot;
      this.detailSlot = detailSlot;
      this.extraSlot = extraSlot;
      this.headerSlot = headerSlot;
      this.footerSlot = footerSlot;
      this.onItemClick = onItemClick;
      this.onToggle = onToggle;
      this.onValueChange = onValueChange;
      this.valueSlot = valueSlot;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.dialogSlot = dialogSlot;
      this.showDivider = showDivider;
      this.contentSlot = contentSlot;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
   }

   @Override
	public final Object invoke(Object composer, Object changed) {
       Composer currentComposer = (Composer) composer;
      ((Integer) changed).getClass();
      // Only the first mask gets bit 0 set; the other two keep their captured bits and are only
      // adjusted by updateChangedFlags.
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
      int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
      // showDivider and contentSlot are the last two values before the composer in the call below.
      boolean showDivider = this.showDivider;
      Function0 contentSlot = this.contentSlot;
      // The argument order must match SettingsScreen exactly. Many parameters share the Supplier
      // and Function1 types, so a swap would still compile but wire the wrong slot or callback.
      // The three flag words go in the same order they were captured.
      fragment.SettingsScreen(
              this.enabled,
              this.onSelect,
              this.uiState,
              this.theme,
              this.title,
              this.subtitle,
              this.leadingSlot,
              this.iconSlot,
              this.trailingSlot,
              this.actionSlot,
              this.badgeSlot,
              this.detailSlot,
              this.extraSlot,
              this.headerSlot,
              this.footerSlot,
              this.onItemClick,
              this.onToggle,
              this.onValueChange,
              this.valueSlot,
              this.onDismiss,
              this.onConfirm,
              this.onCancel,
              this.dialogSlot,
              showDivider,
              contentSlot,
              currentComposer,
              flags1,
              flags2,
              flags3
      );

      // Whatever SettingsScreen produces is not passed back; invoke always yields Unit.
      return Unit.INSTANCE;
   }
}
