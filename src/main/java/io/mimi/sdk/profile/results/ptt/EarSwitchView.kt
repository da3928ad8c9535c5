/*
 * Renders one ear's option card and restyles it from three inputs: the ear type, the checked flag
 * and the enabled state. It inflates its layout and builds a binding from required child views.
 * The earType and checked setters, setEnabled and the init block each call updateViews.
 * updateViews rewrites the label and description text for the ear and picks one of three color
 * sets for background, tint and text. Ear colors come from theme attributes for left and right;
 * EarType.BOTH throws UnsupportedOperationException in both colorForEarType and updateViews.
 */
package io.mimi.sdk.profile.results.ptt

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import io.mimi.sdk.profile.databinding.MimiEarSwitchViewBinding as ContentBinding2
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.MimiTestResults.EarType
import io.mimi.sdk.profile.R
import theme.resolveAttrInt
import views.findDescendantView

@SuppressLint("ViewConstructor")
internal class EarSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    /**
     * The layout is inflated without attaching and then added by hand as this FrameLayout's child.
     * A missing child id throws NullPointerException naming the resource, and a child of another
     * type throws ClassCastException at its cast.
     */
    private val binding: ContentBinding2 = LayoutInflater.from(context)
        .inflate(R.layout.mimi_ear_switch_view, this, false)
        .let { view ->
            addView(view)
            val layout = view as ConstraintLayout

            // Looks up a required child view and fails with its resource name when it is missing
            fun requireView(id: Int): View =
                findDescendantView(view, id) ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

            // The layout root is passed twice, followed by the icon, label and description views.
            ContentBinding2(
                layout,
                layout,
                requireView(R.id.earSwitchIcon) as ImageView,
                requireView(R.id.earSwitchLabel) as TextView,
                requireView(R.id.earSwitchDescription) as TextView,
            )
        }

    @DrawableRes
    private val uncheckedBackground = R.drawable.mimi_profile_test_result_ear_option_unselected

    @DrawableRes
    private val disabledBackground = R.drawable.mimi_profile_test_result_ear_option_unselected

    private val checkedTextColor = resolveColor(R.attr.mimiColorTextAlwaysWhite)

    /**
     * Unchecked text color and both tints start with the left-ear color, matching the initial
     * earType of LEFT, and are recomputed whenever earType is set.
     */
    private var uncheckedTextColor = colorForEarType(MimiTestResults.EarType.LEFT)

    @DrawableRes
    private val checkedBackground = R.drawable.mimi_profile_test_result_ear_option_selected

    private var checkedTint = colorForEarType(MimiTestResults.EarType.LEFT)

    private var uncheckedTint = colorForEarType(MimiTestResults.EarType.LEFT)

    private val disabledTextColor = resolveColor(R.attr.mimiColorDisabled)

    private val disabledTint = resolveColor(R.attr.mimiColorDisabled)

    internal var earType: MimiTestResults.EarType = MimiTestResults.EarType.LEFT
        set(value) {
            checkedTint = colorForEarType(value)
            uncheckedTint = colorForEarType(value)
            uncheckedTextColor = colorForEarType(value)
            field = value

            updateViews()
        }

    internal var checked: Boolean = true
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Property initializers run in declaration order, and binding and every color field are
     * declared above this block, so updateViews here sees them all initialized.
     */
    init {
        updateViews()
    }

    /**
     * Wraps one theme color in a single-state ColorStateList, so the same color applies in every
     * view state.
     */
    private fun resolveColor(attr: Int): ColorStateList =
        ColorStateList.valueOf(resolveAttrInt(attr, context))

    /**
     * Each call resolves the theme attribute again, so every earType assignment reads the current
     * theme color for that ear.
     */
    private fun colorForEarType(earType: MimiTestResults.EarType) = when (earType) {
        EarType.LEFT -> ColorStateList.valueOf(
            resolveAttrInt(
                R.attr.mimiAttrPTTResultLeftEarColor,
                context
            )
        )
        EarType.RIGHT -> ColorStateList.valueOf(
            resolveAttrInt(R.attr.mimiAttrPTTResultRightEarColor, context)
        )
        EarType.BOTH -> throw UnsupportedOperationException("EarType.BOTH is not supported yet")
    }

    @SuppressLint("RestrictedApi")
    private fun applyColors(
        background: Int,
        backgroundTint: ColorStateList,
        color: ColorStateList
    ) = binding.run {
        root.setBackgroundResource(background)
        root.backgroundTintList = backgroundTint
        // The icon is tinted with the same color as the label and description text.
        label.setTextColor(color)
        (description as TextView).setTextColor(color)
        (icon as ImageView).setImageTintList(color)
    }

    private fun updateViews() {
        // For example, after earType = RIGHT the label shows the right-ear title and the
        // description shows the tested-as-right text.
        binding.label.text = when (earType) {
            EarType.LEFT -> context.getString(R.string.mimi_profile_test_result_left_ear_mark_title)
            EarType.RIGHT -> context.getString(R.string.mimi_profile_test_result_right_ear_mark_title)
            EarType.BOTH -> throw UnsupportedOperationException("EarType.BOTH is not supported yet")
        }

        (binding.description as TextView).text = when (earType) {
            EarType.LEFT -> context.getString(R.string.mimi_profile_test_result_tested_as_left_ear)
            EarType.RIGHT -> context.getString(R.string.mimi_profile_test_result_tested_as_right_ear)
            EarType.BOTH -> throw UnsupportedOperationException("EarType.BOTH is not supported")
        }

        when {
            checked && isEnabled -> applyColors(
                background = checkedBackground,
                backgroundTint = checkedTint,
                color = checkedTextColor
            )
            !checked && isEnabled -> applyColors(
                background = uncheckedBackground,
                backgroundTint = uncheckedTint,
                color = uncheckedTextColor
            )
            else -> applyColors(
                background = disabledBackground,
                backgroundTint = disabledTint,
                color = disabledTextColor
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that updateViews reads the new isEnabled value.
        super.setEnabled(enabled)
        updateViews()
    }
}
