/*
 * Hilt entry point in ActivityComponent for NoInternetFragment. It declares no methods;
 * HiltFragment reaches the providers it needs by casting the component to ActivityComponent.
 */
package noInternet.ui;

import com.rentenia.earbuds.presentation.noInternet.NoInternetFragment;

import app.di3.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NoInternetFragment.class)
@GeneratedEntryPoint
public interface NoInternetFragmentInjector {
}
