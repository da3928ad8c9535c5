package app.theme4;

import graphics.ColorFactory;

/**
 * Shared color constants; RentaNexColors reads all four when constructed.
 */
public abstract class AppKitColorPalette {
    public static final long white = ColorFactory.ofLong(4294967295L);
    public static final long lightGray = ColorFactory.ofLong(4292532957L);
    public static final long gray = ColorFactory.ofLong(4291019715L);
    public static final long black = ColorFactory.ofLong(4278190080L);
}
