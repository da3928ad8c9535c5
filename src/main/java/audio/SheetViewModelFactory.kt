package audio

/**
 * The audio-model source role that app.ThemeInitializer implements (imported there as
 * AudioModel): it creates a sheet view model for two ids, takes listeners and is released.
 * ThemeInitializer supports none of the three.
 */
interface SheetViewModelFactory {
    fun release()

    fun createViewModel(first: Int, second: Int): SheetViewModel

    fun addListener(listener: AudioModelListener)
}

/** A view model that [SheetViewModelFactory.createViewModel] creates. */
interface SheetViewModel

/** A listener that [SheetViewModelFactory.addListener] takes. */
interface AudioModelListener
