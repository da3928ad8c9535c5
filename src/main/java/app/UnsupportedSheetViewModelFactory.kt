package app

import audio.AudioModelListener
import audio.SheetViewModel
import audio.SheetViewModelFactory as AudioModel

/**
 * The audio-model role of the left-out ThemeInitializer grab-bag (its release, createViewModel and
 * addListener), as its own object: like the grab-bag it supports none of the three, so it can stand
 * in for an AudioModel only where none of them is used.
 */
object UnsupportedSheetViewModelFactory : AudioModel {

    override fun release() {
        throw UnsupportedOperationException()
    }

    override fun createViewModel(first: Int, second: Int): SheetViewModel {
        throw UnsupportedOperationException()
    }

    override fun addListener(listener: AudioModelListener) {
        throw UnsupportedOperationException()
    }
}
