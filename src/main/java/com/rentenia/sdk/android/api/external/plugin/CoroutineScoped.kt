package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.CoroutineScope as y_2

/**
 * The scope is a var, so it can be replaced after construction.
 */
interface CoroutineScoped {
    /**
     * Coroutine Scope for launching suspending calls.
     */
    var pluginScope: y_2
}
