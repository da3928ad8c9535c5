/*
 * Holds one CapabilityFallback reference that stays null until assigned.
 */
package app.auth;

import app.capability.CapabilityFallback;

public final class DatabaseHolder {
    public CapabilityFallback database;
}
