package app.experience.storage

import android.content.SharedPreferences
import app.core3.PreferenceProperty
import app.experience.storage.IntPreferenceDelegate as AuthBundle
import app.preferences.FeedbackPreferenceSource
import app.util5.createPreferenceStore

/**
 * Backs FeedbackPreferenceSource with one SharedPreferences; each Boolean flag created here starts
 * as false until written.
 */
class FeedbackPreferences(sharedPreferences: SharedPreferences) : FeedbackPreferenceSource {

    /**
     * Not an override: set when a feedback scenario is triggered, cleared when the prompt opens.
     */
    var shouldShowFeedback by createPreferenceStore(sharedPreferences, false)

    override var feedbackScenario by PreferenceProperty(sharedPreferences, null, "", { }, 0)

    override var actionButtonConfiguredConfirmed by createPreferenceStore(sharedPreferences, false)

    override var eqPresetConfiguredConfirmed by createPreferenceStore(sharedPreferences, false)

    override var firstPurchaseMadeConfirmed by createPreferenceStore(sharedPreferences, false)

    override var freeUpgradeConfirmed by createPreferenceStore(sharedPreferences, false)

    override var appSessionConfirmed by createPreferenceStore(sharedPreferences, false)

    override var appSessionCount by AuthBundle(sharedPreferences, null, 0, { })

    override var userFeedbackEnabled by createPreferenceStore(sharedPreferences, false)

    override var deviceFeedbackEnabled by createPreferenceStore(sharedPreferences, false)

    /** App feedback prompts may be offered only while the app feedback config enables them. */
    fun isFeedbackAvailable(): Boolean = userFeedbackEnabled

}
