package com.rentenia.sdk.android.api.model.config

/**
 * Named parameters handed to a vendor plugin (for instance its model id and the data ranges to
 * read from the advertisement).
 */
data class PluginConfig(val attributes: Map<String, Any>)
