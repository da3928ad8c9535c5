/*
 * Builds the body of a lazy list, or resolves an id to an item, depending on mode; items and
 * onSelect are fixed at construction. Modes 0, 1 and the fallback add rows to the I.x_2 scope in
 * obj, and mode 2 hands the whole job to buildPresetLazyRow.
 */
package app.scanning

import com.rentenia.feature.equalizer.ui.buildPresetLazyRow

class LazyColumnContent(
    val mode: Int,
    val items: List<Any?>,
    val onSelect: (Any?) -> Unit
                               ) : (Any?) -> Unit
{
    override fun invoke(obj: Any?)
    {
        when (mode)
        {
            0 ->
            {
                val scope = obj as I.x_2
                I.x_2.b(scope, ScanningSingletons.listHeader)
                val list = items
                val size = list.size
                // Mode 0 adds a fixed header, then one row per device, each drawn by
                // DeviceItemContent in mode 0.
                val key = DeviceItemKey(list, 0)
                val content = DeviceItemContent(0, list, onSelect)
                I.x_2.a(scope, size, key, m0.b_2(content, 1973939288, true), 4)
            }

            1 ->
            {
                val scope = obj as I.x_2
                val list = items
                val size = list.size
                val contentType = X8.e_2(list, 0)
                val content = X8.f_2(list, onSelect, list)
                (scope as I.j_2).q(size, null, contentType, m0.b_2(content, 2039820996, true))
            }

            2 ->
            {
                buildPresetLazyRow(items, onSelect, obj as I.x_2)
            }

            3 ->
            {
                // Modes 3 and 4 behave identically: onSelect gets the first item whose a equals
                // the id, is skipped when nothing matches, and every item checked must be a cj.l.
                val id = obj as String
                (items.firstOrNull { (it as cj.l).a == id } as cj.l?)?.let(onSelect)
            }

            4 ->
            {
                val id = obj as String
                (items.firstOrNull { (it as cj.l).a == id } as cj.l?)?.let(onSelect)
            }

            else ->
            {
                val scope = obj as I.x_2
                // The fallback puts wb.g_2.a before the items and wb.g_2.b after them.
                I.x_2.b(scope, wb.g_2.a)
                val list = items
                val size = list.size
                val contentType = X8.e_2(list, 4)
                val content = Y8.e_2(list, onSelect, 1)
                (scope as I.j_2).q(size, null, contentType, m0.b_2(content, 802480018, true))
                I.x_2.b(scope, wb.g_2.b)
            }
        }
    }
}
