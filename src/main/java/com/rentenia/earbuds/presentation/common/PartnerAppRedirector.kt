/*
 * Opens a partner app from this app: each PartnerApp constant holds the Android package id that
 * redirect launches or looks up in the store, plus a readable name derived from the constant.
 */
package com.rentenia.earbuds.presentation.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object PartnerAppRedirector {

    enum class PartnerApp(
        val id: String
    ) {
        BOSE_MUSIC("com.bose.bosemusic"),
        FIND_MY("com.google.android.apps.adm"),
        ;

        /**
         * Derived from the constant name: BOSE_MUSIC is lowercased to bose_music, split into bose
         * and music, and joined as Bose Music.
         */
        val appName = name
            .lowercase()
            .split("_")
            .joinToString(" ") { it
                .replaceFirstChar { it.titlecase() }
            }
    }

    /**
     * Starts [partnerApp] when it is installed, else opens its page in the store app (or, without
     * a store app, on the web).
     */
    fun redirect(context: Context, partnerApp: PartnerApp) {
        // Returns null when the package is not installed or has no launcher activity, which sends
        // control to the store fallback.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(partnerApp.id)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
            return
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + partnerApp.id)))
        } catch (e: ActivityNotFoundException) {
            // Reached only when no app handles the market scheme; this second start is not
            // wrapped, so its ActivityNotFoundException reaches the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + partnerApp.id)))
        }
    }
}
