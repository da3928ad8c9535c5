/*
 * A Function1 whose behaviour is picked by kind. Kind 0 navigates from the fragment to the help
 * destination. Kind 1 opens a URL string in an outside activity. Any other kind builds a WebView
 * from a Context. Kinds 0 and 1 return Unit, while the WebView branch returns the new view.
 */
package app.zalmemex

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.navigation.ActionOnlyNavDirections as NavAction
import app.navigation.navigateTo
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment

class ZalmeMexActionHandler(val fragment: ZalmeMexFragment, val kind: Int):
  Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      0 -> {
        val event = p1 as ZalmeMexEvent
        // The cast above already throws for a wrong type, so navigation happens for any
        // ZalmeMexEvent value.
        if (event !is ZalmeMexEvent) {
          throw NoWhenBranchMatchedException()
        }
        val request = NavAction(R.id.action_zalmeMex_to_help)
        fragment.navigateTo(request)
        Unit
      }
      1 -> {
        val url = p1 as String
        // requireContext throws if the fragment is detached. startActivity throws if no installed
        // app handles the ACTION_VIEW intent.
        fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        Unit
      }
      else -> {
        // Returns a new WebView built with the given Context, so the caller owns the view.
        p1 as Context
        WebView(p1)
      }
    }
}
