/*
 * Defines the gRPC client stubs and server binding for the "imu_calibration" service, which has
 * four calls: "start" sends one CalibrationStartRequest and streams back StatusResponse messages,
 * while "stop", "info" and "reset" are single request/response calls. Each call's MethodDescriptor
 * is built lazily on first use and cached in a volatile static field, and every stub and the
 * server binding fetch descriptors through the same getters. Clients pick an async, blocking or
 * future stub, which sends requests over a Channel. Servers implement AsyncService and pass it to
 * bindService, which wraps it in MethodHandlers keyed by integer ids. Messages are serialized with
 * protobuf-lite marshallers built from each message type's default instance.
 */
package com.rentenia.sdk.android.protobuf;

@io.grpc.stub.annotations.GrpcGenerated
public final class imu_calibrationGrpc {

  /**
   * Private so the class cannot be instantiated; everything it offers is static or a nested type.
   */
  private imu_calibrationGrpc() {}

  /**
   * Prefix of every method's full name, joined with a slash, e.g.
   * "bos.imu_calibration.imu_calibration/start"; client and server must agree on it for calls to
   * route.
   */
  public static final java.lang.String SERVICE_NAME = "bos.imu_calibration.imu_calibration";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<BosCalibration.CalibrationStartRequest,
      BosCalibration.StatusResponse> getStartMethod;

  /**
   * Descriptor getter for "start", a server-streaming call: one CalibrationStartRequest in, any
   * number of StatusResponse messages out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "start",
      requestType = BosCalibration.CalibrationStartRequest.class,
      responseType = BosCalibration.StatusResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<BosCalibration.CalibrationStartRequest,
      BosCalibration.StatusResponse> getStartMethod() {
    // Reads the volatile field into a local once, so the common path after initialization costs a
    // single volatile read.
    io.grpc.MethodDescriptor<BosCalibration.CalibrationStartRequest, BosCalibration.StatusResponse> getStartMethod;
    // Fast path without locking; null only until the first successful build.
    if ((getStartMethod = imu_calibrationGrpc.getStartMethod) == null) {
      synchronized (imu_calibrationGrpc.class) {
        // Checks again under the class lock because another thread may have built and published
        // the descriptor between the first check and acquiring the lock; this keeps one shared
        // instance.
        if ((getStartMethod = imu_calibrationGrpc.getStartMethod) == null) {
          // Writes both the local and the volatile field; the volatile write publishes the fully
          // built descriptor to other threads. The marshallers use the default instances only as
          // prototypes for parsing the message type.
          imu_calibrationGrpc.getStartMethod = getStartMethod =
              io.grpc.MethodDescriptor.<BosCalibration.CalibrationStartRequest, BosCalibration.StatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "start"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosCalibration.CalibrationStartRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosCalibration.StatusResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getStartMethod;
  }

  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getStopMethod;

  /**
   * Descriptor getter for "stop", a unary call taking and returning Empty; it follows the same
   * lazy double-checked pattern as getStartMethod.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "stop",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getStopMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getStopMethod;
    if ((getStopMethod = imu_calibrationGrpc.getStopMethod) == null) {
      synchronized (imu_calibrationGrpc.class) {
        if ((getStopMethod = imu_calibrationGrpc.getStopMethod) == null) {
          imu_calibrationGrpc.getStopMethod = getStopMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosRpc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "stop"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getStopMethod;
  }

  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosCalibration.GetInfoResponse> getInfoMethod;

  /**
   * Descriptor getter for "info", a unary call that sends Empty and gets back a GetInfoResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "info",
      requestType = BosRpc.Empty.class,
      responseType = BosCalibration.GetInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosCalibration.GetInfoResponse> getInfoMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosCalibration.GetInfoResponse> getInfoMethod;
    if ((getInfoMethod = imu_calibrationGrpc.getInfoMethod) == null) {
      synchronized (imu_calibrationGrpc.class) {
        if ((getInfoMethod = imu_calibrationGrpc.getInfoMethod) == null) {
          imu_calibrationGrpc.getInfoMethod = getInfoMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosCalibration.GetInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "info"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosCalibration.GetInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getResetMethod;

  /**
   * Descriptor getter for "reset", a unary call taking and returning Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "reset",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getResetMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getResetMethod;
    if ((getResetMethod = imu_calibrationGrpc.getResetMethod) == null) {
      synchronized (imu_calibrationGrpc.class) {
        if ((getResetMethod = imu_calibrationGrpc.getResetMethod) == null) {
          imu_calibrationGrpc.getResetMethod = getResetMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosRpc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "reset"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getResetMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static imu_calibrationStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub construct this stub type with default call options,
    // since the stub's own constructor is private.
    io.grpc.stub.AbstractStub.StubFactory<imu_calibrationStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<imu_calibrationStub>() {
        @java.lang.Override
        public imu_calibrationStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new imu_calibrationStub(channel, callOptions);
        }
      };
    // Options such as deadlines are added afterwards through the stub's with... methods, which
    // create copies via build.
    return imu_calibrationStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static imu_calibrationBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<imu_calibrationBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<imu_calibrationBlockingStub>() {
        @java.lang.Override
        public imu_calibrationBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new imu_calibrationBlockingStub(channel, callOptions);
        }
      };
    return imu_calibrationBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static imu_calibrationFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<imu_calibrationFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<imu_calibrationFutureStub>() {
        @java.lang.Override
        public imu_calibrationFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new imu_calibrationFutureStub(channel, callOptions);
        }
      };
    return imu_calibrationFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract; each default method answers with an UNIMPLEMENTED status, so an
   * implementation overrides only the calls it supports.
   */
  public interface AsyncService {

    default public void start(BosCalibration.CalibrationStartRequest request,
        io.grpc.stub.StreamObserver<BosCalibration.StatusResponse> responseObserver) {
      // The unimplemented helper works for the streaming "start" call as well, since it only needs
      // the descriptor's name and the observer to report the error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStartMethod(), responseObserver);
    }

    default public void stop(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStopMethod(), responseObserver);
    }

    default public void info(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosCalibration.GetInfoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInfoMethod(), responseObserver);
    }

    default public void reset(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResetMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service imu_calibration.
   */
  public static abstract class imu_calibrationImplBase
      implements AsyncService {

    /**
     * Final so subclasses cannot change how the service is registered; it delegates to the static
     * bindService with this instance.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return imu_calibrationGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service imu_calibration.
   */
  public static final class imu_calibrationStub
      extends io.grpc.stub.AbstractAsyncStub<imu_calibrationStub> {
    /**
     * Private; instances come only from newStub's factory or from build.
     */
    private imu_calibrationStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when methods like withDeadline derive a stub with new options on the
     * same channel.
     */
    @java.lang.Override
    public imu_calibrationStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new imu_calibrationStub(channel, callOptions);
    }

    public void start(BosCalibration.CalibrationStartRequest request,
        io.grpc.stub.StreamObserver<BosCalibration.StatusResponse> responseObserver) {
      // Returns at once; each StatusResponse arrives through onNext, and the stream ends with
      // onCompleted or onError on the observer.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getStartMethod(), getCallOptions()), request, responseObserver);
    }

    public void stop(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // Async unary call; the observer receives one Empty via onNext and then onCompleted, or
      // onError on failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getStopMethod(), getCallOptions()), request, responseObserver);
    }

    public void info(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosCalibration.GetInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void reset(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResetMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service imu_calibration.
   */
  public static final class imu_calibrationBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<imu_calibrationBlockingStub> {
    private imu_calibrationBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public imu_calibrationBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new imu_calibrationBlockingStub(channel, callOptions);
    }

    /**
     * Returns an iterator over the response stream; hasNext and next block until the next message
     * arrives or the stream ends, and a failed call surfaces as a StatusRuntimeException from the
     * iterator.
     */
    public java.util.Iterator<BosCalibration.StatusResponse> start(
        BosCalibration.CalibrationStartRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getStartMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty stop(BosRpc.Empty request) {
      // Blocks the calling thread until the reply arrives; a non-OK status is thrown as
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStopMethod(), getCallOptions(), request);
    }

    public BosCalibration.GetInfoResponse info(BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInfoMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty reset(BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResetMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service imu_calibration.
   */
  public static final class imu_calibrationFutureStub
      extends io.grpc.stub.AbstractFutureStub<imu_calibrationFutureStub> {
    private imu_calibrationFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public imu_calibrationFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new imu_calibrationFutureStub(channel, callOptions);
    }

    /**
     * Unary calls only; "start" has no method here because its streamed results cannot be
     * represented as a single future.
     */
    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> stop(
        BosRpc.Empty request) {
      // The returned future completes with the reply or fails with the call's error status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getStopMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosCalibration.GetInfoResponse> info(
        BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> reset(
        BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResetMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids that link each registration in bindService to a case in MethodHandlers.invoke; each must
   * be unique and match its case label, or calls would be dispatched to the wrong service method.
   */
  private static final int METHODID_START = 0;
  private static final int METHODID_STOP = 1;
  private static final int METHODID_INFO = 2;
  private static final int METHODID_RESET = 3;

  /**
   * One handler class implements all four gRPC handler shapes so a single type can be registered
   * for any call; methodId selects which AsyncService method runs.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Service implementation supplied to bindService; every handler for that binding shares it.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService registers each id only with the descriptor of
      // the matching request and response types.
      switch (methodId) {
        case METHODID_START:
          serviceImpl.start((BosCalibration.CalibrationStartRequest) request,
              (io.grpc.stub.StreamObserver<BosCalibration.StatusResponse>) responseObserver);
          break;
        case METHODID_STOP:
          serviceImpl.stop((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_INFO:
          serviceImpl.info((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosCalibration.GetInfoResponse>) responseObserver);
          break;
        case METHODID_RESET:
          serviceImpl.reset((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        default:
          // Reached only for an id not listed above, which bindService never registers.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Used for client-streaming and bidirectional calls; this service has none, so every id
      // falls to the default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition that a Server registers; the same implementation instance
   * receives all four calls.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    io.grpc.ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    io.grpc.ServerServiceDefinition.Builder builder =
        io.grpc.ServerServiceDefinition.builder(serviceDescriptor);
    // "start" is wrapped with asyncServerStreamingCall to match its SERVER_STREAMING descriptor,
    // while the other three use asyncUnaryCall; a wrapper that does not match the descriptor's
    // type would handle the call wrongly.
    builder.addMethod(
      getStartMethod(),
      io.grpc.stub.ServerCalls.asyncServerStreamingCall(
        new MethodHandlers<
          BosCalibration.CalibrationStartRequest,
          BosCalibration.StatusResponse>(
            service, METHODID_START)));
    builder.addMethod(
      getStopMethod(),
      io.grpc.stub.ServerCalls.asyncUnaryCall(
        new MethodHandlers<
          BosRpc.Empty,
          BosRpc.Empty>(
            service, METHODID_STOP)));
    builder.addMethod(
      getInfoMethod(),
      io.grpc.stub.ServerCalls.asyncUnaryCall(
        new MethodHandlers<
          BosRpc.Empty,
          BosCalibration.GetInfoResponse>(
            service, METHODID_INFO)));
    builder.addMethod(
      getResetMethod(),
      io.grpc.stub.ServerCalls.asyncUnaryCall(
        new MethodHandlers<
          BosRpc.Empty,
          BosRpc.Empty>(
            service, METHODID_RESET)));
    // The result is immutable and can be added to a server builder.
    return builder.build();
  }

  /**
   * Cached service descriptor, built lazily in getServiceDescriptor with the same double-checked
   * locking as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read on the fast path; the local is what gets returned.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (imu_calibrationGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Calling the method getters here builds any descriptor not yet created; they lock the
          // same class monitor, which is reentrant, so this nested locking does not deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getStartMethod())
              .addMethod(getStopMethod())
              .addMethod(getInfoMethod())
              .addMethod(getResetMethod())
              .build();
        }
      }
    }
    // Returns the shared instance, so every caller and bindService see the same descriptor listing
    // all four methods.
    return result;
  }
}
