package app.binding

import android.view.View
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import io.mimi.sdk.ux.widget.StyledTextView

/**
 * View binding of the sign-up terms content: two consent rows (privacy policy, terms and
 * updates), each a container with a frame, a checkbox, a text with a link and its content.
 */
internal class SignUpTermsContentBinding(
    private val rootView: View,
    @JvmField val privacyContainer: View,
    @JvmField val privacyFrame: View,
    @JvmField val privacyCheckbox: CheckBox,
    @JvmField val privacy: StyledTextView,
    @JvmField val privacyContent: View,
    @JvmField val receiveUpdatesContainer: View,
    @JvmField val receiveUpdatesFrame: View,
    @JvmField val receiveUpdatesCheckbox: CheckBox,
    @JvmField val receiveUpdates: StyledTextView,
    @JvmField val receiveUpdatesContent: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): SignUpTermsContentBinding = SignUpTermsContentBinding(
            rootView,
            rootView.requireTagged("privacy_container"),
            rootView.requireTagged("privacy_frame"),
            rootView.requireTagged("privacy_checkbox"),
            rootView.requireTagged("privacy"),
            rootView.requireTagged("privacy_content"),
            rootView.requireTagged("receive_updates_container"),
            rootView.requireTagged("receive_updates_frame"),
            rootView.requireTagged("receive_updates_checkbox"),
            rootView.requireTagged("receive_updates"),
            rootView.requireTagged("receive_updates_content"),
        )
    }
}
