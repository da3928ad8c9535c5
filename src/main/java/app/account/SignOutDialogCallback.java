package app.account;

import app.appkit2.AnalyticsEvent;

import Zu.A_2;

import Zu.k;

import bv.C_2;

import app.di12.AppContainer;

import app.function.a_2;

/**
 * Index selects the action: 0 and 1 only dismiss, while any other value first records a canceled
 * sign-out, then dismisses.
 */
public final class SignOutDialogCallback implements a_2 {
    public final int index;
    public final AccountDetailsFragment dialog;

    public SignOutDialogCallback(AccountDetailsFragment fragment, int i) {
        this.index = i;
        this.dialog = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                return A_2.a;
            case 1:
                this.dialog.dismiss();
                return A_2.a;
            default:
                // Only this branch tracks analytics, and the status it sends is always the fixed
                // canceled value.
                AccountDetailsFragment fragment = this.dialog;
                fragment.getViewModel();

                AppContainer.analytics.track(new AnalyticsEvent(
                        "user_sign_out_confirmation",
                        C_2.M(new k("sign_out_status", "sign-out-canceled"))
                ));

                fragment.dismiss();
                return A_2.a;
        }
    }
}
