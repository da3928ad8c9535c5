package app.store;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no members. Its origin mark (the store fragment's class) is left off while that fragment
 * stays out of the build; Hilt's runtime never reads it.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface StoreFragmentEntryPoint {}
