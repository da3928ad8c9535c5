/*
 * Defines the gRPC contract for one unary method, "echo/echo", and the code that serves both
 * client and server sides of it. getEchoMethod builds a MethodDescriptor once and caches it; the
 * descriptor holds the full name and protobuf-lite marshallers for BosRpcEcho.RpcEchoRequest and
 * RpcEchoResponse. getServiceDescriptor builds the service descriptor from that same cached
 * instance. Clients use blocking, future or async stubs that send requests over a Channel with the
 * descriptor. Servers implement AsyncService, usually by extending echoImplBase, and call
 * bindService, which wraps the implementation in a MethodHandlers dispatcher with method id 0.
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
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub.StubFactory;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import java.util.HashMap;


@GrpcGenerated
public final class echoGrpc {

  /**
   * Dispatch id for echo; MethodHandlers.invoke tests the literal 0, so both must stay equal.
   */
  private static final int METHODID_ECHO = 0;

  /**
   * Service part of the full method name; getEchoMethod and getServiceDescriptor use the literal
   * "echo", so changing this constant alone does not rename the service.
   */
  public static final String SERVICE_NAME = "echo";

  /**
   * Cached descriptor, volatile so a value published under the class lock is seen fully built by
   * threads that read it without locking.
   */
  private static volatile MethodDescriptor getEchoMethod;

  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Private because the class only holds static members and nested types.
   */
  private echoGrpc() {
  }

  /**
   * Builds the server definition: the echo descriptor is paired with an asyncUnaryCall handler
   * that forwards each request to service.echo through MethodHandlers id 0. If the method's
   * service name differs from the descriptor's name, checkArgument throws
   * IllegalArgumentException. The map then rejects a repeated full name with
   * IllegalStateException, and each collected definition is added before build().
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    ServiceDescriptor serviceDesc = getServiceDescriptor();
    ServerServiceDefinition.Builder serviceDefBuilder = ServerServiceDefinition.builder(serviceDesc);
    MethodDescriptor echoMethod = getEchoMethod();
    new MethodHandlers<>(service, 0);
    ServerMethodDefinition echoDefinition = ServerMethodDefinition.create(echoMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 0)::invoke));
    String serviceName = (String) serviceDesc.getName();
    // getServiceName takes the text before the slash in "echo/echo", giving "echo", which matches
    // the service descriptor's name.
    boolean inService = serviceName.equals(echoMethod.getServiceName());
    String echoName = echoMethod.getFullMethodName();
    Preconditions.checkArgument(inService, "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", serviceName, echoName);
    // Keyed by full method name; with one method the duplicate check cannot fail, but it is the
    // same guard a multi-method service relies on.
    HashMap methods = new HashMap();
    Preconditions.checkState(!methods.containsKey(echoName), "Method by same name already registered: %s", echoName);
    methods.put(echoName, echoDefinition);
    for (Object definition : methods.values()) {
        serviceDefBuilder.addMethod((ServerMethodDefinition) definition);
    }
    return serviceDefBuilder.build();
  }

  /**
   * Returns the shared descriptor for the unary call, building it on first use with double-checked
   * locking. The unlocked read is the fast path, and the second read under the lock keeps two
   * racing threads from each building one. generateFullMethodName joins "echo" and "echo" with a
   * slash. The marshallers come from each type's default instance, so incoming bytes parse as
   * RpcEchoRequest on the server and RpcEchoResponse on the client.
   */
  @RpcMethod(fullMethodName = "echo/echo", methodType = MethodType.UNARY, requestType = BosRpcEcho.RpcEchoRequest.class, responseType = BosRpcEcho.RpcEchoResponse.class)
  public static MethodDescriptor getEchoMethod() {
    MethodDescriptor getEchoMethod = echoGrpc.getEchoMethod;
    if (getEchoMethod == null) {
      synchronized (echoGrpc.class) {
        getEchoMethod = echoGrpc.getEchoMethod;
        if (getEchoMethod == null) {
          MethodDescriptor.Builder methodDescriptorBuilder = MethodDescriptor.newBuilder();
          methodDescriptorBuilder.setType(MethodType.UNARY);
          methodDescriptorBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("echo", "echo"));
          methodDescriptorBuilder.setSampledToLocalTracing(true);
          BosRpcEcho.RpcEchoRequest defaultInstance = BosRpcEcho.RpcEchoRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
          MethodDescriptor.Marshaller protoMarshaller = ProtoLiteUtils.marshaller(defaultInstance);
          methodDescriptorBuilder.setRequestMarshaller(protoMarshaller);
          BosRpcEcho.RpcEchoResponse defaultInstance2 = BosRpcEcho.RpcEchoResponse.getDefaultInstance();
          MethodDescriptor.Marshaller protoMarshaller2 = ProtoLiteUtils.marshaller(defaultInstance2);
          methodDescriptorBuilder.setResponseMarshaller(protoMarshaller2);
          getEchoMethod = methodDescriptorBuilder.build();
          // Assigned only after build() returns, so no reader of the volatile field sees a partly
          // built descriptor.
          echoGrpc.getEchoMethod = getEchoMethod;
        }
      }
    }
    return getEchoMethod;
  }

  /**
   * Builds the service descriptor lazily with the same locking pattern. It calls getEchoMethod, so
   * the service and the stubs share one MethodDescriptor instance. Entering that method's
   * synchronized block again is allowed because Java monitors are reentrant.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor serviceDescriptor = echoGrpc.serviceDescriptor;
    if (serviceDescriptor == null) {
      synchronized (echoGrpc.class) {
        serviceDescriptor = echoGrpc.serviceDescriptor;
        if (serviceDescriptor == null) {
          ServiceDescriptor.Builder serviceDescriptorBuilder = ServiceDescriptor.newBuilder("echo");
          serviceDescriptorBuilder.addMethod(getEchoMethod());
          ServiceDescriptor serviceDescriptor2 = serviceDescriptorBuilder.build();
          echoGrpc.serviceDescriptor = serviceDescriptor2;
          serviceDescriptor = serviceDescriptor2;
        }
      }
    }
    return serviceDescriptor;
  }

  /**
   * The library calls the StubFactory's newStub with this channel and default CallOptions to
   * produce the typed stub.
   */
  public static echoBlockingStub newBlockingStub(Channel channel) {
    return (echoBlockingStub) AbstractBlockingStub.newStub(new StubFactory() {
      @Override
      public echoBlockingStub newStub(Channel channel, CallOptions callOptions) {
        return new echoBlockingStub(channel, callOptions, 0);
      }
    }, channel);
  }

  public static echoFutureStub newFutureStub(Channel channel) {
    return (echoFutureStub) AbstractFutureStub.newStub(new StubFactory() {
      @Override
      public echoFutureStub newStub(Channel channel, CallOptions callOptions) {
        return new echoFutureStub(channel, callOptions, 0);
      }
    }, channel);
  }

  public static echoStub newStub(Channel channel) {
    return (echoStub) AbstractAsyncStub.newStub(new StubFactory() {
      @Override
      public echoStub newStub(Channel channel, CallOptions callOptions) {
        return new echoStub(channel, callOptions, 0);
      }
    }, channel);
  }

  /**
   * Blocks the calling thread until the server replies or the call fails; a failure surfaces as a
   * StatusRuntimeException from blockingUnaryCall.
   */
  public static final class echoBlockingStub extends AbstractBlockingStub {
    /**
     * The int is ignored; the public three-argument form is what the factories call, while the
     * two-argument form stays private.
     */
    public echoBlockingStub(Channel channel, CallOptions callOptions, int unused) {
      this(channel, callOptions);
    }

    private echoBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override  // io.grpc.stub.AbstractStub
    public echoBlockingStub build(Channel channel, CallOptions callOptions) {
      return new echoBlockingStub(channel, callOptions);
    }

    public BosRpcEcho.RpcEchoResponse echo(BosRpcEcho.RpcEchoRequest request) {
      CallOptions callOptions = getCallOptions();
      return (BosRpcEcho.RpcEchoResponse) ClientCalls.blockingUnaryCall(getChannel(), echoGrpc.getEchoMethod(), callOptions, request);
    }
  }

  /**
   * echo returns at once with a ListenableFuture that completes with the RpcEchoResponse or fails
   * with the call's error status.
   */
  public static final class echoFutureStub extends AbstractFutureStub {
    public echoFutureStub(Channel channel, CallOptions callOptions, int unused) {
      this(channel, callOptions);
    }

    private echoFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override  // io.grpc.stub.AbstractStub
    public echoFutureStub build(Channel channel, CallOptions callOptions) {
      return new echoFutureStub(channel, callOptions);
    }

    public ListenableFuture echo(BosRpcEcho.RpcEchoRequest request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(echoGrpc.getEchoMethod(), getCallOptions()), request);
    }
  }

  /**
   * echo starts the call and returns; the single response, then completion or an error, is
   * delivered to responseObserver.
   */
  public static final class echoStub extends AbstractAsyncStub {
    public echoStub(Channel channel, CallOptions callOptions, int unused) {
      this(channel, callOptions);
    }

    private echoStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override  // io.grpc.stub.AbstractStub
    public echoStub build(Channel channel, CallOptions callOptions) {
      return new echoStub(channel, callOptions);
    }

    public void echo(BosRpcEcho.RpcEchoRequest request, StreamObserver responseObserver) {
      ClientCalls.asyncUnaryCall(getChannel().newCall(echoGrpc.getEchoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * The default echo answers with an UNIMPLEMENTED status, so an implementation only needs to
   * override what it serves.
   */
  public interface AsyncService {
    default void echo(BosRpcEcho.RpcEchoRequest request, StreamObserver responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(echoGrpc.getEchoMethod(), responseObserver);
    }
  }

  /**
   * Its final bindService passes this to echoGrpc.bindService, so registration always goes through
   * the name checks there.
   */
  public abstract static class echoImplBase implements AsyncService {
    public final ServerServiceDefinition bindService() {
      return echoGrpc.bindService(this);
    }
  }

  /**
   * ServerCalls invokes this adapter for each incoming call. methodId selects the AsyncService
   * method, and any id other than 0 throws AssertionError.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The cast holds because the request marshaller in getEchoMethod only produces RpcEchoRequest.
     */
    public void invoke(Req request, StreamObserver responseObserver) {
      if (this.methodId == 0) {
        serviceImpl.echo(((BosRpcEcho.RpcEchoRequest) request), responseObserver);
        return;
      }
      throw new AssertionError();
    }

    /**
     * Entry point for client-streaming calls; echo takes a single request, so this is never bound
     * and throws if reached.
     */
    public StreamObserver invoke(StreamObserver responseObserver) {
      throw new AssertionError();
    }
  }
}
