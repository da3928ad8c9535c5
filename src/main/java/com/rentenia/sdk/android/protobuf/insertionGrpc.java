/*
 * Describes the four unary calls of the gRPC service "bos.insertion.insertion" (mode_get,
 * mode_set, trigger_get, trigger_set) and connects them to clients and servers. Each call has a
 * lazily built MethodDescriptor held in a volatile static field; the client stubs, the server
 * default methods, bindService and getServiceDescriptor all fetch descriptors through the same
 * getters, so every side shares one instance per call. On the client side, newStub,
 * newBlockingStub and newFutureStub wrap a Channel. On the server side, bindService routes each
 * incoming request through MethodHandlers, chosen by a numeric method id, to an AsyncService
 * implementation.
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
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;


/**
 * Holder class with only static members and nested types; all lazy state is guarded by the lock on
 * insertionGrpc.class.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class insertionGrpc {

  /**
   * Private so the holder is never instantiated.
   */
  private insertionGrpc() {}

  /**
   * Prefix of every full method name; for example, generateFullMethodName joins it with "mode_get"
   * and a '/' to give "bos.insertion.insertion/mode_get".
   */
  public static final java.lang.String SERVICE_NAME = "bos.insertion.insertion";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<BosRpc.Empty,
      BosInsertion.ModeResponse> getModeGetMethod;

  /**
   * Uses double-checked locking. The field is read once into a local without a lock, and only when
   * it is null does the method lock and read it again, so at most one descriptor is ever published
   * even when threads race on the first call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "mode_get",
      requestType = BosRpc.Empty.class,
      responseType = BosInsertion.ModeResponse.class,
      methodType = MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosInsertion.ModeResponse> getModeGetMethod() {
    MethodDescriptor<BosRpc.Empty, BosInsertion.ModeResponse> getModeGetMethod;
    if ((getModeGetMethod = insertionGrpc.getModeGetMethod) == null) {
      synchronized (insertionGrpc.class) {
        if ((getModeGetMethod = insertionGrpc.getModeGetMethod) == null) {
          // The builder is raw, so the typed result of build() is checked only by the assignment
          // further down.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "mode_get"));
          // Marks the call idempotent in its descriptor; the other three getters set the same
          // flag.
          builder.setIdempotent(true);
          BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
          // The shared registry is read here; its value is not used.
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          // The lite marshaller takes the default instance as a prototype for parsing incoming
          // bytes into the request type.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosInsertion.ModeResponse responseDefault = BosInsertion.ModeResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          // Writes the local and the volatile field in one statement; the volatile write publishes
          // the fully built descriptor to threads that read it without the lock.
          insertionGrpc.getModeGetMethod = getModeGetMethod = builder.build();
        }
      }
    }
    // Returns the local copy, so a built descriptor costs one volatile read.
    return getModeGetMethod;
  }

  private static volatile MethodDescriptor<BosInsertion.ModeSet,
      BosInsertion.ModeResponse> getModeSetMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "mode_set",
      requestType = BosInsertion.ModeSet.class,
      responseType = BosInsertion.ModeResponse.class,
      methodType = MethodType.UNARY)
  public static MethodDescriptor<BosInsertion.ModeSet,
      BosInsertion.ModeResponse> getModeSetMethod() {
    // Same lazy, locked construction as getModeGetMethod, with ModeSet as the request type.
    MethodDescriptor<BosInsertion.ModeSet, BosInsertion.ModeResponse> getModeSetMethod;
    if ((getModeSetMethod = insertionGrpc.getModeSetMethod) == null) {
      synchronized (insertionGrpc.class) {
        if ((getModeSetMethod = insertionGrpc.getModeSetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "mode_set"));
          builder.setIdempotent(true);
          BosInsertion.ModeSet requestDefault = BosInsertion.ModeSet.getDefaultInstance();
          // The shared registry is read here; its value is not used.
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosInsertion.ModeResponse responseDefault = BosInsertion.ModeResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          insertionGrpc.getModeSetMethod = getModeSetMethod = builder.build();
        }
      }
    }
    return getModeSetMethod;
  }

  private static volatile MethodDescriptor<BosRpc.Empty,
      BosInsertion.InsertionTriggerResponse> getTriggerGetMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "trigger_get",
      requestType = BosRpc.Empty.class,
      responseType = BosInsertion.InsertionTriggerResponse.class,
      methodType = MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosInsertion.InsertionTriggerResponse> getTriggerGetMethod() {
    // Same pattern again, with an Empty request and InsertionTriggerResponse as the reply type.
    MethodDescriptor<BosRpc.Empty, BosInsertion.InsertionTriggerResponse> getTriggerGetMethod;
    if ((getTriggerGetMethod = insertionGrpc.getTriggerGetMethod) == null) {
      synchronized (insertionGrpc.class) {
        if ((getTriggerGetMethod = insertionGrpc.getTriggerGetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "trigger_get"));
          builder.setIdempotent(true);
          BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
          // The shared registry is read here; its value is not used.
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosInsertion.InsertionTriggerResponse responseDefault =
              BosInsertion.InsertionTriggerResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          insertionGrpc.getTriggerGetMethod = getTriggerGetMethod = builder.build();
        }
      }
    }
    return getTriggerGetMethod;
  }

  private static volatile MethodDescriptor<BosInsertion.InsertionTriggerSet,
      BosInsertion.InsertionTriggerResponse> getTriggerSetMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "trigger_set",
      requestType = BosInsertion.InsertionTriggerSet.class,
      responseType = BosInsertion.InsertionTriggerResponse.class,
      methodType = MethodType.UNARY)
  public static MethodDescriptor<BosInsertion.InsertionTriggerSet,
      BosInsertion.InsertionTriggerResponse> getTriggerSetMethod() {
    // Same pattern, pairing InsertionTriggerSet requests with InsertionTriggerResponse replies.
    MethodDescriptor<BosInsertion.InsertionTriggerSet, BosInsertion.InsertionTriggerResponse> getTriggerSetMethod;
    if ((getTriggerSetMethod = insertionGrpc.getTriggerSetMethod) == null) {
      synchronized (insertionGrpc.class) {
        if ((getTriggerSetMethod = insertionGrpc.getTriggerSetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "trigger_set"));
          builder.setIdempotent(true);
          BosInsertion.InsertionTriggerSet requestDefault = BosInsertion.InsertionTriggerSet.getDefaultInstance();
          // The shared registry is read here; its value is not used.
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosInsertion.InsertionTriggerResponse responseDefault =
              BosInsertion.InsertionTriggerResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          insertionGrpc.getTriggerSetMethod = getTriggerSetMethod = builder.build();
        }
      }
    }
    return getTriggerSetMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static insertionStub newStub(Channel channel) {
    // The anonymous factory lets the gRPC base class create the stub through the private
    // constructor.
    io.grpc.stub.AbstractStub.StubFactory<insertionStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<insertionStub>() {
        @java.lang.Override
        public insertionStub newStub(Channel channel, CallOptions callOptions) {
          return new insertionStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub calls the factory with the given channel and default CallOptions.
    return insertionStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static insertionBlockingStub newBlockingStub(
      Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<insertionBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<insertionBlockingStub>() {
        @java.lang.Override
        public insertionBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new insertionBlockingStub(channel, callOptions);
        }
      };
    // Blocking stubs make every call on the caller's thread and wait for its reply.
    return insertionBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static insertionFutureStub newFutureStub(
      Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<insertionFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<insertionFutureStub>() {
        @java.lang.Override
        public insertionFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new insertionFutureStub(channel, callOptions);
        }
      };
    // Future stubs return a ListenableFuture for each call instead of taking an observer.
    return insertionFutureStub.newStub(factory, channel);
  }

  /**
   * Server contract: an implementation overrides the calls it supports, and any call left at its
   * default answers the client with an UNIMPLEMENTED status.
   */
  public interface AsyncService {

    default void modeGet(BosRpc.Empty request,
        StreamObserver<BosInsertion.ModeResponse> responseObserver) {
      // Passes the shared descriptor so the error status names the right method.
      ServerCalls.asyncUnimplementedUnaryCall(getModeGetMethod(), responseObserver);
    }

    default void modeSet(BosInsertion.ModeSet request,
        StreamObserver<BosInsertion.ModeResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getModeSetMethod(), responseObserver);
    }

    default void triggerGet(BosRpc.Empty request,
        StreamObserver<BosInsertion.InsertionTriggerResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getTriggerGetMethod(), responseObserver);
    }

    default void triggerSet(BosInsertion.InsertionTriggerSet request,
        StreamObserver<BosInsertion.InsertionTriggerResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getTriggerSetMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service insertion.
   */
  public static abstract class insertionImplBase
      implements AsyncService {

    /**
     * Final, so every subclass binds through the same static bindService and its checks.
     */
    public final ServerServiceDefinition bindService() {
      return insertionGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service insertion.
   */
  public static final class insertionStub
      extends io.grpc.stub.AbstractAsyncStub<insertionStub> {
    /**
     * Private so instances come only from the factory in newStub or from build.
     */
    private insertionStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the base class when with-style methods such as withDeadline need a copy of the
     * stub with new CallOptions.
     */
    @java.lang.Override
    public insertionStub build(
        Channel channel, CallOptions callOptions) {
      return new insertionStub(channel, callOptions);
    }

    public void modeGet(BosRpc.Empty request,
        StreamObserver<BosInsertion.ModeResponse> responseObserver) {
      // Opens a new ClientCall on the stub's channel with its current options; false selects the
      // unary path, so the observer gets one value and then completion, or an error.
      asyncUnaryRequestCall(
          getChannel().newCall(getModeGetMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void modeSet(BosInsertion.ModeSet request,
        StreamObserver<BosInsertion.ModeResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getModeSetMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void triggerGet(BosRpc.Empty request,
        StreamObserver<BosInsertion.InsertionTriggerResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getTriggerGetMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void triggerSet(BosInsertion.InsertionTriggerSet request,
        StreamObserver<BosInsertion.InsertionTriggerResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getTriggerSetMethod(), getCallOptions()), request, responseObserver, false);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service insertion.
   */
  public static final class insertionBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<insertionBlockingStub> {
    private insertionBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public insertionBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new insertionBlockingStub(channel, callOptions);
    }

    public BosInsertion.ModeResponse modeGet(BosRpc.Empty request) {
      // Blocks until the server replies; a failed call is reported by a thrown
      // StatusRuntimeException instead of a return value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getModeGetMethod(), getCallOptions(), request);
    }

    public BosInsertion.ModeResponse modeSet(BosInsertion.ModeSet request) {
      // Same blocking pattern for mode_set.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getModeSetMethod(), getCallOptions(), request);
    }

    public BosInsertion.InsertionTriggerResponse triggerGet(BosRpc.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getTriggerGetMethod(), getCallOptions(), request);
    }

    public BosInsertion.InsertionTriggerResponse triggerSet(BosInsertion.InsertionTriggerSet request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getTriggerSetMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service insertion.
   */
  public static final class insertionFutureStub
      extends io.grpc.stub.AbstractFutureStub<insertionFutureStub> {
    private insertionFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public insertionFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new insertionFutureStub(channel, callOptions);
    }

    public ListenableFuture<BosInsertion.ModeResponse> modeGet(
        BosRpc.Empty request) {
      // The future completes with the single response, or fails with the call's status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getModeGetMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosInsertion.ModeResponse> modeSet(
        BosInsertion.ModeSet request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getModeSetMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosInsertion.InsertionTriggerResponse> triggerGet(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getTriggerGetMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosInsertion.InsertionTriggerResponse> triggerSet(
        BosInsertion.InsertionTriggerSet request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getTriggerSetMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids tie each registered handler to a case in MethodHandlers.invoke; they must stay
   * distinct and match those cases.
   */
  private static final int METHODID_MODE_GET = 0;
  private static final int METHODID_MODE_SET = 1;
  private static final int METHODID_TRIGGER_GET = 2;
  private static final int METHODID_TRIGGER_SET = 3;

  /**
   * Adapts one call of an AsyncService to the handler shape ServerCalls expects; methodId picks
   * which service method an instance forwards to.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked, so correctness rests on each handler being registered with the
     * descriptor whose types match its id.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The request and observer are cast to the types of the chosen call before dispatch, so a
      // ModeSet request reaches modeSet with its concrete type.
      switch (methodId) {
        case METHODID_MODE_GET:
          serviceImpl.modeGet((BosRpc.Empty) request,
              (StreamObserver<BosInsertion.ModeResponse>) responseObserver);
          break;
        case METHODID_MODE_SET:
          serviceImpl.modeSet((BosInsertion.ModeSet) request,
              (StreamObserver<BosInsertion.ModeResponse>) responseObserver);
          break;
        case METHODID_TRIGGER_GET:
          serviceImpl.triggerGet((BosRpc.Empty) request,
              (StreamObserver<BosInsertion.InsertionTriggerResponse>) responseObserver);
          break;
        case METHODID_TRIGGER_SET:
          serviceImpl.triggerSet((BosInsertion.InsertionTriggerSet) request,
              (StreamObserver<BosInsertion.InsertionTriggerResponse>) responseObserver);
          break;
        // Reached only for an id without a case above.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Handler shape for calls whose client sends a stream of requests.
     */
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // No case exists, so every id ends in an AssertionError; none of the four calls is
      // registered through this path.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * For each call, the method fetches its descriptor, wraps a MethodHandlers in a unary server
   * handler, checks the descriptor's service name, rejects a duplicate full name, and records the
   * definition in a map, before passing all definitions to the builder.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    ServiceDescriptor descriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(descriptor);

    // Uses the same shared descriptor instance that getServiceDescriptor put in the service
    // descriptor.
    MethodDescriptor<BosRpc.Empty, BosInsertion.ModeResponse> modeGetMethod = getModeGetMethod();
    // The handler instance is created but not passed on.
    new MethodHandlers<BosRpc.Empty, BosInsertion.ModeResponse>(service, METHODID_MODE_GET);
    // ServerCalls.asyncUnaryCall turns the handler's invoke into a server call handler that reads
    // one request and passes an observer for one response.
    ServerMethodDefinition modeGetDefinition = ServerMethodDefinition.create(modeGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_MODE_GET)::invoke));
    String modeGetServiceName = modeGetMethod.getServiceName();
    String serviceName = (String) descriptor.getName();
    // getServiceName takes the part of the full name before the last '/'; for
    // "bos.insertion.insertion/mode_get" that is "bos.insertion.insertion", which equals the
    // descriptor's name.
    boolean modeGetInService = serviceName.equals(modeGetServiceName);
    String modeGetFullName = modeGetMethod.getFullMethodName();
    // A mismatch throws IllegalArgumentException with both names filled into the message.
    Preconditions.checkArgument(modeGetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, modeGetFullName);
    // The map is keyed by full method name and filled in the order shown, one entry per call.
    HashMap methods = new HashMap();
    // A repeated full name throws IllegalStateException; for this first call the map is still
    // empty, so this check passes.
    Preconditions.checkState(!methods.containsKey(modeGetFullName), "Method by same name already registered: %s",
        modeGetFullName);
    methods.put(modeGetFullName, modeGetDefinition);

    // The same steps repeat for mode_set, reusing serviceName and the map from above.
    MethodDescriptor<BosInsertion.ModeSet, BosInsertion.ModeResponse> modeSetMethod = getModeSetMethod();
    new MethodHandlers<BosInsertion.ModeSet, BosInsertion.ModeResponse>(service, METHODID_MODE_SET);
    ServerMethodDefinition modeSetDefinition = ServerMethodDefinition.create(modeSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_MODE_SET)::invoke));
    boolean modeSetInService = serviceName.equals(modeSetMethod.getServiceName());
    String modeSetFullName = modeSetMethod.getFullMethodName();
    Preconditions.checkArgument(modeSetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, modeSetFullName);
    Preconditions.checkState(!methods.containsKey(modeSetFullName), "Method by same name already registered: %s",
        modeSetFullName);
    methods.put(modeSetFullName, modeSetDefinition);

    // The same steps repeat for trigger_get.
    MethodDescriptor<BosRpc.Empty, BosInsertion.InsertionTriggerResponse> triggerGetMethod = getTriggerGetMethod();
    new MethodHandlers<BosRpc.Empty, BosInsertion.InsertionTriggerResponse>(service, METHODID_TRIGGER_GET);
    ServerMethodDefinition triggerGetDefinition =
        ServerMethodDefinition.create(triggerGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_TRIGGER_GET)::invoke));
    boolean triggerGetInService = serviceName.equals(triggerGetMethod.getServiceName());
    String triggerGetFullName = triggerGetMethod.getFullMethodName();
    Preconditions.checkArgument(triggerGetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, triggerGetFullName);
    Preconditions.checkState(!methods.containsKey(triggerGetFullName), "Method by same name already registered: %s",
        triggerGetFullName);
    methods.put(triggerGetFullName, triggerGetDefinition);

    // The same steps repeat for trigger_set, the last of the four calls.
    MethodDescriptor<BosInsertion.InsertionTriggerSet, BosInsertion.InsertionTriggerResponse> triggerSetMethod =
        getTriggerSetMethod();
    new MethodHandlers<BosInsertion.InsertionTriggerSet, BosInsertion.InsertionTriggerResponse>(
        service, METHODID_TRIGGER_SET);
    ServerMethodDefinition triggerSetDefinition =
        ServerMethodDefinition.create(triggerSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_TRIGGER_SET)::invoke));
    boolean triggerSetInService = serviceName.equals(triggerSetMethod.getServiceName());
    String triggerSetFullName = triggerSetMethod.getFullMethodName();
    Preconditions.checkArgument(triggerSetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, triggerSetFullName);
    Preconditions.checkState(!methods.containsKey(triggerSetFullName), "Method by same name already registered: %s",
        triggerSetFullName);
    methods.put(triggerSetFullName, triggerSetDefinition);

    // HashMap iteration order is unspecified, so methods reach the builder in hash order rather
    // than the order above.
    for (Object definition : methods.values()) {
        builder.addMethod((ServerMethodDefinition) definition);
    }
    // build() checks that the bound methods match the entries of the service descriptor and throws
    // IllegalStateException on any mismatch.
    return builder.build();
  }

  /**
   * Cached descriptor of the whole service, published the same way as the method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked locking again; the method getters it calls take the same class lock, which Java
   * allows because the lock is reentrant.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (insertionGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all four calls under SERVICE_NAME, so a server's binding must supply exactly
          // these four.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getModeGetMethod());
          builder.addMethod(getModeSetMethod());
          builder.addMethod(getTriggerGetMethod());
          builder.addMethod(getTriggerSetMethod());
          // Published only after all four methods are added, so readers without the lock never see
          // a partly built descriptor.
          serviceDescriptor = result = builder.build();
        }
      }
    }
    return result;
  }

    /**
     * Starts a call that sends one request: a unary call, or a server-streaming call when
     * streamingResponse is true.
     */
    private static <ReqT, RespT> void asyncUnaryRequestCall(io.grpc.ClientCall<ReqT, RespT> call, ReqT request,
            io.grpc.stub.StreamObserver<RespT> responseObserver, boolean streamingResponse) {
        // Every caller in the async stub passes false here, so those calls take the unary branch.
        if (streamingResponse) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            // Sends the single request, half-closes the call and delivers the reply and completion
            // to the observer.
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
