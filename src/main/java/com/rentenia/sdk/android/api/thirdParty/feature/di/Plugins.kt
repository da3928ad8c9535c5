package com.rentenia.sdk.android.api.thirdParty.feature.di

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import io.reactivex.rxjava3.core.Observable

/** The stream of active core plugin lists that the third-party component is built with. */
internal typealias Plugins = Observable<List<CorePlugin>>
