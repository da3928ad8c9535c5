package app.state3;

/**
 * The state part of a {@link StateSnapshot}, built empty by QuariDexManager.parseSettings; it
 * carries no values of its own.
 */
public final class ConfigState {
    public ConfigState() {
    }
}
