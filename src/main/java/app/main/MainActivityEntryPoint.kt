package app.main

import com.rentenia.earbuds.presentation.main.MainActivity

/**
 * Injects the main activity's fields from the application component.
 */
interface MainActivityEntryPoint {
    fun inject(activity: MainActivity)
}
