package app.jalvivel

import android.content.Context
import app.appkit2.LogLevel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/*
 * The network parts of RentaNexComponent, each built by its own factory: with the log level before
 * the owner, the HTTP client; with the owner first, the remote data part (ResultFactory).
 */

/**
 * The feature's HTTP client: the owner's auth interceptor, and the bodies logged up to DEBUG (as
 * UasNetworkModule logs them).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ServiceSwitchFactory(context: Context, logLevel: LogLevel, owner: RentaNexComponent): () -> OkHttpClient = {
    val logging = HttpLoggingInterceptor()
    logging.setLevel(
        if (logLevel.ordinal <= LogLevel.DEBUG.ordinal) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE,
    )
    OkHttpClient.Builder()
        .addInterceptor(owner.authInterceptor.value as Interceptor)
        .addInterceptor(logging)
        .build()
}

/** The feature's remote data part: ResultFactory's type 1, the feature's RootDependencies. */
@Suppress("FunctionName")
fun ServiceSwitchFactory(context: Context, owner: RentaNexComponent, logLevel: LogLevel): () -> Any =
    ResultFactory(context, owner, logLevel)
