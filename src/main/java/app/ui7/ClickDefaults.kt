package app.ui7

import android.view.View

/** [View.setOnClickDefault] for a callback that returns a value (a method reference), which is dropped. */
fun setOnClickDefault(view: View, action: () -> Any?) = view.setOnClickDefault { action() }
