/*
 * Builds a registry of the gRPC services generated in the protobuf package and calls them by name
 * through reflection. The constructor scans the app's dex file for classes whose simple names end
 * in "Grpc", calls each class's static getServiceDescriptor, and records the service name against
 * the class name and its method names. executeAsync then finds that class, builds an async stub,
 * and invokes the stub method whose name matches the request, passing a RenteniaStreamObserver for
 * the reply. Reflection failures are logged through SdkLog rather than thrown, so an unknown
 * service or method simply does nothing.
 */
package com.rentenia.sdk.android.transport.rpc.utils

import android.content.Context

import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.rpc.RenteniaStreamObserver
import com.rentenia.sdk.android.transport.rpc.RpcChannel
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

import dalvik.system.DexFile

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ServiceDescriptor
import io.grpc.stub.AbstractAsyncStub

import java.io.IOException
import java.util.Locale

class GrpcHelper(context: Context) {
    private val packageName = "com.rentenia.sdk.android.protobuf"
    private val getServiceDescriptorMethodName = "getServiceDescriptor"
    private val newStubMethodName = "newStub"
    /**
     * Service descriptor name mapped to the short method names of that service; filled only in
     * init.
     */
    private var serviceAndMethods: HashMap<String, Set<String>> = HashMap()
    /**
     * Service descriptor name mapped to the fully qualified name of its generated "Grpc" class.
     */
    private var serviceAndClass: HashMap<String, String> = HashMap()

    init {
        // Names here are simple names, so they are prefixed with packageName again below. Nested
        // classes such as FooGrpc$FooStub end in something other than "Grpc" and are skipped.
        getClassesOfPackage(context).filter { it.endsWith("Grpc") }.forEach { className ->
            try {
                val targetClass = Class.forName("$packageName.$className")
                val getServiceDescriptorMethod = targetClass.getDeclaredMethod(getServiceDescriptorMethodName)
                // getServiceDescriptor is static, so it is invoked with a null receiver.
                val serviceDescriptorObject = getServiceDescriptorMethod.invoke(null)
                if (serviceDescriptorObject is ServiceDescriptor) {
                    val serviceName = serviceDescriptorObject.name
                    serviceAndClass[serviceName] = "$packageName.$className"

                    val methods = serviceDescriptorObject.methods.map {
                        val serviceMethod = it.fullMethodName
                        // A full method name such as "pkg.FooService/GetBar" yields "GetBar"; a
                        // name without '/' maps to null and is dropped by mapNotNull.
                        val startMethodIndex = serviceMethod.lastIndexOf('/')
                        val endMethodIndex = serviceMethod.length
                        if (startMethodIndex != -1) {
                            serviceMethod.substring(startMethodIndex + 1, endMethodIndex)
                        } else null
                    }.mapNotNull {
                        it
                    }
                    // If two classes report the same service name, the later one overwrites the
                    // earlier entry.
                    serviceAndMethods[serviceName] = HashSet(methods)
                }
            } catch (e: Exception) {
                // Any reflection failure skips only this class; scanning continues with the next
                // one.
                SdkLog.e("Class not found for name: $className", e)
            }
        }
    }

    /**
     * Stub built with newStub, so no call options are attached; an unknown service gives a null
     * stub and the call is a no-op.
     */
    fun executeAsync(service: String, method: String, request: GeneratedMessageLite<*, *>, channel: Channel) {
        val asyncStub = getAsyncStub(service, channel)
        val stubMethods = asyncStub?.javaClass?.methods
        // Lets callers pass either the stub method name or an underscore form, e.g. "get_bar"
        // becomes "getBar".
        val requestMethod = toCamelCase(method)
        SdkLog.d("Execute service: $service, method: $method")
        stubMethods?.forEach {
            // Checks all public methods, including inherited ones, and invokes each whose name
            // matches.
            if (it.name == method || it.name == requestMethod) {
                try {
                    // A matching method that does not take (request, observer) throws here and is
                    // only logged.
                    it.invoke(asyncStub,
                            request,
                            RenteniaStreamObserver<Any>(service, method))
                } catch (e: Exception) {
                    SdkLog.e("Can't execute async stub", e)
                }
            }
        }
    }

    fun executeAsync(rpcRequest: RpcRequest, channel: Channel) {
        val service = rpcRequest.service
        val method = rpcRequest.method
        val request = rpcRequest.data
        val uuid = rpcRequest.uuid

        // Carries the request UUID in the call options under RpcChannel.REQUEST_UUID, so it
        // travels with this call.
        val callOptions = CallOptions.DEFAULT.withOption(RpcChannel.REQUEST_UUID, uuid)
        val asyncStub = getAsyncStubOptions(service, channel, callOptions)
        val stubMethods = asyncStub?.javaClass?.methods
        val requestMethod = toCamelCase(method)
        SdkLog.d("Execute service: $service, method: $method")
        stubMethods?.forEach {
            if (it.name == rpcRequest.method || it.name == requestMethod) {
                try {
                    it.invoke(asyncStub,
                            request,
                            RenteniaStreamObserver<Any>(service, method))
                } catch (e: Exception) {
                    SdkLog.e("Can't execute async stub", e)
                }
            }
        }
    }

    /**
     * Returns null when the service was not registered or any reflective step fails, including a
     * failed cast.
     */
    private fun getAsyncStub(service: String, channel: Channel): AbstractAsyncStub<*>? {
        var asyncStub: AbstractAsyncStub<*>? = null
        try {
            val targetClassPath = serviceAndClass[service] ?: return null
            val targetClass = Class.forName(targetClassPath)
            val newStub = targetClass.getDeclaredMethod(newStubMethodName, Channel::class.java)
            asyncStub = newStub.invoke(null, channel) as AbstractAsyncStub<*>
        } catch (e: Exception) {
            SdkLog.e("Can't get async stub", e)
        }
        return asyncStub
    }

    /**
     * Builds the nested stub class directly instead of calling newStub, because only its
     * constructor accepts CallOptions.
     */
    private fun getAsyncStubOptions(service: String,
                                    channel: Channel,
                                    options: CallOptions
    ):
            AbstractAsyncStub<*>? {
        var asyncStub: AbstractAsyncStub<*>? = null
        try {

            val targetClassPath = serviceAndClass[service] ?: return null
            // Nested stub class: simple class name with "Grpc" replaced by "Stub"
            val stubClass = targetClassPath
                    .substringAfterLast(".")
                    .replace("Grpc", "Stub")

            // Binary name of the nested class, e.g.
            // "com.rentenia.sdk.android.protobuf.FooGrpc$FooStub". The replace above changes every
            // "Grpc" in the name, not just the suffix.
            val targetClass = Class.forName("$targetClassPath$$stubClass")
            val stubClassConstructor = targetClass.getDeclaredConstructor(Channel::class.java, CallOptions::class.java)
            // The generated stub's constructor is private.
            stubClassConstructor.isAccessible = true
            asyncStub = stubClassConstructor.newInstance(channel, options) as AbstractAsyncStub<*>
        } catch (e: Exception) {
            SdkLog.e("Can't get async stub", e)
        }
        return asyncStub
    }

    /**
     * Reads class names from the installed APK at packageCodePath. On an IOException it returns
     * whatever was collected before the failure.
     */
    private fun getClassesOfPackage(context: Context): List<String> {
        val classNames = ArrayList<String>()
        try {
            val dexFile = DexFile(context.packageCodePath)
            val classNamesFromDex = dexFile.entries()
            while (classNamesFromDex.hasMoreElements()) {
                val className = classNamesFromDex.nextElement()
                // Uses a substring match, so classes in subpackages of packageName are included
                // too.
                if (className.contains(packageName)) {
                    val finalClassName = className
                            .substring(className.lastIndexOf(".") + 1, className.length)
                    classNames.add(finalClassName)
                }
            }
        } catch (e: IOException) {
            SdkLog.e("Can't get classes of package $packageName", e)
        }
        return classNames
    }

    /**
     * Lowercases the first underscore-separated token and capitalises each later one, e.g.
     * "SEND_DATA" becomes "sendData". An empty token, as from "a__b", makes substring(0, 1) throw.
     */
    private fun toCamelCase(name: String): String {
        val tokens = name.splitToSequence("_")
        return tokens.drop(1).fold(tokens.first().lowercase(Locale.ROOT)) { string, token ->
            string +
                    token.substring(0, 1).uppercase(Locale.ROOT) +
                    token.substring(1).lowercase(Locale.ROOT)
        }
    }

    /**
     * Returns null for a null service or for a service that was not registered at construction.
     */
    fun getMethods(service: String?): Set<String>? {
        return serviceAndMethods[service]
    }

    fun getServices(): Set<String> {
        // Only services whose descriptor loaded successfully in init appear here.
        return serviceAndMethods.keys
    }
}
