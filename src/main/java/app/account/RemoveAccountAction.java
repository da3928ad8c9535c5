package app.account;

import Mw.C_2;

import app.appkit2.AnalyticsEvent;

import Zu.A_2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import bv.w_2;

import app.function.a_2;

import mibevo.RemoveAccountDialog;

import app.di12.AppContainer;

/**
 * The constructor overload picks the branch. (fragment, model) opens the removal dialog; (model,
 * fragment) runs the dismiss step through DismissContinuation.
 */
public final class RemoveAccountAction implements a_2 {
    public final int index;
    public final UserProfileViewModel model;
    public final AccountDetailsFragment fragment;

    public RemoveAccountAction(AccountDetailsFragment fragment, UserProfileViewModel model) {
        this.index = 0;
        this.fragment = fragment;
        this.model = model;
    }

    public RemoveAccountAction(UserProfileViewModel model, AccountDetailsFragment fragment) {
        this.index = 1;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AccountDetailsFragment fragment = this.fragment;

                fragment.getViewModel();

                AnalyticsEvent event = new AnalyticsEvent(
                        "user_profile_removal_request",
                        w_2.a
                );
                AppContainer.analytics.track(event);

                // Read when invoked, so the dialog gets the subscription state at click time, not
                // at construction.
                boolean hasSubscriptions = this.model.getUiState().hasActiveSubscriptions;

                RemoveAccountDialog dialog = new RemoveAccountDialog();

                Bundle args = new Bundle();
                args.putBoolean("arg_active_subscriptions", hasSubscriptions);
                dialog.setArguments(args);

                FragmentActivity activity = fragment.requireActivity();
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // this must run while it is attached.
                dialog.show(activity.getSupportFragmentManager(), "RemoveAccountFragment");

                return A_2.a;
            default:
                DismissContinuation continuation = new DismissContinuation(this.fragment, null);
                C_2.A(this.model, null, null, continuation, 3);
                return A_2.a;
        }
    }
}
