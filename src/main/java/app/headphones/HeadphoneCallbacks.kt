/*
 * One callback type serving three presenter updates, chosen by spinnerCount. With 0, it takes a
 * spinner position and stores the headphone at that index as the selection. With 1, it hands a new
 * headphone list to the adapter and refreshes the selection. Any other value refreshes the
 * selection after a selected-headphone change.
 */
package app.headphones

import io.mimi.sdk.core.model.headphones.Headphone

internal class HeadphoneCallbacks(

    private val fragment: HeadphoneSetupPresenter,

    private val spinnerCount: Int
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (spinnerCount) {

            0 -> {
                val position = (any as Number).toInt()
                val headphones = fragment.headphonesLiveData.value

                // With no list loaded the selection becomes null, and a position past the end of
                // the list throws IndexOutOfBoundsException.
                val headphone = headphones?.get(position)

                fragment.selectedHeadphoneLiveData.value =
                    headphone
            }

            1 -> {
                val headphones = any as List<Headphone>?
                fragment.headphonesAdapter.headphones = headphones
                HeadphoneSetupPresenter.refreshSelection(fragment)
            }

            else -> {
                val headphone = any as Headphone?
                HeadphoneSetupPresenter.refreshSelection(fragment)
            }
        }
    }
}
