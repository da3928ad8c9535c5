/*
 * Hilt entry-point marker for PermissionsFragment, installed in the activity component. It
 * declares no methods of its own.
 */
package permissions;

import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di3.ActivityComponent;

@OriginatingElement(topLevelClass = PermissionsFragment.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface PermissionsFragmentComponent {
}
