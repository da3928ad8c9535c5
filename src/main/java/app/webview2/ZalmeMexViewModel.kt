package app.webview2

import androidx.lifecycle.SavedStateHandle
import app.factory.StateFactory
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ZalmeMexViewModel @Inject constructor(
     val savedStateHandle: SavedStateHandle
) : BaseViewModel(){
    /**
     * Kotlin lazy creates each value once, on first access. The arguments 21 and 15 differ from
     * WebViewModel's.
     */
    val stateLazy = lazy(StateFactory(21))

    val eventsLazy = lazy(
        Qh.a_2(this, 15)
    )

    }
