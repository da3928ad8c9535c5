/*
 * Two-argument suspend lambda, run from the job PresetFactory builds for kind 1, that starts two
 * collections in the plugin scope and then returns. The first copies each value of the
 * featureWatcher flow into presetsState through PresetListCollector; the second combines that flow
 * with currentPresetFlow via PresetSuspendLambda and hands each combined value to
 * SetPresetIdCoroutine.
 */
package app.galvozo;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.flow2.CollectFlow;
import app.flow2.CombinedFlow2;
import kotlinx.coroutines.flow.Flow;
import app.flow2.FlowUtils;
import app.function.BiFunction;
import com.rentenia.sdk.android.logger.SdkLog;

public final class PresetObserver extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public final EqualizerPlugin owner;

    public PresetObserver(EqualizerPlugin owner, Continuation line) {
        super(2, line);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object object, Continuation line) {
        PresetObserver observer = new PresetObserver(owner, line);
        return observer;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        PresetObserver observer = (PresetObserver) create((CoroutineScope) p, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any collection is launched.
        kotlin.ResultKt.throwOnFailure(object);
        EqualizerPlugin plugin = owner;
        SdkLog logger = SdkLog.INSTANCE;
        logger.d("Start observing all presets");
        Lazy deviceImplementations = plugin.featureWatcher;
        // featureWatcher is a Lazy, so once its flow has been created every read returns that same
        // instance and both collections share one flow object.
        Flow presetsFlow = (Flow) deviceImplementations.getValue();
        PresetListCollector collector = new PresetListCollector(plugin, null);
        CollectFlow presetsCollection = new CollectFlow(presetsFlow, collector, 4);
        // launchIn returns without waiting, so the collection keeps running in the plugin scope
        // after this body returns Unit.
        FlowUtils.launchIn(presetsCollection, plugin.getPluginScope());
        logger.d("Start observing EQ settings");
        Flow allPresetsFlow = (Flow) deviceImplementations.getValue();
        Flow currentPresetFlow = (Flow) plugin.currentPresetFlow.getValue();
        CombinedFlow2 combined = new CombinedFlow2(allPresetsFlow, currentPresetFlow, new PresetSuspendLambda(3, null, 0), 1);
        CollectFlow settingsCollection = new CollectFlow(combined, new SetPresetIdCoroutine(plugin), 4);
        FlowUtils.launchIn(settingsCollection, plugin.getPluginScope());
        return Unit.INSTANCE;
    }
}
