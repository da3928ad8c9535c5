/*
 * Coroutine body that detaches the UiCacheRepository's WebView from its parent and sets its height
 * for a minimized or full layout. When minimized the height is fixed from the screen density;
 * otherwise it is -1, the match-parent value, and any stored mini player fragment is destroyed and
 * cleared. A missing WebView is only logged.
 */
package app.quaridex.cache;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import kotlin.ResultKt;

import app.logging.Logger2;

public final class ResizeWebViewAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiCacheRepository state;
    public final boolean minimized;

    public ResizeWebViewAction(UiCacheRepository state, boolean minimized, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
        this.minimized = minimized;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResizeWebViewAction(state, minimized, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ResizeWebViewAction action = (ResizeWebViewAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UiCacheRepository repository = state;
        WebView value = (WebView) repository.getWebView().getValue();
        if (value == null) {
            Logger2.instance.debug("PLK | UiCacheRepository | webView is null -> resizing not possible");
        } else {
            ViewParent parent = value.getParent();
            // Only a ViewGroup parent can remove the view, and a view must have no parent before
            // another ViewGroup can add it.
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(value);
            }
            // 55dp converted to pixels, rounded
            int heightPx = (int) ((55 * repository.getDensity()) + 0.5f);
            Integer valueOf = Integer.valueOf(heightPx);
            boolean z = minimized;
            // For example at density 2.75, 55 * 2.75 = 151.25, plus 0.5 gives 151.75, truncated to
            // 151 pixels; when not minimized num is null and the height falls back to -1.
            Integer num = z ? valueOf : null;
            int intValue = num != null ? num.intValue() : -1;
            // The width is -1, the match-parent value, in both layouts.
            value.setLayoutParams(new ViewGroup.LayoutParams(-1, intValue));
            if (!z) {
                kotlinx.coroutines.flow.MutableStateFlow miniPlayerFragment = repository.getMiniPlayerFragment();
                Fragment fragment = (Fragment) miniPlayerFragment.getValue();
                if (fragment != null) {
                    fragment.onDestroy();
                    // atomically clear the stored mini player
                    Object expected;
                    // The compare-and-set loop retries if another writer changed the flow between
                    // reading and clearing; it clears whatever fragment is then stored, which may
                    // differ from the one destroyed above.
                    do {
                        Object obj = miniPlayerFragment.getValue();
                        Fragment fragment2 = (Fragment) obj;
                        expected = obj;
                    } while (!miniPlayerFragment.compareAndSet(expected, null));
                }
                // This message is logged whenever the view is not minimized, even if no fragment
                // was stored.
                Logger2.instance.debug("PLK | UiCacheRepository | MiniPlayer was destroyed.");
            }
            Logger2.instance.debug("PLK | UiCacheRepository | resizing of the webView completed & removed from parent.");
        }
        return kotlin.Unit.INSTANCE;
    }
}
