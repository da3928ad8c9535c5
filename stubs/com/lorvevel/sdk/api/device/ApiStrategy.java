// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.device;

/**
 * Chosen per device (LorvevelDevice.setApiStrategy) to say how the SDK drives that device's API.
 * The callers only hand an implementation to the device; this stand-in has a single behaviour.
 */
public interface ApiStrategy {
}
