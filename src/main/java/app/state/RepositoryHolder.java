/*
 * Holds one VoiceControlProperties reference, null until something assigns it.
 */
package app.state;

import app.command.VoiceControlProperties;

public final class RepositoryHolder {
    public VoiceControlProperties repository;
}
