package app.cache.key

import Dm.y_2
import U4.d_2
import U4.g_2
import Xm.S_2
import android.text.TextUtils
import c4.i0_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.v0_2
import app.database.i_2

/**
 * One subclass of i0_2 with three constructors. Each constructor fixes kind (0, 1 or 2) and a
 * delegate of a matching type, and each override switches on kind to reach that delegate. Kind 2
 * gets size 25, kind 1 gets 20, and kind 0 takes a caller-chosen size.
 */
class LruCacheAdapter : i0_2 {

    constructor(source: i_2) : super(25) {

        kind = 2

        delegate = source
    }

    constructor(maxSize: Int, holder: G4.h_2) : super(maxSize) {

        kind = 0

        delegate = holder
    }

    constructor(store: S_2) : super(20) {

        kind = 1

        delegate = store
    }

    /**
     * For kind 1, this returns the name's entry from a copy of store.k, but only when store.i maps
     * the name to a v0_2 whose l() is nonzero. Otherwise it returns null. Kind 2 returns whatever
     * the delegate's a.q0 gives for the name, and other kinds defer to super.
     */
    override fun c(key: Any?): Any? {

        when (kind) {
            1 -> {

                val name = key as String
                y_2.e(name)

                val store = delegate as S_2
                store.z1()

                y_2.e(name)
                // An empty name returns null without reading store.i.
                if (!TextUtils.isEmpty(name)) {

                    val cached = store.i[name] as v0_2?
                    if (cached != null && cached.l() != 0) {
                        // A non-null mapping is passed to F1 together with the name. Otherwise
                        // only the name goes to E1.
                        if (store.i.containsKey(name) && store.i[name] != null) {
                            store.F1(name, store.i[name] as v0_2)
                        } else {
                            store.E1(name)
                        }
                        val cache = store.k
                        // Copy of the cache entries taken under its lock
                        val snapshot = synchronized(cache.g as k4.b_2) {
                            val entries = (cache.f as Bo.b_2).a.entries
                            val map = LinkedHashMap<Any?, Any?>(entries.size)
                            for (entry in (cache.f as Bo.b_2).a.entries) {
                                map[entry.key] = entry.value
                            }
                            map
                        }

                        // The lookup runs on the copy rather than the live map. It gives null when
                        // the name has no entry.
                        return snapshot[name] as F_2?
                    }
                }
                return null
            }
            2 -> {
                val name = key as String
                return (delegate as i_2).a.q0(name)
            }

            else -> return super.c(key)
        }
    }


    /**
     * Kind 2 closes the old value before handing it to super. Kind 0 does not call super; it
     * forwards the key and the removed value's a, b and c to the delegate's b. Other kinds go
     * straight to super.
     */
    override fun d(evicted: Boolean, key: Any?, oldValue: Any?, newValue: Any?) {

        when (kind) {
            2 -> {

                val name = key as String
                val closeable = oldValue as l4.c_2
                // The new value may be null, but the old value is cast as non-null and is always
                // closed.
                val replacement = newValue as l4.c_2?

                closeable.close()
                super.d(evicted, name, closeable, replacement)
            }
            0 -> {
                val cacheKey = key as CacheKey
                val removed = oldValue as d_2
                ((delegate as G4.h_2).b as g_2).c(cacheKey, removed.a, removed.b, removed.c)
            }

            else -> super.d(evicted, key, oldValue, newValue)
        }
    }


    /**
     * Kind 0 takes the value's c field as the result. Every other kind uses super.
     */
    override fun o(key: Any?, value: Any?) =

        when (kind) {

            0 -> (value as d_2).c

            else -> super.o(key, value)
        }

    @JvmField val delegate: Any

    @JvmField val kind: Int
}
