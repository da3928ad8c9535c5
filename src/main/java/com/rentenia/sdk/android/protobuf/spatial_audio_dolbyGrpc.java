/*
 * Defines the client stubs and server binding for a gRPC service of fourteen methods: twelve unary
 * methods and two server-streaming ones, iht_walk_detection_state and
 * read_hrtf_processing_override. Each method has a MethodDescriptor that is built lazily on first
 * use, cached in a volatile static field and shared by every stub call, by the AsyncService
 * defaults, by bindService and by getServiceDescriptor. Clients wrap a Channel with newStub,
 * newBlockingStub or newFutureStub, and each call asks the channel for a fresh ClientCall under
 * the stub's CallOptions. Servers implement AsyncService or extend spatial_audio_dolbyImplBase,
 * and bindService maps each full method name to a MethodHandlers object that routes incoming
 * requests to the implementation by an integer id.
 */
package com.rentenia.sdk.android.protobuf;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;
import com.google.common.base.Preconditions;







import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;

import java.util.HashMap;


@GrpcGenerated
public final class spatial_audio_dolbyGrpc {

  /**
   * The private constructor leaves the outer class usable only as a namespace, so every entry
   * point is a static method or a nested type.
   */
  private spatial_audio_dolbyGrpc() {}

  /**
   * Every full method name is this string, then '/', then the method's own name. bindService
   * rejects any descriptor whose service part differs from it, and client and server must use the
   * same value or calls find no handler.
   */
  public static final java.lang.String SERVICE_NAME = "bos.spatial_audio.dolby.spatial_audio_dolby";

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<BosSpatialAudioDolby.HOPConfigure,
      BosRpc.Empty> getHopConfigureMethod;

  /**
   * The annotation repeats the type, name and request and response classes that the builder below
   * sets. If either side is edited without the other, tooling that reads the annotation will
   * disagree with what goes on the wire.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "hop_configure",
      requestType = BosSpatialAudioDolby.HOPConfigure.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosSpatialAudioDolby.HOPConfigure,
      BosRpc.Empty> getHopConfigureMethod() {
    // The volatile field is read once into this local, so the usual path after first use costs one
    // volatile read and returns the same reference it checked.
    MethodDescriptor<BosSpatialAudioDolby.HOPConfigure, BosRpc.Empty> getHopConfigureMethod;
    // The first check runs without the lock so that callers after initialization never contend.
    if ((getHopConfigureMethod = spatial_audio_dolbyGrpc.getHopConfigureMethod) == null) {
      // The lock is the class object, the same monitor that getServiceDescriptor and every other
      // descriptor getter take. Construction of the fourteen descriptors and the service
      // descriptor is therefore serialized, and the nesting from getServiceDescriptor into these
      // getters is reentrant, so it cannot deadlock.
      synchronized (spatial_audio_dolbyGrpc.class) {
        // The second check matters because another thread may have built the descriptor while this
        // one waited for the lock. Without it two distinct descriptor objects could escape, and
        // callers holding different instances would disagree on identity.
        if ((getHopConfigureMethod = spatial_audio_dolbyGrpc.getHopConfigureMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY means exactly one request and one response. This must match the annotation above
          // and the way the stubs call the method: blockingUnaryCall, futureUnaryCall, and
          // asyncUnaryRequestCall with false.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins the two parts with '/', so the result is SERVICE_NAME
          // followed by "/hop_configure". bindService later splits that string back at the last
          // '/' to check which service it belongs to.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "hop_configure"));
          // This flags the method for gRPC's local tracing sampling. It does not change the wire
          // format.
          builder.setSampledToLocalTracing(true);
          // The default instance is used only as a prototype, so the marshaller can reach the
          // message's parser when it decodes incoming bytes.
          BosSpatialAudioDolby.HOPConfigure defaultRequest = BosSpatialAudioDolby.HOPConfigure.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          // ProtoLiteUtils.marshaller serializes outgoing HOPConfigure messages and parses
          // incoming bytes with the prototype's parser, using the lite runtime.
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          // The chained assignment publishes the fully built descriptor through the volatile field
          // and keeps it in the local for the return. The volatile write comes only after build(),
          // so no thread can see a half-made descriptor.
          spatial_audio_dolbyGrpc.getHopConfigureMethod = getHopConfigureMethod = builder.build();
        }
      }
    }
    return getHopConfigureMethod;
  }

  private static volatile MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.HOPConfiguration> getHopReadMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "hop_read",
      requestType = BosRpc.Empty.class,
      responseType = BosSpatialAudioDolby.HOPConfiguration.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.HOPConfiguration> getHopReadMethod() {
    // This uses the same double-checked build as getHopConfigureMethod. Here the request is the
    // shared Empty message and the response is HOPConfiguration, so the client sends no fields and
    // receives a configuration back.
    MethodDescriptor<BosRpc.Empty, BosSpatialAudioDolby.HOPConfiguration> getHopReadMethod;
    if ((getHopReadMethod = spatial_audio_dolbyGrpc.getHopReadMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getHopReadMethod = spatial_audio_dolbyGrpc.getHopReadMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // This is unary as well. The hopRead stub methods therefore expect exactly one
          // HOPConfiguration per call.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "hop_read"));
          builder.setSampledToLocalTracing(true);
          // Empty's default instance is the prototype for request parsing. Every call of this
          // method sends a message with no fields.
          BosRpc.Empty defaultRequest = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          // HOPConfiguration's default instance backs the response marshaller, which lets the
          // client decode the reply into that type.
          BosSpatialAudioDolby.HOPConfiguration defaultResponse = BosSpatialAudioDolby.HOPConfiguration.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getHopReadMethod = getHopReadMethod = builder.build();
        }
      }
    }
    return getHopReadMethod;
  }

  /**
   * The cache field for iht_configure. It stays null until the first getIhtConfigureMethod call,
   * and then holds the same descriptor for the life of the class.
   */
  private static volatile MethodDescriptor<BosSpatialAudioDolby.IHTConfigure,
      BosRpc.Empty> getIhtConfigureMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "iht_configure",
      requestType = BosSpatialAudioDolby.IHTConfigure.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosSpatialAudioDolby.IHTConfigure,
      BosRpc.Empty> getIhtConfigureMethod() {
    // This uses the same pattern with an IHTConfigure request and an Empty reply, so success
    // carries no data and any failure arrives only as a status.
    MethodDescriptor<BosSpatialAudioDolby.IHTConfigure, BosRpc.Empty> getIhtConfigureMethod;
    if ((getIhtConfigureMethod = spatial_audio_dolbyGrpc.getIhtConfigureMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getIhtConfigureMethod = spatial_audio_dolbyGrpc.getIhtConfigureMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "iht_configure"));
          builder.setSampledToLocalTracing(true);
          BosSpatialAudioDolby.IHTConfigure defaultRequest = BosSpatialAudioDolby.IHTConfigure.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getIhtConfigureMethod = getIhtConfigureMethod = builder.build();
        }
      }
    }
    return getIhtConfigureMethod;
  }

  /**
   * The cache for iht_manual_recentering_trigger. Both its request and its response are Empty.
   */
  private static volatile MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getIhtManualRecenteringTriggerMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "iht_manual_recentering_trigger",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getIhtManualRecenteringTriggerMethod() {
    // This uses the same double-checked build. Since request and response are both Empty, the call
    // is a pure signal whose result is only the call status.
    MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getIhtManualRecenteringTriggerMethod;
    if ((getIhtManualRecenteringTriggerMethod = spatial_audio_dolbyGrpc.getIhtManualRecenteringTriggerMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getIhtManualRecenteringTriggerMethod = spatial_audio_dolbyGrpc.getIhtManualRecenteringTriggerMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The method name string must match the server's exactly. The text after '/' is
          // case-sensitive when the server looks up a handler.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "iht_manual_recentering_trigger"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty defaultRequest = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getIhtManualRecenteringTriggerMethod = getIhtManualRecenteringTriggerMethod = builder.build();
        }
      }
    }
    return getIhtManualRecenteringTriggerMethod;
  }

  private static volatile MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.IHTConfiguration> getIhtReadMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "iht_read",
      requestType = BosRpc.Empty.class,
      responseType = BosSpatialAudioDolby.IHTConfiguration.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.IHTConfiguration> getIhtReadMethod() {
    // This uses the same pattern as the other read descriptors: an Empty request, with an
    // IHTConfiguration decoded from the reply.
    MethodDescriptor<BosRpc.Empty, BosSpatialAudioDolby.IHTConfiguration> getIhtReadMethod;
    if ((getIhtReadMethod = spatial_audio_dolbyGrpc.getIhtReadMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getIhtReadMethod = spatial_audio_dolbyGrpc.getIhtReadMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "iht_read"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty defaultRequest = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          // The response prototype decides which class the reply bytes are parsed into. Swapping
          // it would make ihtRead stubs receive the wrong type.
          BosSpatialAudioDolby.IHTConfiguration defaultResponse = BosSpatialAudioDolby.IHTConfiguration.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getIhtReadMethod = getIhtReadMethod = builder.build();
        }
      }
    }
    return getIhtReadMethod;
  }

  private static volatile MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getIhtRefAxisSetMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "iht_ref_axis_set",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getIhtRefAxisSetMethod() {
    // This uses the same double-checked build as the other getters. iht_ref_axis_set takes Empty
    // and returns Empty.
    MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getIhtRefAxisSetMethod;
    if ((getIhtRefAxisSetMethod = spatial_audio_dolbyGrpc.getIhtRefAxisSetMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getIhtRefAxisSetMethod = spatial_audio_dolbyGrpc.getIhtRefAxisSetMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "iht_ref_axis_set"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty defaultRequest = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getIhtRefAxisSetMethod = getIhtRefAxisSetMethod = builder.build();
        }
      }
    }
    return getIhtRefAxisSetMethod;
  }

  private static volatile MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getIhtUprightCalibrateUpdateMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "iht_upright_calibrate_update",
      requestType = BosRpc.Empty.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosRpc.Empty> getIhtUprightCalibrateUpdateMethod() {
    // This uses the same pattern. iht_upright_calibrate_update is another Empty-to-Empty unary
    // signal.
    MethodDescriptor<BosRpc.Empty, BosRpc.Empty> getIhtUprightCalibrateUpdateMethod;
    if ((getIhtUprightCalibrateUpdateMethod = spatial_audio_dolbyGrpc.getIhtUprightCalibrateUpdateMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getIhtUprightCalibrateUpdateMethod = spatial_audio_dolbyGrpc.getIhtUprightCalibrateUpdateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "iht_upright_calibrate_update"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty defaultRequest = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getIhtUprightCalibrateUpdateMethod = getIhtUprightCalibrateUpdateMethod = builder.build();
        }
      }
    }
    return getIhtUprightCalibrateUpdateMethod;
  }

  /**
   * The cache for the first of the two server-streaming methods.
   */
  private static volatile MethodDescriptor<BosSpatialAudioDolby.IHTWalkDetectionRequest,
      BosSpatialAudioDolby.IHTWalkDetectionNotification> getIhtWalkDetectionStateMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "iht_walk_detection_state",
      requestType = BosSpatialAudioDolby.IHTWalkDetectionRequest.class,
      responseType = BosSpatialAudioDolby.IHTWalkDetectionNotification.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor<BosSpatialAudioDolby.IHTWalkDetectionRequest,
      BosSpatialAudioDolby.IHTWalkDetectionNotification> getIhtWalkDetectionStateMethod() {
    // This uses the same double-checked build. The type differs from the unary descriptors, and
    // the stubs and bindService must follow it.
    MethodDescriptor<BosSpatialAudioDolby.IHTWalkDetectionRequest, BosSpatialAudioDolby.IHTWalkDetectionNotification> getIhtWalkDetectionStateMethod;
    if ((getIhtWalkDetectionStateMethod = spatial_audio_dolbyGrpc.getIhtWalkDetectionStateMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getIhtWalkDetectionStateMethod = spatial_audio_dolbyGrpc.getIhtWalkDetectionStateMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // SERVER_STREAMING means one IHTWalkDetectionRequest in and any number of
          // IHTWalkDetectionNotification messages out. For this reason the async stub passes true
          // to asyncUnaryRequestCall, the blocking stub returns an Iterator, and bindService wraps
          // the handler with asyncServerStreamingCall.
          builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "iht_walk_detection_state"));
          builder.setSampledToLocalTracing(true);
          BosSpatialAudioDolby.IHTWalkDetectionRequest defaultRequest = BosSpatialAudioDolby.IHTWalkDetectionRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          // Each streamed notification is parsed with this prototype's parser, one message at a
          // time as it arrives.
          BosSpatialAudioDolby.IHTWalkDetectionNotification defaultResponse = BosSpatialAudioDolby.IHTWalkDetectionNotification.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getIhtWalkDetectionStateMethod = getIhtWalkDetectionStateMethod = builder.build();
        }
      }
    }
    return getIhtWalkDetectionStateMethod;
  }

  private static volatile MethodDescriptor<BosSpatialAudioDolby.LWHConfigure,
      BosRpc.Empty> getLwhConfigureMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "lwh_configure",
      requestType = BosSpatialAudioDolby.LWHConfigure.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosSpatialAudioDolby.LWHConfigure,
      BosRpc.Empty> getLwhConfigureMethod() {
    // This uses the same pattern with an LWHConfigure request and an Empty reply.
    MethodDescriptor<BosSpatialAudioDolby.LWHConfigure, BosRpc.Empty> getLwhConfigureMethod;
    if ((getLwhConfigureMethod = spatial_audio_dolbyGrpc.getLwhConfigureMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getLwhConfigureMethod = spatial_audio_dolbyGrpc.getLwhConfigureMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "lwh_configure"));
          builder.setSampledToLocalTracing(true);
          BosSpatialAudioDolby.LWHConfigure defaultRequest = BosSpatialAudioDolby.LWHConfigure.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getLwhConfigureMethod = getLwhConfigureMethod = builder.build();
        }
      }
    }
    return getLwhConfigureMethod;
  }

  private static volatile MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.LWHConfiguration> getLwhReadMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "lwh_read",
      requestType = BosRpc.Empty.class,
      responseType = BosSpatialAudioDolby.LWHConfiguration.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.LWHConfiguration> getLwhReadMethod() {
    // This uses the same pattern as hop_read and iht_read: Empty in, LWHConfiguration out.
    MethodDescriptor<BosRpc.Empty, BosSpatialAudioDolby.LWHConfiguration> getLwhReadMethod;
    if ((getLwhReadMethod = spatial_audio_dolbyGrpc.getLwhReadMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getLwhReadMethod = spatial_audio_dolbyGrpc.getLwhReadMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "lwh_read"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty defaultRequest = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosSpatialAudioDolby.LWHConfiguration defaultResponse = BosSpatialAudioDolby.LWHConfiguration.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getLwhReadMethod = getLwhReadMethod = builder.build();
        }
      }
    }
    return getLwhReadMethod;
  }

  private static volatile MethodDescriptor<BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport,
      BosRpc.Empty> getSetClientDolbyAudioProcessingSupportMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "set_client_dolby_audio_processing_support",
      requestType = BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport,
      BosRpc.Empty> getSetClientDolbyAudioProcessingSupportMethod() {
    // This uses the same pattern. The request type is ConfigureAudioGatewayHRTFSupport and the
    // reply is Empty.
    MethodDescriptor<BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport, BosRpc.Empty> getSetClientDolbyAudioProcessingSupportMethod;
    if ((getSetClientDolbyAudioProcessingSupportMethod = spatial_audio_dolbyGrpc.getSetClientDolbyAudioProcessingSupportMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getSetClientDolbyAudioProcessingSupportMethod = spatial_audio_dolbyGrpc.getSetClientDolbyAudioProcessingSupportMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The wire name is "set_client_dolby_audio_processing_support" even though the request
          // type has a different name. The server matches on this string, not on the class name.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "set_client_dolby_audio_processing_support"));
          builder.setSampledToLocalTracing(true);
          BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport defaultRequest = BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getSetClientDolbyAudioProcessingSupportMethod = getSetClientDolbyAudioProcessingSupportMethod = builder.build();
        }
      }
    }
    return getSetClientDolbyAudioProcessingSupportMethod;
  }

  private static volatile MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.AudioGatewayHRTFSupport> getReadClientDolbyAudioProcessingSupportMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "read_client_dolby_audio_processing_support",
      requestType = BosRpc.Empty.class,
      responseType = BosSpatialAudioDolby.AudioGatewayHRTFSupport.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosRpc.Empty,
      BosSpatialAudioDolby.AudioGatewayHRTFSupport> getReadClientDolbyAudioProcessingSupportMethod() {
    // This uses the same pattern. The request is Empty and the reply is AudioGatewayHRTFSupport,
    // so this method is paired with the setter above.
    MethodDescriptor<BosRpc.Empty, BosSpatialAudioDolby.AudioGatewayHRTFSupport> getReadClientDolbyAudioProcessingSupportMethod;
    if ((getReadClientDolbyAudioProcessingSupportMethod = spatial_audio_dolbyGrpc.getReadClientDolbyAudioProcessingSupportMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getReadClientDolbyAudioProcessingSupportMethod = spatial_audio_dolbyGrpc.getReadClientDolbyAudioProcessingSupportMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "read_client_dolby_audio_processing_support"));
          builder.setSampledToLocalTracing(true);
          BosRpc.Empty defaultRequest = BosRpc.Empty.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosSpatialAudioDolby.AudioGatewayHRTFSupport defaultResponse = BosSpatialAudioDolby.AudioGatewayHRTFSupport.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getReadClientDolbyAudioProcessingSupportMethod = getReadClientDolbyAudioProcessingSupportMethod = builder.build();
        }
      }
    }
    return getReadClientDolbyAudioProcessingSupportMethod;
  }

  private static volatile MethodDescriptor<BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride,
      BosRpc.Empty> getSetHrtfProcessingOverrideMethod;

  /**
   * Unary call taking ConfigureGaltetoHRTFOverride and returning BosRpc.Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "set_hrtf_processing_override",
      requestType = BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride.class,
      responseType = BosRpc.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride,
      BosRpc.Empty> getSetHrtfProcessingOverrideMethod() {
    // This uses the same double-checked build, with a ConfigureGaltetoHRTFOverride request and an
    // Empty reply.
    MethodDescriptor<BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride, BosRpc.Empty> getSetHrtfProcessingOverrideMethod;
    if ((getSetHrtfProcessingOverrideMethod = spatial_audio_dolbyGrpc.getSetHrtfProcessingOverrideMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getSetHrtfProcessingOverrideMethod = spatial_audio_dolbyGrpc.getSetHrtfProcessingOverrideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "set_hrtf_processing_override"));
          builder.setSampledToLocalTracing(true);
          BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride defaultRequest = BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosRpc.Empty defaultResponse = BosRpc.Empty.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getSetHrtfProcessingOverrideMethod = getSetHrtfProcessingOverrideMethod = builder.build();
        }
      }
    }
    return getSetHrtfProcessingOverrideMethod;
  }

  private static volatile MethodDescriptor<BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest,
      BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse> getReadHrtfProcessingOverrideMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "read_hrtf_processing_override",
      requestType = BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest.class,
      responseType = BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse.class,
      methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
  public static MethodDescriptor<BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest,
      BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse> getReadHrtfProcessingOverrideMethod() {
    // This uses the same double-checked build for the second server-streaming method.
    MethodDescriptor<BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest, BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse> getReadHrtfProcessingOverrideMethod;
    if ((getReadHrtfProcessingOverrideMethod = spatial_audio_dolbyGrpc.getReadHrtfProcessingOverrideMethod) == null) {
      synchronized (spatial_audio_dolbyGrpc.class) {
        if ((getReadHrtfProcessingOverrideMethod = spatial_audio_dolbyGrpc.getReadHrtfProcessingOverrideMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // As with iht_walk_detection_state, one request produces a stream of
          // GaltetoHRTFOverrideReadResponse messages. The async and blocking stubs and bindService
          // all treat it as streaming.
          builder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "read_hrtf_processing_override"));
          builder.setSampledToLocalTracing(true);
          BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest defaultRequest = BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest.getDefaultInstance();
          ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
          builder.setRequestMarshaller(ProtoLiteUtils.marshaller(defaultRequest));
          BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse defaultResponse = BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse.getDefaultInstance();
          builder.setResponseMarshaller(ProtoLiteUtils.marshaller(defaultResponse));
          spatial_audio_dolbyGrpc.getReadHrtfProcessingOverrideMethod = getReadHrtfProcessingOverrideMethod = builder.build();
        }
      }
    }
    // The return always hands back the cached instance once it exists, so every later caller
    // shares a single descriptor object.
    return getReadHrtfProcessingOverrideMethod;
  }

  /** Creates a new async stub that supports all call types for the service */
  public static spatial_audio_dolbyStub newStub(Channel channel) {
    // The anonymous factory lets the library create the concrete stub type. It is called with the
    // channel and the options the library chooses.
    io.grpc.stub.AbstractStub.StubFactory<spatial_audio_dolbyStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<spatial_audio_dolbyStub>() {
        @java.lang.Override
        public spatial_audio_dolbyStub newStub(Channel channel, CallOptions callOptions) {
          return new spatial_audio_dolbyStub(channel, callOptions);
        }
      };
    // AbstractAsyncStub.newStub calls the factory with default call options. Deadlines, executors
    // and similar settings are added later through the stub's with* methods, which go through
    // build().
    return spatial_audio_dolbyStub.newStub(factory, channel);
  }

  /** Creates a new blocking-style stub that supports unary and streaming output calls on the service */
  public static spatial_audio_dolbyBlockingStub newBlockingStub(
      Channel channel) {
    // This mirrors newStub, but the factory yields the blocking stub, whose calls hold the calling
    // thread until they finish.
    io.grpc.stub.AbstractStub.StubFactory<spatial_audio_dolbyBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<spatial_audio_dolbyBlockingStub>() {
        @java.lang.Override
        public spatial_audio_dolbyBlockingStub newStub(Channel channel, CallOptions callOptions) {
          return new spatial_audio_dolbyBlockingStub(channel, callOptions);
        }
      };
    // AbstractBlockingStub.newStub applies default call options, so a blocking call has no
    // deadline unless withDeadline or withDeadlineAfter is applied first.
    return spatial_audio_dolbyBlockingStub.newStub(factory, channel);
  }

  /** Creates a new ListenableFuture-style stub that supports unary calls on the service */
  public static spatial_audio_dolbyFutureStub newFutureStub(
      Channel channel) {
    // This factory builds the future stub. That stub exposes only unary methods, so the two
    // streaming methods have to be reached through one of the other stubs.
    io.grpc.stub.AbstractStub.StubFactory<spatial_audio_dolbyFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<spatial_audio_dolbyFutureStub>() {
        @java.lang.Override
        public spatial_audio_dolbyFutureStub newStub(Channel channel, CallOptions callOptions) {
          return new spatial_audio_dolbyFutureStub(channel, callOptions);
        }
      };
    // AbstractFutureStub.newStub applies default call options, as the other two factories do.
    return spatial_audio_dolbyFutureStub.newStub(factory, channel);
  }

  /**
   * The server-side contract has one method per RPC, and each has a default body. An
   * implementation overrides only the methods it serves. Any method left as the default answers
   * its caller with an UNIMPLEMENTED status instead of hanging.
   */
  public interface AsyncService {

    default void hopConfigure(BosSpatialAudioDolby.HOPConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // asyncUnimplementedUnaryCall completes the observer with an UNIMPLEMENTED error that names
      // the method taken from the descriptor. The request argument is ignored.
      ServerCalls.asyncUnimplementedUnaryCall(getHopConfigureMethod(), responseObserver);
    }

    default void hopRead(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.HOPConfiguration> responseObserver) {
      // This default fetches its own descriptor so that the error status names hop_read. Passing
      // the wrong descriptor would report the wrong method to clients.
      ServerCalls.asyncUnimplementedUnaryCall(getHopReadMethod(), responseObserver);
    }

    default void ihtConfigure(BosSpatialAudioDolby.IHTConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getIhtConfigureMethod(), responseObserver);
    }

    default void ihtManualRecenteringTrigger(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // The default for the Empty-to-Empty trigger still answers with UNIMPLEMENTED. A client
      // therefore sees an error, not a silent success, until the method is overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getIhtManualRecenteringTriggerMethod(), responseObserver);
    }

    default void ihtRead(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.IHTConfiguration> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getIhtReadMethod(), responseObserver);
    }

    default void ihtRefAxisSet(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getIhtRefAxisSetMethod(), responseObserver);
    }

    default void ihtUprightCalibrateUpdate(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getIhtUprightCalibrateUpdateMethod(), responseObserver);
    }

    default void ihtWalkDetectionState(BosSpatialAudioDolby.IHTWalkDetectionRequest request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.IHTWalkDetectionNotification> responseObserver) {
      // The unary helper serves the streaming method too: it only fails the observer with
      // UNIMPLEMENTED, which closes a stream just as it closes a single reply.
      ServerCalls.asyncUnimplementedUnaryCall(getIhtWalkDetectionStateMethod(), responseObserver);
    }

    default void lwhConfigure(BosSpatialAudioDolby.LWHConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // This default, like every default here, keeps no state. Two server instances that override
      // nothing behave identically.
      ServerCalls.asyncUnimplementedUnaryCall(getLwhConfigureMethod(), responseObserver);
    }

    default void lwhRead(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.LWHConfiguration> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getLwhReadMethod(), responseObserver);
    }

    default void setClientDolbyAudioProcessingSupport(BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // Overriding this method means calling responseObserver.onNext with one Empty and then
      // onCompleted. A unary handler that sends neither leaves the client waiting until its
      // deadline.
      ServerCalls.asyncUnimplementedUnaryCall(getSetClientDolbyAudioProcessingSupportMethod(), responseObserver);
    }

    default void readClientDolbyAudioProcessingSupport(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.AudioGatewayHRTFSupport> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getReadClientDolbyAudioProcessingSupportMethod(), responseObserver);
    }

    default void setHrtfProcessingOverride(BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(getSetHrtfProcessingOverrideMethod(), responseObserver);
    }

    /**
     * Server-streaming like ihtWalkDetectionState; the response type is
     * GaltetoHRTFOverrideReadResponse.
     */
    default void readHrtfProcessingOverride(BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse> responseObserver) {
      // An override of this streaming method may call onNext many times before onCompleted or
      // onError. That differs from the unary methods above, where exactly one onNext is expected.
      ServerCalls.asyncUnimplementedUnaryCall(getReadHrtfProcessingOverrideMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service spatial_audio_dolby.
   */
  public static abstract class spatial_audio_dolbyImplBase
      implements AsyncService {

    /**
     * bindService is final, so a subclass cannot change how its methods are registered. It passes
     * this instance to the static bindService, which routes every incoming call back to the
     * overrides.
     */
    public final ServerServiceDefinition bindService() {
      return spatial_audio_dolbyGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service spatial_audio_dolby.
   */
  public static final class spatial_audio_dolbyStub
      extends AbstractAsyncStub<spatial_audio_dolbyStub> {
    /**
     * The constructor is private, so instances come only from newStub through its factory, or from
     * build() when a with* method derives a copy.
     */
    private spatial_audio_dolbyStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever withDeadline, withInterceptors or similar methods need a
     * copy with new options. Returning the concrete type keeps the chained calls typed as this
     * stub.
     */
    @java.lang.Override
    public spatial_audio_dolbyStub build(
        Channel channel, CallOptions callOptions) {
      return new spatial_audio_dolbyStub(channel, callOptions);
    }

    public void hopConfigure(BosSpatialAudioDolby.HOPConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // Each invocation asks the channel for a new ClientCall under the stub's current options.
      // Passing false selects asyncUnaryCall, which delivers one response and then onCompleted, or
      // a single onError.
      asyncUnaryRequestCall(
          getChannel().newCall(getHopConfigureMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void hopRead(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.HOPConfiguration> responseObserver) {
      // This is the same single-response path. The observer receives one HOPConfiguration through
      // onNext before completion.
      asyncUnaryRequestCall(
          getChannel().newCall(getHopReadMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void ihtConfigure(BosSpatialAudioDolby.IHTConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getIhtConfigureMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void ihtManualRecenteringTrigger(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // The request is an Empty instance. The caller learns the outcome only from onCompleted
      // versus onError on the observer.
      asyncUnaryRequestCall(
          getChannel().newCall(getIhtManualRecenteringTriggerMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void ihtRead(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.IHTConfiguration> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getIhtReadMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void ihtRefAxisSet(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getIhtRefAxisSetMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void ihtUprightCalibrateUpdate(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getIhtUprightCalibrateUpdateMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void ihtWalkDetectionState(BosSpatialAudioDolby.IHTWalkDetectionRequest request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.IHTWalkDetectionNotification> responseObserver) {
      // Passing true routes to asyncServerStreamingCall. The observer then gets onNext once per
      // IHTWalkDetectionNotification until the server completes or fails the call.
      asyncUnaryRequestCall(
          getChannel().newCall(getIhtWalkDetectionStateMethod(), getCallOptions()), request, responseObserver, true);
    }

    public void lwhConfigure(BosSpatialAudioDolby.LWHConfigure request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // This is a unary call. The method returns at once, and the response, or the error, arrives
      // later on the observer, on a thread the channel's executor chooses.
      asyncUnaryRequestCall(
          getChannel().newCall(getLwhConfigureMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void lwhRead(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.LWHConfiguration> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getLwhReadMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void setClientDolbyAudioProcessingSupport(BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      // This follows the same unary route. The observer should not assume it is called back on the
      // thread that started the call.
      asyncUnaryRequestCall(
          getChannel().newCall(getSetClientDolbyAudioProcessingSupportMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void readClientDolbyAudioProcessingSupport(BosRpc.Empty request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.AudioGatewayHRTFSupport> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getReadClientDolbyAudioProcessingSupportMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void setHrtfProcessingOverride(BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride request,
        io.grpc.stub.StreamObserver<BosRpc.Empty> responseObserver) {
      asyncUnaryRequestCall(
          getChannel().newCall(getSetHrtfProcessingOverrideMethod(), getCallOptions()), request, responseObserver, false);
    }

    public void readHrtfProcessingOverride(BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest request,
        io.grpc.stub.StreamObserver<BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse> responseObserver) {
      // Passing true makes this a server-streaming call, matching the SERVER_STREAMING descriptor.
      // If the flag were false, the unary helper would report an error once a second message
      // arrived.
      asyncUnaryRequestCall(
          getChannel().newCall(getReadHrtfProcessingOverrideMethod(), getCallOptions()), request, responseObserver, true);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service spatial_audio_dolby.
   */
  public static final class spatial_audio_dolbyBlockingStub
      extends AbstractBlockingStub<spatial_audio_dolbyBlockingStub> {
    /**
     * The constructor is private for the same reason as the async stub's: creation goes only
     * through newBlockingStub or build.
     */
    private spatial_audio_dolbyBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public spatial_audio_dolbyBlockingStub build(
        Channel channel, CallOptions callOptions) {
      // build returns a new blocking stub that carries the derived options. The original stub is
      // left unchanged.
      return new spatial_audio_dolbyBlockingStub(channel, callOptions);
    }

    public BosRpc.Empty hopConfigure(BosSpatialAudioDolby.HOPConfigure request) {
      // blockingUnaryCall holds the calling thread until the reply arrives. A non-OK status is
      // thrown as StatusRuntimeException, so the caller must catch it rather than check a return
      // value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHopConfigureMethod(), getCallOptions(), request);
    }

    public BosSpatialAudioDolby.HOPConfiguration hopRead(BosRpc.Empty request) {
      // This returns the HOPConfiguration directly. Any failure, including a deadline that passes,
      // surfaces as an exception from this method.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHopReadMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty ihtConfigure(BosSpatialAudioDolby.IHTConfigure request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getIhtConfigureMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty ihtManualRecenteringTrigger(BosRpc.Empty request) {
      // Because the reply is Empty, a normal return is the only sign of success here.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getIhtManualRecenteringTriggerMethod(), getCallOptions(), request);
    }

    public BosSpatialAudioDolby.IHTConfiguration ihtRead(BosRpc.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getIhtReadMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty ihtRefAxisSet(BosRpc.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getIhtRefAxisSetMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty ihtUprightCalibrateUpdate(BosRpc.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getIhtUprightCalibrateUpdateMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<BosSpatialAudioDolby.IHTWalkDetectionNotification> ihtWalkDetectionState(
        BosSpatialAudioDolby.IHTWalkDetectionRequest request) {
      // The Iterator pulls streamed messages lazily. Each hasNext or next blocks until the next
      // notification arrives or the stream ends, and a failed stream throws StatusRuntimeException
      // from those calls.
      return ClientCalls.blockingServerStreamingCall(
          getChannel(), getIhtWalkDetectionStateMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty lwhConfigure(BosSpatialAudioDolby.LWHConfigure request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getLwhConfigureMethod(), getCallOptions(), request);
    }

    public BosSpatialAudioDolby.LWHConfiguration lwhRead(BosRpc.Empty request) {
      // This is the same blocking unary path. The thread waits until LWHConfiguration is decoded
      // or the call fails.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getLwhReadMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty setClientDolbyAudioProcessingSupport(BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSetClientDolbyAudioProcessingSupportMethod(), getCallOptions(), request);
    }

    public BosSpatialAudioDolby.AudioGatewayHRTFSupport readClientDolbyAudioProcessingSupport(BosRpc.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getReadClientDolbyAudioProcessingSupportMethod(), getCallOptions(), request);
    }

    public BosRpc.Empty setHrtfProcessingOverride(BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride request) {
      // A successful return means the server completed the call with an Empty reply. An error
      // status is thrown instead.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSetHrtfProcessingOverrideMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse> readHrtfProcessingOverride(
        BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest request) {
      // This is the second iterator-returning method. The caller consumes
      // GaltetoHRTFOverrideReadResponse items until hasNext returns false.
      return ClientCalls.blockingServerStreamingCall(
          getChannel(), getReadHrtfProcessingOverrideMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service spatial_audio_dolby.
   */
  public static final class spatial_audio_dolbyFutureStub
      extends AbstractFutureStub<spatial_audio_dolbyFutureStub> {
    /**
     * The constructor is private for the same reason as the other stubs: creation goes only
     * through newFutureStub or build.
     */
    private spatial_audio_dolbyFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public spatial_audio_dolbyFutureStub build(
        Channel channel, CallOptions callOptions) {
      // build gives back a future stub with the derived options, for the same use as in the other
      // two stubs.
      return new spatial_audio_dolbyFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> hopConfigure(
        BosSpatialAudioDolby.HOPConfigure request) {
      // futureUnaryCall starts the call at once and returns a ListenableFuture. The future
      // completes with the single response or fails with the call's status, and cancelling it
      // cancels the RPC.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getHopConfigureMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosSpatialAudioDolby.HOPConfiguration> hopRead(
        BosRpc.Empty request) {
      // The future yields one HOPConfiguration. Callbacks attached with Guava's Futures utilities
      // run when it completes.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getHopReadMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> ihtConfigure(
        BosSpatialAudioDolby.IHTConfigure request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getIhtConfigureMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> ihtManualRecenteringTrigger(
        BosRpc.Empty request) {
      // The future completes with an Empty on success, so only its failed state carries
      // information.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getIhtManualRecenteringTriggerMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosSpatialAudioDolby.IHTConfiguration> ihtRead(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getIhtReadMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> ihtRefAxisSet(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getIhtRefAxisSetMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> ihtUprightCalibrateUpdate(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getIhtUprightCalibrateUpdateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> lwhConfigure(
        BosSpatialAudioDolby.LWHConfigure request) {
      // This takes the same future path, here with an LWHConfigure request and an Empty reply.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getLwhConfigureMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosSpatialAudioDolby.LWHConfiguration> lwhRead(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getLwhReadMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> setClientDolbyAudioProcessingSupport(
        BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetClientDolbyAudioProcessingSupportMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosSpatialAudioDolby.AudioGatewayHRTFSupport> readClientDolbyAudioProcessingSupport(
        BosRpc.Empty request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getReadClientDolbyAudioProcessingSupportMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<BosRpc.Empty> setHrtfProcessingOverride(
        BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride request) {
      // This takes the same future path, with a ConfigureGaltetoHRTFOverride request and an Empty
      // reply.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetHrtfProcessingOverrideMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids only select a case in MethodHandlers.invoke. They must be distinct but need not
   * follow the order in which the getters are declared. For example, a request on SERVICE_NAME +
   * "/iht_read" is bound to MethodHandlers(service, 3), whose switch calls serviceImpl.ihtRead.
   */
  private static final int METHODID_HOP_CONFIGURE = 0;
  private static final int METHODID_HOP_READ = 1;
  private static final int METHODID_IHT_CONFIGURE = 2;
  private static final int METHODID_IHT_READ = 3;
  /**
   * The walk-detection id is 4, even though that method is declared eighth. What matters is only
   * that bindService and the switch use the same constant.
   */
  private static final int METHODID_IHT_WALK_DETECTION_STATE = 4;
  private static final int METHODID_IHT_REF_AXIS_SET = 5;
  private static final int METHODID_IHT_UPRIGHT_CALIBRATE_UPDATE = 6;
  /**
   * The manual recentering trigger gets id 7. The switch reaches it by the constant's name, so
   * reordering the switch cases has no effect.
   */
  private static final int METHODID_IHT_MANUAL_RECENTERING_TRIGGER = 7;
  private static final int METHODID_LWH_CONFIGURE = 8;
  private static final int METHODID_LWH_READ = 9;
  private static final int METHODID_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT = 10;
  private static final int METHODID_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT = 11;
  private static final int METHODID_SET_HRTF_PROCESSING_OVERRIDE = 12;
  /**
   * The highest id is 13, which gives fourteen ids, one for each descriptor added in
   * getServiceDescriptor.
   */
  private static final int METHODID_READ_HRTF_PROCESSING_OVERRIDE = 13;

  /**
   * MethodHandlers pairs one service implementation with one method id. Its invoke method
   * reference is what ServerCalls wraps, so bindService makes one instance per method.
   */
  public static final class MethodHandlers<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    /**
     * The implementation and id are stored as final fields, so a handler never changes which
     * method it routes to after construction.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts are correct only because bindService pairs each id with the descriptor
     * whose marshallers produce exactly these types. Binding an id to a different descriptor would
     * throw ClassCastException when a call arrives.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch is the only routing step on the server. Each case forwards the request and
      // observer to one AsyncService method, and the break stops it from falling into the next
      // case.
      switch (methodId) {
        case METHODID_HOP_CONFIGURE:
          serviceImpl.hopConfigure((BosSpatialAudioDolby.HOPConfigure) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_HOP_READ:
          serviceImpl.hopRead((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosSpatialAudioDolby.HOPConfiguration>) responseObserver);
          break;
        case METHODID_IHT_CONFIGURE:
          serviceImpl.ihtConfigure((BosSpatialAudioDolby.IHTConfigure) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_IHT_MANUAL_RECENTERING_TRIGGER:
          serviceImpl.ihtManualRecenteringTrigger((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_IHT_READ:
          serviceImpl.ihtRead((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosSpatialAudioDolby.IHTConfiguration>) responseObserver);
          break;
        case METHODID_IHT_REF_AXIS_SET:
          serviceImpl.ihtRefAxisSet((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_IHT_UPRIGHT_CALIBRATE_UPDATE:
          serviceImpl.ihtUprightCalibrateUpdate((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        // The streaming method goes through this same overload. asyncServerStreamingCall also
        // hands in one request plus an observer, and the implementation may emit many messages on
        // that observer.
        case METHODID_IHT_WALK_DETECTION_STATE:
          serviceImpl.ihtWalkDetectionState((BosSpatialAudioDolby.IHTWalkDetectionRequest) request,
              (io.grpc.stub.StreamObserver<BosSpatialAudioDolby.IHTWalkDetectionNotification>) responseObserver);
          break;
        case METHODID_LWH_CONFIGURE:
          serviceImpl.lwhConfigure((BosSpatialAudioDolby.LWHConfigure) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_LWH_READ:
          serviceImpl.lwhRead((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosSpatialAudioDolby.LWHConfiguration>) responseObserver);
          break;
        case METHODID_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT:
          serviceImpl.setClientDolbyAudioProcessingSupport((BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT:
          serviceImpl.readClientDolbyAudioProcessingSupport((BosRpc.Empty) request,
              (io.grpc.stub.StreamObserver<BosSpatialAudioDolby.AudioGatewayHRTFSupport>) responseObserver);
          break;
        case METHODID_SET_HRTF_PROCESSING_OVERRIDE:
          serviceImpl.setHrtfProcessingOverride((BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride) request,
              (io.grpc.stub.StreamObserver<BosRpc.Empty>) responseObserver);
          break;
        case METHODID_READ_HRTF_PROCESSING_OVERRIDE:
          serviceImpl.readHrtfProcessingOverride((BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest) request,
              (io.grpc.stub.StreamObserver<BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse>) responseObserver);
          break;
        // An id not listed here cannot come from bindService. Reaching this branch means a handler
        // was built by hand with an id outside 0 to 13.
        default:
          throw new AssertionError();
      }
    }

    /**
     * This overload has the shape ServerCalls uses for client-streaming and bidirectional methods.
     * No id has a case here, so any call throws AssertionError, and bindService never wires it
     * because every method here is unary or server-streaming.
     */
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  // Registers every method of the service; each one must belong to this service and be registered only once.
  @java.lang.SuppressWarnings({"rawtypes", "unchecked"})
  public static final ServerServiceDefinition bindService(AsyncService service) {
    // The service descriptor is fetched first. Its name is the reference each method's service
    // part is compared against, and the final build checks the bound methods against its method
    // list.
    ServiceDescriptor serviceDescriptor = getServiceDescriptor();
    ServerServiceDefinition.Builder serviceBuilder =
        ServerServiceDefinition.builder(serviceDescriptor);
    MethodDescriptor<BosSpatialAudioDolby.HOPConfigure,
        BosRpc.Empty> getHopConfigureMethod = getHopConfigureMethod();
    // This constructs a MethodHandlers whose result is not kept. The handler that actually serves
    // calls is the separate instance created inside the ServerCalls wrapper on the next line.
    new MethodHandlers<
        BosSpatialAudioDolby.HOPConfigure,
        BosRpc.Empty>(
          service, METHODID_HOP_CONFIGURE);
    // asyncUnaryCall adapts the invoke reference into a ServerCallHandler. The server reads
    // exactly one request, then calls invoke with it and an observer for the single reply.
    ServerMethodDefinition hopConfigureDefinition = ServerMethodDefinition.create(getHopConfigureMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_HOP_CONFIGURE)::invoke));
    // getServiceName returns the part of the full method name before the last '/'. For
    // SERVICE_NAME + "/hop_configure" that part is SERVICE_NAME itself.
    String hopConfigureServiceName = getHopConfigureMethod.getServiceName();
    // The name is taken from the descriptor object, and every later check reuses it, so all
    // fourteen methods are measured against the same string.
    String serviceName = (String) serviceDescriptor.getName();
    boolean hopConfigureInService = serviceName.equals(hopConfigureServiceName);
    String hopConfigureName = getHopConfigureMethod.getFullMethodName();
    // checkArgument throws IllegalArgumentException with the formatted message when the method's
    // service part differs, which stops a foreign descriptor from being bound here.
    Preconditions.checkArgument(hopConfigureInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, hopConfigureName);
    // The raw map is keyed by full method name. It exists only to catch duplicate names before the
    // definitions are handed to the builder.
    HashMap methods = new HashMap();
    // checkState throws IllegalStateException if a name is already present. At this first entry
    // the map is empty, so this check cannot fail, but every later entry repeats it.
    Preconditions.checkState(!methods.containsKey(hopConfigureName), "Method by same name already registered: %s", hopConfigureName);
    methods.put(hopConfigureName, hopConfigureDefinition);

    MethodDescriptor<BosRpc.Empty,
        BosSpatialAudioDolby.HOPConfiguration> getHopReadMethod = getHopReadMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosSpatialAudioDolby.HOPConfiguration>(
          service, METHODID_HOP_READ);
    ServerMethodDefinition hopReadDefinition = ServerMethodDefinition.create(getHopReadMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_HOP_READ)::invoke));
    // The hop_read entry runs the same sequence: wrap the handler, confirm the service prefix,
    // reject duplicates, then store it under its full name.
    boolean hopReadInService = serviceName.equals(getHopReadMethod.getServiceName());
    String hopReadName = getHopReadMethod.getFullMethodName();
    Preconditions.checkArgument(hopReadInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, hopReadName);
    Preconditions.checkState(!methods.containsKey(hopReadName), "Method by same name already registered: %s", hopReadName);
    methods.put(hopReadName, hopReadDefinition);

    MethodDescriptor<BosSpatialAudioDolby.IHTConfigure,
        BosRpc.Empty> getIhtConfigureMethod = getIhtConfigureMethod();
    new MethodHandlers<
        BosSpatialAudioDolby.IHTConfigure,
        BosRpc.Empty>(
          service, METHODID_IHT_CONFIGURE);
    // iht_configure is wrapped as a unary handler with id 2.
    ServerMethodDefinition ihtConfigureDefinition = ServerMethodDefinition.create(getIhtConfigureMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_IHT_CONFIGURE)::invoke));
    boolean ihtConfigureInService = serviceName.equals(getIhtConfigureMethod.getServiceName());
    String ihtConfigureName = getIhtConfigureMethod.getFullMethodName();
    Preconditions.checkArgument(ihtConfigureInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, ihtConfigureName);
    Preconditions.checkState(!methods.containsKey(ihtConfigureName), "Method by same name already registered: %s", ihtConfigureName);
    methods.put(ihtConfigureName, ihtConfigureDefinition);

    MethodDescriptor<BosRpc.Empty,
        BosSpatialAudioDolby.IHTConfiguration> getIhtReadMethod = getIhtReadMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosSpatialAudioDolby.IHTConfiguration>(
          service, METHODID_IHT_READ);
    // iht_read is wrapped with id 3, so requests on that name reach ihtRead.
    ServerMethodDefinition ihtReadDefinition = ServerMethodDefinition.create(getIhtReadMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_IHT_READ)::invoke));
    boolean ihtReadInService = serviceName.equals(getIhtReadMethod.getServiceName());
    String ihtReadName = getIhtReadMethod.getFullMethodName();
    Preconditions.checkArgument(ihtReadInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, ihtReadName);
    Preconditions.checkState(!methods.containsKey(ihtReadName), "Method by same name already registered: %s", ihtReadName);
    methods.put(ihtReadName, ihtReadDefinition);

    MethodDescriptor<BosSpatialAudioDolby.IHTWalkDetectionRequest,
        BosSpatialAudioDolby.IHTWalkDetectionNotification> getIhtWalkDetectionStateMethod = getIhtWalkDetectionStateMethod();
    new MethodHandlers<
        BosSpatialAudioDolby.IHTWalkDetectionRequest,
        BosSpatialAudioDolby.IHTWalkDetectionNotification>(
          service, METHODID_IHT_WALK_DETECTION_STATE);
    // asyncServerStreamingCall adapts invoke for one request and many responses. The
    // implementation can call onNext repeatedly before onCompleted.
    ServerMethodDefinition ihtWalkDetectionStateDefinition = ServerMethodDefinition.create(getIhtWalkDetectionStateMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_IHT_WALK_DETECTION_STATE)::invoke));
    boolean ihtWalkDetectionStateInService = serviceName.equals(getIhtWalkDetectionStateMethod.getServiceName());
    String ihtWalkDetectionStateName = getIhtWalkDetectionStateMethod.getFullMethodName();
    Preconditions.checkArgument(ihtWalkDetectionStateInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, ihtWalkDetectionStateName);
    Preconditions.checkState(!methods.containsKey(ihtWalkDetectionStateName), "Method by same name already registered: %s", ihtWalkDetectionStateName);
    methods.put(ihtWalkDetectionStateName, ihtWalkDetectionStateDefinition);

    MethodDescriptor<BosRpc.Empty,
        BosRpc.Empty> getIhtRefAxisSetMethod = getIhtRefAxisSetMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosRpc.Empty>(
          service, METHODID_IHT_REF_AXIS_SET);
    // iht_ref_axis_set is wrapped as a unary handler with id 5.
    ServerMethodDefinition ihtRefAxisSetDefinition = ServerMethodDefinition.create(getIhtRefAxisSetMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_IHT_REF_AXIS_SET)::invoke));
    boolean ihtRefAxisSetInService = serviceName.equals(getIhtRefAxisSetMethod.getServiceName());
    String ihtRefAxisSetName = getIhtRefAxisSetMethod.getFullMethodName();
    Preconditions.checkArgument(ihtRefAxisSetInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, ihtRefAxisSetName);
    Preconditions.checkState(!methods.containsKey(ihtRefAxisSetName), "Method by same name already registered: %s", ihtRefAxisSetName);
    methods.put(ihtRefAxisSetName, ihtRefAxisSetDefinition);

    MethodDescriptor<BosRpc.Empty,
        BosRpc.Empty> getIhtUprightCalibrateUpdateMethod = getIhtUprightCalibrateUpdateMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosRpc.Empty>(
          service, METHODID_IHT_UPRIGHT_CALIBRATE_UPDATE);
    // checkNotNull throws NullPointerException with this message if the descriptor is null, before
    // create is called with it.
    Preconditions.checkNotNull(getIhtUprightCalibrateUpdateMethod, "method must not be null");
    ServerMethodDefinition ihtUprightCalibrateUpdateDefinition =
        ServerMethodDefinition.create(getIhtUprightCalibrateUpdateMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_IHT_UPRIGHT_CALIBRATE_UPDATE)::invoke));
    boolean ihtUprightCalibrateUpdateInService = serviceName.equals(getIhtUprightCalibrateUpdateMethod.getServiceName());
    String ihtUprightCalibrateUpdateName = getIhtUprightCalibrateUpdateMethod.getFullMethodName();
    Preconditions.checkArgument(ihtUprightCalibrateUpdateInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, ihtUprightCalibrateUpdateName);
    Preconditions.checkState(!methods.containsKey(ihtUprightCalibrateUpdateName), "Method by same name already registered: %s", ihtUprightCalibrateUpdateName);
    methods.put(ihtUprightCalibrateUpdateName, ihtUprightCalibrateUpdateDefinition);

    MethodDescriptor<BosRpc.Empty,
        BosRpc.Empty> getIhtManualRecenteringTriggerMethod = getIhtManualRecenteringTriggerMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosRpc.Empty>(
          service, METHODID_IHT_MANUAL_RECENTERING_TRIGGER);
    // The manual recentering trigger is wrapped as a unary handler with id 7.
    ServerMethodDefinition ihtManualRecenteringTriggerDefinition = ServerMethodDefinition.create(getIhtManualRecenteringTriggerMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_IHT_MANUAL_RECENTERING_TRIGGER)::invoke));
    boolean ihtManualRecenteringTriggerInService = serviceName.equals(getIhtManualRecenteringTriggerMethod.getServiceName());
    String ihtManualRecenteringTriggerName = getIhtManualRecenteringTriggerMethod.getFullMethodName();
    Preconditions.checkArgument(ihtManualRecenteringTriggerInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, ihtManualRecenteringTriggerName);
    Preconditions.checkState(!methods.containsKey(ihtManualRecenteringTriggerName), "Method by same name already registered: %s", ihtManualRecenteringTriggerName);
    methods.put(ihtManualRecenteringTriggerName, ihtManualRecenteringTriggerDefinition);

    MethodDescriptor<BosSpatialAudioDolby.LWHConfigure,
        BosRpc.Empty> getLwhConfigureMethod = getLwhConfigureMethod();
    new MethodHandlers<
        BosSpatialAudioDolby.LWHConfigure,
        BosRpc.Empty>(
          service, METHODID_LWH_CONFIGURE);
    // lwh_configure is wrapped with id 8.
    ServerMethodDefinition lwhConfigureDefinition = ServerMethodDefinition.create(getLwhConfigureMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_LWH_CONFIGURE)::invoke));
    boolean lwhConfigureInService = serviceName.equals(getLwhConfigureMethod.getServiceName());
    String lwhConfigureName = getLwhConfigureMethod.getFullMethodName();
    Preconditions.checkArgument(lwhConfigureInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, lwhConfigureName);
    Preconditions.checkState(!methods.containsKey(lwhConfigureName), "Method by same name already registered: %s", lwhConfigureName);
    methods.put(lwhConfigureName, lwhConfigureDefinition);

    MethodDescriptor<BosRpc.Empty,
        BosSpatialAudioDolby.LWHConfiguration> getLwhReadMethod = getLwhReadMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosSpatialAudioDolby.LWHConfiguration>(
          service, METHODID_LWH_READ);
    // lwh_read is wrapped with id 9.
    ServerMethodDefinition lwhReadDefinition = ServerMethodDefinition.create(getLwhReadMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_LWH_READ)::invoke));
    boolean lwhReadInService = serviceName.equals(getLwhReadMethod.getServiceName());
    String lwhReadName = getLwhReadMethod.getFullMethodName();
    Preconditions.checkArgument(lwhReadInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, lwhReadName);
    Preconditions.checkState(!methods.containsKey(lwhReadName), "Method by same name already registered: %s", lwhReadName);
    methods.put(lwhReadName, lwhReadDefinition);

    MethodDescriptor<BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport,
        BosRpc.Empty> getSetClientDolbyAudioProcessingSupportMethod = getSetClientDolbyAudioProcessingSupportMethod();
    new MethodHandlers<
        BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport,
        BosRpc.Empty>(
          service, METHODID_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT);
    // set_client_dolby_audio_processing_support is wrapped with id 10. The wire name and the id
    // constant must stay paired.
    ServerMethodDefinition setClientDolbyAudioProcessingSupportDefinition = ServerMethodDefinition.create(getSetClientDolbyAudioProcessingSupportMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SET_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT)::invoke));
    boolean setClientDolbyAudioProcessingSupportInService = serviceName.equals(getSetClientDolbyAudioProcessingSupportMethod.getServiceName());
    String setClientDolbyAudioProcessingSupportName = getSetClientDolbyAudioProcessingSupportMethod.getFullMethodName();
    Preconditions.checkArgument(setClientDolbyAudioProcessingSupportInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, setClientDolbyAudioProcessingSupportName);
    Preconditions.checkState(!methods.containsKey(setClientDolbyAudioProcessingSupportName), "Method by same name already registered: %s", setClientDolbyAudioProcessingSupportName);
    methods.put(setClientDolbyAudioProcessingSupportName, setClientDolbyAudioProcessingSupportDefinition);

    MethodDescriptor<BosRpc.Empty,
        BosSpatialAudioDolby.AudioGatewayHRTFSupport> getReadClientDolbyAudioProcessingSupportMethod = getReadClientDolbyAudioProcessingSupportMethod();
    new MethodHandlers<
        BosRpc.Empty,
        BosSpatialAudioDolby.AudioGatewayHRTFSupport>(
          service, METHODID_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT);
    // read_client_dolby_audio_processing_support is wrapped with id 11.
    ServerMethodDefinition readClientDolbyAudioProcessingSupportDefinition = ServerMethodDefinition.create(getReadClientDolbyAudioProcessingSupportMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_READ_CLIENT_DOLBY_AUDIO_PROCESSING_SUPPORT)::invoke));
    boolean readClientDolbyAudioProcessingSupportInService = serviceName.equals(getReadClientDolbyAudioProcessingSupportMethod.getServiceName());
    String readClientDolbyAudioProcessingSupportName = getReadClientDolbyAudioProcessingSupportMethod.getFullMethodName();
    Preconditions.checkArgument(readClientDolbyAudioProcessingSupportInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, readClientDolbyAudioProcessingSupportName);
    Preconditions.checkState(!methods.containsKey(readClientDolbyAudioProcessingSupportName), "Method by same name already registered: %s", readClientDolbyAudioProcessingSupportName);
    methods.put(readClientDolbyAudioProcessingSupportName, readClientDolbyAudioProcessingSupportDefinition);

    MethodDescriptor<BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride,
        BosRpc.Empty> getSetHrtfProcessingOverrideMethod = getSetHrtfProcessingOverrideMethod();
    new MethodHandlers<
        BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride,
        BosRpc.Empty>(
          service, METHODID_SET_HRTF_PROCESSING_OVERRIDE);
    // set_hrtf_processing_override is wrapped as unary with id 12.
    ServerMethodDefinition setHrtfProcessingOverrideDefinition = ServerMethodDefinition.create(getSetHrtfProcessingOverrideMethod, ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_SET_HRTF_PROCESSING_OVERRIDE)::invoke));
    boolean setHrtfProcessingOverrideInService = serviceName.equals(getSetHrtfProcessingOverrideMethod.getServiceName());
    String setHrtfProcessingOverrideName = getSetHrtfProcessingOverrideMethod.getFullMethodName();
    Preconditions.checkArgument(setHrtfProcessingOverrideInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, setHrtfProcessingOverrideName);
    Preconditions.checkState(!methods.containsKey(setHrtfProcessingOverrideName), "Method by same name already registered: %s", setHrtfProcessingOverrideName);
    methods.put(setHrtfProcessingOverrideName, setHrtfProcessingOverrideDefinition);

    MethodDescriptor<BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest,
        BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse> getReadHrtfProcessingOverrideMethod = getReadHrtfProcessingOverrideMethod();
    new MethodHandlers<
        BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest,
        BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse>(
          service, METHODID_READ_HRTF_PROCESSING_OVERRIDE);
    // read_hrtf_processing_override is the second streaming entry, so it is wrapped with
    // asyncServerStreamingCall and id 13.
    ServerMethodDefinition readHrtfProcessingOverrideDefinition = ServerMethodDefinition.create(getReadHrtfProcessingOverrideMethod, ServerCalls.asyncServerStreamingCall(new MethodHandlers(service, METHODID_READ_HRTF_PROCESSING_OVERRIDE)::invoke));
    boolean readHrtfProcessingOverrideInService = serviceName.equals(getReadHrtfProcessingOverrideMethod.getServiceName());
    String readHrtfProcessingOverrideName = getReadHrtfProcessingOverrideMethod.getFullMethodName();
    Preconditions.checkArgument(readHrtfProcessingOverrideInService,
        "Method name should be prefixed with service name and separated with '/'. Expected service name: '%s'. Actual fully qualifed method name: '%s'.",
        serviceName, readHrtfProcessingOverrideName);
    Preconditions.checkState(!methods.containsKey(readHrtfProcessingOverrideName), "Method by same name already registered: %s", readHrtfProcessingOverrideName);
    methods.put(readHrtfProcessingOverrideName, readHrtfProcessingOverrideDefinition);
    // Definitions are added in HashMap iteration order, not in the order they were checked above.
    // Routing is by name, so the order does not change dispatch.
    for (Object definition : methods.values()) {
        serviceBuilder.addMethod((ServerMethodDefinition) definition);
    }
    // build() checks the added methods against the service descriptor. A method missing from the
    // map, or one not listed in getServiceDescriptor, makes it throw instead of returning a
    // partial service.
    return serviceBuilder.build();
  }

  /**
   * This holds the service descriptor once it is built. It is volatile so that the unlocked read
   * in getServiceDescriptor sees a fully built object.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Copying the field to a local keeps the fast path to one volatile read and ensures the
    // checked value is the one returned.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The lock is the same class monitor the descriptor getters use. Their nested synchronized
      // blocks reenter it on the same thread, so calling them from here cannot deadlock.
      synchronized (spatial_audio_dolbyGrpc.class) {
        result = serviceDescriptor;
        // The second check stops a thread that waited for the lock from building a second
        // descriptor after another thread has already stored one.
        if (result == null) {
          // The builder is keyed by SERVICE_NAME. Every descriptor added below must have that
          // service part, or the builder rejects it.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Each getter builds its descriptor if it is still null, so the first call here can
          // construct all fourteen method descriptors in turn.
          builder.addMethod(getHopConfigureMethod());
          builder.addMethod(getHopReadMethod());
          builder.addMethod(getIhtConfigureMethod());
          builder.addMethod(getIhtReadMethod());
          // The walk-detection descriptor is added fifth, in the order of the id constants rather
          // than the order of the getters. The descriptor's method list follows the order of these
          // addMethod calls.
          builder.addMethod(getIhtWalkDetectionStateMethod());
          builder.addMethod(getIhtRefAxisSetMethod());
          builder.addMethod(getIhtUprightCalibrateUpdateMethod());
          builder.addMethod(getIhtManualRecenteringTriggerMethod());
          builder.addMethod(getLwhConfigureMethod());
          builder.addMethod(getLwhReadMethod());
          builder.addMethod(getSetClientDolbyAudioProcessingSupportMethod());
          builder.addMethod(getReadClientDolbyAudioProcessingSupportMethod());
          builder.addMethod(getSetHrtfProcessingOverrideMethod());
          // All fourteen methods are now listed. bindService's final build compares against this
          // list, so a method added elsewhere must be added here too.
          builder.addMethod(getReadHrtfProcessingOverrideMethod());
          // The chained assignment publishes the finished descriptor through the volatile field
          // and keeps it in the local for the return.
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
        // The flag comes from the stub method. True for the two server-streaming methods sends the
        // call down the streaming path, and false for the twelve unary methods expects a single
        // response.
        if (streamingResponse) {
            // asyncServerStreamingCall sends the single request and then passes each response to
            // onNext until the server closes the stream.
            io.grpc.stub.ClientCalls.asyncServerStreamingCall(call, request, responseObserver);
        } else {
            // asyncUnaryCall sends the request and expects exactly one response. The observer
            // receives that response, then onCompleted, or a single onError.
            io.grpc.stub.ClientCalls.asyncUnaryCall(call, request, responseObserver);
        }
    }
}
