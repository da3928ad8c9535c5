/*
 * Keeps the last known impression list for a store and builds the stream that loads it.
 * loadImpressions combines the cached value with a parsed read from the store. EmitContinuation
 * callbacks write a read result back into the impressions field, or reset it on error.
 */
package app.io;

import app.connection.ActionCallable;
import reactive.consumers.ConnectionStateEvent;
import reactive.consumers.ConnectionStateSources;
import data.Impressions;
import rx.Maybe;
import rx.Observable;
import rx.Single;
import kotlin.Unit;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.protobuf.Parser;

public final class SheetViewModel {
    /**
     * Set once in the static block to protobuf's shared default instance.
     */
    public static final CampaignImpressionList defaultImpressions;
    public final ApplyContinuation store;
    public Impressions impressions;

    public SheetViewModel(ApplyContinuation store) {
        // Starts as Unit.INSTANCE, the same value an error later resets it to.
        this.impressions = Unit.INSTANCE;
        this.store = store;
    }

    static {
        defaultImpressions = CampaignImpressionList.getDefaultInstance();
    }

    public final Observable loadImpressions() {
        // The cache is read once per call, so a later update to the field is not seen by the
        // stream returned here.
        Impressions cached = this.impressions;
        Parser<CampaignImpressionList> parser = CampaignImpressionList.parser();
        ApplyContinuation store0 = this.store;
        ActionCallable readCall = new ActionCallable(3, store0, parser);
        Single read = new Single(readCall);
        // Kind 0 stores each successful read into this model.
        EmitContinuation success = new EmitContinuation(this, 0);

        ConnectionStateEvent defaultEvent = ConnectionStateSources.DEFAULT;
        Observable stored = new Observable(read, success, defaultEvent);
        Maybe cachedOrStored = new Maybe(cached, stored, 2);
        // Kind 1 resets the field to Unit.INSTANCE.
        EmitContinuation error = new EmitContinuation(this, 1);
        return new Observable(cachedOrStored, defaultEvent, error);
    }
}
