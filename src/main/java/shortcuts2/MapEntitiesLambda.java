/*
 * Converts stored shortcut entities into DisplayViewState values for the repository. mode chooses
 * the entity kind: 0 reads each element as a DisplayViewEntity, and any other value reads it as a
 * HotWordsEntity. Both kinds go through the repository's toShortcut. invoke builds a fresh
 * instance per call that carries the entity list, then runs invokeSuspend directly, which returns
 * the new list without suspending.
 */
package shortcuts2;

import app.display.DisplayViewState;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.DisplayViewEntity;
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity.HotWordsEntity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class MapEntitiesLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * List for the current run, set by invoke on the fresh instance. The instance that invoke is
     * called on keeps its own value untouched, so calls do not share lists.
     */
    public List entities;
    public final int mode;
    public final ShortcutsRepository repository;

    public MapEntitiesLambda(ShortcutsRepository repository, kotlin.coroutines.Continuation continuation, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object entities, Object second, Object continuation) {
        int id = this.mode;
        List list = (List) entities;
        List options = (List) second;
        kotlin.coroutines.Continuation completionContinuation = (kotlin.coroutines.Continuation) continuation;
        switch (id) {
            case 0:
                MapEntitiesLambda entitiesLambda = new MapEntitiesLambda(this.repository, completionContinuation, 0);
                entitiesLambda.entities = (java.util.List) list;
                return entitiesLambda.invokeSuspend(Unit.INSTANCE);
            // Any nonzero mode becomes 1 for the new instance, and invokeSuspend treats both
            // values the same way.
            default:
                MapEntitiesLambda entitiesLambda2 = new MapEntitiesLambda(this.repository, completionContinuation, 1);
                entitiesLambda2.entities = (java.util.List) list;
                return entitiesLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ShortcutsRepository repository = this.repository;
        int id = this.mode;
        List list = this.entities;
        switch (id) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // A null list throws NullPointerException in the loop, and an element of another
                // type throws ClassCastException there.
                Iterable iterable = (Iterable) list;
                ArrayList results = new ArrayList();
                for (Object object : iterable) {
                    DisplayViewEntity entity = (DisplayViewEntity) object;
                    DisplayViewState state = repository.toShortcut(entity);
                    // Entities that toShortcut maps to null are dropped. For example, three
                    // entities with one null result give a list of two, and an empty list gives an
                    // empty result.
                    if(state != null) {
                        results.add(state);
                    }
                }
                return results;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Iterable iterable2 = (Iterable) list;
                ArrayList hotWords = new ArrayList();
                for (Object object : iterable2) {
                    HotWordsEntity entity = (HotWordsEntity) object;
                    DisplayViewState hotWord = repository.toShortcut(entity);
                    if(hotWord != null) {
                        hotWords.add(hotWord);
                    }
                }
                return hotWords;
        }
    }
}
