/*
 * Declares an abstract View extension taking layout attributes, plus a default helper reading one
 * resource id from those attributes.
 */
package com.dorririx.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes

interface IViewTransformer {

    fun View.retext(attributeSet: AttributeSet) : View
    @StringRes
    fun Context.getStringResourceId(
        attributeSet: AttributeSet, @AttrRes attrResId : Int
    ) : Int {
        val arr = obtainStyledAttributes(attributeSet, intArrayOf(attrResId))
        // Yields -1 when the attribute is absent or not a resource reference.
        val resourceId = arr.getResourceId(0, -1)
        arr.recycle()
        return resourceId
    }
}
