/*
 * Wraps one insertion-ordered map, `entries`, whose layout depends on the constructor: an empty
 * map chosen by variant, a copy of r_2 whose collection values become mutable lists, or a copy of
 * m_2. register keeps the first item for each id. addInitializer rejects a second initializer for
 * the same class, and build turns the stored values into an E2.d_2. setCacheControl stores a
 * header-style list under a lowercase key.
 */
package http.cache

import W4.m_2
import j5.r_2
import l3.h_2
import vv.d_2
import java.util.Locale

class InitializerRegistry {

	@JvmField
	val entries: LinkedHashMap<Any?, Any?>

	constructor(
		variant: Int,
	) {
		entries = when (variant) {
			1, 2, 4, 6, 7 -> LinkedHashMap()
			// Variant 8 uses access order, so reading an entry moves it to the end.
			8 -> LinkedHashMap(
				/* initialCapacity = */0,
				/* loadFactor = */0.75f,
				/* accessOrder = */true,
			)
			else -> LinkedHashMap(
				/* initialCapacity = */(8 / 0.75f + 1F).toInt(),
			)
		}
	}

	constructor(
		source: r_2,
	) {
		val map = LinkedHashMap<Any?, Any?>()
		for ((key, value) in source.a) {
			// Each value must be a Collection, otherwise the cast throws.
			map[key] = (value as Collection<*>).toMutableList()
		}
		entries = map
	}

	constructor(
		source: m_2,
	) {
		entries = LinkedHashMap(source.a)
	}

	fun register(
		item: h_2,
	) {
		// Only the first item registered under an id is kept
		val ids = item.e
		// Items with an empty id array are ignored.
		if (ids.size > 0 && !entries.containsKey(ids[0])) {
			entries[item.e[0]] = item
		}
	}

	fun addInitializer(
		clazz: d_2<*>,
		initializer: Function1<*, *>?,
	) {
		require(!entries.containsKey(clazz)) {
			"A `initializer` with the same `clazz` has already been added: ${clazz.m()}."
		}

		entries[clazz] = E2.f_2(clazz, initializer)
	}

	fun build(): E2.d_2 {
		@Suppress("UNCHECKED_CAST")
		val initializers = entries.values as Collection<E2.f_2<*>>
		return E2.d_2(*initializers.toTypedArray())
	}

	fun setCacheControl(value: String) {
		// The key is lowercased with the root locale to "cache-control", and any earlier value is
		// replaced by a one-element list.
		val key = "Cache-Control".lowercase(Locale.ROOT)
		val values = arrayListOf(value)
		entries[key] = values
	}

	companion object {
		@JvmStatic
		fun formatKey(c: Int, location: Int, ssid: String): String {
			return "$c-$location-$ssid"
		}
	}
}
