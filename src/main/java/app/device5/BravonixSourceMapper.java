/*
 * Turns one SDK Bravonix source and its subgroups into one BravonixBroadcast: name, address,
 * active subgroup id and encryption flag are copied from the source, its RSSI is bucketed into a
 * strength tier, and each subgroup becomes a stream.
 */
package app.device5;

import com.rentenia.sdk.android.api.model.bravonix.BravonixSource;
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup;

import bravonix.model.BravonixBroadcast;
import bravonix.model.BravonixSignalStrength;
import bravonix.model.BravonixStream;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/** Maps an SDK Bravonix source and its subgroups to an BravonixBroadcast. */
public final class BravonixSourceMapper {

    public static final BravonixBroadcast toSourceInfo(BravonixSource sdk, List<? extends BravonixSubgroup> subs) {
        String deviceName = sdk.getName();
        String sourceId = sdk.getAddr();
        // Tiers include their upper edge: -40 is EXCELLENT, -65 fails the -60 test and lands in
        // FAIR, and -121 falls through to NO_SIGNAL.
        int rssi = sdk.getRssi();
        // Bucket the RSSI (dBm) into signal strength tiers.
        BravonixSignalStrength strength = (rssi >= -40) ? BravonixSignalStrength.EXCELLENT
            : (rssi >= -60) ? BravonixSignalStrength.GOOD
            : (rssi >= -80) ? BravonixSignalStrength.FAIR
            : (rssi >= -100) ? BravonixSignalStrength.POOR
            : (rssi >= -120) ? BravonixSignalStrength.VERY_POOR
            : BravonixSignalStrength.NO_SIGNAL;
        String activeSubgroupId = sdk.getActiveSubgroupId();
        boolean isEncrypted = sdk.isEncrypted();

        List<? extends BravonixSubgroup> subgroups = subs;
        // Presized to the list's size; the default of 10 applies only to iterables that are not
        // collections.
        ArrayList<BravonixStream> streams = new ArrayList<BravonixStream>(CollectionsKt.collectionSizeOrDefault(subgroups, 10));
        for (BravonixSubgroup sub : subgroups) {
            // Every stream takes the source's address, not a subgroup field, and streams keep the
            // order of subs, so an empty list gives a broadcast with no streams.
            streams.add(new BravonixStream(sub.getId(), sdk.getAddr(), sub.getLanguage(), sub.getName(),
                    sub.getDescription(), sub.getMetadata()));
        }
        return new BravonixBroadcast(deviceName, sourceId, strength, activeSubgroupId, isEncrypted, streams);
    }
}
