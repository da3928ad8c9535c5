/*
 * Marker entry point installed in the activity component for PartnerAppFragment; it declares no
 * methods, so casting to it exposes nothing.
 */
package app.partner;

import com.rentenia.earbuds.presentation.scanning.partnerapp.PartnerAppFragment;

import app.di3.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PartnerAppFragment.class
)
public interface PartnerAppFragmentEntryPoint {
}
