/*
 * Abstract base that is both a Play services lifecycle callback tied to the given lifecycle
 * fragment and a dialog cancel listener; concrete subclasses must implement onCancel.
 */
package app.tasks;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class CancelableLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected CancelableLifecycleCallback(LifecycleFragment fragment) {
        super(fragment);
    }
}
