package app.ui4

import androidx.lifecycle.Observer
import app.userfeedback.FeedbackEventListener
import com.rentenia.earbuds.presentation.userfeedback.UserFeedbackFragment

/**
 * Observer of a [GradientFragment]'s view-model events (kind 24, the only one its screens
 * create): each event goes to the feedback screen's event handler.
 */
internal class FeedbackEventSink(private val fragment: GradientFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            24 -> if (value != null) FeedbackEventListener(value, fragment as UserFeedbackFragment)
        }
    }
}
