/*
 * Defines the client and server bindings for a gRPC service named bos.device.device with six
 * methods: five unary calls and one server-streaming call, mode_info. Each method's
 * MethodDescriptor is built lazily on first use and cached in a volatile static field. The three
 * client stubs, getServiceDescriptor and bindService all fetch descriptors through the same
 * getters, so every path shares one instance per method. Clients obtain a stub through newStub,
 * newBlockingStub or newFutureStub. Servers implement AsyncService, usually by extending
 * deviceImplBase, and pass it to bindService, which wraps it in MethodHandlers that route incoming
 * requests by an integer method id.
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
import java.util.Iterator;

/**
 * Holds only static members and nested types; the private constructor below keeps the outer class
 * from being instantiated.
 */
@GrpcGenerated
public final class deviceGrpc {

    /**
     * Method ids that MethodHandlers.invoke switches on. They must be distinct, or the switch will
     * not compile. Their numbers do not follow the order of these constants (sys_info is 1,
     * time_get is 4), so match them by name, never by position.
     */
    private static final int METHODID_DEV_INFO = 0;
    private static final int METHODID_BATT_INFO = 2;
    private static final int METHODID_MODE_INFO = 3;
    private static final int METHODID_TIME_SET = 5;
    private static final int METHODID_TIME_GET = 4;
    private static final int METHODID_SYS_INFO = 1;

    /**
     * No instances: callers use the static getters, stub factories and bindService directly.
     */
    private deviceGrpc() {
    }

    /**
     * Service part of every full method name. bindService requires each descriptor's service part
     * to equal this string, so a descriptor built under a different service name fails there with
     * IllegalArgumentException.
     */
    public static final String SERVICE_NAME = "bos.device.device";

    /**
     * Cached descriptors, null until the matching getter first runs. They are volatile so that a
     * thread reading a non-null value also sees the fully built descriptor published inside the
     * synchronized block.
     */
    private static volatile MethodDescriptor getDevInfoMethod;
    private static volatile MethodDescriptor getSysInfoMethod;
    private static volatile MethodDescriptor getBattInfoMethod;
    private static volatile MethodDescriptor getModeInfoMethod;
    private static volatile MethodDescriptor getTimeGetMethod;
    private static volatile MethodDescriptor getTimeSetMethod;
    /**
     * Built once from all six method descriptors by getServiceDescriptor, then reused by every
     * bindService call.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Returns the dev_info descriptor: a unary call whose request and response messages are
     * converted to and from bytes by protobuf-lite marshallers.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "dev_info",
            requestType = BosDeviceInfoRpc.DevInfoRequest.class,
            responseType = BosDeviceInfoRpc.DevInfoResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getDevInfoMethod() {
        // The volatile field is read into a local so the common path reads it only once and
        // returns that same value.
        MethodDescriptor getDevInfoMethod;
        // Fast path: once the descriptor exists, callers return it without taking the lock.
        if ((getDevInfoMethod = deviceGrpc.getDevInfoMethod) == null) {
            synchronized (deviceGrpc.class) {
                // Second check under the class lock. Two threads that both saw null above queue
                // here; only the first builds, and the second finds the stored descriptor and
                // skips the build.
                if ((getDevInfoMethod = deviceGrpc.getDevInfoMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins service and method with a slash, giving
                    // bos.device.device/dev_info; bindService later splits this back to check the
                    // service part.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "dev_info"));
                    // Marks calls of this method as sampled for local tracing, so they are
                    // recorded by a local trace store if one is in use.
                    builder.setSampledToLocalTracing(true);
                    BosDeviceInfoRpc.DevInfoRequest requestDefault = BosDeviceInfoRpc.DevInfoRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    // The marshaller takes its parser from the default instance, so incoming bytes
                    // are parsed as DevInfoRequest, and an empty payload yields a message equal to
                    // that default.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    BosDeviceInfoRpc.DevInfoResponse responseDefault = BosDeviceInfoRpc.DevInfoResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
                    getDevInfoMethod = builder.build();
                    // The field is assigned only after build completes, so other threads never
                    // observe a half-configured descriptor.
                    deviceGrpc.getDevInfoMethod = getDevInfoMethod;
                }
            }
        }
        return getDevInfoMethod;
    }

    /**
     * Same lazy build as above for sys_info, which takes the shared Empty request message and
     * returns SysInfoResponse.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "sys_info",
            requestType = BosRpc.Empty.class,
            responseType = BosDeviceInfoRpc.SysInfoResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getSysInfoMethod() {
        MethodDescriptor getSysInfoMethod;
        if ((getSysInfoMethod = deviceGrpc.getSysInfoMethod) == null) {
            synchronized (deviceGrpc.class) {
                if ((getSysInfoMethod = deviceGrpc.getSysInfoMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "sys_info"));
                    builder.setSampledToLocalTracing(true);
                    BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    BosDeviceInfoRpc.SysInfoResponse responseDefault = BosDeviceInfoRpc.SysInfoResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
                    getSysInfoMethod = builder.build();
                    deviceGrpc.getSysInfoMethod = getSysInfoMethod;
                }
            }
        }
        return getSysInfoMethod;
    }

    /**
     * Same lazy build for batt_info: Empty request, BattInfoResponse reply.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "batt_info",
            requestType = BosRpc.Empty.class,
            responseType = BosDeviceInfoRpc.BattInfoResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getBattInfoMethod() {
        MethodDescriptor getBattInfoMethod;
        if ((getBattInfoMethod = deviceGrpc.getBattInfoMethod) == null) {
            synchronized (deviceGrpc.class) {
                if ((getBattInfoMethod = deviceGrpc.getBattInfoMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "batt_info"));
                    builder.setSampledToLocalTracing(true);
                    BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    BosDeviceInfoRpc.BattInfoResponse responseDefault = BosDeviceInfoRpc.BattInfoResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
                    getBattInfoMethod = builder.build();
                    deviceGrpc.getBattInfoMethod = getBattInfoMethod;
                }
            }
        }
        return getBattInfoMethod;
    }

    /**
     * Same lazy build for mode_info, but as SERVER_STREAMING, so one ModeInfoRequest may yield any
     * number of ModeInfoResponse messages.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "mode_info",
            requestType = BosDeviceInfoRpc.ModeInfoRequest.class,
            responseType = BosDeviceInfoRpc.ModeInfoResponse.class,
            methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
    public static MethodDescriptor getModeInfoMethod() {
        MethodDescriptor getModeInfoMethod;
        if ((getModeInfoMethod = deviceGrpc.getModeInfoMethod) == null) {
            synchronized (deviceGrpc.class) {
                if ((getModeInfoMethod = deviceGrpc.getModeInfoMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    // The type set here must agree with the call helpers chosen elsewhere: stubs
                    // use the streaming paths and bindService uses asyncServerStreamingCall for
                    // this method.
                    builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "mode_info"));
                    builder.setSampledToLocalTracing(true);
                    BosDeviceInfoRpc.ModeInfoRequest requestDefault = BosDeviceInfoRpc.ModeInfoRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    BosDeviceInfoRpc.ModeInfoResponse responseDefault = BosDeviceInfoRpc.ModeInfoResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
                    getModeInfoMethod = builder.build();
                    deviceGrpc.getModeInfoMethod = getModeInfoMethod;
                }
            }
        }
        return getModeInfoMethod;
    }

    /**
     * Same lazy build for time_get: Empty request, TimeResponse reply.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "time_get",
            requestType = BosRpc.Empty.class,
            responseType = BosDeviceInfoRpc.TimeResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getTimeGetMethod() {
        MethodDescriptor getTimeGetMethod;
        if ((getTimeGetMethod = deviceGrpc.getTimeGetMethod) == null) {
            synchronized (deviceGrpc.class) {
                if ((getTimeGetMethod = deviceGrpc.getTimeGetMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "time_get"));
                    builder.setSampledToLocalTracing(true);
                    BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    BosDeviceInfoRpc.TimeResponse responseDefault = BosDeviceInfoRpc.TimeResponse.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
                    getTimeGetMethod = builder.build();
                    deviceGrpc.getTimeGetMethod = getTimeGetMethod;
                }
            }
        }
        return getTimeGetMethod;
    }

    /**
     * Same lazy build for time_set, the reverse shape of time_get: a TimeRequest in and the shared
     * Empty message back.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "time_set",
            requestType = BosDeviceInfoRpc.TimeRequest.class,
            responseType = BosRpc.Empty.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor getTimeSetMethod() {
        MethodDescriptor getTimeSetMethod;
        if ((getTimeSetMethod = deviceGrpc.getTimeSetMethod) == null) {
            synchronized (deviceGrpc.class) {
                if ((getTimeSetMethod = deviceGrpc.getTimeSetMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "time_set"));
                    builder.setSampledToLocalTracing(true);
                    BosDeviceInfoRpc.TimeRequest requestDefault = BosDeviceInfoRpc.TimeRequest.getDefaultInstance();
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
                    BosRpc.Empty responseDefault = BosRpc.Empty.getDefaultInstance();
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
                    getTimeSetMethod = builder.build();
                    deviceGrpc.getTimeSetMethod = getTimeSetMethod;
                }
            }
        }
        return getTimeSetMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static deviceStub newStub(Channel channel) {
        // Factory that AbstractStub uses to construct this stub type from a channel and call
        // options.
        AbstractStub.StubFactory<deviceStub> factory =
                new AbstractStub.StubFactory<deviceStub>() {
                    @Override
                    public deviceStub newStub(Channel channel, CallOptions callOptions) {
                        return new deviceStub(channel, callOptions);
                    }
                };
        // AbstractStub.newStub passes the channel and default CallOptions to the factory; options
        // such as deadlines are added later through the stub's with-methods.
        return deviceStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static deviceBlockingStub newBlockingStub(
            Channel channel) {
        // Same factory pattern for the blocking stub.
        AbstractStub.StubFactory<deviceBlockingStub> factory =
                new AbstractStub.StubFactory<deviceBlockingStub>() {
                    @Override
                    public deviceBlockingStub newStub(Channel channel, CallOptions callOptions) {
                        return new deviceBlockingStub(channel, callOptions);
                    }
                };
        // Returns a blocking stub with default CallOptions on the given channel.
        return deviceBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static deviceFutureStub newFutureStub(
            Channel channel) {
        // Same factory pattern for the future stub.
        AbstractStub.StubFactory<deviceFutureStub> factory =
                new AbstractStub.StubFactory<deviceFutureStub>() {
                    @Override
                    public deviceFutureStub newStub(Channel channel, CallOptions callOptions) {
                        return new deviceFutureStub(channel, callOptions);
                    }
                };
        // Returns a future stub with default CallOptions on the given channel.
        return deviceFutureStub.newStub(factory, channel);
    }

    /**
     * Returns the service descriptor.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        // Same double-checked lazy build as the method getters, guarded by the same class lock.
        ServiceDescriptor result;
        if ((result = serviceDescriptor) == null) {
            synchronized (deviceGrpc.class) {
                if ((result = serviceDescriptor) == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    // The getters below take the same lock; Java monitors are reentrant, so
                    // calling them while holding it does not deadlock.
                    builder.addMethod(getDevInfoMethod());
                    builder.addMethod(getSysInfoMethod());
                    builder.addMethod(getBattInfoMethod());
                    builder.addMethod(getModeInfoMethod());
                    builder.addMethod(getTimeGetMethod());
                    builder.addMethod(getTimeSetMethod());
                    // Assigns the field and the local together, so this call returns the instance
                    // it just published.
                    serviceDescriptor = result = builder.build();
                }
            }
        }
        return result;
    }

    /**
     * Server-side contract. Each default answers with an UNIMPLEMENTED status through
     * ServerCalls.asyncUnimplementedUnaryCall, so an implementation overrides only the methods it
     * serves, and calls to the rest fail one at a time instead of at compile time.
     */
    public interface AsyncService {

        default void devInfo(BosDeviceInfoRpc.DevInfoRequest request,
                             StreamObserver<BosDeviceInfoRpc.DevInfoResponse> responseObserver) {
            // Passing the descriptor lets the error status name the full method that was called,
            // here bos.device.device/dev_info.
            ServerCalls.asyncUnimplementedUnaryCall(getDevInfoMethod(), responseObserver);
        }

        default void sysInfo(BosRpc.Empty request,
                             StreamObserver<BosDeviceInfoRpc.SysInfoResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getSysInfoMethod(), responseObserver);
        }

        default void battInfo(BosRpc.Empty request,
                              StreamObserver<BosDeviceInfoRpc.BattInfoResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getBattInfoMethod(), responseObserver);
        }

        /**
         * The request is ignored and the observer gets a single error, so a caller of the
         * streaming method receives no messages.
         */
        default void modeInfo(BosDeviceInfoRpc.ModeInfoRequest request,
                              StreamObserver<BosDeviceInfoRpc.ModeInfoResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getModeInfoMethod(), responseObserver);
        }

        default void timeGet(BosRpc.Empty request,
                             StreamObserver<BosDeviceInfoRpc.TimeResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getTimeGetMethod(), responseObserver);
        }

        default void timeSet(BosDeviceInfoRpc.TimeRequest request,
                             StreamObserver<BosRpc.Empty> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getTimeSetMethod(), responseObserver);
        }
    }

    /**
     * Base class for services that bind themselves. bindService is final, so binding always goes
     * through deviceGrpc.bindService with this instance.
     */
    public static abstract class deviceImplBase
            implements AsyncService {

        public final ServerServiceDefinition bindService() {
            return deviceGrpc.bindService(this);
        }
    }

    /**
     * Asynchronous client stub: each method returns at once and later delivers the response, or an
     * error, to the StreamObserver passed in.
     */
    public static final class deviceStub
            extends AbstractAsyncStub<deviceStub> {
        private deviceStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build to make copies with changed options, for example from
         * withDeadline, and it must return this same stub type.
         */
        @Override
        public deviceStub build(
                Channel channel, CallOptions callOptions) {
            return new deviceStub(channel, callOptions);
        }

        public void devInfo(BosDeviceInfoRpc.DevInfoRequest request,
                             StreamObserver<BosDeviceInfoRpc.DevInfoResponse> responseObserver) {
            // Each call opens a new ClientCall on the stub's channel with its current options;
            // false selects the single-response path of asyncUnaryRequestCall.
            asyncUnaryRequestCall(
                    getChannel().newCall(getDevInfoMethod(), getCallOptions()), request, responseObserver, false);
        }

        public void sysInfo(BosRpc.Empty request,
                            StreamObserver<BosDeviceInfoRpc.SysInfoResponse> responseObserver) {
            asyncUnaryRequestCall(
                    getChannel().newCall(getSysInfoMethod(), getCallOptions()), request, responseObserver, false);
        }

        public void battInfo(BosRpc.Empty request,
                             StreamObserver<BosDeviceInfoRpc.BattInfoResponse> responseObserver) {
            asyncUnaryRequestCall(
                    getChannel().newCall(getBattInfoMethod(), getCallOptions()), request, responseObserver, false);
        }

        public void modeInfo(BosDeviceInfoRpc.ModeInfoRequest request,
                             StreamObserver<BosDeviceInfoRpc.ModeInfoResponse> responseObserver) {
            // Only this method passes true, selecting the server-streaming path, so the observer
            // may receive many onNext calls before onCompleted.
            asyncUnaryRequestCall(
                    getChannel().newCall(getModeInfoMethod(), getCallOptions()), request, responseObserver, true);
        }

        public void timeGet(BosRpc.Empty request,
                            StreamObserver<BosDeviceInfoRpc.TimeResponse> responseObserver) {
            asyncUnaryRequestCall(
                    getChannel().newCall(getTimeGetMethod(), getCallOptions()), request, responseObserver, false);
        }

        public void timeSet(BosDeviceInfoRpc.TimeRequest request,
                            StreamObserver<BosRpc.Empty> responseObserver) {
            // time_set replies with Empty, so onNext carries no data and the useful signal is
            // onCompleted or onError.
            asyncUnaryRequestCall(
                    getChannel().newCall(getTimeSetMethod(), getCallOptions()), request, responseObserver, false);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service device.
     */
    public static final class deviceBlockingStub
            extends AbstractBlockingStub<deviceBlockingStub> {
        /**
         * Private constructor: instances come from newBlockingStub or from build.
         */
        private deviceBlockingStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public deviceBlockingStub build(
                Channel channel, CallOptions callOptions) {
            return new deviceBlockingStub(channel, callOptions);
        }

        /**
         * blockingUnaryCall waits for the single response and throws StatusRuntimeException on a
         * non-OK status. The cast is needed because the descriptor getters return a raw
         * MethodDescriptor, so the call's result type is Object.
         */
        public BosDeviceInfoRpc.DevInfoResponse devInfo(BosDeviceInfoRpc.DevInfoRequest request) {
            return (BosDeviceInfoRpc.DevInfoResponse) ClientCalls.blockingUnaryCall(
                    getChannel(), getDevInfoMethod(), getCallOptions(), request);
        }

        public BosDeviceInfoRpc.SysInfoResponse sysInfo(BosRpc.Empty request) {
            return (BosDeviceInfoRpc.SysInfoResponse) ClientCalls.blockingUnaryCall(
                    getChannel(), getSysInfoMethod(), getCallOptions(), request);
        }

        public BosDeviceInfoRpc.BattInfoResponse battInfo(BosRpc.Empty request) {
            return (BosDeviceInfoRpc.BattInfoResponse) ClientCalls.blockingUnaryCall(
                    getChannel(), getBattInfoMethod(), getCallOptions(), request);
        }

        /**
         * Returns at once with an iterator. hasNext and next block until the next message or the
         * end of the stream arrives, and a failing status surfaces from them as
         * StatusRuntimeException.
         */
        public Iterator<BosDeviceInfoRpc.ModeInfoResponse> modeInfo(
                BosDeviceInfoRpc.ModeInfoRequest request) {
            return ClientCalls.blockingServerStreamingCall(
                    getChannel(), getModeInfoMethod(), getCallOptions(), request);
        }

        public BosDeviceInfoRpc.TimeResponse timeGet(BosRpc.Empty request) {
            return (BosDeviceInfoRpc.TimeResponse) ClientCalls.blockingUnaryCall(
                    getChannel(), getTimeGetMethod(), getCallOptions(), request);
        }

        public BosRpc.Empty timeSet(BosDeviceInfoRpc.TimeRequest request) {
            // Returns the Empty reply; a successful return means the server completed the call
            // with an OK status.
            return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
                    getChannel(), getTimeSetMethod(), getCallOptions(), request);
        }
    }

    /**
     * A stub to allow clients to do ListenableFuture-style rpc calls to service device.
     */
    public static final class deviceFutureStub
            extends AbstractFutureStub<deviceFutureStub> {
        /**
         * Private constructor: instances come from newFutureStub or from build.
         */
        private deviceFutureStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public deviceFutureStub build(
                Channel channel, CallOptions callOptions) {
            return new deviceFutureStub(channel, callOptions);
        }

        /**
         * Only the five unary methods have future variants here. futureUnaryCall starts the call
         * immediately and returns a future that completes with the response or fails with the
         * call's status; cancelling the future cancels the call.
         */
        public ListenableFuture<BosDeviceInfoRpc.DevInfoResponse>
            devInfo(BosDeviceInfoRpc.DevInfoRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getDevInfoMethod(), getCallOptions()), request);
        }

        public ListenableFuture<BosDeviceInfoRpc.SysInfoResponse>
            sysInfo(BosRpc.Empty request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSysInfoMethod(), getCallOptions()), request);
        }

        public ListenableFuture<BosDeviceInfoRpc.BattInfoResponse>
            battInfo(BosRpc.Empty request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getBattInfoMethod(), getCallOptions()), request);
        }

        public ListenableFuture<BosDeviceInfoRpc.TimeResponse>
            timeGet(BosRpc.Empty request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getTimeGetMethod(), getCallOptions()), request);
        }

        public ListenableFuture<BosRpc.Empty>
            timeSet(BosDeviceInfoRpc.TimeRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getTimeSetMethod(), getCallOptions()), request);
        }
    }

    /**
     * Adapter between the grpc server call handlers and an AsyncService. bindService creates one
     * instance per method, fixed to that method's id, and passes its two-argument invoke as the
     * unary or server-streaming callback.
     */
    public static final class MethodHandlers<Req, Resp> {
        private final AsyncService serviceImpl;
        private final int methodId;

        public MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The casts are unchecked. They hold only because bindService pairs each id with the
            // descriptor of the same method, so the request object is the type that descriptor's
            // marshaller produced.
            switch (methodId) {
                case METHODID_DEV_INFO:
                    serviceImpl.devInfo((BosDeviceInfoRpc.DevInfoRequest) request,
                            (StreamObserver<BosDeviceInfoRpc.DevInfoResponse>) responseObserver);
                    break;
                case METHODID_SYS_INFO:
                    serviceImpl.sysInfo((BosRpc.Empty) request,
                            (StreamObserver<BosDeviceInfoRpc.SysInfoResponse>) responseObserver);
                    break;
                case METHODID_BATT_INFO:
                    serviceImpl.battInfo((BosRpc.Empty) request,
                            (StreamObserver<BosDeviceInfoRpc.BattInfoResponse>) responseObserver);
                    break;
                case METHODID_MODE_INFO:
                    serviceImpl.modeInfo((BosDeviceInfoRpc.ModeInfoRequest) request,
                            (StreamObserver<BosDeviceInfoRpc.ModeInfoResponse>) responseObserver);
                    break;
                case METHODID_TIME_GET:
                    serviceImpl.timeGet((BosRpc.Empty) request,
                            (StreamObserver<BosDeviceInfoRpc.TimeResponse>) responseObserver);
                    break;
                case METHODID_TIME_SET:
                    serviceImpl.timeSet((BosDeviceInfoRpc.TimeRequest) request,
                            (StreamObserver<BosRpc.Empty>) responseObserver);
                    break;
                default:
                    // Reached only by a handler built with an id that has no case above.
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for request-streaming calls. No case is listed, so every id reaches the
         * AssertionError; bindService registers only the two-argument invoke, never this overload.
         */
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Builds the server definition: one handler per method, each checked against the service name
     * and for duplicate full names, then added to a ServerServiceDefinition. A name mismatch
     * throws IllegalArgumentException, and a repeated full name throws IllegalStateException.
     */
    public static final ServerServiceDefinition bindService(AsyncService service) {
        // Fetching the service descriptor first also builds all six method descriptors, so the
        // getters below return the cached instances.
        ServiceDescriptor descriptor = getServiceDescriptor();
        ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(descriptor);

        MethodDescriptor devInfoMethod = getDevInfoMethod();
        new MethodHandlers<>(service, METHODID_DEV_INFO);
        // asyncUnaryCall wraps the handler so the server reads exactly one request and then passes
        // it, with a response observer, to invoke with METHODID_DEV_INFO.
        ServerMethodDefinition devInfoDefinition = ServerMethodDefinition.create(devInfoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_DEV_INFO)::invoke));
        String serviceName = (String) descriptor.getName();
        // getServiceName returns the part of the full name before the last slash; for
        // bos.device.device/dev_info that is bos.device.device, which equals serviceName, so the
        // check passes.
        boolean devInfoInService = serviceName.equals(devInfoMethod.getServiceName());
        String devInfoName = devInfoMethod.getFullMethodName();
        // checkArgument throws IllegalArgumentException, filling the two %s slots with the
        // expected service name and the actual full method name.
        Preconditions.checkArgument(devInfoInService,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, devInfoName);
        // Map of full method name to definition, used to reject a second registration under the
        // same name before anything is added to the builder.
        HashMap methods = new HashMap();
        // The map is still empty at this point, so the first method always passes; the same check
        // guards each later insertion.
        Preconditions.checkState(!methods.containsKey(devInfoName), "Method by same name already registered: %s", devInfoName);
        methods.put(devInfoName, devInfoDefinition);

        MethodDescriptor sysInfoMethod = getSysInfoMethod();
        new MethodHandlers<>(service, METHODID_SYS_INFO);
        // Same pattern as dev_info: a unary handler fixed to METHODID_SYS_INFO.
        ServerMethodDefinition sysInfoDefinition = ServerMethodDefinition.create(sysInfoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SYS_INFO)::invoke));
        boolean sysInfoInService = serviceName.equals(sysInfoMethod.getServiceName());
        String sysInfoName = sysInfoMethod.getFullMethodName();
        Preconditions.checkArgument(sysInfoInService,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, sysInfoName);
        Preconditions.checkState(!methods.containsKey(sysInfoName), "Method by same name already registered: %s", sysInfoName);
        methods.put(sysInfoName, sysInfoDefinition);

        MethodDescriptor battInfoMethod = getBattInfoMethod();
        new MethodHandlers<>(service, METHODID_BATT_INFO);
        // Unary handler fixed to METHODID_BATT_INFO, checked and stored in the same way.
        ServerMethodDefinition battInfoDefinition = ServerMethodDefinition.create(battInfoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_BATT_INFO)::invoke));
        boolean battInfoInService = serviceName.equals(battInfoMethod.getServiceName());
        String battInfoName = battInfoMethod.getFullMethodName();
        Preconditions.checkArgument(battInfoInService,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, battInfoName);
        Preconditions.checkState(!methods.containsKey(battInfoName), "Method by same name already registered: %s", battInfoName);
        methods.put(battInfoName, battInfoDefinition);

        MethodDescriptor modeInfoMethod = getModeInfoMethod();
        new MethodHandlers<>(service, METHODID_MODE_INFO);
        // mode_info uses asyncServerStreamingCall to match its SERVER_STREAMING descriptor, so the
        // implementation may call onNext many times before completing.
        ServerMethodDefinition modeInfoDefinition = ServerMethodDefinition.create(modeInfoMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_MODE_INFO)::invoke));
        boolean modeInfoInService = serviceName.equals(modeInfoMethod.getServiceName());
        String modeInfoName = modeInfoMethod.getFullMethodName();
        Preconditions.checkArgument(modeInfoInService,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, modeInfoName);
        Preconditions.checkState(!methods.containsKey(modeInfoName), "Method by same name already registered: %s", modeInfoName);
        methods.put(modeInfoName, modeInfoDefinition);

        MethodDescriptor timeGetMethod = getTimeGetMethod();
        new MethodHandlers<>(service, METHODID_TIME_GET);
        // Unary handler fixed to METHODID_TIME_GET.
        ServerMethodDefinition timeGetDefinition = ServerMethodDefinition.create(timeGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_TIME_GET)::invoke));
        boolean timeGetInService = serviceName.equals(timeGetMethod.getServiceName());
        String timeGetName = timeGetMethod.getFullMethodName();
        Preconditions.checkArgument(timeGetInService,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, timeGetName);
        Preconditions.checkState(!methods.containsKey(timeGetName), "Method by same name already registered: %s", timeGetName);
        methods.put(timeGetName, timeGetDefinition);

        MethodDescriptor timeSetMethod = getTimeSetMethod();
        new MethodHandlers<>(service, METHODID_TIME_SET);
        // Unary handler fixed to METHODID_TIME_SET, the last of the six.
        ServerMethodDefinition timeSetDefinition = ServerMethodDefinition.create(timeSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_TIME_SET)::invoke));
        boolean timeSetInService = serviceName.equals(timeSetMethod.getServiceName());
        String timeSetName = timeSetMethod.getFullMethodName();
        Preconditions.checkArgument(timeSetInService,
                "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
                serviceName, timeSetName);
        Preconditions.checkState(!methods.containsKey(timeSetName), "Method by same name already registered: %s", timeSetName);
        methods.put(timeSetName, timeSetDefinition);

        // HashMap iteration order is unspecified, so methods reach the builder in hash order
        // rather than in the order they were declared above.
        for (Object definition : methods.values()) {
            builder.addMethod((ServerMethodDefinition) definition);
        }
        // Builds the definition from the service descriptor and the six method definitions.
        return builder.build();
    }

    /**
     * Starts a call that sends one request: a unary call, or a server-streaming call when
     * streamingResponse is true.
     */
    private static <ReqT, RespT> void asyncUnaryRequestCall(io.grpc.ClientCall<ReqT, RespT> call, ReqT request,
            io.grpc.stub.StreamObserver<RespT> responseObserver, boolean streamingResponse) {
        // Both branches send the request and route responses to the observer; they differ only in
        // whether one response or a stream of responses is expected.
        if (streamingResponse) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
