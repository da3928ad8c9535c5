/*
 * Wraps an Api instance so that it can be passed around as a CapabilityItem. The reference is
 * final and is exposed directly.
 */
package app.device5;

import capabilities.CapabilityItem;
import com.rentenia.sdk.android.api.external.Api;

public final class ApiHolder implements CapabilityItem {

    public final Api api;

    public ApiHolder(Api api) {
        this.api = api;
    }

}
