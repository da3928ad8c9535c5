package app.account;

import Zu.A_2;

import androidx.room.b0_2;

import app.function.m_2;

import ev.c_2;

import gv.h_2;

import signals.DismissSignal;

/**
 * Dismisses the fragment when a DismissSignal arrives. create builds a fresh instance per call and
 * stores the value on it.
 */
public final class DismissOnResultContinuation
        extends h_2
        implements m_2 {

    public final AccountDetailsFragment fragment;

    public Object result;

    public DismissOnResultContinuation(
            AccountDetailsFragment fragment,
            c_2 continuation
    ) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final c_2 create(
            Object value,
            c_2 continuation
    ) {
        DismissOnResultContinuation node =
                new DismissOnResultContinuation(
                        this.fragment,
                        continuation
                );

        // invokeSuspend reads the event from here, because invoke passes A_2.a as the resume
        // value, not the event.
        node.result = value;

        return node;
    }

    @Override
    public final Object invoke(
            Object a,
            Object b
    ) {
        DismissOnResultContinuation node =
                (DismissOnResultContinuation)
                        create(
                                (DismissSignal) a,
                                (c_2) b
                        );

        A_2 result = A_2.a;

        node.invokeSuspend(result);

        return result;
    }

    @Override
    public final Object invokeSuspend(
            Object ignored
    ) {
        DismissSignal event =
                (DismissSignal) this.result;

        fv.a_2 suspended =
                fv.a_2.COROUTINE_SUSPENDED;

        b0_2.H(ignored);

        // A null result fails this check, so nothing is dismissed.
        if (event instanceof DismissSignal) {
            // Allowing state loss lets dismissal go ahead after the fragment's state has been
            // saved.
            fragment.dismissAllowingStateLoss();
        }

        return A_2.a;
    }
}
