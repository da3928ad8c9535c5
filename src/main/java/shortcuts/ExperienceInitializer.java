/*
 * Suspend block that init runs inside coroutineScope to create the shortcuts session from a
 * Context. It fetches the shared holder from ExperienceHolder.repository, builds a
 * ShortcutsComponent only when that holder has none, and then sets the initialized flag. The work
 * never suspends and finishes with Unit.
 */
package shortcuts;

import android.content.Context;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.shortcuts.inject.ShortcutsComponent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExperienceInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ExperienceInitializer(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create makes a new block that carries the same Context, because the block keeps no
        // other state.
        return new ExperienceInitializer(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExperienceInitializer experienceInitializer = (ExperienceInitializer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the fresh block straight away with Unit as its input and returns Unit,
        // whatever invokeSuspend produced.
        experienceInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is thrown here, before any session is created.
        ResultKt.throwOnFailure(obj);
        ExperienceHolder holder = ExperienceHolder.repository.getSharedState();
        // Creates the session only once and marks the feature as initialized.
        if (holder.session == null) {
            holder.session = new ShortcutsComponent(this.$context);
            MutableStateFlow initialized = ExperienceHolder.initialized;
            Boolean boolB = Boolean.TRUE;
            // When the holder already has a session, the flag is left as it is. So after release
            // sets it false, it only returns to true if the holder returned here has no session.
            initialized.setValue(boolB);
        }
        return Unit.INSTANCE;
    }
}
