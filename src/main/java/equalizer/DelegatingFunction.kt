/*
 * invoke picks a shape by kind. Kinds 0 and 1 pass the delegate to theme helpers with a Composer
 * and an Int, kind 2 treats the arguments as a File and an IOException, and any other kind treats
 * them as a b_2 and a value.
 */
package equalizer

import androidx.compose.runtime.Composer
import com.rentenia.feature.equalizer.ui.theme.invokeContent
import com.rentenia.feature.equalizer.ui.theme.wrapInLocalColors
import java.io.File
import java.io.IOException
import app.util3.q_2
import o0.b_2

/** Adapts [delegate] to one of several two-argument callback shapes, chosen by [kind]. */
class DelegatingFunction(
    val kind: Int,
    val delegate: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {

    @PublishedApi
    internal fun block (file : File, error : IOException): Unit
    {
        // Only a TERMINATE result throws, and the q_2 it throws is built from the file. Any other
        // result returns normally.
        if(delegate.invoke(file, error) == OnErrorAction.TERMINATE)
            throw q_2(file, null, null)

        return
    }

    @PublishedApi
    internal fun block (saveScope : b_2, value : Any?) : List<Any?>?
    {
        // The delegate's result must be a List, otherwise the cast throws ClassCastException.
        val list = delegate.invoke(saveScope, value) as List<*>
        var i = 0
        list.forEach {
            if (it != null) {
                val validator = saveScope.b
                // Null items skip this check. Because i counts every item, the message shows the
                // real position, for example index 2 for the third element.
                require(!(validator != null && !validator.c(it)))
                {
                    "item at index $i can't be saved: $it"
                }
            }
            i++
        }
        return when
        {
            // An empty list becomes null, and a non-empty one is copied into a new ArrayList.
            !list.isNotEmpty() -> null
            else -> ArrayList(list)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when(kind) {
            0-> wrapInLocalColors(delegate, p1 as Composer, p2 as Int)
            1-> invokeContent(delegate, p1 as Composer, p2 as Int)
            2-> block (p1 as File, p2 as IOException)
            else-> block (p1 as b_2, p2)
        }
}
