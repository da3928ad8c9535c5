package app.constants

import app.function.Supplier
import app.lazy.Lazy2
import app.text.TextChecks
import app.util4.Utils
import com.google.common.util.concurrent.m_2
import java.util.Locale

class LabelProvider(private val owner: LabelOwner, private val index: Int) : Supplier {
    override fun invoke(): Any = when (index) {
        0 -> {
            val name = owner.name as String
            TextChecks.checkRadix(16)
            // The mask keeps the int's 32 bits as a non-negative long, so -1 becomes 4294967295
            // before formatting.
            Utils.concat4(name, "(", "0x" + m_2.L(16, owner.value.toLong() and 4294967295L).toUpperCase(Locale.ROOT), ")")
        }
        else -> Utils.concat3(owner.prefix(), ".", (owner.tag as Lazy2).getValue() as String)
    }
}
