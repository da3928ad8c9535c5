/*
 * Zero-argument callbacks bound to one ComposeView, each returning Unit after its action.
 */
package app.welnoza;

import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;

/**
 * Kind 0 shows a placeholder toast, and any other kind navigates up from the view's navigation controller.
 */
public final class DebugScreenLambda implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;
    public final ComposeView view;

    public DebugScreenLambda(ComposeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.view.getContext(), "Debug screen not implemented yet", 0).show();
        return Unit.INSTANCE;
            }
            default: {
        // findNavController throws IllegalStateException when no NavController is set on the view
        // or its parents; navigateUp's boolean result is dropped.
        androidx.navigation.Navigation.findNavController(this.view).navigateUp();
        return Unit.INSTANCE;
            }
        }
    }
}
