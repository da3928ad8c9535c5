/*
 * Binds one headphone list row: manufacturer and name text, an icon loaded with Glide, and a
 * radio-button drawable. A null item gets fallback strings from resources in place of headphone
 * data.
 */
package app.headphones

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import databinding.ItemHeadphoneBinding
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.testflow.R

internal class HeadphoneViewHolder(

    private val binding: ItemHeadphoneBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val manufacturerText = binding.manufacturerText as TextView

    private val nameText = binding.nameText as TextView

    private val iconImage = binding.iconImage as ImageView

    private val radioButton: RadioButton = binding.radioButton

    fun bind(item: Headphone?) {
        // A null item or a null manufacturer falls back to the choose-headphones header string,
        // and the name falls back to the no-headphones text in the same way.
        manufacturerText.text = item?.manufacturer ?: binding.root.context.getString(
            R.string.create_product_screen_header_choose_headphones_step
        )

        nameText.text = item?.displayName ?: binding.root.context.getString(
            R.string.create_product_headphones_button_text_no_headphones
        )

        // A null URL leaves Glide showing the placeholder drawable.
        val iconUrl = item?.displayIcon

        // 8dp corner radius converted to pixels
        val cornerRadius =
            (iconImage.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 8).toInt()

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image.
        Glide.with(iconImage.context)
            .load(iconUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_headphone_placeholder)
                    .transform(CenterCrop(), RoundedCorners(cornerRadius))
            )
            .into(iconImage)

        // A null item gets the animator without the disabled suffix, and every real headphone gets
        // the disabled variant.
        val anim = if (item == null) {
            R.drawable.radio_button_state_list_animator
        } else {
            R.drawable.radio_button_state_list_animator_disabled
        }

        radioButton.buttonDrawable = binding.root.context.getDrawable(
            anim
        )
    }
}
