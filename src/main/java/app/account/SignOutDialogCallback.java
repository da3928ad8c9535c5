/*
 * A no-argument callback for the sign-out confirmation on AccountDetailsFragment: indexes 0 and 1
 * only dismiss it, and any other index first logs that sign-out was canceled and then dismisses.
 */
package app.account;

import app.appkit2.AnalyticsEvent;

import kotlin.Unit;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.di12.AppContainer;

import kotlin.jvm.functions.Function0;

public final class SignOutDialogCallback implements Function0 {
    public final int index;
    public final AccountDetailsFragment dialog;

    /**
     * The caller picks the behaviour through i; only 0 and 1 skip the analytics event.
     */
    public SignOutDialogCallback(AccountDetailsFragment fragment, int i) {
        this.index = i;
        this.dialog = fragment;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 behave identically.
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                AccountDetailsFragment fragment = this.dialog;
                fragment.getViewModel();

                AppContainer.analytics.track(new AnalyticsEvent(
                        "user_sign_out_confirmation",
                        MapsKt.mapOf(new Pair("sign_out_status", "sign-out-canceled"))
                ));

                fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
