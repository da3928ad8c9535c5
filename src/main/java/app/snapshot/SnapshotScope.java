package app.snapshot;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads state without the current snapshot observing the reads: makeCurrent enters the snapshot
 * without its read observer, restore puts the previous snapshot and the observer back.
 */
public final class SnapshotScope {

    private SnapshotScope() {
    }

    /** The snapshot current on this thread, or null when only the global snapshot is. */
    public static final class Current {
        public final Snapshot snapshot;

        Current(Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public Function1<Object, Unit> readObserver() {
            return snapshot.getReadObserver();
        }
    }

    public static Current currentSnapshot() {
        Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        return snapshot == null ? null : new Current(snapshot);
    }

    public static Snapshot makeCurrent(Current current) {
        return Snapshot.Companion.makeCurrentNonObservable(current == null ? null : current.snapshot);
    }

    public static void restore(Current current, Snapshot previous, Function1<Object, Unit> readObserver) {
        Snapshot.Companion.restoreNonObservable(current == null ? null : current.snapshot, previous, readObserver);
    }
}
