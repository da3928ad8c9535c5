package app.di2;

import app.eq.holder.RemoteApiService;
import app.playback.PlaybackService;

import manifest.ManifestApi;

import retrofit2.Retrofit;

/**
 * environment picks the interface: 0 gives RemoteApiService, 1 gives ManifestApi, and any other
 * value gives PlaybackService. Each call goes through create on kind.
 */
public final class RetrofitServiceFactory implements ov.a_2 {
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
                return (RemoteApiService) this.kind.create(RemoteApiService.class);
            case 1:
                return (ManifestApi) this.kind.create(ManifestApi.class);
            default:
                return (PlaybackService) this.kind.create(PlaybackService.class);
        }
    }
}
