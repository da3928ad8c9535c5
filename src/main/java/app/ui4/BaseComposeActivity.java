package app.ui4;

import app.partner.CoroutineErrorHandler;

import app.coroutines.CoroutineScope;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.p0_2;

import compat.CompatActivity;

import coroutine.CoroutineContextHolder;

/**
 * Base for activities whose content comes from createContentView. Coroutines in its scope get
 * coroutineElement added to their context.
 */
public abstract class BaseComposeActivity extends CompatActivity implements CoroutineScope {
    public final CoroutineErrorHandler coroutineElement = new CoroutineErrorHandler(this);

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        return p0_2.j(this).b.plus(coroutineElement);
    }

    public abstract View createContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draw behind the status bar and keep it transparent
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        // The subclass view is built only after the window flags and status bar colour are set.
        setContentView(createContentView());
    }
}
