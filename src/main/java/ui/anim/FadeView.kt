package ui.anim

import android.view.View
import app.ui.anim.ViewAnimations

/** Fades this view to [alpha] over 150 ms (ViewAnimations.fadeView). */
fun View.fadeView(alpha: Float) = ViewAnimations.fadeView(this, alpha)
