/*
 * Describes a gRPC service of six remote methods and provides both its client and server sides.
 * Each method has a descriptor that is built on first use and cached in a volatile static field.
 * The descriptor holds the method's full name, call type and protobuf-lite marshallers, and every
 * stub and server binding reads it through its getter. Clients wrap a Channel in a callback,
 * blocking or future stub, whose methods open a call on that channel with the stub's CallOptions.
 * Servers implement AsyncService, and bindService links each full method name to a MethodHandlers
 * instance that sends incoming requests back to the matching AsyncService method by a numeric id.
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
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;

/**
 * Holder for static descriptors, stub factories and server binding; the nested stub and handler
 * types all read the shared descriptor caches declared here.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class data_streamerGrpc {

  /**
   * No instances: every member used from outside is static or a nested type.
   */
  private data_streamerGrpc() {}

  /**
   * Prefix of every full method name and the name of the service descriptor; bindService rejects
   * any method whose service part differs from this string.
   */
  public static final java.lang.String SERVICE_NAME = "bos.data_streamer.data_streamer";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor getStartMethod;

  /**
   * Returns the one descriptor for "start" using double-checked locking: a lock-free read serves
   * every call after the first, and the class lock makes sure only one thread builds it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "start",
      requestType = BosDataStreamer.StreamingStartRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getStartMethod() {
    // Local copy so the fast path reads the volatile field only once and returns exactly what it
    // checked.
    MethodDescriptor getStartMethod;
    // First check without the lock; once the field is set, later calls never synchronize.
    if ((getStartMethod = data_streamerGrpc.getStartMethod) == null) {
      // Same class-wide lock as the other descriptor getters and getServiceDescriptor, so
      // descriptor construction never runs in parallel.
      synchronized (data_streamerGrpc.class) {
        // Second check under the lock, because another thread may have built and published the
        // descriptor while this one waited.
        if ((getStartMethod = data_streamerGrpc.getStartMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
          // Joins service and method with a slash, giving "bos.data_streamer.data_streamer/start";
          // bindService later splits this name back to compare its service part.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "start"));
          // Marks calls of this method as sampled for local tracing.
          builder.setSampledToLocalTracing(true);
          // The default instance acts as the prototype the marshaller uses to parse incoming bytes
          // into this request type.
          BosDataStreamer.StreamingStartRequest requestPrototype =
              BosDataStreamer.StreamingStartRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          // Marshaller that writes a request to bytes on the sending side and parses bytes back
          // into the prototype's type on the receiving side.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              requestPrototype));
          // Responses are parsed against the Empty default instance, so a successful start carries
          // no data.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosRpc.Empty.getDefaultInstance()));
          // Writes the local and the volatile field together; publishing happens only after
          // build() returns, so readers never see a half-built descriptor.
          data_streamerGrpc.getStartMethod = getStartMethod = builder.build();
        }
      }
    }
    // After the first call this is always the same cached instance.
    return getStartMethod;
  }

  /**
   * Cache for getStopMethod; null until first use, and volatile so a descriptor written under the
   * class lock is seen complete by lock-free readers.
   */
  private static volatile MethodDescriptor getStopMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "stop",
      requestType = BosDataStreamer.StreamingStopRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getStopMethod() {
    // Same double-checked pattern as getStartMethod: read the volatile once, build only if still
    // null under the class lock.
    MethodDescriptor getStopMethod;
    if ((getStopMethod = data_streamerGrpc.getStopMethod) == null) {
      synchronized (data_streamerGrpc.class) {
        if ((getStopMethod = data_streamerGrpc.getStopMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
          // Full name "bos.data_streamer.data_streamer/stop".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "stop"));
          builder.setSampledToLocalTracing(true);
          // Stop takes its own request type but, like start, answers with Empty.
          BosDataStreamer.StreamingStopRequest requestPrototype =
              BosDataStreamer.StreamingStopRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosRpc.Empty.getDefaultInstance()));
          // Publishes the finished descriptor; later calls take the lock-free path.
          data_streamerGrpc.getStopMethod = getStopMethod = builder.build();
        }
      }
    }
    return getStopMethod;
  }

  /**
   * Cache for getStateMethod, filled once under the class lock.
   */
  private static volatile MethodDescriptor getStateMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "state",
      requestType = BosRpc.Empty.class,
      responseType = BosDataStreamer.GetInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getStateMethod() {
    // Double-checked build of the "state" descriptor; here the request is Empty and the response
    // carries the data.
    MethodDescriptor getStateMethod;
    if ((getStateMethod = data_streamerGrpc.getStateMethod) == null) {
      synchronized (data_streamerGrpc.class) {
        if ((getStateMethod = data_streamerGrpc.getStateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "state"));
          builder.setSampledToLocalTracing(true);
          // Empty request, so the caller sends no fields and the server replies with a
          // GetInfoResponse.
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              requestPrototype));
          // Response parsing is based on GetInfoResponse, which is the type state callers receive.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosDataStreamer.GetInfoResponse.getDefaultInstance()));
          data_streamerGrpc.getStateMethod = getStateMethod = builder.build();
        }
      }
    }
    return getStateMethod;
  }

  /**
   * Cache for getListAlgosMethod, filled once under the class lock.
   */
  private static volatile MethodDescriptor getListAlgosMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "list_algos",
      requestType = BosRpc.Empty.class,
      responseType = BosDataStreamer.GetAlgorithmsInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getListAlgosMethod() {
    // Double-checked build of the "list_algos" descriptor; the full name keeps the underscore
    // while the Java methods use listAlgos.
    MethodDescriptor getListAlgosMethod;
    if ((getListAlgosMethod = data_streamerGrpc.getListAlgosMethod) == null) {
      synchronized (data_streamerGrpc.class) {
        if ((getListAlgosMethod = data_streamerGrpc.getListAlgosMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
          // Full name "bos.data_streamer.data_streamer/list_algos", which is what a server must
          // expose for clients to reach it.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "list_algos"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              requestPrototype));
          // Replies are parsed as GetAlgorithmsInfoResponse.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosDataStreamer.GetAlgorithmsInfoResponse.getDefaultInstance()));
          data_streamerGrpc.getListAlgosMethod = getListAlgosMethod = builder.build();
        }
      }
    }
    return getListAlgosMethod;
  }

  /**
   * Cache for getListChannelsMethod, filled once under the class lock.
   */
  private static volatile MethodDescriptor getListChannelsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "list_channels",
      requestType = BosRpc.Empty.class,
      responseType = BosDataStreamer.GetChannelsInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor getListChannelsMethod() {
    // Double-checked build of the "list_channels" descriptor, with an Empty request and a
    // GetChannelsInfoResponse reply.
    MethodDescriptor getListChannelsMethod;
    if ((getListChannelsMethod = data_streamerGrpc.getListChannelsMethod) == null) {
      synchronized (data_streamerGrpc.class) {
        if ((getListChannelsMethod = data_streamerGrpc.getListChannelsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
          // Full name "bos.data_streamer.data_streamer/list_channels".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "list_channels"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosDataStreamer.GetChannelsInfoResponse.getDefaultInstance()));
          data_streamerGrpc.getListChannelsMethod = getListChannelsMethod = builder.build();
        }
      }
    }
    return getListChannelsMethod;
  }

  /**
   * Cache for getSubscribeMethod, filled once under the class lock.
   */
  private static volatile MethodDescriptor getSubscribeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "subscribe",
      requestType = BosRpc.Empty.class,
      responseType = BosDataStreamer.NotificationResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor getSubscribeMethod() {
    // Double-checked build of the only streaming descriptor: one Empty request, then any number of
    // NotificationResponse messages.
    MethodDescriptor getSubscribeMethod;
    if ((getSubscribeMethod = data_streamerGrpc.getSubscribeMethod) == null) {
      synchronized (data_streamerGrpc.class) {
        if ((getSubscribeMethod = data_streamerGrpc.getSubscribeMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // Server streaming: this type has to agree with the streaming flag used in the async
          // stub, the blocking iterator call and the asyncServerStreamingCall handler in
          // bindService.
          builder.setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "subscribe"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(
              requestPrototype));
          // Each streamed message is parsed separately against the NotificationResponse prototype.
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              BosDataStreamer.NotificationResponse.getDefaultInstance()));
          data_streamerGrpc.getSubscribeMethod = getSubscribeMethod = builder.build();
        }
      }
    }
    // Shared by the stubs, bindService and getServiceDescriptor, so all of them see one instance.
    return getSubscribeMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static data_streamerStub newStub(Channel channel) {
    // The factory lets AbstractStub create the concrete stub type; it calls the private
    // constructor, which code outside this class cannot reach.
    io.grpc.stub.AbstractStub.StubFactory<data_streamerStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<data_streamerStub>() {
        @java.lang.Override
        public data_streamerStub newStub(Channel channel, CallOptions options) {
          return new data_streamerStub(channel, options);
        }
      };
    // Creates the stub on the given channel with default CallOptions; deadlines or other options
    // are added later through the stub's with-methods.
    return data_streamerStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static data_streamerBlockingStub newBlockingStub(
      Channel channel) {
    // Factory that gives AbstractStub access to the private blocking-stub constructor.
    io.grpc.stub.AbstractStub.StubFactory<data_streamerBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<data_streamerBlockingStub>() {
        @java.lang.Override
        public data_streamerBlockingStub newStub(Channel channel, CallOptions options) {
          return new data_streamerBlockingStub(channel, options);
        }
      };
    // Blocking calls run on the caller's thread, so this stub should not be used on a thread that
    // must not wait.
    return data_streamerBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static data_streamerFutureStub newFutureStub(
      Channel channel) {
    // Factory for the future stub, same pattern as the other two.
    io.grpc.stub.AbstractStub.StubFactory<data_streamerFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<data_streamerFutureStub>() {
        @java.lang.Override
        public data_streamerFutureStub newStub(Channel channel, CallOptions options) {
          return new data_streamerFutureStub(channel, options);
        }
      };
    // The returned stub's methods each return a ListenableFuture right away instead of waiting.
    return data_streamerFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract: each default method answers with an UNIMPLEMENTED status, so an
   * implementation overrides only the methods it serves and the remaining ones still reply with an
   * error instead of hanging.
   */
  public interface AsyncService {

    default void start(BosDataStreamer.StreamingStartRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      // Sends the UNIMPLEMENTED status for the start method through the observer; the request is
      // ignored.
      ServerCalls.asyncUnimplementedUnaryCall(getStartMethod(), responseObserver);
    }

    default void stop(BosDataStreamer.StreamingStopRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      // Default for stop: UNIMPLEMENTED status and no response message.
      ServerCalls.asyncUnimplementedUnaryCall(getStopMethod(), responseObserver);
    }

    default void state(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.GetInfoResponse> responseObserver) {
      // Default for state: no GetInfoResponse is sent, only the UNIMPLEMENTED status.
      ServerCalls.asyncUnimplementedUnaryCall(getStateMethod(), responseObserver);
    }

    default void listAlgos(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.GetAlgorithmsInfoResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getListAlgosMethod(), responseObserver);
    }

    default void listChannels(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.GetChannelsInfoResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getListChannelsMethod(), responseObserver);
    }

    default void subscribe(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.NotificationResponse> responseObserver) {
      // Default for subscribe: the stream ends at once with UNIMPLEMENTED, before any
      // notification.
      ServerCalls.asyncUnimplementedUnaryCall(getSubscribeMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service bos.data_streamer.data_streamer.
   */
  public static abstract class data_streamerImplBase
      implements AsyncService {

    /**
     * Final, so each subclass registers through the shared static bindService with itself as the
     * AsyncService.
     */
    public final ServerServiceDefinition bindService() {
      return data_streamerGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service bos.data_streamer.data_streamer.
   */
  public static final class data_streamerStub
      extends io.grpc.stub.AbstractAsyncStub<data_streamerStub> {
    /**
     * Private; instances come only from newStub's factory or from build.
     */
    private data_streamerStub(
        Channel channel, CallOptions options) {
      super(channel, options);
    }

    /**
     * Called by AbstractStub when a with-method derives a copy, so the copy keeps this concrete
     * type with the new channel or options.
     */
    @java.lang.Override
    public data_streamerStub build(
        Channel channel, CallOptions options) {
      return new data_streamerStub(channel, options);
    }

    public void start(BosDataStreamer.StreamingStartRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      // false selects the unary path: the observer receives one onNext, then onCompleted, or
      // onError on failure.
      asyncUnaryRequestCall(
          getChannel().newCall(getStartMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void stop(BosDataStreamer.StreamingStopRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      // Each call opens a new ClientCall on the channel with this stub's current options.
      asyncUnaryRequestCall(
          getChannel().newCall(getStopMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void state(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.GetInfoResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getStateMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void listAlgos(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.GetAlgorithmsInfoResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getListAlgosMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void listChannels(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.GetChannelsInfoResponse> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getListChannelsMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void subscribe(BosRpc.Empty request,
        StreamObserver<BosDataStreamer.NotificationResponse> responseObserver) {
      // true selects the server-streaming path, so the observer may receive many onNext calls
      // before onCompleted or onError.
      asyncUnaryRequestCall(
          getChannel().newCall(getSubscribeMethod(), getCallOptions()), request, responseObserver, true);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service bos.data_streamer.data_streamer.
   */
  public static final class data_streamerBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<data_streamerBlockingStub> {
    /**
     * Private; created only through newBlockingStub or build.
     */
    private data_streamerBlockingStub(
        Channel channel, CallOptions options) {
      super(channel, options);
    }

    /**
     * Keeps with-method copies typed as the blocking stub.
     */
    @java.lang.Override
    public data_streamerBlockingStub build(
        Channel channel, CallOptions options) {
      return new data_streamerBlockingStub(channel, options);
    }

    public BosRpc.Empty start(BosDataStreamer.StreamingStartRequest request) {
      // Waits until the single reply arrives; a failed call is thrown as StatusRuntimeException.
      // The cast is needed because the descriptor is held without type arguments.
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getStartMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty stop(BosDataStreamer.StreamingStopRequest request) {
      // Same blocking unary pattern as start, with a StreamingStopRequest.
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getStopMethod(), getCallOptions(), request);
    }

    public BosDataStreamer.GetInfoResponse state(BosRpc.Empty request) {
      // Blocks for the GetInfoResponse and casts the untyped result.
      return (BosDataStreamer.GetInfoResponse) ClientCalls.blockingUnaryCall(
          getChannel(), getStateMethod(), getCallOptions(), request);
    }

    public BosDataStreamer.GetAlgorithmsInfoResponse listAlgos(BosRpc.Empty request) {
      // Blocks for the GetAlgorithmsInfoResponse; errors come back as exceptions instead of a
      // return value.
      return (BosDataStreamer.GetAlgorithmsInfoResponse) ClientCalls.blockingUnaryCall(
          getChannel(), getListAlgosMethod(), getCallOptions(), request);
    }

    public BosDataStreamer.GetChannelsInfoResponse listChannels(BosRpc.Empty request) {
      // Blocks for the GetChannelsInfoResponse.
      return (BosDataStreamer.GetChannelsInfoResponse) ClientCalls.blockingUnaryCall(
          getChannel(), getListChannelsMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<BosDataStreamer.NotificationResponse> subscribe(
        BosRpc.Empty request) {
      // Sends the request and returns an iterator whose hasNext and next block for each
      // NotificationResponse; a failure is thrown while iterating, and leaving the iterator
      // unfinished leaves the call open.
      return ClientCalls.blockingServerStreamingCall(
          getChannel(), getSubscribeMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service bos.data_streamer.data_streamer.
   */
  public static final class data_streamerFutureStub
      extends io.grpc.stub.AbstractFutureStub<data_streamerFutureStub> {
    /**
     * Private; created only through newFutureStub or build.
     */
    private data_streamerFutureStub(
        Channel channel, CallOptions options) {
      super(channel, options);
    }

    /**
     * Keeps with-method copies typed as the future stub.
     */
    @java.lang.Override
    public data_streamerFutureStub build(
        Channel channel, CallOptions options) {
      return new data_streamerFutureStub(channel, options);
    }

    public ListenableFuture<BosRpc.Empty> start(
        BosDataStreamer.StreamingStartRequest request) {
      // The future completes with the reply, or fails with the call's status exception; cancelling
      // it cancels the call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getStartMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> stop(
        BosDataStreamer.StreamingStopRequest request) {
      // Future-based stop, one reply expected.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getStopMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosDataStreamer.GetInfoResponse> state(
        BosRpc.Empty request) {
      // Future-based state; the GetInfoResponse arrives when the future completes.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getStateMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosDataStreamer.GetAlgorithmsInfoResponse> listAlgos(
        BosRpc.Empty request) {
      // Future-based listAlgos.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getListAlgosMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosDataStreamer.GetChannelsInfoResponse> listChannels(
        BosRpc.Empty request) {
      // Future-based listChannels.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getListChannelsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids link each registered handler to its case in MethodHandlers.invoke; each value from
   * 0 to 5 must stay distinct and match the descriptor it is registered with.
   */
  private static final int METHODID_START = 0;
  private static final int METHODID_STOP = 1;
  private static final int METHODID_STATE = 2;
  private static final int METHODID_LIST_ALGOS = 3;
  private static final int METHODID_LIST_CHANNELS = 4;
  private static final int METHODID_SUBSCRIBE = 5;

  /**
   * Adapter that the server call handlers invoke; it holds one service and one method id and casts
   * the untyped request and observer to that method's types.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    /**
     * The id chosen here picks the switch case in invoke for every request this handler receives.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts are valid only because bindService pairs each id with the descriptor
     * whose marshallers produce the matching request type; a mismatched pair would fail with
     * ClassCastException at call time.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For example, id 2 (METHODID_STATE) casts the request to Empty and the observer to a
      // GetInfoResponse observer, then calls state.
      switch (methodId) {
        case METHODID_START:
          serviceImpl.start((BosDataStreamer.StreamingStartRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_STOP:
          serviceImpl.stop((BosDataStreamer.StreamingStopRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_STATE:
          serviceImpl.state((BosRpc.Empty) request,
              (StreamObserver<BosDataStreamer.GetInfoResponse>) responseObserver);
          break;
        case METHODID_LIST_ALGOS:
          serviceImpl.listAlgos((BosRpc.Empty) request,
              (StreamObserver<BosDataStreamer.GetAlgorithmsInfoResponse>) responseObserver);
          break;
        case METHODID_LIST_CHANNELS:
          serviceImpl.listChannels((BosRpc.Empty) request,
              (StreamObserver<BosDataStreamer.GetChannelsInfoResponse>) responseObserver);
          break;
        case METHODID_SUBSCRIBE:
          serviceImpl.subscribe((BosRpc.Empty) request,
              (StreamObserver<BosDataStreamer.NotificationResponse>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 5.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for calls where the client streams requests; no method of this service is of
     * that kind, so every id reaches the default and throws.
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
   * Builds the server registration: for each method it pairs the cached descriptor with a call
   * handler, checks the name, adds it to a map keyed by full method name, and finally adds every
   * entry to the service definition.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // Using the shared descriptor keeps the definition's service name and method list the same
    // ones clients were built against.
    ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder serviceBuilder = ServerServiceDefinition.builder(serviceDescriptor);

    MethodDescriptor startMethod = getStartMethod();
    new MethodHandlers<
        BosDataStreamer.StreamingStartRequest,
        BosRpc.Empty>(
          service, METHODID_START);
    // asyncUnaryCall turns the handler's invoke into a server call handler that delivers one
    // request and expects one reply.
    ServerMethodDefinition startDefinition = ServerMethodDefinition.create(startMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_START)::invoke));
    // Read once and reused for the name check of every method below.
    String serviceName = (String) serviceDescriptor.getName();
    // getServiceName takes the part before the slash; for "bos.data_streamer.data_streamer/start"
    // that is "bos.data_streamer.data_streamer", which equals SERVICE_NAME.
    boolean startInService = serviceName.equals(startMethod.getServiceName());
    String startName = startMethod.getFullMethodName();
    // Throws IllegalArgumentException with both names if a descriptor belongs to another service.
    Preconditions.checkArgument(startInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, startName);
    // Map from full method name to definition; it exists only inside this call.
    HashMap methods = new HashMap();
    // Throws IllegalStateException if a second method were registered under a name already
    // present.
    Preconditions.checkState(!methods.containsKey(startName), "Method by same name already registered: %s", startName);
    methods.put(startName, startDefinition);

    MethodDescriptor stopMethod = getStopMethod();
    new MethodHandlers<
        BosDataStreamer.StreamingStopRequest,
        BosRpc.Empty>(
          service, METHODID_STOP);
    // Unary handler for stop, routed by METHODID_STOP.
    ServerMethodDefinition stopDefinition = ServerMethodDefinition.create(stopMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_STOP)::invoke));
    boolean stopInService = serviceName.equals(stopMethod.getServiceName());
    String stopName = stopMethod.getFullMethodName();
    Preconditions.checkArgument(stopInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, stopName);
    // Duplicate-name check against the methods registered so far.
    Preconditions.checkState(!methods.containsKey(stopName), "Method by same name already registered: %s", stopName);
    methods.put(stopName, stopDefinition);

    MethodDescriptor stateMethod = getStateMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosDataStreamer.GetInfoResponse>(
          service, METHODID_STATE);
    // Unary handler for state, routed by METHODID_STATE.
    ServerMethodDefinition stateDefinition = ServerMethodDefinition.create(stateMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_STATE)::invoke));
    boolean stateInService = serviceName.equals(stateMethod.getServiceName());
    String stateName = stateMethod.getFullMethodName();
    Preconditions.checkArgument(stateInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, stateName);
    Preconditions.checkState(!methods.containsKey(stateName), "Method by same name already registered: %s", stateName);
    methods.put(stateName, stateDefinition);

    MethodDescriptor listAlgosMethod = getListAlgosMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosDataStreamer.GetAlgorithmsInfoResponse>(
          service, METHODID_LIST_ALGOS);
    ServerMethodDefinition listAlgosDefinition =
        ServerMethodDefinition.create(listAlgosMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_LIST_ALGOS)::invoke));
    boolean listAlgosInService = serviceName.equals(listAlgosMethod.getServiceName());
    String listAlgosName = listAlgosMethod.getFullMethodName();
    Preconditions.checkArgument(listAlgosInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, listAlgosName);
    Preconditions.checkState(!methods.containsKey(listAlgosName), "Method by same name already registered: %s",
        listAlgosName);
    methods.put(listAlgosName, listAlgosDefinition);

    MethodDescriptor listChannelsMethod = getListChannelsMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosDataStreamer.GetChannelsInfoResponse>(
          service, METHODID_LIST_CHANNELS);
    ServerMethodDefinition listChannelsDefinition =
        ServerMethodDefinition.create(listChannelsMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_LIST_CHANNELS)::invoke));
    boolean listChannelsInService = serviceName.equals(listChannelsMethod.getServiceName());
    String listChannelsName = listChannelsMethod.getFullMethodName();
    Preconditions.checkArgument(listChannelsInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, listChannelsName);
    Preconditions.checkState(!methods.containsKey(listChannelsName), "Method by same name already registered: %s",
        listChannelsName);
    methods.put(listChannelsName, listChannelsDefinition);

    MethodDescriptor subscribeMethod = getSubscribeMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosDataStreamer.NotificationResponse>(
          service, METHODID_SUBSCRIBE);
    ServerMethodDefinition subscribeDefinition =
        ServerMethodDefinition.create(subscribeMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_SUBSCRIBE)::invoke));
    boolean subscribeInService = serviceName.equals(subscribeMethod.getServiceName());
    String subscribeName = subscribeMethod.getFullMethodName();
    Preconditions.checkArgument(subscribeInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, subscribeName);
    Preconditions.checkState(!methods.containsKey(subscribeName), "Method by same name already registered: %s",
        subscribeName);
    methods.put(subscribeName, subscribeDefinition);

    // HashMap gives no fixed order, so methods are added in an unspecified order; the full method
    // name, not the order, is what routes requests.
    for (Object definition : methods.values()) {
        serviceBuilder.addMethod((ServerMethodDefinition) definition);
    }
    return serviceBuilder.build();
  }

  /**
   * Lazily built descriptor of the whole service, guarded by the same class lock as the method
   * caches.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Returns one cached descriptor listing all six methods, built on first use with double-checked
   * locking.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // Single volatile read on the fast path.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The getters called inside take this same lock again; Java monitors are reentrant, so this
      // thread does not block on itself.
      synchronized (data_streamerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The descriptor's name is SERVICE_NAME, the name bindService compares each method
          // against.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getStartMethod());
          builder.addMethod(getStopMethod());
          builder.addMethod(getStateMethod());
          builder.addMethod(getListAlgosMethod());
          builder.addMethod(getListChannelsMethod());
          builder.addMethod(getSubscribeMethod());
          // Published only after build() returns, so lock-free readers see a complete descriptor.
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
        // Both library calls start the call, send the one request and close the sending side; the
        // unary path expects exactly one reply, so the flag must agree with the descriptor's call
        // type.
        if (streamingResponse) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
