package com.rentenia.sdk.android.testing

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Collections
import java.util.Enumeration

/**
 * The host's part of the app's dex file: on a phone it lists the app's classes (GrpcHelper finds the
 * SDK's RPC services there); under the JVM the classes are the class path's directories.
 */
@Implements(DexFile::class)
class ShadowDexFile {
    @Implementation
    protected fun __constructor__(fileName: String) {}

    @Implementation
    protected fun entries(): Enumeration<String> = Collections.enumeration(classes)

    companion object {
        private val classes: List<String> by lazy {
            val roots = ClassLoader.getSystemClassLoader().getResources("").toList().filter { it.protocol == "file" }.map { File(it.toURI()) } +
                System.getProperty("java.class.path").split(File.pathSeparator).map(::File)
            roots.filter { it.isDirectory }.distinct().flatMap { root ->
                root.walk().filter { it.name.endsWith(".class") }
                    .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }.toList()
            }
        }
    }
}
