package com.rentenia.feature.equalizer.ui;

import com.rentenia.feature.equalizer.domain.dto.EqPreset;

import app.function.Supplier;

import kotlin.jvm.functions.Function1;

/**
 * Click handler tied to one preset. The selector picks which forwarding function gets the callback
 * and that preset.
 */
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
        switch (this.selector) {
            case 0:
                return LandingPageLayoutKt.invokePresetClick(this.onPresetSelected, this.preset);
            // Any selector other than 0 goes to invokePresetSelected.
            default:
                return LandingPageLayoutKt.invokePresetSelected(this.onPresetSelected, this.preset);
        }
    }
}
