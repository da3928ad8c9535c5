package app.galvozo;

public final class SettingsHolder {

    public final SettingsSource source;

    /**
     * Keeps the reference without reading it, and it is fixed after construction.
     */
    public SettingsHolder(SettingsSource source) {
        this.source = source;
    }
}
