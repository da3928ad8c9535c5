package app.misc;

/**
 * Both factors are fixed at 1.0f and never change.
 */
public final class UnitDensity implements n1.c_2 {

    @Override
    public final float m0() {
        return 1.0f;
    }

    @Override
    public final float b() {
        return 1.0f;
    }
}
