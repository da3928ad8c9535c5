/*
 * Suspend lambda that, each time it runs, logs and then sends one COMPLETED state message on the
 * STATE channel through the repository's data source, without suspending.
 */
package app.luna2;


import app.assistant3.ProcessingState;
import app.logging.Logger2;

import com.rentenia.feature.luna.domain.dto.CloudMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendCompletedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CloudSyncContext repository;

    public SendCompletedAction(CloudSyncContext lunaCloudRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = lunaCloudRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendCompletedAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails the cast; otherwise a fresh instance
        // runs at once and Unit is returned.
        SendCompletedAction sendCompletedAction = (SendCompletedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendCompletedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, before anything is logged or sent.
        kotlin.ResultKt.throwOnFailure(obj);
        Logger2.shared.d("LNA | LunaCloudRepository | sending COMPLETED state");
        CloudSyncContext lunaCloudRepository = this.repository;
        // The message carries the cloud name of ProcessingState.COMPLETED and Boolean.TRUE;
        // sendMessage's return value is not used.
        lunaCloudRepository.getDataSource().sendMessage(new CloudMessage.State(ProcessingState.COMPLETED.getCloudName(), Boolean.TRUE, com.rentenia.feature.luna.domain.dto.CloudMessageChannel.STATE));
        return Unit.INSTANCE;
    }
}
