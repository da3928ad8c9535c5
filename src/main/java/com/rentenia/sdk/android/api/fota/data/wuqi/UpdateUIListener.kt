/*
 * Callback taking a code and an optional payload, null by default.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi

interface UpdateUIListener {
    fun updateUI(code:Int,any:Any? = null)
}
