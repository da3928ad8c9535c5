/*
 * Captures five arguments and a change mask so one of six composable calls can be replayed with a
 * Composer. kind picks the target: 0 text lines, 1 a Glance clickable card, 2 an async image, 3 a
 * ComposableLambda, 4 a gesture button, and any other value StateActions.applyState. Fields are
 * typed as Object, so each branch casts them to what its target needs. A field of the wrong type
 * fails with ClassCastException only when invoke runs. The two typed constructors fix kind to 1
 * and 2 and fill the slots in the order those branches read them.
 */
package compose.wrappers;

import app.ixnovan.IxnoVanComposablesKt;
import app.display.TouchControlShortcut;
import app.dispatch3.ImageUtils;
import app.function.BiFunction;
import app.store3.GestureButtons;


import control.ButtonType;
import control.Gesture;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import androidx.glance.action.Action;

import androidx.glance.GlanceModifier;
import androidx.glance.ImageProvider;
import androidx.glance.ColorFilter;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import state.CommandFlow;
import state.StateActions;
import state.StateHolder;
import state.StateSnapshot;

import ui.spinner.SpinnerDrawable;

// Re-invokes one of several composables with the captured arguments, selected by kind
public final class ComposableInvoker implements BiFunction {
    public final Object first;
    public final int flags;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    /**
     * Kinds 0, 3, 4 and the default can only be built here. The caller must pass a kind and
     * arguments whose runtime types match the casts in that branch.
     */
    public ComposableInvoker(Object p1, Object p2, Object p3, Object p4, Object p5, int flags, int kind) {
        this.kind = kind;
        this.first = p1;
        this.second = p2;
        this.third = p3;
        this.fourth = p4;
        this.fifth = p5;
        this.flags = flags;
    }

    /**
     * The image provider goes into second and the text into first, because case 1 reads second,
     * first, third, fourth, fifth in that order. So the call receives the arguments in this
     * constructor's parameter order.
     */
    public ComposableInvoker(ImageProvider second, String first, GlanceModifier third, ColorFilter fourth, Action fifth, int flags) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * The modifier goes into third and the first string into first, because case 2 passes third,
     * first, fourth, fifth, second to asyncImage. That reproduces this constructor's parameter
     * order.
     */
    public ComposableInvoker(Modifier third, String first, SpinnerDrawable fourth, ContentScale fifth, String second, int flags) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Read here, but every branch replaces it before use.
        int _changed = ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TextLines.textLines((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) this.fifth, composer, _changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                IxnoVanComposablesKt.showClickableCard((ImageProvider) this.second, (String) this.first, (GlanceModifier) this.third, (ColorFilter) this.fourth, (Action) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The array reorders the fields as modifier, first string, second string, spinner,
                // scale. The call then takes indices 0, 1, 3, 4, 2, so the string in second ends
                // up as asyncImage's last argument.
                Object[] paramsArray = new Object[]{this.third, this.first, this.second, this.fourth, this.fifth};
                Modifier modifier = (Modifier) paramsArray[0];
                Object resultString2 = (String) (paramsArray[1]);
                Object resultString = (String) (paramsArray[2]);

                ImageUtils.asyncImage(modifier, (String) resultString2, (SpinnerDrawable) paramsArray[3], (ContentScale) paramsArray[4], (String) resultString, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                // Here 1 is ORed into the result of updateChangedFlags rather than into its
                // argument, so the lowest bit is set in the passed mask whatever
                // updateChangedFlags returns. The lambda in first receives second to fifth as its
                // four arguments, then the composer and the mask.
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                ((ComposableLambda) (this.first)).invoke(this.second, this.third, this.fourth, this.fifth, composer, _changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GestureButtons.gestureButton((Modifier) this.first, (ButtonType) this.second, (Gesture) this.third, (TouchControlShortcut) this.fourth, (BiFunction) this.fifth, composer, changed);
                return Unit.INSTANCE;
            }
            // Catches every kind other than 0 to 4, including negative values. third and fourth
            // reach applyState without a cast.
            default: {
                _changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                StateActions.applyState((StateHolder) this.first, (CommandFlow) this.second, this.third, this.fourth, (StateSnapshot) this.fifth, composer, _changed);
                return Unit.INSTANCE;
            }
        }
    }
}
