/*
 * Wires three handles, created from the builder's values, into the registry and subscribes itself
 * as a listener on each of them. Every update() it receives is passed on to its own listeners in
 * the order they were added, while onSync ignores both lists.
 */
package app.dispatch12;

import java.util.ArrayList;
import java.util.List;

import events.Handle;
import events.Listener;
import events.Source;
import values.Holder;
import config.DispatcherBuilder;
import config.Settings2;
import layers.Registry;

public final class Dispatcher implements Lifecycle, Listener {
    public final boolean enabled;
    public final Settings2 settings;

    public final Source sourceA;
    public final Source sourceB;
    public final Source sourceC;

    public final ArrayList listeners = new ArrayList();

    public Dispatcher(Registry registry, DispatcherBuilder builder) {
        this.enabled = builder.enabled;
        this.settings = (Settings2) builder.settings;

        Handle handleA = builder.firstValue.createHandle();
        // Each handle must also be a Source; otherwise this cast throws ClassCastException and
        // construction fails before any registry call is made.
        this.sourceA = (Source) handleA;

        Handle handleB = ((Holder) builder.secondValue).createHandle();
        this.sourceB = (Source) handleB;

        Handle handleC = ((Holder) builder.thirdValue).createHandle();
        this.sourceC = (Source) handleC;

        registry.addHandle(handleA);
        registry.addHandle(handleB);
        registry.addHandle(handleC);

        handleA.addListener(this);
        handleB.addListener(this);
        handleC.addListener(this);
    }

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void update() {
        // Size is read again on each pass, so a listener added during the loop is notified in the
        // same round.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((Listener) this.listeners.get(i)).update();
        }
    }

    @Override
    public final void onSync(List list, List list2) {
    }
}
