/*
 * Empty Hilt entry point for DashboardFragment, installed in ActivityComponent;
 * HiltDashboardFragment.inject casts the generated component to this type and then to
 * ActivityComponent.
 */
package app.dashboard;

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment;

import app.di3.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = DashboardFragment.class)
@InstallIn(ActivityComponent.class)
public interface DashboardFragmentComponent {
}
