package app.spatial;

import Pw.G0_2;
import Pw.t_2;

import app.common.MapKey2;

import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability;

import viewmodel.AppDependencies;

public final class SpatialAudioHolder {
    /**
     * Volatile, so a write to instance on one thread is visible to readers on others.
     */
    public static volatile SpatialAudioHolder instance;
    public static final MapKey2 lock = new MapKey2(14);
    public static final G0_2 spatialEnabled = t_2.c(Boolean.FALSE);
    public AppKitSpatialAudioCapability capability;
    public AppDependencies repository;
}
