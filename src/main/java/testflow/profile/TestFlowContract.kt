package testflow.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import debug.DebugOptions
import io.mimi.sdk.testflow.activity.TestFlowActivity

/**
 * ActivityResultContract for Test Flow, started from the [host] activity.
 */
internal class TestFlowContract(
    private val host: FragmentActivity
) : ActivityResultContract<Unit, String?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        val debugOptions = DebugOptions()
        // The intent targets the host activity rather than the passed context.
        val intent = Intent(host, TestFlowActivity::class.java)
        // Carry the host's theme over to the test flow
        intent.putExtra("theme_id", host.intent.getIntExtra("theme_id", -1))
        intent.putExtra("debug_options", debugOptions)
        return intent
    }

    /**
     * Parse hearing test result from the returned intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any result code other than RESULT_OK yields null, even if the intent holds results.
        return if (resultCode == Activity.RESULT_OK) {
            intent?.getStringExtra("hearing_test_results")
        } else {
            null
        }
    }
}
