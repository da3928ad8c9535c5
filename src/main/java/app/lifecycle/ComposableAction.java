/*
 * Holds the arguments of one composable call so Compose can replay it later through
 * invoke(Composer, Integer). Each of the three constructors fixes variant and stores its arguments
 * in shared fields, with content and callback typed loosely. invoke casts them back according to
 * variant, calls actionTile, videoPlayer or flowTile, and then returns Unit.
 */
package app.lifecycle;

import kotlin.Function;
import kotlin.Unit;

import android.graphics.drawable.Drawable;

import app.dispatch3.VideoPlayerComponents;

import kotlinx.coroutines.flow.Flow;

import app.function.BiFunction;

import app.function.Supplier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import rx.TileComponents;

public final class ComposableAction implements BiFunction {
    public final int variant;
    public final Modifier modifier;
    public final String text;
    /**
     * Holds a Drawable for variant 0, a second Supplier for variant 1 and a Flow for variant 2.
     * Its cast in invoke must match the constructor that set it.
     */
    public final Object content;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function callback;
    public final int changed;

    /**
     * Builds variant 0. Here the flags come before the text, but in the other two constructors
     * they come after it, so callers must follow each signature exactly.
     */
    public ComposableAction(Modifier modifier2, boolean z,boolean z2, String str, Drawable drawable, Supplier supplier, int i2) {  // Перегруженный конструктор
        this.variant = 0;
        this.modifier = modifier2;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.text = str;
        this.content = drawable;
        this.callback = supplier;
        this.changed = i2;
    }

    public ComposableAction(Modifier modifier2, String str, boolean  z,boolean z2, Supplier supplier, Supplier supplier2, int i2) { // Перегруженный конструктор
        this.variant = 1;
        this.modifier = modifier2;
        this.text = str;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.callback = supplier;
        this.content = supplier2;
        this.changed = i2;
    }

    public ComposableAction(Modifier modifier2, String str, Flow flow,  boolean z, boolean z2, Function1 function1 ,int i2) {  // Перегруженный конструктор
        this.variant = 2;
        this.modifier = modifier2;
        this.text = str;
        this.content = flow;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.callback = function1;
        this.changed = i2;
    }


    @Override
    public final Object invoke(Object obj,Object obj2) {

        switch (variant) {

            case 0:
                Composer c1 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of the stored changed mask is set before updateChangedFlags
                // converts it. With changed 6 the callee is handed updateChangedFlags(7).
                int t1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier m1 = this.modifier;
                Drawable d1 = (Drawable) this.content;
                Supplier s1 = (Supplier) this.callback;
                TileComponents.actionTile(m1,this.primaryFlag,this.secondaryFlag,this.text,d1,s1, c1,t1);
                return Unit.INSTANCE;

            case 1:
                Composer c2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int t2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier m2 = this.modifier;
                boolean b11 = this.primaryFlag;
                boolean b22 = this.secondaryFlag;
                Supplier s2 = (Supplier) this.callback;
                Supplier s22 = (Supplier) this.content;
                VideoPlayerComponents.videoPlayer(m2,this.text,b11,b22,s2, s22,c2,t2);
                return Unit.INSTANCE;

            // Variant 2 and any value other than 0 or 1 land here and treat content as a Flow and
            // callback as a Function1.
            default:
                Composer c3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int t3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier m3 = this.modifier;
                String s3 = this.text;
                Flow f = (Flow) this.content;
                boolean b3 = this.secondaryFlag;
                Function1 f1 = (Function1) this.callback;
                TileComponents.flowTile(m3,s3,f,this.primaryFlag,b3,f1,c3,t3);
                return Unit.INSTANCE;
        }

    }
}
