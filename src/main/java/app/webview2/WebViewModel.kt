package app.webview2

import androidx.lifecycle.SavedStateHandle
import app.factory.StateFactory
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewModel @Inject constructor(
     val savedStateHandle: SavedStateHandle
) : BaseViewModel(){
    /**
     * Same layout as ZalmeMexViewModel, but with arguments 22 and 16, each created once on first
     * access.
     */
    val stateLazy = lazy(StateFactory(22))

    val eventsLazy = lazy(
        Qh.a_2(this, 16)
    )

    }
