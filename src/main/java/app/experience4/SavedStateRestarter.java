/*
 * Runs a callback once while its lifecycle owner is still INITIALIZED, then keeps the enabled flag
 * in step with the owner being started or stopped. The constructor leaves enabled true with empty
 * entries. attach checks the owner's state and the attached flag, invokes the callback, and
 * registers the observer. It then sets attached, so any later call throws.
 */
package app.experience4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle.State;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final LifecycleOwner owner;
    public final Function0<?> callback;
    public final Object components;
    public final LinkedHashMap entries;
    public boolean enabled;

    public SavedStateRestarter(LifecycleOwner owner, Function0<?> callback) {
        this.owner = owner;
        this.callback = callback;
        this.components = new Object();
        this.entries = new LinkedHashMap<>();
        this.enabled = true;
    }

    public final void attach() {
        // Calling attach after the owner has left INITIALIZED throws, so it has to run while the
        // owner is being set up.
        if (this.owner.getLifecycle().getCurrentState() != State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The callback runs before the observer is added, so its work never sees an ON_START or
        // ON_STOP change to enabled.
        this.callback.invoke();
        // Only ON_START and ON_STOP change enabled; every other event leaves it as it was.
        this.owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) this.enabled = true;
            else if (event == Lifecycle.Event.ON_STOP) this.enabled = false;
        });
        this.attached = true;
    }
}
