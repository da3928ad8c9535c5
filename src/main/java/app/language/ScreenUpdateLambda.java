/*
 * Restart block for ComposeDialogFragment.showDetails. It stores the eighteen values of one
 * showDetails call plus two changed masks. When invoked with a composer, it repeats that call with
 * the stored values; the Integer argument is unboxed and dropped.
 */
package app.language;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.dispatch.CalibrationUiState;

import app.function.BiFunction;
import app.function.Supplier;

import app.bridanix.config.BridaNixConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenUpdateLambda implements BiFunction {
    public final ComposeDialogFragment screen;
    public final boolean showHeaderFlag;
    /**
     * Holds a CalibrationUiState and takes the second argument slot of showDetails.
     */
    public final CalibrationUiState theme;
    public final boolean showFooterFlag;
    public final Supplier onDismiss;
    public final boolean isExpanded;
    public final Function1 onLanguageSelected;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final List languages;
    public final Function1 onVoiceIdSelected;
    public final List voiceIds;
    public final boolean isPlaying;
    public final Supplier onRetry;
    public final boolean isError;
    public final Supplier onOpen;
    public final Supplier onClose;
    /**
     * Holds a BridaNixConfig, which is the seventeenth value passed to showDetails.
     */
    public final BridaNixConfig state;
    public final boolean isCompact;
    /**
     * These are the changed masks from the original call; only flagsA is altered before reuse.
     */
    public final int flagsA;
    public final int flagsB;

    /**
     * Constructor, field and showDetails argument orders all match here, so adding a value means
     * updating all three in step. Many of the values are booleans of one type, so a misplaced one
     * still compiles.
     */
    public ScreenUpdateLambda(ComposeDialogFragment screen, boolean showHeaderFlag, CalibrationUiState theme, boolean showFooterFlag, Supplier onDismiss, boolean isExpanded, Function1 onLanguageSelected, boolean isLoading, boolean isEnabled, List languages, Function1 onVoiceIdSelected, List voiceIds, boolean isPlaying, Supplier onRetry, boolean isError, Supplier onOpen, Supplier onClose, BridaNixConfig state, boolean isCompact, int flagsA, int flagsB) {
        this.screen = screen;
        this.showHeaderFlag = showHeaderFlag;
        this.theme = theme;
        this.showFooterFlag = showFooterFlag;
        this.onDismiss = onDismiss;
        this.isExpanded = isExpanded;
        this.onLanguageSelected = onLanguageSelected;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.languages = languages;
        this.onVoiceIdSelected = onVoiceIdSelected;
        this.voiceIds = voiceIds;
        this.isPlaying = isPlaying;
        this.onRetry = onRetry;
        this.isError = isError;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.state = state;
        this.isCompact = isCompact;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the first mask, so a flagsA of 6 reaches updateChangedFlags as 7.
        // flagsB is converted without that change.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        this.screen.showDetails(this.showHeaderFlag, this.theme, this.showFooterFlag, this.onDismiss, this.isExpanded, this.onLanguageSelected, this.isLoading, this.isEnabled, this.languages, this.onVoiceIdSelected, this.voiceIds, this.isPlaying, this.onRetry, this.isError, this.onOpen, this.onClose, this.state, this.isCompact, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
