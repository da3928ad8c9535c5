package app.language

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di12.AppContainer

private suspend fun launchUrl(viewModel: VoiceControlViewModel, context: Context) {
  // Show loading indicator while preparing to open the browser
  viewModel.state.value = viewModel.state.value.copy(isLoading = true)
  // Open the URL in a browser
  val url = AppContainer.getExperiencesForLocale()?.whatIsVoiceControl
  // With no URL for the locale nothing opens, but loading is still cleared afterwards.
  url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
  // Hide loading indicator
  viewModel.state.value = viewModel.state.value.copy(isLoading = false)
}
