package app.db2;

import app.client.ClientBuilder;
import app.json.JsonReaderErrors;
import app.reflect.BatteryLevel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.K_2;

import java.util.Map;

/**
 * Holds a JSON adapter for Map<String, Object> values. The no-argument constructor builds its own
 * adapter; the other constructor takes one ready-made.
 */
public final class AdapterHolder {
    public final JsonAdapter<Map<String, Object>> adapter;

    public AdapterHolder(JsonAdapter<Map<String, Object>> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    public AdapterHolder() {
        ClientBuilder builder = new ClientBuilder();
        K_2 moshi = new K_2(builder);
        JsonAdapter<Map<String, Object>> mapAdapter = moshi.c(BatteryLevel.parameterizedType(Map.class, String.class, Object.class), JsonReaderErrors.INSTANCE, null);
        this.adapter = mapAdapter;
    }
}
