package app.events10;

import app.capability.CapabilityItem;

/**
 * Marker interface extending {@link CapabilityItem}.
 */
public interface EventSource extends CapabilityItem {
}
