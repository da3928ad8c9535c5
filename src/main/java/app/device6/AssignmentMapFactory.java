/*
 * Builds, on each invoke(), one of five button-mapping results read fresh from the plugin, picked
 * by variant. Variant 0 returns a fixed table from raw action codes to Command values, widened
 * with an ANC toggle when the device config has ANC or transparency. Variants 1 to 3 invert
 * keywordActions(), buttonCodes() and commandMap so values become keys. Any other variant returns
 * every combination of the values of keywordActions(), gestureActions() and buttonCodes(), each
 * paired with the full command list.
 */
package app.device6;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.model.config.FeatureType;
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction;
import com.rentenia.sdk.android.api.model.ui.Command;
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination;
import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;
import com.rentenia.sdk.android.api.model.ui.Side;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;

public final class AssignmentMapFactory implements Function0 {
    // Selects which map or list invoke() builds.
    public final int variant;
    public final JieLiButtonPlugin plugin;

    public AssignmentMapFactory(JieLiButtonPlugin jieLiButtonPlugin, int i) {
        this.variant = i;
        this.plugin = jieLiButtonPlugin;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Codes not listed here, such as 1, 2 or 8, get no entry, so a lookup for them
                // returns null. build() turns the builder into a read-only map.
                MapBuilder staticPropertyBuilder = new MapBuilder();
                staticPropertyBuilder.put(Integer.valueOf(0), Command.DEVICE_NO_ACTION);
                staticPropertyBuilder.put(Integer.valueOf(3), Command.MEDIA_PREV);
                staticPropertyBuilder.put(Integer.valueOf(4), Command.MEDIA_NEXT);
                staticPropertyBuilder.put(Integer.valueOf(5), Command.MEDIA_PLAY_TOGGLE);
                staticPropertyBuilder.put(Integer.valueOf(6), Command.TELEPHONY_TAKE);
                staticPropertyBuilder.put(Integer.valueOf(7), Command.TELEPHONY_REJECT);
                staticPropertyBuilder.put(Integer.valueOf(9), Command.VOLUME_UP);
                staticPropertyBuilder.put(Integer.valueOf(10), Command.VOLUME_DOWN);
                staticPropertyBuilder.put(Integer.valueOf(11), Command.REMOTE_UP);
                staticPropertyBuilder.put(Integer.valueOf(12), Command.ASSISTANT_TOGGLE);
                staticPropertyBuilder.put(Integer.valueOf(13), Command.TELEPHONY_MUTE_TOGGLE);
                staticPropertyBuilder.put(Integer.valueOf(34), Command.MEDIA_PLAY);
                staticPropertyBuilder.put(Integer.valueOf(35), Command.MEDIA_PAUSE);
                // The ANC toggle is only offered when the device supports ANC or transparency.
                DeviceConfig deviceConfig = this.plugin.getDeviceConfig();
                // A null config makes both lookups null and takes the early return. ANC alone is
                // enough to skip the transparency lookup; otherwise transparency decides.
                if ((deviceConfig != null ? deviceConfig.getFeature(FeatureType.ANC) : null) == null) {
                    deviceConfig = this.plugin.getDeviceConfig();
                    Feature feature = deviceConfig != null ? deviceConfig.getFeature(FeatureType.TRANSPARENCY) : null;
                    if (feature == null) {
                        return staticPropertyBuilder.build();
                    }
                }
                // -1 and 255 are the same byte read signed and unsigned, so either reading finds
                // the toggle.
                staticPropertyBuilder.put(Integer.valueOf(-1), Command.Companion.getANC_TOGGLE());
                staticPropertyBuilder.put(Integer.valueOf(255), Command.Companion.getANC_TOGGLE());
                return staticPropertyBuilder.build();
            case 1:
                // Inverts the map: each value becomes a key for its old key. If two keys share a
                // value, the one iterated later overwrites the earlier, so the result can be
                // smaller than the source; an empty source gives an empty map.
                Iterable<Map.Entry> iterable = (Iterable) this.plugin.keywordActions().entrySet();
                // collectionSizeOrDefault gives the entry count and mapCapacity grows it so the
                // entries fit under the load factor; any figure below 16 is raised to 16, so a
                // 5-entry source still starts with 16 slots.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Map.Entry mapEntry : iterable) {
                    linkedHashMap.put(mapEntry.getValue(), mapEntry.getKey());
                }
                return linkedHashMap;

            case 2:
                // Same inversion for buttonCodes(): duplicate values keep only the last key.
                Iterable<Map.Entry> iterable2 = (Iterable) this.plugin.buttonCodes().entrySet();
                int capacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Map linkedHashMap2 = new LinkedHashMap(capacity2 < 16 ? 16 : capacity2);
                for (Map.Entry mapEntry2 : iterable2) {
                    linkedHashMap2.put(mapEntry2.getValue(), mapEntry2.getKey());
                }
                return linkedHashMap2;

            case 3:
                // Same inversion for the map held by commandMap, read through getValue() on each
                // call.
                Iterable<Map.Entry> iterable3 = (Iterable) ((Map) this.plugin.commandMap.getValue()).entrySet();
                int capacity3 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                Map linkedHashMap3 = new LinkedHashMap(capacity3 < 16 ? 16 : capacity3);
                for (Map.Entry mapEntry3 : iterable3) {
                    linkedHashMap3.put(mapEntry3.getValue(), mapEntry3.getKey());
                }
                return linkedHashMap3;

            default:
                JieLiButtonPlugin jieLiButtonPlugin = this.plugin;
                Map map = (Map) jieLiButtonPlugin.commandMap.getValue();
                // toList copies the command values, so every action built below shares this one
                // snapshot list.
                List commands = CollectionsKt.toList((Iterable) map.values());
                Collection values = jieLiButtonPlugin.keywordActions().values();
                Collection values2 = jieLiButtonPlugin.gestureActions().values();
                Collection values3 = jieLiButtonPlugin.buttonCodes().values();

                // Nested loops give one action per combination, ordered by the outer, middle and
                // inner collections; 2 sides, 3 keys and 4 gestures give 24 entries, and any empty
                // collection gives an empty list.
                List arrayList = new ArrayList();
                for (Side side : (Iterable<Side>) values) {
                    List arrayList2 = new ArrayList();
                    for (Key key : (Iterable<Key>) values2) {
                        Iterable iterable4 = (Iterable) values3;
                        List arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                        for (Gesture gesture : (Iterable<Gesture>) iterable4) {
                            arrayList3.add(new AssignedButtonAction(new DeviceButtonDestination(side, key, gesture), commands));
                        }
                        CollectionsKt.addAll(arrayList2, arrayList3);
                    }
                    CollectionsKt.addAll(arrayList, arrayList2);
                }
                return arrayList;
        }
    }
}
