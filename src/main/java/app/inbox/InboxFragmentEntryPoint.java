/*
 * Empty Hilt entry-point marker, installed in the fragment component and tied to InboxFragment
 * through its originating-element annotation.
 */
package app.inbox;

import com.rentenia.earbuds.presentation.zalmeMex.inbox.InboxFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = InboxFragment.class)
@GeneratedEntryPoint
public interface InboxFragmentEntryPoint {
}
