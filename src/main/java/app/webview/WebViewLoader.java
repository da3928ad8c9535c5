/*
 * Replays one of two composable calls, chosen by kind: kind 0 calls Preconditions.loadWebView and
 * kind 1 calls ShortcutScreens.ShortcutBody. Both constructors store tag and the three booleans
 * directly. target, source and callback are Object-typed and take different types per constructor,
 * so invoke casts them back according to kind. mode is the only int captured, and it is the value
 * passed through updateChangedFlags.
 */
package app.webview;

import android.webkit.WebView;
import app.audio.shortcuts.ShortcutScreens;
import app.function.BiFunction;
import app.function.Supplier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import webpage.Preconditions;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class WebViewLoader implements BiFunction {
    public final int kind;
    public final String tag;
    public final boolean enabled;
    public final boolean visible;
    public final boolean animated;
    /**
     * Holds a Supplier for kind 1 and a Modifier for kind 0. source is a Supplier or a WebView,
     * and callback a Supplier or a Function1.
     */
    public final Object target;
    public final Object source;
    public final Function callback;
    public final int mode;

    public WebViewLoader(String str, boolean z, boolean z2, boolean z3, Supplier supplier, Supplier supplier2, Supplier supplier3, int i) {
        // The first constructor sets kind 1, not 0.
        this.kind = 1;
        this.tag = str;
        this.enabled = z;
        this.visible = z2;
        this.animated = z3;
        this.target = supplier;
        this.source = supplier2;
        this.callback = supplier3;
        this.mode = i;
    }

    public WebViewLoader(Modifier modifier2, String str, boolean z, boolean z2, boolean z3, WebView webView, Function1 function1, int i) {
        this.kind = 0;
        this.target = modifier2;
        this.tag = str;
        this.enabled = z;
        this.visible = z2;
        this.animated = z3;
        this.source = webView;
        this.callback = function1;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // The incoming int is ignored, and mode goes through updateChangedFlags with bit 0
                // set; for example, 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.mode | 1);
                WebView webView = (WebView)this.source;
                Function1 function1 = (Function1)this.callback;
                Preconditions.loadWebView((Modifier)this.target, this.tag, this.enabled, this.visible, this.animated, webView, function1, composer, flags);
                return Unit.INSTANCE;
            // Handles kind 1 from the first constructor, whose three Suppliers are cast back here.
            default:
                Composer composer2 = (Composer)obj;
                ((Number)obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.mode | 1);
                String tag = this.tag;
                boolean enabled = this.enabled;
                boolean visible = this.visible;
                boolean animated = this.animated;
                Supplier supplier = (Supplier)this.target;
                Supplier supplier2 = (Supplier)this.source;
                Supplier supplier3 = (Supplier)this.callback;
                ShortcutScreens.ShortcutBody(tag, enabled, visible, animated, supplier, supplier2, supplier3, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
