/*
 * A Compose callback that holds every argument of one BroadcastScreensKt.showBroadcastItem call
 * and repeats that call with the composer it is given. Both captured changed values pass through
 * updateChangedFlags, the first with its lowest bit set and the second as stored.
 */
package app.broadcast.ui;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import bravonix.model.BravonixSignalStrength;

import androidx.compose.foundation.layout.Arrangement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final BravonixSignalStrength style;
    public final long color;
    public final long background;
    public final float width;
    public final Arrangement.Horizontal shape;
    public final TextStyle textStyle;
    public final float leftPadding;
    public final float rightPadding;
    public final Function0 onClick;
    public final int changed;
    public final int changedBits;

    public TextLambda(Modifier modifier, String text, BravonixSignalStrength style, long color, long background, float width, Arrangement.Horizontal shape, TextStyle textStyle, float leftPadding, float rightPadding, Function0 onClick, int changed, int changedBits) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
        this.background = background;
        this.width = width;
        this.shape = shape;
        this.textStyle = textStyle;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.onClick = onClick;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument order must match showBroadcastItem's parameter list exactly: the two longs
        // and the two padding floats sit side by side, and swapping either pair would still
        // compile.
        BroadcastScreensKt.showBroadcastItem(this.modifier, this.text, this.style, this.color, this.background, this.width, this.shape, this.textStyle, this.leftPadding, this.rightPadding, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits));
        return Unit.INSTANCE;
    }
}
