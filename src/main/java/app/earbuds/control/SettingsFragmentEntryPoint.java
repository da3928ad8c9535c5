package app.earbuds.control;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Has no members; the annotations alone tie it to SettingsFragment and to G7.d_2.
 */
@OriginatingElement(topLevelClass = SettingsFragment.class)
@InstallIn(G7.d_2.class)
@GeneratedEntryPoint
public interface SettingsFragmentEntryPoint {
}
