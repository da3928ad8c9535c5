/*
 * Runs one fixed dashboard action when invoked, chosen by the index given at construction. Indices
 * 0 to 3 each turn a media command into a MediaEvent, send it through the view model's connection
 * repository, and then report the matching playback command to the view model. Index 4 and any
 * other index have no side effect and return an object from the fragment instead, so callers must
 * know which kind of result their index yields.
 */
package app.dashboard

import androidx.navigation.fragment.NavHostFragment
import app.events.MediaEventMapper
import app.function.Supplier
import app.media5.MediaCommand
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import headphone.playback.MediaEvent
import headphone.playback.PlaybackCommand

class DashboardNavProvider(
    private val fragment: DashboardFragment,
    private val index: Int
) : Supplier<Any> {

    override fun invoke(): Any {
        when (index) {
            // For example, index 0 sends the event mapped from MediaCommand.NEXT before the view
            // model is told about PlaybackCommand.NEXT. Cases 1 to 3 follow the same order.
            0 -> {
                val viewModel = fragment.getDashboardViewModel()
                val event: MediaEvent = MediaEventMapper.toMediaEvent(MediaCommand.NEXT)
                viewModel.connectionRepository.send(event)
                viewModel.onDeviceChanged(PlaybackCommand.NEXT)
            }

            1 -> {
                val viewModel = fragment.getDashboardViewModel()
                val event: MediaEvent = MediaEventMapper.toMediaEvent(MediaCommand.PAUSE)
                viewModel.connectionRepository.send(event)
                viewModel.onDeviceChanged(PlaybackCommand.PAUSE)
            }

            2 -> {
                val viewModel = fragment.getDashboardViewModel()
                val event: MediaEvent = MediaEventMapper.toMediaEvent(MediaCommand.PLAY)
                viewModel.connectionRepository.send(event)
                viewModel.onDeviceChanged(PlaybackCommand.PLAY)
            }

            3 -> {
                val viewModel = fragment.getDashboardViewModel()
                val event: MediaEvent = MediaEventMapper.toMediaEvent(MediaCommand.PREVIOUS)
                viewModel.connectionRepository.send(event)
                viewModel.onDeviceChanged(PlaybackCommand.PREVIOUS)
            }

            4 -> {
                // The cast throws if no fragment has this id or if that fragment is not a
                // NavHostFragment.
                return fragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            }

            else -> {
                return fragment.defaultViewModelProviderFactory
            }
        }

        // Only indices 0 to 3 reach this line, so their callers get Unit back.
        return Unit
    }
}
