/*
 * Marker annotation kept in class files but not visible to runtime reflection.
 */
package com.squareup.moshi.kotlinx.metadata.internal

@Retention(AnnotationRetention.BINARY)
public annotation class IgnoreInApiDump
