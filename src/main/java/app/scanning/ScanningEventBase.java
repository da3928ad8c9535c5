/*
 * An empty abstract class whose subclasses take on the ScanningLifecycleHook type.
 */
package app.scanning;

public abstract class ScanningEventBase implements ScanningLifecycleHook {
}
