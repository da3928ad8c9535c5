// Stand-in for the JieLi OTA library (vendor SDK, not served by any registry), written from its callers.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.OtaError;

/** Receives the answer to one request of the OTA manager. */
public interface OtaResultCallback<T> {
    void onSuccess(T result);

    void onError(OtaError error);
}
