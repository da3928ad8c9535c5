package app.viewmodel2;

import viewmodel.AppErrorHandler;

import app.injection.StoreDependencies;

import app.connection.ChartView;

import Mw.C_2;

import concurrency.CoroutineDispatchers;

import app.events5.SharedEvents;

import Zu.o_2;

import app.events.holder.EventManagerHolder;

import app.events.holder.EventManagerWrapper;

import app.function.a_2;

/**
 * index selects what is built. 0 gives a context from the dispatcher, C_2.e() and the error
 * handler; 1 an EventManagerHolder; others an EventManagerWrapper.
 */
public final class ViewModelProvider implements a_2 {
    public final int index;
    public final ChartView owner;

    public ViewModelProvider(ChartView owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Every invoke builds a new object; nothing is cached here.
                o_2 dispatchersLazy = (o_2) this.owner.dispatchers;
                CoroutineDispatchers dispatchers =
                        (CoroutineDispatchers) dispatchersLazy.getValue();

                return C_2.c(
                        ((StoreDependencies) dispatchers).dispatcher.plus(
                                C_2.e()
                        ).plus(
                                (AppErrorHandler) this.owner.errorHandler
                        )
                );

            // Both event branches wrap the same SharedEvents value read from the owner.
            case 1:
                o_2 eventsLazy = (o_2) this.owner.sharedEvents;
                SharedEvents events = (SharedEvents) eventsLazy.getValue();

                return new EventManagerHolder(events);

            default:
                o_2 eventsLazy2 = (o_2) this.owner.sharedEvents;
                SharedEvents events2 = (SharedEvents) eventsLazy2.getValue();

                return new EventManagerWrapper(events2);
        }
    }
}
