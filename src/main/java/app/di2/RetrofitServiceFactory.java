package app.di2;

import app.network2.FileDownloadApi;
import app.playback.PlaybackService;

import app.ums.api.ManifestApi;

import retrofit2.Retrofit;

/**
 * environment picks the interface: 0 gives FileDownloadApi, 1 gives ManifestApi, and any other
 * value gives PlaybackService. Each call goes through create on kind.
 */
public final class RetrofitServiceFactory implements kotlin.jvm.functions.Function0<Object> {
    public final Retrofit kind;
    public final int environment;

    public RetrofitServiceFactory(Retrofit retrofit, int i) {
        this.environment = i;
        this.kind = retrofit;
    }

    @Override
    public final Object invoke() {
        switch (this.environment) {
            case 0:
                return (FileDownloadApi) this.kind.create(FileDownloadApi.class);
            case 1:
                return (ManifestApi) this.kind.create(ManifestApi.class);
            default:
                return (PlaybackService) this.kind.create(PlaybackService.class);
        }
    }
}
