/*
 * Builds BluetoothScanManager objects from five suppliers: the SPP and BLE scanning interactors,
 * the scanned-devices repository, an Android Context and a CoroutineRxScope. The constructor is
 * private, so callers get the factory through create and then call get. get asks each supplier for
 * a value and hands the five values to newInstance. Every get call constructs a new manager, and
 * whether its dependencies are shared depends on what the suppliers return. newInstance can also
 * be called directly when the dependencies are already at hand.
 */
package com.rentenia.sdk.android.bluetooth;

import di.core.Supplier;

import android.content.Context;

import com.rentenia.sdk.android.bluetooth.usecase.BleScanningInteractor;
import com.rentenia.sdk.android.bluetooth.usecase.ScannedDevicesRepository;
import com.rentenia.sdk.android.bluetooth.usecase.SppScanningInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BluetoothScanManager_Factory implements Supplier<BluetoothScanManager> {
  private final Supplier<SppScanningInteractor> sppScanningInteractorProvider;

  private final Supplier<BleScanningInteractor> bleScanningInteractorProvider;

  private final Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider;

  private final Supplier<Context> contextProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  @Override
  public BluetoothScanManager get() {
    // The suppliers are queried in constructor-parameter order. If one throws, the later ones are
    // never queried and no manager is created.
    return newInstance(sppScanningInteractorProvider.get(), bleScanningInteractorProvider.get(), scannedDevicesRepositoryProvider.get(), contextProvider.get(), rxScopeProvider.get());
  }

  /**
   * The suppliers are only stored here and are not queried until get runs.
   */
  private BluetoothScanManager_Factory(
      Supplier<SppScanningInteractor> sppScanningInteractorProvider,
      Supplier<BleScanningInteractor> bleScanningInteractorProvider,
      Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider,
      Supplier<Context> contextProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    this.sppScanningInteractorProvider = sppScanningInteractorProvider;
    this.bleScanningInteractorProvider = bleScanningInteractorProvider;
    this.scannedDevicesRepositoryProvider = scannedDevicesRepositoryProvider;
    this.contextProvider = contextProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  /**
   * This is the only public way to obtain the factory. The same supplier order must be kept here
   * as in newInstance.
   */
  public static BluetoothScanManager_Factory create(
      Supplier<SppScanningInteractor> sppScanningInteractorProvider,
      Supplier<BleScanningInteractor> bleScanningInteractorProvider,
      Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider,
      Supplier<Context> contextProvider, Supplier<CoroutineRxScope> rxScopeProvider) {
    return new BluetoothScanManager_Factory(sppScanningInteractorProvider, bleScanningInteractorProvider, scannedDevicesRepositoryProvider, contextProvider, rxScopeProvider);
  }

  /**
   * Forwards the arguments unchanged to the BluetoothScanManager constructor, with no null checks
   * at this level.
   */
  public static BluetoothScanManager newInstance(SppScanningInteractor sppScanningInteractor,
      BleScanningInteractor bleScanningInteractor,
      ScannedDevicesRepository scannedDevicesRepository, Context context,
      CoroutineRxScope rxScope) {
    return new BluetoothScanManager(sppScanningInteractor, bleScanningInteractor, scannedDevicesRepository, context, rxScope);
  }
}
