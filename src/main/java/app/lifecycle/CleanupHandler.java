/*
 * Undoes one earlier registration when dispose is called. The constructor fixes variant, which
 * picks the branch, owner, the object holding the registration, and registered, what was attached
 * to it. In most branches dispose casts both to the types its variant expects and passes
 * registered to a method of owner. A pair that does not fit its variant fails with
 * ClassCastException only when dispose runs, not at construction. Variants 0 to 13 have their own
 * cases; any other number, including a negative one, takes the default key removal.
 */
package app.lifecycle;

import Q0.ApplicationCallbacks;

import Q0.ConfigurationCallbacks;

import Q0.LayoutListenerCallback;

import Q1.DecorViewTags;

import Q1.I_2;

import E.DataSource;

import E.SheetState;

import E.SheetStateListener;

import app.binding.BindingHolder;

import app.store5.PlayerLifecycleObserver;

import T2.MediaPlayerHolder;

import androidx.lifecycle.K_2;

import androidx.lifecycle.Y_2;

import androidx.media3.exoplayer.ExoPlayer;

import android.content.Context;

import android.view.View;

import android.view.ViewTreeObserver;

import e0.CommandFallback;

import e0.ComposeStateHolder;

import G.DeviceStepper;

import Ir.IrCallback;

import O.ListenerRegistry;

import kotlin.jvm.functions.Function1;

import java.util.WeakHashMap;

import y.Observer;

import y.ObserverHost;

import y.StateEntry;

import y.StateHolder;

import y.StateKey;

import y.StateRef;

public final class CleanupHandler implements CommandFallback {
    public final int variant;
    public final Object owner;
    public final Object registered;

    public CleanupHandler(int i,Object obj1,Object obj2) {
        this.variant = i;
        this.owner  = obj1;
        this.registered = obj2;
    }


    @Override
    public final void dispose() {
        // The local names run opposite to the constructor's parameter names: obj1 here is
        // registered and obj2 is owner.
        Object obj1 = this.registered;
        Object obj2 = this.owner;

        switch (this.variant) {

            case 0:
               ((K_2) obj2).getLifecycle().c((LifecycleEventDispatcher)obj1);
                break;


            case 1:
                DeviceStepper step = (DeviceStepper) obj2;
                // Only the call that brings s down to exactly zero runs the teardown. With s at 2,
                // the first dispose leaves it at 1 and does nothing else, and the second reaches 0
                // and detaches the view.
                step.s--;

                // Слушатели снимаются, когда освобождён последний пользователь
                if (step.s == 0) {
                    WeakHashMap weakHashMap = DecorViewTags.a;
                    View view = (View)obj1;
                    I_2.l(view, null);
                    DecorViewTags.k(view, null);
                    view.removeOnAttachStateChangeListener(step.t);
                }
                break;


            case 2:
               ((BindingHolder) obj2).c.j(obj1);
              break;


            case 3:
                ComposeStateHolder csh = (ComposeStateHolder)obj2;
                SheetState value1 = (SheetState) csh.getValue();

                // When the holder already holds null nothing happens, so a repeated dispose with
                // nothing set in between is a no-op. Otherwise the holder is reset to null even
                // when no DataSource was given.
                if (value1 != null) {
                    SheetStateListener value2 = new SheetStateListener(value1);
                    DataSource dS =  (DataSource)obj1;

                    if (dS != null) {
                        dS.b(value2);
                    }

                    csh.setValue(null);
                }
              break;



            case 4:
              ((ListenerRegistry) obj2).c.remove((Function1) obj1);
                break;



            case 5:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ApplicationCallbacks)obj1);

                break;



            case 6:
              ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks)obj1);

                break;



            case 7:
                Y_2 my2 = (Y_2) obj2;
                IrCallback callback = (IrCallback) obj1;
                my2.j(callback);
              break;

            case 8:
                // The player must really be a MediaPlayerHolder or this cast throws. The three
                // calls run in this fixed order, the same order DisposableAction variant 0 uses,
                // which adds its setPlayer(null) step between them.
                MediaPlayerHolder p = (MediaPlayerHolder) ((ExoPlayer)obj2);
                p.Z1((CommandType2) obj1);
                p.p1();
                p.Y1();
              break;


            case 9:
              ((K_2) obj2).getLifecycle().c((PlayerLifecycleObserver) obj1);

                break;



            case 10:
                ViewTreeObserver vto = ((View) obj2).getViewTreeObserver();
                if (vto != null) {
                    vto.removeOnGlobalLayoutListener((LayoutListenerCallback) obj1);
                }
              break;



            case 11:
                ObserverHost observerHost = (ObserverHost) obj2;
                observerHost.a.k((Observer) obj1);
              break;



            case 12:
                ((StateHolder)obj2).j.remove((StateHolder)obj1);
              break;



            case 13:
               StateHolder stateH = (StateHolder)obj2;
                StateRef r = (StateRef)obj1;
                // The key comes from the entry the StateRef holds when dispose runs, not from one
                // captured when the handler was built. If that entry is null, nothing is removed.
                StateEntry value = (StateEntry) r.b.getValue();
                if (value != null) {
                    StateKey key = value.a;
                   stateH.i.remove(key);
                }
              break;



            // Variant 14 and above and any negative variant end up here. In this branch registered
            // is the key itself, while case 13 looks the key up through a StateRef.
            default:
                StateHolder stateH2 = (StateHolder) obj2;
                StateKey  key = (StateKey)obj1;
              stateH2.i.remove(key);
              break;

        }


    }
}
