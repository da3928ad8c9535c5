package app.ui.actions;

import stdlib.Unit;

import kotlin.jvm.functions.Function1;

import app.function.BiFunction;
import app.function.TriFunction;

import app.util.AppUtilsKt;

import runtime.ComposeFlags;
import runtime.Composer;

import app.experience5.Modifier2;

/**
 * Captures every argument of renderScrollHandle so the call can be replayed later with whatever
 * Composer is passed in.
 */
public final class ForwardingCallback implements BiFunction {
    public final TriFunction $scopedContent;
    public final int $$changed;
    public final int $$default;
    public final BiFunction $content;
    public final boolean $enabled;
    public final int $modeToggleHaptic;
    public final int $model;
    public final Function1 $onClick;
    public final Modifier2 $this_renderScrollHandle;

    public ForwardingCallback(Modifier2 modifier, int modeToggleHaptic, int model, boolean enabled, Function1 onClick, BiFunction content, TriFunction scopedContent, int changed, int defaultFlags) {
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
        // Bit 0 is set on a copy of the captured mask. The field itself never changes, so every
        // replay passes updateChangedFlags the same input.
        int updateChangedFlags = ComposeFlags.updateChangedFlags(this.$$changed | 1);
        AppUtilsKt.renderScrollHandle(this.$this_renderScrollHandle, this.$modeToggleHaptic, this.$model, this.$enabled, this.$onClick, this.$content, this.$scopedContent, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
