/*
 * Builds one of six core objects, chosen by kind: a Moshi instance, a started device control, a
 * clock config, a color set, a ServiceK, or the shared AppServices. Kinds 0 to 4 build a new
 * object on every call.
 */
package app.di11;

import app.torrabex.BravonixColors;
import app.clock.ClockConfig;
import app.device.BaseDeviceControl;
import app.di12.AppServices;
import app.di12.ServiceK;
import app.focus.FocusRequesterFactory;
import kotlin.jvm.functions.Function0;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class CoreFactory implements Function0 {
    public final int kind;

    public CoreFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Moshi.Builder clientBuilder = new Moshi.Builder();
                // Registering KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin
                // classes by reflection.
                clientBuilder.add(new KotlinJsonAdapterFactory());
                return clientBuilder.build();
            case 1:
                BaseDeviceControl baseDeviceControl = new BaseDeviceControl(new FocusRequesterFactory(23));
                // start is called before the control is returned, so callers receive one that is
                // already running.
                baseDeviceControl.start();
                return baseDeviceControl;
            case 2:
                return new ClockConfig(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095);
            case 3:
                return new BravonixColors();
            case 4:
                return new ServiceK();
            default:
                // Kind 5 and any value outside 0 to 4 land here and get the shared singleton, not
                // a new object.
                return AppServices.INSTANCE;
        }
    }
}
