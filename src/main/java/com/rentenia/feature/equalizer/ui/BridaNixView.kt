package com.rentenia.feature.equalizer.ui

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.rentenia.feature.equalizer.domain.service.BridaNixFragment

/**
 * The view that hosts the cross-selling fragment under the equalizer presets (the AndroidView
 * factory of the landing page): a container carrying the fragment's id, into which the fragment
 * is added. commit() only schedules the add, so it runs once the container exists.
 */
fun createBridaNixView(
    bridaNixFragment: BridaNixFragment,
    fragmentManager: FragmentManager,
    context: Context,
): FragmentContainerView = FragmentContainerView(context).apply {
    id = bridaNixFragment.id
    fragmentManager.beginTransaction()
        .add(bridaNixFragment.id, bridaNixFragment.fragment, null)
        .commit()
}
