package app.language

import android.os.Looper
import androidx.navigation.NavDirections
import app.appkit2.FeatureId
import app.fota4.LanguageUpdate
import app.levels.ParcelableLevelId
import app.models.LanguageModel
import app.panelcontrol.OpenFota
import com.rentenia.earbuds.presentation.fota.FotaDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F2: a language picked in the voice-control sheet opens the FOTA screen that installs its pack; the current one does nothing. */
@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {

    @Test
    fun pickedLanguageInstallsItsPack() {
        // the sheet's view model, as ComposeDialogFragment's viewModels() makes it
        val vm = SheetStateViewModel()
        val opened = mutableListOf<NavDirections>()
        vm.navigation.observeForever { opened += it }
        shadowOf(Looper.getMainLooper()).idle()

        vm.onLanguageClick(LanguageModel("English", null, true, "3.1", "https://packs.example/en"))
        vm.onLanguageClick(LanguageModel("Deutsch", null, false, "3.1", "https://packs.example/de"))

        assertEquals(listOf<NavDirections>(OpenFota(FotaDetails(LanguageUpdate("Deutsch"), "https://packs.example/de", "3.1",
            ParcelableLevelId(FeatureId.VOICE_CONTROL.id)))), opened)
        assertTrue(vm.state.value.isChangingLanguage)
    }
}
