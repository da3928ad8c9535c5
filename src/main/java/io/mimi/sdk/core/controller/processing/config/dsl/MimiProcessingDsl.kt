/*
 * Declares a DSL marker so nested builder lambdas cannot implicitly call receivers from outer
 * scopes.
 */
package io.mimi.sdk.core.controller.processing.config.dsl

@DslMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class MimiProcessingDsl
