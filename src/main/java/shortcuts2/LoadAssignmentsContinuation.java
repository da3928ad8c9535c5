/*
 * Keeps the suspended state of the repository's trigger call across suspension. The action id,
 * collection, iterator, map, target and counters hold its loop position, and result holds the
 * value it resumed with. invokeSuspend re-enters trigger with this frame.
 */
package shortcuts2;

import app.display.ShortcutActionId;

import app.shortcut.ShortcutCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class LoadAssignmentsContinuation extends ContinuationImpl {
    public final ShortcutsRepository repository;
    public ShortcutActionId actionId;
    public Collection collection;
    public Object item;
    public int state;
    public Object result;
    /**
     * Resume label for trigger; state is a separate field and is not flagged here.
     */
    public int state2;
    public Iterator iterator;
    public ShortcutCallback target;
    public Map map;
    public int index;
    public int count;

    public LoadAssignmentsContinuation(ShortcutsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes instead of restarting.
        state2 |= Integer.MIN_VALUE;
        return repository.trigger(null, null, this);
    }
}
