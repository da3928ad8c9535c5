/*
 * Looks up device configurations by group id and narrows them by model. A fixed map ties each
 * config provider's group id to its list of configs; getConfigsForGroup reads one entry, or joins
 * all of them when given the all-devices id. filterByModelNames then keeps the configs whose model
 * shares a name with any of the given DeviceModel2 values. An unknown group id raises
 * MsdkException through sneakyThrow, with no throws clause.
 */
package rentenia.device;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.device.config.Arfve;
import com.rentenia.sdk.android.device.config.Galvozo;
import com.rentenia.sdk.android.device.config.Bose;
import com.rentenia.sdk.android.device.config.Breggz;
import com.rentenia.sdk.android.device.config.Chaoshan;
import com.rentenia.sdk.android.device.config.Defunc;
import com.rentenia.sdk.android.device.config.Demo;
import com.rentenia.sdk.android.device.config.Exhibition;
import com.rentenia.sdk.android.device.config.Fender;
import com.rentenia.sdk.android.device.config.Grandsun;
import com.rentenia.sdk.android.device.config.Hmd;
import com.rentenia.sdk.android.device.config.Loewe;
import com.rentenia.sdk.android.device.config.Minami;
import com.rentenia.sdk.android.device.config.Mock;
import com.rentenia.sdk.android.device.config.Noise;
import com.rentenia.sdk.android.device.config.Ovia;
import com.rentenia.sdk.android.device.config.PowerNo;
import com.rentenia.sdk.android.device.config.Sakar;
import com.rentenia.sdk.android.device.config.Skullcandy;
import com.rentenia.sdk.android.device.config.legacy.Earmicro;
import com.rentenia.sdk.android.exceptions.MsdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;

import unnamed.DeviceCustomerConfig;

public abstract class DeviceConfigs {

    /**
     * The all-devices id is tested before the map lookup, so it works whether or not it is a key;
     * a null groupId fails on equals with a NullPointerException.
     */
    public static List<DeviceConfig> getConfigsForGroup(final UUID groupId) {
        if (groupId.equals(allDevicesGroupId)) {
            // Builds a new list on each call, ordered by the map's entries and then by each
            // group's own order.
            return CollectionsKt.flatten(configGroups.values());
        }
        final List<DeviceConfig> configs = configGroups.get(groupId);
        // Map.get yields null for an id with no entry, which is the only way to reach the throw.
        if (configs == null) {
            // Thrown unchecked, the method declares no exceptions
            throw sneakyThrow(new MsdkException("unknown config group id", null, null));
        }
        return configs;
    }


    /**
     * An empty models list returns deviceConfigs itself, not a copy. For models [GRIND] the names
     * are "Grind" and "Sesh Boost", so a config whose model lists "Sesh Boost" is kept; input
     * order is preserved.
     */
    public static List<DeviceConfig> filterByModelNames(
        final List<DeviceConfig> deviceConfigs,
        final List<? extends DeviceModel2> models
    ) {
        if (models.isEmpty()) {
            return deviceConfigs;
        }
        // Names from several models are appended as they come, so shared names simply repeat;
        // contains scans this list using exact, case-sensitive equals.
        final ArrayList<String> names = new ArrayList<>();
        for (DeviceModel2 model : models) {
            CollectionsKt.addAll(names, model.getNames());
        }
        // Keep configs that have at least one model name of the given models
        final ArrayList<DeviceConfig> filtered = new ArrayList<>();
        for (DeviceConfig config : deviceConfigs) {
            for (String modelName : config.getModel().getModelNames()) {
                if (names.contains(modelName)) {
                    filtered.add(config);
                    // Stops at the first match, so a config is added at most once.
                    break;
                }
            }
        }
        return filtered;
    }


    /**
     * Same value as the id of DeviceType2.ALL_DEVICES.
     */
    public static final UUID allDevicesGroupId = UUID.fromString("6963D96F-3655-42B8-9873-B462ED84BA16");
    /**
     * Kotlin mapOf keeps insertion order, which fixes the order of the joined all-devices result.
     */
    public static final Map<UUID, List<DeviceConfig>> configGroups = MapsKt.mapOf(
        new Pair<>(Skullcandy.INSTANCE.getConfigGroupId(), Skullcandy.INSTANCE.getConfigs()),
        new Pair<>(Bose.INSTANCE.getConfigGroupId(), Bose.INSTANCE.getConfigs()),
        new Pair<>(Breggz.INSTANCE.getConfigGroupId(), Breggz.INSTANCE.getConfigs()),
        new Pair<>(Demo.INSTANCE.getConfigGroupId(), Demo.INSTANCE.getConfigs()),
        new Pair<>(Noise.INSTANCE.getConfigGroupId(), Noise.INSTANCE.getConfigs()),
        new Pair<>(Grandsun.INSTANCE.getConfigGroupId(), Grandsun.INSTANCE.getConfigs()),
        new Pair<>(Arfve.INSTANCE.getConfigGroupId(), Arfve.INSTANCE.getConfigs()),
        new Pair<>(Ovia.INSTANCE.getConfigGroupId(), Ovia.INSTANCE.getConfigs()),
        new Pair<>(Loewe.INSTANCE.getConfigGroupId(), Loewe.INSTANCE.getConfigs()),
        new Pair<>(Minami.INSTANCE.getConfigGroupId(), Minami.INSTANCE.getConfigs()),
        new Pair<>(Sakar.INSTANCE.getConfigGroupId(), Sakar.INSTANCE.getConfigs()),
        new Pair<>(Earmicro.INSTANCE.getConfigGroupId(), Earmicro.INSTANCE.getConfigs()),
        new Pair<>(Hmd.INSTANCE.getConfigGroupId(), Hmd.INSTANCE.getConfigs()),
        new Pair<>(Exhibition.INSTANCE.getConfigGroupId(), Exhibition.INSTANCE.getConfigs()),
        new Pair<>(Mock.INSTANCE.getConfigGroupId(), Mock.INSTANCE.getConfigs()),
        new Pair<>(Fender.INSTANCE.getConfigGroupId(), Fender.INSTANCE.getConfigs()),
        new Pair<>(PowerNo.INSTANCE.getConfigGroupId(), PowerNo.INSTANCE.getConfigs()),
        new Pair<>(DeviceCustomerConfig.INSTANCE.getConfigGroupId(), DeviceCustomerConfig.INSTANCE.getConfigs()),
        new Pair<>(Defunc.INSTANCE.getConfigGroupId(), Defunc.INSTANCE.getConfigs()),
        new Pair<>(Galvozo.INSTANCE.getConfigGroupId(), Galvozo.INSTANCE.getConfigs()),
        new Pair<>(PowerNo.INSTANCE.getConfigGroupId(), PowerNo.INSTANCE.getConfigs()),
        new Pair<>(Chaoshan.INSTANCE.getConfigGroupId(), Chaoshan.INSTANCE.getConfigs())
    );

    /**
     * The cast to the type variable is erased at runtime, so any Throwable, checked or not, is
     * thrown as is, and callers infer T as RuntimeException. It never returns; the return type
     * only lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
