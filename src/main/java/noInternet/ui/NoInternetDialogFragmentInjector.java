/*
 * Empty Hilt entry point installed in ActivityComponent for NoInternetDialogFragment.
 * HiltDialogFragment casts the generated component to it and only null-checks it, since it has
 * nothing to inject.
 */
package noInternet.ui;

import com.rentenia.earbuds.presentation.noInternet.NoInternetDialogFragment;

import app.di3.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NoInternetDialogFragment.class)
@GeneratedEntryPoint
public interface NoInternetDialogFragmentInjector {
}
