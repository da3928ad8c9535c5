/*
 * Defines the client and server bindings for a gRPC service named "bos.crusher.crusher" with three
 * methods, all carried as protobuf-lite messages: config_get and state_set are unary, and
 * state_get is server-streaming. Each method's MethodDescriptor, and the ServiceDescriptor built
 * from them, are created lazily and then shared by both sides. The three stub kinds pass these
 * descriptors to a Channel to start calls. On the server, bindService pairs each descriptor with a
 * MethodHandlers instance that routes incoming requests, by integer id, to an AsyncService
 * implementation.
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
 * Cannot be instantiated because the constructor is private; its entry points are the static
 * descriptor getters, the three stub factories, getServiceDescriptor and bindService.
 */
@GrpcGenerated
public final class crusherGrpc {

  /**
   * Prefix of every full method name here; getServiceDescriptor uses it as the service name, and
   * bindService checks each method's service part against that name.
   */
  public static final String SERVICE_NAME = "bos.crusher.crusher";

  private crusherGrpc() { }

  /**
   * Cache for the config_get descriptor; it is volatile so a value written inside the synchronized
   * block is seen fully built by threads that read it without taking the lock.
   */
  private static volatile MethodDescriptor<BosRpc.Empty,
      BosCrusher.CrusherConfigResponse> getConfigGetMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "config_get",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = BosRpc.Empty.class,
      responseType = BosCrusher.CrusherConfigResponse.class)
  public static MethodDescriptor<BosRpc.Empty,
      BosCrusher.CrusherConfigResponse> getConfigGetMethod() {
    // Double-checked locking: the volatile field is read once into a local on the fast path, then
    // re-checked under the class lock so that two first callers build only one descriptor.
    MethodDescriptor<BosRpc.Empty, BosCrusher.CrusherConfigResponse> getConfigGetMethod;
    if ((getConfigGetMethod = crusherGrpc.getConfigGetMethod) == null) {
      synchronized (crusherGrpc.class) {
        if ((getConfigGetMethod = crusherGrpc.getConfigGetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the service and method with '/', giving
          // "bos.crusher.crusher/config_get", which matches the fullMethodName in the annotation
          // above.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "config_get"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          // A lite marshaller parses incoming bytes with the parser of the given default instance,
          // so these message classes must match the descriptor's type parameters.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosCrusher.CrusherConfigResponse.getDefaultInstance()));
          crusherGrpc.getConfigGetMethod = getConfigGetMethod = builder.build();
        }
      }
    }
    return getConfigGetMethod;
  }

  /**
   * Cache for the state_get descriptor, which is the only server-streaming method here: one
   * request may get zero or more CrusherResponse messages.
   */
  private static volatile MethodDescriptor<BosCrusher.CrusherReadRequest,
      BosCrusher.CrusherResponse> getStateGetMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "state_get",
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING,
      requestType = BosCrusher.CrusherReadRequest.class,
      responseType = BosCrusher.CrusherResponse.class)
  public static MethodDescriptor<BosCrusher.CrusherReadRequest,
      BosCrusher.CrusherResponse> getStateGetMethod() {
    MethodDescriptor<BosCrusher.CrusherReadRequest, BosCrusher.CrusherResponse> getStateGetMethod;
    if ((getStateGetMethod = crusherGrpc.getStateGetMethod) == null) {
      synchronized (crusherGrpc.class) {
        if ((getStateGetMethod = crusherGrpc.getStateGetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // This type must agree with how the method is called: crusherStub.stateGet passes true
          // to asyncUnaryRequestCall, and bindService wraps it with asyncServerStreamingCall.
          builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "state_get"));
          builder.setSampledToLocalTracing(true);
          BosCrusher.CrusherReadRequest requestDefault = BosCrusher.CrusherReadRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosCrusher.CrusherResponse.getDefaultInstance()));
          crusherGrpc.getStateGetMethod = getStateGetMethod = builder.build();
        }
      }
    }
    return getStateGetMethod;
  }

  /**
   * Cache for the state_set descriptor; it returns the same CrusherResponse type as state_get but
   * takes CrusherRequest rather than CrusherReadRequest.
   */
  private static volatile MethodDescriptor<BosCrusher.CrusherRequest,
      BosCrusher.CrusherResponse> getStateSetMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "state_set",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = BosCrusher.CrusherRequest.class,
      responseType = BosCrusher.CrusherResponse.class)
  public static MethodDescriptor<BosCrusher.CrusherRequest,
      BosCrusher.CrusherResponse> getStateSetMethod() {
    MethodDescriptor<BosCrusher.CrusherRequest, BosCrusher.CrusherResponse> getStateSetMethod;
    if ((getStateSetMethod = crusherGrpc.getStateSetMethod) == null) {
      synchronized (crusherGrpc.class) {
        if ((getStateSetMethod = crusherGrpc.getStateSetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "state_set"));
          builder.setSampledToLocalTracing(true);
          BosCrusher.CrusherRequest requestDefault = BosCrusher.CrusherRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosCrusher.CrusherResponse.getDefaultInstance()));
          crusherGrpc.getStateSetMethod = getStateSetMethod = builder.build();
        }
      }
    }
    return getStateSetMethod;
  }

  
  /**
   * Returns an async stub with default call options; AbstractStub uses the anonymous factory to
   * build the instance, while copies with changed options come from crusherStub.build.
   */
  public static crusherStub newStub(Channel channel) {
    AbstractStub.StubFactory<crusherStub> factory =
      new AbstractStub.StubFactory<crusherStub>() {
        @Override
        public crusherStub newStub(Channel channel, CallOptions callOptions) {
          return new crusherStub(channel, callOptions);
        }
      };
    return crusherStub.newStub(factory, channel);
  }

  
  /**
   * Same pattern as newStub, but its calls block the calling thread until results arrive.
   */
  public static crusherBlockingStub newBlockingStub(
      Channel channel) {
    AbstractStub.StubFactory<crusherBlockingStub> factory =
      new AbstractStub.StubFactory<crusherBlockingStub>() {
        @Override
        public crusherBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new crusherBlockingStub(channel, callOptions);
        }
      };
    return crusherBlockingStub.newStub(factory, channel);
  }

  
  /**
   * Same pattern as newStub; its calls return ListenableFuture, and it offers only the two unary
   * methods.
   */
  public static crusherFutureStub newFutureStub(
      Channel channel) {
    AbstractStub.StubFactory<crusherFutureStub> factory =
      new AbstractStub.StubFactory<crusherFutureStub>() {
        @Override
        public crusherFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new crusherFutureStub(channel, callOptions);
        }
      };
    return crusherFutureStub.newStub(factory, channel);
  }

  
  /**
   * Server-side contract: each default method answers with an UNIMPLEMENTED status, so an
   * implementation overrides only the methods it serves.
   */
  public interface AsyncService {

    
    default void configGet(BosRpc.Empty request,
        StreamObserver<BosCrusher.CrusherConfigResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getConfigGetMethod(), responseObserver);
    }

    
    default void stateGet(BosCrusher.CrusherReadRequest request,
        StreamObserver<BosCrusher.CrusherResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getStateGetMethod(), responseObserver);
    }

    
    default void stateSet(BosCrusher.CrusherRequest request,
        StreamObserver<BosCrusher.CrusherResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getStateSetMethod(), responseObserver);
    }
  }

  
  /**
   * Base class for server implementations; bindService is final, so subclasses supply only the
   * AsyncService methods, and the result is registered with a gRPC server.
   */
  public abstract static class crusherImplBase
      implements AsyncService {

    public final ServerServiceDefinition bindService() {
      return crusherGrpc.bindService(this);
    }
  }

  
  public static final class crusherStub
      extends AbstractAsyncStub<crusherStub> {
    private crusherStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with... option method is used, such as a deadline; it returns
     * a new stub on the same channel and leaves this one unchanged.
     */
    @Override
    public crusherStub build(
        Channel channel, CallOptions callOptions) {
      return new crusherStub(channel, callOptions);
    }

    
    /**
     * Each call creates a fresh ClientCall with this stub's current options; the response and any
     * error status are delivered to responseObserver, not returned or thrown.
     */
    public void configGet(BosRpc.Empty request,
        StreamObserver<BosCrusher.CrusherConfigResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getConfigGetMethod(), getCallOptions()), request, responseObserver, false);
    }

    
    /**
     * Passing true starts the call as server-streaming, so responseObserver may get many onNext
     * calls before onCompleted or onError.
     */
    public void stateGet(BosCrusher.CrusherReadRequest request,
        StreamObserver<BosCrusher.CrusherResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getStateGetMethod(), getCallOptions()), request, responseObserver, true);
    }

    
    public void stateSet(BosCrusher.CrusherRequest request,
        StreamObserver<BosCrusher.CrusherResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getStateSetMethod(), getCallOptions()), request, responseObserver, false);
    }
  }

  
  public static final class crusherBlockingStub
      extends AbstractBlockingStub<crusherBlockingStub> {
    private crusherBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public crusherBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new crusherBlockingStub(channel, callOptions);
    }

    
    /**
     * Blocks until the single response arrives; a non-OK status is thrown as
     * StatusRuntimeException.
     */
    public BosCrusher.CrusherConfigResponse configGet(BosRpc.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getConfigGetMethod(), getCallOptions(), request);
    }

    
    /**
     * Returns without waiting; each hasNext or next on the iterator blocks until the next message
     * or the end of the stream, and an error status is thrown from those calls.
     */
    public Iterator<BosCrusher.CrusherResponse> stateGet(
        BosCrusher.CrusherReadRequest request) {
      return ClientCalls.blockingServerStreamingCall(
          getChannel(), getStateGetMethod(), getCallOptions(), request);
    }

    
    public BosCrusher.CrusherResponse stateSet(BosCrusher.CrusherRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getStateSetMethod(), getCallOptions(), request);
    }
  }

  
  public static final class crusherFutureStub
      extends AbstractFutureStub<crusherFutureStub> {
    private crusherFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public crusherFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new crusherFutureStub(channel, callOptions);
    }

    
    /**
     * The future completes with the single response or fails with the call's error status;
     * cancelling the future cancels the call.
     */
    public ListenableFuture<BosCrusher.CrusherConfigResponse> configGet(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getConfigGetMethod(), getCallOptions()), request);
    }

    
    public ListenableFuture<BosCrusher.CrusherResponse> stateSet(
        BosCrusher.CrusherRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getStateSetMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select the branch in MethodHandlers.invoke, so they must be distinct; bindService
   * passes each one next to the descriptor of the same method.
   */
  private static final int METHODID_CONFIG_GET = 0;
  private static final int METHODID_STATE_GET = 1;
  private static final int METHODID_STATE_SET = 2;

  /**
   * One instance per method: the ServerCalls helpers call invoke, and methodId picks which
   * AsyncService method gets the request.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts rely on bindService pairing each id with the descriptor of matching
     * types; for example, id 1 only ever gets CrusherReadRequest messages and a CrusherResponse
     * observer.
     */
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CONFIG_GET:
          serviceImpl.configGet((BosRpc.Empty) request,
              (StreamObserver<BosCrusher.CrusherConfigResponse>) responseObserver);
          break;
        case METHODID_STATE_GET:
          serviceImpl.stateGet((BosCrusher.CrusherReadRequest) request,
              (StreamObserver<BosCrusher.CrusherResponse>) responseObserver);
          break;
        case METHODID_STATE_SET:
          serviceImpl.stateSet((BosCrusher.CrusherRequest) request,
              (StreamObserver<BosCrusher.CrusherResponse>) responseObserver);
          break;
        default:
          // Reached only for an id other than 0, 1 or 2, and bindService builds none.
          throw new AssertionError();
      }
    }

    /**
     * Form used for methods where the client streams requests; the switch has only a default, so
     * any call throws, and bindService never wires this overload.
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
   * For each of the three methods, wraps a MethodHandlers in the ServerCalls helper that matches
   * its type, checks the service name and uniqueness, and records it in a map; all entries are
   * then added to a builder made from the shared ServiceDescriptor.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder serviceBuilder = ServerServiceDefinition.builder(serviceDescriptor);

    // Each method must belong to this service and may be registered only once.
    MethodDescriptor<BosRpc.Empty, BosCrusher.CrusherConfigResponse> configGetMethod = getConfigGetMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosCrusher.CrusherConfigResponse>(
          service, METHODID_CONFIG_GET);
    // asyncUnaryCall fits config_get's UNARY type: the handler should send one onNext and then
    // onCompleted.
    ServerMethodDefinition configGetDefinition =
        ServerMethodDefinition.create(configGetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_CONFIG_GET)::invoke));
    String configGetServiceName = configGetMethod.getServiceName();
    // This name comes from SERVICE_NAME, because getServiceDescriptor builds the descriptor from
    // that constant.
    String serviceName = (String) serviceDescriptor.getName();
    // getServiceName returns the part before the '/', so "bos.crusher.crusher/config_get" yields
    // "bos.crusher.crusher", and checkArgument passes; otherwise it would throw
    // IllegalArgumentException.
    boolean configGetMatches = serviceName.equals(configGetServiceName);
    String configGetName = configGetMethod.getFullMethodName();
    Preconditions.checkArgument(configGetMatches,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, configGetName);
    // Keyed by full method name; the map is still empty here, so this first duplicate check always
    // passes, while later ones throw IllegalStateException if a name repeats.
    HashMap methods = new HashMap();
    Preconditions.checkState(!methods.containsKey(configGetName), "Method by same name already registered: %s", configGetName);
    methods.put(configGetName, configGetDefinition);

    MethodDescriptor<BosCrusher.CrusherReadRequest, BosCrusher.CrusherResponse> stateGetMethod = getStateGetMethod();
    new MethodHandlers<
        BosCrusher.CrusherReadRequest,
        BosCrusher.CrusherResponse>(
          service, METHODID_STATE_GET);
    // asyncServerStreamingCall lets the stateGet handler call onNext many times before completing.
    ServerMethodDefinition stateGetDefinition =
        ServerMethodDefinition.create(stateGetMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_STATE_GET)::invoke));
    boolean stateGetMatches = serviceName.equals(stateGetMethod.getServiceName());
    String stateGetName = stateGetMethod.getFullMethodName();
    Preconditions.checkArgument(stateGetMatches,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, stateGetName);
    Preconditions.checkState(!methods.containsKey(stateGetName), "Method by same name already registered: %s", stateGetName);
    methods.put(stateGetName, stateGetDefinition);

    MethodDescriptor<BosCrusher.CrusherRequest, BosCrusher.CrusherResponse> stateSetMethod = getStateSetMethod();
    new MethodHandlers<
        BosCrusher.CrusherRequest,
        BosCrusher.CrusherResponse>(
          service, METHODID_STATE_SET);
    // state_set is unary, so it is wrapped with asyncUnaryCall like config_get.
    ServerMethodDefinition stateSetDefinition =
        ServerMethodDefinition.create(stateSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_STATE_SET)::invoke));
    boolean stateSetMatches = serviceName.equals(stateSetMethod.getServiceName());
    String stateSetName = stateSetMethod.getFullMethodName();
    Preconditions.checkArgument(stateSetMatches,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, stateSetName);
    Preconditions.checkState(!methods.containsKey(stateSetName), "Method by same name already registered: %s", stateSetName);
    methods.put(stateSetName, stateSetDefinition);

    // HashMap iteration order is not the order registered above, so methods are added in hash
    // order; the server finds each method by its full name, not by position.
    for (Object definition : methods.values()) {

        serviceBuilder.addMethod((ServerMethodDefinition) definition);

    }

    return serviceBuilder.build();
  }

  /**
   * Cache for the service descriptor, using the same double-checked locking as the method
   * descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (crusherGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The getters below also build any method descriptor not yet created; they take the same
          // class lock, and Java monitors are reentrant, so this nesting cannot deadlock.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getConfigGetMethod());
          builder.addMethod(getStateGetMethod());
          builder.addMethod(getStateSetMethod());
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
        // Both helpers start the call, send the one request and half-close; with the streaming
        // form the observer may receive several responses.
        if (streamingResponse) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
