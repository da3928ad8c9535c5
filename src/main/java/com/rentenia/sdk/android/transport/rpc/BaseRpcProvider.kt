/*
 * Builds default protobuf request messages by reflection from a service and method name, and
 * checks or strips the status byte at the start of raw responses. To find the request class, it
 * loads the service's generated Stub class and matches the method by its given or camel-case name.
 * It then takes that method's request parameter type and calls the type's static newBuilder.
 * Responses start with one status byte, where 0 means success; getPayload, tryParsingOrThrow and
 * validateResponse each handle that byte or a parse failure by throwing.
 */
package com.rentenia.sdk.android.transport.rpc

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.common.exception.ProtocolException
import com.google.protobuf.GeneratedMessageLite
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier

abstract class BaseRpcProvider {

    private fun getBuilder(service: String, method: String): GeneratedMessageLite.Builder<*, *>? {
        SdkLog.d("getBuilder service: $service, method: $method")
        // Returns null, after logging, when either the Stub method or its newBuilder can't be
        // found, so callers must handle the null.
        return getBuilder(getParameterType(service, method))
    }

    /**
     * Calls build on a fresh builder, so every field of the request holds its protobuf default; a
     * missing builder or a failed reflective call becomes an MsdkException.
     */
    fun generateDefaultRequest(service: String, method: String): GeneratedMessageLite<*, *> {
        val builder = getBuilder(service, method) ?: throw MsdkException("Can't generate default message from builder")
        try {
            val buildMethod = builder.javaClass.getMethod("build")
            return buildMethod.invoke(builder) as GeneratedMessageLite<*, *>
        } catch (e: Exception) {
            throw MsdkException("Can't generate default message", e)
        }
    }

    private fun getBuilder(kClass: KClassifier?): GeneratedMessageLite.Builder<*, *>? {
        var result: GeneratedMessageLite.Builder<*, *>? = null
        if (kClass != null) {
            try {
                // newBuilder is static, hence invoke(null); javaObjectType gives the class it is
                // looked up on.
                val newBuilder = (kClass as KClass<*>).javaObjectType.getMethod(newBuilderMethodName).invoke(null)
                result = newBuilder as GeneratedMessageLite.Builder<*, *>
            } catch (e: Exception) {
                SdkLog.e("Can't get builder for $kClass", e)
            }
        }
        return result
    }

    @Throws(MsdkException::class)
    fun generateDefaultRequest(service: String, method: String, vararg params: Any): GeneratedMessageLite<*, *> {
        val builder = getBuilder(service, method) ?: throw MsdkException("Can't generate default message from builder")
        try {
            val buildMethod = builder.javaClass.getMethod("build")
            return buildMethod.invoke(builder, params) as GeneratedMessageLite<*, *>
        } catch (e: Exception) {
            throw MsdkException("Can't generate default message", e)
        }
    }

    private fun getParameterType(service: String, method: String): KClassifier? {
        var result: KClassifier? = null
        try {
            // Example: service "Foo" gives "com.rentenia.sdk.android.protobuf.FooGrpc$FooStub".
            val clazz = Class.forName(getServiceClassName(service) + "$" + service + "Stub")
            val kotlinFunctions = clazz.kotlin.members
            val convertedMethodName = toCamelCase(method)
            for (kotlinFunction in kotlinFunctions) {
                // Kotlin reflection counts the instance receiver as the first parameter, so three
                // parameters means receiver, request and one more, and index 1 is the request
                // type. The first matching member wins, and only ClassNotFoundException is caught
                // here.
                if ((kotlinFunction.name == method || kotlinFunction.name == convertedMethodName) && kotlinFunction.parameters.size == 3) {
                    result = kotlinFunction.parameters[1].type.classifier
                    break
                }
            }
        } catch (e: ClassNotFoundException) {
            SdkLog.e("Can't get parameter type", e)
        }
        return result
    }

    private fun getServiceClassName(service: String): String {
        return packageName + "." + service + "Grpc"
    }

    /**
     * Lowercases the first underscore-separated part and capitalises the first letter of each
     * later one, e.g. "GET_DEVICE_INFO" gives "getDeviceInfo".
     */
    private fun toCamelCase(s: String): String {
        val parts = s.split("_")
        var result = ""
        var isFirst = true
        for (part in parts) {
            if (isFirst) {
                val partToLowerCase = part.lowercase(Locale.ROOT)
                result += partToLowerCase
                isFirst = false
            } else {
                val partUpCase = part.substring(0, 1).uppercase(Locale.ROOT)
                val partLowCase = part.substring(1).lowercase(Locale.ROOT)
                result += partUpCase + partLowCase
            }
        }
        return result
    }

    @Throws(ProtocolException::class)
    fun getPayload(data: ByteArray): ByteArray {

        //validation
        if (data[0] != 0.toByte()) {
            // A nonzero first byte with a known code throws ProtocolException; an unknown nonzero
            // code falls through and the byte is still stripped.
            val error = when (data[0].toInt()) {
                35 -> "Failure during message decoding"
                36 -> "Failure during message encoding"
                1 -> "IO error"
                34 -> "No such procedure"
                33 -> "No such service"
                else -> null
            }
            if (error != null) {
                throw ProtocolException(error)
            }
        }

        // Drops the status byte, e.g. [0, 7, 9] gives [7, 9].
        return data.copyOfRange(1, data.size)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Throws(MsdkException::class)
    inline fun <T> tryParsingOrThrow(bytes: ByteArray, parseBlock: (ByteArray) -> T) : T {
        return try {
            parseBlock(bytes)
        } catch (e: Exception) {
            // Any exception from parseBlock becomes an MsdkException whose message lists the raw
            // bytes.
            throw MsdkException("Response unsuccessful, data=${bytes.contentToString()}")
        }
    }

    fun validateResponse(data: ByteArray, requestName: String = ""): Boolean {
        // Never returns false: an empty array or a nonzero first byte throws, and requestName only
        // labels the message.
        if (data.isEmpty() || data[0] != 0.toByte()) {
           throw MsdkException("Response unsuccessful for $requestName, data=${data.contentToString()}")
        }
        return true
    }

    companion object {
        private val packageName = "com.rentenia.sdk.android.protobuf"
        private val newBuilderMethodName = "newBuilder"
    }
}
