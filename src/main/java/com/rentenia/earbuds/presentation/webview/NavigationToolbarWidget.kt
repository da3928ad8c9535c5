/*
 * A toolbar view that inflates its layout into itself and styles the title and left button from
 * XML attributes once, at construction. After that, setState replaces the title and icon.
 * Back-button taps go to whichever NavigationToolbarListener is set at that moment.
 */
package com.rentenia.earbuds.presentation.webview

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.rentenia.earbuds.R
import databinding.NavigationToolbarBinding
import kotlin.jvm.JvmOverloads
import app.webview2.ToolbarState

class NavigationToolbarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    /**
     * The binding is first touched in init, so inflation happens during construction and attaches
     * the views as children of this layout.
     */
    private val binding by lazy {
        NavigationToolbarBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * While this is null, taps on the left button do nothing.
     */
    internal var navigationToolbarListener: NavigationToolbarListener? = null

    init {
        // The default style applies where the XML leaves an attribute unset. The numeric indices
        // below must match the order of attributes in R.styleable.NavigationToolbarWidget.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NavigationToolbarWidget,
            0,
            R.style.Widget_Rentenia_Toolbar_Navigation
        )
        // -1 means the attribute is absent. A null title is then set on the TextView, which shows
        // empty text.
        val title = typedArray
            .getResourceId(3, -1)
            .let { if (it == -1) null else context.getString(it) }
        val leftIcon = typedArray
            .getResourceId(1, -1)
            .let { if (it == -1) null else it }
        // The text appearance is applied before the explicit colour, so a colour attribute
        // overrides any colour the appearance sets.
        val textAppearance = typedArray.getResourceId(4, -1)

        if (textAppearance != -1) {
            binding.titleTextView.setTextAppearance(textAppearance)
        }

        val textColorResId = typedArray.getResourceId(2, -1)

        if (textColorResId != -1) {
            binding.titleTextView.setTextColor(context.getColor(textColorResId))
        }

        val iconTintResId = typedArray.getResourceId(0, -1)

        // SRC_IN replaces the icon's colours with the tint and keeps its alpha shape.
        if (iconTintResId != -1) {
            binding.leftImageButton.setColorFilter(
                context.getColor(iconTintResId),
                PorterDuff.Mode.SRC_IN
            )
        }

        binding.leftImageButton.setOnClickListener {
            navigationToolbarListener?.onNavigationBackClick()
        }
        binding.titleTextView.text = title
        if (leftIcon != null) {
            binding.leftImageButton.setImageResource(leftIcon)
        }
        // With no icon attribute the button is hidden, so there is nothing to tap.
        binding.leftImageButton.isVisible = leftIcon != null
        // Recycled only after every read; reading from typedArray after this is not allowed.
        typedArray.recycle()
    }

    /**
     * When leftIcon is null the old drawable stays on the button but the button is hidden.
     */
    fun setState(toolbarState: ToolbarState) {
        binding.titleTextView.text = toolbarState.title
        toolbarState.leftIcon?.let {
            binding.leftImageButton.setImageResource(it)
        }
        binding.leftImageButton.isVisible = toolbarState.leftIcon != null
    }

    /** [listener] is told when the toolbar's back button is pressed. */
    fun setNavigationToolbarListener(listener: NavigationToolbarListener) {
        navigationToolbarListener = listener
    }
}

/** Told when the navigation toolbar's back button is pressed. */
fun interface NavigationToolbarListener {
    fun onNavigationBackClick()
}
