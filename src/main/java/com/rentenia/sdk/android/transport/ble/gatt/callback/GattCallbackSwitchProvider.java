/*
 * invoke turns the index fixed at construction into one factory call, so a given provider yields
 * the same kind of value on every call. Indexes 0–7 create AndroidGattCallback subjects and 8–11
 * create GattCommandInstantFailErrorDecorator errors. Index 15 builds a disk cache object sized
 * from the volume holding its directory, and 16 always fails. Indexes 21–25 return shared INSTANCE
 * objects, the other indexes build or fetch a value per call, and any unmatched index falls to the
 * default.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback;

import app.coroutines.CoroutineDispatchers;

import app.flow2.FlowUtils;

import app.context.BackpressureStrategy;
import app.context.CoroutineContext;

import android.os.StatFs;

import com.rentenia.sdk.android.transport.rpc.RpcRequest;
import com.dorririx.core.Lingohub;
import com.dorririx.data.Api;

import app.cache.CommandType2;

import app.flow5.EventChannelHolder;
import app.events.EventState;

import app.compose.ComposeFlags;
import app.compose.Failures;

import app.objects.GainCoroutine;
import app.objects.MgrListenerAdapter;
import app.objects.SheetController;
import app.objects.SheetFragment;
import app.objects.SheetHost;

import java.io.File;

import kotlin.KotlinNothingValueException;

import app.ui.compose2.UiHelpers;

import app.sheet.SheetState;
import app.sheet.SheetViewModel;
import app.sheet.Ab1568FotaControl;

import app.di12.AppContainer;

import app.function.Supplier;

import app.theme.remoteselfie.RemoteSelfieColors;

import app.alvimex.BridaNixState;

import app.flow5.ModeStateCollector;

import presets.CrusherThemePresets;

import theme.ThemeTokens;

/** Creates one of several values, chosen by the index given at construction. */
public final class GattCallbackSwitchProvider implements Supplier {
  /**
   * Read only by invoke; values 0–28 select named cases, and anything else, including negatives,
   * yields ThemeTokens.
   */
  public final int gattCallbackType;

  public GattCallbackSwitchProvider(int gattCallbackType) {
    this.gattCallbackType = gattCallbackType;
  }

  @Override
  public final Object invoke() {
    // No case falls through: each returns a value or throws.
    switch (this.gattCallbackType) {
      case 0:
        return AndroidGattCallback.createConnectionStateSubject();
      case 1:
        return AndroidGattCallback.createServicesDiscoveredSubject();
      case 2:
        return AndroidGattCallback.createCharacteristicReadSubject();
      case 3:
        return AndroidGattCallback.createCharacteristicWriteSubject();
      case 4:
        return AndroidGattCallback.createCharacteristicChangedSubject();
      case 5:
        return AndroidGattCallback.createDescriptorWriteSubject();
      case 6:
        return AndroidGattCallback.createMtuChangedSubject();
      case 7:
        return AndroidGattCallback.createDescriptorReadSubject();
      case 8:
        return GattCommandInstantFailErrorDecorator.createReadFailError();
      case 9:
        return GattCommandInstantFailErrorDecorator.createWriteFailError();
      case 10:
        return GattCommandInstantFailErrorDecorator.createDescriptorReadFailError();
      case 11:
        return GattCommandInstantFailErrorDecorator.createDescriptorWriteFailError();
      case 12:
        return RpcRequest.createDefault();
      case 13:
        return Lingohub.a();
      case 14:
        return Api.Companion.d();
      case 15: {
          SheetViewModel fileSystem = SheetState.SYSTEM;
          CoroutineContext defaultContext = CoroutineDispatchers.DEFAULT;
          BackpressureStrategy cleanupContext = BackpressureStrategy.INSTANCE;
          // The cache lives in a "coil3_disk_cache" subdirectory resolved under
          // SheetState.BASE_DIRECTORY.
          Ab1568FotaControl directory = SheetState.BASE_DIRECTORY.resolve("coil3_disk_cache");
          // Starting value kept when anything in the try block throws; it equals the clamp's lower
          // bound, so the size never drops below it.
          long maxSize = 10485760L;
          try {
            File file = directory.toFile();
            // mkdir's result is ignored; the directory only has to exist so that StatFs can query
            // the volume at its path.
            file.mkdir();
            String absolutePath = file.getAbsolutePath();
            StatFs fs = new StatFs(absolutePath);
            // Total volume bytes are block size times block count. For example, 4096 × 2,000,000 =
            // 8,192,000,000 bytes gives 2% = 163,840,000, which is kept. A 268,435,456-byte volume
            // gives 5,368,709, which is raised to 10485760.
            long blockCountLong = fs.getBlockCountLong();
            // 2% of the volume, kept between 10 MB and 250 MB
            maxSize = UiHelpers.clamp((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
          } catch (Exception ignored) {
          }
          // Argument order is size, cleanup context, file system, directory; the directory is
          // passed even when sizing failed.
          return new CommandType2(maxSize, cleanupContext, fileSystem, directory);
        }
      case 16: {
          // The throw after fail guarantees this case never returns a value, even if fail were to
          // return normally.
          Failures.fail("Unexpected call to default provider");
          throw new KotlinNothingValueException();
        }
      case 17:
        return AppContainer.current.create();
      case 18:
        return new EventChannelHolder();
      case 19: {
          EventState eventState = new EventState();
          // The state field is assigned after construction, seeded from
          // CrusherThemePresets.DEFAULT.
          eventState.state = FlowUtils.createState(CrusherThemePresets.DEFAULT);
          return eventState;
        }
      case 20:
        return new BridaNixState();
      case 21:
        // Cases 21–25 hand out the same singleton on every call instead of creating objects.
        return SheetFragment.INSTANCE;
      case 22:
        return SheetController.INSTANCE;
      case 23:
        return GainCoroutine.INSTANCE;
      case 24:
        return MgrListenerAdapter.INSTANCE;
      case 25:
        return SheetHost.INSTANCE;
      case 26:
        return new ModeStateCollector();
      case 27:
        // A fresh state holder whose initial value is false.
        return ComposeFlags.stateOf(Boolean.FALSE);
      case 28:
        return new RemoteSelfieColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 511);
      default:
        // Reached for any index above 28 or below 0.
        return new ThemeTokens();
    }
  }

}
