/*
 * Component that outlives individual activity instances. It holds Hilt's retained lifecycle and
 * builds one activity-level component for each activity. It keeps a reference to the application
 * component and passes that reference, along with itself, to each new ApplicationComponent.
 */
package app.di3;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import di.core.DoubleCheck;
import di.core.Supplier;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class ActivityRetainedComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent {

    /**
     * A reference to this same object, set in the constructor.
     */
    public final ActivityRetainedComponent self;
    public final ServiceComponent2 singletonCImpl;
    public final Supplier cache;

    public ActivityRetainedComponent(ServiceComponent2 singletonCImpl) {
        this.self = this;
        this.singletonCImpl = singletonCImpl;
        // Hilt's retained lifecycle for this component. Double-check wrapping gives one shared
        // instance per component, even across threads.
        this.cache = DoubleCheck.doubleCheck(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.cache.get();
    }

    /**
     * Each activity gets its own component, built over the application component and this one.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Captured so that the anonymous builder can reach this component's fields.
        final ActivityRetainedComponent retained = this;
        return new ActivityComponentBuilder() {
            // Set by activity(...) and required by build().
            private android.app.Activity activity;

            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                // A null activity throws NullPointerException here, when it is set rather than at
                // build time.
                this.activity = dagger.internal.Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Throws IllegalStateException if activity(...) was never called, so build()
                // cannot succeed without an activity.
                dagger.internal.Preconditions.checkBuilderRequirement(this.activity, android.app.Activity.class);
                // Calling build() twice on the same builder returns two separate components.
                return new ApplicationComponent(retained.singletonCImpl, retained);
            }
        };
    }
}
