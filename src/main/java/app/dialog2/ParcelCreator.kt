/*
 * One Parcelable.Creator serves many parcelable types, and jsFactoryId chooses which one it
 * builds. createFromParcel reads each type's fields in a fixed order, so each case must read what
 * the matching writer wrote, in the same order and width; one mismatch shifts every later read.
 * newArray uses the same ids, so the two tables must stay in step. Ids 0 to 28 have their own
 * case, and any other id, negative ones included, falls to the last.
 */
package app.dialog2

import android.os.Parcel
import android.os.Parcelable
import app.dialog.args.NoOpParcelable
import audioapps.AudioAppItem
import audioapps.AudioAppList
import com.rentenia.earbuds.presentation.dialogs.basicDialog.BasicDialogOptions
import com.rentenia.earbuds.presentation.dialogs.loadingDialog.LoadingDialogOptions
import com.rentenia.earbuds.presentation.dialogs.textFieldDialog.TextFieldDialogOptions
import com.rentenia.earbuds.presentation.fota.FotaDetails
import com.rentenia.earbuds.presentation.home.dialogs.RenteniaDefaultDialogArgs
import audio.debug.AudioAppsDebugOptions
import experience.ExperienceSubtitle
import experience.ExperienceTitle
import app.fota4.DelayedRestart
import app.fota4.ImmediateRestart
import app.fota4.LanguageUpdate
import app.fota4.VoiceLanguageSource
import app.levels.ParcelableLevel
import app.dialog.textfield.NegativeButtonClick
import app.dialog.textfield.PositiveButtonClick
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class ParcelCreator(val jsFactoryId: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        // Strings read with !! throw NullPointerException when the parcel holds a null string, so
        // those fields are required; fields passed on without !! may be null.
        return when (jsFactoryId) {
            // Ids 0 and 1 rebuild stateless singletons: the single int their writers put down is
            // read and dropped only to keep the parcel position right.
            0 -> {
                source.readInt()
                ConfirmResult
            }
            1 -> {
                source.readInt()
                DismissResult
            }

            2 -> {
                val title = source.readString()
                val subtitle = source.readString()
                // A nullable int is stored as a presence flag, followed by the value only when the
                // flag is non-zero: ints 1, 42 give icon 42 and consume two ints, while 0 gives
                // null and the next int read is iconTint.
                val icon = if (source.readInt() == 0) null else source.readInt()
                val iconTint = source.readInt()
                val positiveButton = source.readString()
                val negativeButton = source.readString()

                // The constructor takes the fields in the order the parcel holds them.
                BasicDialogOptions(
                    title!!,
                    subtitle!!,
                    icon,
                    iconTint,
                    positiveButton!!,
                    negativeButton!!,
                )
            }

            // Ids 3, 4, 6 and 10 to 12 pass the parcel itself to the constructor, while id 5
            // builds its value without reading from the parcel here.
            3 -> dm.a_2(source)
            4 -> dm.e_2(source)
            5 -> dm.f_2()
            6 -> dm.i_2(source)
            7 -> {
                val start = source.readLong()
                val end = source.readLong()

                dm.j_2(start, end)
            }

            // Id 8 also reads and discards one int before returning the shared NoOpParcelable
            // object.
            8 -> {
                source.readInt()
                NoOpParcelable
            }

            9 -> {
                val title = source.readString()
                val subtitle = source.readString()
                val positiveButton = source.readString()

                LoadingDialogOptions(
                    title!!,
                    subtitle!!,
                    positiveButton!!,
                )
            }

            10 -> media.I_2(source)
            11 -> media.J_2(source)
            12 -> ep.a_2(source)
            // Ids 13, 14 and 22 each read one required string, so a null string written for them
            // throws here.
            13 -> NegativeButtonClick(source.readString()!!)
            14 -> PositiveButtonClick(source.readString()!!)
            15 -> {
                val title = source.readString()
                val subtitle = source.readString()
                val icon = if (source.readInt() == 0) null else source.readInt()
                val iconTint = source.readInt()
                val initialValue = source.readString()
                val positiveButton = source.readString()
                val negativeButton = source.readString()

                TextFieldDialogOptions(
                    title!!,
                    subtitle!!,
                    icon,
                    iconTint,
                    initialValue!!,
                    positiveButton!!,
                    negativeButton!!,
                )
            }

            16 -> {
                // Booleans travel as ints: any non-zero value, not just 1, reads as true.
                val showDebugMode = source.readInt() != 0
                val showNetworkState = source.readInt() != 0
                val showHardcodedAudioApps = source.readInt() != 0

                AudioAppsDebugOptions(
                    showDebugMode,
                    showNetworkState,
                    showHardcodedAudioApps,
                )
            }

            17 -> {
                // The list is length-prefixed: an int count, then that many parcelables. A count
                // of 3 reads three entries; 0 gives an empty list; a negative count makes
                // ArrayList's constructor throw IllegalArgumentException.
                val length = source.readInt()
                val appList = ArrayList<AudioAppItem?>(length)
                repeat(length) {
                    // Entries are added as read, nulls included, so the list can hold null items;
                    // the AudioAppList loader resolves each entry's class.
                    appList.add(source.readParcelable(AudioAppList::class.java.classLoader))
                }

                AudioAppList(appList)
            }

            // AudioAppItem, ExperienceTitle and ExperienceSubtitle take their one string without
            // !!, so a null string passes through to them.
            18 -> AudioAppItem(source.readString())
            19 -> {
                // Nested parcelables are read with FotaDetails' class loader; a null for either
                // one throws once !! is applied below.
                val voiceLanguage = source.readParcelable<VoiceLanguageSource>(FotaDetails::class.java.classLoader)
                val title = source.readString()
                val content = source.readString()
                val updateSource = source.readParcelable<ParcelableLevel>(FotaDetails::class.java.classLoader)

                FotaDetails(
                    voiceLanguage!!,
                    title!!,
                    content!!,
                    updateSource!!,
                )
            }

            // Like ids 0 and 1, the two restart singletons each consume one int that carries no
            // data.
            20 -> {
                source.readInt()
                ImmediateRestart
            }
            21 -> {
                source.readInt()
                DelayedRestart
            }
            22 -> LanguageUpdate(source.readString()!!)
            23 -> {
                val state = hn.b_2()
                state.i = 255
                state.k = -2
                state.l = -2
                state.m = -2
                state.x = true
                state.a = source.readInt()
                // Nullable boxed fields use readSerializable, which returns null for a written
                // null; a non-null value of another type fails the cast with ClassCastException.
                state.b = source.readSerializable() as Int?
                state.c = source.readSerializable() as Int?
                state.d = source.readSerializable() as Int?
                state.e = source.readSerializable() as Int?
                state.f = source.readSerializable() as Int?
                state.g = source.readSerializable() as Int?
                state.h = source.readSerializable() as Int?
                state.i = source.readInt()
                state.j = source.readString()
                state.k = source.readInt()
                state.l = source.readInt()
                state.m = source.readInt()
                state.p = source.readString()
                state.q = source.readString()
                state.s = source.readInt()
                // The order of this block (w, y, z, A, B, C, E, H, F, G, then x, n, I) is the
                // parcel order, not alphabetical, so reordering these lines breaks reading.
                state.w = source.readSerializable() as Int?
                state.y = source.readSerializable() as Int?
                state.z = source.readSerializable() as Int?
                state.A = source.readSerializable() as Int?
                state.B = source.readSerializable() as Int?
                state.C = source.readSerializable() as Int?
                state.E = source.readSerializable() as Int?
                state.H = source.readSerializable() as Int?
                state.F = source.readSerializable() as Int?
                state.G = source.readSerializable() as Int?
                state.x = source.readSerializable() as Boolean?
                state.n = source.readSerializable() as Locale?
                state.I = source.readSerializable() as Boolean?
                state
            }
            // Id 24 reads two flag ints, the optional icon, then five strings; only title is
            // required, and the other four may be null.
            24 -> {
                val isError = source.readInt() != 0
                val showLoader = source.readInt() != 0
                val icon = if (source.readInt() == 0) null else source.readInt()
                val title = source.readString()
                val content = source.readString()
                val positiveButton = source.readString()
                val negativeButton = source.readString()
                val type = source.readString()

                RenteniaDefaultDialogArgs(
                    isError,
                    showLoader,
                    icon,
                    title!!,
                    content,
                    positiveButton,
                    negativeButton,
                    type,
                )
            }

            25 -> ExperienceTitle(source.readString())
            26 -> ExperienceSubtitle(source.readString())
            // Ids 27 and up set one field after construction, so that read follows whatever the
            // constructor consumed: 27 reads a nullable Int value, 28 an int, and any other id a
            // byte where non-zero is true.
            27 -> on.a_2(source).apply {
                a = source.readValue(on.a_2::class.java.classLoader) as Int?
            }
            28 -> p.j_2().apply {
                a = source.readInt()
            }
            else -> p.L_2(source).apply {
                a = source.readByte() != 0.toByte()
            }
        }
    }

    /**
     * Returns an array of the type createFromParcel builds for the same id, so the runtime element
     * type matches; unknown ids again fall to the last type.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (jsFactoryId) {
            0 -> arrayOfNulls<ConfirmResult>(size)
            1 -> arrayOfNulls<DismissResult>(size)
            2 -> arrayOfNulls<BasicDialogOptions>(size)
            3 -> arrayOfNulls<dm.a_2>(size)
            4 -> arrayOfNulls<dm.e_2>(size)
            5 -> arrayOfNulls<dm.f_2>(size)
            6 -> arrayOfNulls<dm.i_2>(size)
            7 -> arrayOfNulls<dm.j_2>(size)

            8 -> arrayOfNulls<NoOpParcelable>(size)
            9 -> arrayOfNulls<LoadingDialogOptions>(size)
            10 -> arrayOfNulls<media.I_2>(size)
            11 -> arrayOfNulls<media.J_2>(size)
            12 -> arrayOfNulls<ep.a_2>(size)
            13 -> arrayOfNulls<NegativeButtonClick>(size)
            14 -> arrayOfNulls<PositiveButtonClick>(size)
            15 -> arrayOfNulls<TextFieldDialogOptions>(size)
            16 -> arrayOfNulls<AudioAppsDebugOptions>(size)
            17 -> arrayOfNulls<AudioAppList>(size)
            18 -> arrayOfNulls<AudioAppItem>(size)
            19 -> arrayOfNulls<FotaDetails>(size)
            20 -> arrayOfNulls<ImmediateRestart>(size)
            21 -> arrayOfNulls<DelayedRestart>(size)
            22 -> arrayOfNulls<LanguageUpdate>(size)
            23 -> arrayOfNulls<hn.b_2>(size)
            24 -> arrayOfNulls<RenteniaDefaultDialogArgs>(size)
            25 -> arrayOfNulls<ExperienceTitle>(size)
            26 -> arrayOfNulls<ExperienceSubtitle>(size)
            27 -> arrayOfNulls<on.a_2>(size)
            28 -> arrayOfNulls<p.j_2>(size)
            else -> arrayOfNulls<p.L_2>(size)
        } as Array<Any?>
    }
}
