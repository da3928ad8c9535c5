package app.scanning;

import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment;

import app.di3.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty marker interface. HiltScanningFragment casts its generated component to ActivityComponent,
 * which implements it, before injecting.
 */
@OriginatingElement(topLevelClass = ScanningFragment.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface ScanningFragmentEntryPoint {
}
