package app.di3;

/**
 * Order matters: styleable values are read by index into this array.
 */
public abstract class ColorAttrs {

    // Styleable attribute resource ids.
    public static final int[] attributeIds = {2130970726, 2130970727, 2130970728, 2130970729, 2130970730};
}
