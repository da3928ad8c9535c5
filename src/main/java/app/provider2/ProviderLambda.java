package app.provider2;

import kotlin.Lazy;

import dispatchers.CoroutineDispatchers;

import flowconfig.SharedFlowHolder;

import data.holder.DataSourceHolder;
import data.holder.DataSourceProvider;
import data.holder.RepositoryHolder;

import app.holder2.DeviceManager;

import app.di12.AudioModel;

import app.assistant.sync.AssistantSyncParams;

/**
 * The provider is chosen by kind: 0 builds AssistantSyncParams, 1 DataSourceHolder, 2
 * DataSourceProvider, and any other value RepositoryHolder. Every call builds a new instance.
 */
public final class ProviderLambda implements kotlin.jvm.functions.Function0 {


    public final int kind;
    public final DeviceManager owner;

    public ProviderLambda(DeviceManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
        DeviceManager deviceManagerInstance = this.owner;
        return new AssistantSyncParams((AudioModel) deviceManagerInstance.rentaNex, (CoroutineDispatchers) deviceManagerInstance.coroutineDispatchers);
            }
            case 1: {
        return new DataSourceHolder((SharedFlowHolder) this.owner.sharedFlowHolder);
            }
            case 2: {
        return new DataSourceProvider((SharedFlowHolder) this.owner.sharedFlowHolder);
            }
            default: {
        // The value of assistantSyncLazy must be an AssistantSyncParams, or this cast throws.
        return new RepositoryHolder((AssistantSyncParams) ((kotlin.Lazy) this.owner.assistantSyncLazy).getValue());
            }
        }
    }
}
