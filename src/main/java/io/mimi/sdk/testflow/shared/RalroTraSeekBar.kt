/*
 * Seek bar that is bound both ways to the music stream volume. A user drag writes the progress to
 * STREAM_MUSIC, and while the bar is attached, a VolumeObserver writes volume changes back into
 * the progress. The listener installed at construction forwards every event to changeListener,
 * which setOnSeekBarChangeListener replaces. Only pointer id 0 drives the bar.
 */
package io.mimi.sdk.testflow.shared

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.SeekBar
import app.audio7.VolumeObserver
import app.store2.Logger2

class RalroTraSeekBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) : ThumbColorableSeekBar(context, attrs, 0) {

	private val mediaVolumeObserver: VolumeObserver by lazy {
		VolumeObserver(context)
	}
	private val audioManager: AudioManager by lazy {
		context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
	}

	// listener set by callers; the seek bar itself keeps an internal listener
	var changeListener: SeekBar.OnSeekBarChangeListener? = null

	init {
		super.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
				if (fromUser) {
					// Progress is used as the volume index as it is, with no UI flags.
					// Programmatic changes skip this line.
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
				}
				changeListener?.onProgressChanged(seekBar, progress, fromUser)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {
				changeListener?.onStartTrackingTouch(seekBar)
			}

			override fun onStopTrackingTouch(seekBar: SeekBar?) {
				changeListener?.onStopTrackingTouch(seekBar)
			}
		})
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Started on attach and stopped on detach. Each callback goes through setVolumeProgress,
		// which writes the volume again before updating progress.
		mediaVolumeObserver.start { currentVolume, _ ->
			setVolumeProgress(currentVolume)
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		mediaVolumeObserver.stop()
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		// Holds the pointer id of the acting pointer, not its index.
		val actionIndex: Int = event.getPointerId(event.actionIndex)
		val isFinishEvent: Boolean =
			event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_POINTER_UP
		val isMultipleFingersOnScreen = event.pointerCount > 1

		// Events from any other pointer id are rejected. If pointer 0 lifts while other fingers
		// remain, the event becomes ACTION_CANCEL.
		return if (actionIndex > 0) {
			false
		} else if (actionIndex == 0 && isFinishEvent && isMultipleFingersOnScreen) {
			event.action = MotionEvent.ACTION_CANCEL
			super.onTouchEvent(event)
		} else {
			super.onTouchEvent(event)
		}
	}

	/**
	 * Stores the listener instead of calling super, so the internal volume-syncing listener stays
	 * installed.
	 */
	override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
		changeListener = listener
	}

	internal fun setVolumeProgress(progress: Int) {
		audioManager.setStreamVolume(
			AudioManager.STREAM_MUSIC,
			progress,
			0
		)
		this.progress = progress
	}

}
