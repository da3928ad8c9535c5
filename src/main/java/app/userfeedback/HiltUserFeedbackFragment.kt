package app.userfeedback

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.ui4.GradientFragment
import com.rentenia.earbuds.presentation.userfeedback.UserFeedbackFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dialog.BragiDialogContract

/**
 * Hilt base of the feedback prompt (no annotation processor runs, so the base Hilt would generate
 * is written here, like the settings sheet's HiltSettingsFragment): wraps the host context for
 * Hilt, gives the Hilt view model factory (UserFeedbackViewModel comes from the view model
 * component) and sets the prompt's dialog contract once on attach. The contract is app-wide (one
 * instance, as its @Singleton scope asks; no component binds it).
 */
abstract class HiltUserFeedbackFragment : GradientFragment(), GeneratedComponentManager<Any> {

    private var componentContext: ContextWrapper? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var getContextFixDisabled = false

    private val lock = Any()

    private var injectionDone = false

    private fun injectFragment() {
        if (!injectionDone) {
            injectionDone = true
            (this as UserFeedbackFragment).renteniaDialogContract = DIALOGS
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectFragment()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        injectFragment()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private companion object {
        val DIALOGS = BragiDialogContract()
    }
}
