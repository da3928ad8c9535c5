// Stand-in for the Qualcomm GAIA client library (not served by any registry): the client's entry
// point. It is created once with the application context and gives access to the request manager
// (runs requests) and the publication manager (delivers events to subscribers).
package com.qualcomm.qti.gaiaclient.core

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestManager

class GaiaClientService(context: Context, val options: Int) {

    val context: Context = context.applicationContext ?: context
    val requestManager = RequestManager()
    val publicationManager = PublicationManager()

    companion object {
        @JvmStatic
        var instance: GaiaClientService? = null

        fun getRequestManager(): RequestManager = requireInstance().requestManager

        fun getPublicationManager(): PublicationManager = requireInstance().publicationManager

        private fun requireInstance(): GaiaClientService =
            instance ?: throw IllegalStateException("GaiaClientService is not created")
    }
}
