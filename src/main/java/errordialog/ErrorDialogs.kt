package errordialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import storedialogs.StoreMessageDialog as ErrorDialog

/** Something went wrong in the store; OK (or dismissing) runs [onDismiss]. */
@Composable
fun GenericErrorDialog(modifier: Modifier?, onDismiss: () -> Unit) {
    ErrorDialog(modifier, "Something went wrong", "Please try again later.", onDismiss)
}

/** The store can't be reached (no connection); OK (or dismissing) runs [onDismiss]. */
@Composable
fun ConnectionErrorDialog(modifier: Modifier?, onDismiss: () -> Unit) {
    ErrorDialog(modifier, "No connection", "Check your internet connection and try again.", onDismiss)
}
