/*
 * Empty Hilt entry point tied to LoadingDialogFragment and installed in ActivityComponent; it
 * declares no methods, so nothing can be fetched through it.
 */
package app.dialog.args;

import com.rentenia.earbuds.presentation.dialogs.loadingDialog.LoadingDialogFragment;

import app.di3.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoadingDialogFragment.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface LoadingDialogEntryPoint {
}
