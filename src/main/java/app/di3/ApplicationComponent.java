package app.di3;

import com.google.common.collect.i0_2;
import com.google.common.collect.s_2;

import app.audio.state.AudioStateHolder;
import app.main.MainActivityEntryPoint;
import app.webview2.WebViewHolderActivityEntryPoint;
import di.collect.ImmutableMapBuilder;
import di.component.ComponentMarker;
import di.core.ClassKeyMap;
import di.manager.ViewModelEntryPoint;
import di.scope.ScopedComponent;

/**
 * Holds both the singleton and the retained component so that view-model factories can reach each
 * of them.
 */
public final class ApplicationComponent implements MainActivityEntryPoint, WebViewHolderActivityEntryPoint, ScopedComponent, ViewModelEntryPoint, ComponentMarker {

    public final ApplicationComponent self;
    public final ServiceComponent2 singletonCImpl;
    public final ActivityRetainedComponent activityRetainedCImpl;

    public ApplicationComponent(ServiceComponent2 singletonCImpl, ActivityRetainedComponent activityRetainedCImpl) {
        this.self = this;
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    public final dagger.hilt.android.internal.lifecycle.a_2 buildViewModelFactory() {
        s_2.d(20, "expectedSize");
        // The capacity matches the 20 keys put below. Keep this count in step when adding or
        // removing a key.
        ImmutableMapBuilder keysBuilder = new ImmutableMapBuilder(20);
        keysBuilder.put("k9.b", true);
        keysBuilder.put("y9.d", true);
        keysBuilder.put("X8.k", true);
        keysBuilder.put("c9.D0", true);
        keysBuilder.put("j9.i", true);
        keysBuilder.put("h9.A", true);
        keysBuilder.put("Y8.j", true);
        keysBuilder.put("n9.f", true);
        keysBuilder.put("n9.z", true);
        keysBuilder.put("z9.f", true);
        keysBuilder.put("o9.m", true);
        keysBuilder.put("s9.B", true);
        keysBuilder.put("com.rentenia.earbuds.presentation.scanning.permissions.b", true);
        keysBuilder.put("p9.k", true);
        keysBuilder.put("C9.G", true);
        keysBuilder.put("J9.b0", true);
        keysBuilder.put("M9.m", true);
        keysBuilder.put("V9.f", true);
        keysBuilder.put("W9.n", true);
        keysBuilder.put("W9.r", true);
        // Every key maps to true. The map is rebuilt on each call, so no result is shared between
        // factories.
        i0_2 keys = keysBuilder.build(true);
        ClassKeyMap factory = new ClassKeyMap(keys);
        // Each call creates a new AudioStateHolder wired to this component's singleton and
        // retained parts.
        return new dagger.hilt.android.internal.lifecycle.a_2(factory, new AudioStateHolder(this.singletonCImpl, this.activityRetainedCImpl));
    }
}
