/*
 * Replays one of two composable calls with a Composer. The first is ZalmeMexHeader, built from a
 * Modifier and four no-argument callbacks. The second is a fragment's ZalmeMexContent, built from
 * an item list and an item-click callback. Both constructors fill the same loosely typed fields,
 * target, extra and callback, with different types, and invoke casts them back according to kind.
 * The list-taking constructor fixes kind at 2, which reaches the default branch; the other
 * constructor takes kind from its caller. Each branch passes changed | 1 through
 * updateChangedFlags and returns Unit.
 */
package app.store5;

import kotlin.Unit;

import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ZalmeMexButtonLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the invoke branch. It must agree with the constructor that was used, because the
     * casts of target, extra and callback depend on it.
     */
    public final int kind;
    /**
     * A ZalmeMexFragment when kind is 2; otherwise the header's Modifier.
     */
    public final Object target;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isEmpty;
    /**
     * The item List for ZalmeMexContent, or the header's third no-argument callback.
     */
    public final Object extra;
    public final String title;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function0 onShareClick;
    /**
     * A Function1 item-click handler for ZalmeMexContent, or the header's fourth no-argument
     * callback.
     */
    public final Object callback;
    public final int changed;

    public ZalmeMexButtonLambda(ZalmeMexFragment fragment, boolean isLoading, boolean isError, boolean isEmpty,
            List items, String title, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onShareClick, Function1 onItemClick, int changed) {
        // Fixed at 2 so that invoke takes the default branch, which expects target to be a
        // fragment and extra to be a List.
        kind = 2;
        this.target = fragment;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isEmpty = isEmpty;
        this.extra = items;
        this.title = title;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        this.callback = onItemClick;
        this.changed = changed;
    }

    /**
     * kind is given by the caller; 0 and 1 render the header, while any other value would cast the
     * modifier to ZalmeMexFragment and throw ClassCastException.
     */
    public ZalmeMexButtonLambda(androidx.compose.ui.Modifier modifier, String title, boolean isLoading, boolean isError, boolean isEmpty,
            kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function0 extraAction, kotlin.jvm.functions.Function0 callbackAction, int changed,
            int kind) {
        this.kind = kind;
        target = modifier;
        this.title = title;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isEmpty = isEmpty;
        this.onBackClick = onBackClick;
        this.onShareClick = onShareClick;
        extra = extraAction;
        callback = callbackAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // For a stored changed of 2, changed | 1 gives 3 before updateChangedFlags; an
                    // odd changed goes in unchanged.
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Both casts run before the header call, so a wrong type in extra or callback
                    // fails here even if the header would never use it.
                    kotlin.jvm.functions.Function0 extraAction = (kotlin.jvm.functions.Function0) this.extra;
                    kotlin.jvm.functions.Function0 callbackAction = (kotlin.jvm.functions.Function0) this.callback;
                    ZalmeMexComponents.ZalmeMexHeader((androidx.compose.ui.Modifier) target, this.title, isLoading, isError, isEmpty,
                            onBackClick, onShareClick, extraAction, callbackAction, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            // Same call as case 0; both kinds render ZalmeMexHeader.
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    kotlin.jvm.functions.Function0 extraAction = (kotlin.jvm.functions.Function0) this.extra;
                    kotlin.jvm.functions.Function0 callbackAction = (kotlin.jvm.functions.Function0) this.callback;
                    ZalmeMexComponents.ZalmeMexHeader((androidx.compose.ui.Modifier) target, this.title, isLoading, isError, isEmpty,
                            onBackClick, onShareClick, extraAction, callbackAction, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ((ZalmeMexFragment) target).ZalmeMexContent(isLoading, isError, isEmpty, (List) this.extra,
                            this.title, onBackClick, onShareClick, (Function1) this.callback, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
