/*
 * Base activity whose coroutines run in the lifecycle scope's context plus a HostErrorHandler. It
 * sets its window flags before installing a content view supplied by the subclass.
 */
package app.ui4;

import app.partner.HostErrorHandler;

import kotlinx.coroutines.CoroutineScope;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.CoroutineContext;

public abstract class BaseComposeActivity extends AppCompatActivity implements CoroutineScope {
    public final HostErrorHandler coroutineElement = new HostErrorHandler(this);

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Jobs launched on this activity are cancelled with the lifecycle scope when the activity
        // is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext().plus(coroutineElement);
    }

    public abstract View createContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw behind the status bar and keep it transparent
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        // createContentView runs only after super.onCreate and after the window settings are
        // applied.
        setContentView(createContentView());
    }
}
