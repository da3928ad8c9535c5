/*
 * Provides the gRPC client and server wiring for a two-call unary service named by SERVICE_NAME:
 * mode_get sends an empty message and mode_set sends an AudioOutRequest, and both are answered
 * with an AudioOutResponse. The method descriptors and the service descriptor are each built once,
 * on first use, and cached in volatile static fields. The stubs and the server binding always
 * obtain them through the getter methods. Clients create an async, blocking or future stub on a
 * Channel. Servers implement AsyncService, usually by extending audio_outImplBase, and bindService
 * routes each incoming call through MethodHandlers by its integer method id.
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
public final class audio_outGrpc {

    /**
     * Full service name. The descriptor getters join it to each method name with '/', so
     * "mode_get" becomes "bos.audio_out.audio_out/mode_get", the same string given in the
     * RpcMethod annotation.
     */
    public static final String SERVICE_NAME = "bos.audio_out.audio_out";
    /**
     * Cached descriptor for mode_get. It is volatile so that a descriptor published inside the
     * class lock is seen fully built by threads that later read it without taking the lock.
     */
    private static volatile MethodDescriptor<BosRpc.Empty, BosAudioOutRpc.AudioOutResponse> getModeGetMethod;
    private static volatile MethodDescriptor<BosAudioOutRpc.AudioOutRequest, BosAudioOutRpc.AudioOutResponse> getModeSetMethod;
    /**
     * Cached service descriptor, set on the first call to getServiceDescriptor and reused after
     * that.
     */
    private static volatile ServiceDescriptor serviceDescriptor;
    /**
     * MethodHandlers switches on these ids. Each id must stay distinct and match a case label in
     * invoke; otherwise a call is sent to the wrong handler or ends in the AssertionError.
     */
    private static final int METHODID_MODE_GET = 0;
    private static final int METHODID_MODE_SET = 1;

    /**
     * Private constructor, because the class only holds static members and nested types and is
     * never instantiated.
     */
    private audio_outGrpc() {
    }

    /**
     * Returns the one shared descriptor for mode_get, using double-checked locking so it is built
     * at most once even when several threads call this at the same moment.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "bos.audio_out.audio_out/mode_get",
            requestType = BosRpc.Empty.class,
            responseType = BosAudioOutRpc.AudioOutResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getModeGetMethod() {
        // Copies the volatile field into a local, so the common path, once the descriptor exists,
        // costs one volatile read and no lock.
        MethodDescriptor getModeGetMethod = audio_outGrpc.getModeGetMethod;
        if (null == getModeGetMethod) {
            synchronized (audio_outGrpc.class) {
                // Reads the field again inside the lock, because another thread may have built and
                // stored the descriptor between the first check and this thread acquiring the
                // lock.
                if (null == (getModeGetMethod = audio_outGrpc.getModeGetMethod)) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "mode_get"));
                    // Marks the call as idempotent in the descriptor. This is a hint the gRPC
                    // runtime may use and has no effect on what the server does.
                    builder.setIdempotent(true);
                    BosRpc.Empty requestInstance = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                    // Lite protobuf marshallers use the default instance as the template to parse
                    // and serialize messages of that type on the wire.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestInstance));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosAudioOutRpc.AudioOutResponse.getDefaultInstance()));
                    // The field is assigned only after build() returns, so any thread that sees it
                    // non-null gets a complete descriptor.
                    audio_outGrpc.getModeGetMethod =
                            getModeGetMethod = builder.build();
                }
            }
        }
        return getModeGetMethod;
    }

    /**
     * Same once-only lazy construction as getModeGetMethod, for mode_set, under the same class
     * lock.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "bos.audio_out.audio_out/mode_set",
            requestType = BosAudioOutRpc.AudioOutRequest.class,
            responseType = BosAudioOutRpc.AudioOutResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getModeSetMethod() {
        MethodDescriptor getModeSetMethod = audio_outGrpc.getModeSetMethod;
        if (null == getModeSetMethod) {
            synchronized (audio_outGrpc.class) {
                if (null == (getModeSetMethod = audio_outGrpc.getModeSetMethod)) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "mode_set"));
                    builder.setIdempotent(true);
                    BosAudioOutRpc.AudioOutRequest requestInstance = BosAudioOutRpc.AudioOutRequest.getDefaultInstance();
                    ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestInstance));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosAudioOutRpc.AudioOutResponse.getDefaultInstance()));
                    audio_outGrpc.getModeSetMethod =
                            getModeSetMethod = builder.build();
                }
            }
        }
        return getModeSetMethod;
    }

    /**
     * Builds the service descriptor once, listing mode_get and mode_set. It calls the two method
     * getters while holding the class lock; those getters take the same lock, which works because
     * Java monitors are reentrant.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (audio_outGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    builder.addMethod(getModeGetMethod());
                    builder.addMethod(getModeSetMethod());
                    serviceDescriptor =
                            result = builder.build();
                }
            }
        }
        return result;
    }

    /**
     * Returns an async stub. AbstractStub.newStub calls the anonymous factory with the channel and
     * default call options to create the first instance.
     */
    public static audio_outStub newStub(Channel channel) {
        AbstractStub.StubFactory<audio_outStub> factory =
                new AbstractStub.StubFactory<audio_outStub>() {
                    @Override
                    public audio_outStub newStub(Channel channel, CallOptions callOptions) {
                        return new audio_outStub(channel, callOptions);
                    }
                };
        return audio_outStub.newStub(factory, channel);
    }

    /**
     * Same as newStub, but the blocking stub waits on the calling thread for the single response.
     */
    public static audio_outBlockingStub newBlockingStub(Channel channel) {
        AbstractStub.StubFactory<audio_outBlockingStub> factory =
                new AbstractStub.StubFactory<audio_outBlockingStub>() {
                    @Override
                    public audio_outBlockingStub newStub(
                            Channel channel, CallOptions callOptions) {
                        return new audio_outBlockingStub(channel, callOptions);
                    }
                };
        return audio_outBlockingStub.newStub(factory, channel);
    }

    /**
     * Same as newStub, but the future stub returns a ListenableFuture for each call.
     */
    public static audio_outFutureStub newFutureStub(Channel channel) {
        AbstractStub.StubFactory<audio_outFutureStub> factory =
                new AbstractStub.StubFactory<audio_outFutureStub>() {
                    @Override
                    public audio_outFutureStub newStub(
                            Channel channel, CallOptions callOptions) {
                        return new audio_outFutureStub(channel, callOptions);
                    }
                };
        return audio_outFutureStub.newStub(factory, channel);
    }

    /**
     * Server-side contract. Each method has a default body that replies with UNIMPLEMENTED, so an
     * implementation only needs to override the calls it supports.
     */
    public interface AsyncService {
        default void modeGet(BosRpc.Empty request, StreamObserver<BosAudioOutRpc.AudioOutResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(audio_outGrpc.getModeGetMethod(), responseObserver);
        }

        default void modeSet(BosAudioOutRpc.AudioOutRequest request, StreamObserver<BosAudioOutRpc.AudioOutResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(audio_outGrpc.getModeSetMethod(), responseObserver);
        }
    }

    /**
     * Base class for service implementations: subclass it, override the methods, and hand the
     * result of bindService() to a server.
     */
    public static abstract class audio_outImplBase implements AsyncService {

        public final ServerServiceDefinition bindService() {
            return audio_outGrpc.bindService(this);
        }
    }

    /**
     * Async client stub. The response or error arrives later on the StreamObserver passed in, not
     * as a return value.
     */
    public static final class audio_outStub extends AbstractAsyncStub<audio_outStub> {
        private audio_outStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build when a with... method makes a copy with changed CallOptions, so
         * the copy keeps this concrete stub type.
         */
        @Override
        public audio_outStub build(Channel channel, CallOptions callOptions) {
            return new audio_outStub(channel, callOptions);
        }

        /**
         * Opens a new call on the channel with this stub's current options and returns at once.
         * The observer then receives exactly one response, or an error.
         */
        public void modeGet(BosRpc.Empty request, StreamObserver<BosAudioOutRpc.AudioOutResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getModeGetMethod(), getCallOptions()), request, responseObserver);
        }

        public void modeSet(BosAudioOutRpc.AudioOutRequest request, StreamObserver<BosAudioOutRpc.AudioOutResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getModeSetMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class audio_outBlockingStub extends AbstractBlockingStub<audio_outBlockingStub> {
        private audio_outBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public audio_outBlockingStub build(Channel channel, CallOptions callOptions) {
            return new audio_outBlockingStub(channel, callOptions);
        }

        /**
         * Blocks until the server replies. A non-OK status is thrown as a StatusRuntimeException
         * rather than returned.
         */
        public BosAudioOutRpc.AudioOutResponse modeGet(BosRpc.Empty request) {
            return (BosAudioOutRpc.AudioOutResponse) ClientCalls.blockingUnaryCall(getChannel(), getModeGetMethod(), getCallOptions(), request);
        }

        public BosAudioOutRpc.AudioOutResponse modeSet(BosAudioOutRpc.AudioOutRequest request) {
            return (BosAudioOutRpc.AudioOutResponse) ClientCalls.blockingUnaryCall(getChannel(), getModeSetMethod(), getCallOptions(), request);
        }
    }

    public static final class audio_outFutureStub extends AbstractFutureStub<audio_outFutureStub> {
        private audio_outFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public audio_outFutureStub build(Channel channel, CallOptions callOptions) {
            return new audio_outFutureStub(channel, callOptions);
        }

        /**
         * The returned future completes with the response, or fails with the call's error status.
         */
        public ListenableFuture<BosAudioOutRpc.AudioOutResponse> modeGet(BosRpc.Empty request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(getModeGetMethod(), getCallOptions()), request);
        }

        public ListenableFuture<BosAudioOutRpc.AudioOutResponse> modeSet(BosAudioOutRpc.AudioOutRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(getModeSetMethod(), getCallOptions()), request);
        }
    }

    /**
     * Connects a unary call handler to the AsyncService method chosen by methodId. bindService
     * creates one instance for each method.
     */
    public static final class MethodHandlers<Req, Resp> {
        private final AsyncService serviceImpl;
        private final int methodId;

        public MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The unchecked casts hold because bindService pairs each id with the descriptor whose
         * marshallers produce exactly these request and response types.
         */
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_MODE_GET:
                    serviceImpl.modeGet((BosRpc.Empty) request, (StreamObserver<BosAudioOutRpc.AudioOutResponse>) responseObserver);
                    break;
                case METHODID_MODE_SET:
                    serviceImpl.modeSet((BosAudioOutRpc.AudioOutRequest) request, (StreamObserver<BosAudioOutRpc.AudioOutResponse>) responseObserver);
                    break;
                // Reached only if the instance was built with an id other than METHODID_MODE_GET
                // or METHODID_MODE_SET.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for streaming calls. This switch has only a default branch, so every id ends
         * in the AssertionError.
         */
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Builds the server definition. For each method it wraps a MethodHandlers in a unary server
     * handler, checks that the descriptor's service part equals this service's name, and refuses a
     * full method name that is already registered. It then adds every collected handler to the
     * builder.
     */
    public static final ServerServiceDefinition bindService(AsyncService service) {
        ServiceDescriptor serviceDescriptor = getServiceDescriptor();

        ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);
        MethodDescriptor modeGetMethod = getModeGetMethod();
        new MethodHandlers<>(service, METHODID_MODE_GET);
        // ServerCalls.asyncUnaryCall turns the handler's invoke into a ServerCallHandler. That
        // handler reads one request and passes invoke the observer used to reply.
        ServerMethodDefinition serverCallHandler = ServerMethodDefinition.create(modeGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_MODE_GET)::invoke));
        String methodFullName = modeGetMethod.getServiceName();
        String serviceName = (String) serviceDescriptor.getName();
        // Compares the service part of the method's full name with the descriptor's name. Both
        // come from SERVICE_NAME, so "bos.audio_out.audio_out" equals itself and the check passes.
        boolean prefixed = serviceName.equals(methodFullName);
        String methodName = modeGetMethod.getFullMethodName();
        Preconditions.checkArgument(prefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, methodName);
        // Map keyed by full method name, used to detect the same name being registered twice
        // before anything is added to the builder.
        HashMap methods = new HashMap();
        Preconditions.checkState(!methods.containsKey(methodName), "Method by same name already registered: %s", methodName);
        methods.put(methodName, serverCallHandler);
        MethodDescriptor modeSetMethod = getModeSetMethod();
        new MethodHandlers<>(service, METHODID_MODE_SET);
        // Repeats the same handler wrapping and checks for mode_set, reusing the map and the
        // serviceName already read.
        serverCallHandler = ServerMethodDefinition.create(modeSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_MODE_SET)::invoke));
        prefixed = serviceName.equals(modeSetMethod.getServiceName());
        methodName = modeSetMethod.getFullMethodName();
        Preconditions.checkArgument(prefixed,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, methodName);
        Preconditions.checkState(!methods.containsKey(methodName), "Method by same name already registered: %s", methodName);
        methods.put(methodName, serverCallHandler);
        // HashMap iteration order is unspecified, so the order in which the two methods are added
        // to the builder is not fixed.
        for (Object definition : methods.values()) {
            builder.addMethod((ServerMethodDefinition) definition);
        }
        return builder.build();
    }
}
