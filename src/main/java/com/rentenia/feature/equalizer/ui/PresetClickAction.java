/*
 * Turns a preset click into a no-argument Supplier by binding one EqPreset to the onPresetSelected
 * callback, so that callback later receives exactly this preset.
 */
package com.rentenia.feature.equalizer.ui;

import com.rentenia.feature.equalizer.domain.dto.EqPreset;

import app.function.Supplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresetClickAction implements Supplier {

    // Selects which preset callback this instance forwards to.
    public final int selector;

    public final Function1 onPresetSelected;

    public final EqPreset preset;

    public PresetClickAction(Function1 onPresetSelected, EqPreset preset, int selector) {
        this.selector = selector;
        this.onPresetSelected = onPresetSelected;
        this.preset = preset;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the selector does not change the outcome; whatever
        // the callback returns is dropped and Unit.INSTANCE is returned instead.
        switch (this.selector) {
            // Both are EqualizerLandingLayout's chip clicks, { onPresetClick(item) }.
            case 0:
                this.onPresetSelected.invoke(this.preset);
                return Unit.INSTANCE;
            default:
                this.onPresetSelected.invoke(this.preset);
                return Unit.INSTANCE;
        }
    }
}
