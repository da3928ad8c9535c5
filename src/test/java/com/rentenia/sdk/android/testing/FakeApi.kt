package com.rentenia.sdk.android.testing

import java.lang.reflect.Proxy

/**
 * An instance of the interface [type] (e.g. the SDK's Api) whose getters named in [members]
 * ("spatialAudioApi" -> facade) give those objects; any other call fails the test.
 */
fun <T> fakeOf(type: Class<T>, vararg members: Pair<String, Any>): T {
    val byGetter = members.associate { (name, value) -> "get" + name.replaceFirstChar { it.uppercase() } to value }
    return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        byGetter[method.name] ?: throw AssertionError("unexpected call ${method.name}")
    })
}
