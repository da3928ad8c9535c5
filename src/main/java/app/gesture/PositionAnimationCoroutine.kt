/*
 * Runs a two-step suspending task that computes the item's centre and asks the owner's drag
 * controller to move the item there. invoke builds a fresh copy through create and runs it.
 * invokeSuspend then uses label to choose where to continue. On the first run it reads the offset
 * and size states and calls moveTo. If moveTo suspends, the task is resumed later with label 1 and
 * simply finishes.
 */
package app.gesture

import androidx.room.b0_2
import app.continuation.ResumeHandle
import app.coroutines.LaunchScope
import app.function.BiFunction
import app.geometry.PackedOffset
import app.graphics.OffsetPacking
import app.intrinsics.SuspendSignal
import app.resumable.SuspendTask
import app.runtime.StateHolder
import app.unit.PackedSize

// Moves the item so that its centre follows the current offset relative to the owner's origin.
class PositionAnimationCoroutine(
    val owner: ReorderableItemScope,
    val offsetState: StateHolder,
    val sizeState: StateHolder,
    continuation: ResumeHandle?
) : SuspendTask(2, continuation), BiFunction<Any?, Any?, Any?> {

    /**
     * Holds the resume point: 0 before the first run, 1 once moveTo has been called; any other
     * value makes invokeSuspend throw.
     */
    var label = 0

    /**
     * Produces a new task that shares the same owner and states but has its own label starting at
     * 0, so every launch begins at the first branch.
     */
    override fun create(value: Any?, completion: ResumeHandle?): ResumeHandle {
        return PositionAnimationCoroutine(owner, offsetState, sizeState, completion)
    }

    /**
     * p1 is the launching scope, which is only cast and not used; p2 is the completion handle that
     * the new copy reports to.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope?, p2 as ResumeHandle?) as PositionAnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = SuspendSignal.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                b0_2.H(result)
                val offset = (this.offsetState.value as PackedOffset).packedValue
                val offset2 = this.owner.offsetProvider.invoke() as PackedOffset
                // Subtracts the owner's origin from the stored offset to make it local: for
                // example, offset (100, 50) minus origin (20, 10) gives (80, 40).
                val offset1 = PackedOffset.subtract(offset, offset2.packedValue)
                // The size's high 32 bits hold the width. With width 60, half is 30, so x becomes
                // 80 + 30 = 110.
                val fD = PackedOffset.xOf(offset1) + (((this.sizeState.value as PackedSize).packedValue shr 32).toInt().toFloat() / 2.0f)
                val eE = PackedOffset.yOf(offset1)
                // The low 32 bits hold the height. With height 30, y becomes 40 + 15 = 55, giving
                // the centre (110, 55).
                val offsetJ = OffsetPacking.pack(fD, (((this.sizeState.value as PackedSize).packedValue and 4294967295L).toInt().toFloat() / 2.0f) + eE)
                // The label is set before the call, so a resume after moveTo suspends lands in the
                // second branch instead of running the calculation again.
                this.label = 1
                // Passes the suspension marker up unchanged when moveTo suspends; otherwise the
                // task has finished and returns Unit.
                return if (this.owner.dragController.moveTo(this.owner.itemKey, offsetJ, this) === coroutineSingletons) coroutineSingletons else Unit
            }
            1 -> {
                b0_2.H(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
