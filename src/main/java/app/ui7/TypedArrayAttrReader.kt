/*
 * Reads one attribute from a TypedArray, either as a color or as a resource id. The two shared
 * instances in the companion pick which.
 */
package app.ui7

import android.content.res.TypedArray

class TypedArrayAttrReader(private val resultType: Int) : (TypedArray, Int) -> Any {
    companion object {
        val COLOR = TypedArrayAttrReader(0)
        val RESOURCE_ID = TypedArrayAttrReader(1)
    }

    override fun invoke(typedArray: TypedArray, index: Int): Any {
        return when (resultType) {
            // A missing attribute yields 0. Any type value other than 0 reads a resource id.
            0 -> typedArray.getColor(index, 0)
            else -> typedArray.getResourceId(index, 0)
        }
    }
}
