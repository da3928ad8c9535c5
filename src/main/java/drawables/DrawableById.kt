package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The drawable of resource [id] through AppCompat (vector drawables on every API level); null if it can't be loaded. */
fun getDrawableById(@DrawableRes id: Int, context: Context): Drawable? = AppCompatResources.getDrawable(context, id)
