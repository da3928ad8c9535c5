/*
 * Lazily created process-wide holder for the crusher session and capability, with a shared enabled
 * flow that starts false.
 */
package app.crusher2;

import app.media3.FeatureHost;

import com.rentenia.feature.crusher.domain.CrusherCapability;

public final class CrusherHolder {
    public static volatile CrusherHolder instance;
    /**
     * The lock is an ordinary object, and instance() synchronizes on it.
     */
    public static final FeatureHost lock = new FeatureHost(3);
    public static final kotlinx.coroutines.flow.MutableStateFlow enabled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public CrusherComponent session;
    public CrusherCapability capability;

    /** The process-wide holder, created on first use under {@link #lock}. */
    public static CrusherHolder instance() {
        // Reads the volatile field once into a local, so the common path returns without taking
        // the lock.
        CrusherHolder holder = instance;
        if (holder == null) {
            synchronized (lock) {
                // Checks again under the lock because another thread may have created the holder
                // between the first check and getting the lock; this keeps a second instance from
                // being made.
                holder = instance;
                if (holder == null) {
                    holder = new CrusherHolder();
                    instance = holder;
                }
            }
        }
        return holder;
    }
}
