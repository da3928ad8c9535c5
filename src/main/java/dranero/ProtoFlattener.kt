/*
 * Recursively writes each scalar leaf of a protobuf Value into the caller's LinkedHashMap under a
 * key built from its path, so entries keep insertion order.
 */
package dranero

import com.google.protobuf.Value

object ProtoFlattener {
    // Flattens nested structs and lists into "prefix_key" / "prefix_index" entries
    fun flatten(value: Value, prefix: String, out: LinkedHashMap<String, Any>) {
        when (value.kindCase) {
            Value.KindCase.STRING_VALUE -> out[prefix] = value.stringValue
            Value.KindCase.NUMBER_VALUE -> out[prefix] = value.numberValue
            Value.KindCase.BOOL_VALUE   -> out[prefix] = value.boolValue
            // Null and unset values add no entry, so their key is simply absent.
            Value.KindCase.NULL_VALUE, Value.KindCase.KIND_NOT_SET -> Unit
            Value.KindCase.STRUCT_VALUE -> {
                value.structValue.fieldsMap.forEach { (k, v) ->
                    flatten(v, "${prefix}_$k", out)
                }
            }
            // Example: prefix "p" with the list ["x", 2] gives p_0 = "x" and p_1 = 2.0, because
            // numbers are stored as Double.
            Value.KindCase.LIST_VALUE -> {
                value.listValue.valuesList.forEachIndexed { i, v ->
                    flatten(v, "${prefix}_$i", out)
                }
            }
        }
    }

}
