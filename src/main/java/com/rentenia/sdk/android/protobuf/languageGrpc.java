/*
 * Defines the client and server plumbing for a gRPC service named "bos.language.language" with two
 * unary calls: lang_info (Empty request, LanguageInfoResponse reply) and lang_configure
 * (LanguageConfigureRequest request, Empty reply). Method and service descriptors are built lazily
 * on first use and cached in volatile static fields, and every stub and server binding reads them
 * through the same getters. Clients pick a blocking, future-based or observer-based stub over a
 * Channel. Servers implement AsyncService, directly or through languageImplBase, and call
 * bindService, which wraps each method in a MethodHandlers whose numeric id routes each request to
 * the matching service method.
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
public final class languageGrpc
{
    /**
     * These values match the literal ids bindService gives MethodHandlers: 0 for lang_info and 1
     * for lang_configure, which is also what invoke switches on.
     */
    private static final int METHODID_LANG_CONFIGURE = 1;
    private static final int METHODID_LANG_INFO = 0;
    public static final String SERVICE_NAME = "bos.language.language";
    /**
     * The fields are volatile so a descriptor published under the class lock by one thread is seen
     * fully built by threads reading without the lock.
     */
    private static volatile MethodDescriptor getLangConfigureMethod;
    private static volatile MethodDescriptor getLangInfoMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    private languageGrpc()
    {
    }

    /**
     * Pairs each method descriptor with a unary handler that forwards to service through
     * MethodHandlers, checks it, collects it in a map keyed by full method name, then adds it to a
     * builder made from the shared service descriptor. It throws IllegalArgumentException if a
     * method's service part differs from the descriptor name, and IllegalStateException if a full
     * name repeats.
     */
    public static final ServerServiceDefinition bindService(AsyncService service)
    {
        ServiceDescriptor serviceDescriptor2 = getServiceDescriptor();
        ServerServiceDefinition.Builder deviceWorker = ServerServiceDefinition.builder(serviceDescriptor2);
        MethodDescriptor langInfoMethod2 = getLangInfoMethod();
        new MethodHandlers<>(service, 0);
        // asyncUnaryCall adapts invoke(request, observer) into a server call handler; id 0 makes
        // invoke forward to langInfo.
        ServerMethodDefinition langInfoDefinition = ServerMethodDefinition.create(langInfoMethod2, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 0)::invoke));
        // getServiceName returns the part before '/', so "bos.language.language/lang_info" gives
        // "bos.language.language", which must equal the descriptor name for the check below to
        // pass.
        String langInfoServiceName = langInfoMethod2.getServiceName();
        String serviceName = (String) serviceDescriptor2.getName();
        boolean langInfoPrefixed = serviceName.equals(langInfoServiceName);
        String langInfoName = langInfoMethod2.getFullMethodName();
        Preconditions.checkArgument(langInfoPrefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, langInfoName);
        // Keying by full method name lets checkState catch a second registration under the same
        // name before it reaches the builder.
        HashMap methods = new HashMap();
        Preconditions.checkState(!methods.containsKey(langInfoName), "Method by same name already registered: %s", langInfoName);
        methods.put(langInfoName, langInfoDefinition);

        MethodDescriptor langConfigureMethod2 = getLangConfigureMethod();
        new MethodHandlers<>(service, 1);
        // Id 1 routes to langConfigure in MethodHandlers.invoke.
        ServerMethodDefinition langConfigureDefinition = ServerMethodDefinition.create(langConfigureMethod2, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 1)::invoke));
        boolean langConfigurePrefixed = serviceName.equals(langConfigureMethod2.getServiceName());
        String langConfigureName = langConfigureMethod2.getFullMethodName();
        Preconditions.checkArgument(langConfigurePrefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, langConfigureName);
        Preconditions.checkState(!methods.containsKey(langConfigureName), "Method by same name already registered: %s", langConfigureName);
        methods.put(langConfigureName, langConfigureDefinition);

        // Definitions are added in the map's iteration order.
        for (Object definition : methods.values()) {

            deviceWorker.addMethod((ServerMethodDefinition) definition);

        }

        return deviceWorker.build();
    }

    /**
     * Builds the lang_configure descriptor once using double-checked locking. The volatile field
     * is read into a local, and only when that is null is it read again under the class lock, so
     * two racing threads cannot both build and publish separate instances.
     */
    @RpcMethod(fullMethodName = "bos.language.language/lang_configure", methodType = MethodDescriptor.MethodType.UNARY, requestType = BosLanguageRpc.LanguageConfigureRequest.class, responseType = BosRpc.Empty.class)
    public static MethodDescriptor getLangConfigureMethod()
    {
        MethodDescriptor langConfigureMethod2 = getLangConfigureMethod;
        if (langConfigureMethod2 == null)
        {
            synchronized (languageGrpc.class)
            {
                langConfigureMethod2 = getLangConfigureMethod;
                if (langConfigureMethod2 == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins the two parts with '/', giving
                    // "bos.language.language/lang_configure". This is the name given in the
                    // annotation above, and bindService splits it again with getServiceName.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("bos.language.language", "lang_configure"));
                    builder.setIdempotent(true);
                    BosLanguageRpc.LanguageConfigureRequest defaultInstance = BosLanguageRpc.LanguageConfigureRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    // The default instance supplies the parser, so this marshaller decodes
                    // incoming bytes into a LanguageConfigureRequest; the response marshaller
                    // below does the same for Empty.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                    BosRpc.Empty defaultInstance2 = BosRpc.Empty.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                    langConfigureMethod2 = builder.build();
                    // The field is assigned only after build() returns, so readers outside the
                    // lock see either null or a finished descriptor.
                    getLangConfigureMethod = langConfigureMethod2;
                }
            }
        }
        return langConfigureMethod2;
    }

    /**
     * Uses the same lazy, locked construction as getLangConfigureMethod, here for lang_info with
     * an Empty request and a LanguageInfoResponse reply.
     */
    @RpcMethod(fullMethodName = "bos.language.language/lang_info", methodType = MethodDescriptor.MethodType.UNARY, requestType = BosRpc.Empty.class, responseType = BosLanguageRpc.LanguageInfoResponse.class)
    public static MethodDescriptor getLangInfoMethod()
    {
        MethodDescriptor langInfoMethod2 = getLangInfoMethod;
        if (langInfoMethod2 == null)
        {
            synchronized (languageGrpc.class)
            {
                langInfoMethod2 = getLangInfoMethod;
                if (langInfoMethod2 == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("bos.language.language", "lang_info"));
                    builder.setIdempotent(true);
                    BosRpc.Empty defaultInstance = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                    BosLanguageRpc.LanguageInfoResponse defaultInstance2 = BosLanguageRpc.LanguageInfoResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                    langInfoMethod2 = builder.build();
                    getLangInfoMethod = langInfoMethod2;
                }
            }
        }
        return langInfoMethod2;
    }

    /**
     * Lazily builds the service descriptor, listing lang_info and then lang_configure. The nested
     * getters lock the same class monitor already held here, which Java permits because monitors
     * are reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor()
    {
        ServiceDescriptor serviceDescriptor2 = serviceDescriptor;
        if (serviceDescriptor2 == null)
        {
            synchronized (languageGrpc.class)
            {
                serviceDescriptor2 = serviceDescriptor;
                if (serviceDescriptor2 == null)
                {
                    ServiceDescriptor.Builder descriptorBuilder = ServiceDescriptor.newBuilder("bos.language.language");
                    descriptorBuilder.addMethod(getLangInfoMethod());
                    descriptorBuilder.addMethod(getLangConfigureMethod());
                    serviceDescriptor2 = descriptorBuilder.build();
                    serviceDescriptor = serviceDescriptor2;
                }
            }
        }
        return serviceDescriptor2;
    }

    /**
     * AbstractBlockingStub.newStub calls the anonymous factory to create the stub with default
     * CallOptions; the int passed to the public constructor is ignored.
     */
    public static languageBlockingStub newBlockingStub(Channel channel)
    {
        return (languageBlockingStub) AbstractBlockingStub.newStub(new AbstractStub.StubFactory()
        {
            @Override
            public languageBlockingStub newStub(Channel channel, CallOptions callOptions)
            {
                return new languageBlockingStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static languageFutureStub newFutureStub(Channel channel)
    {
        return (languageFutureStub) AbstractFutureStub.newStub(new AbstractStub.StubFactory()
        {
            @Override
            public languageFutureStub newStub(Channel channel, CallOptions callOptions)
            {
                return new languageFutureStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static languageStub newStub(Channel channel)
    {
        return (languageStub) AbstractAsyncStub.newStub(new AbstractStub.StubFactory()
        {
            @Override
            public languageStub newStub(Channel channel, CallOptions callOptions)
            {
                return new languageStub(channel, callOptions, 0);
            }
        }, channel);
    }

    /**
     * Server-side contract. Each default replies with an UNIMPLEMENTED status, so an
     * implementation only needs to override the calls it actually serves.
     */
    public interface AsyncService
    {
        default void langConfigure(BosLanguageRpc.LanguageConfigureRequest request, StreamObserver responseObserver)
        {
            ServerCalls.asyncUnimplementedUnaryCall(languageGrpc.getLangConfigureMethod(), responseObserver);
        }

        default void langInfo(BosRpc.Empty request, StreamObserver responseObserver)
        {
            ServerCalls.asyncUnimplementedUnaryCall(languageGrpc.getLangInfoMethod(), responseObserver);
        }
    }

    /**
     * AbstractStub's with... methods create copies through build(), which keeps this subclass type
     * while swapping in the new channel or options.
     */
    public static final class languageBlockingStub extends AbstractBlockingStub
    {
        public languageBlockingStub(Channel channel, CallOptions callOptions, int n)
        {
            this(channel, callOptions);
        }

        private languageBlockingStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        @Override
        public languageBlockingStub build(Channel channel, CallOptions callOptions)
        {
            return new languageBlockingStub(channel, callOptions);
        }

        public BosRpc.Empty langConfigure(BosLanguageRpc.LanguageConfigureRequest request)
        {
            // blockingUnaryCall waits on the calling thread for the single reply and throws
            // StatusRuntimeException if the call fails.
            return (BosRpc.Empty) ClientCalls.blockingUnaryCall(getChannel(), languageGrpc.getLangConfigureMethod(), getCallOptions(), request);
        }

        public BosLanguageRpc.LanguageInfoResponse langInfo(BosRpc.Empty request)
        {
            return (BosLanguageRpc.LanguageInfoResponse) ClientCalls.blockingUnaryCall(getChannel(), languageGrpc.getLangInfoMethod(), getCallOptions(), request);
        }
    }

    public static final class languageFutureStub extends AbstractFutureStub
    {
        public languageFutureStub(Channel channel, CallOptions callOptions, int n)
        {
            this(channel, callOptions);
        }

        private languageFutureStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        @Override
        public languageFutureStub build(Channel channel, CallOptions callOptions)
        {
            return new languageFutureStub(channel, callOptions);
        }

        /**
         * Returns immediately; the future completes with the Empty reply or fails with the call's
         * status.
         */
        public ListenableFuture langConfigure(BosLanguageRpc.LanguageConfigureRequest request)
        {
            return ClientCalls.futureUnaryCall(getChannel().newCall(languageGrpc.getLangConfigureMethod(), getCallOptions()), request);
        }

        public ListenableFuture langInfo(BosRpc.Empty request)
        {
            return ClientCalls.futureUnaryCall(getChannel().newCall(languageGrpc.getLangInfoMethod(), getCallOptions()), request);
        }
    }

    public static final class languageStub extends AbstractAsyncStub
    {
        public languageStub(Channel channel, CallOptions callOptions, int n)
        {
            this(channel, callOptions);
        }

        private languageStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        @Override
        public languageStub build(Channel channel, CallOptions callOptions)
        {
            return new languageStub(channel, callOptions);
        }

        /**
         * The observer receives onNext with the reply followed by onCompleted, or onError if the
         * call fails.
         */
        public void langConfigure(BosLanguageRpc.LanguageConfigureRequest request, StreamObserver responseObserver)
        {
            ClientCalls.asyncUnaryCall(getChannel().newCall(languageGrpc.getLangConfigureMethod(), getCallOptions()), request, responseObserver);
        }

        public void langInfo(BosRpc.Empty request, StreamObserver responseObserver)
        {
            ClientCalls.asyncUnaryCall(getChannel().newCall(languageGrpc.getLangInfoMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Bridges gRPC's generic handler to the typed AsyncService methods using a methodId fixed at
     * construction. The unchecked request casts depend on bindService pairing each id with the
     * descriptor whose request type matches.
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
                serviceImpl.langInfo((BosRpc.Empty) request, responseObserver);
                return;
            }
            // bindService issues only ids 0 and 1, so any other id is treated as impossible.
            if (n != 1)
            {
                throw new AssertionError();
            }
            serviceImpl.langConfigure((BosLanguageRpc.LanguageConfigureRequest) request, responseObserver);
        }

        /**
         * The streaming form of invoke is never reached, because both methods are unary.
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
     * Subclass this and override the calls to serve; bindService passes this instance to the
     * static bindService.
     */
    public abstract static class languageImplBase implements AsyncService
    {
        public final ServerServiceDefinition bindService()
        {
            return languageGrpc.bindService(this);
        }
    }
}
