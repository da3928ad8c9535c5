/*
 * Replays one of two composable calls, chosen by kind: kind 0 calls Throwables.createWebView and
 * kind 1 calls UpsellContents.UpsellContent. Each constructor fixes kind and stores its arguments
 * in shared Object-typed fields. invoke casts them back to the types that constructor received, so
 * what a field holds depends on kind. Both branches pass mode unchanged and pass the flags after
 * setting bit 0.
 */
package app.webview;

import android.webkit.WebView;
import app.function.BiFunction;
import app.function.Supplier;
import app.quaridex.ui.QuariDexViewState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import webcontent.Throwables;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class WebViewFactory implements BiFunction {
    public final int kind;
    /**
     * Holds a Modifier for kind 0 and a Boolean for kind 1. Likewise, source holds a
     * QuariDexViewState or a String, view a WebView or a Supplier, and callback a Function1 or a
     * Supplier.
     */
    public final Object target;
    public final Object source;
    public final boolean enabled;
    public final boolean visible;
    public final boolean animated;
    public final Object view;
    public final Function callback;
    public final int flags;
    public final int mode;

    public WebViewFactory(Modifier modifier2, QuariDexViewState quariDexViewState, boolean z, boolean z2, boolean z3, WebView webView, Function1 function1, int i, int i2) {
        this.kind = 0;
        this.target = modifier2;
        this.source = quariDexViewState;
        this.enabled = z;
        this.visible = z2;
        this.animated = z3;
        this.view = webView;
        this.callback = function1;
        this.flags = i;
        this.mode = i2;
    }

    public WebViewFactory(boolean z, boolean z2, boolean z3, Boolean bool, String str, Supplier supplier, Supplier supplier2, int i, int i2) {
        this.kind = 1;
        this.enabled = z;
        this.visible = z2;
        this.animated = z3;
        this.target = bool;
        this.source = str;
        this.view = supplier;
        this.callback = supplier2;
        this.flags = i;
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int above is discarded; for example, flags 0 become 1 before
                // updateChangedFlags.
                int D = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function1 = (Function1) this.callback;
                int i = this.mode;
                Throwables.createWebView((Modifier) this.target, (QuariDexViewState) this.source, this.enabled, this.visible, this.animated, (WebView) this.view, function1, composer, D, i);
                return Unit.INSTANCE;
            // Reached for kind 1, the only other value a constructor sets, so the casts below
            // match the second constructor.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int D2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Supplier supplier = (Supplier) this.callback;
                int i2 = this.mode;
                app.util5.UpsellContents.UpsellContent(this.enabled, this.visible, this.animated, (Boolean) this.target, (String) this.source, (Supplier) this.view, supplier, composer2, D2, i2);
                return Unit.INSTANCE;
        }
    }
}
