package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import progress.LoadingIndicator
import storetheme.LocalStoreColors

/** The store's full-screen loading state: the app's loading indicator, centred, in the store's accent. */
@Composable
fun StoreLoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator(color = LocalStoreColors.current.accent)
    }
}
