/*
 * Repeats one TextInputFields.TextInputField call with the captured arguments: a Modifier, two
 * strings, a text style, two long colour values, a content lambda, an enabled flag and a Function1
 * handler. On each invoke it takes the composer from the first argument and forces bit 0 of
 * changedFlags. defaultFlags is passed unchanged as the last argument.
 */
package app.ui.composables;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.core2.TextInputFields;

import app.function.BiFunction;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class ForwardingComposable implements BiFunction {
    public final BiFunction content;
    public final Modifier modifier;
    public final Function1 onClick;
    public final String text;
    public final String contentDescription;
    public final TextStyle textStyle;
    /**
     * Stored as the long it was given; invoke forwards it without conversion.
     */
    public final long color;
    public final long backgroundColor;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed last without going through updateChangedFlags, so its bits reach TextInputField
     * exactly as captured.
     */
    public final int defaultFlags;

    public ForwardingComposable(Modifier modifier, String text, String contentDescription, TextStyle textStyle, long color, long backgroundColor, BiFunction content, boolean enabled, Function1 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.contentDescription = contentDescription;
        this.textStyle = textStyle;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object h) {
        Composer composer = (Composer) composerObj;
        ((Integer) h).intValue();
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onClick;
        int i = this.defaultFlags;
        // Arguments follow the constructor's order, with the composer and the two flag words added
        // at the end.
        TextInputFields.TextInputField(this.modifier, this.text, this.contentDescription, this.textStyle, this.color, this.backgroundColor, this.content, this.enabled, function1, composer, updatedChangedFlags, i);
        return Unit.INSTANCE;
    }
}
