/*
 * Connects activities to their dependency-injection components when the callback fires, picking
 * one of three paths by the integer kind fixed at construction. Kind 0 marks a
 * WebViewHolderActivity as injected and only casts its component to the entry point. Kind 1 calls
 * i on the delegate from t, then passes m the entry stored under the "androidx:appcompat" key. Any
 * other kind fills MainActivity's fields from the singleton component. The injected flag keeps
 * kind 0 and the default path from running twice on the same activity.
 */
package app.webview2;

import app.di3.ActivityComponentImpl;
import app.di3.SingletonComponentImpl;
import app.events.EventLogger;
import app.main.MainActivityEntryPoint;
import app.main.MainNavigator;
import app.session.SessionManager;
import app.updates.UpdateManager;

import com.rentenia.earbuds.presentation.main.MainActivity;
import com.rentenia.earbuds.presentation.webview.WebViewHolderActivity;

public final class ComponentInjector implements f.a_2 {
    public final int kind;
    public final j.h_2 target;

    /**
     * The activity must match the kind: kind 0 needs a WebViewHolderActivity and any kind other
     * than 0 or 1 needs a MainActivity, or the cast in a throws ClassCastException.
     */
    public ComponentInjector(j.h_2 activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void a(d.k context) {
        switch (this.kind) {
            case 0: {
                WebViewHolderActivity holderActivity = (WebViewHolderActivity) this.target;
                // The flag is set before any work, so a second call on the same activity does
                // nothing.
                if (!holderActivity.injected) {
                    holderActivity.injected = true;
                    ((WebViewHolderActivityEntryPoint) holderActivity.generatedComponent()).getClass();
                }
                return;
            }
            case 1: {
                j.h_2 activity = this.target;
                j.l delegate = activity.t();
                delegate.i();
                // i runs before m; this path sets no injected flag, so it repeats on every call.
                delegate.m(activity.d_3.b.a("androidx:appcompat"));
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.target;
                // The flag is set first, so a later call does not ask the providers for new
                // instances.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    SingletonComponentImpl singletonComponent =
                            ((ActivityComponentImpl) (MainActivityEntryPoint) mainActivity.generatedComponent()).singletonComponent;
                    mainActivity.sessionManager = (SessionManager) singletonComponent.sessionManagerProvider.get();
                    mainActivity.navigator = (MainNavigator) singletonComponent.navigatorProvider.get();
                    mainActivity.deviceRepository = singletonComponent.deviceRepository();
                    mainActivity.eventLogger = (EventLogger) singletonComponent.eventLoggerProvider.get();
                    mainActivity.settingsRepository = singletonComponent.settingsRepository();
                    mainActivity.updateManager = (UpdateManager) singletonComponent.updateManagerProvider.get();
                }
                return;
            }
        }
    }
}
