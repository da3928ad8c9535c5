package noInternet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import rentenia.device.EventBus

/**
 * State of the no-internet screen: [state] says whether a retry is running, [events] carries the
 * close command. Retrying posts to the app state ([primaryRepository]) and watches the connection
 * error in it ([secondaryRepository]).
 */
@HiltViewModel
class NoInternetViewModel @Inject constructor(
    @JvmField val primaryRepository: EventBus,
    @JvmField val secondaryRepository: EventBus,
) : ViewModel(), CoroutineScope {

    @JvmField
    val state = MutableLiveData(ViewState(false))

    @JvmField
    val events = MutableLiveData<CommandType>()

    /** The watch that the last retry started; a new retry replaces it. */
    @JvmField
    var observer: Job? = null

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}

/** Tells the screen to close. */
class CommandType private constructor() {
    companion object {
        @JvmField
        val instance = CommandType()
    }
}
