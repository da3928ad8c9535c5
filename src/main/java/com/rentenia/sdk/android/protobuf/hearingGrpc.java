/*
 * Describes a gRPC service of twelve RPCs, eight unary and four server-streaming, and supplies the
 * client stubs and server binding that use it. Each RPC has a lazily built, cached
 * MethodDescriptor that holds its full name, call type and protobuf-lite marshallers. Client calls
 * go from a stub method through Channel.newCall with that descriptor into a ClientCalls helper.
 * Server calls go from the ServerServiceDefinition returned by bindService through a ServerCalls
 * wrapper into MethodHandlers, whose switch on an integer id picks the matching AsyncService
 * method. The shared state is the set of volatile static descriptor fields, all created under the
 * one class-level lock.
 */
package com.rentenia.sdk.android.protobuf;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds only static members and nested types; callers reach everything through the static getters,
 * the three stub factories and bindService.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class hearingGrpc {

  /**
   * Private so the holder cannot be instantiated; it has no instance state of its own.
   */
  private hearingGrpc() {}

  /**
   * Forms the prefix of every full method name and names the ServiceDescriptor, so client and
   * server must use the same string; for example the mode_info RPC is addressed as
   * "bos.hearing.hearing/mode_info".
   */
  public static final java.lang.String SERVICE_NAME = "bos.hearing.hearing";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<BosHearing.ModeConfigure,
      BosRpc.Empty> getModeConfigureMethod;

  /**
   * The annotation records the same name, types and call type that the builder below sets, for
   * tools that read annotations; the body creates the descriptor on first call and returns the
   * cached one afterwards.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "mode_configure",
      requestType = BosHearing.ModeConfigure.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosHearing.ModeConfigure,
      BosRpc.Empty> getModeConfigureMethod() {
    // A local copy means the volatile field is read only once on the fast path, and the value
    // returned is the one that was checked.
    io.grpc.MethodDescriptor<BosHearing.ModeConfigure, BosRpc.Empty> getModeConfigureMethod;
    // The first check runs without the lock, so once the descriptor exists later calls take no
    // monitor at all.
    if ((getModeConfigureMethod = hearingGrpc.getModeConfigureMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock the same class object;
      // getServiceDescriptor calls these getters while already holding it, which works because
      // Java monitors are reentrant.
      synchronized (hearingGrpc.class) {
        // The check is repeated under the lock because another thread may have built and stored
        // the descriptor between the unlocked read and acquiring the monitor; without it two
        // different descriptor objects could be handed out.
        if ((getModeConfigureMethod = hearingGrpc.getModeConfigureMethod) == null) {
          // Writes the field and the local in one step; the volatile write makes the fully built
          // descriptor visible to threads that read the field without locking. Each marshaller is
          // given a message's default instance, which it uses to parse incoming bytes into that
          // message type.
          hearingGrpc.getModeConfigureMethod = getModeConfigureMethod =
              io.grpc.MethodDescriptor.<BosHearing.ModeConfigure, BosRpc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "mode_configure"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.ModeConfigure.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, so the caller gets exactly the
    // descriptor that passed the null checks.
    return getModeConfigureMethod;
  }

  /**
   * Stays null until getModeInfoMethod first runs; it is written only inside the synchronized
   * block of that getter.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosHearing.ModeInfo> getModeInfoMethod;

  /**
   * Unary call that takes an Empty request and yields a single ModeInfo; it follows the same
   * double-checked creation as getModeConfigureMethod.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "mode_info",
      requestType = BosRpc.Empty.class,
      responseType = BosHearing.ModeInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosHearing.ModeInfo> getModeInfoMethod() {
    // Local copy of the volatile field, read once before the unlocked null test.
    io.grpc.MethodDescriptor<BosRpc.Empty, BosHearing.ModeInfo> getModeInfoMethod;
    if ((getModeInfoMethod = hearingGrpc.getModeInfoMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getModeInfoMethod = hearingGrpc.getModeInfoMethod) == null) {
          hearingGrpc.getModeInfoMethod = getModeInfoMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosHearing.ModeInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "mode_info"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.ModeInfo.getDefaultInstance()))
              .build();
        }
      }
    }
    return getModeInfoMethod;
  }

  /**
   * Cache for the one server-streaming descriptor in the mode group; it is written once under the
   * class lock.
   */
  private static volatile io.grpc.MethodDescriptor<BosHearing.ModeReadRequest,
      BosHearing.ModeState> getModeReadMethod;

  /**
   * Server-streaming: one ModeReadRequest in, any number of ModeState messages out. This call type
   * has to match asyncServerStreamingCall in bindService and the streaming ClientCalls helpers in
   * the stubs, or calls would fail at runtime.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "mode_read",
      requestType = BosHearing.ModeReadRequest.class,
      responseType = BosHearing.ModeState.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<BosHearing.ModeReadRequest,
      BosHearing.ModeState> getModeReadMethod() {
    io.grpc.MethodDescriptor<BosHearing.ModeReadRequest, BosHearing.ModeState> getModeReadMethod;
    if ((getModeReadMethod = hearingGrpc.getModeReadMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getModeReadMethod = hearingGrpc.getModeReadMethod) == null) {
          // SERVER_STREAMING is set here and repeated in the annotation; both must change together
          // if the call type ever changes.
          hearingGrpc.getModeReadMethod = getModeReadMethod =
              io.grpc.MethodDescriptor.<BosHearing.ModeReadRequest, BosHearing.ModeState>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "mode_read"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.ModeReadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.ModeState.getDefaultInstance()))
              .build();
        }
      }
    }
    return getModeReadMethod;
  }

  /**
   * Cache for the peq_configure descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<BosHearing.PEQConfigure,
      BosRpc.Empty> getPeqConfigureMethod;

  /**
   * Unary call sending a PEQConfigure and receiving Empty, so the client learns only whether the
   * call succeeded or which status it failed with.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "peq_configure",
      requestType = BosHearing.PEQConfigure.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosHearing.PEQConfigure,
      BosRpc.Empty> getPeqConfigureMethod() {
    io.grpc.MethodDescriptor<BosHearing.PEQConfigure, BosRpc.Empty> getPeqConfigureMethod;
    if ((getPeqConfigureMethod = hearingGrpc.getPeqConfigureMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getPeqConfigureMethod = hearingGrpc.getPeqConfigureMethod) == null) {
          hearingGrpc.getPeqConfigureMethod = getPeqConfigureMethod =
              io.grpc.MethodDescriptor.<BosHearing.PEQConfigure, BosRpc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "peq_configure"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.PEQConfigure.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPeqConfigureMethod;
  }

  /**
   * Cache for the peq_disable descriptor; its request and response types match those of peq_enable
   * exactly.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getPeqDisableMethod;

  /**
   * Empty in and Empty out, like getPeqEnableMethod; only the method name tells the two
   * descriptors apart, so the compiler cannot catch a swap between them in the stubs or in
   * bindService.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "peq_disable",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getPeqDisableMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getPeqDisableMethod;
    if ((getPeqDisableMethod = hearingGrpc.getPeqDisableMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getPeqDisableMethod = hearingGrpc.getPeqDisableMethod) == null) {
          hearingGrpc.getPeqDisableMethod = getPeqDisableMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosRpc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "peq_disable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPeqDisableMethod;
  }

  /**
   * Cache for the peq_enable descriptor, filled on the first call to its getter.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getPeqEnableMethod;

  /**
   * Unary Empty-to-Empty call; it shares its generic types with peq_disable and differs only in
   * the name passed to generateFullMethodName.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "peq_enable",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getPeqEnableMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getPeqEnableMethod;
    if ((getPeqEnableMethod = hearingGrpc.getPeqEnableMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getPeqEnableMethod = hearingGrpc.getPeqEnableMethod) == null) {
          hearingGrpc.getPeqEnableMethod = getPeqEnableMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosRpc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "peq_enable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPeqEnableMethod;
  }

  /**
   * Cache for the peq_info descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosHearing.PEQInfo> getPeqInfoMethod;

  /**
   * Unary call with an Empty request that returns one PEQInfo message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "peq_info",
      requestType = BosRpc.Empty.class,
      responseType = BosHearing.PEQInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosHearing.PEQInfo> getPeqInfoMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosHearing.PEQInfo> getPeqInfoMethod;
    if ((getPeqInfoMethod = hearingGrpc.getPeqInfoMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getPeqInfoMethod = hearingGrpc.getPeqInfoMethod) == null) {
          hearingGrpc.getPeqInfoMethod = getPeqInfoMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosHearing.PEQInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "peq_info"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.PEQInfo.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPeqInfoMethod;
  }

  /**
   * Cache for the peq_read_conf descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<BosHearing.PEQReadConfRequest,
      BosHearing.PEQReadConfResponse> getPeqReadConfMethod;

  /**
   * Server-streaming: one PEQReadConfRequest yields a stream of PEQReadConfResponse messages, so
   * this RPC has no method in the future stub.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "peq_read_conf",
      requestType = BosHearing.PEQReadConfRequest.class,
      responseType = BosHearing.PEQReadConfResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<BosHearing.PEQReadConfRequest,
      BosHearing.PEQReadConfResponse> getPeqReadConfMethod() {
    io.grpc.MethodDescriptor<BosHearing.PEQReadConfRequest, BosHearing.PEQReadConfResponse> getPeqReadConfMethod;
    if ((getPeqReadConfMethod = hearingGrpc.getPeqReadConfMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getPeqReadConfMethod = hearingGrpc.getPeqReadConfMethod) == null) {
          hearingGrpc.getPeqReadConfMethod = getPeqReadConfMethod =
              io.grpc.MethodDescriptor.<BosHearing.PEQReadConfRequest, BosHearing.PEQReadConfResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "peq_read_conf"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.PEQReadConfRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.PEQReadConfResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPeqReadConfMethod;
  }

  /**
   * Cache for the peq_read_state descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<BosHearing.PEQReadStateRequest,
      BosHearing.PEQReadStateResponse> getPeqReadStateMethod;

  /**
   * Server-streaming call from PEQReadStateRequest to a stream of PEQReadStateResponse; it is read
   * through an Iterator on the blocking stub and through a StreamObserver on the async stub.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "peq_read_state",
      requestType = BosHearing.PEQReadStateRequest.class,
      responseType = BosHearing.PEQReadStateResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<BosHearing.PEQReadStateRequest,
      BosHearing.PEQReadStateResponse> getPeqReadStateMethod() {
    io.grpc.MethodDescriptor<BosHearing.PEQReadStateRequest, BosHearing.PEQReadStateResponse> getPeqReadStateMethod;
    if ((getPeqReadStateMethod = hearingGrpc.getPeqReadStateMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getPeqReadStateMethod = hearingGrpc.getPeqReadStateMethod) == null) {
          hearingGrpc.getPeqReadStateMethod = getPeqReadStateMethod =
              io.grpc.MethodDescriptor.<BosHearing.PEQReadStateRequest, BosHearing.PEQReadStateResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "peq_read_state"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.PEQReadStateRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.PEQReadStateResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPeqReadStateMethod;
  }

  /**
   * Cache for the sidetone_configure descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<BosHearing.SidetoneConfigure,
      BosRpc.Empty> getSidetoneConfigureMethod;

  /**
   * Unary call sending SidetoneConfigure and receiving Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sidetone_configure",
      requestType = BosHearing.SidetoneConfigure.class,
      responseType = BosRpc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosHearing.SidetoneConfigure,
      BosRpc.Empty> getSidetoneConfigureMethod() {
    io.grpc.MethodDescriptor<BosHearing.SidetoneConfigure, BosRpc.Empty> getSidetoneConfigureMethod;
    if ((getSidetoneConfigureMethod = hearingGrpc.getSidetoneConfigureMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getSidetoneConfigureMethod = hearingGrpc.getSidetoneConfigureMethod) == null) {
          hearingGrpc.getSidetoneConfigureMethod = getSidetoneConfigureMethod =
              io.grpc.MethodDescriptor.<BosHearing.SidetoneConfigure, BosRpc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "sidetone_configure"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.SidetoneConfigure.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSidetoneConfigureMethod;
  }

  /**
   * Cache for the sidetone_info descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<BosRpc.Empty,
      BosHearing.SidetoneInfo> getSidetoneInfoMethod;

  /**
   * Unary call with an Empty request that returns one SidetoneInfo message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sidetone_info",
      requestType = BosRpc.Empty.class,
      responseType = BosHearing.SidetoneInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<BosRpc.Empty,
      BosHearing.SidetoneInfo> getSidetoneInfoMethod() {
    io.grpc.MethodDescriptor<BosRpc.Empty, BosHearing.SidetoneInfo> getSidetoneInfoMethod;
    if ((getSidetoneInfoMethod = hearingGrpc.getSidetoneInfoMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getSidetoneInfoMethod = hearingGrpc.getSidetoneInfoMethod) == null) {
          hearingGrpc.getSidetoneInfoMethod = getSidetoneInfoMethod =
              io.grpc.MethodDescriptor.<BosRpc.Empty, BosHearing.SidetoneInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "sidetone_info"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosRpc.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.SidetoneInfo.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSidetoneInfoMethod;
  }

  /**
   * Cache for the sidetone_read descriptor, the last of the four server-streaming RPCs.
   */
  private static volatile io.grpc.MethodDescriptor<BosHearing.SidetoneReadRequest,
      BosHearing.SidetoneState> getSidetoneReadMethod;

  /**
   * Server-streaming call from SidetoneReadRequest to a stream of SidetoneState messages.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "sidetone_read",
      requestType = BosHearing.SidetoneReadRequest.class,
      responseType = BosHearing.SidetoneState.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<BosHearing.SidetoneReadRequest,
      BosHearing.SidetoneState> getSidetoneReadMethod() {
    io.grpc.MethodDescriptor<BosHearing.SidetoneReadRequest, BosHearing.SidetoneState> getSidetoneReadMethod;
    if ((getSidetoneReadMethod = hearingGrpc.getSidetoneReadMethod) == null) {
      synchronized (hearingGrpc.class) {
        if ((getSidetoneReadMethod = hearingGrpc.getSidetoneReadMethod) == null) {
          hearingGrpc.getSidetoneReadMethod = getSidetoneReadMethod =
              io.grpc.MethodDescriptor.<BosHearing.SidetoneReadRequest, BosHearing.SidetoneState>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "sidetone_read"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.SidetoneReadRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BosHearing.SidetoneState.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSidetoneReadMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static hearingStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create the concrete stub type without reflection; the static
    // newStub helper calls it with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<hearingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<hearingStub>() {
        @java.lang.Override
        public hearingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new hearingStub(channel, callOptions);
        }
      };
    // The returned stub starts with default CallOptions; deadlines, executors and similar settings
    // are added by the stub's with methods, which produce new stubs through build.
    return hearingStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static hearingBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking variant whose calls hold the calling
    // thread until a result or error arrives.
    io.grpc.stub.AbstractStub.StubFactory<hearingBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<hearingBlockingStub>() {
        @java.lang.Override
        public hearingBlockingStub newStub(io.grpc.Channel channel,  io.grpc.CallOptions callOptions) {
          return new hearingBlockingStub(channel, callOptions);
        }
      };
    // Blocking stubs start with default CallOptions; with no deadline set, a blocking call can
    // wait indefinitely for the server.
    return hearingBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static hearingFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future-style stub, which covers only the unary RPCs.
    io.grpc.stub.AbstractStub.StubFactory<hearingFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<hearingFutureStub>() {
        @java.lang.Override
        public hearingFutureStub newStub(io.grpc.Channel channel,  io.grpc.CallOptions callOptions) {
          return new hearingFutureStub(channel, callOptions);
        }
      };
    // Returns a stub with default CallOptions whose calls each return a ListenableFuture.
    return hearingFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract with one default method per RPC; an implementation overrides only the
   * RPCs it serves, and any it leaves out answer clients with an UNIMPLEMENTED status instead of
   * failing to compile or bind.
   */
  public interface AsyncService {

    default void modeConfigure(BosHearing.ModeConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // Ends the call by passing an UNIMPLEMENTED status, naming the descriptor's full method, to
      // responseObserver.onError; no response message is sent.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getModeConfigureMethod(), responseObserver);
    }

    default void modeInfo(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosHearing.ModeInfo> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getModeInfoMethod(), responseObserver);
    }

    default void modeRead(BosHearing.ModeReadRequest request,
        io.grpc.stub.StreamObserver<BosHearing.ModeState> responseObserver) {
      // The unary helper is used here for a server-streaming RPC as well; its effect is the same
      // single onError with UNIMPLEMENTED, so the client stream ends with no messages.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getModeReadMethod(), responseObserver);
    }

    default void peqConfigure(BosHearing.PEQConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPeqConfigureMethod(), responseObserver);
    }

    default void peqDisable(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPeqDisableMethod(), responseObserver);
    }

    default void peqEnable(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPeqEnableMethod(), responseObserver);
    }

    default void peqInfo(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosHearing.PEQInfo> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPeqInfoMethod(), responseObserver);
    }

    default void peqReadConf(BosHearing.PEQReadConfRequest request,
        io.grpc.stub.StreamObserver<BosHearing.PEQReadConfResponse> responseObserver) {
      // Server-streaming default; a client iterating this call sees the UNIMPLEMENTED error on its
      // first read.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPeqReadConfMethod(), responseObserver);
    }

    default void peqReadState(BosHearing.PEQReadStateRequest request,
        io.grpc.stub.StreamObserver<BosHearing.PEQReadStateResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPeqReadStateMethod(), responseObserver);
    }

    default void sidetoneConfigure(BosHearing.SidetoneConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSidetoneConfigureMethod(), responseObserver);
    }

    default void sidetoneInfo(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosHearing.SidetoneInfo> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSidetoneInfoMethod(), responseObserver);
    }

    default void sidetoneRead(BosHearing.SidetoneReadRequest request,
        io.grpc.stub.StreamObserver<BosHearing.SidetoneState> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSidetoneReadMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service hearing.
   */
  public static abstract class hearingImplBase
      implements AsyncService {

    /**
     * Final so subclasses cannot change how the service is registered; it hands this instance to
     * the static bindService, which routes every RPC to the overridden or default methods.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return hearingGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service hearing.
   */
  public static final class hearingStub
      extends io.grpc.stub.AbstractAsyncStub<hearingStub> {
    /**
     * Private so instances come only from the factory in newStub or from build.
     */
    private hearingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with methods call build with altered CallOptions to make a new stub on the
     * same channel; the original stub keeps its options unchanged.
     */
    @java.lang.Override
    public hearingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new hearingStub(channel, callOptions);
    }

    public void modeConfigure(BosHearing.ModeConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // Each invocation creates a new ClientCall from the current channel and options; the
      // observer then receives one onNext followed by onCompleted, or a single onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getModeConfigureMethod(), getCallOptions()), request, responseObserver);
    }

    public void modeInfo(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosHearing.ModeInfo> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getModeInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void modeRead(BosHearing.ModeReadRequest request,
        io.grpc.stub.StreamObserver<BosHearing.ModeState> responseObserver) {
      // Sends the single request and delivers each ModeState to onNext as it arrives, then
      // onCompleted when the server finishes or onError on failure.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getModeReadMethod(), getCallOptions()), request, responseObserver);
    }

    public void peqConfigure(BosHearing.PEQConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPeqConfigureMethod(), getCallOptions()), request, responseObserver);
    }

    public void peqDisable(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPeqDisableMethod(), getCallOptions()), request, responseObserver);
    }

    public void peqEnable(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPeqEnableMethod(), getCallOptions()), request, responseObserver);
    }

    public void peqInfo(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosHearing.PEQInfo> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPeqInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void peqReadConf(BosHearing.PEQReadConfRequest request,
        io.grpc.stub.StreamObserver<BosHearing.PEQReadConfResponse> responseObserver) {
      // Streaming counterpart of the unary calls above; zero responses followed by onCompleted is
      // a valid outcome.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getPeqReadConfMethod(), getCallOptions()), request, responseObserver);
    }

    public void peqReadState(BosHearing.PEQReadStateRequest request,
        io.grpc.stub.StreamObserver<BosHearing.PEQReadStateResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getPeqReadStateMethod(), getCallOptions()), request, responseObserver);
    }

    public void sidetoneConfigure(BosHearing.SidetoneConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSidetoneConfigureMethod(), getCallOptions()), request, responseObserver);
    }

    public void sidetoneInfo(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosHearing.SidetoneInfo> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSidetoneInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void sidetoneRead(BosHearing.SidetoneReadRequest request,
        io.grpc.stub.StreamObserver<BosHearing.SidetoneState> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getSidetoneReadMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service hearing.
   */
  public static final class hearingBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<hearingBlockingStub> {
    /**
     * Private so only the factory in newBlockingStub and build create instances.
     */
    private hearingBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the inherited with methods to copy this stub with different CallOptions.
     */
    @java.lang.Override
    public hearingBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new hearingBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server answers; a non-OK status is thrown as a StatusRuntimeException
     * instead of being returned.
     */
    public BosRpc.Empty modeConfigure(BosHearing.ModeConfigure request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getModeConfigureMethod(), getCallOptions(), request);
    }

    public BosHearing.ModeInfo modeInfo(BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getModeInfoMethod(), getCallOptions(), request);
    }

    /**
     * Returns at once with an Iterator; hasNext and next block until the next ModeState arrives,
     * and a failed call surfaces as a StatusRuntimeException from those methods.
     */
    public java.util.Iterator<BosHearing.ModeState> modeRead(
        BosHearing.ModeReadRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getModeReadMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary call; the Empty result only confirms success, since failures arrive as
     * exceptions.
     */
    public BosRpc.Empty peqConfigure(BosHearing.PEQConfigure request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPeqConfigureMethod(), getCallOptions(), request);
    }

    /**
     * Same types as peqEnable; which RPC runs depends only on the descriptor passed here.
     */
    public BosRpc.Empty peqDisable(BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPeqDisableMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty peqEnable(BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPeqEnableMethod(), getCallOptions(), request);
    }

    public BosHearing.PEQInfo peqInfo(BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPeqInfoMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<BosHearing.PEQReadConfResponse> peqReadConf(
        BosHearing.PEQReadConfRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getPeqReadConfMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<BosHearing.PEQReadStateResponse> peqReadState(
        BosHearing.PEQReadStateRequest request) {
      // Each element is one PEQReadStateResponse; the iterator ends when the server completes the
      // stream.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getPeqReadStateMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty sidetoneConfigure(BosHearing.SidetoneConfigure request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSidetoneConfigureMethod(), getCallOptions(), request);
    }

    public BosHearing.SidetoneInfo sidetoneInfo(BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSidetoneInfoMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<BosHearing.SidetoneState> sidetoneRead(
        BosHearing.SidetoneReadRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getSidetoneReadMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service hearing.
   */
  public static final class hearingFutureStub
      extends io.grpc.stub.AbstractFutureStub<hearingFutureStub> {
    /**
     * Private so only the factory in newFutureStub and build create instances.
     */
    private hearingFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy bound to the same channel with the given CallOptions, used by the inherited
     * with methods.
     */
    @java.lang.Override
    public hearingFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new hearingFutureStub(channel, callOptions);
    }

    /**
     * Only the eight unary RPCs appear in this stub; the four server-streaming ones are absent
     * because a future carries a single value. The future completes with the response, or fails
     * with the call's status, once the server replies.
     */
    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> modeConfigure(
        BosHearing.ModeConfigure request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getModeConfigureMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosHearing.ModeInfo> modeInfo(
        BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getModeInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> peqConfigure(
        BosHearing.PEQConfigure request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPeqConfigureMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> peqDisable(
        BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPeqDisableMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> peqEnable(
        BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPeqEnableMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosHearing.PEQInfo> peqInfo(
        BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPeqInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> sidetoneConfigure(
        BosHearing.SidetoneConfigure request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSidetoneConfigureMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosHearing.SidetoneInfo> sidetoneInfo(
        BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSidetoneInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 11 exist only to select a branch in MethodHandlers and must stay distinct; they
   * follow the order used in bindService and getServiceDescriptor rather than the getter order, so
   * mode_read is 0 even though its getter is the third.
   */
  private static final int METHODID_MODE_READ = 0;
  private static final int METHODID_MODE_CONFIGURE = 1;
  private static final int METHODID_MODE_INFO = 2;
  private static final int METHODID_PEQ_READ_STATE = 3;
  private static final int METHODID_PEQ_READ_CONF = 4;
  private static final int METHODID_PEQ_INFO = 5;
  private static final int METHODID_PEQ_CONFIGURE = 6;
  private static final int METHODID_PEQ_ENABLE = 7;
  private static final int METHODID_PEQ_DISABLE = 8;
  private static final int METHODID_SIDETONE_READ = 9;
  private static final int METHODID_SIDETONE_CONFIGURE = 10;
  private static final int METHODID_SIDETONE_INFO = 11;

  /**
   * One instance is created per RPC, pairing the service implementation with that RPC's id;
   * implementing all four ServerCalls interfaces lets the same class be passed to any of the
   * ServerCalls wrapper factories.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The object every dispatched call is forwarded to; it is fixed for this handler's lifetime.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects which AsyncService method invoke calls; it is expected to be one of the METHODID
     * constants.
     */
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by the unary and server-streaming wrappers once the single request has been parsed.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService builds each handler with the id whose request
      // and response types match the descriptor it is registered under; pairing an id with the
      // wrong descriptor would raise a ClassCastException here.
      switch (methodId) {
        case METHODID_MODE_CONFIGURE:
          serviceImpl.modeConfigure((BosHearing.ModeConfigure) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_MODE_INFO:
          serviceImpl.modeInfo((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosHearing.ModeInfo>) responseObserver);
          break;
        case METHODID_MODE_READ:
          serviceImpl.modeRead((BosHearing.ModeReadRequest) request,
              (io.grpc.stub.StreamObserver<BosHearing.ModeState>) responseObserver);
          break;
        case METHODID_PEQ_CONFIGURE:
          serviceImpl.peqConfigure((BosHearing.PEQConfigure) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_PEQ_DISABLE:
          serviceImpl.peqDisable((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_PEQ_ENABLE:
          serviceImpl.peqEnable((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_PEQ_INFO:
          serviceImpl.peqInfo((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosHearing.PEQInfo>) responseObserver);
          break;
        case METHODID_PEQ_READ_CONF:
          serviceImpl.peqReadConf((BosHearing.PEQReadConfRequest) request,
              (io.grpc.stub.StreamObserver<BosHearing.PEQReadConfResponse>) responseObserver);
          break;
        case METHODID_PEQ_READ_STATE:
          serviceImpl.peqReadState((BosHearing.PEQReadStateRequest) request,
              (io.grpc.stub.StreamObserver<BosHearing.PEQReadStateResponse>) responseObserver);
          break;
        case METHODID_SIDETONE_CONFIGURE:
          serviceImpl.sidetoneConfigure((BosHearing.SidetoneConfigure) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_SIDETONE_INFO:
          serviceImpl.sidetoneInfo((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosHearing.SidetoneInfo>) responseObserver);
          break;
        case METHODID_SIDETONE_READ:
          serviceImpl.sidetoneRead((BosHearing.SidetoneReadRequest) request,
              (io.grpc.stub.StreamObserver<BosHearing.SidetoneState>) responseObserver);
          break;
        // Reached only for an id outside the twelve constants, which bindService never passes; a
        // handler built elsewhere through the public constructor with another id fails here on its
        // first call.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point used by the client-streaming and bidirectional wrappers; the service has no RPCs
     * of those kinds, so every id reaches the throwing default.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition from the full service descriptor;
   * ServerServiceDefinition.Builder.build checks that each descriptor method has exactly one
   * handler, so adding an RPC means updating this list, the descriptor list and the id constants
   * together.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    io.grpc.ServerServiceDefinition.Builder serviceDefinitionBuilder =
        io.grpc.ServerServiceDefinition.builder(getServiceDescriptor());
    // The wrapper factory must match the descriptor's call type: server-streaming descriptors use
    // asyncServerStreamingCall and unary ones use asyncUnaryCall.
    serviceDefinitionBuilder.addMethod(
        getModeReadMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
                BosHearing.ModeReadRequest,
                BosHearing.ModeState>(
                service, METHODID_MODE_READ)));
    // Unary registration; the wrapper reads one request, then calls MethodHandlers.invoke with id
    // 1.
    serviceDefinitionBuilder.addMethod(
        getModeConfigureMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosHearing.ModeConfigure,
                BosRpc.Empty>(
                service, METHODID_MODE_CONFIGURE)));
    serviceDefinitionBuilder.addMethod(
        getModeInfoMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosRpc.Empty,
                BosHearing.ModeInfo>(
                service, METHODID_MODE_INFO)));
    serviceDefinitionBuilder.addMethod(
        getPeqReadStateMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
                BosHearing.PEQReadStateRequest,
                BosHearing.PEQReadStateResponse>(
                service, METHODID_PEQ_READ_STATE)));
    serviceDefinitionBuilder.addMethod(
        getPeqReadConfMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
                BosHearing.PEQReadConfRequest,
                BosHearing.PEQReadConfResponse>(
                service, METHODID_PEQ_READ_CONF)));
    serviceDefinitionBuilder.addMethod(
        getPeqInfoMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosRpc.Empty,
                BosHearing.PEQInfo>(
                service, METHODID_PEQ_INFO)));
    serviceDefinitionBuilder.addMethod(
        getPeqConfigureMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosHearing.PEQConfigure,
                BosRpc.Empty>(
                service, METHODID_PEQ_CONFIGURE)));
    // peq_enable and peq_disable share generic types, so only the id passed to MethodHandlers
    // decides which service method handles the call.
    serviceDefinitionBuilder.addMethod(
        getPeqEnableMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosRpc.Empty,
                BosRpc.Empty>(
                service, METHODID_PEQ_ENABLE)));
    serviceDefinitionBuilder.addMethod(
        getPeqDisableMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosRpc.Empty,
                BosRpc.Empty>(
                service, METHODID_PEQ_DISABLE)));
    // Server-streaming registration for sidetone_read; the handler's observer may emit many
    // SidetoneState messages before completing.
    serviceDefinitionBuilder.addMethod(
        getSidetoneReadMethod(),
        io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
                BosHearing.SidetoneReadRequest,
                BosHearing.SidetoneState>(
                service, METHODID_SIDETONE_READ)));
    serviceDefinitionBuilder.addMethod(
        getSidetoneConfigureMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosHearing.SidetoneConfigure,
                BosRpc.Empty>(
                service, METHODID_SIDETONE_CONFIGURE)));
    serviceDefinitionBuilder.addMethod(
        getSidetoneInfoMethod(),
        io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
                BosRpc.Empty,
                BosHearing.SidetoneInfo>(
                service, METHODID_SIDETONE_INFO)));
    // Fails with an IllegalStateException if the registered methods and the descriptor's methods
    // differ.
    return serviceDefinitionBuilder.build();
  }

  /**
   * Built at most once, on the first call to getServiceDescriptor, and then shared by bindService
   * and any other callers.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Read the volatile field once into a local so the unlocked fast path costs a single volatile
    // read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same class-level lock as the descriptor getters; they are called inside this block and
      // re-enter the monitor this thread already holds.
      synchronized (hearingGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all twelve method descriptors under SERVICE_NAME; ServiceDescriptor rejects
          // duplicate method names and methods belonging to another service, so each getter must
          // appear exactly once here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getModeReadMethod())
              .addMethod(getModeConfigureMethod())
              .addMethod(getModeInfoMethod())
              .addMethod(getPeqReadStateMethod())
              .addMethod(getPeqReadConfMethod())
              .addMethod(getPeqInfoMethod())
              .addMethod(getPeqConfigureMethod())
              .addMethod(getPeqEnableMethod())
              .addMethod(getPeqDisableMethod())
              .addMethod(getSidetoneReadMethod())
              .addMethod(getSidetoneConfigureMethod())
              .addMethod(getSidetoneInfoMethod())
              .build();
        }
      }
    }
    // Returns the local, which after the lock is either the freshly built descriptor or the one
    // another thread stored first.
    return result;
  }
}
