/*
 * Defines the gRPC contract for service "bos.feature.feature", which has two methods. get_info is
 * server-streaming, taking a GetInfoRequest and returning a stream of GetInfoResponse; set_state
 * is unary, taking a SetStateRequest and returning BosRpc.Empty. Each MethodDescriptor is built
 * lazily under the class lock and cached in a volatile static, and getServiceDescriptor collects
 * both cached descriptors, so stubs, bindings and the service share the same instances. Clients
 * call through blocking, future or async stubs over a Channel. Servers implement AsyncService,
 * usually via featureImplBase, and bindService routes each call through a MethodHandlers whose id,
 * 0 for get_info and 1 for set_state, picks the target method.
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
import java.util.Iterator;


@GrpcGenerated
public final class featureGrpc {

  /**
   * Dispatch ids; bindService passes and MethodHandlers.invoke matches the literals 0 and 1, so
   * all three places must change together when a method is added.
   */
  private static final int METHODID_GET_INFO = 0;
  private static final int METHODID_SET_STATE = 1;

  /**
   * Service prefix of both full names, so get_info becomes "bos.feature.feature/get_info"; the
   * descriptor builders use the same literal rather than this constant.
   */
  public static final String SERVICE_NAME = "bos.feature.feature";

  /**
   * Cached get_info descriptor, published once under the class lock; volatile lets later unlocked
   * reads see the finished object.
   */
  private static volatile MethodDescriptor getGetInfoMethod;

  /**
   * Cached service descriptor, built from both method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Cached set_state descriptor, following the same publication rule.
   */
  private static volatile MethodDescriptor getSetStateMethod;

  private featureGrpc() {
  }

  /**
   * Registers an implementation. get_info is wrapped with asyncServerStreamingCall, so the handler
   * may send several responses before completing; set_state is wrapped with asyncUnaryCall and
   * expects exactly one. A method whose service name is not "bos.feature.feature" makes
   * checkArgument throw IllegalArgumentException. A full name put twice into the map makes
   * checkState throw IllegalStateException.
   */
  public static final ServerServiceDefinition bindService(AsyncService service) {
    ServiceDescriptor serviceDesc = getServiceDescriptor();
    ServerServiceDefinition.Builder serviceDefBuilder = ServerServiceDefinition.builder(serviceDesc);
    MethodDescriptor getInfoMethod = getGetInfoMethod();
    new MethodHandlers<>(service, 0);
    ServerMethodDefinition getInfoDefinition = ServerMethodDefinition.create(getInfoMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, 0)::invoke));
    // getServiceName returns the text before the last slash, so "bos.feature.feature/get_info"
    // yields "bos.feature.feature".
    String getInfoServiceName = getInfoMethod.getServiceName();
    String serviceName = (String) serviceDesc.getName();
    boolean getInfoInService = serviceName.equals(getInfoServiceName);
    String getInfoName = getInfoMethod.getFullMethodName();
    Preconditions.checkArgument(getInfoInService, "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", serviceName, getInfoName);
    HashMap methods = new HashMap();
    // The map is still empty here, so this check passes; the one for set_state is where a clash
    // could appear.
    Preconditions.checkState(!methods.containsKey(getInfoName), "Method by same name already registered: %s", getInfoName);
    methods.put(getInfoName, getInfoDefinition);
    MethodDescriptor setStateMethod = getSetStateMethod();
    new MethodHandlers<>(service, 1);
    // For unary calls the framework delivers one request, and the handler should reply with one
    // onNext followed by onCompleted.
    ServerMethodDefinition setStateDefinition = ServerMethodDefinition.create(setStateMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, 1)::invoke));
    boolean setStateInService = serviceName.equals(setStateMethod.getServiceName());
    String setStateName = setStateMethod.getFullMethodName();
    Preconditions.checkArgument(setStateInService, "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.", serviceName, setStateName);
    // Fails only if set_state's full name equals get_info's, which would register two handlers
    // under one name.
    Preconditions.checkState(!methods.containsKey(setStateName), "Method by same name already registered: %s", setStateName);
    methods.put(setStateName, setStateDefinition);
    for (Object definition : methods.values()) {
        serviceDefBuilder.addMethod((ServerMethodDefinition) definition);
    }
    return serviceDefBuilder.build();
  }

  /**
   * Builds the SERVER_STREAMING descriptor on first call using double-checked locking; the second
   * read inside the lock keeps racing threads from each creating one. The marshallers come from
   * default instances, so bytes parse as GetInfoRequest on the server and GetInfoResponse on the
   * client. setSampledToLocalTracing(true) marks these calls for local trace sampling.
   */
  @RpcMethod(fullMethodName = "bos.feature.feature/get_info", methodType = MethodType.SERVER_STREAMING, requestType = BosFeatureRpc.GetInfoRequest.class, responseType = BosFeatureRpc.GetInfoResponse.class)
  public static MethodDescriptor getGetInfoMethod() {
    MethodDescriptor getInfoMethod = featureGrpc.getGetInfoMethod;
    if (getInfoMethod == null) {
      synchronized (featureGrpc.class) {
        getInfoMethod = featureGrpc.getGetInfoMethod;
        if (getInfoMethod == null) {
          MethodDescriptor.Builder methodDescriptorBuilder = MethodDescriptor.newBuilder();
          methodDescriptorBuilder.setType(MethodType.SERVER_STREAMING);
          methodDescriptorBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("bos.feature.feature", "get_info"));
          methodDescriptorBuilder.setSampledToLocalTracing(true);
          BosFeatureRpc.GetInfoRequest defaultInstance = BosFeatureRpc.GetInfoRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
          MethodDescriptor.Marshaller protoMarshaller = ProtoLiteUtils.marshaller(defaultInstance);
          methodDescriptorBuilder.setRequestMarshaller(protoMarshaller);
          BosFeatureRpc.GetInfoResponse defaultInstance2 = BosFeatureRpc.GetInfoResponse.getDefaultInstance();
          MethodDescriptor.Marshaller protoMarshaller2 = ProtoLiteUtils.marshaller(defaultInstance2);
          methodDescriptorBuilder.setResponseMarshaller(protoMarshaller2);
          getInfoMethod = methodDescriptorBuilder.build();
          // Assigned only after build(), so readers of the volatile field never see a partial
          // descriptor.
          featureGrpc.getGetInfoMethod = getInfoMethod;
        }
      }
    }
    return getInfoMethod;
  }

  /**
   * Assembles the service descriptor from both method getters; calling them while holding the
   * class lock is allowed because Java monitors are reentrant. The ServiceDescriptor builder
   * itself rejects a method whose service name differs from "bos.feature.feature".
   */
  public static ServiceDescriptor getServiceDescriptor() {
    ServiceDescriptor feature = featureGrpc.serviceDescriptor;
    if (feature == null) {
      synchronized (featureGrpc.class) {
        feature = featureGrpc.serviceDescriptor;
        if (feature == null) {
          ServiceDescriptor.Builder serviceDescriptorBuilder = ServiceDescriptor.newBuilder("bos.feature.feature");
          serviceDescriptorBuilder.addMethod(getGetInfoMethod());
          serviceDescriptorBuilder.addMethod(getSetStateMethod());
          ServiceDescriptor serviceDescriptor2 = serviceDescriptorBuilder.build();
          featureGrpc.serviceDescriptor = serviceDescriptor2;
          feature = serviceDescriptor2;
        }
      }
    }
    return feature;
  }

  /**
   * Same pattern for the unary set_state call; its reply is BosRpc.Empty, so a success carries no
   * data beyond the call completing.
   */
  @RpcMethod(fullMethodName = "bos.feature.feature/set_state", methodType = MethodType.UNARY, requestType = BosFeatureRpc.SetStateRequest.class, responseType = BosRpc.Empty.class)
  public static MethodDescriptor getSetStateMethod() {
    MethodDescriptor setStateMethod = featureGrpc.getSetStateMethod;
    if (setStateMethod == null) {
      synchronized (featureGrpc.class) {
        setStateMethod = featureGrpc.getSetStateMethod;
        if (setStateMethod == null) {
          MethodDescriptor.Builder methodDescriptorBuilder = MethodDescriptor.newBuilder();
          methodDescriptorBuilder.setType(MethodType.UNARY);
          methodDescriptorBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("bos.feature.feature", "set_state"));
          methodDescriptorBuilder.setSampledToLocalTracing(true);
          BosFeatureRpc.SetStateRequest defaultInstance = BosFeatureRpc.SetStateRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry();
          MethodDescriptor.Marshaller protoMarshaller = ProtoLiteUtils.marshaller(defaultInstance);
          methodDescriptorBuilder.setRequestMarshaller(protoMarshaller);
          BosRpc.Empty defaultInstance2 = BosRpc.Empty.getDefaultInstance();
          MethodDescriptor.Marshaller protoMarshaller2 = ProtoLiteUtils.marshaller(defaultInstance2);
          methodDescriptorBuilder.setResponseMarshaller(protoMarshaller2);
          setStateMethod = methodDescriptorBuilder.build();
          featureGrpc.getSetStateMethod = setStateMethod;
        }
      }
    }
    return setStateMethod;
  }

  /**
   * The library calls the StubFactory's newStub with this channel and default CallOptions, giving
   * a blocking client.
   */
  public static featureBlockingStub newBlockingStub(Channel channel) {
    return (featureBlockingStub) AbstractBlockingStub.newStub(new StubFactory() {
      @Override
      public featureBlockingStub newStub(Channel channel, CallOptions callOptions) {
        return new featureBlockingStub(channel, callOptions, 0);
      }
    }, channel);
  }

  public static featureFutureStub newFutureStub(Channel channel) {
    return (featureFutureStub) AbstractFutureStub.newStub(new StubFactory() {
      @Override
      public featureFutureStub newStub(Channel channel, CallOptions callOptions) {
        return new featureFutureStub(channel, callOptions, 0);
      }
    }, channel);
  }

  public static featureStub newStub(Channel channel) {
    return (featureStub) AbstractAsyncStub.newStub(new StubFactory() {
      @Override
      public featureStub newStub(Channel channel, CallOptions callOptions) {
        return new featureStub(channel, callOptions, 0);
      }
    }, channel);
  }

  /**
   * getInfo returns an iterator that waits for each streamed response as it is pulled, and
   * setState waits for its single reply.
   */
  public static final class featureBlockingStub extends AbstractBlockingStub {
    /**
     * The int is ignored and only selects this public constructor, which the factory methods use.
     */
    public featureBlockingStub(Channel channel, CallOptions callOptions, int unused) {
      this(channel, callOptions);
    }

    private featureBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override  // io.grpc.stub.AbstractStub
    public featureBlockingStub build(Channel channel, CallOptions callOptions) {
      return new featureBlockingStub(channel, callOptions);
    }

    /**
     * Each hasNext or next blocks until the server sends another GetInfoResponse or ends the
     * stream; an error status surfaces as a StatusRuntimeException while iterating.
     */
    public Iterator<BosFeatureRpc.GetInfoResponse> getInfo(BosFeatureRpc.GetInfoRequest request) {
      CallOptions callOptions = getCallOptions();
      return ClientCalls.blockingServerStreamingCall(getChannel(), featureGrpc.getGetInfoMethod(), callOptions, request);
    }

    public BosRpc.Empty setState(BosFeatureRpc.SetStateRequest request) {
      CallOptions callOptions = getCallOptions();
      return (BosRpc.Empty) ClientCalls.blockingUnaryCall(getChannel(), featureGrpc.getSetStateMethod(), callOptions, request);
    }
  }

  /**
   * Exposes setState only, since a ListenableFuture holds a single reply and get_info streams
   * several.
   */
  public static final class featureFutureStub extends AbstractFutureStub {
    public featureFutureStub(Channel channel, CallOptions callOptions, int unused) {
      this(channel, callOptions);
    }

    private featureFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override  // io.grpc.stub.AbstractStub
    public featureFutureStub build(Channel channel, CallOptions callOptions) {
      return new featureFutureStub(channel, callOptions);
    }

    /**
     * The future completes with BosRpc.Empty on success or fails with the call's error status.
     */
    public ListenableFuture setState(BosFeatureRpc.SetStateRequest request) {
      return ClientCalls.futureUnaryCall(getChannel().newCall(featureGrpc.getSetStateMethod(), getCallOptions()), request);
    }
  }

  /**
   * Both calls return immediately and report results to responseObserver on gRPC threads.
   */
  public static final class featureStub extends AbstractAsyncStub {
    public featureStub(Channel channel, CallOptions callOptions, int unused) {
      this(channel, callOptions);
    }

    private featureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override  // io.grpc.stub.AbstractStub
    public featureStub build(Channel channel, CallOptions callOptions) {
      return new featureStub(channel, callOptions);
    }

    /**
     * The observer may get many onNext calls, one per GetInfoResponse, before a single onCompleted
     * or onError.
     */
    public void getInfo(BosFeatureRpc.GetInfoRequest request, StreamObserver responseObserver) {
      ClientCalls.asyncServerStreamingCall(getChannel().newCall(featureGrpc.getGetInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void setState(BosFeatureRpc.SetStateRequest request, StreamObserver responseObserver) {
      // The observer gets one BosRpc.Empty and then onCompleted, or onError if the call fails.
      ClientCalls.asyncUnaryCall(getChannel().newCall(featureGrpc.getSetStateMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each default body answers with an UNIMPLEMENTED status, so an implementation overrides only
   * the methods it serves.
   */
  public interface AsyncService {
    default void getInfo(BosFeatureRpc.GetInfoRequest request, StreamObserver responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(featureGrpc.getGetInfoMethod(), responseObserver);
    }

    default void setState(BosFeatureRpc.SetStateRequest request, StreamObserver responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(featureGrpc.getSetStateMethod(), responseObserver);
    }
  }

  /**
   * Its final bindService hands this to featureGrpc.bindService, so registration always passes the
   * name and duplicate checks.
   */
  public abstract static class featureImplBase implements AsyncService {
    public final ServerServiceDefinition bindService() {
      return featureGrpc.bindService(this);
    }
  }

  /**
   * bindService creates one per method; methodId 0 routes to getInfo, 1 routes to setState, and
   * any other id throws AssertionError.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts hold because each descriptor's request marshaller only produces that method's
     * request type.
     */
    public void invoke(Req request, StreamObserver responseObserver) {
      int methodId = this.methodId;
      if (methodId == 0) {
        serviceImpl.getInfo(((BosFeatureRpc.GetInfoRequest) request), responseObserver);
      } else if (methodId == 1) {
        serviceImpl.setState(((BosFeatureRpc.SetStateRequest) request), responseObserver);
      } else {
        throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming calls; neither method streams requests, so this is never
     * bound and throws if reached.
     */
    public StreamObserver invoke(StreamObserver responseObserver) {
      throw new AssertionError();
    }
  }
}
