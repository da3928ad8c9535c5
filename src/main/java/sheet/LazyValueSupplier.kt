/*
 * Lambda class whose caseIndex selects one behavior on an untyped receiver. Some cases run a
 * click, dismiss or trigger action and return Unit. Others return the receiver cast to its
 * concrete type, resolve a ViewModelStoreOwner through another supplier or provider, test whether
 * an enter/exit transition state has fully exited, or list class-loader resource roots. Every case
 * casts receiver first, so a receiver of the wrong type fails with ClassCastException only when
 * invoked.
 */
package sheet

import adapters.MgrListenerAdapter
import androidx.lifecycle.ViewModelStoreOwner as B0_2
import app.audio.shortcuts.BroadcastFragment
import com.rentenia.earbuds.presentation.scanning.bluetoothOff.BluetoothOffFragment
import app.tormelor.BridaNixFragment2
import io.mimi.sdk.ux.widget.StyledTextView
import java.io.File
import java.net.URI
import java.util.Collections
import app.marketplace.FragmentArgumentsProvider
import app.personalization.ui.PersonalizationResultsDialog
import app.scanning.viewmodels.FragmentActivityProvider
import app.settings.ui2.ArgumentsProvider
import app.shortcuts.ShortcutsDialogFragment
import androidx.compose.animation.EnterExitState as o_2
import androidx.compose.animation.core.MutableTransitionState as j0_2

class LazyValueSupplier(
    private val receiver: Any?,
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? =
            when (caseIndex) {
                0 -> {
                    (receiver as StyledTextView).onLinkClick.invoke()
                    // Action cases return Unit explicitly, so the result does not depend on what
                    // the called method returns.
                    Unit
                }
                1 -> receiver as ShortcutsDialogFragment
                // Chains to another supplier whose own result must be a ViewModelStoreOwner, for
                // example one built with case 1, 4, 9 or 11.
                2 -> (receiver as LazyValueSupplier).invoke() as B0_2
                3 -> (receiver as FragmentArgumentsProvider).invoke() as B0_2
                4 -> receiver as BroadcastFragment
                5 -> (receiver as LazyValueSupplier).invoke() as B0_2
                6 -> {
                    (receiver as PersonalizationResultsDialog).dismiss()
                    Unit
                }
                7 -> {
                    (receiver as MgrListenerAdapter).trigger()
                    Unit
                }
                8 -> {
                    val stateHolder = receiver as j0_2
                    // This is true only when both the current and the target state are PostExit.
                    stateHolder.currentState == o_2.PostExit && stateHolder.targetState ==
                            o_2.PostExit
                }
                9 -> receiver as BridaNixFragment2
                10 -> (receiver as LazyValueSupplier).invoke() as B0_2
                11 -> receiver as BluetoothOffFragment
                12 -> (receiver as LazyValueSupplier).invoke() as B0_2
                13 -> (receiver as FragmentActivityProvider).invoke() as B0_2
                14 -> (receiver as ArgumentsProvider).invoke() as B0_2
                15 -> (receiver as ArgumentsProvider).invoke() as B0_2
                // Directory and jar roots of the class loader's resources.
                else -> with(receiver as zx.f_2) {
                    // Resources found under the empty path are the loader's root locations; only
                    // file-protocol ones become folder entries, each paired with the receiver's d.
                    val urls = Collections.list(c.getResources(""))
                    val folders = urls.mapNotNull {
                        if (it.protocol == "file") Pair(d, js.c_2.n(File(it.toURI()))) else null
                    }

                    // Each jar is reached through its manifest entry, whose URL looks like
                    // jar:file:/a/b.jar!/META-INF/MANIFEST.MF.
                    val resources = Collections.list(c.getResources("META-INF/MANIFEST.MF"))
                    val jars = resources.mapNotNull {
                        val url = it.toString()
                        val separator = if (url.startsWith("jar:file:")) Jw.k.L0(0, 6, url, "!") else -1
                        // A separator of -1, including every URL not starting with jar:file:,
                        // drops the entry.
                        if (separator != -1) {
                            // Removes the leading jar: and everything from separator on; with
                            // separator at the '!' of jar:file:/a/b.jar!/META-INF/MANIFEST.MF this
                            // leaves file:/a/b.jar.
                            val subContextUrl = URI.create(url.substring("jar:".length, separator))
                            Pair(
                                zx.b_2.d(js.c_2.n(File(subContextUrl)), d, zx.e_2.b),
                                zx.f_2.f,
                            )
                        } else {
                            null
                        }
                    }
                    // Folder entries come before jar entries in the returned list.
                    folders.plus(jars)
                }
            }
}
