/*
 * Holds one signature string; equality and hash follow that string.
 */
package app.descriptors

data class MemberSignature(val signature: String)
