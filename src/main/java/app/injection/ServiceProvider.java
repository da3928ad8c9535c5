/*
 * Each invoke builds a new DataHandler2 for kind 0, or a new ConfigurationService for any other
 * kind. Both are built from the context, the environment, the log level, and the module's
 * dispatchers and certificate pinner.
 */
package app.injection;

import android.content.Context;

import app.appkit2.Environment2;
import app.appkit2.LogLevel;
import app.environment.CertificatePinner;

public final class ServiceProvider implements kotlin.jvm.functions.Function0<Object> {
    public final Context context;
    public final Environment2 environment;
    /**
     * Holds the LogLevel given to the constructor, which is passed on as the third argument.
     */
    public final LogLevel buildType;
    public final DependencyContainer module;
    public final int kind;

    public ServiceProvider(final Context context, final Environment2 environment, final LogLevel logLevel, final DependencyContainer module, final int kind) {
        this.kind = kind;
        this.context = context;
        this.environment = environment;
        this.buildType = logLevel;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final DependencyContainer module = this.module;
                // The pinner holder's value is read on every call and then cast. A value of
                // another type throws ClassCastException.
                return new DataHandler2(this.context, this.environment, this.buildType, module.getCoroutineDispatchers(), (CertificatePinner)module.certificatePinner.getValue());
            }

            default: {
                final DependencyContainer module2 = this.module;
                return new ConfigurationService(this.context, this.environment, this.buildType, module2.getCoroutineDispatchers(), (CertificatePinner)module2.certificatePinner.getValue());
            }
        }
    }
}
