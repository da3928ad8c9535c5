package bluetoothoff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import com.rentenia.earbuds.presentation.scanning.bluetoothOff.BluetoothOffFragment
import theme.AppTheme

fun BluetoothOffScreen(fragment: BluetoothOffFragment): @Composable () -> Unit = {
    AppTheme {
        // Reads false until the LiveData first emits, so the first frame shows the disconnected
        // state.
        val connected = fragment.viewModel.bluetoothConnection.observeAsState(false).value
        // Keyed on the fragment, so recompositions reuse one reference to its button handler.
        val dispatch = remember(fragment) { fragment::onButtonClick }
        fragment.content(connected) { dispatch.invoke() }
    }
}
