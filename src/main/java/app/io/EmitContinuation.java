/*
 * Consumer that SheetViewModel's load stream calls back into. Kind 0 stores a received impression
 * list into the owner, and any other kind clears the owner's cached value.
 */
package app.io;

import core.ObjectConsumer;
import data.Impressions;
import kotlin.Unit;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

public final class EmitContinuation implements ObjectConsumer {
    public final int kind;
    public final SheetViewModel owner;

    @Override  // core.ObjectConsumer
    public final void accept(Object arg) {
        switch(this.kind) {
            case 0:
                CampaignImpressionList list = ((CampaignImpressionList)arg);
                SheetViewModel owner0 = this.owner;
                // Wrapping the list here makes the next loadImpressions call read it as the cached
                // value.
                owner0.impressions = Impressions.of(list);
                return;
            default:
                // The argument must be a Throwable or this cast fails. Its value is otherwise
                // unused.
                Throwable error = ((Throwable)arg);
                Unit empty = Unit.INSTANCE;
                this.owner.impressions = empty;
        }
    }

    public EmitContinuation(SheetViewModel owner0, int fallback) {
        this.kind = fallback;
        this.owner = owner0;
    }
}
