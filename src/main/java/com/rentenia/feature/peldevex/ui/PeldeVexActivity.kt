/*
 * Hosts MimiProfileFragment in a container layout and ties a session to the activity's lifetime.
 * onCreate activates the session through the config holder when the purchase is active and Mimi is
 * enabled, and otherwise finishes the activity. onDestroy deactivates the session, and both calls
 * pass this class's simple name as the source.
 */
package com.rentenia.feature.peldevex.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.rentenia.earbuds.R
import io.mimi.sdk.profile.MimiProfileFragment
import logging.Logger
import app.purchase3.PurchaseStateHolder

class PeldeVexActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // An IllegalStateException from super.onCreate or setContentView is only logged, so the
        // method still goes on to the session check and the fragment commit.
        try {
            super.onCreate(savedInstanceState)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            setContentView(R.layout.ps_mimi_activity_layout)
        } catch (ex: IllegalStateException) {
            Logger.warn("MimiActivity | Exception during re-opening ${ex.message}")
        }

        // Activation needs both the purchased flag and mimiConfig.enabled to be true; otherwise
        // the activity is finished.
        if (PurchaseStateHolder.purchased.value && PurchaseStateHolder.configHolder.requireConfig().mimiConfig.enabled) {
            Logger.debug("PSMimi | Setting Mimi launched: true")
            PurchaseStateHolder.configHolder.requireConfig().activateSession.run(
                source = this::class.java.simpleName
            )
        } else {
            finish()
            Logger.warn("MimiActivity | Mimi is not initialized")
        }


        supportFragmentManager.commit {
            add(R.id.ps_mimi_container, MimiProfileFragment())
        }
    }

    override fun onDestroy() {
        // Deactivation runs when either the purchased flag or mimiConfig.enabled is true, and it
        // happens before super.onDestroy.
        if (PurchaseStateHolder.purchased.value || PurchaseStateHolder.configHolder.requireConfig().mimiConfig.enabled) {
            Logger.debug("PSMimi | Setting Mimi launched: false")

            PurchaseStateHolder.configHolder.requireConfig().deactivateSession.run(
                source = this::class.java.simpleName
            )
        }
        super.onDestroy()
    }
}
