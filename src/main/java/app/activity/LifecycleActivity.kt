/*
 * Abstract Activity base that owns a lifecycle registry created with itself as owner and
 * implements K_2 and SavedStateOwner, so subclasses inherit both. onCreate runs the platform step
 * first, then reads k0_2.a and passes this activity to i0_2.b.
 */
package app.activity

import app.view.DecorViewTags
import app.view.SavedStateOwner
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.C_2
import androidx.lifecycle.K_2
import androidx.lifecycle.M_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.k0_2

internal abstract class LifecycleActivity : Activity(), K_2, SavedStateOwner {
    val lifecycleRegistry: M_2 = M_2(this, true)

    // The decor view is looked up, but the event goes to the default dispatch.
    @Suppress("DEPRECATION")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        window.decorView
        DecorViewTags.viewMap
        return super.dispatchKeyEvent(event)
    }

    /**
     * Marked final, so subclasses cannot change how shortcut keys are dispatched.
     */
    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        window.decorView
        DecorViewTags.viewMap
        return super.dispatchKeyShortcutEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        k0_2.a
        i0_2.b(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Placed before super so the registry call happens before the platform saves state.
        lifecycleRegistry.h(C_2.CREATED)
        super.onSaveInstanceState(outState)
    }
}
