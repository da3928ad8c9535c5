/*
 * Supplier that builds one of three EqualizerPlugin products chosen by kind: 0 gives a flow
 * logging each setting from the client's eqSettingFlow through EqSettingLogger; 1 gives a
 * PresetObserver job in the plugin scope; any other kind gives a flow combining the stored
 * eq_settings rows with a preset list built from the mapper's band labels and merged with a flow
 * over remoteIxroVoFlow. Each call builds new objects.
 */
package app.galvozo;

import app.analytics2.DispatchingFlow;
import app.arrays.Collections2;
import app.battery2.FlowMapper;
import app.collections.CollectionsKt;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineStart;
import app.database.CoroutinesRoom;
import app.device.StatusFlowLambda;
import app.equalizer.EqualizerMapper;
import app.equalizer.PresetTables;
import app.flow2.CollectFlow;
import app.flow2.CombinedFlow2;
import kotlinx.coroutines.flow.Flow;
import app.flow2.Flow2;
import app.flow2.FlowUtils;
import app.flow2.MergedFlow;
import app.fota4.FotaActions13;
import app.function.Supplier;
import app.profile.cards.MappedFlow;
import app.sources.FlowSource;
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset;
import connection.GalvozoDeviceFlows;
import ixrovo.EqDatabaseHolder;
import ixrovo.EqRepository;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PresetFactory implements Supplier {

    public final int kind;
    public final EqualizerPlugin owner;

    public PresetFactory(EqualizerPlugin owner, int n) {
        kind = n;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        EqualizerPlugin plugin = owner;
        switch (kind) {
            case 0:
                GalvozoDeviceFlows galvozoDeviceFlows = (GalvozoDeviceFlows) plugin.client;
                FlowMapper eqSettingFlow = galvozoDeviceFlows.eqSettingFlow;
                EqSettingLogger eqSettingLogger = new EqSettingLogger(plugin, null);
                return new CollectFlow(eqSettingFlow, eqSettingLogger, 4);
            case 1:
                // Passes CoroutineStart.LAZY as the start mode for the PresetObserver coroutine in
                // the plugin scope.
                return CoroutineLauncher.async(plugin.getPluginScope(), null, CoroutineStart.LAZY, new PresetObserver(plugin, null), 1);
            default:
                final EqualizerMapper equalizerMapper = plugin.presetFactory;
                Map<Integer, String> map = (Map) equalizerMapper.bandLabels.getValue();
                Iterable entries = map.entrySet();
                Iterator it = entries.iterator();
                // collectionSizeOrDefault returns the entry set's own size because it is a
                // Collection, so the list gets one slot per label.
                Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    int intValue = ((Number) entry.getKey()).intValue();
                    String str = (String) entry.getValue();
                    List list2 = PresetTables.presetBands;
                    // Each label becomes a preset with its map key as id, a flag set when the id
                    // exceeds the number of rows in presetBands, the label text, and bands from
                    // one row: the id's own row when 0 <= id < size, the last row when id >= 32,
                    // and the first row otherwise. With 10 rows: id 3 takes row 3, flag false; id
                    // 10 takes row 0, flag false since 10 > 10 fails; id 12 takes row 0, flag
                    // true; id 40 takes the last row, flag true; id -1 takes row 0.
                    CoreEqualizerPreset coreEqualizerPreset = new CoreEqualizerPreset(
                            intValue,
                            intValue > list2.size(),
                            str,
                            equalizerMapper.toEqualizerBands((intValue >= 0 && intValue < list2.size() ? (byte[]) list2.get(intValue) : intValue >= 32 ? (byte[]) CollectionsKt.lastElement(list2) : (byte[]) CollectionsKt.firstElement(list2))));
                    arrayList.add(coreEqualizerPreset);
                }
                List<CoreEqualizerPreset> list = (List) arrayList;
                FlowSource presetsSource = new FlowSource(list, 5);
                GalvozoDeviceFlows galvozoDeviceFlows2 = (GalvozoDeviceFlows) plugin.client;
                FlowMapper remoteIxroVoFlow = galvozoDeviceFlows2.remoteIxroVoFlow;
                Flow[] flows = {presetsSource, new DispatchingFlow(remoteIxroVoFlow, plugin, 22)};
                MergedFlow merged = FlowUtils.merge((Iterable) Collections2.toList(flows));
                EqRepository ixroVoRepository = plugin.presetRepository;
                EqDatabaseHolder dao = ixroVoRepository.getDao();
                // The eq_settings table name goes to createFlow with the dao's database and the
                // FotaActions13 query, and the result is wrapped in a MappedFlow together with the
                // repository.
                String[] strArr = {"eq_settings"};
                FotaActions13 query = FotaActions13.INSTANCE;
                Flow2 roomFlow = CoroutinesRoom.createFlow(dao.database, strArr, query);
                MappedFlow settingsFlow = new MappedFlow(roomFlow, ixroVoRepository, 1);
                StatusFlowLambda combiner = new StatusFlowLambda(3, null, 5);
                return new CombinedFlow2(settingsFlow, merged, combiner, 1);
        }
    }
}
