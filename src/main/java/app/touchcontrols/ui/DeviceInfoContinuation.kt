/*
 * Routes many one-argument function references through one class. Each instance holds a bound
 * receiver and a kind number, and invoke picks the case for that kind, then casts the argument and
 * the receiver to the types that case expects. Most cases update a view model's state, launch a
 * coroutine, track an analytics event or change fragment views, and return Unit. A few return a
 * lookup, parse, construction or coroutine-start result instead. The kind must match the
 * receiver's type, because a mismatch fails at the receiver cast with ClassCastException when the
 * reference is called.
 */
package app.touchcontrols.ui

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics.events.EventProperties
import app.analytics.events.TestStartedEvent
import app.analytics.events.VolumeTroubleshootShownEvent
import app.analytics.properties.TrackingProperties
import app.appkit2.FeatureId
import app.appkit2.UpgradeExperience
import app.authflow.reset.ForgotPasswordPresenter
import app.authflow.reset.ResetPasswordTask
import app.authflow.validation.ValidationResult
import app.callbacks.DismissCallback
import app.crosssell.CrossSellViewModel
import app.crosssell.OpenPaywallEffect
import app.crosssell.OpenProductEffect
import app.crosssell.OpenPromoEffectCoroutine
import app.descriptors.DescriptorKey
import app.device6.DeviceInformationPlugin
import app.di12.AppContainer
import app.entries.EntryFactory
import app.entries.EntryKey
import app.equalizer.EqualizerViewModel
import app.features.FeatureCardsFragment
import app.market.access.AccessType
import app.market.home.MarketHomeViewModel
import app.market.home.OpenProductCoroutine
import app.market.home.OpenPromoCoroutine
import app.market.home.ShowPaywallCoroutine
import app.market.model.MarketProduct
import app.market.model.MarketPromo
import app.market.model.ProductItem
import app.market.sections.MarketSection
import app.market.tracking.AnalyticsEvent
import app.marketplace.HandleLinkCoroutine
import app.marketplace.LoadSectionCoroutine
import app.marketplace.MarketScreenState
import app.marketplace.MarketViewModel
import app.profiles.ApplyProfileCoroutine
import app.profiles.ProfileViewModel
import app.profiles.model.SoundProfile
import app.recommendations.FeatureSuggestionsFragment
import app.resolution.DescriptorResolver
import app.resolution.ResolvedEntry
import app.selection.SelectionSheet
import app.specs.EntrySpec
import app.symbols.SymbolTable
import app.testflow.MonitorVolumeCoroutine
import app.testflow.PrepareTestCoroutine
import app.testflow.TestFlowAction
import app.testflow.TestFlowViewModel
import app.testflow.TestStep
import app.testflow.analytics.DialogTrigger
import app.testflow.binding.InfoDialogBinding
import app.testflow.ui.DialogClickListener
import app.testflow.ui.DialogType
import app.testflow.ui.StateTransition
import app.text.TextParser
import app.touchcontrols.sheet.SheetFragment
import app.tracking.event.ResetPasswordAttemptTrackingEvent
import app.tracking.event.ResetPasswordValidationFailureTrackingEvent
import app.throttle.ClickThrottle as ClickGuard
import app.ui5.StateViewModel
import app.ui.views.ViewStates
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The first six parameters go straight to FunctionReferenceImpl, so receiver inside invoke is
 * boundReceiver; kind is fixed at construction and read on every call.
 */
class DeviceInfoContinuation(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * An argument of the wrong type fails at its cast; a null argument also throws at the non-null
     * casts, and only case 17 accepts null.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val feature = value as FeatureId
                // The cast only checks the receiver's type. The event goes through
                // AppContainer.rentaNex with the feature's id, and cases 5 and 15 do the same for
                // two other fragment types.
                receiver as FeatureListFragment
                AppContainer.rentaNex.dispatchEvent(UpgradeExperience(feature.id))
                Unit
            }
            1 -> {
                // The Number is truncated to an Int, so an offset of 0.4 counts as 0.
                val offset = (value as Number).toInt()
                val sheet = receiver as SheetFragment
                // hasCoveredTheSheet makes each change happen once per crossing. With offsets 12,
                // 30, 0, K is set false only on 12; the 0 sets it true and clears the flag, so the
                // next nonzero offset writes again.
                if (offset != 0 && !sheet.hasCoveredTheSheet) {
                    (sheet.dialog as BottomSheetDialog).behavior.K = false
                    sheet.hasCoveredTheSheet = true
                } else if (offset == 0) {
                    (sheet.dialog as BottomSheetDialog).behavior.K = true
                    sheet.hasCoveredTheSheet = false
                }
                Unit
            }
            2 -> {
                // One flag drives the header, preset and intensity groups through
                // ViewStates.setActive, plus the player's status text.
                val enabled = value as Boolean
                val fragment = receiver as SoundPersonalizationCardFragment
                val headerBinding = fragment.m()
                ViewStates.setActive(headerBinding.headerTitle, enabled)
                ViewStates.setActive(headerBinding.headerIcon, enabled)
                ViewStates.setActive(headerBinding.headerDescription, enabled)
                val presetBinding = fragment.m()
                ViewStates.setActive(presetBinding.presetTitle, enabled)
                ViewStates.setActive(presetBinding.presetLabel, enabled)
                ViewStates.setActive(presetBinding.presetDescription, enabled)
                val playerView = fragment.m().playerView
                // The first resource id is used when enabled and the second when not; statusText
                // is cast to TextView before its text is set.
                val textRes = if (enabled) 2132018302 else 2132018303
                (playerView.a.statusText as TextView).text = playerView.context.getString(textRes)
                val intensityBinding = fragment.m()
                ViewStates.setActive(intensityBinding.intensityLabel, enabled)
                ViewStates.setActive(intensityBinding.intensitySlider, enabled)
                Unit
            }
            3 -> {
                val percent = (value as Number).toInt()
                val fragment = receiver as SoundPersonalizationCardFragment
                // A percent of 40 yields the resource string followed by " - 40%"; the Number is
                // truncated first, so 42.9 shows as 42.
                fragment.m().intensityLabel.text =
                    fragment.requireContext().getString(2132018657) + " - " + percent + "%"
                Unit
            }
            4 -> {
                // The referenced parameter type no longer exists, so no argument can be passed on.
                if (value == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            5 -> {
                val feature = value as FeatureId
                receiver as FeatureCardsFragment
                AppContainer.rentaNex.dispatchEvent(UpgradeExperience(feature.id))
                Unit
            }
            6 -> {
                val text = value as String
                (receiver as SymbolTable).lookup(text)
            }
            7 -> {
                val profile = value as SoundProfile
                val viewModel = receiver as ProfileViewModel
                // The selected profile is written into state before the job starts, so observers
                // see the choice at once.
                viewModel.state.value = viewModel.currentState().copy(selectedProfile = profile)
                // Cancelling the stored job before replacing it means at most one job launched
                // here is left running; without this, an earlier job could still be running when
                // the new one starts.
                viewModel.selectionJob?.cancel(null)
                viewModel.selectionJob = viewModel.launch(block = ApplyProfileCoroutine(profile, null))
                Unit
            }
            8 -> {
                // The new step is stored through updateStep first. The branch is then chosen by
                // the TestStep ordinal, so reordering the TestStep constants changes which branch
                // runs.
                val transition = value as StateTransition
                val viewModel = receiver as TestFlowViewModel
                val step = transition.to as TestStep
                viewModel.updateStep(step)
                val ordinal = step.ordinal
                when (ordinal) {
                    1 -> {
                        // Ordinal 1 launches the prepare and volume-monitoring coroutines and
                        // keeps only the monitoring Job, in volumeJob.
                        viewModel.launch(block = PrepareTestCoroutine(viewModel, null))
                        viewModel.volumeJob = viewModel.launch(block = MonitorVolumeCoroutine(viewModel, null))
                        // The start event is tracked only while startTracked is false. Its
                        // properties merge the testflow module properties with
                        // startAnalytics.baseProperties, and the event's extras go along.
                        if (!viewModel.startTracked) {
                            val startAnalytics = viewModel.startAnalytics
                            val properties = EventProperties.merge(
                                TrackingProperties.forModule("io.mimi.sdk.testflow", emptyMap()),
                                startAnalytics.baseProperties,
                            )
                            val event = TestStartedEvent(properties)
                            val tracker = startAnalytics.tracker as AnalyticsTracker
                            tracker.track(event, event.extras())
                        }
                    }
                    else -> {
                        // Ordinals other than 1 to 4 get only the updateStep call above.
                        val tonePlayer = viewModel.tonePlayer
                        when (ordinal) {
                            3 -> {
                                io.mimi.hte.c_2.m()
                                // Ordinal 3 stops the ramp job and resets the measurer to no start
                                // time and zero elapsed, discarding any earlier ramp-up time.
                                viewModel.volumeRampJob?.cancel(null)
                                val measurer = viewModel.volumeRampUpTimeMeasurer
                                measurer.startedAt = null
                                measurer.elapsed = 0L
                                val dialogs = viewModel.bottomDialogManager
                                // retryAction is handed to the DismissCallback below and is not
                                // run here.
                                val retryAction = TestFlowAction(viewModel, 2)
                                // The listener, if set, is told of the interruption trigger before
                                // the dialog is built.
                                dialogs.onDialogShown?.invoke(DialogTrigger.AUDIO_AVAILABILITY_INTERRUPTION)
                                val binding = InfoDialogBinding.inflate(dialogs.layoutInflater.value)
                                // CHANGING animates size changes inside the content layout. The
                                // dialog opens with icon, title, message and action button showing
                                // and the progress view hidden.
                                binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                                binding.iconView.visibility = View.VISIBLE
                                binding.progressView.visibility = View.GONE
                                val context: Context = dialogs.activity
                                binding.titleView.text = context.getString(2132018630)
                                binding.messageView.text = context.getString(2132018629)
                                val button = binding.actionButton
                                button.text = button.context.getString(2132018628)
                                button.visibility = View.VISIBLE
                                // The button's listener is set through ClickGuard with a
                                // DialogClickListener on this dialog manager, kind 4.
                                ClickGuard.setSafeClickListener(button, DialogClickListener(dialogs, 4))
                                dialogs.show(
                                    dialogs.container(),
                                    DialogType.VOLUME_TROUBLESHOOT,
                                    binding,
                                    DismissCallback(16, dialogs, retryAction),
                                )
                                // The troubleshoot event is tracked after the dialog is shown,
                                // with merged properties and no extras.
                                val troubleshootAnalytics = viewModel.troubleshootAnalytics
                                val properties = EventProperties.merge(
                                    TrackingProperties.forModule("io.mimi.sdk.testflow", emptyMap()),
                                    troubleshootAnalytics.baseProperties,
                                )
                                val event = VolumeTroubleshootShownEvent(properties)
                                (troubleshootAnalytics.tracker as AnalyticsTracker).track(event, null)
                            }
                            2 -> {
                                // Ordinal 2 acts only when the previous step was INTERRUPTION,
                                // then moves on to PLAYING_SOUND.
                                if (transition.from == TestStep.INTERRUPTION) {
                                    viewModel.stepMachine.moveTo(TestStep.PLAYING_SOUND)
                                }
                            }
                            4 -> {
                                // Ordinal 4 stops the ramp job, adds the running interval to the
                                // total, then resumes the tone player.
                                viewModel.volumeRampJob?.cancel(null)
                                val measurer = viewModel.volumeRampUpTimeMeasurer
                                val elapsed = measurer.elapsed
                                // Only the first 3.5 seconds of the volume ramp-up are measured.
                                if (elapsed < 3500L && measurer.startedAt != null) {
                                    val now = System.currentTimeMillis()
                                    val startedAt = checkNotNull(measurer.startedAt)
                                    check(now >= startedAt)
                                    measurer.elapsed = now - startedAt + elapsed
                                    measurer.startedAt = null
                                }
                                // Runs whether or not time was added.
                                tonePlayer.resume()
                            }
                        }
                    }
                }
                Unit
            }
            9 -> {
                val email = value as String
                val presenter = receiver as ForgotPasswordPresenter
                // Any result other than VALID takes the error branch.
                if (presenter.emailValidator.validate(email) == ValidationResult.VALID) {
                    val view = presenter.contentSection.a_3
                    // Hides the keyboard using the window token of contentSection.a_3 before the
                    // request begins.
                    val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    presenter.contentSection.e()
                    // The attempt is tracked before the reset task is launched.
                    val attemptAnalytics = presenter.attemptAnalytics
                    val properties = TrackingProperties.forModule("io.mimi.sdk.authflow", emptyMap())
                    val event = ResetPasswordAttemptTrackingEvent(properties)
                    (attemptAnalytics.tracker as AnalyticsTracker).track(event, null)
                    presenter.launch(block = ResetPasswordTask(presenter, email, null))
                } else {
                    // On invalid input the error shows on the TextInputLayout and the failure is
                    // tracked; no task is launched.
                    val contentSection = presenter.contentSection
                    val errorText = contentSection.a_3.context.getString(2132018788)
                    (contentSection.binding.inputLayout as TextInputLayout).error = errorText
                    val failureAnalytics = presenter.failureAnalytics
                    val properties = TrackingProperties.forModule("io.mimi.sdk.authflow", emptyMap())
                    val event = ResetPasswordValidationFailureTrackingEvent(properties)
                    (failureAnalytics.tracker as AnalyticsTracker).track(event, null)
                }
                Unit
            }
            10 -> {
                // Starts the bound getBattery suspend function on the given continuation with no
                // dispatcher. The result comes back at once if it completes directly; otherwise
                // COROUTINE_SUSPENDED is returned and the continuation is resumed later.
                @Suppress("UNCHECKED_CAST")
                val continuation = value as Continuation<Any?>
                ((receiver as DeviceInformationPlugin)::getBattery).startCoroutineUninterceptedOrReturn(continuation)
            }
            11 -> {
                val section = value as MarketSection
                val viewModel = receiver as MarketViewModel
                // invoke returns before the section loads; the work runs in the launched
                // coroutine.
                viewModel.launch(block = LoadSectionCoroutine(viewModel, section, null))
                Unit
            }
            12 -> {
                val link = value as String
                val viewModel = receiver as MarketViewModel
                // HandleLinkCoroutine takes null, link, then view model, an order unlike the other
                // coroutines here.
                viewModel.launch(block = HandleLinkCoroutine(null, link, viewModel))
                Unit
            }
            13 -> {
                val section = value as MarketSection
                // setState is reached through the StateViewModel type, and state.value must be a
                // MarketScreenState or the cast throws.
                val viewModel: StateViewModel = receiver as MarketViewModel
                viewModel.setState((viewModel.state.value as MarketScreenState).copy(selectedSection = section))
                Unit
            }
            14 -> {
                // The referenced parameter type no longer exists, so no argument can be passed on.
                if (value == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            15 -> {
                val feature = value as FeatureId
                receiver as FeatureSuggestionsFragment
                AppContainer.rentaNex.dispatchEvent(UpgradeExperience(feature.id))
                Unit
            }
            16 -> {
                // An Int 5 becomes 5.0f; only level changes in the copied state.
                val level = (value as Number).toFloat()
                val viewModel = receiver as EqualizerViewModel
                viewModel.setState(viewModel.currentState().copy(level = level))
                Unit
            }
            17 -> {
                // The one case that accepts a null argument, passed on as Int?.
                SelectionSheet.onSelected(receiver as SelectionSheet, value as Int?)
                Unit
            }
            18 -> {
                val product = value as MarketProduct
                val viewModel = receiver as MarketHomeViewModel
                // items.first() throws NoSuchElementException when there are no items, before
                // anything is tracked. A null collectionName is tracked as "".
                val firstItemId = (product.items.first() as ProductItem).id
                val collectionName = product.collectionName ?: ""
                val isPurchased = product.isPurchased
                // A purchased product is tracked as OPEN and opened; any other is tracked as
                // PAYWALL and the paywall coroutine runs, after tracking.
                val accessType = if (isPurchased) AccessType.OPEN else AccessType.PAYWALL
                val event = AnalyticsEvent(
                    firstItemId,
                    product.id,
                    product.index,
                    product.title,
                    accessType,
                    collectionName,
                    viewModel.marketVersion,
                )
                viewModel.analytics.track(event)
                if (isPurchased) {
                    viewModel.launch(block = OpenProductCoroutine(viewModel, product, null))
                } else {
                    viewModel.launch(block = ShowPaywallCoroutine(viewModel, product, null))
                }
                Unit
            }
            19 -> {
                (receiver as MarketHomeViewModel).selectedIndex = (value as Number).toInt()
                Unit
            }
            20 -> {
                val promo = value as MarketPromo
                val viewModel = receiver as MarketHomeViewModel
                // The promo event is tracked under these keys before the promo coroutine starts.
                val properties = mapOf(
                    "market_order_id" to promo.orderId,
                    "market_promo_id" to promo.promoId,
                    "market_promo_type" to promo.promoType,
                    "market_promo_name" to promo.promoName,
                    "market_version" to viewModel.marketVersion,
                )
                viewModel.analytics.track(AnalyticsEvent("market_promo_open", properties))
                viewModel.launch(block = OpenPromoCoroutine(promo, viewModel, null))
                Unit
            }
            21 -> {
                val text = value as String
                receiver as TextParser
                // parse is called on TextParser itself; the receiver cast only checks the type,
                // and the parse result is returned.
                TextParser.parse(text)
            }
            22 -> {
                // Returns the resolver's descriptor for the key; case 23 instead wraps the
                // resolver and key in a new ResolvedEntry on every call.
                val key = value as DescriptorKey
                (receiver as DescriptorResolver).resolveDescriptor(key)
            }
            23 -> {
                val key = value as EntryKey
                ResolvedEntry(receiver as DescriptorResolver, key)
            }
            24 -> {
                val product = value as MarketProduct
                val viewModel = receiver as CrossSellViewModel
                val items = product.items
                // Tracking matches case 18, but the outcome goes to viewModel.effects rather than
                // a coroutine. An empty items list still throws here.
                val firstItemId = (items.first() as ProductItem).id
                val collectionName = product.collectionName ?: ""
                val isPurchased = product.isPurchased
                val accessType = if (isPurchased) AccessType.OPEN else AccessType.PAYWALL
                val event = AnalyticsEvent(
                    firstItemId,
                    product.id,
                    product.index,
                    product.title,
                    accessType,
                    collectionName,
                    viewModel.marketVersion,
                )
                viewModel.analytics.track(event)
                val effects = viewModel.effects
                if (isPurchased) {
                    // A purchased product emits OpenProductEffect only when the first item's id is
                    // non-null.
                    val itemId = (items.firstOrNull() as ProductItem?)?.id
                    if (itemId != null) {
                        effects.b(OpenProductEffect(itemId))
                    }
                } else {
                    effects.b(OpenPaywallEffect((items.first() as ProductItem).id))
                }
                Unit
            }
            25 -> {
                val promo = value as MarketPromo
                val viewModel = receiver as CrossSellViewModel
                // Unlike case 20, nothing is tracked before the promo coroutine launches.
                viewModel.launch(block = OpenPromoEffectCoroutine(promo, viewModel, null))
                Unit
            }
            else -> {
                // Any unlisted kind, including negatives and values past 25, lands here and needs
                // an EntryFactory receiver and an EntrySpec argument.
                val spec = value as EntrySpec
                (receiver as EntryFactory).create(spec)
            }
        }
    }
}
