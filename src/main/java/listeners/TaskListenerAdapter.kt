package listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands the result of a successful Task to [callback]. Built with kind 19 or 20 (one per listener
 * of the installation id lookup); both pass the result on unchanged.
 */
class TaskListenerAdapter(private val callback: (String) -> Unit, private val kind: Int) : OnSuccessListener<String> {

    override fun onSuccess(result: String) {
        when (kind) {
            19, 20 -> callback(result)
        }
    }
}
