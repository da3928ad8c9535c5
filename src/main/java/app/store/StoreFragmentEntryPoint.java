package app.store;

import com.rentenia.earbuds.presentation.store.StoreFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no members; only its annotations tie it to StoreFragment.
 */
@InstallIn(G7.d_2.class)
@OriginatingElement(topLevelClass = StoreFragment.class)
@GeneratedEntryPoint
public interface StoreFragmentEntryPoint {}
