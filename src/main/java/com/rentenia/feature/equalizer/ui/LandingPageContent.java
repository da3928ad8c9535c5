/*
 * Captures every argument of the equalizer landing-page layout so the call can be replayed later
 * as a function of a Composer and an Integer. Fields are set once in the constructor and forwarded
 * unchanged, in the same order, to LandingPageLayoutKt.updateEqualizerLandingLayout, whose return
 * value becomes the result of invoke.
 */
package com.rentenia.feature.equalizer.ui;

import app.dispatch.CalibrationUiState;

import androidx.fragment.app.FragmentManager;

import com.rentenia.feature.equalizer.domain.service.BridaNixFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.function.BiFunction;
import app.function.Supplier;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class LandingPageContent implements BiFunction {

    public final Modifier modifier;

    public final float bandWidth;

    public final float bandHeight;

    public final boolean enabled;

    /**
     * Kept as a raw List, so no element type is checked here; whatever the caller supplied reaches
     * the layout as is.
     */
    public final List bands;

    public final CalibrationUiState sliderColors;

    public final boolean isPreviewMode;

    public final BridaNixFragment bridaNixFragment;

    public final FragmentManager fragmentManager;

    /**
     * The band callback takes one argument, while onPresetSelected below is a no-argument
     * Supplier; both are forwarded without being called here.
     */
    public final Function1 onBandChanged;

    public final Supplier onPresetSelected;

    /**
     * changed, changed1 and defaults are forwarded exactly as captured; unlike
     * StatefulScreenContent, no bit is ORed in and updateChangedFlags is not applied before the
     * call.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    public LandingPageContent(
        Modifier modifier,
        float bandWidth,
        float bandHeight,
        boolean enabled,
        List bands,
        CalibrationUiState sliderColors,
        boolean isPreviewMode,
        BridaNixFragment bridaNixFragment,
        FragmentManager fragmentManager,
        Function1 onBandChanged,
        Supplier onPresetSelected,
        int changed,
        int changed1,
        int defaults
    ) {
        this.modifier = modifier;
        this.bandWidth = bandWidth;
        this.bandHeight = bandHeight;
        this.enabled = enabled;
        this.bands = bands;
        this.sliderColors = sliderColors;
        this.isPreviewMode = isPreviewMode;
        this.bridaNixFragment = bridaNixFragment;
        this.fragmentManager = fragmentManager;
        this.onBandChanged = onBandChanged;
        this.onPresetSelected = onPresetSelected;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // The Composer and Integer arrive last, after all captured fields; a null q passes the
        // Integer cast, while any non-Integer value or a non-Composer p throws ClassCastException.
        return LandingPageLayoutKt.updateEqualizerLandingLayout(
            this.modifier,
            this.bandWidth,
            this.bandHeight,
            this.enabled,
            this.bands,
            this.sliderColors,
            this.isPreviewMode,
            this.bridaNixFragment,
            this.fragmentManager,
            this.onBandChanged,
            this.onPresetSelected,
            this.changed,
            this.changed1,
            this.defaults,
            (Composer) p,
            (Integer) q
        );
    }
}
