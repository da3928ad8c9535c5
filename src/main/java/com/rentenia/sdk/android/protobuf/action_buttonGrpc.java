/*
 * Defines the client and server bindings for one gRPC service with seven RPCs, four unary and
 * three server-streaming, whose messages are protobuf-lite types. Each RPC has a lazily built,
 * cached MethodDescriptor that pairs its full name with request and response marshallers. Every
 * client stub and the server binding fetch descriptors through these getters rather than building
 * their own. Clients pick an async, blocking or future stub created from a Channel, and each stub
 * call opens a ClientCall on that channel with the stub's CallOptions. On the server, bindService
 * wraps an AsyncService implementation in MethodHandlers, which dispatch by integer method id, and
 * registers them under the shared ServiceDescriptor.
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

import java.util.HashMap;


/**
 * Holds only static members and nested types, so all shared state is the cached descriptors kept
 * in static volatile fields and built on first use.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class action_buttonGrpc {

  /**
   * Private so the class serves only as a holder for its static getters, stub factories and nested
   * types.
   */
  private action_buttonGrpc() {}

  /**
   * Prefix of every full method name below; the annotation values join it to each method name with
   * '/', the same form generateFullMethodName produces at runtime.
   */
  public static final String SERVICE_NAME = "bos.action_button.action_button";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<BosActionButtonRpc.GetInfoRequest,
      BosActionButtonRpc.GetInfoResponse> getGetInfoMethod;

  /**
   * The annotation repeats the name, message types and call kind that the descriptor below is
   * built with; when editing either, keep both in step so they do not disagree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_info",
      requestType = BosActionButtonRpc.GetInfoRequest.class,
      responseType = BosActionButtonRpc.GetInfoResponse.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor<BosActionButtonRpc.GetInfoRequest,
      BosActionButtonRpc.GetInfoResponse> getGetInfoMethod() {
    // Reading the volatile field once into this local keeps the fast path to a single volatile
    // read, and the value returned is exactly the one that was checked.
    MethodDescriptor<BosActionButtonRpc.GetInfoRequest, BosActionButtonRpc.GetInfoResponse> getGetInfoMethod;
    // First check without locking: once the descriptor exists, every later call returns here
    // without taking the class lock.
    if ((getGetInfoMethod = action_buttonGrpc.getGetInfoMethod) == null) {
      // Locks the class object, the same monitor the other getters and getServiceDescriptor use,
      // so only one thread builds a descriptor at a time.
      synchronized (action_buttonGrpc.class) {
        // Second check under the lock: a thread that waited while another built the descriptor
        // finds it set and reuses it, so the field is assigned at most once.
        if ((getGetInfoMethod = action_buttonGrpc.getGetInfoMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // SERVER_STREAMING: the client sends one GetInfoRequest and may receive any number of
          // GetInfoResponse messages before the call closes.
          builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
          // generateFullMethodName joins service and method with '/', giving SERVICE_NAME followed
          // by "/get_info"; bindService later compares the part before the slash with the service
          // descriptor's name.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "bos.action_button.action_button", "get_info"));
          // Marks calls on this method for inclusion in local tracing samples.
          builder.setSampledToLocalTracing(true);
          BosActionButtonRpc.GetInfoRequest requestPrototype = BosActionButtonRpc.GetInfoRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          // ProtoLiteUtils builds each marshaller from a default instance, using that prototype's
          // parser to decode incoming bytes and the message's own serialization to encode outgoing
          // ones.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosActionButtonRpc.GetInfoResponse.getDefaultInstance()));
          // The volatile field is written only after build() returns, so a reader on the unlocked
          // path sees either null or a complete descriptor.
          action_buttonGrpc.getGetInfoMethod = getGetInfoMethod = builder.build();
        }
      }
    }
    return getGetInfoMethod;
  }

  /**
   * Cache for the get_info_v2 descriptor; null until getGetInfoV2Method first runs.
   */
  private static volatile MethodDescriptor<BosRpc.Empty,
      BosActionButtonRpc.GetInfoV2Response> getGetInfoV2Method;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_info_v2",
      requestType = BosRpc.Empty.class,
      responseType = BosActionButtonRpc.GetInfoV2Response.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor<BosRpc.Empty,
      BosActionButtonRpc.GetInfoV2Response> getGetInfoV2Method() {
    MethodDescriptor<BosRpc.Empty, BosActionButtonRpc.GetInfoV2Response> getGetInfoV2Method;
    // Same double-checked pattern as getGetInfoMethod; this RPC takes an Empty request and streams
    // GetInfoV2Response messages.
    if ((getGetInfoV2Method = action_buttonGrpc.getGetInfoV2Method) == null) {
      synchronized (action_buttonGrpc.class) {
        if ((getGetInfoV2Method = action_buttonGrpc.getGetInfoV2Method) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "bos.action_button.action_button", "get_info_v2"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty requestPrototype = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosActionButtonRpc.GetInfoV2Response.getDefaultInstance()));
          action_buttonGrpc.getGetInfoV2Method = getGetInfoV2Method = builder.build();
        }
      }
    }
    return getGetInfoV2Method;
  }

  /**
   * Cache for the unary get_action descriptor; null until getGetActionMethod first runs.
   */
  private static volatile MethodDescriptor<BosActionButtonRpc.GetActionRequest,
      BosActionButtonRpc.GetActionResponse> getGetActionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_action",
      requestType = BosActionButtonRpc.GetActionRequest.class,
      responseType = BosActionButtonRpc.GetActionResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosActionButtonRpc.GetActionRequest,
      BosActionButtonRpc.GetActionResponse> getGetActionMethod() {
    MethodDescriptor<BosActionButtonRpc.GetActionRequest, BosActionButtonRpc.GetActionResponse> getGetActionMethod;
    // Same double-checked caching as getGetInfoMethod, differing only in name, message types and
    // call kind.
    if ((getGetActionMethod = action_buttonGrpc.getGetActionMethod) == null) {
      synchronized (action_buttonGrpc.class) {
        if ((getGetActionMethod = action_buttonGrpc.getGetActionMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY: one request and one response per call, which is what lets the future stub offer
          // this method.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "bos.action_button.action_button", "get_action"));
          builder.setSampledToLocalTracing(true);
          BosActionButtonRpc.GetActionRequest requestPrototype = BosActionButtonRpc.GetActionRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosActionButtonRpc.GetActionResponse.getDefaultInstance()));
          action_buttonGrpc.getGetActionMethod = getGetActionMethod = builder.build();
        }
      }
    }
    return getGetActionMethod;
  }

  /**
   * Cache for the set_action descriptor, whose response is the shared Empty message.
   */
  private static volatile MethodDescriptor<BosActionButtonRpc.SetActionRequest,
      BosRpc.Empty> getSetActionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "set_action",
      requestType = BosActionButtonRpc.SetActionRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosActionButtonRpc.SetActionRequest,
      BosRpc.Empty> getSetActionMethod() {
    MethodDescriptor<BosActionButtonRpc.SetActionRequest, BosRpc.Empty> getSetActionMethod;
    // Same double-checked caching; the response marshaller decodes Empty, so a successful reply
    // carries no fields.
    if ((getSetActionMethod = action_buttonGrpc.getSetActionMethod) == null) {
      synchronized (action_buttonGrpc.class) {
        if ((getSetActionMethod = action_buttonGrpc.getSetActionMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "bos.action_button.action_button", "set_action"));
          builder.setSampledToLocalTracing(true);
          BosActionButtonRpc.SetActionRequest requestPrototype = BosActionButtonRpc.SetActionRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosRpc.Empty.getDefaultInstance()));
          action_buttonGrpc.getSetActionMethod = getSetActionMethod = builder.build();
        }
      }
    }
    return getSetActionMethod;
  }

  /**
   * Cache for the inject descriptor; like set_action and invoke it answers with Empty.
   */
  private static volatile MethodDescriptor<BosActionButtonRpc.InjectRequest,
      BosRpc.Empty> getInjectMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "inject",
      requestType = BosActionButtonRpc.InjectRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosActionButtonRpc.InjectRequest,
      BosRpc.Empty> getInjectMethod() {
    MethodDescriptor<BosActionButtonRpc.InjectRequest, BosRpc.Empty> getInjectMethod;
    // Same double-checked caching for the unary inject RPC.
    if ((getInjectMethod = action_buttonGrpc.getInjectMethod) == null) {
      synchronized (action_buttonGrpc.class) {
        if ((getInjectMethod = action_buttonGrpc.getInjectMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "bos.action_button.action_button", "inject"));
          builder.setSampledToLocalTracing(true);
          BosActionButtonRpc.InjectRequest requestPrototype = BosActionButtonRpc.InjectRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosRpc.Empty.getDefaultInstance()));
          action_buttonGrpc.getInjectMethod = getInjectMethod = builder.build();
        }
      }
    }
    return getInjectMethod;
  }

  /**
   * Cache for the invoke descriptor; null until getInvokeMethod first runs.
   */
  private static volatile MethodDescriptor<BosActionButtonRpc.InvokeRequest,
      BosRpc.Empty> getInvokeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "invoke",
      requestType = BosActionButtonRpc.InvokeRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosActionButtonRpc.InvokeRequest,
      BosRpc.Empty> getInvokeMethod() {
    MethodDescriptor<BosActionButtonRpc.InvokeRequest, BosRpc.Empty> getInvokeMethod;
    // Same double-checked caching for the unary invoke RPC.
    if ((getInvokeMethod = action_buttonGrpc.getInvokeMethod) == null) {
      synchronized (action_buttonGrpc.class) {
        if ((getInvokeMethod = action_buttonGrpc.getInvokeMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "bos.action_button.action_button", "invoke"));
          builder.setSampledToLocalTracing(true);
          BosActionButtonRpc.InvokeRequest requestPrototype = BosActionButtonRpc.InvokeRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosRpc.Empty.getDefaultInstance()));
          action_buttonGrpc.getInvokeMethod = getInvokeMethod = builder.build();
        }
      }
    }
    return getInvokeMethod;
  }

  /**
   * Cache for the subscribe descriptor, the third server-streaming RPC alongside get_info and
   * get_info_v2.
   */
  private static volatile MethodDescriptor<BosActionButtonRpc.SubscriptionRequest,
      BosActionButtonRpc.NotificationResponse> getSubscribeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "subscribe",
      requestType = BosActionButtonRpc.SubscriptionRequest.class,
      responseType = BosActionButtonRpc.NotificationResponse.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor<BosActionButtonRpc.SubscriptionRequest,
      BosActionButtonRpc.NotificationResponse> getSubscribeMethod() {
    MethodDescriptor<BosActionButtonRpc.SubscriptionRequest, BosActionButtonRpc.NotificationResponse> getSubscribeMethod;
    // Same double-checked caching; SERVER_STREAMING lets the server push NotificationResponse
    // messages for as long as the call stays open.
    if ((getSubscribeMethod = action_buttonGrpc.getSubscribeMethod) == null) {
      synchronized (action_buttonGrpc.class) {
        if ((getSubscribeMethod = action_buttonGrpc.getSubscribeMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
              "bos.action_button.action_button", "subscribe"));
          builder.setSampledToLocalTracing(true);
          BosActionButtonRpc.SubscriptionRequest requestPrototype = BosActionButtonRpc.SubscriptionRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BosActionButtonRpc.NotificationResponse.getDefaultInstance()));
          action_buttonGrpc.getSubscribeMethod = getSubscribeMethod = builder.build();
        }
      }
    }
    return getSubscribeMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static action_buttonStub newStub(Channel channel) {
    // The anonymous factory lets AbstractStub.newStub reach the private constructor; the stub
    // starts with default CallOptions.
    AbstractStub.StubFactory<action_buttonStub> factory =
      new AbstractStub.StubFactory<action_buttonStub>() {
        @java.lang.Override
        public action_buttonStub newStub(Channel channel, CallOptions callOptions) {
          return new action_buttonStub(channel, callOptions);
        }
      };
    // Later with* calls on the returned stub derive copies through build, leaving this one
    // unchanged.
    return action_buttonStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static action_buttonBlockingStub newBlockingStub(
      Channel channel) {
    // Same factory pattern as newStub, producing a stub whose calls block the calling thread.
    AbstractStub.StubFactory<action_buttonBlockingStub> factory =
      new AbstractStub.StubFactory<action_buttonBlockingStub>() {
        @java.lang.Override
        public action_buttonBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new action_buttonBlockingStub(channel, callOptions);
        }
      };
    return action_buttonBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static action_buttonFutureStub newFutureStub(
      Channel channel) {
    // Same factory pattern; the resulting stub exposes only the four unary RPCs, each returning a
    // ListenableFuture.
    AbstractStub.StubFactory<action_buttonFutureStub> factory =
      new AbstractStub.StubFactory<action_buttonFutureStub>() {
        @java.lang.Override
        public action_buttonFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new action_buttonFutureStub(channel, callOptions);
        }
      };
    return action_buttonFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation of the service action_button
   */
  public static abstract class action_buttonImplBase implements AsyncService {

    /**
     * Final so every subclass registers through the same static bindService, which routes each RPC
     * to this instance's override.
     */
    public final ServerServiceDefinition bindService() {
      return action_buttonGrpc.bindService(this);
    }
  }

  /**
   * Server-side contract with one default method per RPC, so an implementation overrides only the
   * RPCs it serves and the rest answer with an UNIMPLEMENTED status.
   */
  public static interface AsyncService {

    default void getInfo(BosActionButtonRpc.GetInfoRequest request,
        StreamObserver<BosActionButtonRpc.GetInfoResponse> responseObserver) {
      // Ends the call through responseObserver.onError with UNIMPLEMENTED naming this method; the
      // request is not read.
      ServerCalls.asyncUnimplementedUnaryCall(getGetInfoMethod(), responseObserver);
    }

    default void getInfoV2(BosRpc.Empty request,
        StreamObserver<BosActionButtonRpc.GetInfoV2Response> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getGetInfoV2Method(), responseObserver);
    }

    default void getAction(BosActionButtonRpc.GetActionRequest request,
        StreamObserver<BosActionButtonRpc.GetActionResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getGetActionMethod(), responseObserver);
    }

    default void setAction(BosActionButtonRpc.SetActionRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSetActionMethod(), responseObserver);
    }

    default void inject(BosActionButtonRpc.InjectRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getInjectMethod(), responseObserver);
    }

    default void invoke(BosActionButtonRpc.InvokeRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getInvokeMethod(), responseObserver);
    }

    default void subscribe(BosActionButtonRpc.SubscriptionRequest request,
        StreamObserver<BosActionButtonRpc.NotificationResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSubscribeMethod(), responseObserver);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service action_button
   */
  public static final class action_buttonStub
      extends AbstractAsyncStub<action_buttonStub> {
    /**
     * Private; instances come from newStub or from build when a derived stub is needed.
     */
    private action_buttonStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever a with* method (deadline, executor, interceptors) needs a
     * stub carrying modified CallOptions on the same channel.
     */
    @java.lang.Override
    public action_buttonStub build(
        Channel channel, CallOptions callOptions) {
      return new action_buttonStub(channel, callOptions);
    }

    /**
     * Each call opens a fresh ClientCall from this stub's channel and options; true selects
     * server-streaming delivery, so responseObserver gets one onNext per GetInfoResponse, then
     * onCompleted or onError.
     */
    public void getInfo(BosActionButtonRpc.GetInfoRequest request,
        StreamObserver<BosActionButtonRpc.GetInfoResponse> responseObserver) {
      asyncUnaryRequestCall(
              getChannel().newCall(getGetInfoMethod(), getCallOptions()), request, responseObserver, true);
    }

    /**
     * Server-streaming like getInfo; the Empty request carries no parameters.
     */
    public void getInfoV2(BosRpc.Empty request,
        StreamObserver<BosActionButtonRpc.GetInfoV2Response> responseObserver) {
      asyncUnaryRequestCall(
              getChannel().newCall(getGetInfoV2Method(), getCallOptions()), request, responseObserver, true);
    }

    /**
     * false selects unary delivery: the observer receives one GetActionResponse, then onCompleted,
     * or onError if the call fails.
     */
    public void getAction(BosActionButtonRpc.GetActionRequest request,
        StreamObserver<BosActionButtonRpc.GetActionResponse> responseObserver) {
      asyncUnaryRequestCall(
              getChannel().newCall(getGetActionMethod(), getCallOptions()), request, responseObserver, false);
    }

    /**
     * Unary; the observer's onNext receives an Empty, so completion without error is the success
     * signal.
     */
    public void setAction(BosActionButtonRpc.SetActionRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
              getChannel().newCall(getSetActionMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void inject(BosActionButtonRpc.InjectRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
              getChannel().newCall(getInjectMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void invoke(BosActionButtonRpc.InvokeRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
              getChannel().newCall(getInvokeMethod(), getCallOptions()), request, responseObserver, false);
    }

    /**
     * Streams NotificationResponse messages like getInfo; the observer keeps receiving until the
     * server ends the call or it fails.
     */
    public void subscribe(BosActionButtonRpc.SubscriptionRequest request,
        StreamObserver<BosActionButtonRpc.NotificationResponse> responseObserver) {
      asyncUnaryRequestCall(
              getChannel().newCall(getSubscribeMethod(), getCallOptions()), request, responseObserver, true);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service action_button
   */
  public static final class action_buttonBlockingStub
      extends AbstractBlockingStub<action_buttonBlockingStub> {
    private action_buttonBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with* methods on AbstractStub produce a blocking stub with changed CallOptions on the
     * same channel.
     */
    @java.lang.Override
    public action_buttonBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new action_buttonBlockingStub(channel, callOptions);
    }

    /**
     * Returns once the call starts; the iterator's hasNext and next block until the next
     * GetInfoResponse arrives or the stream ends, and a failed call surfaces as
     * StatusRuntimeException from the iterator.
     */
    public java.util.Iterator<BosActionButtonRpc.GetInfoResponse> getInfo(
        BosActionButtonRpc.GetInfoRequest request) {
      return ClientCalls.blockingServerStreamingCall(
              getChannel(), getGetInfoMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<BosActionButtonRpc.GetInfoV2Response> getInfoV2(
        BosRpc.Empty request) {
      return ClientCalls.blockingServerStreamingCall(
              getChannel(), getGetInfoV2Method(), getCallOptions(), request);
    }

    /**
     * Blocks the calling thread until the single response arrives; a non-OK status is thrown as
     * StatusRuntimeException rather than returned.
     */
    public BosActionButtonRpc.GetActionResponse getAction(BosActionButtonRpc.GetActionRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getGetActionMethod(), getCallOptions(), request);
    }

    /**
     * The Empty result holds no data; returning normally is what signals success, and failures
     * throw as in getAction.
     */
    public BosRpc.Empty setAction(BosActionButtonRpc.SetActionRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getSetActionMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty inject(BosActionButtonRpc.InjectRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getInjectMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty invoke(BosActionButtonRpc.InvokeRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getInvokeMethod(), getCallOptions(), request);
    }

    /**
     * Returns an iterator over pushed notifications; hasNext blocks while the server keeps the
     * stream open without sending.
     */
    public java.util.Iterator<BosActionButtonRpc.NotificationResponse> subscribe(
        BosActionButtonRpc.SubscriptionRequest request) {
      return ClientCalls.blockingServerStreamingCall(
              getChannel(), getSubscribeMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service action_button
   */
  public static final class action_buttonFutureStub
      extends AbstractFutureStub<action_buttonFutureStub> {
    private action_buttonFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with* methods on AbstractStub produce a future stub with changed CallOptions.
     */
    @java.lang.Override
    public action_buttonFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new action_buttonFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the response or fails with the call's status; cancelling the
     * future cancels the call.
     */
    public ListenableFuture<BosActionButtonRpc.GetActionResponse> getAction(
        BosActionButtonRpc.GetActionRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetActionMethod(), getCallOptions()), request);
    }

    /**
     * Completes with an Empty on success, so callers watch for failure rather than read the value.
     */
    public ListenableFuture<BosRpc.Empty> setAction(
        BosActionButtonRpc.SetActionRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getSetActionMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> inject(
        BosActionButtonRpc.InjectRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getInjectMethod(), getCallOptions()), request);
    }

    public ListenableFuture<BosRpc.Empty> invoke(
        BosActionButtonRpc.InvokeRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getInvokeMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch keys for MethodHandlers; each id must be distinct and match the switch case that
   * calls the corresponding AsyncService method.
   */
  private static final int METHODID_GET_INFO = 0;
  private static final int METHODID_GET_ACTION = 1;
  private static final int METHODID_SET_ACTION = 2;
  private static final int METHODID_INJECT = 3;
  private static final int METHODID_INVOKE = 4;
  private static final int METHODID_SUBSCRIBE = 5;
  /**
   * get_info_v2 takes id 6 even though its descriptor is declared second, so ids follow this list,
   * not declaration order.
   */
  private static final int METHODID_GET_INFO_V2 = 6;

  /**
   * Adapts one AsyncService method to the handler shape ServerCalls expects; bindService creates
   * one instance per RPC with that RPC's id.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    /**
     * Fixed at construction and selects the switch case in invoke; for example METHODID_SET_ACTION
     * (2) routes to serviceImpl.setAction.
     */
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts match because bindService pairs each id with the descriptor whose
     * marshallers produce exactly these message types.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_INFO:
          serviceImpl.getInfo((BosActionButtonRpc.GetInfoRequest) request,
              (StreamObserver<BosActionButtonRpc.GetInfoResponse>) responseObserver);
          break;
        case METHODID_GET_ACTION:
          serviceImpl.getAction((BosActionButtonRpc.GetActionRequest) request,
              (StreamObserver<BosActionButtonRpc.GetActionResponse>) responseObserver);
          break;
        case METHODID_SET_ACTION:
          serviceImpl.setAction((BosActionButtonRpc.SetActionRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_INJECT:
          serviceImpl.inject((BosActionButtonRpc.InjectRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_INVOKE:
          serviceImpl.invoke((BosActionButtonRpc.InvokeRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_SUBSCRIBE:
          serviceImpl.subscribe((BosActionButtonRpc.SubscriptionRequest) request,
              (StreamObserver<BosActionButtonRpc.NotificationResponse>) responseObserver);
          break;
        case METHODID_GET_INFO_V2:
          serviceImpl.getInfoV2((BosRpc.Empty) request,
              (StreamObserver<BosActionButtonRpc.GetInfoV2Response>) responseObserver);
          break;
        // Reached only for an id outside 0 to 6, which bindService never passes.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Request-streaming entry point; none of the seven RPCs takes a request stream, so the switch
     * has only a default case and any call throws AssertionError.
     */
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * For each RPC this pairs the cached descriptor with a handler, checks that its name belongs to
   * this service and has not been registered yet, and collects the results before building.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // Fetching the service descriptor first also builds all seven method descriptors, so the
    // getter calls below return cached values.
    ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);
    // Each method must belong to this service and may be registered only once.
    MethodDescriptor<BosActionButtonRpc.GetInfoRequest, BosActionButtonRpc.GetInfoResponse> getInfoMethod =
        getGetInfoMethod();
    new MethodHandlers<BosActionButtonRpc.GetInfoRequest, BosActionButtonRpc.GetInfoResponse>(
        service, METHODID_GET_INFO);
    // asyncServerStreamingCall matches get_info's streaming kind: the handler receives one request
    // and may call onNext on the observer many times.
    ServerMethodDefinition getInfoDefinition = ServerMethodDefinition.create(getInfoMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_GET_INFO)::invoke));
    String getInfoServiceName = getInfoMethod.getServiceName();
    String serviceName = (String) serviceDescriptor.getName();
    // Worked case: the full name is SERVICE_NAME + "/get_info", getServiceName returns the text
    // before the last '/', which is SERVICE_NAME, so this flag is true.
    boolean getInfoInService = serviceName.equals(getInfoServiceName);
    String getInfoName = getInfoMethod.getFullMethodName();
    // checkArgument throws IllegalArgumentException with the formatted message when the method's
    // service prefix differs from the descriptor's name.
    Preconditions.checkArgument(getInfoInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, getInfoName);
    // Raw map keyed by full method name, used to reject a second registration under the same name
    // before anything reaches the builder.
    HashMap methods = new HashMap();
    // checkState throws IllegalStateException if the name is already present; the seven names here
    // are distinct, so each check passes.
    Preconditions.checkState(!methods.containsKey(getInfoName), "Method by same name already registered: %s", getInfoName);
    methods.put(getInfoName, getInfoDefinition);

    MethodDescriptor<BosActionButtonRpc.GetActionRequest, BosActionButtonRpc.GetActionResponse> getActionMethod =
        getGetActionMethod();
    new MethodHandlers<BosActionButtonRpc.GetActionRequest, BosActionButtonRpc.GetActionResponse>(
        service, METHODID_GET_ACTION);
    // Unary RPCs use asyncUnaryCall, whose handler is expected to send one response and then
    // complete.
    ServerMethodDefinition getActionDefinition = ServerMethodDefinition.create(getActionMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_GET_ACTION)::invoke));
    boolean getActionInService = serviceName.equals(getActionMethod.getServiceName());
    String getActionName = getActionMethod.getFullMethodName();
    Preconditions.checkArgument(getActionInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, getActionName);
    // Same duplicate check as for get_info, now against one stored entry.
    Preconditions.checkState(!methods.containsKey(getActionName), "Method by same name already registered: %s", getActionName);
    methods.put(getActionName, getActionDefinition);

    MethodDescriptor<BosActionButtonRpc.SetActionRequest, BosRpc.Empty> setActionMethod = getSetActionMethod();
    new MethodHandlers<BosActionButtonRpc.SetActionRequest, BosRpc.Empty>(
        service, METHODID_SET_ACTION);
    ServerMethodDefinition setActionDefinition = ServerMethodDefinition.create(setActionMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SET_ACTION)::invoke));
    boolean setActionInService = serviceName.equals(setActionMethod.getServiceName());
    String setActionName = setActionMethod.getFullMethodName();
    Preconditions.checkArgument(setActionInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, setActionName);
    Preconditions.checkState(!methods.containsKey(setActionName), "Method by same name already registered: %s", setActionName);
    methods.put(setActionName, setActionDefinition);

    MethodDescriptor<BosActionButtonRpc.InjectRequest, BosRpc.Empty> injectMethod = getInjectMethod();
    new MethodHandlers<BosActionButtonRpc.InjectRequest, BosRpc.Empty>(
        service, METHODID_INJECT);
    ServerMethodDefinition injectDefinition = ServerMethodDefinition.create(injectMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_INJECT)::invoke));
    boolean injectInService = serviceName.equals(injectMethod.getServiceName());
    String injectName = injectMethod.getFullMethodName();
    Preconditions.checkArgument(injectInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, injectName);
    Preconditions.checkState(!methods.containsKey(injectName), "Method by same name already registered: %s", injectName);
    methods.put(injectName, injectDefinition);

    MethodDescriptor<BosActionButtonRpc.InvokeRequest, BosRpc.Empty> invokeMethod = getInvokeMethod();
    new MethodHandlers<BosActionButtonRpc.InvokeRequest, BosRpc.Empty>(
        service, METHODID_INVOKE);
    ServerMethodDefinition invokeDefinition = ServerMethodDefinition.create(invokeMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_INVOKE)::invoke));
    boolean invokeInService = serviceName.equals(invokeMethod.getServiceName());
    String invokeName = invokeMethod.getFullMethodName();
    Preconditions.checkArgument(invokeInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, invokeName);
    Preconditions.checkState(!methods.containsKey(invokeName), "Method by same name already registered: %s", invokeName);
    methods.put(invokeName, invokeDefinition);

    MethodDescriptor<BosActionButtonRpc.SubscriptionRequest, BosActionButtonRpc.NotificationResponse> subscribeMethod =
        getSubscribeMethod();
    new MethodHandlers<BosActionButtonRpc.SubscriptionRequest, BosActionButtonRpc.NotificationResponse>(
        service, METHODID_SUBSCRIBE);
    // subscribe is server-streaming, so it uses the streaming wrapper like get_info.
    ServerMethodDefinition subscribeDefinition = ServerMethodDefinition.create(subscribeMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_SUBSCRIBE)::invoke));
    boolean subscribeInService = serviceName.equals(subscribeMethod.getServiceName());
    String subscribeName = subscribeMethod.getFullMethodName();
    Preconditions.checkArgument(subscribeInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, subscribeName);
    Preconditions.checkState(!methods.containsKey(subscribeName), "Method by same name already registered: %s", subscribeName);
    methods.put(subscribeName, subscribeDefinition);

    MethodDescriptor<BosRpc.Empty, BosActionButtonRpc.GetInfoV2Response> getInfoV2Method = getGetInfoV2Method();
    new MethodHandlers<BosRpc.Empty, BosActionButtonRpc.GetInfoV2Response>(
        service, METHODID_GET_INFO_V2);
    Preconditions.checkNotNull(getInfoV2Method, "method must not be null");
    // get_info_v2 is server-streaming as well; it is registered last though its descriptor is
    // declared second.
    ServerMethodDefinition getInfoV2Definition = ServerMethodDefinition.create(getInfoV2Method, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_GET_INFO_V2)::invoke));
    boolean getInfoV2InService = serviceName.equals(getInfoV2Method.getServiceName());
    String getInfoV2Name = getInfoV2Method.getFullMethodName();
    Preconditions.checkArgument(getInfoV2InService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, getInfoV2Name);
    Preconditions.checkState(!methods.containsKey(getInfoV2Name), "Method by same name already registered: %s", getInfoV2Name);
    methods.put(getInfoV2Name, getInfoV2Definition);
    // Values come out in HashMap iteration order rather than the order registered above; the cast
    // restores the type the raw map drops.
    for (Object definition : methods.values()) {
        builder.addMethod((ServerMethodDefinition) definition);
    }
    return builder.build();
  }

  /**
   * Cached ServiceDescriptor listing all seven methods; null until getServiceDescriptor first
   * runs.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked caching as the method getters, reading the volatile field into a local
   * before and after taking the lock.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same class monitor the method getters use; Java monitors are reentrant, so their calls
      // below take it again from inside this block without deadlocking.
      synchronized (action_buttonGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Built under the same name the method descriptors use as their prefix, which is what
          // bindService's checks compare against.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("bos.action_button.action_button");
          builder.addMethod(getGetInfoMethod());
          builder.addMethod(getGetActionMethod());
          builder.addMethod(getSetActionMethod());
          builder.addMethod(getInjectMethod());
          builder.addMethod(getInvokeMethod());
          builder.addMethod(getSubscribeMethod());
          builder.addMethod(getGetInfoV2Method());
          // Published only after build(), so unlocked readers see null or the complete descriptor.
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
        // The flag comes from each async stub method: true for get_info, get_info_v2 and
        // subscribe, false for the four unary RPCs.
        if (streamingResponse) {
            // Starts the call, sends the one request and half-closes, then delivers every streamed
            // response to the observer.
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            // Unary delivery for the four single-response RPCs: the observer sees the response
            // then onCompleted, or onError.
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
