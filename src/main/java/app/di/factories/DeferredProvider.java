/*
 * Builds one of two objects from a shortcuts module and a context when invoked, and the
 * constructor used decides which one. Kind 0 (module first) gives an AppComponent made from the
 * module's dispatchers, environment and category store. Kind 1 (context first) gives a
 * ConfigServiceModule made from the context, environment and dispatchers. Nothing is cached, so
 * every invoke returns a new instance.
 */
package app.di.factories;

import android.content.Context;

import app.appkit2.Environment2;
import app.di6.AppComponent;
import dispatchers.CoroutineDispatchers;
import app.network.ConfigServiceModule;
import app.shortcuts.inject.ShortcutsModule;

public final class DeferredProvider implements kotlin.jvm.functions.Function0<Object> {
    public final Context context;
    /**
     * Fixed for the life of the instance. Case 0 builds AppComponent, and the default branch
     * handles 1 and any other value.
     */
    public final int kind;

    public final ShortcutsModule module;

    public DeferredProvider(Context context, ShortcutsModule shortcutsModule) {
        this.kind = 1;
        this.context = context;
        this.module = shortcutsModule;
    }

    /**
     * Only the argument order tells the two constructors apart, so swapping the arguments at a
     * call site switches the product.
     */
    public DeferredProvider(ShortcutsModule shortcutsModule, Context context) {
        this.kind = 0;
        this.module = shortcutsModule;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ShortcutsModule module = this.module;
                CoroutineDispatchers mDispatchers = module.appScope();
                // The environment is read on every invoke, not at construction.
                Environment2 environment = (Environment2) module.featureComponent().environment.getValue();
                Context context = this.context;
                // The purchase flow shows its screens over the activity the store holder keeps.
                return new AppComponent(mDispatchers, context, environment, module.getCategoryStore());
            default:
                ShortcutsModule module2 = this.module;
                Environment2 environment2 = (Environment2) module2.featureComponent().environment.getValue();
                CoroutineDispatchers mDispatchers2 = module2.appScope();
                Context context2 = this.context;
                // Takes the same inputs as case 0 except the category store, and passes them in a
                // different order.
                return new ConfigServiceModule(context2, environment2, mDispatchers2);
        }
    }
}
