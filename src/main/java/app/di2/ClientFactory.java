package app.di2;

import app.appkit2.LogLevel;
import app.dispatch.HttpLogger;
import app.dispatch9.TypedDispatcher;
import app.httpinterceptors.RequestInterceptor;
import app.injection.LoggingModule;
import app.storeinterceptors.StoreInterceptor;

import ix.H_2;
import ix.I_2;

import java.util.concurrent.TimeUnit;

/**
 * The int field environment selects what invoke builds, and kind holds the log level: 0 gives
 * ForwardingTimeline, 2 gives LoggingModule, and 1, 3 or any other value gives an I_2 client.
 */
public final class ClientFactory implements ov.a_2 {
    public final LogLevel kind;
    public final int environment;

    public ClientFactory(LogLevel logLevel, int i) {
        this.environment = i;
        this.kind = logLevel;
    }

    @Override
    public final Object invoke() {
        switch (this.environment) {
            case 0:
                return new ForwardingTimeline(this.kind);
            case 1:
                // The three client branches share the same setup. They differ only in the logger's
                // argument (3, 6, or a TypedDispatcher of 16) and in the last interceptor added.
                H_2 builder = new H_2();
                builder.f = true;
                builder.b(30L, TimeUnit.SECONDS);
                builder.k_2 = null;
                // Full body logging only at debug level or below.
                if (this.kind.ordinal() <= LogLevel.DEBUG.ordinal()) {
                    xx.c_2 loggingInterceptor = new xx.c_2(new HttpLogger(3));
                    loggingInterceptor.a(xx.a_2.BODY);
                    builder.c.add(loggingInterceptor);
                }
                // Added after the logging interceptor, so it comes later in builder.c.
                builder.c.add(new RequestInterceptor(0));
                return new I_2(builder);
            case 2:
                return new LoggingModule(this.kind);
            case 3:
                H_2 builder2 = new H_2();
                builder2.f = true;
                builder2.b(30L, TimeUnit.SECONDS);
                builder2.k_2 = null;
                if (this.kind.ordinal() <= LogLevel.DEBUG.ordinal()) {
                    xx.c_2 loggingInterceptor2 = new xx.c_2(new HttpLogger(6));
                    loggingInterceptor2.a(xx.a_2.BODY);
                    builder2.c.add(loggingInterceptor2);
                }
                builder2.c.add(new StoreInterceptor(1));
                return new I_2(builder2);
            default:
                H_2 builder3 = new H_2();
                builder3.f = true;
                builder3.b(30L, TimeUnit.SECONDS);
                builder3.k_2 = null;
                if (this.kind.ordinal() <= LogLevel.DEBUG.ordinal()) {
                    xx.c_2 loggingInterceptor3 = new xx.c_2(new TypedDispatcher(16));
                    loggingInterceptor3.a(xx.a_2.BODY);
                    builder3.c.add(loggingInterceptor3);
                }
                builder3.c.add(new RequestInterceptor(3));
                return new I_2(builder3);
        }
    }
}
