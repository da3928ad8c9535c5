/*
 * Compose content lambda for NoHeadphonesFragment, in which one class serves two bodies picked by
 * variant. Variant 0 renders AppTheme around a remembered composable built from a new instance
 * with variant 1. Variant 1 builds two callbacks, one on the fragment and one on the ComposeView,
 * and passes them to fragment.NoHeadphonesContent. Each body runs only when the composer says its
 * inputs may have changed, and otherwise skips to its group end.
 */
package app.scanning.viewmodels;

import kotlin.Unit;

import androidx.compose.ui.platform.ComposeView;

import callbacks.FragmentCallbacks;

import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment;

import app.welnoza.ViewCallbacks;

import androidx.compose.runtime.ComposerImpl;

import theme.AppThemeKt;

/**
 * Compose content of {@link NoHeadphonesFragment}: variant 0 wraps variant 1 in the app theme.
 */
public final class NoHeadphonesContent implements kotlin.jvm.functions.Function2 {
    /**
     * Any value other than 0 selects the inner body.
     */
    public final int variant;
    public final NoHeadphonesFragment fragment;
    public final ComposeView view;

    public NoHeadphonesContent(NoHeadphonesFragment noHeadphonesFragment, ComposeView composeView, int variant) {
        this.variant = variant;
        this.fragment = noHeadphonesFragment;
        this.view = composeView;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        switch (variant) {
            case 0:
                {
                    // Low two bits of changed equal to 2 mean no parameter changed. For example,
                    // changed 2 gives false, so if the composer allows skipping, skipToGroupEnd
                    // runs instead of the body.
                    boolean changedParams = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changedParams, flags)) {
                        ComposeView view = this.view;
                        // The fixed key lets the composer keep the same inner lambda across
                        // recompositions.
                        theme.AppTheme.invoke(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1080365123, true, new NoHeadphonesContent(this.fragment, view, 1), composerImpl, 54), composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean changedParams = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changedParams, flags)) {
                        NoHeadphonesFragment fragment = this.fragment;
                        boolean fragmentChanged = composerImpl.changedInstance(fragment);
                        Object firstCallback = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The remembered callback is rebuilt only when the fragment instance
                        // changed or the slot is still empty on first composition; recompositions
                        // reuse it.
                        if (fragmentChanged || firstCallback == empty) {
                            firstCallback = new FragmentCallbacks(fragment, 15);
                            composerImpl.updateRememberedValue(firstCallback);
                        }
                        kotlin.jvm.functions.Function0 onFirst = (kotlin.jvm.functions.Function0) firstCallback;
                        ComposeView view = this.view;
                        // Same caching as the first callback, keyed on the ComposeView instance;
                        // the two rememberedValue calls read consecutive slots, so their order
                        // must stay matched to the updates.
                        boolean viewChanged = composerImpl.changedInstance(view);
                        Object secondCallback = composerImpl.rememberedValue();
                        if (viewChanged || secondCallback == empty) {
                            secondCallback = new ViewCallbacks(view, 1);
                            composerImpl.updateRememberedValue(secondCallback);
                        }
                        fragment.NoHeadphonesContent(onFirst, (kotlin.jvm.functions.Function0) secondCallback, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
