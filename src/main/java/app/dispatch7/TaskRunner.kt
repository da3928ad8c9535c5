/*
 * Packs many small deferred jobs into one Runnable: the constructor stores a target object and an
 * integer kind, and run() switches on kind, casts target to the type that branch expects and does
 * that one job. Kinds 0 through 28 each have their own branch and every other value falls to the
 * last one, so a mismatched target only shows up as a ClassCastException when the job runs. The
 * runner keeps no state beyond those two values, but one instance can run more than once. Kind 17
 * reposts the same instance after 1000 ms, and kind 26 resubmits it to an executor when a task
 * fails.
 */
package app.dispatch7

import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import appbar.ActionBarImpl
import background.SyncWorker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.AppStartTrace
import connection.SocketConnection
import events.EventCallback
import events.EventSource
import holders.WorkerRef
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import limits.LimitIncrease
import menus.PanelMenu
import navigation.BackStackListener
import recycler.ChangeInfo
import recycler.ItemHolder
import recycler.MoveInfo
import recycler.PendingItemAnimator
import recycler.PendingRunnable
import recycler.RemoveAnimationListener
import recycler.ScrollbarFader
import sheet.SettleTask
import sync.Handle
import tasks.TaskLog
import tasks.TaskScheduler
import threads.ThreadFlag
import wakelock.WakeLockWrapper
import widgets.RefreshingView
import workers.PrimaryWorker
import workers.SecondaryWorker
import workers.TertiaryWorker

/**
 * Runs one of several small jobs on [target], chosen by [kind].
 */
class TaskRunner(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Runs tasks until the queue is empty.
     **/
    private fun runTasks() {
        // Each pass takes one task. The loop ends only through the return on an empty queue or
        // through a task failure propagating out.
        while (true) {
            val d2 = target as TaskScheduler
            // nextTask() is called while holding the scheduler's own monitor, so concurrent
            // runners serialize their dequeues; the task itself then runs outside that lock.
            val task = synchronized(d2) {
                d2.nextTask()
            }
            // If the queue is empty, give up!
            if (task == null) {
                return
            }
            // The !! throws NullPointerException for a dequeued task with no queue, before any
            // logging or running happens.
            val queue = task.queue!!
            val d3 = target as TaskScheduler
            // The level check is done once per task. When FINE is off, t1 keeps its -1 placeholder
            // and no timing is taken, and every later log call is guarded by the same flag, so
            // that -1 is never used in a duration.
            val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
            var t1: Long = -1
            if (loggable) {
                t1 = System.nanoTime()
                TaskLog.log(task, queue, "starting")
            }
            try {
                TaskScheduler.runTask(d3, task)
            } catch (e: Throwable) {
                // Hand the loop to another thread before the failure propagates.
                try {
                    (d3.backend.executor as ThreadPoolExecutor).execute(this)
                    // The throwable is rethrown unchanged once the replacement runner is queued.
                    // The finally block below still logs the failure before it propagates, even
                    // though this loop is abandoned.
                    throw e
                } finally {
                    if (loggable) {
                        TaskLog.log(
                            task,
                            queue,
                            "failed a run in ${TaskLog.formatDuration(
                                System.nanoTime() - t1
                            )}"
                        )
                    }
                }
            }
            // Reached only when runTask returned normally; the loop then goes back for the next
            // task.
            if (loggable) {
                TaskLog.log(
                    task, queue,
                    "finished run in ${TaskLog.formatDuration(
                        System.nanoTime() - t1
                    )}"
                )
            }
        }
    }

    override fun run() {
        // Each branch does its own cast of target, so the kind and the target type must match; any
        // kind outside 0 to 28 reaches the final branch.
        when (kind) {
            0 -> {
                // Cancels the channel's idle timer if one exists and clears both the timer and its
                // task references, so a later check sees no pending timer. The delegate is then
                // triggered only when the channel is enabled.
                val idle = (target as Handle).owner as Channel
                idle.syncContext.d()
                val kSchedulerLock = idle.syncContext
                kSchedulerLock.d()
                val timer = idle.idleTimer
                if (timer != null) {
                    timer.cancel()
                    idle.idleTimer = null
                    idle.idleTimerTask = null
                }
                kSchedulerLock.d()
                if (idle.enabled) {
                    idle.delegate.trigger()
                }
            }
            1 -> (target as ShutdownHook).resource.release()
            2 -> {
                val transport = (target as TransportHolder).transport
                val shutdownStatus = Channel.shutdownStatus
                // The shutdown status comes from the Channel class rather than from this
                // transport. The PairTask is handed to the transport's own executor, so that work
                // runs there and not on the thread calling run().
                val task = PairTask(15, transport, shutdownStatus)
                transport.executor.execute(task)
            }
            3 -> (target as UpdateHolder).updater.update()
            4 -> {
                // onReady() is delivered only while the stream is not closed.
                if (!(target as HedgingStream).closed) {
                    (target as HedgingStream).callback.onReady()
                }
            }
            5 -> {
                val pairTask = target as PairTask
                val stream = pairTask.first as HedgingStream
                // The hedge substream is created before the lock is taken, numbered with the
                // current hedging attempt count. If this round turns out to be cancelled, the
                // substream is never started, only cancelled below.
                val sb = stream.createSubstream(stream.state.hedgingAttemptCount, false)
                var discarded = true
                var newHedgeOrNull: Handle? = null
                synchronized(stream.lock) {
                    // If the handle carried in second is cancelled, nothing in this block runs,
                    // discarded stays true and the stream state is left unchanged.
                    if (!(pairTask.second as Handle).cancelled) {
                        stream.state = stream.state.withActiveHedge(sb)
                        var createHedge = false
                        if (stream.canHedge(stream.state)) {
                            // With a throttle, another hedge is allowed only when tokenCount is
                            // strictly above threshold. For example, 5 tokens against a threshold
                            // of 5 gives false.
                            val throttle = stream.throttle
                            // Without a throttle another hedge is always allowed.
                            createHedge = throttle == null || throttle.tokenCount.get() > throttle.threshold
                        }
                        if (createHedge) {
                            newHedgeOrNull = Handle(stream.lock)
                            stream.pendingHedge = newHedgeOrNull
                        } else {
                            // When no further hedge is allowed, the state is copied with
                            // hedgingFrozen set to true (the seventh constructor argument) and
                            // every other field kept, and pendingHedge is cleared. A state that is
                            // already frozen is reused as it is.
                            var baseNs = stream.state
                            if (!baseNs.hedgingFrozen) {
                                baseNs = StreamState(
                                    baseNs.buffer,
                                    baseNs.drainedSubstreams,
                                    baseNs.activeHedges,
                                    baseNs.winningSubstream,
                                    baseNs.cancelled,
                                    baseNs.passThrough,
                                    true,
                                    baseNs.hedgingAttemptCount
                                )
                            }
                            stream.state = baseNs
                            stream.pendingHedge = null
                        }
                        discarded = false
                    }
                }
                // All work on the substream happens after the lock is released. A discarded
                // substream is cancelled; otherwise the next hedge is scheduled and this one is
                // started.
                if (discarded) {
                    sb.stream.cancel(io.grpc.o0_2.f.h("Unneeded hedging"))
                } else {
                    val roundOverCallback = newHedgeOrNull
                    // The next round is scheduled only when a new Handle was made,
                    // policy.delayNanos nanoseconds from now. The returned future is stored on
                    // that handle, which is the same object now held in pendingHedge.
                    if (roundOverCallback != null) {
                        val pendingHedge =
                            stream.scheduler.schedule(
                                PairTask(21, stream, roundOverCallback),
                                stream.policy.delayNanos,
                                TimeUnit.NANOSECONDS
                            )
                        roundOverCallback.setFuture(pendingHedge)
                    }
                    stream.startSubstream(sb)
                }
            }
            6 -> {
                val retry = target as RetryTask
                val attempt = retry.attempt
                val stream = attempt.stream as HedgingStream
                // The retry substream takes the previous attempt's index plus one; for example,
                // attemptIndex 2 gives 3.
                val sb = stream.createSubstream(
                    (attempt.substream as Substream).attemptIndex + 1, false
                )
                (retry.attempt.stream as HedgingStream).startSubstream(sb)
            }
            7 -> {
                val connection = target as SocketConnection
                val handler = connection.handler
                // Sink and socket are closed in separate try blocks, so an IOException from the
                // sink still lets the socket close. Each failure goes to the handler instead of
                // out of run(), and a null sink or socket is skipped.
                try {
                    connection.sink?.close()
                } catch (e: IOException) {
                    handler.onException(e)
                }
                try {
                    connection.socket?.close()
                } catch (e2: IOException) {
                    handler.onException(e2)
                }
            }
            8 -> {
                val increase = target as LimitIncrease
                val current = increase.current
                // Doubles the limit, so current 100 gives 200. If 2 * current overflows to a
                // negative number, max keeps current, and a current of 0 stays 0.
                val l3 = Math.max(2L * current, current)
                val limit = increase.owner as AdjustableLimit
                // compareAndSet writes the new value only if no other thread changed it since it
                // was read. If it loses that race, nothing is written or logged.
                if (limit.value.compareAndSet(current, l3)) {
                    AdjustableLimit.logger.log(
                        Level.WARNING, "Increased {0} to {1}",
                        arrayOf<Any?>(limit.name, l3)
                    )
                }
            }
            9 -> {
                val liveData = target as androidx.lifecycle.T_2
                val notSet: Any?
                synchronized(liveData.a) {
                    // The read and the reset happen together under the lock. The call with the
                    // read value is made only after the lock is released.
                    notSet = liveData.f
                    liveData.f = androidx.lifecycle.T_2.k_2
                }
                liveData.k(notSet)
            }
            10 -> {
                if ((target as AppStartTrace).f == null) {
                    (target as AppStartTrace).j = true
                }
            }
            11 -> {
                val fader = target as ScrollbarFader
                // State 1 cancels the running animator and state 2 lets it go straight into the
                // fade below; any other state returns without animating.
                val isStarted = fader.animationState
                val animator = fader.animator
                when (isStarted) {
                    1 -> animator.cancel()
                    2 -> {
                    }
                    else -> return
                }
                fader.animationState = 3
                // The fade runs from the animator's current value down to 0 over 500 ms, so a fade
                // that starts mid-animation continues from where it was. State 3 is stored before
                // it starts.
                animator.setFloatValues(animator.animatedValue as Float, 0f)
                animator.setDuration(500)
                animator.start()
            }
            12 -> {
                val recyclerView = target as RecyclerView
                val itemAnimator = recyclerView.Q
                if (itemAnimator != null) {
                    val animator = itemAnimator as PendingItemAnimator
                    val removals = animator.pendingRemovals
                    // The emptiness of all four pending lists is captured before any of them is
                    // cleared. The delay decisions below therefore reflect what was pending at the
                    // start of this run, even after removals is emptied.
                    val removalsEmpty = removals.isEmpty()
                    val moves = animator.pendingMoves
                    val movesEmpty = moves.isEmpty()
                    val changes = animator.pendingChanges
                    val changesEmpty = changes.isEmpty()
                    val additions = animator.pendingAdditions
                    val additionsEmpty = additions.isEmpty()
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        val removeDuration = animator.removeDuration
                        // Removals start at once: each view's alpha fades to 0 over
                        // removeDuration, and its holder is recorded in removeAnimations.
                        for (item in removals) {
                            val holder = item as ItemHolder
                            val view = holder.itemView
                            val viewAnimator = view.animate()
                            animator.removeAnimations.add(holder)
                            viewAnimator.setDuration(removeDuration).alpha(0f)
                                .setListener(RemoveAnimationListener(animator, holder, viewAnimator, view))
                                .start()
                        }
                        removals.clear()
                        if (!movesEmpty) {
                            // Pending moves are copied into a new list, which is registered in
                            // movesList and handed to the runnable before the pending list is
                            // cleared.
                            val list = ArrayList<Any?>()
                            list.addAll(moves)
                            animator.movesList.add(list)
                            moves.clear()
                            val pendingMovesRunnable = PendingRunnable(animator, list, 0)
                            // Moves wait only when some removal started. In that case they are
                            // posted on the first moved view with removeDuration as the delay;
                            // otherwise they run immediately.
                            if (!removalsEmpty) {
                                (list[0] as MoveInfo).holder.itemView.postOnAnimationDelayed(
                                    pendingMovesRunnable,
                                    removeDuration
                                )
                            } else {
                                pendingMovesRunnable.run()
                            }
                        }
                        if (!changesEmpty) {
                            val list = ArrayList<Any?>()
                            list.addAll(changes)
                            animator.changesList.add(list)
                            changes.clear()
                            val pendingChangesRunnable = PendingRunnable(animator, list, 1)
                            // Changes follow the same rule as moves and are delayed by
                            // removeDuration only when removals ran.
                            if (!removalsEmpty) {
                                (list[0] as ChangeInfo).holder.itemView.postOnAnimationDelayed(
                                    pendingChangesRunnable,
                                    removeDuration
                                )
                            } else {
                                pendingChangesRunnable.run()
                            }
                        }
                        if (!additionsEmpty) {
                            val list = ArrayList<Any?>()
                            list.addAll(additions)
                            animator.additionsList.add(list)
                            additions.clear()
                            val pendingAdditionsRunnable = PendingRunnable(animator, list, 2)
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                pendingAdditionsRunnable.run()
                            } else {
                                // Additions wait for everything else: the removal delay plus the
                                // longer of the move and change durations that apply. With
                                // removeDuration 120, moveDuration 250 and no changes, that is 120
                                // + max(250, 0) = 370 ms. With no removals and only changes of
                                // 250, it is 0 + 250 = 250 ms.
                                val additionDelay = if (removalsEmpty) 0L else removeDuration
                                val longestDelay = Math.max(
                                    if (!movesEmpty) animator.moveDuration else 0L,
                                    if (!changesEmpty) animator.changeDuration else 0L
                                ) + additionDelay
                                (list[0] as ItemHolder).itemView.postOnAnimationDelayed(
                                    pendingAdditionsRunnable,
                                    longestDelay
                                )
                            }
                        }
                    }
                }
                // This assignment runs whether or not an item animator was set or anything was
                // pending.
                recyclerView.M0 = false
            }
            13 -> {
                (target as StaggeredGridLayoutManager).D0()
            }
            14 -> {
                val wakeLock = target as WakeLockWrapper
                synchronized(wakeLock.lock) {
                    // Under the wrapper's lock, a lock that is still held is logged and released
                    // in full. If releaseAll() leaves it held, heldCount is set to 1 and release()
                    // is called once more.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.releaseAll()
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1
                            wakeLock.release()
                        }
                    }
                }
            }
            // TRUE is set on whichever thread executes this runnable, not on the thread that
            // created it.
            15 -> {
                ((target as ThreadFlag).local as ThreadLocal<Any?>).set(java.lang.Boolean.TRUE)
            }
            16 -> {
                val request = target as com.bumptech.glide.h_2
                request.c.f(request)
            }
            17 -> {
                val audioEntity = target as com.jieli.audio.media_player.i_2
                // The whole job is skipped while that field is null.
                if (audioEntity.b != null) {
                    audioEntity.b.setPosition(audioEntity.d())
                    audioEntity.c(
                        com.rentenia.sdk.android.transport.rpc.a_2(
                            audioEntity.b, 26
                        )
                    )
                    // The item is saved only when getLocal() returns 0. It goes as JSON under
                    // last_history_music_info in the jl_audio preferences opened with mode 0
                    // (private), and apply() writes asynchronously.
                    if (audioEntity.b.getLocal() == 0) {
                        val current = audioEntity.b
                        audioEntity.i.getSharedPreferences("jl_audio", 0).edit().also { edit ->
                            edit.putString(
                                "last_history_music_info",
                                com.jieli.audio.media_player.o_2.a.toJson(current)
                            )
                        }.apply()
                    }
                    if (audioEntity.f()) {
                        val m = com.jieli.audio.media_player.m_2.b
                        m.a()
                        // The same runnable is posted again with a 1000 ms delay, so this job
                        // repeats about once a second until the check above fails or the field
                        // becomes null.
                        m.a.postDelayed(this, 1000L)
                    }
                }
            }
            18 -> {
                val l2 = target as EventSource
                synchronized(l2.lock) {
                    // The callback is looked up and invoked while the source's lock is held, so it
                    // runs inside that lock; a null callback is skipped.
                    val callback = l2.callback as EventCallback?
                    callback?.onEvent()
                }
            }
            19 -> {
                val jPopBackStackStateListener = (target as BackStackListener)
                jPopBackStackStateListener.onChanged()
            }
            20 -> {
                val callback = (target as ActionBarImpl)
                val winCallback = callback.windowCallback
                val menu2 = callback.obtainMenu()
                // Change dispatch is paused only when the menu is a PanelMenu, and the finally
                // block restores it even if a window callback throws. A menu of any other type is
                // rebuilt without pausing.
                var oldMenuPresenter: PanelMenu? = null
                if (menu2 is PanelMenu) {
                    oldMenuPresenter = menu2
                }
                if (oldMenuPresenter != null) {
                    oldMenuPresenter.stopDispatching()
                }
                try {
                    menu2.clear()
                    // If onCreatePanelMenu returns false, onPreparePanel is never called because
                    // || short-circuits. Either false result leaves the menu cleared again.
                    when {
                        (!winCallback.onCreatePanelMenu(0, menu2) || !winCallback.onPreparePanel(0, null, menu2)) -> {
                            menu2.clear()
                        }
                    }
                } finally {
                    if (oldMenuPresenter != null) {
                        oldMenuPresenter.startDispatching()
                    }
                }
            }
            21 -> {
                val f2 = (target as PrimaryWorker)
                try {
                    // Waits 100 ms before resetting. An exception from the sleep is only logged,
                    // and the reset still goes ahead.
                    Thread.sleep(100)
                } catch (ignore: Exception) {
                    f2.logger.error(ignore)
                }
                val pending = f2.pending
                // current is cleared only together with a non-null pending list, while restart()
                // runs in both cases.
                if (pending != null) {
                    pending.clear()
                    f2.current = null
                }
                f2.restart()
            }
            22 -> {
                val r1 = (target as WorkerRef)
                val f2 = r1.worker as PrimaryWorker
                PrimaryWorker.start(f2)
            }
            23 -> {
                val r1 = (target as WorkerRef)
                val q1 = r1.worker as SecondaryWorker
                SecondaryWorker.start(q1)
            }
            24 -> {
                val r1 = (target as WorkerRef)
                val q1 = r1.worker as TertiaryWorker
                TertiaryWorker.start(q1)
            }
            25 -> {
                val p1 = (target as SettleTask)
                // pending is cleared first. While the drag helper is still settling, settle is
                // requested again with the same target state; otherwise the target state is
                // applied only when that field equals 2.
                p1.pending = false
                val behavior = p1.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                if (dragHelper != null && dragHelper.isSettling()) {
                    p1.settle(p1.targetState)
                } else if (behavior.L == 2) {
                    behavior.K(p1.targetState)
                }
            }
            26 -> {
                runTasks()
            }
            27 -> {
                val media = (target as SyncWorker)
                var locked = false
                try {
                    val server = media.server
                    // A free lock is taken at once; otherwise the job waits up to 5000 ms. On
                    // timeout it returns without syncing, and the finally block still runs but
                    // unlocks nothing.
                    locked = server.obtainLock().tryLock()
                    if (!locked) {
                        val lock = media.server.obtainLock()
                        locked = lock.tryLock(5000, TimeUnit.MILLISECONDS)
                        if (!locked) {
                            return
                        }
                    }
                    val count = media.attempts
                    // sync() runs only while attempts is below maxAttempts. At the cap it is
                    // skipped, but the lock is still released.
                    if (count < SyncWorker.maxAttempts) {
                        media.sync()
                    }
                } catch (exception: Exception) {
                    // Any Exception from locking or syncing is logged here instead of leaving
                    // run().
                    val log = media.logger
                    log.error(exception)
                } finally {
                    // Only release a lock this run actually holds.
                    if (locked) {
                        media.server.obtainLock().unlock()
                    }
                }
            }
            28 -> {
                val e5 = (target as RefreshingView)
                // The pending refresh reference is cleared before drawableStateChanged() is
                // called.
                e5.pendingRefresh = null
                e5.drawableStateChanged()
            }
            else -> {
                // The keyboard is shown only when that boolean field is true, and the field is
                // reset to false afterward, so a repeated run does not show it again.
                // "input_method" is the input method service name.
                val auto = (target as SearchView.SearchAutoComplete)
                if (auto.f) {
                    ((auto.context.getSystemService("input_method") as InputMethodManager)).showSoftInput(
                        auto, 0
                    )
                    auto.f = false
                }
            }
        }
    }
}
