/*
 * Provides the client and server wiring for a gRPC service with two unary calls: options_get,
 * which sends an empty message, and options_set, which sends a SoundsOptionsRequest. Both return a
 * SoundsOptionsResponse. Each method descriptor is built once on first use and cached in a
 * volatile static field. The service descriptor is built from both of them and cached the same
 * way, and all stubs and the server binding read these shared objects through the getters. Clients
 * get blocking, future or async stubs from a Channel. Servers implement AsyncService, and
 * bindService registers both methods, each with a MethodHandlers instance that forwards to
 * optionsGet or optionsSet by id.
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
public final class soundsGrpc {
    /**
     * Both full method names must start with this string followed by '/', or bindService throws.
     */
    public static final String SERVICE_NAME = "bos.sounds.sounds";
    /**
     * Method ids used by MethodHandlers.invoke: 0 selects optionsGet and 1 selects optionsSet.
     * bindService must pass the same numbers.
     */
    private static final int METHODID_OPTIONS_GET = 0;
    private static final int METHODID_OPTIONS_SET = 1;
    /**
     * Both descriptor fields start null and are filled once under the class lock; volatile makes a
     * non-null read safe without locking.
     */
    private static volatile MethodDescriptor getOptionsGetMethod;
    private static volatile MethodDescriptor getOptionsSetMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    private soundsGrpc() {
    }

    /**
     * Registers the two methods in turn. For each one it creates a unary handler that dispatches
     * by id, checks that the method's service name equals the descriptor's name, rejects a
     * repeated full name, and stores the pair in a map keyed by full method name. The stored
     * definitions are then added to a builder tied to the service descriptor.
     */
    public static final ServerServiceDefinition bindService(AsyncService asyncService) {
        ServiceDescriptor descriptor = getServiceDescriptor();
        ServerServiceDefinition.Builder deviceWorker = ServerServiceDefinition.builder(descriptor);
        MethodDescriptor optionsGetMethod = getOptionsGetMethod();
        new MethodHandlers(asyncService, 0);
        // The handler built with id 0 makes invoke call serviceImpl.optionsGet with the request
        // cast to Empty.
        ServerMethodDefinition optionsGetDefinition = ServerMethodDefinition.create(optionsGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(asyncService, 0)::invoke));
        String methodServiceName = optionsGetMethod.getServiceName();
        String serviceName = (String) descriptor.getName();
        // getServiceName returns the full name up to the '/', so "bos.sounds.sounds/options_get"
        // yields SERVICE_NAME and the check passes. A mismatch throws IllegalArgumentException.
        Preconditions.checkArgument(serviceName.equals(methodServiceName), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", serviceName, optionsGetMethod.getFullMethodName());
        HashMap methods = new HashMap();
        Preconditions.checkState(!methods.containsKey(optionsGetMethod.getFullMethodName()), "Method by same name already registered: %s", optionsGetMethod.getFullMethodName());
        methods.put(optionsGetMethod.getFullMethodName(), optionsGetDefinition);
        MethodDescriptor optionsSetMethod = getOptionsSetMethod();
        new MethodHandlers(asyncService, 1);
        // The handler built with id 1 makes invoke call serviceImpl.optionsSet with the request
        // cast to SoundsOptionsRequest.
        ServerMethodDefinition optionsSetDefinition = ServerMethodDefinition.create(optionsSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(asyncService, 1)::invoke));
        Preconditions.checkArgument(serviceName.equals(optionsSetMethod.getServiceName()), "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", serviceName, optionsSetMethod.getFullMethodName());
        Preconditions.checkState(!methods.containsKey(optionsSetMethod.getFullMethodName()), "Method by same name already registered: %s", optionsSetMethod.getFullMethodName());
        methods.put(optionsSetMethod.getFullMethodName(), optionsSetDefinition);
        // HashMap iteration order follows the key hashes, so the methods may be added in either
        // order. The builder keys them by name, so the order has no effect on dispatch.
        for (Object definition : methods.values()) {
            deviceWorker.addMethod((ServerMethodDefinition) definition);
        }
        return deviceWorker.build();
    }

    /**
     * Builds the options_get descriptor at most once. The fast path reads the volatile field
     * without locking, and a null value takes the class lock and re-reads before building. The
     * full name is SERVICE_NAME + "/options_get", with lite-proto marshallers for Empty in and
     * SoundsOptionsResponse out.
     */
    @RpcMethod(fullMethodName = "bos.sounds.sounds/options_get", methodType = MethodDescriptor.MethodType.UNARY, requestType = BosRpc.Empty.class, responseType = BosSounds.SoundsOptionsResponse.class)
    public static MethodDescriptor getOptionsGetMethod() {
        MethodDescriptor method;
        MethodDescriptor current = getOptionsGetMethod;
        if (current == null) {
            synchronized (soundsGrpc.class) {
                method = getOptionsGetMethod;
                if (method == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "options_get"));
                    builder.setSampledToLocalTracing(true);
                    BosRpc.Empty requestInstance = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    // ProtoLiteUtils parses incoming bytes using the default instance as the
                    // prototype for the message type.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestInstance));
                    BosSounds.SoundsOptionsResponse responseInstance = BosSounds.SoundsOptionsResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseInstance));
                    method = builder.build();
                    getOptionsGetMethod = method;
                }
            }
            current = method;
        }
        return current;
    }

    /**
     * Same lazy, locked build as getOptionsGetMethod, except the request marshaller is keyed on
     * SoundsOptionsRequest, so servers decode the request as that type.
     */
    @RpcMethod(fullMethodName = "bos.sounds.sounds/options_set", methodType = MethodDescriptor.MethodType.UNARY, requestType = BosSounds.SoundsOptionsRequest.class, responseType = BosSounds.SoundsOptionsResponse.class)
    public static MethodDescriptor getOptionsSetMethod() {
        MethodDescriptor method;
        MethodDescriptor current = getOptionsSetMethod;
        if (current == null) {
            synchronized (soundsGrpc.class) {
                method = getOptionsSetMethod;
                if (method == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "options_set"));
                    builder.setSampledToLocalTracing(true);
                    BosSounds.SoundsOptionsRequest requestInstance = BosSounds.SoundsOptionsRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestInstance));
                    BosSounds.SoundsOptionsResponse responseInstance = BosSounds.SoundsOptionsResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseInstance));
                    method = builder.build();
                    getOptionsSetMethod = method;
                }
            }
            current = method;
        }
        return current;
    }

    /**
     * Cached service descriptor listing both methods. Building it calls both method getters while
     * holding the class lock; those getters take the same monitor again, which reentrant Java
     * locks allow.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result;
        ServiceDescriptor current = serviceDescriptor;
        if (current == null) {
            synchronized (soundsGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    builder.addMethod(getOptionsGetMethod());
                    builder.addMethod(getOptionsSetMethod());
                    result = builder.build();
                    serviceDescriptor = result;
                }
            }
            current = result;
        }
        return current;
    }

    /**
     * The factory is called by AbstractBlockingStub.newStub with default CallOptions. Later option
     * changes create copies through build().
     */
    public static soundsBlockingStub newBlockingStub(Channel channel) {
        AbstractStub.StubFactory factory = new AbstractStub.StubFactory() {
            @Override
            public soundsBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new soundsBlockingStub(channel, callOptions, 0);
            }
        };
        return (soundsBlockingStub) AbstractBlockingStub.newStub(factory, channel);
    }

    public static soundsFutureStub newFutureStub(Channel channel) {
        AbstractStub.StubFactory factory = new AbstractStub.StubFactory() {
            @Override
            public soundsFutureStub newStub(Channel channel, CallOptions callOptions) {
                return new soundsFutureStub(channel, callOptions, 0);
            }
        };
        return (soundsFutureStub) AbstractFutureStub.newStub(factory, channel);
    }

    /**
     * Returns the callback-style stub. The factory is reached the same way as in the other two
     * newStub helpers.
     */
    public static soundsStub newStub(Channel channel) {
        AbstractStub.StubFactory factory = new AbstractStub.StubFactory() {
            @Override
            public soundsStub newStub(Channel channel, CallOptions callOptions) {
                return new soundsStub(channel, callOptions, 0);
            }
        };
        return (soundsStub) AbstractAsyncStub.newStub(factory, channel);
    }

    /**
     * Each default answers with an UNIMPLEMENTED status, so a server only needs to override the
     * calls it supports.
     */
    public interface AsyncService {
        default void optionsGet(BosRpc.Empty empty, StreamObserver responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(soundsGrpc.getOptionsGetMethod(), responseObserver);
        }

        default void optionsSet(BosSounds.SoundsOptionsRequest soundsOptionsRequest, StreamObserver responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(soundsGrpc.getOptionsSetMethod(), responseObserver);
        }
    }

    public static final class MethodHandlers<Req, Resp> {
        private final int methodId;
        private final AsyncService serviceImpl;

        public MethodHandlers(AsyncService asyncService, int methodId) {
            this.serviceImpl = asyncService;
            this.methodId = methodId;
        }

        /**
         * Dispatches on the id fixed at construction. The request cast must match the method,
         * which bindService ensures by pairing id 0 with options_get and id 1 with options_set.
         * Any other id throws AssertionError.
         */
        public void invoke(Req request, StreamObserver responseObserver) {
            int id = this.methodId;
            if (id == 0) {
                this.serviceImpl.optionsGet((BosRpc.Empty) request, responseObserver);
            } else if (id == 1) {
                this.serviceImpl.optionsSet((BosSounds.SoundsOptionsRequest) request, responseObserver);
            } else {
                throw new AssertionError();
            }
        }

        /**
         * The streaming entry point always throws, since both calls here are unary.
         */
        public StreamObserver invoke(StreamObserver responseObserver) {
            throw new AssertionError();
        }
    }

    public static final class soundsBlockingStub extends AbstractBlockingStub {
        /**
         * The int argument is ignored; it only gives the factory a public way to reach the private
         * constructor.
         */
        public soundsBlockingStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private soundsBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by AbstractStub to make a copy with new CallOptions, such as a deadline, leaving
         * this stub unchanged.
         */
        @Override
        public soundsBlockingStub build(Channel channel, CallOptions callOptions) {
            return new soundsBlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the reply arrives. A failed call throws
         * StatusRuntimeException carrying the server's status.
         */
        public BosSounds.SoundsOptionsResponse optionsGet(BosRpc.Empty empty) {
            return (BosSounds.SoundsOptionsResponse) ClientCalls.blockingUnaryCall(getChannel(), soundsGrpc.getOptionsGetMethod(), getCallOptions(), empty);
        }

        /**
         * Sends the new options and blocks until the server returns its SoundsOptionsResponse.
         */
        public BosSounds.SoundsOptionsResponse optionsSet(BosSounds.SoundsOptionsRequest soundsOptionsRequest) {
            return (BosSounds.SoundsOptionsResponse) ClientCalls.blockingUnaryCall(getChannel(), soundsGrpc.getOptionsSetMethod(), getCallOptions(), soundsOptionsRequest);
        }
    }

    public static final class soundsFutureStub extends AbstractFutureStub {
        public soundsFutureStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private soundsFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public soundsFutureStub build(Channel channel, CallOptions callOptions) {
            return new soundsFutureStub(channel, callOptions);
        }

        /**
         * Returns immediately with a future that completes with the SoundsOptionsResponse or fails
         * with the call's status.
         */
        public ListenableFuture optionsGet(BosRpc.Empty empty) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(soundsGrpc.getOptionsGetMethod(), getCallOptions()), empty);
        }

        /**
         * Same as optionsGet, but the request is the options to set, encoded with the
         * SoundsOptionsRequest marshaller.
         */
        public ListenableFuture optionsSet(BosSounds.SoundsOptionsRequest soundsOptionsRequest) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(soundsGrpc.getOptionsSetMethod(), getCallOptions()), soundsOptionsRequest);
        }
    }

    public static final class soundsStub extends AbstractAsyncStub {
        public soundsStub(Channel channel, CallOptions callOptions, int i) {
            this(channel, callOptions);
        }

        private soundsStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public soundsStub build(Channel channel, CallOptions callOptions) {
            return new soundsStub(channel, callOptions);
        }

        /**
         * The reply goes to responseObserver through onNext and then onCompleted, or through
         * onError on failure.
         */
        public void optionsGet(BosRpc.Empty empty, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(soundsGrpc.getOptionsGetMethod(), getCallOptions()), empty, responseObserver);
        }

        /**
         * Non-blocking set call; the result is reported to responseObserver the same way as
         * optionsGet.
         */
        public void optionsSet(BosSounds.SoundsOptionsRequest soundsOptionsRequest, StreamObserver responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(soundsGrpc.getOptionsSetMethod(), getCallOptions()), soundsOptionsRequest, responseObserver);
        }
    }

    /**
     * Subclasses override optionsGet and optionsSet, and bindService passes this instance to
     * soundsGrpc.bindService.
     */
    public static abstract class soundsImplBase implements AsyncService {
        public final ServerServiceDefinition bindService() {
            return soundsGrpc.bindService(this);
        }
    }
}
