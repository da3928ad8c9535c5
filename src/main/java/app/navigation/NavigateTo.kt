package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** Navigates from this fragment along [directions] through its NavController. */
fun Fragment.navigateTo(directions: NavDirections) = Navigator.navigate(this, directions)
