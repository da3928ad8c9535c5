/*
 * Shows PTT test results in a sheet dialog. onCreateView inflates the results layout into the view
 * from super. onViewCreated then finds a close button, a text view and a PTTResultsView. It parses
 * the MimiPTTTestResult JSON from the fragment arguments and hands it to the results view, along
 * with handlers for testing again and for opening the issues dialog. The binding built there is
 * what onPause later uses to pause playback, so onViewCreated must complete before the fragment
 * pauses.
 */
package app.profile.ptt

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.ImageBinding
import app.profile.ptt.ResultAdapter as AdapterHolder
import app.json.MoshiHolder as AudioModel
import app.R
import issues.PttIssues
import app.ui7.setOnClickDefault
import app.dispatch8.SharedProfileViewModel
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.profile.results.ptt.PTTResultsView
import sheet.SheetDialogFragment

public class PttResultsDialogFragment : SheetDialogFragment() {

  // Views
  private lateinit var binding: ImageBinding

  // Properties
  private val noOpCallback: () -> Unit = {}
  /**
   * Scoped to the host activity and created only when first read.
   */
  private val viewModelDelegate: Lazy<SharedProfileViewModel> =
    activityViewModels { SharedProfileViewModel.factory }

  override val retainOnRecreate: Boolean = true

  internal val resultAdapters: ResultAdapters = ResultAdapters(
    pttResultsViewModelAdapter = AdapterHolder(
      AudioModel.moshi.adapter(MimiTestResults.MimiPTTTestResult::class.java),
    ),
    processingViewModelAdapter = AdapterHolder(
      AudioModel.moshi.adapter(MimiTestResults.MimiPTTTestResult::class.java),
    ),
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    super.onCreateView(inflater, container, savedInstanceState)!!.also {
      // attachToRoot is true, so the layout becomes a child of the view from super; onViewCreated
      // assumes it is the first child.
      inflater.inflate(R.layout.view_profile_dialog_ptt_test_results, it as ViewGroup, true)
    }

  override fun onDismiss(dialog: DialogInterface) {
    noOpCallback()
    super.onDismiss(dialog)
  }

  override fun onPause() {
    // Playback is paused whenever the fragment pauses, including during removal.
    (binding.pttResultsView as PTTResultsView).binding.playbackView.pause()
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val root = (view as ViewGroup).children.first()
    // Look up the required views inside the inflated content; the id of the first missing one is reported
    var missingId = 2131362123
    val closeButton = ViewBindings.findChildViewById<ImageView>(root, 2131362123)
    if (closeButton != null) {
      missingId = 2131362185
      // The text view is only checked for presence and is not kept.
      if (ViewBindings.findChildViewById<TextView>(root, 2131362185) != null) {
        missingId = 2131363207
        val pttResultsView = ViewBindings.findChildViewById<PTTResultsView>(root, 2131363207)
        if (pttResultsView != null) {
          val newBinding = ImageBinding(root as LinearLayout, closeButton, pttResultsView, 8)
          closeButton.setOnClickDefault { dismiss() }
          val bundle = requireArguments()
          val pttResultsJson = bundle.getString("extra_ptt_test_results")
          // A missing key or a null parse result ends in IllegalStateException; malformed JSON
          // makes Moshi throw before that.
          val pttTestResult = pttResultsJson?.let {
            resultAdapters.processingViewModelAdapter.adapter.fromJson(it)
          } ?: throw IllegalStateException("No valid PTT JSON in bundle: $bundle for key: extra_ptt_test_results")
          pttResultsView.apply {
            pttResult = pttTestResult
            testAgainRequestDispatcher = {
              (viewModelDelegate.value).launchEmit()
            }
            // The issues are serialized back to JSON with Moshi so they fit the navigation
            // action's argument.
            onTestIssuesClicked = { pttIssues ->
              findNavController().navigate(
                PttResultsDialogFragmentDirections
                  .actionPluginNavigationDialogToPluginHeadphoneIssuesDialog(
                    AudioModel.moshi.adapter(PttIssues::class.java).toJson(pttIssues)
                  )
              )
            }
          }
          // Assigned only after every view was found and the results parsed; if anything above
          // throws, binding stays uninitialized.
          binding = newBinding
          return
        }
      }
    }
    // Reached only when a lookup failed; missingId then holds the id of the first view that was
    // not found.
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
  }
}
