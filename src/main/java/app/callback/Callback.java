package app.callback;

/**
 * A callback told once whether an initialization succeeded (TaskRunnable kind 6 calls
 * onInitialized or onFailed on each one of its list), carrying the int it was built with
 * (QuariDexManager.parseSettings builds one with 8 for its StateSnapshot). The base callback
 * does nothing when told; a caller that must react overrides the two methods.
 */
public class Callback {
    public final int value;

    public Callback(int value) {
        this.value = value;
    }

    public void onInitialized() {
    }

    public void onFailed() {
    }
}
