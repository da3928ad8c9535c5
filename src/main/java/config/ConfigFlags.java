package config;

/**
 * Class-init marker that the shortcut defaults read and discard (what is left of a
 * compiler-generated literals holder). Reading it only makes sure this class is initialised; the
 * value carries no setting.
 */
public final class ConfigFlags {
    public static int value;

    private ConfigFlags() {
    }
}
