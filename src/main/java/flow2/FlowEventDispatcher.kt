package flow2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow2.FlowEvent

/**
 * The hearing-profile screen's shared view model: its cards ask here for a flow to start (the
 * hearing test, the e-mail sign-up, ...). Each request is published once on [events], wrapped so
 * that it is handled once; LiveData hands it only to observers that are at least started.
 */
class FlowEventDispatcher : ViewModel() {

    private val mutableEvents = MutableLiveData<FlowEventLog>()

    val events: LiveData<FlowEventLog>
        get() = mutableEvents

    fun dispatchEvent(event: FlowEvent) {
        // The event is wrapped once, and every observer receives the same wrapper.
        mutableEvents.value = FlowEventLog(event)
    }

    fun startTest() = dispatchEvent(FlowEvent.TEST_FLOW)

    fun startEmailSignup() = dispatchEvent(FlowEvent.EMAIL_SIGNUP)

    fun collapseLoginCard() = dispatchEvent(FlowEvent.COLLAPSE_LOGIN)

    /** Asks for the flow a profile card starts: the hearing test or the e-mail sign-up. */
    fun startFlow(flow: app.profile.shared.ProfileFlow) = when (flow) {
        app.profile.shared.ProfileFlow.TEST_FLOW -> startTest()
        app.profile.shared.ProfileFlow.SIGNUP_FLOW -> startEmailSignup()
    }
}

/** A flow request, handed out once by [consume]. */
class FlowEventLog(val event: FlowEvent) {
    var isHandled: Boolean = false
        private set

    /** The event the first time; null once it has been handled. */
    fun consume(): FlowEvent? = if (isHandled) null else event.also { isHandled = true }
}
