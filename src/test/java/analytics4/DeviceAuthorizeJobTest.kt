package analytics4

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import io.mimi.sdk.core.MimiCoreException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import provider.AnalyticsProvider
import provider.DeviceApprovalService
import retrofit2.Response

/** G6: a scanned XXXX-XXXX code approves that device for the account; a malformed or refused code is explained. */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthorizeJobTest {

    @Test
    fun scannedCodeIsApprovedAndBadOrRefusedCodesAreExplained() {
        val approved = mutableListOf<String>()
        // the hearing SDK's device approval (OAuth device flow); it refuses one code
        AnalyticsProvider.deviceService = DeviceApprovalService { code ->
            approved += code
            if (code == "ZZ99-ZZ99") throw MimiCoreException.OAuth2Response(Response.error<Any>(400, "{\"error\":\"expired_token\"}".toResponseBody()))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the screen with its view: camera scanner, close button (no camera permission here, so it is asked for)
        fun scanScreen() = ConnectDeviceScanFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            assertNotNull(it.binding.barcodeScanner.barcodeView)
        }
        fun ConnectDeviceScanFragment.scan(text: String): Boolean {
            barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
            fun explained() = childFragmentManager.findFragmentByTag("error_dialog") != null
            val end = System.currentTimeMillis() + 1000 // approval runs on the IO pool, its answer on the main thread
            while (System.currentTimeMillis() < end && !explained()) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
            return explained()
        }

        assertFalse(scanScreen().scan("AB12-CD34"))
        assertEquals(listOf("AB12-CD34"), approved)

        assertTrue(scanScreen().scan("ZZ99-ZZ99"))
        assertTrue(scanScreen().scan("ab12-cd34")) // not the code format: never sent
        assertEquals(listOf("AB12-CD34", "ZZ99-ZZ99"), approved)
    }
}
