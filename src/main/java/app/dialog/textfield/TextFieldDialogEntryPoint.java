/*
 * Marks a Hilt entry point for TextFieldDialogFragment, installed in ActivityComponent. It
 * declares no methods of its own.
 */
package app.dialog.textfield;

import app.di3.ActivityComponent;

import com.rentenia.earbuds.presentation.dialogs.textFieldDialog.TextFieldDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TextFieldDialogFragment.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface TextFieldDialogEntryPoint {
}
