/*
 * Supplies BleScanningInteractor objects. The interactor is built from a BleScanner, the
 * scanned-devices repository, a BluetoothAdapter and an AdvertisementParser. create stores four
 * suppliers, and each get call queries them in that order and passes the results to newInstance,
 * which constructs a new interactor. Sharing of the scanner, repository or parser between
 * interactors depends entirely on what the suppliers return, since this factory keeps no instances
 * of its own.
 */
package com.rentenia.sdk.android.bluetooth.usecase;

import di.core.Supplier;

import android.bluetooth.BluetoothAdapter;

import com.rentenia.sdk.android.api.internal.scanner.AdvertisementParser;
import com.rentenia.sdk.android.bluetooth.scanners.BleScanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BleScanningInteractor_Factory implements Supplier<BleScanningInteractor> {
  private final Supplier<BleScanner> bleScannerProvider;

  private final Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider;

  private final Supplier<BluetoothAdapter> bluetoothAdapterProvider;

  private final Supplier<AdvertisementParser> advertisementParserProvider;

  @Override
  public BleScanningInteractor get() {
    // Each call yields a new interactor. If any supplier throws, the suppliers after it are not
    // queried.
    return newInstance(bleScannerProvider.get(), scannedDevicesRepositoryProvider.get(), bluetoothAdapterProvider.get(), advertisementParserProvider.get());
  }

  /**
   * The constructor is private, so create is the only way in. The supplier order here fixes the
   * order of the get queries.
   */
  private BleScanningInteractor_Factory(Supplier<BleScanner> bleScannerProvider,
      Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider,
      Supplier<BluetoothAdapter> bluetoothAdapterProvider,
      Supplier<AdvertisementParser> advertisementParserProvider) {
    this.bleScannerProvider = bleScannerProvider;
    this.scannedDevicesRepositoryProvider = scannedDevicesRepositoryProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.advertisementParserProvider = advertisementParserProvider;
  }

  public static BleScanningInteractor_Factory create(Supplier<BleScanner> bleScannerProvider,
      Supplier<ScannedDevicesRepository> scannedDevicesRepositoryProvider,
      Supplier<BluetoothAdapter> bluetoothAdapterProvider,
      Supplier<AdvertisementParser> advertisementParserProvider) {
    return new BleScanningInteractor_Factory(bleScannerProvider, scannedDevicesRepositoryProvider, bluetoothAdapterProvider, advertisementParserProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build an interactor without suppliers,
   * passing them unchanged.
   */
  public static BleScanningInteractor newInstance(BleScanner bleScanner,
      ScannedDevicesRepository scannedDevicesRepository, BluetoothAdapter bluetoothAdapter,
      AdvertisementParser advertisementParser) {
    return new BleScanningInteractor(bleScanner, scannedDevicesRepository, bluetoothAdapter, advertisementParser);
  }
}
