/*
 * Hilt entry point installed in ActivityComponent for WelcomeInfoFragment. HiltFragmentBase casts
 * its generated component to this type before injecting.
 */
package app.onboarding;

import app.di3.ActivityComponent;

import com.rentenia.earbuds.presentation.onboarding.welcome.WelcomeInfoFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WelcomeInfoFragment.class)
@GeneratedEntryPoint
public interface WelcomeInfoGeneratedInjector {
}
