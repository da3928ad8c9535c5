/*
 * Builds one of two labels for a LabelOwner, chosen by index: index 0 gives the name with its
 * value in uppercase hex, and any other index joins prefix(), a dot and the lazy tag.
 */
package app.constants

import app.function.Supplier
import app.text.TextChecks
import app.util4.concat3
import app.util4.concat4
import java.util.Locale

class LabelProvider(private val owner: LabelOwner, private val index: Int) : Supplier<Any> {
    override fun invoke(): Any = when (index) {
        0 -> {
            val name = owner.name as String
            TextChecks.checkRadix(16)
            // Masking the value before formatting keeps a negative value from printing with a
            // minus sign.
            concat4(name, "(", "0x" + java.lang.Long.toString(owner.value.toLong() and 4294967295L, 16).uppercase(Locale.ROOT), ")")
        }
        else -> concat3(owner.prefix(), ".", (owner.tag as Lazy<*>).value as String)
    }
}
