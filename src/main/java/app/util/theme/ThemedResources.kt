package app.util.theme

import android.content.Context
import androidx.compose.ui.unit.Dp
import resources.resolveDpFromAttr

/** The dimension the theme of [context] sets for [attr] in dp, or null when it sets none. */
fun themedDimension(context: Context, attr: Int): Dp? = context.resolveDpFromAttr(attr)
