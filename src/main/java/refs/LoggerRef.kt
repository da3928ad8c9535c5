package refs

import android.content.Context
import app.context.ApplicationContextDataSource
import java.lang.ref.WeakReference

/**
 * The kit container's weak reference to the app's context (app.provider3.DefaultFactory kind 1
 * starts it empty): ServiceFactory hands it where the built integrator takes its context source
 * (ExperiencesIntegrator, the kit's ExperienceController). Weak, so the container keeps no context
 * alive.
 */
class LoggerRef {

    @JvmField
    var reference: WeakReference<Context?> = WeakReference(null)

    /** The referenced context; null before one is set or once it is gone. */
    val context: Context?
        get() = reference.get()

    /**
     * The context as the integrator and the kit's controller take it; fails while no context is
     * set (the kit sets it when it is initialized).
     */
    fun toDataSource(): ApplicationContextDataSource =
        ApplicationContextDataSource(checkNotNull(context) { "No context set." })
}
