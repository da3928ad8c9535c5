/*
 * Keeps every argument of one fragment.SettingsContent call so that the call can be replayed later
 * with the same values. invoke ignores its second parameter and takes the Composer from the first.
 * It refreshes the flag words with updateChangedFlags and calls SettingsContent again with the
 * stored receiver and arguments in their original order. The fields are final and set only in the
 * constructor, so every replay sees the same values.
 */
package app.settings2;

import app.alrolix.BridaNixKey;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SheetParams implements kotlin.jvm.functions.Function2 {
    /**
     * Receiver of the replayed call; the nineteen non-flag fields after it follow
     * SettingsContent's parameter order.
     */
    public final HeadsetSettingsFragment fragment;
    public final boolean loading;
    public final Function1 onBodyScrolled;
    public final kotlin.jvm.functions.Function0 onFirstAction;
    public final kotlin.jvm.functions.Function0 onSecondAction;
    public final Function1 onGainChange;
    public final kotlin.jvm.functions.Function0 onGainChanged;
    public final List items;
    public final boolean voiceControlDisabled;
    public final float sideTonesGain;
    public final boolean sideTonesEnabled;
    public final boolean showBridaNix;
    public final kotlin.jvm.functions.Function0 onThirdAction;
    public final Function1 onSideTonesToggle;
    public final boolean sideTonesSupported;
    public final BridaNixKey bridaNixFragment;
    public final boolean showVoiceControlDisabledDialog;
    public final kotlin.jvm.functions.Function0 onVoiceControlEnableConfirm;
    public final kotlin.jvm.functions.Function0 onVoiceControlDeny;
    public final kotlin.jvm.functions.Function0 onVoiceControlEnable;
    /**
     * Flag words from the first call. changed and changed1 go through updateChangedFlags on each
     * replay, while defaultFlags is passed back untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public SheetParams(HeadsetSettingsFragment fragment, boolean loading, Function1 onBodyScrolled, kotlin.jvm.functions.Function0 onFirstAction, kotlin.jvm.functions.Function0 onSecondAction, Function1 onGainChange, kotlin.jvm.functions.Function0 onGainChanged, List items, boolean voiceControlDisabled, float sideTonesGain,
            boolean sideTonesEnabled, boolean showBridaNix, kotlin.jvm.functions.Function0 onThirdAction, Function1 onSideTonesToggle, boolean sideTonesSupported, BridaNixKey bridaNixFragment, boolean showVoiceControlDisabledDialog, kotlin.jvm.functions.Function0 onVoiceControlEnableConfirm, kotlin.jvm.functions.Function0 onVoiceControlDeny, kotlin.jvm.functions.Function0 onVoiceControlEnable,
            int changed, int changed1, int defaultFlags) {
        this.fragment = fragment;
        this.loading = loading;
        this.onBodyScrolled = onBodyScrolled;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onGainChange = onGainChange;
        this.onGainChanged = onGainChanged;
        this.items = items;
        this.voiceControlDisabled = voiceControlDisabled;
        this.sideTonesGain = sideTonesGain;
        this.sideTonesEnabled = sideTonesEnabled;
        this.showBridaNix = showBridaNix;
        this.onThirdAction = onThirdAction;
        this.onSideTonesToggle = onSideTonesToggle;
        this.sideTonesSupported = sideTonesSupported;
        this.bridaNixFragment = bridaNixFragment;
        this.showVoiceControlDisabledDialog = showVoiceControlDisabledDialog;
        this.onVoiceControlEnableConfirm = onVoiceControlEnableConfirm;
        this.onVoiceControlDeny = onVoiceControlDeny;
        this.onVoiceControlEnable = onVoiceControlEnable;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // Sets bit 0, the bit the other composables in this package read as skipFlag; a stored 6
        // becomes 7 before updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The second word gets no extra bit and is only passed through updateChangedFlags.
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        int updatedDefaults = defaultFlags;
        kotlin.jvm.functions.Function0 onVoiceControlDeny = this.onVoiceControlDeny;
        kotlin.jvm.functions.Function0 onVoiceControlEnable = this.onVoiceControlEnable;
        // Same argument order as the SettingsContent call in SheetContentLambda, so any change to
        // that signature must be made in both places.
        fragment.SettingsContent(loading, this.onBodyScrolled, onFirstAction, onSecondAction, onGainChange, onGainChanged, items, this.voiceControlDisabled, sideTonesGain, sideTonesEnabled, showBridaNix, onThirdAction, onSideTonesToggle, sideTonesSupported, bridaNixFragment, showVoiceControlDisabledDialog, onVoiceControlEnableConfirm, onVoiceControlDeny, onVoiceControlEnable, composer, updatedChanged, updatedChanged1, updatedDefaults);
        return Unit.INSTANCE;
    }
}
