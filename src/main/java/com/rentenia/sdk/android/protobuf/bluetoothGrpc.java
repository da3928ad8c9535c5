/*
 * Provides the gRPC client and server wiring for a two-call unary service named by SERVICE_NAME:
 * devicename_get sends an empty message and receives an AdvNameResponse, and devicename_set sends
 * an AdvNameRequest and receives an empty message. Both method descriptors and the service
 * descriptor are built once, on first use, and cached in volatile static fields that the stubs and
 * the server binding read through the getters. Callers pick an async, blocking or future client
 * stub on a Channel. Servers implement AsyncService, usually through bluetoothImplBase, and
 * bindService dispatches incoming calls through MethodHandlers by integer id.
 */
package com.rentenia.sdk.android.protobuf;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;
import com.google.common.base.Preconditions;








import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.GrpcGenerated;

import java.util.HashMap;

@GrpcGenerated
public final class bluetoothGrpc {

    /**
     * Service name joined with '/' to each method name, giving for example
     * "bos.bluetooth.bluetooth/devicename_get", the same string given in the annotation.
     */
    public static final String SERVICE_NAME = "bos.bluetooth.bluetooth";
    /**
     * Cached descriptor for devicename_get. It is volatile so that a descriptor stored under the
     * class lock is seen complete by threads that read it without the lock.
     */
    private static volatile MethodDescriptor<BosRpc.Empty, BosBluetooth.AdvNameResponse> getDevicenameGetMethod;
    /**
     * Cached descriptor for devicename_set, whose response is the empty message type rather than a
     * data-carrying one.
     */
    private static volatile MethodDescriptor<BosBluetooth.AdvNameRequest, BosRpc.Empty> getDevicenameSetMethod;
    /**
     * Cached service descriptor, filled on the first call to getServiceDescriptor.
     */
    private static volatile ServiceDescriptor serviceDescriptor;
    /**
     * Ids switched on in MethodHandlers.invoke. They must be distinct and match its case labels,
     * or calls reach the wrong method or the AssertionError.
     */
    private static final int METHODID_DEVICENAME_GET = 0;
    private static final int METHODID_DEVICENAME_SET = 1;

    /**
     * Private constructor, because only static members and nested types are used and the class is
     * never instantiated.
     */
    private bluetoothGrpc() {
    }

    /**
     * Returns the shared devicename_get descriptor, building it at most once with double-checked
     * locking on the class object.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "bos.bluetooth.bluetooth/devicename_get",
            requestType = BosRpc.Empty.class,
            responseType = BosBluetooth.AdvNameResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getDevicenameGetMethod() {
        // Copies the volatile field into a local, so an already-built descriptor costs one
        // volatile read and no lock.
        MethodDescriptor getDevicenameGetMethod = bluetoothGrpc.getDevicenameGetMethod;
        if (null == getDevicenameGetMethod) {
            synchronized (bluetoothGrpc.class) {
                // Checks again after acquiring the lock, because a concurrent caller may have
                // stored the descriptor in the meantime; this stops it from being built twice.
                if (null == (getDevicenameGetMethod = bluetoothGrpc.getDevicenameGetMethod)) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "devicename_get"));
                    // Flags the method as idempotent in the descriptor. The runtime may use this
                    // hint, but it does not change what the server does.
                    builder.setIdempotent(true);
                    BosRpc.Empty requestInstance = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                    // The lite marshallers parse and serialize using each message type's default
                    // instance as the template.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestInstance));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosBluetooth.AdvNameResponse.getDefaultInstance()));
                    // The field is published only after build() has returned a complete
                    // descriptor.
                    bluetoothGrpc.getDevicenameGetMethod =
                            getDevicenameGetMethod = builder.build();
                }
            }
        }
        return getDevicenameGetMethod;
    }

    /**
     * Same lazy once-only construction for devicename_set. The response marshaller here uses
     * BosRpc.Empty.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "bos.bluetooth.bluetooth/devicename_set",
            requestType = BosBluetooth.AdvNameRequest.class,
            responseType = BosRpc.Empty.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getDevicenameSetMethod() {
        MethodDescriptor getDevicenameSetMethod = bluetoothGrpc.getDevicenameSetMethod;
        if (null == getDevicenameSetMethod) {
            synchronized (bluetoothGrpc.class) {
                if (null == (getDevicenameSetMethod = bluetoothGrpc.getDevicenameSetMethod)) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "devicename_set"));
                    builder.setIdempotent(true);
                    BosBluetooth.AdvNameRequest requestInstance = BosBluetooth.AdvNameRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestInstance));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosRpc.Empty.getDefaultInstance()));
                    bluetoothGrpc.getDevicenameSetMethod =
                            getDevicenameSetMethod = builder.build();
                }
            }
        }
        return getDevicenameSetMethod;
    }

    /**
     * Creates the service descriptor listing both methods, once. The nested getter calls take the
     * same class lock again, which is allowed because Java monitors are reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (bluetoothGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    builder.addMethod(getDevicenameGetMethod());
                    builder.addMethod(getDevicenameSetMethod());
                    serviceDescriptor =
                            result = builder.build();
                }
            }
        }
        return result;
    }

    /**
     * Async stub factory method. AbstractStub.newStub calls the anonymous factory with the channel
     * and default call options.
     */
    public static bluetoothStub newStub(Channel channel) {
        AbstractStub.StubFactory<bluetoothStub> factory =
                new AbstractStub.StubFactory<bluetoothStub>() {
                    @Override
                    public bluetoothStub newStub(Channel channel, CallOptions callOptions) {
                        return new bluetoothStub(channel, callOptions);
                    }
                };
        return bluetoothStub.newStub(factory, channel);
    }

    /**
     * Returns a stub whose calls block the current thread until the reply arrives.
     */
    public static bluetoothBlockingStub newBlockingStub(Channel channel) {
        AbstractStub.StubFactory<bluetoothBlockingStub> factory =
                new AbstractStub.StubFactory<bluetoothBlockingStub>() {
                    @Override
                    public bluetoothBlockingStub newStub(
                            Channel channel, CallOptions callOptions) {
                        return new bluetoothBlockingStub(channel, callOptions);
                    }
                };
        return bluetoothBlockingStub.newStub(factory, channel);
    }

    /**
     * Returns a stub whose calls give back a ListenableFuture instead of waiting.
     */
    public static bluetoothFutureStub newFutureStub(Channel channel) {
        AbstractStub.StubFactory<bluetoothFutureStub> factory =
                new AbstractStub.StubFactory<bluetoothFutureStub>() {
                    @Override
                    public bluetoothFutureStub newStub(
                            Channel channel, CallOptions callOptions) {
                        return new bluetoothFutureStub(channel, callOptions);
                    }
                };
        return bluetoothFutureStub.newStub(factory, channel);
    }

    /**
     * Server-side contract. Both methods default to replying UNIMPLEMENTED, so an implementation
     * overrides only the calls it serves.
     */
    public interface AsyncService {
        default void devicenameGet(BosRpc.Empty request, StreamObserver<BosBluetooth.AdvNameResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(bluetoothGrpc.getDevicenameGetMethod(), responseObserver);
        }

        default void devicenameSet(BosBluetooth.AdvNameRequest request, StreamObserver<BosRpc.Empty> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(bluetoothGrpc.getDevicenameSetMethod(), responseObserver);
        }
    }

    /**
     * Base class for service implementations: extend it, override the calls, and register the
     * result of bindService() with a server.
     */
    public static abstract class bluetoothImplBase implements AsyncService {

        public final ServerServiceDefinition bindService() {
            return bluetoothGrpc.bindService(this);
        }
    }

    /**
     * Async client stub. The result or error is delivered to the StreamObserver passed to each
     * call.
     */
    public static final class bluetoothStub extends AbstractAsyncStub<bluetoothStub> {
        private bluetoothStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by AbstractStub when a copy is made with new CallOptions, so that the copy is
         * still a bluetoothStub.
         */
        @Override
        public bluetoothStub build(Channel channel, CallOptions callOptions) {
            return new bluetoothStub(channel, callOptions);
        }

        /**
         * Starts a call on the channel with this stub's options and returns immediately. The
         * observer later gets exactly one response or an error.
         */
        public void devicenameGet(BosRpc.Empty request, StreamObserver<BosBluetooth.AdvNameResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getDevicenameGetMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * The reply message is the empty type, so the observer's onNext only signals that the call
         * finished.
         */
        public void devicenameSet(BosBluetooth.AdvNameRequest request, StreamObserver<BosRpc.Empty> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getDevicenameSetMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class bluetoothBlockingStub extends AbstractBlockingStub<bluetoothBlockingStub> {
        private bluetoothBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public bluetoothBlockingStub build(Channel channel, CallOptions callOptions) {
            return new bluetoothBlockingStub(channel, callOptions);
        }

        /**
         * Waits on the caller's thread for the reply. A failing status is thrown as a
         * StatusRuntimeException.
         */
        public BosBluetooth.AdvNameResponse devicenameGet(BosRpc.Empty request) {
            return (BosBluetooth.AdvNameResponse) ClientCalls.blockingUnaryCall(getChannel(), getDevicenameGetMethod(), getCallOptions(), request);
        }

        /**
         * Returns the empty message on success. Failure is reported only by the exception thrown.
         */
        public BosRpc.Empty devicenameSet(BosBluetooth.AdvNameRequest request) {
            return (BosRpc.Empty) ClientCalls.blockingUnaryCall(getChannel(), getDevicenameSetMethod(), getCallOptions(), request);
        }
    }

    public static final class bluetoothFutureStub extends AbstractFutureStub<bluetoothFutureStub> {
        private bluetoothFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public bluetoothFutureStub build(Channel channel, CallOptions callOptions) {
            return new bluetoothFutureStub(channel, callOptions);
        }

        /**
         * The future resolves with the reply, or fails with the call's error status.
         */
        public ListenableFuture<BosBluetooth.AdvNameResponse> devicenameGet(BosRpc.Empty request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(getDevicenameGetMethod(), getCallOptions()), request);
        }

        /**
         * The future resolves to the empty message on success.
         */
        public ListenableFuture<BosRpc.Empty> devicenameSet(BosBluetooth.AdvNameRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(getDevicenameSetMethod(), getCallOptions()), request);
        }
    }

    /**
     * Routes a unary call to the AsyncService method chosen by methodId. bindService creates one
     * instance for each method.
     */
    public static final class MethodHandlers<Req, Resp> {
        private final AsyncService serviceImpl;
        private final int methodId;

        public MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The unchecked casts hold because each id is bound only to the descriptor whose
         * marshallers produce these exact message types.
         */
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_DEVICENAME_GET:
                    serviceImpl.devicenameGet((BosRpc.Empty) request, (StreamObserver<BosBluetooth.AdvNameResponse>) responseObserver);
                    break;
                case METHODID_DEVICENAME_SET:
                    serviceImpl.devicenameSet((BosBluetooth.AdvNameRequest) request, (StreamObserver<BosRpc.Empty>) responseObserver);
                    break;
                // Only reached with an id that is neither METHODID_DEVICENAME_GET nor
                // METHODID_DEVICENAME_SET.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point. This switch has only a default branch, so every id throws.
         */
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Assembles the server definition. For each method it wraps a MethodHandlers in a unary server
     * handler, verifies that the descriptor's service part equals this service's name, and refuses
     * a full name seen before. It then adds all handlers to the builder.
     */
    public static final ServerServiceDefinition bindService(AsyncService service) {
        ServiceDescriptor serviceDescriptor = getServiceDescriptor();

        ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);
        MethodDescriptor devicenameGetMethod = getDevicenameGetMethod();
        new MethodHandlers<>(service, METHODID_DEVICENAME_GET);
        // ServerCalls.asyncUnaryCall adapts invoke into a ServerCallHandler that reads a single
        // request and passes the observer used to reply.
        ServerMethodDefinition serverCallHandler = ServerMethodDefinition.create(devicenameGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_DEVICENAME_GET)::invoke));
        String methodFullName = devicenameGetMethod.getServiceName();
        String serviceName = (String) serviceDescriptor.getName();
        // Both names derive from SERVICE_NAME, so "bos.bluetooth.bluetooth" is compared with
        // itself and the check succeeds.
        boolean prefixed = serviceName.equals(methodFullName);
        String methodName = devicenameGetMethod.getFullMethodName();
        Preconditions.checkArgument(prefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, methodName);
        // Map from full method name to handler, used to catch a duplicate registration before the
        // builder is touched.
        HashMap methods = new HashMap();
        Preconditions.checkState(!methods.containsKey(methodName), "Method by same name already registered: %s", methodName);
        methods.put(methodName, serverCallHandler);
        MethodDescriptor devicenameSetMethod = getDevicenameSetMethod();
        new MethodHandlers<>(service, METHODID_DEVICENAME_SET);
        // The same wrapping and checks are repeated for devicename_set, reusing the map and
        // serviceName.
        serverCallHandler = ServerMethodDefinition.create(devicenameSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_DEVICENAME_SET)::invoke));
        prefixed = serviceName.equals(devicenameSetMethod.getServiceName());
        methodName = devicenameSetMethod.getFullMethodName();
        Preconditions.checkArgument(prefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, methodName);
        Preconditions.checkState(!methods.containsKey(methodName), "Method by same name already registered: %s", methodName);
        methods.put(methodName, serverCallHandler);
        // Values come out of the HashMap in unspecified order, so the two methods are not added to
        // the builder in a fixed order.
        for (Object definition : methods.values()) {
            builder.addMethod((ServerMethodDefinition) definition);
        }
        return builder.build();
    }
}
