package app.headphones

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemHeadphoneBinding
import io.mimi.sdk.core.model.headphones.Headphone

/**
 * The list of the headphones the server supports (HeadphoneSetupPresenter): a tap on a row picks
 * its headphone into [dispatchTo], and the picked one shows its radio button checked. When loading
 * failed (a null list) one row offers to [load] again; when the server lists no headphone one row
 * picks none ([dispatch]).
 */
class HeadphonesAdapter(
    private val dispatchTo: MutableLiveData<Headphone?>,
    private val load: () -> Unit,
    private val dispatch: () -> Unit,
) : ListAdapter<Headphone, HeadphonesAdapter.RowHolder>(SameHeadphone) {

    /** What the single row stands for when there are no headphones to list. */
    private var emptyRow: (() -> Unit)? = null

    override fun submitList(list: List<Headphone>?) {
        emptyRow = when {
            list == null -> load
            list.isEmpty() -> dispatch
            else -> null
        }
        super.submitList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (emptyRow != null) 1 else super.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemHeadphoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val binding = holder.binding
        val empty = emptyRow
        if (empty != null) {
            // The first commit's "no headphones" row: fallback texts, the placeholder icon.
            holder.content.bind(null)
            binding.radioButton.isChecked = false
            binding.root.setOnClickListener { empty() }
            return
        }
        val headphone = getItem(position)
        // Texts, icon (Glide) and radio drawable as the first commit's HeadphoneViewHolder binds them.
        holder.content.bind(headphone)
        binding.radioButton.isChecked = dispatchTo.value == headphone
        binding.root.setOnClickListener { dispatchTo.value = headphone }
    }

    class RowHolder(val binding: ItemHeadphoneBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The first commit's row binder over the same views (HeadphoneViewHolder.bind). */
        internal val content = HeadphoneViewHolder(binding)
    }

    private object SameHeadphone : DiffUtil.ItemCallback<Headphone>() {
        override fun areItemsTheSame(oldItem: Headphone, newItem: Headphone) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Headphone, newItem: Headphone) = oldItem == newItem
    }
}
