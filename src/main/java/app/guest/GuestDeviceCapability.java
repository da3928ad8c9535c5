/*
 * Declares a CapabilityItem type that adds no members of its own.
 */
package app.guest;

import app.capability.CapabilityItem;

public final class GuestDeviceCapability implements CapabilityItem {
}
