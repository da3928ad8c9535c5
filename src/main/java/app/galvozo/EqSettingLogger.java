/*
 * Two-argument suspend lambda that logs each RemoteEqSetting it receives at debug level, as the
 * text EqualizerPlugin.convertSetting makes of it. create binds the setting into a fresh instance
 * sharing the same owner, and invoke builds that instance and runs its body at once, returning
 * Unit without suspending.
 */
package app.galvozo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.function.BiFunction;
import com.galvozo.devicemanager.data.RemoteEqSetting;
import com.rentenia.sdk.android.logger.SdkLog;

public final class EqSettingLogger extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public Object settings;
    public final EqualizerPlugin owner;

    public EqSettingLogger(EqualizerPlugin owner, Continuation line) {
        super(2, line);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object object, Continuation line) {
        EqSettingLogger logger = new EqSettingLogger(owner, line);
        logger.settings = object;
        return logger;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // A fresh instance per element keeps concurrent calls from overwriting each other's
        // settings field.
        EqSettingLogger logger = (EqSettingLogger) create((RemoteEqSetting) p, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        RemoteEqSetting setting = (RemoteEqSetting) settings;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(object);
        SdkLog logger = SdkLog.INSTANCE;
        logger.d("Current EQ settings: " + owner.convertSetting(setting));
        return Unit.INSTANCE;
    }
}
