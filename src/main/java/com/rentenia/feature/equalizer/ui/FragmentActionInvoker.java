/*
 * Adapts one of several EqualizerFragment actions to a no-argument Supplier, so a single class can
 * serve as different callbacks; the selector fixed at construction picks which static fragment
 * method runs, and every branch returns Unit.INSTANCE.
 */
package com.rentenia.feature.equalizer.ui;

import app.function.Supplier;

import kotlin.Unit;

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
        // Selector 3 and any value outside 0 to 2 fall through to clickBack, so an unexpected
        // selector still runs an action instead of throwing.
        switch (this.selector) {
            case 0:
                EqualizerFragment.clickCloseButton(this.fragment);
                return Unit.INSTANCE;
            case 1:
                EqualizerFragment.dismissFragment(this.fragment);
                return Unit.INSTANCE;
            case 2:
                EqualizerFragment.clickClose(this.fragment);
                return Unit.INSTANCE;
            case 3:
            default:
                EqualizerFragment.clickBack(this.fragment);
                return Unit.INSTANCE;
        }
    }
}
