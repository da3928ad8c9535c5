package app.quaridex.cache;

import android.webkit.WebView;

import androidx.room.b0_2;

import app.logging.Logger2;
import app.util4.Utils;

/**
 * Runs a script in the cached WebView only when the UI has reported ready and a WebView instance
 * is stored. Otherwise it only logs a warning.
 */
public final class EvaluateJsAction extends gv.h_2 implements ov.m_2 {
    public final UiCacheRepository state;
    public final String script;

    public EvaluateJsAction(UiCacheRepository state, String script, ev.c_2 completion) {
        super(2, completion);
        this.state = state;
        this.script = script;
    }

    @Override
    public ev.c_2 create(Object obj, ev.c_2 continuation) {
        return new EvaluateJsAction(state, script, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the given continuation and always reports unit, whatever
        // invokeSuspend returns.
        EvaluateJsAction action = (EvaluateJsAction) create((Mw.y_2) obj, (ev.c_2) obj2);
        Zu.A_2 unit = Zu.A_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        fv.a_2 suspended = fv.a_2.COROUTINE_SUSPENDED;
        b0_2.H(result);
        UiCacheRepository repository = state;
        boolean booleanValue = (Boolean) repository.webViewReady.getValue();
        Zu.A_2 unit = Zu.A_2.a;
        String script = this.script;
        if (booleanValue) {
            WebView value = (WebView) repository.webView.getValue();
            // This stays null when no WebView is stored, which triggers the warning below after
            // the execution log line.
            Zu.A_2 executed = null;
            if (value != null) {
                // With a null callback the script's result is discarded.
                value.evaluateJavascript(script, null);
                executed = unit;
            }
            Logger2 logger2 = Logger2.instance;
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
