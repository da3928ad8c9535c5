/*
 * Binds a fixed list of test-result issues into result cells. Each cell gets a background colour
 * from an error or success theme attribute, plus its icon and description. When there is more than
 * one issue, setCardMargins places the card by position; a single card is stretched to full width
 * instead.
 */
package profile.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ResultCellBinding
import theme.resolveAttrInt
import app.util.setCardMargins
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.results.model.TestResultIssueUiData

class TestResultsAdapter(
    private val issues: List<TestResultIssueUiData>
) : RecyclerView.Adapter<TestResultViewHolder>() {
    /**
     * The list is held as passed in, and its size is read on each call.
     */
    override fun getItemCount(): Int = issues.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestResultViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ResultCellBinding.inflate(layoutInflater, parent, false)
        return TestResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TestResultViewHolder, position: Int) {
        val item = issues[position]
        holder.itemView.let { vhView ->
            val colorAttr = if (item.isError) {
                R.attr.mimiObjectErrorAlpha25
            } else {
                R.attr.mimiObjectSuccessAlpha25
            }
            holder.binding.results.setCardBackgroundColor(
                resolveAttrInt(colorAttr, vhView.context)
            )
            holder.binding.imageView.setImageResource(item.icon)
            holder.binding.textView.setText(item.description)
            // For example, with 3 issues the card at position 1 gets setCardMargins(1, 3). With 1
            // issue the width is set to MATCH_PARENT, and the params are reassigned so the view
            // picks up the change.
            if (issues.size > 1) {
                vhView.setCardMargins(position, issues.size)
            } else {
                val layoutParams = vhView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                vhView.layoutParams = layoutParams
            }
        }
    }
}
