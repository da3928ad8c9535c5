/*
 * Suspend lambda that sends one "ptt_ended" state message, with null as its second field, on the
 * STATE channel through the repository's data source each time it runs.
 */
package app.luna2;


import com.rentenia.feature.luna.domain.dto.CloudMessage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendPttEndedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CloudSyncContext repository;

    public SendPttEndedAction(CloudSyncContext lunaCloudRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = lunaCloudRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendPttEndedAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendPttEndedAction sendPttEndedAction = (SendPttEndedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendPttEndedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before the message is built.
        kotlin.ResultKt.throwOnFailure(obj);
        CloudMessage.State state = new CloudMessage.State("ptt_ended", null, com.rentenia.feature.luna.domain.dto.CloudMessageChannel.STATE);
        this.repository.getDataSource().sendMessage(state);
        return Unit.INSTANCE;
    }
}
