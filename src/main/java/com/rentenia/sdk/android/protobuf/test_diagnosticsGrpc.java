/*
 * Holds the client and server wiring for the gRPC service named by SERVICE_NAME, which has five
 * calls: three server-streaming ones (memory, task and pool info) and two unary ones (models and
 * boot count). Each call's MethodDescriptor is built on first use and cached in a volatile static
 * field. The three client stub kinds and the server binding all read those same cached
 * descriptors, so both sides agree on full method names, call types and protobuf-lite marshallers.
 * On the server side, bindService wraps an AsyncService in MethodHandlers objects keyed by integer
 * ids. getServiceDescriptor gathers the five descriptors under the service name, and bindService
 * checks every method against that descriptor.
 */
package com.rentenia.sdk.android.protobuf;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;
import com.google.common.base.Preconditions;


import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;


import io.grpc.MethodDescriptor;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;






/**
 * Only static members and nested types live here, and the private constructor below stops anyone
 * from creating an instance.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class test_diagnosticsGrpc {

  private test_diagnosticsGrpc() {}

  /**
   * Every method's full name is this string, then '/', then the method name, for example
   * bos.diagnostics.test_diagnostics/get_memory_info. bindService rejects any descriptor whose
   * service part differs from it.
   */
  public static final String SERVICE_NAME = "bos.diagnostics.test_diagnostics";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse> getGetMemoryInfoMethod;

  /**
   * Builds the get_memory_info descriptor once, using double-checked locking on the class object.
   * After the first build, callers only read the volatile field and never take the lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_memory_info",
      requestType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest.class,
      responseType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse> getGetMemoryInfoMethod() {
    // The local copy means the common case costs a single volatile read, and the method returns
    // what it saw even if another thread writes the field afterwards.
    io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest, com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse> getGetMemoryInfoMethod;
    // This is the fast path. A non-null value was fully built before it was published, so no lock
    // is needed.
    if ((getGetMemoryInfoMethod = test_diagnosticsGrpc.getGetMemoryInfoMethod) == null) {
      synchronized (test_diagnosticsGrpc.class) {
        // The check is repeated under the lock because another thread may have built and stored
        // the descriptor while this one waited. Without it, two different descriptor objects could
        // be created.
        if ((getGetMemoryInfoMethod = test_diagnosticsGrpc.getGetMemoryInfoMethod) == null) {
          MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // SERVER_STREAMING means one request and any number of responses. It must match the
          // annotation above, the client stub's streaming flag and the asyncServerStreamingCall
          // handler in bindService.
          builder.setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING);
          // generateFullMethodName joins the two parts with '/', giving the same string as the
          // annotation's fullMethodName.
          builder.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "get_memory_info"));
          // Marks calls of this method as sampled by gRPC's local tracing.
          builder.setSampledToLocalTracing(true);
          com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest requestDefault =
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          // ProtoLiteUtils builds the marshaller from the default instance, which serves as the
          // prototype for parsing wire bytes into a MemoryInfoRequest. The response marshaller
          // works the same way for MemoryInfoResponse.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse.getDefaultInstance()));
          // Writes the built descriptor to the volatile field and the local in one expression. The
          // volatile write makes the fully built descriptor visible to threads on the fast path.
          test_diagnosticsGrpc.getGetMemoryInfoMethod = getGetMemoryInfoMethod = builder.build();
        }
      }
    }
    // Returns the same instance on every call once it is built, so comparing descriptors by
    // identity elsewhere stays consistent.
    return getGetMemoryInfoMethod;
  }

  /**
   * Cache for the get_task_info descriptor. It stays null until getGetTaskInfoMethod first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse> getGetTaskInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_task_info",
      requestType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest.class,
      responseType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse> getGetTaskInfoMethod() {
    // Follows the same lazy, locked build as getGetMemoryInfoMethod, but for the task-info request
    // and response types.
    io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest, com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse> getGetTaskInfoMethod;
    if ((getGetTaskInfoMethod = test_diagnosticsGrpc.getGetTaskInfoMethod) == null) {
      synchronized (test_diagnosticsGrpc.class) {
        if ((getGetTaskInfoMethod = test_diagnosticsGrpc.getGetTaskInfoMethod) == null) {
          MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Server-streaming, so a blocking client gets an Iterator and an async client can see
          // several onNext calls.
          builder.setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "get_task_info"));
          builder.setSampledToLocalTracing(true);
          com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest requestDefault =
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse.getDefaultInstance()));
          // Publishing through the volatile field is what makes the unlocked first check above
          // correct.
          test_diagnosticsGrpc.getGetTaskInfoMethod = getGetTaskInfoMethod = builder.build();
        }
      }
    }
    return getGetTaskInfoMethod;
  }

  /**
   * Cache for get_models, whose request is the shared Empty message from BosRpc rather than a
   * diagnostics type.
   */
  private static volatile io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosRpc.Empty,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models> getGetModelsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_models",
      requestType = com.rentenia.sdk.android.protobuf.BosRpc.Empty.class,
      responseType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosRpc.Empty,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models> getGetModelsMethod() {
    // Uses the same double-checked build as the other descriptors.
    io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosRpc.Empty, com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models> getGetModelsMethod;
    if ((getGetModelsMethod = test_diagnosticsGrpc.getGetModelsMethod) == null) {
      synchronized (test_diagnosticsGrpc.class) {
        if ((getGetModelsMethod = test_diagnosticsGrpc.getGetModelsMethod) == null) {
          MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // UNARY, unlike the info calls: exactly one Models response per Empty request. That is
          // why get_models also appears on the future stub.
          builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "get_models"));
          builder.setSampledToLocalTracing(true);
          com.rentenia.sdk.android.protobuf.BosRpc.Empty requestDefault =
              com.rentenia.sdk.android.protobuf.BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          // Even an empty request needs a marshaller; its default instance parses zero bytes into
          // an Empty message.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models.getDefaultInstance()));
          test_diagnosticsGrpc.getGetModelsMethod = getGetModelsMethod = builder.build();
        }
      }
    }
    return getGetModelsMethod;
  }

  /**
   * Cache for the get_pool_info descriptor, filled on first access.
   */
  private static volatile io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse> getGetPoolInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "get_pool_info",
      requestType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest.class,
      responseType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse> getGetPoolInfoMethod() {
    // Uses the same lazy, locked construction as the other descriptor getters.
    io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest, com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse> getGetPoolInfoMethod;
    if ((getGetPoolInfoMethod = test_diagnosticsGrpc.getGetPoolInfoMethod) == null) {
      synchronized (test_diagnosticsGrpc.class) {
        if ((getGetPoolInfoMethod = test_diagnosticsGrpc.getGetPoolInfoMethod) == null) {
          MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Server-streaming, paired with the true flag in the async stub and
          // asyncServerStreamingCall in bindService.
          builder.setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "get_pool_info"));
          builder.setSampledToLocalTracing(true);
          com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest requestDefault =
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse.getDefaultInstance()));
          // Stores the descriptor for every later caller.
          test_diagnosticsGrpc.getGetPoolInfoMethod = getGetPoolInfoMethod = builder.build();
        }
      }
    }
    return getGetPoolInfoMethod;
  }

  /**
   * Cache for the boot_count descriptor. This field and its getter use one name, so inside the
   * getter the local shadows it, and the field is reached through the class name.
   */
  private static volatile io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse> getBootCountMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "boot_count",
      requestType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest.class,
      responseType = com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest,
      com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse> getBootCountMethod() {
    // Uses the same double-checked pattern as the other descriptor getters.
    io.grpc.MethodDescriptor<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest, com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse> getBootCountMethod;
    if ((getBootCountMethod = test_diagnosticsGrpc.getBootCountMethod) == null) {
      synchronized (test_diagnosticsGrpc.class) {
        if ((getBootCountMethod = test_diagnosticsGrpc.getBootCountMethod) == null) {
          MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // UNARY: one BootCountRequest yields one BootCountResponse, so the blocking stub returns
          // the value directly and the future stub offers it too.
          builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "boot_count"));
          builder.setSampledToLocalTracing(true);
          com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest requestDefault =
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest.getDefaultInstance();
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestDefault));
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(
              com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse.getDefaultInstance()));
          // Publishes the descriptor through the volatile field.
          test_diagnosticsGrpc.getBootCountMethod = getBootCountMethod = builder.build();
        }
      }
    }
    return getBootCountMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static test_diagnosticsStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub create this stub type without knowing its private constructor.
    io.grpc.stub.AbstractStub.StubFactory<test_diagnosticsStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<test_diagnosticsStub>() {
        @Override
        public test_diagnosticsStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new test_diagnosticsStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub pairs the channel with default CallOptions. Deadlines and other options
    // are added later through the stub's with methods.
    return test_diagnosticsStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static test_diagnosticsBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory lets AbstractStub create the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<test_diagnosticsBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<test_diagnosticsBlockingStub>() {
        @Override
        public test_diagnosticsBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new test_diagnosticsBlockingStub(channel, callOptions);
        }
      };
    // Blocking calls made through this stub hold the calling thread until responses arrive.
    return test_diagnosticsBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static test_diagnosticsFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory lets AbstractStub create the future stub.
    io.grpc.stub.AbstractStub.StubFactory<test_diagnosticsFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<test_diagnosticsFutureStub>() {
        @Override
        public test_diagnosticsFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new test_diagnosticsFutureStub(channel, callOptions);
        }
      };
    // The result only exposes the two unary calls, since a single future cannot carry a stream.
    return test_diagnosticsFutureStub.newStub(factory, channel);
  }

  /**
   * Each server-side method has a default body that fails the call. An implementation overrides
   * only the calls it serves, and the rest answer with UNIMPLEMENTED status.
   */
  public interface AsyncService {

    default void getMemoryInfo(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse> responseObserver) {
      // asyncUnimplementedUnaryCall only calls onError on the observer with UNIMPLEMENTED status
      // naming the method. That is why it also works for this server-streaming call.
      ServerCalls.asyncUnimplementedUnaryCall(getGetMemoryInfoMethod(), responseObserver);
    }

    default void getTaskInfo(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse> responseObserver) {
      // Without an override, a get_task_info call receives an UNIMPLEMENTED error and no
      // responses.
      ServerCalls.asyncUnimplementedUnaryCall(getGetTaskInfoMethod(), responseObserver);
    }

    default void getModels(com.rentenia.sdk.android.protobuf.BosRpc.Empty request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models> responseObserver) {
      // Without an override, get_models fails with UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getGetModelsMethod(), responseObserver);
    }

    default void getPoolInfo(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse> responseObserver) {
      // Without an override, get_pool_info fails with UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getGetPoolInfoMethod(), responseObserver);
    }

    default void bootCount(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse> responseObserver) {
      // Without an override, boot_count fails with UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getBootCountMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service test_diagnostics.
   */
  public static abstract class test_diagnosticsImplBase
      implements AsyncService {

    /**
     * This method is final, so subclasses cannot change how their methods are bound. It delegates
     * to the static bindService, which reads the service's methods through the AsyncService
     * interface.
     */
    public final ServerServiceDefinition bindService() {
      return test_diagnosticsGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service test_diagnostics.
   */
  public static final class test_diagnosticsStub
      extends io.grpc.stub.AbstractAsyncStub<test_diagnosticsStub> {
    /**
     * The constructor is private, so instances come only from newStub's factory or from build.
     */
    private test_diagnosticsStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with methods, such as a deadline, call build to make a copy with new
     * CallOptions on the same channel.
     */
    @Override
    public test_diagnosticsStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new test_diagnosticsStub(channel, callOptions);
    }

    public void getMemoryInfo(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse> responseObserver) {
      // Each call opens a new ClientCall with the stub's current options. The true flag starts it
      // as a server-streaming call, so responseObserver may receive many onNext calls before
      // onCompleted.
      asyncUnaryRequestCall(
          getChannel().newCall(getGetMemoryInfoMethod(), getCallOptions()), request, responseObserver,
          true);
    }

    public void getTaskInfo(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse> responseObserver) {
      // Also streaming (true), matching the SERVER_STREAMING type of get_task_info.
      asyncUnaryRequestCall(
          getChannel().newCall(getGetTaskInfoMethod(), getCallOptions()), request, responseObserver,
          true);
    }

    public void getModels(com.rentenia.sdk.android.protobuf.BosRpc.Empty request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models> responseObserver) {
      // The false flag sends get_models as a unary call, so the observer gets one onNext followed
      // by onCompleted, or one onError.
      asyncUnaryRequestCall(
          getChannel().newCall(getGetModelsMethod(), getCallOptions()), request, responseObserver,
          false);
    }

    public void getPoolInfo(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse> responseObserver) {
      // Streaming (true), matching get_pool_info's descriptor type.
      asyncUnaryRequestCall(
          getChannel().newCall(getGetPoolInfoMethod(), getCallOptions()), request, responseObserver,
          true);
    }

    public void bootCount(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest request,
        io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse> responseObserver) {
      // Unary (false), matching boot_count's descriptor type.
      asyncUnaryRequestCall(
          getChannel().newCall(getBootCountMethod(), getCallOptions()), request, responseObserver,
          false);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service test_diagnostics.
   */
  public static final class test_diagnosticsBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<test_diagnosticsBlockingStub> {
    /**
     * The constructor is private, so instances come only from newBlockingStub's factory or from
     * build.
     */
    private test_diagnosticsBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public test_diagnosticsBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the stub type when options change through with methods.
      return new test_diagnosticsBlockingStub(channel, callOptions);
    }

    /**
     * The returned Iterator blocks on hasNext or next until the next response or the end of the
     * stream arrives. A failed call surfaces as a StatusRuntimeException during iteration.
     */
    public java.util.Iterator<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse> getMemoryInfo(
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetMemoryInfoMethod(), getCallOptions(), request);
    }

    /**
     * Works like getMemoryInfo: it returns a lazily filled, blocking Iterator over
     * TaskInfoResponse messages.
     */
    public java.util.Iterator<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse> getTaskInfo(
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetTaskInfoMethod(), getCallOptions(), request);
    }

    /**
     * blockingUnaryCall holds the calling thread until the single Models reply arrives. A non-OK
     * status becomes a StatusRuntimeException.
     */
    public com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models getModels(com.rentenia.sdk.android.protobuf.BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetModelsMethod(), getCallOptions(), request);
    }

    /**
     * Returns a blocking Iterator over PoolInfoResponse messages.
     */
    public java.util.Iterator<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse> getPoolInfo(
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetPoolInfoMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until the single BootCountResponse arrives, or throws StatusRuntimeException on a
     * failed call.
     */
    public com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse bootCount(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBootCountMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service test_diagnostics.
   */
  public static final class test_diagnosticsFutureStub
      extends io.grpc.stub.AbstractFutureStub<test_diagnosticsFutureStub> {
    /**
     * The constructor is private, so instances come only from newFutureStub's factory or from
     * build.
     */
    private test_diagnosticsFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public test_diagnosticsFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Preserves the future stub type across option changes.
      return new test_diagnosticsFutureStub(channel, callOptions);
    }

    /**
     * Only unary calls appear on this stub. The returned future completes with the Models reply,
     * or fails with the call's status.
     */
    public ListenableFuture<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models> getModels(
        com.rentenia.sdk.android.protobuf.BosRpc.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetModelsMethod(), getCallOptions()), request);
    }

    /**
     * The future completes once the single BootCountResponse arrives.
     */
    public ListenableFuture<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse> bootCount(
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBootCountMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select the branch in MethodHandlers.invoke. Each must stay distinct and match the
   * descriptor it is paired with in bindService.
   */
  private static final int METHODID_GET_MEMORY_INFO = 0;
  private static final int METHODID_GET_TASK_INFO = 1;
  private static final int METHODID_GET_MODELS = 2;
  private static final int METHODID_GET_POOL_INFO = 3;
  private static final int METHODID_BOOT_COUNT = 4;

  /**
   * Adapts one AsyncService method to gRPC's handler interfaces. The methodId picks which service
   * method runs, so one class can serve all five calls.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    /**
     * The id is fixed at construction, and every later invoke dispatches on it.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService creates each handler with the id of the
      // descriptor it is bound to, and that descriptor's marshaller yields exactly this request
      // type.
      switch (methodId) {
        case METHODID_GET_MEMORY_INFO:
          serviceImpl.getMemoryInfo((com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse>) responseObserver);
          break;
        case METHODID_GET_TASK_INFO:
          serviceImpl.getTaskInfo((com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse>) responseObserver);
          break;
        case METHODID_GET_MODELS:
          serviceImpl.getModels((com.rentenia.sdk.android.protobuf.BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models>) responseObserver);
          break;
        case METHODID_GET_POOL_INFO:
          serviceImpl.getPoolInfo((com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse>) responseObserver);
          break;
        case METHODID_BOOT_COUNT:
          serviceImpl.bootCount((com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest) request,
              (io.grpc.stub.StreamObserver<com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse>) responseObserver);
          break;
        default:
          // An id outside 0 to 4 reaches this branch and fails with AssertionError.
          throw new AssertionError();
      }
    }

    /**
     * This overload is the stream-taking form, used for client-streaming or bidirectional calls.
     * The switch has no cases, so any id throws. bindService only passes the request-taking
     * invoke.
     */
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Registers all five methods for the given implementation. For each one it builds a definition
   * whose handler kind matches the descriptor type, checks that the method belongs to this
   * service, rejects duplicate full names, and then hands every definition to the builder.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // Using the shared ServiceDescriptor lets the builder check the added methods against the
    // service's declared method list.
    ServiceDescriptor descriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(descriptor);

    MethodDescriptor<?, ?> memoryInfoMethod = getGetMemoryInfoMethod();
    new MethodHandlers<
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest,
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse>(
            service, METHODID_GET_MEMORY_INFO);
    // asyncServerStreamingCall adapts the request-taking invoke into a server handler for a
    // streaming method. A unary adapter here would not match the SERVER_STREAMING descriptor.
    ServerMethodDefinition memoryInfoDefinition =
        ServerMethodDefinition.create(memoryInfoMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_GET_MEMORY_INFO)::invoke));
    // The name is SERVICE_NAME, since getServiceDescriptor builds the descriptor from it.
    String serviceName = (String) descriptor.getName();
    String memoryInfoName = memoryInfoMethod.getFullMethodName();
    // getServiceName takes the part of the full name before the last '/'. For
    // bos.diagnostics.test_diagnostics/get_memory_info that is bos.diagnostics.test_diagnostics,
    // which passes; any other prefix throws IllegalArgumentException.
    Preconditions.checkArgument(serviceName.equals(memoryInfoMethod.getServiceName()),
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, memoryInfoName);
    // The map is keyed by full method name. It has raw types, so values come back as Object and
    // are cast when added to the builder.
    HashMap methods = new HashMap();
    // checkState throws IllegalStateException if two descriptors share a full name. With distinct
    // names, as here, every check passes.
    Preconditions.checkState(!methods.containsKey(memoryInfoName), "Method by same name already registered: %s",
        memoryInfoName);
    methods.put(memoryInfoName, memoryInfoDefinition);

    MethodDescriptor<?, ?> taskInfoMethod = getGetTaskInfoMethod();
    new MethodHandlers<
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest,
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse>(
            service, METHODID_GET_TASK_INFO);
    // get_task_info is also bound through the streaming adapter, matching its descriptor type.
    ServerMethodDefinition taskInfoDefinition =
        ServerMethodDefinition.create(taskInfoMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_GET_TASK_INFO)::invoke));
    // The same prefix rule applies: the part before the last '/' must equal the service name.
    boolean taskInfoInService = serviceName.equals(taskInfoMethod.getServiceName());
    String taskInfoName = taskInfoMethod.getFullMethodName();
    Preconditions.checkArgument(taskInfoInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, taskInfoName);
    // The duplicate check compares against the names already stored, here only get_memory_info.
    Preconditions.checkState(!methods.containsKey(taskInfoName), "Method by same name already registered: %s",
        taskInfoName);
    methods.put(taskInfoName, taskInfoDefinition);

    MethodDescriptor<?, ?> modelsMethod = getGetModelsMethod();
    new MethodHandlers<
        com.rentenia.sdk.android.protobuf.BosRpc.Empty,
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models>(
            service, METHODID_GET_MODELS);
    // get_models is UNARY, so asyncUnaryCall wraps the handler. The server then expects exactly
    // one response from the implementation.
    ServerMethodDefinition modelsDefinition =
        ServerMethodDefinition.create(modelsMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_GET_MODELS)::invoke));
    boolean modelsInService = serviceName.equals(modelsMethod.getServiceName());
    String modelsName = modelsMethod.getFullMethodName();
    Preconditions.checkArgument(modelsInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, modelsName);
    // Checks the name against both earlier entries.
    Preconditions.checkState(!methods.containsKey(modelsName), "Method by same name already registered: %s",
        modelsName);
    methods.put(modelsName, modelsDefinition);

    MethodDescriptor<?, ?> poolInfoMethod = getGetPoolInfoMethod();
    new MethodHandlers<
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest,
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse>(
            service, METHODID_GET_POOL_INFO);
    // get_pool_info takes the streaming adapter, like the other info calls.
    ServerMethodDefinition poolInfoDefinition =
        ServerMethodDefinition.create(poolInfoMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_GET_POOL_INFO)::invoke));
    boolean poolInfoInService = serviceName.equals(poolInfoMethod.getServiceName());
    String poolInfoName = poolInfoMethod.getFullMethodName();
    Preconditions.checkArgument(poolInfoInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, poolInfoName);
    // By this point three names are in the map.
    Preconditions.checkState(!methods.containsKey(poolInfoName), "Method by same name already registered: %s",
        poolInfoName);
    methods.put(poolInfoName, poolInfoDefinition);

    MethodDescriptor<?, ?> bootCountMethod = getBootCountMethod();
    new MethodHandlers<
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest,
        com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountResponse>(
            service, METHODID_BOOT_COUNT);
    // boot_count is UNARY, so its handler uses asyncUnaryCall.
    ServerMethodDefinition bootCountDefinition =
        ServerMethodDefinition.create(bootCountMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_BOOT_COUNT)::invoke));
    boolean bootCountInService = serviceName.equals(bootCountMethod.getServiceName());
    String bootCountName = bootCountMethod.getFullMethodName();
    Preconditions.checkArgument(bootCountInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, bootCountName);
    // This is the last duplicate check, run against the four names already stored.
    Preconditions.checkState(!methods.containsKey(bootCountName), "Method by same name already registered: %s",
        bootCountName);
    methods.put(bootCountName, bootCountDefinition);

    // HashMap iteration follows hash order, not insertion order, so methods reach the builder in
    // an unspecified order. Registration is looked up by name, so the order has no effect on
    // dispatch.
    for (Object definition : methods.values()) {

        builder.addMethod((ServerMethodDefinition) definition);

    }

    // When building, ServerServiceDefinition checks that the added methods and the descriptor's
    // methods match, and it fails if they differ.
    return builder.build();
  }

  /**
   * Lazily built service descriptor, published through this volatile field like the method
   * descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Uses double-checked locking on the same class lock as the method getters. The getters it calls
   * inside the lock can take that lock again because Java monitors are reentrant.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (test_diagnosticsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Adds all five descriptors, so the bound definitions and this descriptor name the same
          // set of methods.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          builder.addMethod(getGetMemoryInfoMethod());
          builder.addMethod(getGetTaskInfoMethod());
          builder.addMethod(getGetModelsMethod());
          builder.addMethod(getGetPoolInfoMethod());
          builder.addMethod(getBootCountMethod());
          // Writes the field and the local together. Later calls return this instance without
          // locking.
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
        // The flag has to match the descriptor type. Starting a SERVER_STREAMING method as unary
        // would treat the response stream as a single reply.
        if (streamingResponse) {
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
