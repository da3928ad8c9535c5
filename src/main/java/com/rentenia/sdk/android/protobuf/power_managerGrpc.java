/*
 * Provides the client and server wiring for a gRPC service with a single unary call, timeout_get,
 * which sends an empty message and returns a TimeoutResponse. The method descriptor and the
 * service descriptor are each built once, on first use, and cached in volatile static fields.
 * Stubs and the server binding both read them through the getters, so client and server share the
 * same objects. Clients get a blocking, future or async stub from a Channel. Servers implement
 * AsyncService or extend power_managerImplBase, and bindService routes each incoming call through
 * MethodHandlers to timeoutGet.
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
import io.grpc.stub.annotations.RpcMethod;

import java.util.HashMap;

@GrpcGenerated
public final class power_managerGrpc {
    /**
     * bindService requires this string to be the part of every full method name before the '/'.
     */
    public static final String SERVICE_NAME = "bos.power_manager.power_manager";
    /**
     * Id that MethodHandlers.invoke switches on; it must match the 0 passed to MethodHandlers in
     * bindService.
     */
    private static final int METHODID_TIMEOUT_GET = 0;
    /**
     * Null until the first getTimeoutGetMethod call; volatile so a thread that reads a non-null
     * value also sees the fully built descriptor.
     */
    private static volatile MethodDescriptor getTimeoutGetMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    private power_managerGrpc() {
    }

    /**
     * Pairs the timeout_get descriptor with a unary handler that forwards to
     * asyncService.timeoutGet, then adds it to a builder keyed on the service descriptor. A name
     * mismatch throws IllegalArgumentException and a duplicate full name throws
     * IllegalStateException, both before build().
     */
    public static final ServerServiceDefinition bindService(AsyncService asyncService) {
        ServiceDescriptor descriptor = getServiceDescriptor();
        ServerServiceDefinition.Builder deviceWorker = ServerServiceDefinition.builder(descriptor);
        MethodDescriptor timeoutGetMethod = getTimeoutGetMethod();
        new MethodHandlers(asyncService, 0);
        // asyncUnaryCall adapts invoke(request, observer) into a server call handler; id 0 makes
        // invoke call timeoutGet.
        ServerMethodDefinition methodDefinition = ServerMethodDefinition.create(timeoutGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(asyncService, 0)::invoke));
        String serviceName = (String) descriptor.getName();
        // getServiceName strips the "/timeout_get" suffix from the full name, which leaves
        // SERVICE_NAME, so this passes as long as the descriptor was built from this class.
        Preconditions.checkArgument(serviceName.equals(timeoutGetMethod.getServiceName()), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", serviceName, timeoutGetMethod.getFullMethodName());
        HashMap methods = new HashMap();
        // The map starts empty, so this check can only fail if two methods share a full name.
        Preconditions.checkState(!methods.containsKey(timeoutGetMethod.getFullMethodName()), "Method by same name already registered: %s", timeoutGetMethod.getFullMethodName());
        methods.put(timeoutGetMethod.getFullMethodName(), methodDefinition);
        for (Object definition : methods.values()) {
            deviceWorker.addMethod((ServerMethodDefinition) definition);
        }
        return deviceWorker.build();
    }

    /**
     * Double-checked locking: the volatile field is read once without a lock, and only a null
     * value takes the class lock, re-reads and builds. The build calls getTimeoutGetMethod, which
     * locks the same monitor; Java monitors are reentrant, so this does not deadlock.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result;
        ServiceDescriptor current = serviceDescriptor;
        if (current == null) {
            synchronized (power_managerGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    builder.addMethod(getTimeoutGetMethod());
                    result = builder.build();
                    serviceDescriptor = result;
                }
            }
            current = result;
        }
        return current;
    }

    /**
     * Builds the timeout_get descriptor lazily, with the same locking pattern as
     * getServiceDescriptor. The full name is SERVICE_NAME + "/timeout_get", and the marshallers
     * are lite-proto ones keyed on the request and response default instances.
     */
    @RpcMethod(fullMethodName = "bos.power_manager.power_manager/timeout_get", methodType = MethodDescriptor.MethodType.UNARY, requestType = BosRpc.Empty.class, responseType = BosPowerManager.TimeoutResponse.class)
    public static MethodDescriptor getTimeoutGetMethod() {
        MethodDescriptor method;
        MethodDescriptor current = getTimeoutGetMethod;
        if (current == null) {
            synchronized (power_managerGrpc.class) {
                method = getTimeoutGetMethod;
                if (method == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "timeout_get"));
                    builder.setSampledToLocalTracing(true);
                    BosRpc.Empty requestInstance = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    // The marshaller uses the default instance as a prototype when parsing
                    // incoming bytes into that message type.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestInstance));
                    BosPowerManager.TimeoutResponse responseInstance = BosPowerManager.TimeoutResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseInstance));
                    method = builder.build();
                    getTimeoutGetMethod = method;
                }
            }
            current = method;
        }
        return current;
    }

    /**
     * AbstractBlockingStub.newStub calls the factory with this channel and default CallOptions.
     * Later option changes go through build() instead.
     */
    public static power_managerBlockingStub newBlockingStub(Channel channel) {
        AbstractStub.StubFactory factory = new AbstractStub.StubFactory() {
            @Override
            public power_managerBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new power_managerBlockingStub(channel, callOptions, 0);
            }
        };
        return (power_managerBlockingStub) AbstractBlockingStub.newStub(factory, channel);
    }

    public static power_managerFutureStub newFutureStub(Channel channel) {
        AbstractStub.StubFactory factory = new AbstractStub.StubFactory() {
            @Override
            public power_managerFutureStub newStub(Channel channel, CallOptions callOptions) {
                return new power_managerFutureStub(channel, callOptions, 0);
            }
        };
        return (power_managerFutureStub) AbstractFutureStub.newStub(factory, channel);
    }

    public static power_managerStub newStub(Channel channel) {
        AbstractStub.StubFactory factory = new AbstractStub.StubFactory() {
            @Override
            public power_managerStub newStub(Channel channel, CallOptions callOptions) {
                return new power_managerStub(channel, callOptions, 0);
            }
        };
        return (power_managerStub) AbstractAsyncStub.newStub(factory, channel);
    }

    /**
     * Each default replies with an UNIMPLEMENTED status, so a service that does not override
     * timeoutGet still answers calls.
     */
    public interface AsyncService {
        default void timeoutGet(BosRpc.Empty empty, StreamObserver responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(power_managerGrpc.getTimeoutGetMethod(), responseObserver);
        }
    }

    /**
     * One instance per method. invoke picks the service method from methodId, and any unknown id
     * throws AssertionError.
     */
    public static final class MethodHandlers<Req, Resp> {
        private final int methodId;
        private final AsyncService serviceImpl;

        public MethodHandlers(AsyncService asyncService, int methodId) {
            this.serviceImpl = asyncService;
            this.methodId = methodId;
        }

        public void invoke(Req request, StreamObserver responseObserver) {
            if (this.methodId == 0) {
                this.serviceImpl.timeoutGet((BosRpc.Empty) request, responseObserver);
                return;
            }
            throw new AssertionError();
        }

        /**
         * This is the streaming entry point; it always throws because this service defines no
         * streaming calls.
         */
        public StreamObserver invoke(StreamObserver responseObserver) {
            throw new AssertionError();
        }
    }

    public static final class power_managerBlockingStub extends AbstractBlockingStub {
        /**
         * The int parameter is ignored; this public constructor lets the factory in
         * newBlockingStub reach the private one.
         */
        public power_managerBlockingStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private power_managerBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Stubs are immutable. AbstractStub calls this to copy the stub when options such as a
         * deadline change.
         */
        @Override
        public power_managerBlockingStub build(Channel channel, CallOptions callOptions) {
            return new power_managerBlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the reply arrives; a failed call surfaces as a
         * StatusRuntimeException.
         */
        public BosPowerManager.TimeoutResponse timeoutGet(BosRpc.Empty empty) {
            return (BosPowerManager.TimeoutResponse) ClientCalls.blockingUnaryCall(getChannel(), power_managerGrpc.getTimeoutGetMethod(), getCallOptions(), empty);
        }
    }

    public static final class power_managerFutureStub extends AbstractFutureStub {
        public power_managerFutureStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private power_managerFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public power_managerFutureStub build(Channel channel, CallOptions callOptions) {
            return new power_managerFutureStub(channel, callOptions);
        }

        /**
         * Returns at once; the future completes with the TimeoutResponse, or fails with the call's
         * error status.
         */
        public ListenableFuture timeoutGet(BosRpc.Empty empty) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(power_managerGrpc.getTimeoutGetMethod(), getCallOptions()), empty);
        }
    }

    public static final class power_managerStub extends AbstractAsyncStub {
        public power_managerStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private power_managerStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public power_managerStub build(Channel channel, CallOptions callOptions) {
            return new power_managerStub(channel, callOptions);
        }

        /**
         * The reply is delivered to responseObserver through onNext then onCompleted, or through
         * onError if the call fails.
         */
        public void timeoutGet(BosRpc.Empty empty, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(power_managerGrpc.getTimeoutGetMethod(), getCallOptions()), empty, responseObserver);
        }
    }

    /**
     * Subclasses override timeoutGet and hand themselves to the server through bindService.
     */
    public static abstract class power_managerImplBase implements AsyncService {
        public final ServerServiceDefinition bindService() {
            return power_managerGrpc.bindService(this);
        }
    }
}
