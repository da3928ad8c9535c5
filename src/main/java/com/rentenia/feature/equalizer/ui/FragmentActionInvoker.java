package com.rentenia.feature.equalizer.ui;

import app.function.Supplier;

/**
 * Sends invoke() to one of four fragment callbacks chosen by selector, so one class can serve
 * several click handlers.
 */
public final class FragmentActionInvoker implements Supplier {
    // Selects which fragment callback this instance forwards to.
    public final int selector;
    public final EqualizerFragment fragment;

    public FragmentActionInvoker(EqualizerFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return EqualizerFragment.clickCloseButton(this.fragment);
            case 1:
                return EqualizerFragment.dismissFragment(this.fragment);
            case 2:
                return EqualizerFragment.clickClose(this.fragment);
            case 3:
            // Any selector other than 0 to 2 falls through to the back action.
            default:
                return EqualizerFragment.clickBack(this.fragment);
        }
    }
}
