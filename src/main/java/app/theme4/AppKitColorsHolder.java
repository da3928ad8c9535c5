package app.theme4;

import app.runtime.ProvidableLocal;

import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCallbackSwitchProvider;

public abstract class AppKitColorsHolder {
    /**
     * Static, so every reader shares this one local and its provider.
     */
    public static final ProvidableLocal colors = new ProvidableLocal(new GattCallbackSwitchProvider(26));
}
