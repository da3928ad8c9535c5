/*
 * Coroutine body that runs a JavaScript string in the UiCacheRepository's WebView, guarded by two
 * state flows: the ready flag must be true and the WebView flow must hold an instance. Each
 * refusal is logged as a warning instead of thrown, and the result is always Unit, so callers
 * cannot tell whether the script ran.
 */
package app.quaridex.cache;

import android.webkit.WebView;

import kotlin.ResultKt;

import app.logging.Logger2;
import app.util4.Utils;

public final class EvaluateJsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiCacheRepository state;
    public final String script;

    public EvaluateJsAction(UiCacheRepository state, String script, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
        this.script = script;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EvaluateJsAction(state, script, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        EvaluateJsAction action = (EvaluateJsAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UiCacheRepository repository = state;
        // Unboxing the flow value means a null in the ready flow throws here rather than counting
        // as false.
        boolean booleanValue = (Boolean) repository.getWebViewReady().getValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String script = this.script;
        if (booleanValue) {
            WebView value = (WebView) repository.getWebView().getValue();
            // executed stays null when the flow holds no WebView; it doubles as the flag for the
            // warning below.
            kotlin.Unit executed = null;
            if (value != null) {
                value.evaluateJavascript(script, null);
                executed = unit;
            }
            Logger2 logger2 = Logger2.instance;
            // The script is logged before the null check, so this message appears even when
            // nothing was executed.
            Utils.deliverConcatenated("PLK | UiCacheRepository | executing JS: ", script, logger2);
            if (executed == null) {
                logger2.warn("PLK | UiCacheRepository | not executing JS(" + script + ") -> webView instance is NULL!");
            }
        } else {
            Logger2.instance.warn("PLK | UiCacheRepository | not executing JS(" + script + ") -> webView hasn't sent UI_READY event yet!");
        }
        return unit;
    }
}
