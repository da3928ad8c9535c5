package app.connection;

import app.media.AudioStateHolder;
import app.core.holder.TaggedHolder;
import io.reactivex.rxjava3.functions.Action;
import rentenia.device.EventBus;

/**
 * Deferred task whose work depends on kind. Kind 0 posts a connection-change event on the holder's
 * event bus; any other value refreshes the holder's audio state.
 */
public final class TaskRunnable implements Action {

    public final int kind;
    public final TaggedHolder holder;

    public TaskRunnable(TaggedHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // If the holder's slot holds a different type, the cast throws ClassCastException.
            case 0:
                ((EventBus) this.holder.sixth).post(new ConnectionChangeOver());
                break;
            default:
                ((AudioStateHolder) this.holder.second).refresh();
                break;
        }
    }
}
