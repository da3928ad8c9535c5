package app.panelcontrol;

import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty marker that injectMembers casts the component to, so it must stay installed in
 * FragmentComponent.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = PanelControlFragment.class
)
@GeneratedEntryPoint
public interface PanelControlFragmentEntryPoint {
}
