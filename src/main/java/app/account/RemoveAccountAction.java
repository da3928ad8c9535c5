/*
 * A no-argument callback for the account details screen whose behaviour depends on which
 * constructor built it. Index 0 logs a removal request and opens the removal dialog, telling it
 * whether any subscription is active. Any other index launches a DismissContinuation in the view
 * model's coroutine scope.
 */
package app.account;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.appkit2.AnalyticsEvent;

import kotlin.Unit;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import mibevo.RemoveAccountDialog;

import app.di12.AppContainer;

public final class RemoveAccountAction implements Function0 {
    public final int index;
    public final UserProfileViewModel model;
    public final AccountDetailsFragment fragment;

    /**
     * Fragment-first argument order selects index 0, the dialog path; the reversed order in the
     * next constructor selects index 1, the launch path.
     */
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
                        MapsKt.emptyMap()
                );
                AppContainer.analytics.track(event);

                // Read from the current UI state when the callback runs, so the dialog reflects
                // the subscriptions active at that moment.
                boolean hasSubscriptions = this.model.getUiState().getValue().getHasAnyActiveSubscriptions();

                RemoveAccountDialog dialog = new RemoveAccountDialog();

                Bundle args = new Bundle();
                args.putBoolean("arg_active_subscriptions", hasSubscriptions);
                dialog.setArguments(args);

                FragmentActivity activity = fragment.requireActivity();
                dialog.show(activity.getSupportFragmentManager(), "RemoveAccountFragment");

                return Unit.INSTANCE;
            default:
                // The coroutine runs in the view model's own scope, so cancelling that scope ends
                // it.
                DismissContinuation continuation = new DismissContinuation(this.fragment, null);
                BuildersKt.launch(this.model, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
                return Unit.INSTANCE;
        }
    }
}
