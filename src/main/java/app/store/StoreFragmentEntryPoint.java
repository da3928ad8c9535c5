package app.store;

import com.rentenia.earbuds.presentation.store.StoreFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no members; only its annotations tie it to StoreFragment.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = StoreFragment.class)
@GeneratedEntryPoint
public interface StoreFragmentEntryPoint {}
