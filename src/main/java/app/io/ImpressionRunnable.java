/*
 * Task that stores a fixed impression list into a SheetViewModel when run. The list and owner are
 * captured at construction. The kind field selects a branch, but both branches perform the same
 * Impressions.of assignment, so every kind gives the same result.
 */
package app.io;

import core.Task;
import data.Impressions;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

public final class ImpressionRunnable implements Task {
    public final CampaignImpressionList impressions;
    public final int kind;
    public final SheetViewModel owner;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                SheetViewModel owner0 = this.owner;
                owner0.impressions = Impressions.of(this.impressions);
                return;
            default:
                CampaignImpressionList impressions0 = this.impressions;
                SheetViewModel owner1 = this.owner;
                owner1.impressions = Impressions.of(impressions0);
        }
    }

    /**
     * The list is held as given and wrapped only when run() executes, not at construction.
     */
    public ImpressionRunnable(SheetViewModel owner0, CampaignImpressionList impressions0, int fallback) {
        this.kind = fallback;
        this.owner = owner0;
        this.impressions = impressions0;
    }
}
