/*
 * Supplies SppScanningInteractor objects built from an SppScanner and the scanned-devices
 * repository. create stores both suppliers, and every get call fetches a value from each and
 * constructs a new interactor through newInstance. No instance is cached by the factory itself.
 */
package com.rentenia.sdk.android.bluetooth.usecase;

import di.core.Supplier;

import com.rentenia.sdk.android.bluetooth.scanners.SppScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SppScanningInteractor_Factory implements Supplier<SppScanningInteractor> {
  private final Supplier<SppScanner> sppScannerProvider;

  private final Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider;

  @Override
  public SppScanningInteractor get() {
    // The scanner is fetched before the repository. A supplier that throws stops the build before
    // the interactor exists.
    return newInstance(sppScannerProvider.get(), scannedDevicesRepositoryProvider.get());
  }

  private SppScanningInteractor_Factory(Supplier<SppScanner> sppScannerProvider,
      Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider) {
    this.sppScannerProvider = sppScannerProvider;
    this.scannedDevicesRepositoryProvider = scannedDevicesRepositoryProvider;
  }

  public static SppScanningInteractor_Factory create(Supplier<SppScanner> sppScannerProvider,
      Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider) {
    return new SppScanningInteractor_Factory(sppScannerProvider, scannedDevicesRepositoryProvider);
  }

  /**
   * Builds an interactor directly from ready dependencies, with no supplier involved.
   */
  public static SppScanningInteractor newInstance(SppScanner sppScanner,
      ScannedDevicesRepository scannedDevicesRepository) {
    return new SppScanningInteractor(sppScanner, scannedDevicesRepository);
  }
}
