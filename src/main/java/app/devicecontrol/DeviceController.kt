package app.devicecontrol

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/**
 * The controller of the audio app's file downloads as the download tracker holds it
 * (analytics.AnalyticsTracker.controller): the work infos of its download work, whose observers
 * (app.download2.FinishedCountObserver) count the finished ones.
 */
class DeviceController(private val workInfos: LiveData<List<WorkInfo>>) {
    fun observers(): Observers = Observers(workInfos)

    /** The observers of the download work; register on the main thread (LiveData.observeForever). */
    class Observers(private val workInfos: LiveData<List<WorkInfo>>) {
        @Suppress("UNCHECKED_CAST")
        fun register(observer: Observer<*>) {
            workInfos.observeForever(observer as Observer<List<WorkInfo>>)
        }
    }
}
