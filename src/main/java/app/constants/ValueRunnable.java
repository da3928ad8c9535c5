/*
 * Packs a target object, an int argument and a kind number into one Runnable, so one class carries
 * several deferred int-taking actions. The kind, fixed at construction, picks which cast and call
 * run() applies to the target: bonding on a GattConnection, audio-focus handling, a side-sheet
 * update, a listener callback, a router event, a cache command, or a plain IntConsumer for any
 * other kind. Types are not checked until run(), so a target of the wrong type fails there with a
 * ClassCastException.
 */
package app.constants;

import android.os.Looper;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.function.IntConsumer;

import app.core.AudioFocusHolder;
import app.core.AudioFocusManager;
import app.core.PlayerImpl;
import app.core.PlayerRef;
import app.core.holder.DispatchTask;
import app.dispatch.LogBuilder;
import app.eventbus.EventDispatcher;
import app.events.EventMessage;
import app.dispatch3.TaggedHolder;
import app.routing.Command;
import app.routing.Route;
import app.routing.Router;
import app.routing.Session;
import cache.CacheStore;
import device.comm.dispatch.AspectRatios;
import device.comm.dispatch.DeviceLooperHolder;
import listeners.Listener;
import util.Preconditions;

public final class ValueRunnable implements Runnable {
    /**
     * Selects the branch in run(); kinds outside 0 to 5 fall to the IntConsumer branch.
     */
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Always sets kind 4 (the Router branch); the boolean is ignored.
     */
    public ValueRunnable(Router target, int arg, boolean unused) {
        this.kind = 4;
        this.target = target;
        this.arg = arg;
    }

    public ValueRunnable(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((GattConnection) obj).induceBonding(this.arg);
                return;
            case 1: {
                // Values -3, -2, -1 and 1 each get their own handling; anything else is only
                // logged.
                AudioFocusManager manager = ((AudioFocusHolder) obj).manager;
                int focusChange = this.arg;
                switch (focusChange) {
                    case -3:
                        manager.setState(3);
                        return;
                    // When a player is attached, it is told first (after its thread check), then
                    // the state becomes 2; for an active player the call is applyFocusChange(0, 2,
                    // true), otherwise (0, 1, false).
                    case -2: {
                        PlayerRef playerRef = manager.playerRef;
                        if (playerRef != null) {
                            PlayerImpl player = playerRef.player;
                            player.verifyThread();
                            boolean active = player.playback.info.active;
                            player.applyFocusChange(0, active ? 2 : 1, active);
                        }
                        manager.setState(2);
                        return;
                    }
                    // Same player call as -2 but with first argument -1, and abandon() replaces
                    // setState.
                    case -1: {
                        PlayerRef playerRef = manager.playerRef;
                        if (playerRef != null) {
                            PlayerImpl player = playerRef.player;
                            player.verifyThread();
                            boolean active = player.playback.info.active;
                            player.applyFocusChange(-1, active ? 2 : 1, active);
                        }
                        manager.abandon();
                        return;
                    }
                    // Here the state is set to 1 before the player is notified, the reverse of the
                    // loss cases.
                    case 1: {
                        manager.setState(1);
                        PlayerRef playerRef = manager.playerRef;
                        if (playerRef != null) {
                            PlayerImpl player = playerRef.player;
                            player.verifyThread();
                            player.applyFocusChange(1, 1, player.playback.info.active);
                        }
                        return;
                    }
                    default:
                        LogBuilder.logValue(38, focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                }
            }
            case 2: {
                SideSheetBehavior behavior = (SideSheetBehavior) obj;
                // If the view obtained through p is null, z is skipped and nothing else happens.
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.z(view, this.arg, false);
                }
                return;
            }
            case 3:
                ((Listener) obj).onChanged(this.arg);
                return;
            case 4: {
                Router router = (Router) obj;
                // arg must be a valid index into router.routes, otherwise this throws before any
                // event is dispatched.
                int routeId = ((Route) router.routes[this.arg].channel).id;
                EventDispatcher eventDispatcher = router.dispatcher;
                // Dispatches event 1033 with EventMessage(28) under a fresh id from nextId().
                eventDispatcher.dispatch(eventDispatcher.nextId(), 1033, new EventMessage(28));
                return;
            }
            case 5: {
                TaggedHolder taggedHolder = (TaggedHolder) obj;
                int value = this.arg;
                String tag = AspectRatios.tag;
                CacheStore cacheStore = ((Session) taggedHolder.secondary).service.cache;
                Command command = new Command(value, 2);
                // Must run on the looper of the handler thread that owns the cache; checkThread
                // receives false otherwise.
                Preconditions.checkThread(Looper.myLooper() == ((DeviceLooperHolder) cacheStore.owner).handlerThread.getLooper());
                // The count is raised before the command is posted, and complete(value) follows
                // the post.
                cacheStore.itemCount++;
                cacheStore.post(new DispatchTask(14, cacheStore, command));
                Integer lastValue = (Integer) cacheStore.lastValue;
                cacheStore.complete(value);
                return;
            }
            default:
                ((IntConsumer) obj).accept(this.arg);
                return;
        }
    }
}
