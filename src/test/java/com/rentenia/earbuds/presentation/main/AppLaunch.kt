package com.rentenia.earbuds.presentation.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import ble.DeviceBleManager
import com.google.firebase.provider.FirebaseInitProvider
import com.rentenia.earbuds.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.cancellation.CancellationException

/**
 * The app launched as MainActivityStartTest launches it (the manifest's Firebase provider, then
 * MainActivity set up and idled); on a first launch its graph stands at the privacy screen.
 * Such tests start Firebase, so they run in the 'start' surefire execution (a JVM per class).
 */
@OptIn(InternalComposeUiApi::class)
internal class LaunchedApp {
    val activity: MainActivity
    val nav: NavController

    init {
        // Firebase Sessions' lifecycle client sends to a service messenger that Robolectric never
        // binds (a NullPointerException on a "Firebase Background Thread"); Crashlytics hands that on
        // to the JVM's handler, which ends the test JVM. Those are printed; others go on as before.
        val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (t.name.startsWith("Firebase") || jvmHandler == null) e.printStackTrace() else jvmHandler.uncaughtException(t, e)
        }
        // Robolectric's idle() runs frames while any are asked for, so an infinite animation (the
        // dashboard grid's wiggle) would never let it end: such animations are cancelled, as
        // Compose's own test rule does.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.rentenia.earbuds.firebaseinitprovider")
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.rentenia.earbuds.androidx-startup")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (work on other threads included), at most [ms]. */
    fun until(ms: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Starts guest mode as its button does and waits until the guest device is bound, as the app's own path to the dashboard does (the store's load reads it). */
    fun startGuestMode() {
        activity.deviceConnectionViewModel.startGuestModeSetup()
        check(until { runCatching { DeviceBleManager.getInstance() }.isSuccess }) { "no headset bound" }
    }

    /** Navigates the app's graph to [id] (a destination or an action) and idles. */
    fun go(id: Int) = nav.navigate(id).also { idle() }

    /** The fragment (or dialog) on top of the nav host. */
    fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** The user leaves the app and comes back twice while [fragment]'s view stays; gives how many observers [data] gained. */
    fun observersGainedOnReturn(fragment: Fragment, data: LiveData<*>): Int {
        fun observers(): Int {
            val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data)!!
            return map.javaClass.getMethod("size").invoke(map) as Int
        }
        val before = observers()
        repeat(2) {
            fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
            fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
            idle()
        }
        check(fragment.isResumed) { "not resumed again" }
        return observers() - before
    }

    /** Clicks the Compose node of [root] (a ComposeView) whose merged text is [label]. */
    fun click(root: View, label: String) {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val owner = (if (root is ViewRootForTest) root else (root as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        owner.rootSemanticsNode.all().first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}

private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("infinite animation")
}
