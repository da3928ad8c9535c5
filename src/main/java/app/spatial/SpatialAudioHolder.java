/*
 * Process-wide holder for spatial audio: it keeps a shared instance, a lock object and a flow of
 * the enabled flag, which starts as false.
 */
package app.spatial;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.common.MapKey2;

import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability;

import viewmodel.AppDependencies;

public final class SpatialAudioHolder {
    /**
     * Volatile, so an instance written by one thread is seen by others without further locking.
     */
    public static volatile SpatialAudioHolder instance;
    public static final MapKey2 lock = new MapKey2(14);
    public static final MutableStateFlow spatialEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public AppKitSpatialAudioCapability capability;
    public AppDependencies repository;
}
