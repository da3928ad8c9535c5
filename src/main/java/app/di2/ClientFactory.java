/*
 * Each invoke returns one of four objects: one of two modules built from the log level, or a fresh
 * OkHttpClient. The client retries on connection failure, has a 30-second connect timeout and no
 * cache, and ends with a RequestInterceptor. A new builder runs on every call, so each call
 * returns a separate client.
 */
package app.di2;

import app.appkit2.LogLevel;
import netlog.HttpLogger;
import app.http.RequestInterceptor;
import app.injection.LoggingModule;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * The int field environment selects what invoke builds, and kind holds the log level: 0 gives
 * CoreModule, 2 gives LoggingModule, and 1, 3 or any other value gives an OkHttpClient.
 */
public final class ClientFactory implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Holds the log level. It is passed to both modules and compared with DEBUG to decide on body
     * logging.
     */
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
                return new CoreModule(this.kind);
            case 1:
                // The three client branches share the same setup. They differ only in the logger's
                // argument (3, 6, or 16) and in the last interceptor added.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.retryOnConnectionFailure(true);
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                // Passing null leaves the client without an HTTP response cache.
                builder.cache(null);
                // Full body logging only at debug level or below.
                if (this.kind.ordinal() <= LogLevel.DEBUG.ordinal()) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(3));
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(loggingInterceptor);
                }
                // This interceptor is added after the logger, so OkHttp calls the logger first.
                // The logger records the request before RequestInterceptor sees it and the
                // response after RequestInterceptor returns.
                builder.addInterceptor(new RequestInterceptor(0));
                return builder.build();
            case 2:
                return new LoggingModule(this.kind);
            case 3:
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                builder2.retryOnConnectionFailure(true);
                builder2.connectTimeout(30L, TimeUnit.SECONDS);
                builder2.cache(null);
                // The test compares declaration positions: DEBUG and every LogLevel constant
                // declared before it pass. Reordering the enum changes which levels log bodies.
                if (this.kind.ordinal() <= LogLevel.DEBUG.ordinal()) {
                    HttpLoggingInterceptor loggingInterceptor2 = new HttpLoggingInterceptor(new HttpLogger(6));
                    loggingInterceptor2.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder2.addInterceptor(loggingInterceptor2);
                }
                builder2.addInterceptor(new RequestInterceptor(1));
                return builder2.build();
            // Example: environment 7 lands here, so the client logs through HttpLogger(16) and
            // ends with RequestInterceptor(3).
            default:
                OkHttpClient.Builder builder3 = new OkHttpClient.Builder();
                builder3.retryOnConnectionFailure(true);
                builder3.connectTimeout(30L, TimeUnit.SECONDS);
                builder3.cache(null);
                if (this.kind.ordinal() <= LogLevel.DEBUG.ordinal()) {
                    HttpLoggingInterceptor loggingInterceptor3 = new HttpLoggingInterceptor(new HttpLogger(16));
                    loggingInterceptor3.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder3.addInterceptor(loggingInterceptor3);
                }
                builder3.addInterceptor(new RequestInterceptor(3));
                return builder3.build();
        }
    }
}
