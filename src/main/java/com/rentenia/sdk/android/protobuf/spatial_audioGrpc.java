/*
 * Describes the gRPC service bos.spatial_audio.spatial_audio with two calls: a unary
 * audio_source_mode_set that returns an Empty, and a server-streaming info_get that returns Info
 * messages, both using protobuf-lite marshallers. Method and service descriptors are built lazily
 * once and cached in volatile static fields that every stub and bindService share. Clients pick a
 * blocking, future or async stub from a Channel, and each stub method fetches the cached
 * descriptor and hands the request to ClientCalls. On the server, bindService wraps an
 * AsyncService in MethodHandlers keyed by a method id and registers one handler per call.
 */
package com.rentenia.sdk.android.protobuf;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;
import com.google.common.base.Preconditions;
import io.grpc.MethodDescriptor.MethodType;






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
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.AbstractStub.StubFactory;
import io.grpc.stub.annotations.RpcMethod;

import java.util.HashMap;


@io.grpc.stub.annotations.GrpcGenerated
public final class spatial_audioGrpc {

    /**
     * The descriptor getters below repeat this name as string literals rather than reading this
     * constant.
     */
    public static final java.lang.String SERVICE_NAME = "bos.spatial_audio.spatial_audio";
    private spatial_audioGrpc() {}
    /**
     * Method ids that MethodHandlers.invoke switches on; bindService passes 0 for info_get and 1
     * for audio_source_mode_set as bare numbers, so these values must stay in step with those
     * calls.
     */
    private static final int METHODID_INFO_GET = 0;
    private static final int METHODID_AUDIO_SOURCE_MODE_SET = 1;
    /**
     * Lazily built descriptors; volatile so that a thread seeing a non-null value also sees the
     * fully built object published under the class lock.
     */
    private static volatile io.grpc.MethodDescriptor getAudioSourceModeSetMethod;
    private static volatile io.grpc.MethodDescriptor getInfoGetMethod;
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * For each call, builds a ServerMethodDefinition whose handler routes to service through
     * MethodHandlers, then checks that the method's service name matches the descriptor and that
     * its full name is not yet registered, and finally adds every definition to the builder.
     * info_get is wrapped as a server-streaming handler and audio_source_mode_set as a unary one,
     * matching their descriptor types.
     */
    public static final ServerServiceDefinition bindService(
            spatial_audioGrpc.AsyncService service) {
        ServiceDescriptor serviceDescriptor = getServiceDescriptor();
        ServerServiceDefinition.Builder build = ServerServiceDefinition.builder(serviceDescriptor);
        MethodDescriptor infoGetMethod = getInfoGetMethod();
        new MethodHandlers<>(service, 0);
        ServerMethodDefinition bindServiceMethodDefinition = ServerMethodDefinition.create(infoGetMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, 0)::invoke));
        String methodServiceName = infoGetMethod.getServiceName();
        String serviceName = (String) serviceDescriptor.getName();
        // Compares the service part of the method's full name against the descriptor name, e.g.
        // bos.spatial_audio.spatial_audio from bos.spatial_audio.spatial_audio/info_get; a
        // mismatch makes checkArgument throw IllegalArgumentException.
        boolean equals = serviceName.equals(methodServiceName);
        String fullMethodName = infoGetMethod.getFullMethodName();
        Preconditions.checkArgument(equals,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, fullMethodName);
        // Definitions are keyed by full method name, so a duplicate name fails with
        // IllegalStateException before anything reaches the builder.
        HashMap methods = new HashMap();
        Preconditions.checkState(!methods.containsKey(fullMethodName),
                "Method by same name already registered: %s",
                fullMethodName);
        methods.put(fullMethodName, bindServiceMethodDefinition);
        MethodDescriptor audioSourceModeSetMethod = getAudioSourceModeSetMethod();
        new MethodHandlers<>(service, 1);
        ServerMethodDefinition bindServiceMethodDefinition2 = ServerMethodDefinition.create(audioSourceModeSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 1)::invoke));
        boolean equals2 = serviceName.equals(audioSourceModeSetMethod.getServiceName());
        String fullMethodName2 = audioSourceModeSetMethod.getFullMethodName();
        Preconditions.checkArgument(equals2,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, fullMethodName2);
        Preconditions.checkState(!methods.containsKey(fullMethodName2),
                "Method by same name already registered: %s",
                fullMethodName2);
        methods.put(fullMethodName2, bindServiceMethodDefinition2);
        // Methods reach the builder in HashMap iteration order, not in the order they were
        // registered above.
        for (Object definition : methods.values()) {
            build.addMethod((ServerMethodDefinition) definition);
        }
        return build.build();
    }

    @RpcMethod(fullMethodName = "bos.spatial_audio.spatial_audio/audio_source_mode_set", methodType = MethodType.UNARY, requestType = BosSpatialAudio.AudioSourceModeSetRequest.class, responseType = BosRpc.Empty.class)
    public static MethodDescriptor getAudioSourceModeSetMethod() {
        // Double-checked lazy init: read the volatile field once without locking, and only if it
        // is null take the class lock and read again in case another thread built it meanwhile.
        // Then build and publish the descriptor, so every later call returns the same instance.
        MethodDescriptor getAudioSourceModeSetMethod = spatial_audioGrpc.getAudioSourceModeSetMethod;
        if (getAudioSourceModeSetMethod == null) {
            synchronized (spatial_audioGrpc.class) {
                getAudioSourceModeSetMethod = spatial_audioGrpc.getAudioSourceModeSetMethod;
                if (getAudioSourceModeSetMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "bos.spatial_audio.spatial_audio",
                            "audio_source_mode_set"));
                    // Marks this method for local trace sampling.
                    builder.setSampledToLocalTracing(true);
                    BosSpatialAudio.AudioSourceModeSetRequest defaultInstance =
                            BosSpatialAudio.AudioSourceModeSetRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    // The lite marshaller uses the default instance only as a prototype for
                    // serializing and parsing messages of that type.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                    BosRpc.Empty defaultInstance2 = BosRpc.Empty.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                    getAudioSourceModeSetMethod = builder.build();
                    spatial_audioGrpc.getAudioSourceModeSetMethod =
                            getAudioSourceModeSetMethod;
                }
            }
        }
        return getAudioSourceModeSetMethod;
    }

    @RpcMethod(fullMethodName = "bos.spatial_audio.spatial_audio/info_get", methodType = MethodType.SERVER_STREAMING, requestType = BosSpatialAudio.InfoGetRequest.class, responseType = BosSpatialAudio.Info.class)
    public static MethodDescriptor getInfoGetMethod() {
        MethodDescriptor getInfoGetMethod = spatial_audioGrpc.getInfoGetMethod;
        if (getInfoGetMethod == null) {
            synchronized (spatial_audioGrpc.class) {
                getInfoGetMethod = spatial_audioGrpc.getInfoGetMethod;
                if (getInfoGetMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodType.SERVER_STREAMING);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "bos.spatial_audio.spatial_audio",
                            "info_get"));
                    builder.setSampledToLocalTracing(true);
                    BosSpatialAudio.InfoGetRequest defaultInstance =
                            BosSpatialAudio.InfoGetRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultInstance));
                    BosSpatialAudio.Info defaultInstance2 =
                            BosSpatialAudio.Info.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultInstance2));
                    getInfoGetMethod = builder.build();
                    spatial_audioGrpc.getInfoGetMethod = getInfoGetMethod;
                }
            }
        }
        return getInfoGetMethod;
    }

    /**
     * Built under the same class lock as the method getters; the nested getter calls re-enter that
     * lock, which Java's reentrant monitors allow. The descriptor lists info_get first, then
     * audio_source_mode_set.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor serviceDescriptor = spatial_audioGrpc.serviceDescriptor;
        if (serviceDescriptor == null) {
            synchronized (spatial_audioGrpc.class) {
                serviceDescriptor = spatial_audioGrpc.serviceDescriptor;
                if (serviceDescriptor == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("bos.spatial_audio.spatial_audio");
                    builder.addMethod(getInfoGetMethod());
                    builder.addMethod(getAudioSourceModeSetMethod());
                    serviceDescriptor = builder.build();
                    spatial_audioGrpc.serviceDescriptor = serviceDescriptor;
                }
            }
        }
        return serviceDescriptor;
    }

    /**
     * Each factory method wraps a constructor in a StubFactory, which the stub base class uses to
     * create the first stub on channel with default CallOptions.
     */
    public static spatial_audioGrpc.spatial_audioBlockingStub
    newBlockingStub(io.grpc.Channel channel) {
        return AbstractBlockingStub.newStub(new StubFactory<spatial_audioBlockingStub>() {
            @Override
            public spatial_audioBlockingStub newStub(Channel channel,
                                                     CallOptions callOptions) {
                return new spatial_audioBlockingStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static spatial_audioGrpc.spatial_audioFutureStub
    newFutureStub(io.grpc.Channel channel) {
        return AbstractFutureStub.newStub(new StubFactory<spatial_audioFutureStub>() {
            @Override
            public spatial_audioFutureStub newStub(Channel channel,
                                                   CallOptions callOptions) {
                return new spatial_audioFutureStub(channel, callOptions, 0);
            }
        }, channel);
    }

    public static spatial_audioGrpc.spatial_audioStub newStub(io.grpc.Channel channel) {
        return AbstractAsyncStub.newStub(new StubFactory<spatial_audioStub>() {
            @Override
            public spatial_audioStub newStub(Channel channel,
                                             CallOptions callOptions) {
                return new spatial_audioStub(channel, callOptions, 0);
            }
        }, channel);
    }
    /**
     * Server-side contract: an implementation overrides the calls it supports, and any call left
     * at its default replies with an UNIMPLEMENTED status through the observer.
     */
    public interface AsyncService {

        default void audioSourceModeSet(BosSpatialAudio.AudioSourceModeSetRequest request,
                                        StreamObserver responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(spatial_audioGrpc.getAudioSourceModeSetMethod(),
                    responseObserver);
        }

        default void infoGet(BosSpatialAudio.InfoGetRequest request,
                             StreamObserver responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(spatial_audioGrpc.getInfoGetMethod(),
                    responseObserver);
        }
    }

    public final static class spatial_audioBlockingStub
            extends AbstractBlockingStub<spatial_audioBlockingStub> {

        /**
         * Public constructor used by the factory; the int argument is ignored and only the channel
         * and options are kept.
         */
        public spatial_audioBlockingStub(io.grpc.Channel channel, CallOptions callOptions, int unused) {
            this(channel, callOptions);
        }

        private spatial_audioBlockingStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the stub base class whenever options such as a deadline are changed, so each
         * with-style call returns a new stub that shares the same channel.
         */
        @Override
        public spatial_audioBlockingStub build(
                io.grpc.Channel channel, CallOptions callOptions) {
            return new spatial_audioBlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the single reply arrives; a failed call surfaces as a
         * StatusRuntimeException.
         */
        public BosRpc.Empty audioSourceModeSet(BosSpatialAudio.AudioSourceModeSetRequest request) {
            return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
                    getChannel(), spatial_audioGrpc.getAudioSourceModeSetMethod(), getCallOptions(), request);
        }

        /**
         * Returns a lazy iterator: each next() waits for the next Info message, and iteration ends
         * when the server completes the stream.
         */
        public java.util.Iterator<BosSpatialAudio.Info> infoGet(BosSpatialAudio.InfoGetRequest request) {
            return ClientCalls.blockingServerStreamingCall(
                    getChannel(), spatial_audioGrpc.getInfoGetMethod(), getCallOptions(), request);
        }
    }

    public final static class spatial_audioFutureStub
            extends AbstractFutureStub<spatial_audioFutureStub> {

        public spatial_audioFutureStub(io.grpc.Channel channel, CallOptions callOptions, int unused) {
            this(channel, callOptions);
        }

        private spatial_audioFutureStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public spatial_audioFutureStub build(
                io.grpc.Channel channel, CallOptions callOptions) {
            return new spatial_audioFutureStub(channel, callOptions);
        }

        /**
         * Returns at once; the future completes with the Empty reply or fails with the call's
         * error status.
         */
        public ListenableFuture audioSourceModeSet(
                BosSpatialAudio.AudioSourceModeSetRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(spatial_audioGrpc.getAudioSourceModeSetMethod(), getCallOptions()), request);
        }
    }

    /**
     * Base class for server implementations: subclass it, override the calls, and pass the result
     * of bindService() to a server builder.
     */
    public static abstract class spatial_audioImplBase
            implements AsyncService {

        public final ServerServiceDefinition bindService() {
            return spatial_audioGrpc.bindService(this);
        }
    }

    /**
     * Adapter between the ServerCalls handlers and AsyncService: one instance per method, chosen
     * by methodId.
     */
    public final static class MethodHandlers<Req, Resp> {

        private final AsyncService serviceImpl;
        private final int methodId;

        public MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @SuppressWarnings("unchecked")
        public void invoke(
                Req request, StreamObserver responseObserver) {
            // The casts are unchecked but hold, because each handler is bound to the descriptor
            // whose marshaller produces that request type. Any other id throws AssertionError.
            switch (methodId) {
                case METHODID_INFO_GET:
                    serviceImpl.infoGet((BosSpatialAudio.InfoGetRequest) request, responseObserver);
                    break;
                case METHODID_AUDIO_SOURCE_MODE_SET:
                    serviceImpl.audioSourceModeSet((BosSpatialAudio.AudioSourceModeSetRequest) request, responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for client-streaming or bidirectional calls; this service defines none, so
         * any use throws.
         */
        public StreamObserver invoke(
                StreamObserver responseObserver) {
            throw new AssertionError();
        }
    }

    public static final class spatial_audioStub
            extends AbstractAsyncStub<spatial_audioStub> {

        public spatial_audioStub(io.grpc.Channel channel, CallOptions callOptions, int unused) {
            this(channel, callOptions);
        }

        private spatial_audioStub(io.grpc.Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public spatial_audioStub build(
                io.grpc.Channel channel, CallOptions callOptions) {
            return new spatial_audioStub(channel, callOptions);
        }

        /**
         * Completion and errors go to responseObserver; the false flag selects the unary path in
         * asyncUnaryRequestCall.
         */
        public void audioSourceModeSet(BosSpatialAudio.AudioSourceModeSetRequest request,
                                       io.grpc.stub.StreamObserver responseObserver) {
            asyncUnaryRequestCall(
                    getChannel().newCall(spatial_audioGrpc.getAudioSourceModeSetMethod(), getCallOptions()), request, responseObserver,
                    false);
        }

        public void infoGet(BosSpatialAudio.InfoGetRequest request,
                            io.grpc.stub.StreamObserver responseObserver) {
            // true selects server streaming, so responseObserver receives onNext for each Info
            // before onCompleted.
            asyncUnaryRequestCall(
                    getChannel().newCall(spatial_audioGrpc.getInfoGetMethod(), getCallOptions()), request, responseObserver,
                    true);
        }
    }

    /**
     * Starts a call that sends one request: a unary call, or a server-streaming call when
     * streamingResponse is true.
     */
    private static <ReqT, RespT> void asyncUnaryRequestCall(io.grpc.ClientCall<ReqT, RespT> call, ReqT request,
            io.grpc.stub.StreamObserver<RespT> responseObserver, boolean streamingResponse) {
        // The flag must match the descriptor's type, because the unary path expects exactly one
        // response.
        if (streamingResponse) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
