@file:JvmName("UtilsKt")

package app.util4

/**
 * One step of a data-class hash over booleans, in the argument order the Java state classes call
 * it (running hash, prime, next field): the field's hash is added, then the sum is multiplied.
 */
fun combineBooleanHash(hash: Int, prime: Int, value: Boolean): Int = (hash + value.hashCode()) * prime
