package processing

import app.coroutines2.TestFlowEvent
import io.mimi.sdk.core.model.processing.ProcessingParameterV1

// kind 0 hands back the session, 1 sets whether processing is enabled, any other kind sets the intensity
class ParameterUpdateHandler(
    private val session: TestFlowEvent,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * A null or mistyped value, or a controller that is not a SharedPrefsParamCache, throws
     * instead of being ignored.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                return session
            }

            1 -> {
                val value = value as Boolean
                val controller = session.parameterController as SharedPrefsParamCache
                controller.save(ProcessingParameterV1.IsEnabled(value))
                return Unit
            }

            else -> {
                // Any Number is accepted and widened, so an Int 1 is sent as Intensity(1.0).
                val value = (value as Number).toDouble()
                val controller = session.parameterController as SharedPrefsParamCache
                controller.save(ProcessingParameterV1.Intensity(value))
                return Unit
            }
        }
    }
}
