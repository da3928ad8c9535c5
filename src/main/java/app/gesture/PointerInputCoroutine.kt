/*
 * Runs a draggable element's pointer-input work as a two-argument suspending lambda with a
 * label-driven state machine. create makes a fresh instance for each pointer scope and stores that
 * scope. On the first run, invokeSuspend returns at once when disabled. Otherwise it builds
 * handlers over the shared drag and offset states and passes them to PointerInputKt.c, with itself
 * as the continuation.
 */
package app.gesture

import androidx.room.b0_2
import app.common.IndexedLambda
import androidx.compose.runtime.MutableState
import app.coroutines.SuspensionState
import app.drag.DragBlock
import app.drag.DragGestureCallbacks
import app.drag.DragStartBlock
import app.drag.PointerInputKt
import app.function.BiFunction
import app.function.Supplier
import app.lambdas.SuspendingBlock
import app.stream.DataSource
import kotlin.jvm.internal.x_2

class PointerInputCoroutine(
    @JvmField val enabled: Boolean,
    @JvmField val dependencies: DeviceInfoContinuation,
    @JvmField val block: BiFunction,
    @JvmField val onEvent: Function1<*, *>,
    @JvmField val dragState: MutableState,
    @JvmField val coroutineScope: Mw.y_2,
    @JvmField val interactionSource: DataSource,
    @JvmField val offsetState: MutableState,
    @JvmField val pointerHandler: Supplier,
    completion: ev.c_2?
) : SuspendingBlock(2, completion), BiFunction {
    /**
     * Resume point of the state machine: 0 before the first run and 1 once the gesture call has
     * started; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var pointerInputScope: Any? = null

    /**
     * Each pointer scope gets its own copy carrying every constructor value, so its label and
     * scope field stay separate from the cached template.
     */
    override fun create(value: Any?, completion: ev.c_2?): ev.c_2 {
        val coroutine = PointerInputCoroutine(
            enabled, dependencies, block, onEvent, dragState, coroutineScope,
            interactionSource, offsetState, pointerHandler, completion
        )
        coroutine.pointerInputScope = value
        return coroutine
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as J0.s_2, continuation as ev.c_2) as PointerInputCoroutine).invokeSuspend(Zu.A_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val state = label
        val done = Zu.A_2.a
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            b0_2.H(result)
        } else {
            b0_2.H(result)
            val scope = pointerInputScope as J0.s_2
            if (!enabled) {
                return done
            }
            val dragHandler = DragHandler(onEvent, dragState, coroutineScope, interactionSource, offsetState)
            // The two press handlers take identical arguments and differ only in the trailing 0 or
            // 1; one is wrapped in DragBlock and the other goes straight into the callbacks.
            val endHandler = PressHandler(pointerHandler, offsetState, coroutineScope, interactionSource, dragState, 0)
            val cancelHandler = PressHandler(pointerHandler, offsetState, coroutineScope, interactionSource, dragState, 1)
            // Set before the call so that, if it suspends, the later resume takes the state-1
            // branch and completes instead of rebuilding the handlers.
            label = 1
            val startBlock = DragStartBlock(0, dragHandler)
            val endBlock = DragBlock(0, endHandler)
            val selector = IndexedLambda(7)
            val ref = x_2()
            val gestures = PointerInputKt.c(
                scope,
                DragGestureCallbacks(selector, ref, null, startBlock, block, cancelHandler, endBlock, null),
                this
            )
            // A suspended result is passed up unchanged; any other result means the gesture call
            // finished inline, and the coroutine completes.
            if (gestures === suspended) {
                return suspended
            }
        }
        return done
    }
}
