/*
 * Result step of the forgot-password flow; resultMessage reads resultBinding on first access only,
 * so resultBinding must be set before then, and a later reassignment is not seen.
 */
package io.mimi.sdk.authflow.step.password.result

import android.view.View
import android.widget.TextView
import binding.ContentBinding
import io.mimi.sdk.authflow.step.BaseContentSection

class ForgotPasswordResultContentSection(
    viewInSection: View
) : BaseContentSection(viewInSection) {

    lateinit var resultBinding: ContentBinding
    val resultMessage: Lazy<TextView> = lazy { resultBinding.messageView as TextView }

    override val layoutId: Int = 2131559124
}
