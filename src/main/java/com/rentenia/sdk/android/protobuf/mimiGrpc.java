/*
 * Provides the client and server gRPC bindings for service "bos.mimi.mimi", which has seven unary
 * calls: info, reset, activate, deactivate, set_user_id, set_intensity and set_preset. Each call's
 * MethodDescriptor is built lazily on first use and cached in a volatile static field, and the
 * stubs, the service descriptor and bindService all reuse those same instances. Clients create one
 * of three stub kinds over a Channel (callback, blocking or ListenableFuture), and each stub
 * method opens a new call with the stub's current CallOptions. On the server, bindService wraps an
 * AsyncService implementation so that each incoming request passes through MethodHandlers, which
 * uses an integer method id to pick the matching interface method. Calls the implementation does
 * not override answer with UNIMPLEMENTED.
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
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.AbstractStub.StubFactory;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import java.util.HashMap;

/**
 * Every member is static or nested; clients enter through newStub, newBlockingStub and
 * newFutureStub, and servers through bindService or mimiImplBase.
 */
@GrpcGenerated
public final class mimiGrpc {

  /**
   * Private so the class cannot be instantiated; it only groups the descriptors, stubs and server
   * glue.
   */
  private mimiGrpc() {}

  /**
   * Prefix of every full method name; generateFullMethodName joins it to a method name with a
   * slash, so the info call goes on the wire as "bos.mimi.mimi/info".
   */
  public static final java.lang.String SERVICE_NAME = "bos.mimi.mimi";

  /**
   * Cached descriptor for info, null until getInfoMethod first runs; volatile so a thread that
   * reads a non-null value also sees the fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosMimiRpc.InfoResponse> getInfoMethod;

  /**
   * The annotation records the same name, message types and call kind that the body builds, so
   * tools can read them without running the method.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "info",
      requestType = BosRpc.Empty.class,
      responseType = BosMimiRpc.InfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosMimiRpc.InfoResponse> getInfoMethod() {
    // Working on a local copy means the volatile field is read only once on the fast path, when
    // the descriptor already exists.
    io.grpc.MethodDescriptor<BosRpc.Empty, BosMimiRpc.InfoResponse> getInfoMethod;
    if ((getInfoMethod = mimiGrpc.getInfoMethod) == null) {
      // Only threads that saw null take the class lock; the second check inside stops a later
      // thread from building a second descriptor after the first has stored its own.
      synchronized (mimiGrpc.class) {
        if ((getInfoMethod = mimiGrpc.getInfoMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Produces "bos.mimi.mimi/info", which the server matches incoming calls against and
          // which getServiceName later splits back at the last slash.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "info"));
          builder.setSafe(true);
          BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
          // Read only for its side effect of loading the registry holder.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          // The lite marshaller writes messages with their own serializer and parses incoming
          // bytes with the parser of the default instance passed in, so each direction needs the
          // default instance of its exact message type.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosMimiRpc.InfoResponse responseDefault = BosMimiRpc.InfoResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          // Assigns the field and the local in one step so the return below sees the new value;
          // from then on every caller gets this one instance, which matters because the server
          // definition compares descriptors by identity.
          mimiGrpc.getInfoMethod = getInfoMethod = builder.build();
        }
      }
    }
    // Never null here: either a descriptor stored by some thread was read, or this thread built
    // one.
    return getInfoMethod;
  }

  /**
   * Cached descriptor for reset; request and response are both Empty, so both marshallers are made
   * from the same default instance type.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getResetMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "reset",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getResetMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getResetMethod;
    // Same double-checked pattern as getInfoMethod: one volatile read once built, otherwise a
    // second check under the class lock before building.
    if ((getResetMethod = mimiGrpc.getResetMethod) == null) {
      synchronized (mimiGrpc.class) {
        if ((getResetMethod = mimiGrpc.getResetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.mimi.mimi/reset".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "reset"));
          builder.setSafe(true);
          BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosRpc.Empty responseDefault = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          // Publishes the single instance that the stubs, getServiceDescriptor and bindService all
          // share.
          mimiGrpc.getResetMethod = getResetMethod = builder.build();
        }
      }
    }
    return getResetMethod;
  }

  /**
   * Cached descriptor for activate, Empty in and Empty out, filled on the first call to
   * getActivateMethod.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getActivateMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "activate",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getActivateMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getActivateMethod;
    // Fast path returns the cached instance without locking; the build below runs at most once.
    if ((getActivateMethod = mimiGrpc.getActivateMethod) == null) {
      synchronized (mimiGrpc.class) {
        if ((getActivateMethod = mimiGrpc.getActivateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.mimi.mimi/activate".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "activate"));
          builder.setSafe(true);
          BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosRpc.Empty responseDefault = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          mimiGrpc.getActivateMethod = getActivateMethod = builder.build();
        }
      }
    }
    return getActivateMethod;
  }

  /**
   * Cached descriptor for deactivate, Empty in and Empty out, filled on the first call to
   * getDeactivateMethod.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getDeactivateMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "deactivate",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getDeactivateMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getDeactivateMethod;
    // Same lazy, once-only construction as the other getters, guarded by the class monitor.
    if ((getDeactivateMethod = mimiGrpc.getDeactivateMethod) == null) {
      synchronized (mimiGrpc.class) {
        if ((getDeactivateMethod = mimiGrpc.getDeactivateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.mimi.mimi/deactivate".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "deactivate"));
          builder.setSafe(true);
          BosRpc.Empty requestDefault = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosRpc.Empty responseDefault = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          mimiGrpc.getDeactivateMethod = getDeactivateMethod = builder.build();
        }
      }
    }
    return getDeactivateMethod;
  }

  /**
   * Cached descriptor for set_user_id, whose request is a UserIdRequest rather than Empty.
   */
  private static volatile io.grpc.MethodDescriptor<BosMimiRpc.UserIdRequest,
      BosRpc.Empty> getSetUserIdMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "set_user_id",
      requestType = BosMimiRpc.UserIdRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosMimiRpc.UserIdRequest,
      BosRpc.Empty> getSetUserIdMethod() {
    io.grpc.MethodDescriptor<BosMimiRpc.UserIdRequest, BosRpc.Empty> getSetUserIdMethod;
    if ((getSetUserIdMethod = mimiGrpc.getSetUserIdMethod) == null) {
      synchronized (mimiGrpc.class) {
        if ((getSetUserIdMethod = mimiGrpc.getSetUserIdMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The wire name keeps its underscores, "bos.mimi.mimi/set_user_id", while the Java stub
          // method is setUserId; only the wire name is matched on the server.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "set_user_id"));
          builder.setSafe(true);
          // Request bytes are parsed with the UserIdRequest parser, while the reply uses the Empty
          // parser set two lines below.
          BosMimiRpc.UserIdRequest requestDefault = BosMimiRpc.UserIdRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosRpc.Empty responseDefault = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          mimiGrpc.getSetUserIdMethod = getSetUserIdMethod = builder.build();
        }
      }
    }
    return getSetUserIdMethod;
  }

  /**
   * Cached descriptor for set_intensity, taking an IntensityRequest and replying Empty.
   */
  private static volatile io.grpc.MethodDescriptor<BosMimiRpc.IntensityRequest,
      BosRpc.Empty> getSetIntensityMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "set_intensity",
      requestType = BosMimiRpc.IntensityRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosMimiRpc.IntensityRequest,
      BosRpc.Empty> getSetIntensityMethod() {
    io.grpc.MethodDescriptor<BosMimiRpc.IntensityRequest, BosRpc.Empty> getSetIntensityMethod;
    if ((getSetIntensityMethod = mimiGrpc.getSetIntensityMethod) == null) {
      synchronized (mimiGrpc.class) {
        if ((getSetIntensityMethod = mimiGrpc.getSetIntensityMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.mimi.mimi/set_intensity".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "set_intensity"));
          builder.setSafe(true);
          // The request marshaller is bound to IntensityRequest, so a server handler receives that
          // type already decoded.
          BosMimiRpc.IntensityRequest requestDefault = BosMimiRpc.IntensityRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosRpc.Empty responseDefault = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          mimiGrpc.getSetIntensityMethod = getSetIntensityMethod = builder.build();
        }
      }
    }
    return getSetIntensityMethod;
  }

  /**
   * Cached descriptor for set_preset, taking a PresetRequest and replying Empty.
   */
  private static volatile io.grpc.MethodDescriptor<BosMimiRpc.PresetRequest,
      BosRpc.Empty> getSetPresetMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "set_preset",
      requestType = BosMimiRpc.PresetRequest.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosMimiRpc.PresetRequest,
      BosRpc.Empty> getSetPresetMethod() {
    io.grpc.MethodDescriptor<BosMimiRpc.PresetRequest, BosRpc.Empty> getSetPresetMethod;
    if ((getSetPresetMethod = mimiGrpc.getSetPresetMethod) == null) {
      synchronized (mimiGrpc.class) {
        if ((getSetPresetMethod = mimiGrpc.getSetPresetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name "bos.mimi.mimi/set_preset".
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "set_preset"));
          builder.setSafe(true);
          // The request marshaller is bound to PresetRequest; a mismatch with what the peer sends
          // would surface as a parse failure on receipt.
          BosMimiRpc.PresetRequest requestDefault = BosMimiRpc.PresetRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          BosRpc.Empty responseDefault = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responseDefault));
          mimiGrpc.getSetPresetMethod = getSetPresetMethod = builder.build();
        }
      }
    }
    return getSetPresetMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static mimiStub newStub(Channel channel) {
    // AbstractAsyncStub.newStub calls the factory with the given channel and default CallOptions;
    // the anonymous factory is needed because the stub constructor is private to this class.
    return (mimiStub) AbstractAsyncStub.newStub(
        new StubFactory<mimiStub>() {
          @Override
          public mimiStub newStub(Channel channel, CallOptions callOptions) {
            return new mimiStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static mimiBlockingStub newBlockingStub(
      Channel channel) {
    // Same factory pattern; calls on the resulting stub block the calling thread until the server
    // replies.
    return (mimiBlockingStub) AbstractBlockingStub.newStub(
        new StubFactory<mimiBlockingStub>() {
          @Override
          public mimiBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new mimiBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static mimiFutureStub newFutureStub(
      Channel channel) {
    // Same factory pattern; each call on the resulting stub returns at once with a
    // ListenableFuture.
    return (mimiFutureStub) AbstractFutureStub.newStub(
        new StubFactory<mimiFutureStub>() {
          @Override
          public mimiFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new mimiFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Server base class: subclasses override the AsyncService methods they support, and the rest
   * fall back to the interface defaults that reply UNIMPLEMENTED.
   */
  public static abstract class mimiImplBase implements AsyncService {

    /**
     * Final, so every subclass registers through the same routing in bindService, passing itself
     * as the AsyncService.
     */
    public final ServerServiceDefinition bindService() {
      return mimiGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service mimi.
   */
  public static final class mimiStub extends AbstractAsyncStub<mimiStub> {
    /**
     * Reached only through newStub or build, so every instance is tied to a channel and an options
     * set.
     */
    private mimiStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with... methods call this to derive a copy with changed CallOptions on the
     * same channel, leaving the original stub unchanged.
     */
    @Override
    public mimiStub build(Channel channel, CallOptions callOptions) {
      return new mimiStub(channel, callOptions);
    }

    /**
     * Returns at once; the InfoResponse, or an error status, is delivered later to
     * responseObserver.
     */
    public void info(BosRpc.Empty request,
        StreamObserver<BosMimiRpc.InfoResponse> responseObserver) {
      // A fresh ClientCall is made for each invocation with this stub's current options; false
      // selects the unary branch of asyncUnaryRequestCall.
      asyncUnaryRequestCall(
          getChannel().newCall(getInfoMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void reset(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getResetMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void activate(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getActivateMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void deactivate(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getDeactivateMethod(), getCallOptions()), request, responseObserver, false);
    }

    /**
     * Sends one UserIdRequest; responseObserver receives an Empty reply and completion, or an
     * error.
     */
    public void setUserId(BosMimiRpc.UserIdRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getSetUserIdMethod(), getCallOptions()), request, responseObserver, false);
    }

    /**
     * Sends one IntensityRequest; the reply carries no data, so onNext only signals that the
     * server accepted it.
     */
    public void setIntensity(BosMimiRpc.IntensityRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getSetIntensityMethod(), getCallOptions()), request, responseObserver, false);
    }

    /**
     * Sends one PresetRequest and reports the Empty reply or the error status to responseObserver.
     */
    public void setPreset(BosMimiRpc.PresetRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getSetPresetMethod(), getCallOptions()), request, responseObserver, false);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service mimi.
   */
  public static final class mimiBlockingStub extends AbstractBlockingStub<mimiBlockingStub> {
    /**
     * Private like the async stub's constructor; instances come from newBlockingStub or build.
     */
    private mimiBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public mimiBlockingStub build(Channel channel, CallOptions callOptions) {
      return new mimiBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the reply arrives; a non-OK status is thrown as a StatusRuntimeException rather
     * than returned.
     */
    public BosMimiRpc.InfoResponse info(BosRpc.Empty request) {
      // blockingUnaryCall takes the channel itself and opens the call internally; the cast narrows
      // its generic result to the response type.
      return (BosMimiRpc.InfoResponse) ClientCalls.blockingUnaryCall(
          getChannel(), getInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until the server answers reset; the returned Empty only confirms success, and
     * failures arrive as exceptions.
     */
    public BosRpc.Empty reset(BosRpc.Empty request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getResetMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty activate(BosRpc.Empty request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getActivateMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty deactivate(BosRpc.Empty request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getDeactivateMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for the set_user_id reply; like the other setters it returns Empty, so a normal
     * return is the success signal.
     */
    public BosRpc.Empty setUserId(BosMimiRpc.UserIdRequest request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getSetUserIdMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty setIntensity(BosMimiRpc.IntensityRequest request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getSetIntensityMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty setPreset(BosMimiRpc.PresetRequest request) {
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(
          getChannel(), getSetPresetMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service mimi.
   */
  public static final class mimiFutureStub extends AbstractFutureStub<mimiFutureStub> {
    /**
     * Reached only through newFutureStub or build.
     */
    private mimiFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public mimiFutureStub build(Channel channel, CallOptions callOptions) {
      return new mimiFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the InfoResponse or fails with the call's status; cancelling the
     * future cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<BosMimiRpc.InfoResponse> info(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> reset(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getResetMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> activate(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getActivateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> deactivate(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeactivateMethod(), getCallOptions()), request);
    }

    /**
     * The future's value is an Empty; callers usually care only whether it completes or fails.
     */
    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> setUserId(
        BosMimiRpc.UserIdRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetUserIdMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> setIntensity(
        BosMimiRpc.IntensityRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetIntensityMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> setPreset(
        BosMimiRpc.PresetRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetPresetMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 6 select the cases in MethodHandlers.invoke; each must stay distinct and match the
   * handler built for the same method in bindService.
   */
  private static final int METHODID_INFO = 0;
  private static final int METHODID_RESET = 1;
  private static final int METHODID_ACTIVATE = 2;
  private static final int METHODID_DEACTIVATE = 3;
  private static final int METHODID_SET_USER_ID = 4;
  private static final int METHODID_SET_INTENSITY = 5;
  private static final int METHODID_SET_PRESET = 6;

  /**
   * One instance per bound method holds the service and an id; its invoke is handed to ServerCalls
   * as the unary handler.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    /**
     * The id is not checked here; a value outside 0 to 6 fails only when a request arrives.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked because Req and Resp are erased; they hold only because bindService
     * pairs each id with the descriptor of the same method.
     */
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Dispatches on the fixed id rather than on the request type, since four of the methods
      // share Empty as their request.
      switch (methodId) {
        case METHODID_INFO:
          serviceImpl.info((BosRpc.Empty) request,
              (StreamObserver<BosMimiRpc.InfoResponse>) responseObserver);
          break;
        case METHODID_RESET:
          serviceImpl.reset((BosRpc.Empty) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_ACTIVATE:
          serviceImpl.activate((BosRpc.Empty) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_DEACTIVATE:
          serviceImpl.deactivate((BosRpc.Empty) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_SET_USER_ID:
          serviceImpl.setUserId((BosMimiRpc.UserIdRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_SET_INTENSITY:
          serviceImpl.setIntensity((BosMimiRpc.IntensityRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_SET_PRESET:
          serviceImpl.setPreset((BosMimiRpc.PresetRequest) request,
              (StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        // Reached only for an id outside 0 to 6, which bindService never passes.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Handler shape for calls that stream requests; none of the seven methods does, so every id
     * falls to the default and fails.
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
   * Server-side contract: one method per call, each given the decoded request and an observer on
   * which to send one reply followed by completion, or an error.
   */
  public interface AsyncService {

    /**
     * The default replies with status UNIMPLEMENTED for this method, so a service that overrides
     * only some calls still answers the others.
     */
    default void info(BosRpc.Empty request,
        StreamObserver<BosMimiRpc.InfoResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getInfoMethod(), responseObserver);
    }

    default void reset(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getResetMethod(), responseObserver);
    }

    default void activate(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getActivateMethod(), responseObserver);
    }

    default void deactivate(BosRpc.Empty request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getDeactivateMethod(), responseObserver);
    }

    /**
     * Unoverridden set_user_id calls get UNIMPLEMENTED with the method's full name.
     */
    default void setUserId(BosMimiRpc.UserIdRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSetUserIdMethod(), responseObserver);
    }

    default void setIntensity(BosMimiRpc.IntensityRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSetIntensityMethod(), responseObserver);
    }

    default void setPreset(BosMimiRpc.PresetRequest request,
        StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSetPresetMethod(), responseObserver);
    }
  }

  /**
   * Each of the seven descriptors is paired with a unary handler that calls into service, checked
   * against the service name and for a repeated name, then added to the builder.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // The cached descriptor instances inside this service descriptor are the same ones used in
    // each method definition below, as the final build requires.
    ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder workerO = ServerServiceDefinition.builder(serviceDescriptor);
    // Each method is registered under its full name; a name outside this service
    // or one registered twice is rejected.
    io.grpc.MethodDescriptor<BosRpc.Empty, BosMimiRpc.InfoResponse> infoMethod = getInfoMethod();
    new MethodHandlers<BosRpc.Empty, BosMimiRpc.InfoResponse>(service, METHODID_INFO);
    // asyncUnaryCall turns the handler's invoke, a method reference taking a request and a
    // response observer, into a ServerCallHandler that reads one request and then calls it.
    ServerMethodDefinition infoDefinition = ServerMethodDefinition.create(infoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_INFO)::invoke));
    String infoServiceName = infoMethod.getServiceName();
    String serviceName = (String) serviceDescriptor.getName();
    // For "bos.mimi.mimi/info", getServiceName returns "bos.mimi.mimi", equal to the descriptor's
    // name, so the check below passes; a name lacking that prefix would throw
    // IllegalArgumentException.
    boolean infoInService = serviceName.equals(infoServiceName);
    String infoName = infoMethod.getFullMethodName();
    Preconditions.checkArgument(infoInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, infoName);
    // Keyed by full method name, so repeats are caught before anything reaches the builder.
    HashMap methods = new HashMap();
    // The map was just created, so this first check always passes; for later methods it throws
    // IllegalStateException if two descriptors share a full name.
    Preconditions.checkState(!methods.containsKey(infoName), "Method by same name already registered: %s", infoName);
    methods.put(infoName, infoDefinition);

    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> resetMethod = getResetMethod();
    new MethodHandlers<BosRpc.Empty, BosRpc.Empty>(service, METHODID_RESET);
    ServerMethodDefinition resetDefinition = ServerMethodDefinition.create(resetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_RESET)::invoke));
    // Compares the part of "bos.mimi.mimi/reset" before the slash with the service name.
    boolean resetInService = serviceName.equals(resetMethod.getServiceName());
    String resetName = resetMethod.getFullMethodName();
    Preconditions.checkArgument(resetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, resetName);
    Preconditions.checkState(!methods.containsKey(resetName), "Method by same name already registered: %s", resetName);
    methods.put(resetName, resetDefinition);

    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> activateMethod = getActivateMethod();
    new MethodHandlers<BosRpc.Empty, BosRpc.Empty>(service, METHODID_ACTIVATE);
    ServerMethodDefinition activateDefinition = ServerMethodDefinition.create(activateMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_ACTIVATE)::invoke));
    // Same prefix check for "bos.mimi.mimi/activate".
    boolean activateInService = serviceName.equals(activateMethod.getServiceName());
    String activateName = activateMethod.getFullMethodName();
    Preconditions.checkArgument(activateInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, activateName);
    Preconditions.checkState(!methods.containsKey(activateName), "Method by same name already registered: %s", activateName);
    methods.put(activateName, activateDefinition);

    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> deactivateMethod = getDeactivateMethod();
    new MethodHandlers<BosRpc.Empty, BosRpc.Empty>(service, METHODID_DEACTIVATE);
    ServerMethodDefinition deactivateDefinition = ServerMethodDefinition.create(deactivateMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_DEACTIVATE)::invoke));
    boolean deactivateInService = serviceName.equals(deactivateMethod.getServiceName());
    String deactivateName = deactivateMethod.getFullMethodName();
    Preconditions.checkArgument(deactivateInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, deactivateName);
    Preconditions.checkState(!methods.containsKey(deactivateName), "Method by same name already registered: %s", deactivateName);
    methods.put(deactivateName, deactivateDefinition);

    io.grpc.MethodDescriptor<BosMimiRpc.UserIdRequest, BosRpc.Empty> setUserIdMethod = getSetUserIdMethod();
    new MethodHandlers<BosMimiRpc.UserIdRequest, BosRpc.Empty>(service, METHODID_SET_USER_ID);
    ServerMethodDefinition setUserIdDefinition = ServerMethodDefinition.create(setUserIdMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SET_USER_ID)::invoke));
    // Same prefix check; underscores in "set_user_id" do not affect the split, which happens at
    // the slash.
    boolean setUserIdInService = serviceName.equals(setUserIdMethod.getServiceName());
    String setUserIdName = setUserIdMethod.getFullMethodName();
    Preconditions.checkArgument(setUserIdInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, setUserIdName);
    Preconditions.checkState(!methods.containsKey(setUserIdName), "Method by same name already registered: %s", setUserIdName);
    methods.put(setUserIdName, setUserIdDefinition);

    io.grpc.MethodDescriptor<BosMimiRpc.IntensityRequest, BosRpc.Empty> setIntensityMethod = getSetIntensityMethod();
    new MethodHandlers<BosMimiRpc.IntensityRequest, BosRpc.Empty>(service, METHODID_SET_INTENSITY);
    ServerMethodDefinition setIntensityDefinition = ServerMethodDefinition.create(setIntensityMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SET_INTENSITY)::invoke));
    boolean setIntensityInService = serviceName.equals(setIntensityMethod.getServiceName());
    String setIntensityName = setIntensityMethod.getFullMethodName();
    Preconditions.checkArgument(setIntensityInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, setIntensityName);
    Preconditions.checkState(!methods.containsKey(setIntensityName), "Method by same name already registered: %s", setIntensityName);
    methods.put(setIntensityName, setIntensityDefinition);

    io.grpc.MethodDescriptor<BosMimiRpc.PresetRequest, BosRpc.Empty> setPresetMethod = getSetPresetMethod();
    new MethodHandlers<BosMimiRpc.PresetRequest, BosRpc.Empty>(service, METHODID_SET_PRESET);
    Preconditions.checkNotNull(setPresetMethod, "method must not be null");
    ServerMethodDefinition setPresetDefinition = ServerMethodDefinition.create(setPresetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SET_PRESET)::invoke));
    boolean setPresetInService = serviceName.equals(setPresetMethod.getServiceName());
    String setPresetName = setPresetMethod.getFullMethodName();
    Preconditions.checkArgument(setPresetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, setPresetName);
    Preconditions.checkState(!methods.containsKey(setPresetName), "Method by same name already registered: %s", setPresetName);
    methods.put(setPresetName, setPresetDefinition);
    // Methods reach the builder in HashMap iteration order, not the order above; the builder keys
    // them by name, so the order does not change the result.
    for (Object definition : methods.values()) {
        workerO.addMethod((ServerMethodDefinition) definition);
    }
    // build checks that the added definitions match the service descriptor's methods one for one
    // and by identity, throwing IllegalStateException otherwise.
    return workerO.build();
  }

  /**
   * Cached service descriptor, built once on first use with the same double-checked locking as the
   * method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // One volatile read when the descriptor already exists.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Locks the same class monitor as the method getters; the getters called inside re-enter it
      // without blocking, since Java monitors are reentrant.
      synchronized (mimiGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all seven methods under SERVICE_NAME; building rejects any method whose service
          // part differs or whose full name repeats.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getInfoMethod());
          builder.addMethod(getResetMethod());
          builder.addMethod(getActivateMethod());
          builder.addMethod(getDeactivateMethod());
          builder.addMethod(getSetUserIdMethod());
          builder.addMethod(getSetIntensityMethod());
          builder.addMethod(getSetPresetMethod());
          // Stored before the lock is released, so later callers take the fast path and all see
          // this one instance.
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
        // Every stub method passes false, so only the unary branch runs.
        if (streamingResponse) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            // asyncUnaryCall sends the request, half-closes the call and forwards the single reply
            // and completion, or the error, to responseObserver.
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
