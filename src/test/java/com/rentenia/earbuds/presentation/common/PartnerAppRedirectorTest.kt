/*
 * Checks how the partner-app redirector picks its target: the partner's launcher activity when the
 * package resolves, otherwise a store details page, otherwise the same page on the web. Resolution
 * is set up by registering ResolveInfo entries with the shadow package manager, and the started
 * intent is read back from the shadow context.
 */
package com.rentenia.earbuds.presentation.common

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.rentenia.earbuds.presentation.common.PartnerAppRedirector.PartnerApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerAppRedirectorTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Makes the package manager resolve exactly this intent to an activity in pkg, so a query for
     * it finds the app.
     */
    private fun resolvesTo(intent: Intent, pkg: String) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
    }

    @Test
    fun installedPartnerAppIsLaunched() {
        val pkg = PartnerApp.FIND_MY.id
        resolvesTo(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), pkg)
        PartnerAppRedirector.redirect(app, PartnerApp.FIND_MY)
        val started = shadowOf(app).nextStartedActivity
        // Accepts either an explicit component or a package-only intent, whichever one the
        // redirector builds.
        assertEquals(pkg, started.component?.packageName ?: started.`package`)
        assertEquals(Intent.ACTION_MAIN, started.action)
    }

    @Test
    fun missingAppOpensTheStorePageOrElseTheWebPage() {
        // called from the partner-app screen, so with an activity context
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        PartnerAppRedirector.redirect(screen, PartnerApp.BOSE_MUSIC)
        // No resolve info is registered for this partner, so the market URI is started; until
        // checkActivities is turned on, Robolectric starts an intent without checking that it
        // resolves.
        assertEquals(Uri.parse("market://details?id=com.bose.bosemusic"), shadowOf(screen).nextStartedActivity.data)

        // no store app on the phone: only a browser resolves
        shadowOf(app).checkActivities(true)
        val web = Uri.parse("https://play.google.com/store/apps/details?id=com.bose.bosemusic")
        resolvesTo(Intent(Intent.ACTION_VIEW, web), "browser")
        PartnerAppRedirector.redirect(screen, PartnerApp.BOSE_MUSIC)
        assertEquals(web, shadowOf(screen).nextStartedActivity.data)
    }
}
