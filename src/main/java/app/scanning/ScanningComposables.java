/*
 * Holds one ComposableHolder, built once during class initialization, that wraps a mode-0
 * ScanningContentLambda with a fixed numeric key and a false flag.
 */
package app.scanning;

import app.composition.ComposableHolder;

public abstract class ScanningComposables {
    public static final int initialFlags = 0;
    public static final int initialIndex = 0;
    public static final ComposableHolder scanningLambda;

    static {
        ScanningContentLambda content = new ScanningContentLambda(0);
        scanningLambda = new ComposableHolder(content, -1876211697, false);
    }
}
