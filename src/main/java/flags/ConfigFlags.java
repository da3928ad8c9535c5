package flags;

/**
 * Class-init marker that the touch-control and settings models read and discard (what is left of a
 * compiler-generated literals holder). Reading it only makes sure this class is initialised; the
 * value carries no setting.
 */
public final class ConfigFlags {
    public static int flag;

    private ConfigFlags() {
    }
}
