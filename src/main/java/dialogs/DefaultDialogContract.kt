package dialogs

import app.events.EventChannel
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's default dialog, between the code that asks for it and the screen that shows it:
 * requests go out on [dialogs] (also [results], the name the dashboard reads), and the button the
 * user pressed comes back on [result].
 */
@Singleton
class DefaultDialogContract @Inject constructor() {

    /** Dialogs to show. */
    val dialogs: Flow<RenteniaDefaultDialogArgs> = requests

    /** The dialogs to show, as the dashboard reads them. */
    val results: Flow<RenteniaDefaultDialogArgs> get() = dialogs

    /** The button of the last dialog: true for the positive one, false for the negative one. */
    val result: EventChannel get() = results_


    /** Asks for [args] to be shown. */
    fun show(args: RenteniaDefaultDialogArgs) {
        requests.tryEmit(args)
    }

    /** Reports the pressed button (true: positive). */
    fun setResult(positive: Boolean) = report(positive)

    /** The one channel of the process (the contract is a singleton; the dialog reaches it here). */
    companion object {
        private val requests = MutableSharedFlow<RenteniaDefaultDialogArgs>(extraBufferCapacity = 8)
        private val results_ = EventChannel()

        /** Reports the pressed button (true: positive). */
        fun report(positive: Boolean) {
            results_.post(positive)
        }
    }
}
