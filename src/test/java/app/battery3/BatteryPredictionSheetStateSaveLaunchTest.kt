package app.battery3

import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import app.di.AppComponent
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The battery-prediction sheet on the dashboard (the new user's path) after the app went to the background. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class BatteryPredictionSheetStateSaveLaunchTest {

    /** A sheet event that comes after the activity's state is saved (the app in the background) still closes the sheet. */
    @Test
    fun eventAfterStateSaveClosesTheSheet() {
        val app = dashboardWith(StandInHeadset())
        val sheet = BatteryPredictionFragment()
        sheet.show(app.activity.supportFragmentManager, "prediction")
        app.idle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(app.activity, Bundle())
        AppComponent.instance.repositories().eventManagerProvider.eventManager.flow.tryEmit(Unit)
        app.idle()
        assertFalse(sheet.isAdded)
    }
}
