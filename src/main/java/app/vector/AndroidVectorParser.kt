/*
 * Reads float attributes for the wrapped XML parser and falls back to the caller's default when
 * the parser lacks the named attribute. Along the way it collects in config the
 * changing-configuration bits of every TypedArray it reads.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.dispatch.ExperienceConfigApi
import androidx.core.content.res.TypedArrayUtils as AttributeUtils

internal data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0,
) {
    fun addConfig(config: Int) {
        // Bitwise OR only adds bits: 0x4 then 0x200 leaves 0x204, and nothing here clears them.
        this.config = this.config or config
    }

    fun getFloat(typedArray: TypedArray, name: String, index: Int, defaultValue: Float): Float =
        getFloatOrElse(typedArray, name, index) { defaultValue }

    private inline fun getFloatOrElse(
        typedArray: TypedArray,
        name: String,
        index: Int,
        default: () -> Float,
    ): Float {
        val value =
            if (AttributeUtils.hasAttribute(xmlParser, name)) {
                typedArray.getFloat(index, default())
            } else default()

        // Runs on both branches, so even a missing attribute records the array's configuration
        // bits.
        addConfig(typedArray.changingConfigurations)

        return value
    }

    // Holds a buffer of 64 floats.
    internal val pathBuffer = ExperienceConfigApi(19, false).apply {
        buffer = FloatArray(64)
    }
}
