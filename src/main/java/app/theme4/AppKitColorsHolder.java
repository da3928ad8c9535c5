package app.theme4;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCallbackSwitchProvider;

public abstract class AppKitColorsHolder {
    /**
     * Static, so every reader shares this one local and its provider.
     */
    public static final StaticProvidableCompositionLocal colors = new StaticProvidableCompositionLocal(new GattCallbackSwitchProvider(26));
}
