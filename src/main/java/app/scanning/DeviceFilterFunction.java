/*
 * A one-argument function whose behaviour depends on classReleased. Mode 0 turns an Integer index
 * into the id of the device at that position in the stored list. Mode 1 merges the stored list
 * with a list argument through BaseFeatureDataSource.combineLists. Any other mode resolves the
 * stored devices against a ClearableDeviceInteractor.
 */
package app.scanning;

import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource;
import com.rentenia.sdk.android.devices.interactor.ClearableDeviceInteractor;
import com.rentenia.sdk.android.devices.interactor.DeviceResolverImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeviceFilterFunction implements Function1 {
    public final int classReleased;
    public final List devices;

    public DeviceFilterFunction(List list, int i) {
        this.classReleased = i;
        this.devices = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classReleased) {
            case 0:
                // An index outside the list makes get throw IndexOutOfBoundsException.
                int intValue = (Integer) obj;
                return ((DiscoveredDeviceState) this.devices.get(intValue)).getDevice().getId();
            case 1:
                return BaseFeatureDataSource.combineLists(this.devices, (List) obj);
            default:
                return DeviceResolverImpl.resolveDevices(this.devices, (ClearableDeviceInteractor) obj);
        }
    }
}
