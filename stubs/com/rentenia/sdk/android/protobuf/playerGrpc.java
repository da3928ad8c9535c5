// Stand-in for the device SDK's generated gRPC class of the media player service "bos.media.player"
// (the SDK's own generated code, not served by any registry), written from its callers: GrpcHelper
// finds it by its service descriptor and calls its async stub's get_playback_info, the read behind
// observeTrackInfo (RpcObserveTrackRequestProvider); the messages are BosMediaPlayerRpc's.
package com.rentenia.sdk.android.protobuf;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

public final class playerGrpc {
  public static final String SERVICE_NAME = "bos.media.player";

  private static final MethodDescriptor<BosMediaPlayerRpc.PlaybackInfoRequest, BosMediaPlayerRpc.PlaybackInfo> getGetPlaybackInfoMethod =
      MethodDescriptor.<BosMediaPlayerRpc.PlaybackInfoRequest, BosMediaPlayerRpc.PlaybackInfo>newBuilder()
          .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
          .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "get_playback_info"))
          .setRequestMarshaller(ProtoLiteUtils.marshaller(BosMediaPlayerRpc.PlaybackInfoRequest.getDefaultInstance()))
          .setResponseMarshaller(ProtoLiteUtils.marshaller(BosMediaPlayerRpc.PlaybackInfo.getDefaultInstance()))
          .build();

  private static final ServiceDescriptor serviceDescriptor =
      ServiceDescriptor.newBuilder(SERVICE_NAME).addMethod(getGetPlaybackInfoMethod).build();

  private playerGrpc() {
  }

  public static MethodDescriptor<BosMediaPlayerRpc.PlaybackInfoRequest, BosMediaPlayerRpc.PlaybackInfo> getGetPlaybackInfoMethod() {
    return getGetPlaybackInfoMethod;
  }

  public static ServiceDescriptor getServiceDescriptor() {
    return serviceDescriptor;
  }

  public static playerStub newStub(Channel channel) {
    return new playerStub(channel, CallOptions.DEFAULT);
  }

  public static final class playerStub extends AbstractAsyncStub<playerStub> {
    private playerStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected playerStub build(Channel channel, CallOptions callOptions) {
      return new playerStub(channel, callOptions);
    }

    public void getPlaybackInfo(BosMediaPlayerRpc.PlaybackInfoRequest request, StreamObserver<BosMediaPlayerRpc.PlaybackInfo> responseObserver) {
      ClientCalls.asyncServerStreamingCall(getChannel().newCall(getGetPlaybackInfoMethod, getCallOptions()), request, responseObserver);
    }
  }
}
