/*
 * Reacts to headset connection changes for HeadphoneCheckFlow. On connect, it shows the footer as
 * loading and starts a route poll that enables the button once the route settles. On disconnect,
 * it cancels that poll and disables the button. In both cases it swaps the status image and shows
 * or hides the text.
 */
package app.headphones

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.audio7.ConnectivityListener
import io.mimi.sdk.testflow.R
import kotlinx.coroutines.launch
import flowsection.ButtonDisabled
import flowsection.ButtonLoading

internal class HeadsetConnectivityListener(

    private val flow: HeadphoneCheckFlow
) : ConnectivityListener {

    override fun onConnectivityChanged(
        isConnected: Boolean
    ) {
        if (isConnected) {
            flow.footerSection.showState(
                ButtonLoading
            )
            // Cancels any earlier poll first, so repeated connect events leave only one poll
            // running.
            flow.connectivityJob?.cancel()
            flow.connectivityJob =
                flow.launch {
                    flow.monitorAudioRoute()
                }
        } else {
            // Clearing the job after cancelling means a later disconnect has nothing to cancel.
            flow.connectivityJob?.cancel()
            flow.connectivityJob = null
            flow.footerSection.showState(
                ButtonDisabled
            )
        }

        val binding = flow.contentSection.c

        val resId =
            if (isConnected)
                R.drawable.bg_headphones_connected
            else
                R.drawable.bg_headphones_disconnected

        (binding.imageView as ImageView)
            .setImageResource(resId)

        (binding.textView as TextView)
            .visibility =
            if (isConnected) View.VISIBLE else View.INVISIBLE
    }
}
