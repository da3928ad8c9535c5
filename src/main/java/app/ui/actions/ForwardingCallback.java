/*
 * Stored replay of one AppUtilsKt.renderScrollHandle call. The constructor captures every
 * argument, and invoking it with a Composer reruns the same call with those values.
 */
package app.ui.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.function.BiFunction;
import app.function.TriFunction;

import app.util.AppUtilsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ForwardingCallback implements BiFunction {
    public final TriFunction $scopedContent;
    public final int $$changed;
    public final int $$default;
    public final BiFunction $content;
    public final boolean $enabled;
    public final int $modeToggleHaptic;
    public final int $model;
    public final Function1 $onClick;
    public final Modifier $this_renderScrollHandle;

    public ForwardingCallback(Modifier modifier, int modeToggleHaptic, int model, boolean enabled, Function1 onClick, BiFunction content, TriFunction scopedContent, int changed, int defaultFlags) {
        this.$this_renderScrollHandle = modifier;
        this.$modeToggleHaptic = modeToggleHaptic;
        this.$model = model;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$content = content;
        this.$scopedContent = scopedContent;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Sets the lowest bit of the captured changed flags and passes them through
        // updateChangedFlags. The default flags go on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppUtilsKt.renderScrollHandle(this.$this_renderScrollHandle, this.$modeToggleHaptic, this.$model, this.$enabled, this.$onClick, this.$content, this.$scopedContent, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
