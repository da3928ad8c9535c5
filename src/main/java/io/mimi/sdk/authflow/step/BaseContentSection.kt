/*
 * Base for the auth-flow steps: bind wraps the section's first child in the back-arrow binding,
 * shows one of two drawables chosen by layout direction and sends taps to the back-press callback.
 */
package io.mimi.sdk.authflow.step

import android.view.View
import io.mimi.sdk.authflow.databinding.BackArrowBinding as ImageBinding
import app.function.Supplier
import io.mimi.sdk.ux.flow.view.ContentSection
import app.experience5.setOnClickDefault

abstract class BaseContentSection(
    viewInSection: View
) : ContentSection(viewInSection) {

    private lateinit var binding: ImageBinding

    open fun bind(backPressCallback: Supplier<Unit>, isRtlLayout: Boolean) {
        with(ImageBinding.create(getFirstChild())) {
            binding = this

            val drawableResId = if (isRtlLayout)
                2131232530
            else
                2131232548

            val backArrowDrawable = view.context.getDrawable(drawableResId)
            // Auto-mirroring lets the platform flip the drawable in right-to-left layouts; the
            // safe call skips this when getDrawable returns null.
            backArrowDrawable?.isAutoMirrored = true

            imageView.setImageDrawable(backArrowDrawable)
            imageView.setOnClickDefault(backPressCallback)
        }
    }
}
