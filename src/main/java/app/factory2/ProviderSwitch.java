/*
 * Builds a new event manager on every invoke, choosing its type by the id fixed at construction.
 * Both types wrap the EventHolder read from the Lazy in the holder's primary field; that Lazy
 * creates the holder on first read and returns the same one afterwards.
 */
package app.factory2;

import app.events3.EventHolder;
import app.events4.EventManagerHolder;
import app.events4.EventManagerWrapper;
import kotlin.jvm.functions.Function0;
import app.holder2.SwitchableHolder;

import kotlin.Lazy;

public final class ProviderSwitch implements Function0 {
    public final int $switching_field;
    public final SwitchableHolder factories;

    public ProviderSwitch(int id, SwitchableHolder switchableHolder) {
        this.$switching_field = id;
        this.factories = switchableHolder;
    }

    @Override
    public final Object invoke() {
        int id = this.$switching_field;
        SwitchableHolder switchableHolder = this.factories;
        // For example, id 0 gives an EventManagerHolder, while ids 1 or -3 both fall to default
        // and give an EventManagerWrapper.
        switch (id) {
            case 0:
                return new EventManagerHolder((EventHolder) ((Lazy) switchableHolder.primary).getValue());
            default:
                return new EventManagerWrapper((EventHolder) ((Lazy) switchableHolder.primary).getValue());
        }
    }
}
