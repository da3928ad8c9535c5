/*
 * Wraps a Moshi JSON adapter for Map<String, Object>. The caller either supplies the adapter or,
 * through the no-argument constructor, gets one built from a fresh Moshi instance with no custom
 * adapters registered.
 */
package app.db2;

import java.util.Collections;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Map;

public final class AdapterHolder {
    public final JsonAdapter<Map<String, Object>> adapter;

    public AdapterHolder(JsonAdapter<Map<String, Object>> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    public AdapterHolder() {
        Moshi moshi = new Moshi.Builder().build();
        // The adapter is requested with an empty annotation set, so no qualifier-specific adapter
        // is chosen.
        JsonAdapter<Map<String, Object>> mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), Collections.emptySet(), null);
        this.adapter = mapAdapter;
    }
}
