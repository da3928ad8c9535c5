/*
 * Sound personalization card driven by a fragment-scoped PersonalizationViewModel. The view model
 * is refreshed on attach, its state flow sets the sound view, switch and slider, and user input
 * goes back through its update, setEnabled, setIntensity and play calls. One snackbar per view is
 * shown for each messages emission. Resume and pause send screen and properties analytics events
 * carrying the module version; resume also syncs the selection on the IO dispatcher, and pause
 * stops playback.
 */
package io.mimi.sdk.profile.cards

import app.analytics.AnalyticsService as AnalyticsRunner
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import common.launchOnLifecycle
import events.PropertiesEvent
import events.ScreenEvent
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentSoundPersonalizationCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import sdkinfo.ProfileModule
import theme.readThemeAttr
import theme.resolveAttrInt
import tuning.PersonalizationViewModel
import app.ui7.TypedArrayAttrReader
import app.experience5.setOnClick
import app.interruption.ProgressChangeListener
import viewbinding.viewBindingDelegate

internal class SoundPersonalizationCardFragment : Fragment(R.layout.mimi_fragment_sound_personalization_card) {
    internal val soundViewModel: UserViewModel by activityViewModels()
    private val personalizationViewModel: PersonalizationViewModel by viewModels()
    internal val binding by viewBindingDelegate(MimiFragmentSoundPersonalizationCardBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Refresh is requested in onAttach, before the view and its collectors exist.
        personalizationViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same snackbar instance is reused for every message, and tapping it dismisses it.
        val snackbar = Snackbar.make(binding.rootLayout, 2132018786, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        snackbarView.setOnClick(snackbar::dismiss)
        val snackbarContext = snackbar.context
        snackbarView.setBackgroundColor(resolveAttrInt(2130969897, snackbarContext))

        // Restyle the snackbar's message and action with the theme's attributes
        listOfNotNull<TextView>(
            snackbarView.findViewById(com.google.android.material.R.id.snackbar_text),
            snackbarView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        ).forEach {
            // listOfNotNull drops a text or action view that findViewById does not find. The size
            // set after the text appearance overrides the appearance's own size.
            it.setTextAppearance(readThemeAttr(it.context, 2130969892, TypedArrayAttrReader.RESOURCE_ID) as Int)
            it.setTextColor(resolveAttrInt(2130969860, snackbarContext))
            it.textSize = 14f
        }

        launchOnLifecycle(Lifecycle.State.STARTED) {
            personalizationViewModel.messages.collect {
                snackbar.show()
            }
        }

        // The party flag is read once per view; when it is off, the sound view is hidden and gets
        // no play handler.
        if (soundViewModel.featureHolder.value.party.enabled) {
            binding.soundView.onPlaySelected = {
                personalizationViewModel.play(it)
            }
        } else {
            binding.soundView.visibility = View.GONE
        }

        binding.run {
            val viewModel = personalizationViewModel
            lightedWorldPersonalization.setOnClick { viewModel.updateLightedWorldPersonalization() }
            opaquePersonalization.setOnClick { viewModel.updateOpaquePersonalization() }
            sharedPersonalization.setOnClick { viewModel.updateSharedPersonalization() }
            flatCardSwitch.setOnClick { viewModel.setEnabled(flatCardSwitch.isChecked) }
            // Progress maps to intensity by dividing by 100, so 35 gives 0.35. Only user drags are
            // forwarded, so the state collector setting progress below does not loop back.
            flatCardSlider.setOnSeekBarChangeListener(ProgressChangeListener { progress, fromUser -> if (fromUser) viewModel.setIntensity(progress / 100.0) })
        }

        launchOnLifecycle(Lifecycle.State.CREATED) {
            personalizationViewModel.state.collect {
                binding.soundView.render(it)
                binding.flatCardSwitch.isChecked = it.enabled
                binding.flatCardSlider.isEnabled = it.enabled
                // Intensity turns back into progress by multiplying by 100 and truncating, so
                // 0.357 gives 35.
                binding.flatCardSlider.progress = (it.intensity * 100).toInt()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val propertiesTracker = soundViewModel.propertiesTracker
        // The analytics object is cast to AnalyticsRunner, which throws if it is of another type.
        val event = PropertiesEvent(mapOf("io.mimi.sdk.profile" to ProfileModule.VERSION))
        (propertiesTracker.analytics as AnalyticsRunner).track(event, null)
        binding.soundView.stop()
    }


    override fun onResume() {
        super.onResume()
        val viewTracker = soundViewModel.viewTracker
        val event = ScreenEvent(mapOf("io.mimi.sdk.profile" to ProfileModule.VERSION))
        (viewTracker.analytics as AnalyticsRunner).track(event, null)

        // The coroutine is launched in the fragment's lifecycleScope, so syncSelection is
        // cancelled on destroy, not on pause.
        lifecycleScope.launch(Dispatchers.IO) {
            personalizationViewModel.syncSelection()
        }
    }
}
