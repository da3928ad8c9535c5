package app.assistant2

import android.view.ViewGroup
import app.assistant.AssistantFeature
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.earbuds.presentation.main.pass
import com.rentenia.earbuds.presentation.main.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F4 through the started app: the assistant experience, set up, opens its sheet and draws it with its title, description and the assistants and wake words; its loading ends and a wake word's pick reaches the view model. */
@RunWith(RobolectricTestRunner::class)
class AssistantSheetLaunchTest {

    @Test
    fun assistantSheetOpens() {
        val app = LaunchedApp()
        val assistant = AssistantFeature()
        val sheet = runBlocking {
            assistant.init(app.activity)
            assistant.getUI()
        } as AssistantFragment
        sheet.show(app.activity.supportFragmentManager, "assistant")
        app.idle()
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue("the sheet drew nothing", (sheet.requireView() as ViewGroup).childCount > 0)
        val shown = texts(sheet.requireView())
        assertTrue("the sheet shows $shown", shown.containsAll(listOf("Assistant", "Talk to your phone's voice assistant through your earbuds.", "spotify", "okbeat")))
        assertTrue("the sheet's loading did not end", app.pass { !sheet.viewModel.state.isLoading })
        app.click(sheet.requireView(), "okbeat")
        assertTrue("the pick did not reach the view model", app.pass { sheet.viewModel.state.defaultWakeWord == "okbeat" })
    }
}
