/*
 * Describes the nine remote calls of the service named by SERVICE_NAME and wires them for both
 * clients and servers. Eight calls are unary and one, subscribe, is server-streaming. Each call's
 * MethodDescriptor is built lazily under double-checked locking, cached in a volatile static, and
 * shared by three client stub styles (async, blocking, future) and by bindService. On the server
 * side, bindService pairs each descriptor with a MethodHandlers instance whose integer id picks
 * which AsyncService method receives the request. getServiceDescriptor gathers the same nine
 * descriptors into one ServiceDescriptor.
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
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;
import java.util.Iterator;


/**
 * Static holder for the service's descriptors, stub factories and server binding; every member is
 * static or a nested type.
 */
@GrpcGenerated
public final class voice_controlGrpc {

  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private voice_controlGrpc() {}

  /**
   * Prefix of every full method name built below; bindService compares each descriptor's service
   * part against the name taken from getServiceDescriptor, which is also built from this constant.
   */
  public static final String SERVICE_NAME = "bos.voice_control.voice_control";

  /**
   * Cache for the info descriptor; volatile so that a descriptor written by one thread inside the
   * lock is seen fully built by threads that read it without locking.
   */
  private static volatile MethodDescriptor getInfoMethod;

  /**
   * Records the call's full name, message types and kind for tooling; the full name here works out
   * to "bos.voice_control.voice_control/info", and it must equal what the builder below produces.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "info",
      requestType = BosRpc.Empty.class,
      responseType = BosVoiceControlRpc.GetInfoResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getInfoMethod() {
    // The local copy lets the fast path read the volatile field only once when the descriptor
    // already exists.
    MethodDescriptor getInfoMethod;
    // The first check skips the lock entirely once the descriptor is cached, which is the case on
    // every call after the first.
    if ((getInfoMethod = voice_controlGrpc.getInfoMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock on the same class object, so the
      // builds never run at the same time; the lock is reentrant, so a getter called while it is
      // already held does not block.
      synchronized (voice_controlGrpc.class) {
        // The second check is needed because another thread may have built and stored the
        // descriptor while this one waited for the lock; without it, two different descriptor
        // objects could be handed out.
        if ((getInfoMethod = voice_controlGrpc.getInfoMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method names with '/', giving
          // "bos.voice_control.voice_control/info"; later getServiceName splits on that slash.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "info"));
          // Marks calls of this method as eligible for local tracing sampling.
          builder.setSampledToLocalTracing(true);
          // The default instance serves only as a prototype: the marshaller uses it to find the
          // parser for incoming bytes of this type.
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          // The lite marshaller writes request messages as protobuf bytes and parses them back
          // with the prototype's parser.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          // The response prototype plays the same part for GetInfoResponse messages coming back
          // from the server.
          BosVoiceControlRpc.GetInfoResponse responsePrototype = BosVoiceControlRpc.GetInfoResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          // The descriptor is fully built before the volatile write, so no reader can observe a
          // half-configured object; the same value also goes to the local for the return.
          voice_controlGrpc.getInfoMethod = getInfoMethod = builder.build();
        }
      }
    }
    // Returns the local rather than re-reading the field, which is already correct whether the
    // descriptor came from the cache or was just built.
    return getInfoMethod;
  }

  /**
   * Cache for the disable descriptor, filled the same way as the info one.
   */
  private static volatile MethodDescriptor getDisableMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "disable",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getDisableMethod() {
    MethodDescriptor getDisableMethod;
    if ((getDisableMethod = voice_controlGrpc.getDisableMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getDisableMethod = voice_controlGrpc.getDisableMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Yields "bos.voice_control.voice_control/disable"; request and response are both Empty,
          // so both marshallers use the Empty prototype.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "disable"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          // A separate default instance for the response side; both sides still use the same
          // message type.
          BosRpc.Empty responsePrototype = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          // Publishes the descriptor; later calls return this same object.
          voice_controlGrpc.getDisableMethod = getDisableMethod = builder.build();
        }
      }
    }
    return getDisableMethod;
  }

  /**
   * Cache for the enable descriptor; like disable it sends and receives Empty.
   */
  private static volatile MethodDescriptor getEnableMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "enable",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getEnableMethod() {
    MethodDescriptor getEnableMethod;
    if ((getEnableMethod = voice_controlGrpc.getEnableMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getEnableMethod = voice_controlGrpc.getEnableMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.voice_control.voice_control/enable", which must match the annotation
          // above.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "enable"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          BosRpc.Empty responsePrototype = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          voice_controlGrpc.getEnableMethod = getEnableMethod = builder.build();
        }
      }
    }
    return getEnableMethod;
  }

  /**
   * Cache for the streaming_stop descriptor; the method part of the name keeps its underscore,
   * unlike the Java method names.
   */
  private static volatile MethodDescriptor getStreamingStopMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "streaming_stop",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getStreamingStopMethod() {
    MethodDescriptor getStreamingStopMethod;
    if ((getStreamingStopMethod = voice_controlGrpc.getStreamingStopMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getStreamingStopMethod = voice_controlGrpc.getStreamingStopMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.voice_control.voice_control/streaming_stop"; the Java side calls this
          // streamingStop, and only this string matters on the wire.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "streaming_stop"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          BosRpc.Empty responsePrototype = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          voice_controlGrpc.getStreamingStopMethod = getStreamingStopMethod = builder.build();
        }
      }
    }
    return getStreamingStopMethod;
  }

  /**
   * Cache for the streaming_start descriptor, the first one whose request carries a dedicated
   * message type.
   */
  private static volatile MethodDescriptor getStreamingStartMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "streaming_start",
      requestType = BosVoiceControlRpc.StreamingStartRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getStreamingStartMethod() {
    MethodDescriptor getStreamingStartMethod;
    if ((getStreamingStartMethod = voice_controlGrpc.getStreamingStartMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getStreamingStartMethod = voice_controlGrpc.getStreamingStartMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "streaming_start"));
          builder.setSampledToLocalTracing(true);
          // StreamingStartRequest is the request prototype here, so a server parses incoming bytes
          // as that type; the response is still Empty.
          BosVoiceControlRpc.StreamingStartRequest requestPrototype = BosVoiceControlRpc.StreamingStartRequest.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          BosRpc.Empty responsePrototype = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          voice_controlGrpc.getStreamingStartMethod = getStreamingStartMethod = builder.build();
        }
      }
    }
    return getStreamingStartMethod;
  }

  /**
   * Cache for the mode_set descriptor.
   */
  private static volatile MethodDescriptor getModeSetMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "mode_set",
      requestType = BosVoiceControlRpc.SetModeRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getModeSetMethod() {
    MethodDescriptor getModeSetMethod;
    if ((getModeSetMethod = voice_controlGrpc.getModeSetMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getModeSetMethod = voice_controlGrpc.getModeSetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "mode_set"));
          builder.setSampledToLocalTracing(true);
          // SetModeRequest parses the request bytes; the reply is Empty, so the only result a
          // caller sees is whether the call succeeded.
          BosVoiceControlRpc.SetModeRequest requestPrototype = BosVoiceControlRpc.SetModeRequest.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          BosRpc.Empty responsePrototype = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          voice_controlGrpc.getModeSetMethod = getModeSetMethod = builder.build();
        }
      }
    }
    return getModeSetMethod;
  }

  /**
   * Cache for the subscribe descriptor, the only server-streaming method in the service.
   */
  private static volatile MethodDescriptor getSubscribeMethod;

  /**
   * The annotation declares SERVER_STREAMING, so one request can be followed by any number of
   * NotificationResponse messages.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "subscribe",
      requestType = BosRpc.Empty.class,
      responseType = BosVoiceControlRpc.NotificationResponse.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor getSubscribeMethod() {
    MethodDescriptor getSubscribeMethod;
    if ((getSubscribeMethod = voice_controlGrpc.getSubscribeMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getSubscribeMethod = voice_controlGrpc.getSubscribeMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // This type must agree with how the stubs and bindService start the call: the async stub
          // passes true to asyncUnaryRequestCall, the blocking stub returns an iterator, and
          // bindService uses asyncServerStreamingCall.
          builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "subscribe"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          // Each streamed message is parsed with the NotificationResponse prototype; the
          // marshaller is the same as for unary calls, since streaming only changes how many
          // messages flow.
          BosVoiceControlRpc.NotificationResponse responsePrototype = BosVoiceControlRpc.NotificationResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          voice_controlGrpc.getSubscribeMethod = getSubscribeMethod = builder.build();
        }
      }
    }
    return getSubscribeMethod;
  }

  /**
   * Cache for the get_vc_crash_info descriptor; the Java getter name doubles the "get" because the
   * method name itself starts with it.
   */
  private static volatile MethodDescriptor getGetVcCrashInfoMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_vc_crash_info",
      requestType = BosVoiceControlRpc.VoiceControlCrashInfoRequest.class,
      responseType = BosVoiceControlRpc.VoiceControlCrashInfoResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getGetVcCrashInfoMethod() {
    MethodDescriptor getGetVcCrashInfoMethod;
    if ((getGetVcCrashInfoMethod = voice_controlGrpc.getGetVcCrashInfoMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getGetVcCrashInfoMethod = voice_controlGrpc.getGetVcCrashInfoMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.voice_control.voice_control/get_vc_crash_info".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "get_vc_crash_info"));
          builder.setSampledToLocalTracing(true);
          BosVoiceControlRpc.VoiceControlCrashInfoRequest requestPrototype = BosVoiceControlRpc.VoiceControlCrashInfoRequest.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          // The response prototype is VoiceControlCrashInfoResponse, so both directions carry
          // dedicated message types for this call.
          BosVoiceControlRpc.VoiceControlCrashInfoResponse responsePrototype = BosVoiceControlRpc.VoiceControlCrashInfoResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          voice_controlGrpc.getGetVcCrashInfoMethod = getGetVcCrashInfoMethod = builder.build();
        }
      }
    }
    return getGetVcCrashInfoMethod;
  }

  /**
   * Cache for the vc_reset_crash_info descriptor.
   */
  private static volatile MethodDescriptor getVcResetCrashInfoMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "vc_reset_crash_info",
      requestType = BosVoiceControlRpc.VoiceControlCrashInfoResetRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getVcResetCrashInfoMethod() {
    MethodDescriptor getVcResetCrashInfoMethod;
    if ((getVcResetCrashInfoMethod = voice_controlGrpc.getVcResetCrashInfoMethod) == null) {
      synchronized (voice_controlGrpc.class) {
        if ((getVcResetCrashInfoMethod = voice_controlGrpc.getVcResetCrashInfoMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "vc_reset_crash_info"));
          builder.setSampledToLocalTracing(true);
          // The request uses its own reset message type while the reply is Empty.
          BosVoiceControlRpc.VoiceControlCrashInfoResetRequest requestPrototype = BosVoiceControlRpc.VoiceControlCrashInfoResetRequest.getDefaultInstance();
          // Reading the shared registry initializes the protobuf marshalling support.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          BosRpc.Empty responsePrototype = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype));
          voice_controlGrpc.getVcResetCrashInfoMethod = getVcResetCrashInfoMethod = builder.build();
        }
      }
    }
    return getVcResetCrashInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static voice_controlStub newStub(Channel channel) {
    // AbstractAsyncStub.newStub calls the factory below with the channel and default call options;
    // later copies made through the stub's with-methods go through build instead.
    return AbstractAsyncStub.newStub(
        new AbstractStub.StubFactory<voice_controlStub>() {
          @Override
          public voice_controlStub newStub(Channel channel, CallOptions callOptions) {
            // The constructor is private, so this factory and build are the only ways to create an
            // async stub.
            return new voice_controlStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static voice_controlBlockingStub newBlockingStub(
      Channel channel) {
    // Produces a blocking stub from the channel and default call options through the factory
    // below.
    return AbstractBlockingStub.newStub(
        new AbstractStub.StubFactory<voice_controlBlockingStub>() {
          @Override
          public voice_controlBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new voice_controlBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static voice_controlFutureStub newFutureStub(
      Channel channel) {
    // Produces a future stub the same way; its class offers no subscribe, because a
    // ListenableFuture can hold only one response.
    return AbstractFutureStub.newStub(
        new AbstractStub.StubFactory<voice_controlFutureStub>() {
          @Override
          public voice_controlFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new voice_controlFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Base for server implementations: a subclass overrides the AsyncService methods it supports,
   * and any it leaves alone answer with UNIMPLEMENTED.
   */
  public static abstract class voice_controlImplBase implements AsyncService {

    public final ServerServiceDefinition bindService() {
      // Final so the binding always goes through the static bindService, which routes every method
      // id to this instance.
      return voice_controlGrpc.bindService(this);
    }
  }

  /**
   * Server-side contract: each default method rejects the call, so an implementation only needs to
   * override the calls it handles.
   */
  public static interface AsyncService {

    default void info(BosRpc.Empty request,
        StreamObserver<BosVoiceControlRpc.GetInfoResponse> responseObserver) {
      // Closes the observer with UNIMPLEMENTED status for this method instead of leaving the call
      // open.
      ServerCalls.asyncUnimplementedUnaryCall(getInfoMethod(), responseObserver);
    }

    default void disable(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getDisableMethod(), responseObserver);
    }

    default void enable(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getEnableMethod(), responseObserver);
    }

    default void streamingStop(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getStreamingStopMethod(), responseObserver);
    }

    default void streamingStart(BosVoiceControlRpc.StreamingStartRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getStreamingStartMethod(), responseObserver);
    }

    default void modeSet(BosVoiceControlRpc.SetModeRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getModeSetMethod(), responseObserver);
    }

    default void subscribe(BosRpc.Empty request,
        StreamObserver<BosVoiceControlRpc.NotificationResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSubscribeMethod(), responseObserver);
    }

    default void getVcCrashInfo(BosVoiceControlRpc.VoiceControlCrashInfoRequest request,
        StreamObserver<BosVoiceControlRpc.VoiceControlCrashInfoResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getGetVcCrashInfoMethod(), responseObserver);
    }

    default void vcResetCrashInfo(BosVoiceControlRpc.VoiceControlCrashInfoResetRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getVcResetCrashInfoMethod(), responseObserver);
    }
  }

  /**
   * Builds the server definition by taking each of the nine descriptors in turn, wrapping a
   * MethodHandlers with that method's id in a call handler, checking its service name and
   * uniqueness, and collecting it in a map before adding everything to the builder.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // Uses the cached service descriptor, so its name and method list match the descriptors paired
    // below.
    ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);
    // For this service the name is "bos.voice_control.voice_control", the value every method's
    // service part is compared against.
    String serviceName = (String) serviceDescriptor.getName();
    // Keyed by full method name so that a second registration under the same name is caught by
    // checkState.
    HashMap methods = new HashMap();

    MethodDescriptor infoMethod = getInfoMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosVoiceControlRpc.GetInfoResponse>(
            service, METHODID_INFO);
    // asyncUnaryCall turns the handler's invoke(request, observer) into a server call handler;
    // METHODID_INFO makes that invoke reach serviceImpl.info.
    ServerMethodDefinition infoDefinition = ServerMethodDefinition.create(infoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_INFO)::invoke));
    // getServiceName returns the part before '/', so "bos.voice_control.voice_control/info" yields
    // "bos.voice_control.voice_control" and the check passes.
    boolean infoInService = serviceName.equals(infoMethod.getServiceName());
    String infoFullName = infoMethod.getFullMethodName();
    // checkArgument throws IllegalArgumentException with the formatted message if the descriptor's
    // service part differs from the service name.
    Preconditions.checkArgument(infoInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, infoFullName);
    // checkState throws IllegalStateException if the same full name was already put in the map.
    Preconditions.checkState(!methods.containsKey(infoFullName), "Method by same name already registered: %s", infoFullName);
    // The definition is stored under its full name; all nine are added to the builder only after
    // every check has passed.
    methods.put(infoFullName, infoDefinition);

    MethodDescriptor disableMethod = getDisableMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosRpc.Empty>(
            service, METHODID_DISABLE);
    // METHODID_DISABLE routes requests to serviceImpl.disable; the unary wrapper expects exactly
    // one request and one response.
    ServerMethodDefinition disableDefinition = ServerMethodDefinition.create(disableMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_DISABLE)::invoke));
    boolean disableInService = serviceName.equals(disableMethod.getServiceName());
    String disableFullName = disableMethod.getFullMethodName();
    Preconditions.checkArgument(disableInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, disableFullName);
    Preconditions.checkState(!methods.containsKey(disableFullName), "Method by same name already registered: %s", disableFullName);
    methods.put(disableFullName, disableDefinition);

    MethodDescriptor enableMethod = getEnableMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosRpc.Empty>(
            service, METHODID_ENABLE);
    // Same pattern for enable; the id selects the enable branch of the switch in invoke.
    ServerMethodDefinition enableDefinition = ServerMethodDefinition.create(enableMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_ENABLE)::invoke));
    boolean enableInService = serviceName.equals(enableMethod.getServiceName());
    String enableFullName = enableMethod.getFullMethodName();
    Preconditions.checkArgument(enableInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, enableFullName);
    Preconditions.checkState(!methods.containsKey(enableFullName), "Method by same name already registered: %s", enableFullName);
    methods.put(enableFullName, enableDefinition);

    MethodDescriptor streamingStopMethod = getStreamingStopMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosRpc.Empty>(
            service, METHODID_STREAMING_STOP);
    // METHODID_STREAMING_STOP must match the case label in invoke, otherwise the call would fall
    // to the default branch and throw AssertionError.
    ServerMethodDefinition streamingStopDefinition = ServerMethodDefinition.create(streamingStopMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_STREAMING_STOP)::invoke));
    boolean streamingStopInService = serviceName.equals(streamingStopMethod.getServiceName());
    String streamingStopFullName = streamingStopMethod.getFullMethodName();
    Preconditions.checkArgument(streamingStopInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, streamingStopFullName);
    Preconditions.checkState(!methods.containsKey(streamingStopFullName), "Method by same name already registered: %s", streamingStopFullName);
    methods.put(streamingStopFullName, streamingStopDefinition);

    MethodDescriptor streamingStartMethod = getStreamingStartMethod();
    new MethodHandlers<
        BosVoiceControlRpc.StreamingStartRequest,
        BosRpc.Empty>(
            service, METHODID_STREAMING_START);
    // StreamingStartRequest arrives already parsed by the descriptor's marshaller; invoke only
    // casts it.
    ServerMethodDefinition streamingStartDefinition = ServerMethodDefinition.create(streamingStartMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_STREAMING_START)::invoke));
    boolean streamingStartInService = serviceName.equals(streamingStartMethod.getServiceName());
    String streamingStartFullName = streamingStartMethod.getFullMethodName();
    Preconditions.checkArgument(streamingStartInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, streamingStartFullName);
    Preconditions.checkState(!methods.containsKey(streamingStartFullName), "Method by same name already registered: %s", streamingStartFullName);
    methods.put(streamingStartFullName, streamingStartDefinition);

    MethodDescriptor modeSetMethod = getModeSetMethod();
    new MethodHandlers<
        BosVoiceControlRpc.SetModeRequest,
        BosRpc.Empty>(
            service, METHODID_MODE_SET);
    // mode_set is bound like the other unary calls, with METHODID_MODE_SET selecting modeSet.
    ServerMethodDefinition modeSetDefinition = ServerMethodDefinition.create(modeSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_MODE_SET)::invoke));
    boolean modeSetInService = serviceName.equals(modeSetMethod.getServiceName());
    String modeSetFullName = modeSetMethod.getFullMethodName();
    Preconditions.checkArgument(modeSetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, modeSetFullName);
    Preconditions.checkState(!methods.containsKey(modeSetFullName), "Method by same name already registered: %s", modeSetFullName);
    methods.put(modeSetFullName, modeSetDefinition);

    MethodDescriptor subscribeMethod = getSubscribeMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosVoiceControlRpc.NotificationResponse>(
            service, METHODID_SUBSCRIBE);
    // Throws NullPointerException with this message if the subscribe descriptor is null.
    Preconditions.checkNotNull(subscribeMethod, "method must not be null");
    // asyncServerStreamingCall lets the implementation call onNext on the observer any number of
    // times before completing, which suits the SERVER_STREAMING type of this descriptor.
    ServerMethodDefinition subscribeDefinition = ServerMethodDefinition.create(subscribeMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_SUBSCRIBE)::invoke));
    boolean subscribeInService = serviceName.equals(subscribeMethod.getServiceName());
    String subscribeFullName = subscribeMethod.getFullMethodName();
    Preconditions.checkArgument(subscribeInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, subscribeFullName);
    Preconditions.checkState(!methods.containsKey(subscribeFullName), "Method by same name already registered: %s", subscribeFullName);
    methods.put(subscribeFullName, subscribeDefinition);

    MethodDescriptor getVcCrashInfoMethod = getGetVcCrashInfoMethod();
    new MethodHandlers<
        BosVoiceControlRpc.VoiceControlCrashInfoRequest,
        BosVoiceControlRpc.VoiceControlCrashInfoResponse>(
            service, METHODID_GET_VC_CRASH_INFO);
    // The crash-info call pairs its dedicated request and response types through
    // METHODID_GET_VC_CRASH_INFO.
    ServerMethodDefinition getVcCrashInfoDefinition = ServerMethodDefinition.create(getVcCrashInfoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_GET_VC_CRASH_INFO)::invoke));
    boolean getVcCrashInfoInService = serviceName.equals(getVcCrashInfoMethod.getServiceName());
    String getVcCrashInfoFullName = getVcCrashInfoMethod.getFullMethodName();
    Preconditions.checkArgument(getVcCrashInfoInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, getVcCrashInfoFullName);
    Preconditions.checkState(!methods.containsKey(getVcCrashInfoFullName), "Method by same name already registered: %s", getVcCrashInfoFullName);
    methods.put(getVcCrashInfoFullName, getVcCrashInfoDefinition);

    MethodDescriptor vcResetCrashInfoMethod = getVcResetCrashInfoMethod();
    new MethodHandlers<
        BosVoiceControlRpc.VoiceControlCrashInfoResetRequest,
        BosRpc.Empty>(
            service, METHODID_VC_RESET_CRASH_INFO);
    // The last of the nine bindings; after it the map holds one entry per full method name.
    ServerMethodDefinition vcResetCrashInfoDefinition = ServerMethodDefinition.create(vcResetCrashInfoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_VC_RESET_CRASH_INFO)::invoke));
    boolean vcResetCrashInfoInService = serviceName.equals(vcResetCrashInfoMethod.getServiceName());
    String vcResetCrashInfoFullName = vcResetCrashInfoMethod.getFullMethodName();
    Preconditions.checkArgument(vcResetCrashInfoInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, vcResetCrashInfoFullName);
    Preconditions.checkState(!methods.containsKey(vcResetCrashInfoFullName), "Method by same name already registered: %s", vcResetCrashInfoFullName);
    methods.put(vcResetCrashInfoFullName, vcResetCrashInfoDefinition);

    // HashMap iteration has no fixed order, so the definitions reach the builder in an arbitrary
    // order; the built definition finds methods by name, so the order does not affect dispatch.
    for (Object definition : methods.values()) {
        builder.addMethod((ServerMethodDefinition) definition);
    }
    // The builder checks the bound methods against the service descriptor's method list and throws
    // IllegalStateException if one is missing or extra.
    return builder.build();
  }

  /**
   * Non-blocking client stub: each method starts the call and returns at once, and results arrive
   * later through the given observer.
   */
  public static final class voice_controlStub extends AbstractAsyncStub<voice_controlStub> {
    private voice_controlStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public voice_controlStub build(
        Channel channel, CallOptions callOptions) {
      // AbstractStub's with-methods call build to create a copy carrying the changed channel or
      // options.
      return new voice_controlStub(channel, callOptions);
    }

    public void info(BosRpc.Empty request,
        StreamObserver<BosVoiceControlRpc.GetInfoResponse> responseObserver) {
      // A new ClientCall is created on every invocation with this stub's options; passing false
      // makes the helper start a unary call, which gives the observer one onNext and then
      // onCompleted, or onError.
      asyncUnaryRequestCall(
          getChannel().newCall(getInfoMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void disable(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getDisableMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void enable(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getEnableMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void streamingStop(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getStreamingStopMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void streamingStart(BosVoiceControlRpc.StreamingStartRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getStreamingStartMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void modeSet(BosVoiceControlRpc.SetModeRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getModeSetMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void subscribe(BosRpc.Empty request,
        StreamObserver<BosVoiceControlRpc.NotificationResponse> responseObserver) {
      // Passing true starts a server-streaming call, so the observer may get many onNext calls
      // before onCompleted or onError.
      asyncUnaryRequestCall(
          getChannel().newCall(getSubscribeMethod(), getCallOptions()), request, responseObserver, true);
    }

    public void getVcCrashInfo(BosVoiceControlRpc.VoiceControlCrashInfoRequest request,
        StreamObserver<BosVoiceControlRpc.VoiceControlCrashInfoResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getGetVcCrashInfoMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void vcResetCrashInfo(BosVoiceControlRpc.VoiceControlCrashInfoResetRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getVcResetCrashInfoMethod(), getCallOptions()), request, responseObserver, false);
    }
  }

  /**
   * Client stub that waits on the calling thread until the server replies.
   */
  public static final class voice_controlBlockingStub extends AbstractBlockingStub<voice_controlBlockingStub> {
    private voice_controlBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public voice_controlBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new voice_controlBlockingStub(channel, callOptions);
    }

    public BosVoiceControlRpc.GetInfoResponse info(BosRpc.Empty request) {
      // blockingUnaryCall waits for the single response and throws a StatusRuntimeException if the
      // call fails; the cast is needed because the descriptor is used without type parameters.
      return (BosVoiceControlRpc.GetInfoResponse) ClientCalls.blockingUnaryCall(
          getChannel(), getInfoMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty disable(BosRpc.Empty request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getDisableMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty enable(BosRpc.Empty request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getEnableMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty streamingStop(BosRpc.Empty request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getStreamingStopMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty streamingStart(BosVoiceControlRpc.StreamingStartRequest request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getStreamingStartMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty modeSet(BosVoiceControlRpc.SetModeRequest request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getModeSetMethod(), getCallOptions(), request);
    }

    public Iterator<BosVoiceControlRpc.NotificationResponse> subscribe(
        BosRpc.Empty request) {
      // Returns at once with an iterator; hasNext and next block until the next
      // NotificationResponse arrives or the stream ends, and a failed stream surfaces as a runtime
      // exception from the iterator.
      return ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeMethod(), getCallOptions(), request);
    }

    public BosVoiceControlRpc.VoiceControlCrashInfoResponse getVcCrashInfo(BosVoiceControlRpc.VoiceControlCrashInfoRequest request) {
      return (BosVoiceControlRpc.VoiceControlCrashInfoResponse) ClientCalls.blockingUnaryCall(
          getChannel(), getGetVcCrashInfoMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty vcResetCrashInfo(BosVoiceControlRpc.VoiceControlCrashInfoResetRequest request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getVcResetCrashInfoMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client stub whose unary calls return a ListenableFuture, so callers can attach callbacks or
   * wait later.
   */
  public static final class voice_controlFutureStub extends AbstractFutureStub<voice_controlFutureStub> {
    private voice_controlFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public voice_controlFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new voice_controlFutureStub(channel, callOptions);
    }

    public ListenableFuture<BosVoiceControlRpc.GetInfoResponse> info(
        BosRpc.Empty request) {
      // futureUnaryCall starts the call immediately; the future completes with the response, or
      // fails with the call's status exception.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getInfoMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> disable(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getDisableMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> enable(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getEnableMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> streamingStop(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getStreamingStopMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> streamingStart(
        BosVoiceControlRpc.StreamingStartRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getStreamingStartMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> modeSet(
        BosVoiceControlRpc.SetModeRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getModeSetMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosVoiceControlRpc.VoiceControlCrashInfoResponse> getVcCrashInfo(
        BosVoiceControlRpc.VoiceControlCrashInfoRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVcCrashInfoMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> vcResetCrashInfo(
        BosVoiceControlRpc.VoiceControlCrashInfoResetRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getVcResetCrashInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * Integer ids that MethodHandlers.invoke switches on; they run 0 to 8, must stay distinct, and
   * each must match both its bindService registration and its case label.
   */
  private static final int METHODID_INFO = 0;
  private static final int METHODID_DISABLE = 1;
  private static final int METHODID_ENABLE = 2;
  private static final int METHODID_STREAMING_STOP = 3;
  private static final int METHODID_STREAMING_START = 4;
  private static final int METHODID_MODE_SET = 5;
  private static final int METHODID_SUBSCRIBE = 6;
  private static final int METHODID_GET_VC_CRASH_INFO = 7;
  private static final int METHODID_VC_RESET_CRASH_INFO = 8;

  /**
   * Adapter that forwards a server call to the one AsyncService method picked by methodId.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    /**
     * Holds the implementation and id for the lifetime of the binding; the same implementation is
     * shared by all nine handlers.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Casts the request and observer to the concrete types of the chosen method; the casts hold
      // because bindService pairs each id with the descriptor whose marshallers produce those
      // types.
      switch (methodId) {
        case METHODID_INFO:
          serviceImpl.info((BosRpc.Empty) request,
              (StreamObserver<BosVoiceControlRpc.GetInfoResponse>) responseObserver);
          break;
        case METHODID_DISABLE:
          serviceImpl.disable((BosRpc.Empty) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_ENABLE:
          serviceImpl.enable((BosRpc.Empty) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_STREAMING_STOP:
          serviceImpl.streamingStop((BosRpc.Empty) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_STREAMING_START:
          serviceImpl.streamingStart((BosVoiceControlRpc.StreamingStartRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_MODE_SET:
          serviceImpl.modeSet((BosVoiceControlRpc.SetModeRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_SUBSCRIBE:
          serviceImpl.subscribe((BosRpc.Empty) request,
              (StreamObserver<BosVoiceControlRpc.NotificationResponse>) responseObserver);
          break;
        case METHODID_GET_VC_CRASH_INFO:
          serviceImpl.getVcCrashInfo((BosVoiceControlRpc.VoiceControlCrashInfoRequest) request,
              (StreamObserver<BosVoiceControlRpc.VoiceControlCrashInfoResponse>) responseObserver);
          break;
        case METHODID_VC_RESET_CRASH_INFO:
          serviceImpl.vcResetCrashInfo((BosVoiceControlRpc.VoiceControlCrashInfoResetRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        // An id outside 0 to 8 has no matching method and throws AssertionError.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Overload for calls where the client sends a stream; this service has none, so the switch has
     * only a default and any call throws AssertionError.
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
   * Cache for the service descriptor, published with the same volatile double-checked pattern as
   * the method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor on first use from the name and all nine method descriptors, then
   * returns the cached one.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The descriptor getters called inside take this same class lock; Java monitors are
      // reentrant, so this thread does not block on itself.
      synchronized (voice_controlGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Calling each getter ensures every method descriptor exists before it is added, and the
          // same cached instances are reused by the stubs and bindService.
          builder.addMethod(getInfoMethod());
          builder.addMethod(getDisableMethod());
          builder.addMethod(getEnableMethod());
          builder.addMethod(getStreamingStopMethod());
          builder.addMethod(getStreamingStartMethod());
          builder.addMethod(getModeSetMethod());
          builder.addMethod(getSubscribeMethod());
          builder.addMethod(getGetVcCrashInfoMethod());
          builder.addMethod(getVcResetCrashInfoMethod());
          // Writes the finished descriptor to the volatile field and the local together, so later
          // callers take the fast path.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    // Returns the local, which holds either the cached or the newly built descriptor.
    return result;
  }

    /**
     * Starts a call that sends one request: a unary call, or a server-streaming call when
     * streamingResponse is true.
     */
    private static <ReqT, RespT> void asyncUnaryRequestCall(io.grpc.ClientCall<ReqT, RespT> call, ReqT request,
            io.grpc.stub.StreamObserver<RespT> responseObserver, boolean streamingResponse) {
        // The async stub passes true only for subscribe, so its observer may see many responses;
        // every other method passes false and gets one.
        if (streamingResponse) {
            // Sends the single request, half-closes the call and delivers each streamed message to
            // the observer until the server finishes.
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
