package app.scanning;

/** The scanning screens' common base type; ScanningEventBase implements it and callers use no member of it. */
public interface ScanningLifecycleHook {
}
