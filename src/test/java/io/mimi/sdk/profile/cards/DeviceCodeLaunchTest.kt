package io.mimi.sdk.profile.cards

import android.Manifest
import android.view.View
import analytics4.ConnectDeviceScanFragment
import app.profile.personalized.PersonalizedFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import core.AnalyticsProvider
import core.await
import core.launchWithHearingCloud
import io.mimi.sdk.core.model.MimiAuthRoute
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * G6: on the personal-sound profile, the hearing ID card's cloud icon opens the connect-device
 * sheet; the code that the camera reads there (another device's, which it got from the hearing
 * cloud's stand-in) is approved for the signed-in user, so that device's token request succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceCodeLaunchTest {

    /**
     * Sends a GET, or a POST carrying [form] as its body, and returns the status code with the
     * body text. Setting doOutput and writing the output stream is what makes HttpURLConnection
     * use POST. The form is written before responseCode is first read, because that read sends the
     * request.
     */
    private fun call(url: String, form: String? = null): Pair<Int, String> = (URL(url).openConnection() as HttpURLConnection).run {
        if (form != null) { doOutput = true; outputStream.use { it.write(form.toByteArray()) } }
        // Codes of 400 or more are read from the error stream, and a null stream gives "". So a
        // refused token call still returns its code and does not throw.
        responseCode to ((if (responseCode < 400) inputStream else errorStream)?.bufferedReader()?.readText() ?: "")
    }

    @Test
    fun scannedDeviceCodeIsApprovedForTheUser() {
        val app = launchWithHearingCloud()
        app.await { AnalyticsProvider.userController().login(MimiAuthRoute.SignUp("Dev", "dev@mail.test", "secret-1")) }
        // The base URL is read from the earbuds.server.hearing system property and "api/" is added
        // right after it, so the property must end with a slash.
        val api = System.getProperty("earbuds.server.hearing") + "api/"
        // There is no form here, so this is a GET. The JSON body supplies userCode for the scan
        // and deviceCode for the token form.
        val device = JSONObject(call(api + "oauth2/device_authorization").second)
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)

        val profile = PersonalizedFragment()
        app.activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        val cloud = profile.requireView().findViewWithTag<View>("hearingIdCloud")
        assertTrue(app.until { cloud.isShown })
        cloud.performClick()
        val sheet = app.activity.supportFragmentManager
        assertTrue(app.until { sheet.findFragmentByTag("auth_flow_connectdevice")?.view != null })
        val host = sheet.findFragmentByTag("auth_flow_connectdevice")!!
        // Continue replaces the sheet's content with a child fragment, which the next line waits
        // on until it is the scan fragment.
        host.requireView().findViewById<View>(com.rentenia.earbuds.R.id.continueButton)!!.performClick()
        assertTrue(app.until { host.childFragmentManager.fragments.singleOrNull() is ConnectDeviceScanFragment })
        val scan = host.childFragmentManager.fragments.single() as ConnectDeviceScanFragment
        // The result's text is the userCode as type QR_CODE. Its raw bytes, points and source
        // image are all null.
        scan.barcodeResult(BarcodeResult(Result(device.getString("userCode"), null, null, BarcodeFormat.QR_CODE), null))

        // The form uses the device-code grant type, client_id tv, and the deviceCode from the
        // authorization call.
        val token = "grant_type=urn:ietf:params:oauth:grant-type:device_code&client_id=tv&device_code=" + device.getString("deviceCode")
        var answer = 0 to ""
        // The token call sits inside until's condition. Each response is stored in answer, so once
        // the assertion passes, answer holds the one whose status was 200.
        assertTrue(app.until { call(api + "oauth2/token", token).also { answer = it }.first == 200 })
        assertEquals("dev@mail.test", JSONObject(answer.second).getJSONObject("user").getString("email"))
    }
}
