package app.headphones

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The headphone check section's views, as HeadphoneCheckFlow binds them: the section root, the
 * headphones image (connected or not) and the title line shown once headphones connect.
 */
class HeadphoneCheckBinding(val root: LinearLayout, val imageView: ImageView, val textView: TextView)
