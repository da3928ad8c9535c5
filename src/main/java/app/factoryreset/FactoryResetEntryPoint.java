/*
 * Hilt entry point installed in the named ActivityComponent for FactoryResetDialogFragment. It
 * declares no methods, so there is nothing to fetch through it.
 */
package app.factoryreset;

import app.di3.ActivityComponent;

import com.rentenia.earbuds.presentation.factoryReset.FactoryResetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = {ActivityComponent.class})
@OriginatingElement(topLevelClass = FactoryResetDialogFragment.class)
public interface FactoryResetEntryPoint {}
