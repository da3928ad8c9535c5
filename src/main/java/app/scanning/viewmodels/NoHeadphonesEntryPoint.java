package app.scanning.viewmodels;

import app.di3.ActivityComponent;

import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty marker type; HiltNoHeadphonesFragment casts the result of generatedComponent() to it.
 */
@OriginatingElement(topLevelClass = NoHeadphonesFragment.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoHeadphonesEntryPoint {
}
