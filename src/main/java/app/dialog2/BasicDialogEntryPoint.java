package app.dialog2;

import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point generated for BasicDialogFragment, installed in the fragment component.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = BasicDialogFragment.class)
public interface BasicDialogEntryPoint {
}
