package app.panelcontrol;

import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment;

import app.transport.dispatch.FragmentGraph;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty marker that injectMembers casts the component to, so it must stay installed in
 * FragmentGraph.
 */
@InstallIn({FragmentGraph.class})
@OriginatingElement(
   topLevelClass = PanelControlFragment.class
)
@GeneratedEntryPoint
public interface PanelControlFragmentEntryPoint {
}
