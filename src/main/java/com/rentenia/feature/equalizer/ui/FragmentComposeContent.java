/*
 * Wraps one of two EqualizerFragment composable blocks as a two-argument function of a Composer
 * and an Integer, binding the fragment and the ComposeView it renders into.
 */
package com.rentenia.feature.equalizer.ui;

import androidx.compose.ui.platform.ComposeView;

import app.function.BiFunction;
import androidx.compose.runtime.Composer;

public final class FragmentComposeContent implements BiFunction {

    public final EqualizerFragment fragment;

    public final ComposeView composeView;

    public FragmentComposeContent(EqualizerFragment fragment, ComposeView composeView, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // Selector 0 renders composeTheme and every other value renders composeContent; p must be
        // a Composer and q an Integer (or null), or the casts throw ClassCastException.
        switch (this.selector) {
            case 0:
                return EqualizerFragment.composeTheme(this.fragment, this.composeView, (Composer) p, (Integer) q);
            default:
                return EqualizerFragment.composeContent(this.fragment, this.composeView, (Composer) p, (Integer) q);
        }
    }

    // Selects which fragment content block this instance renders.
    public final int selector;
}
