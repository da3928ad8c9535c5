package profile.results

import androidx.recyclerview.widget.RecyclerView
import app.binding.ResultCellBinding

/** Holds the bound views of one issue card of [TestResultsAdapter]. */
class TestResultViewHolder(val binding: ResultCellBinding) : RecyclerView.ViewHolder(binding.root)
