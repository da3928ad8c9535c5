/*
 * Turns events from the feedback screen into Android actions. A mail request becomes a mail-app
 * intent, an error request opens the basic dialog, and a review request runs the Play in-app
 * review. Dialog results go back to the fragment's view model, and the fragment closes unless the
 * result is actionable, since that case goes on to a mail request. Events that match no branch are
 * ignored.
 */
package app.userfeedback

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogOptions
import com.rentenia.earbuds.presentation.userfeedback.UserFeedbackFragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import navigation.BasicDialogDirections

internal fun FeedbackEventListener(event: Any, fragment: UserFeedbackFragment) {
    when (event) {
        is OpenFeedbackEmail -> {
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps, and
            // EXTRA_EMAIL takes the recipients as an array rather than a list.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, event.address.toTypedArray())
                putExtra(Intent.EXTRA_SUBJECT, event.subject)
                putExtra(Intent.EXTRA_TEXT, event.text)
            }

            val packageManager = fragment.activity?.packageManager
            // Without an app that resolves the intent, startActivity would throw, so the intent is
            // dropped in that case. A detached fragment has no activity and is skipped too. Either
            // way the fragment dismisses below.
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                fragment.startActivity(intent)
            }

            fragment.dismiss()
        }

        DialogRequest.Error -> fragment.findNavController().navigate(
            BasicDialogDirections(
                BasicDialogOptions(
                    variant = 12,
                    title = fragment.getString(R.string.DIALOG_ERROR_TITLE),
                    subtitle = fragment.getString(R.string.DIALOG_ERROR_SUBTITLE),
                    primaryButtonText = fragment.getString(R.string.DIALOG_ERROR_BUTTON_OK),
                    secondaryButtonText = fragment.getString(R.string.DIALOG_ERROR_BUTTON_CANCEL)
                )
            )
        )

        DialogRequest.Review -> {
            val context = fragment.requireContext()
            val manager: ReviewManager = ReviewManagerFactory.create(
                context.applicationContext ?: context
            )
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            // An unsuccessful request is ignored, so no review is shown and no error surfaces.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    // requireActivity throws if the fragment has detached by the time the request
                    // completes.
                    val flow = manager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                    flow.addOnCompleteListener {
                        /* The flow has finished. The API does not indicate whether the user
                        reviewed or not, or even whether the review dialog was shown. Thus, no
                        matter the result, we continue our app flow. */
                    }
                }
            }
        }
    }
}

internal fun FeedbackDialogResultListener(result: DismissResult, fragment: UserFeedbackFragment) {
    fragment.viewModel.onDialogEvent(result)
    // Actionable results keep the fragment open, and the OpenFeedbackEmail branch above dismisses
    // it once the mail is handed off.
    if (result !is DismissResult.Actionable) {
        fragment.dismiss()
    }
}
