/*
 * Builds Firebase Analytics events that carry app and device context. logEvent copies the event's
 * own parameters, adds whether the app is in the background or foreground from AppState, and adds
 * headphone parameters when cached device info exists. Those parameters are built from the device
 * info, the stored product id and the device profile's spec name. The merged string map is logged
 * at debug level, copied into a Bundle and handed to FirebaseAnalytics under the event name. The
 * FirebaseAnalytics instance comes from FirebaseAnalyticsProvider the first time the lazy value is
 * read.
 */
package analytics2;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.analytics3.AppState;
import app.experience.storage.DeviceInfoCache;
import app.experience.storage.PreferencesHolder;
import app.injection.FirebaseAnalyticsProvider;
import app.logging.Logger2;

import com.rentenia.sdk.android.api.model.device.DeviceInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import devices.DeviceProfile;

import headphone.playback.AnalyticsEvent;
import headphone.playback.HeadphoneInfoKey;
import headphone.playback.HeadphoneInfoParams;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

import rx.AppUtils;


public final class AnalyticsReporter {
    public final PreferencesHolder context;
    public final DeviceInfoCache deviceProvider;
    public final DeviceProfile settings;
    public final AppState appState;
    /**
     * Resolved on the first logEvent call rather than in the constructor, so building the reporter
     * does not touch Firebase.
     */
    public final Lazy firebaseLazy;

    public boolean paused;
    public boolean started;

    public AnalyticsReporter(PreferencesHolder context, DeviceProfile settings, DeviceInfoCache deviceProvider, AppState appState) {
        this.context = context;
        this.settings = settings;
        this.deviceProvider = deviceProvider;
        this.appState = appState;
        this.firebaseLazy = LazyKt.lazy(new FirebaseAnalyticsProvider());
    }

    public final void logEvent(AnalyticsEvent event) {
        DeviceInfoCache cache = this.deviceProvider;
        DeviceInfo deviceInfo = cache.loadDeviceInfo();
        SharedPreferences sp = cache.getSharedPreferences();
        String productId = sp.getString("PRODUCT_ID", null);
        // A missing PRODUCT_ID entry is replaced so a non-null string always reaches
        // headphoneInfoParameters.
        if (productId == null) {
            productId = "";
        }

        // Insertion order is kept: event params first, then app state, then device data. A later
        // put with an existing key overwrites the earlier value, so device data wins over an event
        // parameter of the same name.
        java.util.Map parameters = new java.util.LinkedHashMap();
        parameters.putAll(event.params);
        String key = HeadphoneInfoKey.APP_STATE.getParameterName();
        androidx.lifecycle.LiveData<Boolean> currentState = this.appState.state;
        // A true state value is reported as background and false as foreground.
        String value = ((Boolean) AppUtils.requireValue(currentState)).booleanValue() ? "background" : "foreground";
        parameters.put(key, value);

        // Without device info the event is still sent, carrying only its own params and the app
        // state.
        if (deviceInfo != null) {
            java.util.Map deviceData = HeadphoneInfoParams.headphoneInfoParameters(deviceInfo, productId, this.settings.getSpec().getName());
            parameters.putAll(deviceData);
        } else {
            Logger2.instance.warn("Analytics | Log event: Missing deviceInfo");
        }

        String logMsg = "Analytics | Log event: " + event.name + ", " + parameters;
        Logger2.instance.debug(logMsg);

        // Get the FirebaseAnalytics instance
        Object firebase = this.firebaseLazy.getValue();
        FirebaseAnalytics analytics = (FirebaseAnalytics) firebase;

        // Starts with zero capacity and grows as each entry is added.
        Bundle bundle = new Bundle(0);
        java.util.Set entries = parameters.entrySet();
        Iterator iterator = entries.iterator();
        for (; iterator.hasNext();) {
            Object next = iterator.next();
            java.util.Map.Entry nextEntry = (java.util.Map.Entry) next;
            Object entryKey = nextEntry.getKey();
            Object entryValue = nextEntry.getValue();
            // Every key and value must be a String; any other type in the event params or device
            // data throws ClassCastException here.
            String keyString = (String) entryKey;
            String valueString = (String) entryValue;
            bundle.putString(keyString, valueString);
        }

        analytics.logEvent(event.name, bundle);
    }
}
