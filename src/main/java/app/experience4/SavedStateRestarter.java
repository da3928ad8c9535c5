package app.experience4;

import app.database.ProviderLambda;
import app.lifecycle.LifecycleEventDispatcher;
import app.sheet.SheetFragment;

import android.os.Bundle;

import androidx.lifecycle.C_2;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final SheetFragment owner;
    public final ProviderLambda callback;
    public final ExperienceController components;
    public final LinkedHashMap entries;
    public boolean enabled;

    public SavedStateRestarter(SheetFragment owner, ProviderLambda callback) {
        this.owner = owner;
        this.callback = callback;
        this.components = new ExperienceController(0);
        this.entries = new LinkedHashMap<>();
        this.enabled = true;
    }

    public final void attach() {
        // Attaching is allowed only while the owner's lifecycle is still INITIALIZED; any later
        // state throws.
        if (this.owner.getLifecycle().b() != C_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // A second attach throws, so the callback and the lifecycle observer are each registered
        // at most once.
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.callback.invoke();
        this.owner.getLifecycle().a(new LifecycleEventDispatcher(this, 5));
        // Set only after the callback and observer registration both succeed, so a throw from
        // either leaves this false.
        this.attached = true;
    }
}
