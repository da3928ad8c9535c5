/*
 * Defines the client and server plumbing for a gRPC service named "bos.low_latency.low_latency"
 * with two unary calls: get (Empty request, LowLatencyResponse reply) and set (LowLatencyRequest
 * request, Empty reply). Each descriptor is created on first request and kept in a volatile static
 * field, and the stubs, server binding and service descriptor all fetch it through the matching
 * getter. Callers wrap a Channel in a blocking, future or observer-style stub. A server supplies
 * an AsyncService and registers it with bindService, where a MethodHandlers per method uses its id
 * to send each decoded request to get or set.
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
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractFutureStub;

import java.util.HashMap;


@GrpcGenerated
public final class low_latencyGrpc
{
    /**
     * bindService hands 0 to the get handler and 1 to the set handler, and MethodHandlers.invoke
     * branches on these same numbers.
     */
    private static final int METHODID_GET = 0;
    private static final int METHODID_SET = 1;
    public static final String SERVICE_NAME = "bos.low_latency.low_latency";
    /**
     * All three caches are volatile, so a value written inside the class lock becomes visible,
     * complete, to threads that read it without locking.
     */
    private static volatile MethodDescriptor getGetMethod;
    private static volatile ServiceDescriptor serviceDescriptor;
    private static volatile MethodDescriptor getSetMethod;

    private low_latencyGrpc()
    {
    }

    /**
     * For get and then set, creates a unary handler that delegates to service, checks that the
     * method's service part equals the descriptor name (otherwise IllegalArgumentException) and
     * that its full name is not already mapped (otherwise IllegalStateException). It then stores
     * the handler by full name and finally adds every stored definition to the builder.
     */
    public static final ServerServiceDefinition bindService(AsyncService service)
    {
        ServiceDescriptor serviceDescriptor2 = getServiceDescriptor();
        ServerServiceDefinition.Builder deviceWorker = ServerServiceDefinition.builder(serviceDescriptor2);
        MethodDescriptor getMethod2 = getGetMethod();
        new MethodHandlers<>(service, 0);
        // Id 0 means invoke calls service.get with the request cast to Empty.
        ServerMethodDefinition getDefinition = ServerMethodDefinition.create(getMethod2, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 0)::invoke));
        // For "bos.low_latency.low_latency/get" this yields "bos.low_latency.low_latency", the
        // text before '/', which is compared with the descriptor's name.
        String getServiceName = getMethod2.getServiceName();
        String serviceName = (String) serviceDescriptor2.getName();
        boolean getPrefixed = serviceName.equals(getServiceName);
        String getName = getMethod2.getFullMethodName();
        Preconditions.checkArgument(getPrefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, getName);
        // A map keyed by full name detects any repeated registration before the builder sees it.
        HashMap methods = new HashMap();
        Preconditions.checkState(!methods.containsKey(getName), "Method by same name already registered: %s", getName);
        methods.put(getName, getDefinition);

        MethodDescriptor setMethod2 = getSetMethod();
        new MethodHandlers<>(service, 1);
        // Id 1 means invoke calls service.set with a LowLatencyRequest.
        ServerMethodDefinition setDefinition = ServerMethodDefinition.create(setMethod2, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 1)::invoke));
        boolean setPrefixed = serviceName.equals(setMethod2.getServiceName());
        String setName = setMethod2.getFullMethodName();
        Preconditions.checkArgument(setPrefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, setName);
        Preconditions.checkState(!methods.containsKey(setName), "Method by same name already registered: %s", setName);
        methods.put(setName, setDefinition);

        // The builder receives the definitions in HashMap iteration order.
        for (Object definition : methods.values()) {

            deviceWorker.addMethod((ServerMethodDefinition) definition);

        }

        return deviceWorker.build();
    }

    /**
     * Creates the get descriptor at most once. The unlocked read of the volatile field covers the
     * common case, and the second read inside the class lock stops two threads that both saw null
     * from each building one.
     */
    @RpcMethod(fullMethodName = "bos.low_latency.low_latency/get", methodType = MethodDescriptor.MethodType.UNARY, requestType = BosRpc.Empty.class, responseType = BosLowLatencyRpc.LowLatencyResponse.class)
    public static MethodDescriptor getGetMethod()
    {
        MethodDescriptor getMethod2 = getGetMethod;
        if (getMethod2 == null)
        {
            synchronized (low_latencyGrpc.class)
            {
                getMethod2 = getGetMethod;
                if (getMethod2 == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // Produces "bos.low_latency.low_latency/get", the same name the @RpcMethod
                    // annotation records.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("bos.low_latency.low_latency", "get"));
                    builder.setIdempotent(true);
                    BosRpc.Empty defaultInstance = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    // ProtoLiteUtils uses the Empty default instance to obtain its parser for
                    // incoming requests; the response side uses LowLatencyResponse the same way.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                    BosLowLatencyRpc.LowLatencyResponse defaultInstance2 = BosLowLatencyRpc.LowLatencyResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                    getMethod2 = builder.build();
                    // Publishing only after build() means an unlocked reader never sees a
                    // half-built descriptor.
                    getGetMethod = getMethod2;
                }
            }
        }
        return getMethod2;
    }

    /**
     * Builds the service descriptor on first call with get and then set. It calls both getters
     * while holding the class monitor, which they lock again; this works because Java monitors are
     * reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor()
    {
        ServiceDescriptor serviceDescriptor2 = serviceDescriptor;
        if (serviceDescriptor2 == null)
        {
            synchronized (low_latencyGrpc.class)
            {
                serviceDescriptor2 = serviceDescriptor;
                if (serviceDescriptor2 == null)
                {
                    ServiceDescriptor.Builder descriptorBuilder = ServiceDescriptor.newBuilder("bos.low_latency.low_latency");
                    descriptorBuilder.addMethod(getGetMethod());
                    descriptorBuilder.addMethod(getSetMethod());
                    serviceDescriptor2 = descriptorBuilder.build();
                    serviceDescriptor = serviceDescriptor2;
                }
            }
        }
        return serviceDescriptor2;
    }

    /**
     * Mirrors getGetMethod for set, which takes a LowLatencyRequest and replies with Empty.
     */
    @RpcMethod(fullMethodName = "bos.low_latency.low_latency/set", methodType = MethodDescriptor.MethodType.UNARY, requestType = BosLowLatencyRpc.LowLatencyRequest.class, responseType = BosRpc.Empty.class)
    public static MethodDescriptor getSetMethod()
    {
        MethodDescriptor setMethod2 = getSetMethod;
        if (setMethod2 == null)
        {
            synchronized (low_latencyGrpc.class)
            {
                setMethod2 = getSetMethod;
                if (setMethod2 == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("bos.low_latency.low_latency", "set"));
                    builder.setIdempotent(true);
                    BosLowLatencyRpc.LowLatencyRequest defaultInstance = BosLowLatencyRpc.LowLatencyRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                    BosRpc.Empty defaultInstance2 = BosRpc.Empty.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                    setMethod2 = builder.build();
                    getSetMethod = setMethod2;
                }
            }
        }
        return setMethod2;
    }

    /**
     * AbstractBlockingStub.newStub obtains the stub through this factory with default CallOptions;
     * the trailing int argument has no effect.
     */
    public static low_latencyBlockingStub newBlockingStub(Channel channel)
    {
        return (low_latencyBlockingStub) AbstractBlockingStub.newStub(new AbstractStub.StubFactory()
        {
            @Override
            public low_latencyBlockingStub newStub(Channel channel, CallOptions callOptions)
            {
                return new low_latencyBlockingStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static low_latencyFutureStub newFutureStub(Channel channel)
    {
        return (low_latencyFutureStub) AbstractFutureStub.newStub(new AbstractStub.StubFactory()
        {
            @Override
            public low_latencyFutureStub newStub(Channel channel, CallOptions callOptions)
            {
                return new low_latencyFutureStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static low_latencyStub newStub(Channel channel)
    {
        return (low_latencyStub) AbstractAsyncStub.newStub(new AbstractStub.StubFactory()
        {
            @Override
            public low_latencyStub newStub(Channel channel, CallOptions callOptions)
            {
                return new low_latencyStub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Each default method completes the call with an UNIMPLEMENTED status, so a service that
     * overrides only get still answers set with that status.
     */
    public interface AsyncService
    {
        default void get(BosRpc.Empty request, StreamObserver responseObserver)
        {
            ServerCalls.asyncUnimplementedUnaryCall(low_latencyGrpc.getGetMethod(), responseObserver);
        }

        default void set(BosLowLatencyRpc.LowLatencyRequest request, StreamObserver responseObserver)
        {
            ServerCalls.asyncUnimplementedUnaryCall(low_latencyGrpc.getSetMethod(), responseObserver);
        }
    }

    /**
     * build() lets AbstractStub derive reconfigured copies, such as ones with a deadline, that
     * keep this concrete type.
     */
    public static final class low_latencyBlockingStub extends AbstractBlockingStub
    {
        public low_latencyBlockingStub(Channel channel, CallOptions callOptions, int n)
        {
            this(channel, callOptions);
        }

        private low_latencyBlockingStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        @Override
        public low_latencyBlockingStub build(Channel channel, CallOptions callOptions)
        {
            return new low_latencyBlockingStub(channel, callOptions);
        }

        public BosLowLatencyRpc.LowLatencyResponse get(BosRpc.Empty request)
        {
            // The calling thread blocks until the reply arrives, and a failed call surfaces as a
            // StatusRuntimeException.
            return (BosLowLatencyRpc.LowLatencyResponse) ClientCalls.blockingUnaryCall(getChannel(), low_latencyGrpc.getGetMethod(), getCallOptions(), request);
        }

        public BosRpc.Empty set(BosLowLatencyRpc.LowLatencyRequest request)
        {
            return (BosRpc.Empty) ClientCalls.blockingUnaryCall(getChannel(), low_latencyGrpc.getSetMethod(), getCallOptions(), request);
        }
    }

    public static final class low_latencyFutureStub extends AbstractFutureStub
    {
        public low_latencyFutureStub(Channel channel, CallOptions callOptions, int n)
        {
            this(channel, callOptions);
        }

        private low_latencyFutureStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        @Override
        public low_latencyFutureStub build(Channel channel, CallOptions callOptions)
        {
            return new low_latencyFutureStub(channel, callOptions);
        }

        /**
         * The call starts immediately, and the returned future later resolves to the
         * LowLatencyResponse or fails with the call's status.
         */
        public ListenableFuture get(BosRpc.Empty request)
        {
            return ClientCalls.futureUnaryCall(getChannel().newCall(low_latencyGrpc.getGetMethod(), getCallOptions()), request);
        }

        public ListenableFuture set(BosLowLatencyRpc.LowLatencyRequest request)
        {
            return ClientCalls.futureUnaryCall(getChannel().newCall(low_latencyGrpc.getSetMethod(), getCallOptions()), request);
        }
    }

    public static final class low_latencyStub extends AbstractAsyncStub
    {
        public low_latencyStub(Channel channel, CallOptions callOptions, int n)
        {
            this(channel, callOptions);
        }

        private low_latencyStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        @Override
        public low_latencyStub build(Channel channel, CallOptions callOptions)
        {
            return new low_latencyStub(channel, callOptions);
        }

        /**
         * Results arrive on responseObserver: one onNext then onCompleted on success, or onError
         * on failure.
         */
        public void get(BosRpc.Empty request, StreamObserver responseObserver)
        {
            ClientCalls.asyncUnaryCall(getChannel().newCall(low_latencyGrpc.getGetMethod(), getCallOptions()), request, responseObserver);
        }

        public void set(BosLowLatencyRpc.LowLatencyRequest request, StreamObserver responseObserver)
        {
            ClientCalls.asyncUnaryCall(getChannel().newCall(low_latencyGrpc.getSetMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Adapts the untyped server handler to AsyncService. methodId selects the target method, and
     * the request cast matches only because bindService builds id 0 with the get descriptor and id
     * 1 with the set descriptor.
     */
    public static final class MethodHandlers<Req, Resp>
    {
        private final AsyncService serviceImpl;
        private final int methodId;

        public void invoke(Req request, StreamObserver responseObserver)
        {
            int n = methodId;
            if (n == 0)
            {
                serviceImpl.get((BosRpc.Empty) request, responseObserver);
                return;
            }
            // No id other than 0 or 1 is ever created by bindService, so reaching this line
            // signals an impossible state.
            if (n != 1)
            {
                throw new AssertionError();
            }
            serviceImpl.set((BosLowLatencyRpc.LowLatencyRequest) request, responseObserver);
        }

        /**
         * This streaming-call form is not used by either unary method and always throws.
         */
        public StreamObserver invoke(StreamObserver responseObserver)
        {
            throw new AssertionError();
        }

        public MethodHandlers(AsyncService serviceImpl, int n)
        {
            this.serviceImpl = serviceImpl;
            methodId = n;
        }
    }

    /**
     * A server extends this, overrides get and/or set, and calls bindService to register itself.
     */
    public abstract static class low_latencyImplBase implements AsyncService
    {
        public final ServerServiceDefinition bindService()
        {
            return low_latencyGrpc.bindService(this);
        }
    }
}
