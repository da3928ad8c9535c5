/*
 * Compose restart lambda for the voice control sheet: it captures every argument of one
 * renderContent call and, when invoked with a composer, repeats that call with the same values.
 * The captured values pass through unchanged; only the two int flag fields are adjusted on the
 * way.
 */
package app.touchcontrols.ui;

import app.dispatch.CalibrationUiState;

import app.touch.TouchCommand;

import app.settings.ui2.AssignState;

import app.function.BiFunction;
import app.function.Supplier;

import crosssell.BridaNixKey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FeaturePresenterLambda implements BiFunction {
    public final boolean bluePrimary;
    public final List bodyFont;
    public final AssignState headerForeground;
    public final Function1 metalColor;
    public final int metalCorner;
    public final int metalOutline;
    public final Supplier metalSize;
    public final Supplier metalSubtitle;
    public final Supplier metalSurface;
    public final Supplier rowMaxLines;
    public final boolean rowWeight;
    public final BridaNixKey screenRes;
    public final CalibrationUiState showBridaNix;
    public final Supplier spotifyColor;
    public final VoiceControlBottomSheet sheet;
    public final Function1 whereClauses;

    /**
     * Arguments are stored in the order renderContent takes them, and invoke relies on that order;
     * reordering one side without the other silently swaps same-typed values such as the Supplier
     * fields.
     */
    public FeaturePresenterLambda(VoiceControlBottomSheet voiceControlBottomSheet, boolean z, List list, AssignState assignState, Supplier supplier, Function1 function1, Supplier supplier2, Supplier supplier3, Supplier supplier4, boolean z2, BridaNixKey bridaNixKey, CalibrationUiState calibrationUiState, Supplier supplier5, Function1 function12, int i, int i2) {
        this.sheet = voiceControlBottomSheet;
        this.rowWeight = z;
        this.bodyFont = list;
        this.headerForeground = assignState;
        this.rowMaxLines = supplier;
        this.whereClauses = function1;
        this.spotifyColor = supplier2;
        this.metalSurface = supplier3;
        this.metalSubtitle = supplier4;
        this.bluePrimary = z2;
        this.screenRes = bridaNixKey;
        this.showBridaNix = calibrationUiState;
        this.metalSize = supplier5;
        this.metalColor = function12;
        this.metalOutline = i;
        this.metalCorner = i2;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TouchCommand defaultSource = VoiceControlBottomSheet.DEFAULT_SOURCE;
        // metalOutline is ORed with 1 before updateChangedFlags; in Compose's changed-flags
        // convention, bit 0 marks the call as forced, so the rerun recomposes instead of skipping,
        // while metalCorner goes through updateChangedFlags unchanged.
        this.sheet.renderContent(this.rowWeight, this.bodyFont, this.headerForeground, this.rowMaxLines, this.whereClauses, this.spotifyColor, this.metalSurface, this.metalSubtitle, this.bluePrimary, this.screenRes, this.showBridaNix, this.metalSize, this.metalColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.metalOutline | 1), RecomposeScopeImplKt.updateChangedFlags(this.metalCorner));
        return Unit.INSTANCE;
    }
}
