/*
 * Marker annotation with binary retention, stored in compiled classes but not readable by
 * reflection.
 */
package com.squareup.moshi.kotlinx.metadata.jvm.internal

@Retention(AnnotationRetention.BINARY) public annotation class IgnoreInApiDump {
}
