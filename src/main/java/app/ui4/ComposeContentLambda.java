/*
 * Compose content lambda shared by two fragments. It calls back into a fragment's gradient method
 * with the view, colours and flags it captured. Variant 0 calls
 * GradientFragment.applyGradientBackground, and any other value calls
 * SplashGradientFragment.drawGradientBackground.
 */
package app.ui4;

import kotlin.Unit;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import app.function.BiFunction;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements BiFunction {
    // Selects which fragment's content this lambda draws
    public final int variant;
    public final Fragment fragment;
    public final ComposeView view;
    public final long startColor;
    public final long endColor;
    /**
     * The changed-flags of the original call, sent again on every invocation.
     */
    public final int changedFlags;

    public ComposeContentLambda(Fragment fragment, ComposeView view, long startColor, long endColor, int changedFlags, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.view = view;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // OR with 1 sets the lowest bit before the runtime adjusts the flags, so a stored
                // 6 becomes 7 before updateChangedFlags runs.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((GradientFragment) this.fragment).applyGradientBackground(this.view, this.startColor, this.endColor, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                // In this branch the fragment must be a SplashGradientFragment, or the cast throws
                // ClassCastException.
                Composer composer2 = (Composer) composerArg;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((SplashGradientFragment) this.fragment).drawGradientBackground(this.view, this.startColor, this.endColor, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
