package app.earbuds.control;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Has no members; the annotations alone tie it to SettingsFragment and to the fragment component.
 */
@OriginatingElement(topLevelClass = SettingsFragment.class)
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface SettingsFragmentEntryPoint {
}
