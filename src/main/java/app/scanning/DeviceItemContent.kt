/*
 * Supplies the per-row content for a lazy list of discovered devices. Mode 0 turns the device at
 * the given index into a titled row with a connect button, and any other mode passes the same
 * arguments to presetItem. The row takes its colors and typography from RenteniaTheme and picks
 * its label from the pairing state. It keeps one click handler per row, rebuilt only when the
 * state or the callback changes.
 */
package app.scanning

import app.theme.RenteniaTheme
import com.rentenia.feature.equalizer.ui.presetItem

class DeviceItemContent(
    val mode: Int,
    val devices: List<Any?>,
    val onConnect: (Any?) -> Unit
                               ) : ov.o_2<Any?, Any?, Any?, Any?, Any?>
{
    override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    {
        when (mode)
        {
            0 ->
            {
                p1 as I.c_2
                val index = p2 as Int
                val composer = p3 as e0.r_2
                var changed = p4 as Int
                if ((changed and 0x30) == 0)
                {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when bits 0x10 and 0x80 are set and bit 0x01
                // is clear: changed = 144 masks to 144 and gives false, while 145 masks to 145 and
                // gives true.
                if (composer.R(changed and 1, (changed and 0x91) != 144))
                {
                    val state = devices[index] as DiscoveredDeviceState
                    var title: String? = state.device.name
                    // A null device name falls back to a string built from two resource lookups;
                    // both branches make a matching b0 and p(false) pair under their own keys.
                    if (title == null)
                    {
                        composer.b0(-1419882606)
                        title = vv.J_2.W(2132019081, arrayOf<Any>(vv.J_2.X(composer, 2132017322)), composer)
                        composer.p(false)
                    } else
                    {
                        composer.b0(-1419884497)
                        composer.p(false)
                    }
                    val titleColor = RenteniaTheme.getBackgroundColors(composer).c.a
                    val titleStyle: app.converter.N_2 = RenteniaTheme.getTypography(composer).h
                    val weight = 1f
                    val subtitleColor = y0.s_2.c(RenteniaTheme.getBackgroundColors(composer).a.a, 0.5F)
                    val groupKey: Int
                    val buttonLabelId: Int
                    // Paired and unpaired devices differ only in the group key and the label
                    // resource given to N2.d_2.h.
                    if (state.device.isPaired)
                    {
                        groupKey = -1419859787
                        buttonLabelId = 2132019075
                    } else
                    {
                        groupKey = -1419856877
                        buttonLabelId = 2132019074
                    }
                    val buttonLabel = N2.d_2.h(composer, groupKey, buttonLabelId, composer, false)
                    val buttonColor = RenteniaTheme.getBackgroundColors(composer).c.h
                    val buttonState = if (state.isConnecting) C7.a_2.LOADING else C7.a_2.TEXT
                    val buttonContentColor = RenteniaTheme.getBackgroundColors(composer).a.h
                    val connect = onConnect
                    // Plain or, unlike ||, always evaluates both calls, so composer.f(connect)
                    // runs even when composer.h(state) is already true.
                    val invalid = composer.h(state) or composer.f(connect)
                    // Reuse the remembered click handler unless the device or callback changed
                    var onClick = composer.O()
                    if (invalid || onClick == e0.l.a)
                    {
                        onClick = A.z_2(3, state, connect)
                        composer.m0(onClick)
                    }
                    // Arguments are positional, so weight, colors, button state and the two string
                    // literals must stay in the order mp.h_2.j expects.
                    mp.h_2.j(null, title, titleColor, titleStyle, null, 0L, 0.0F, weight, subtitleColor, buttonLabel, buttonColor,
                        buttonContentColor, buttonState, "available_devices_title", "connect_to_device_button", null, null,
                        onClick as ov.a_2, composer, 12582912, 27648)
                } else
                {
                    composer.U()
                }
                return Unit
            }

            else ->
            {
                // Every mode other than 0 forwards to presetItem, casting p3 to e0.m_2 rather than
                // e0.r_2.
                return presetItem(devices, onConnect, p1 as I.c_2, p2 as Int, p3 as e0.m_2, p4 as Int)
            }
        }
    }
}
