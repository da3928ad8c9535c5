@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import com.rentenia.sdk.android.api.model.common.State
import components.AppText
import components.HorizontalSpace
import components.SettingsLinkRow
import components.SettingsSwitchRow
import components.VerticalSpace
import components.withTag
import app.appkit2.FeatureId as Feature
import devices.TapAction
import dialogs.ActionDialog
import dialogs.CancelListenerAdapter
import dialogs.ClickListenerAdapter
import dialogs.CtaDialogRecompose
import dialogs.InfoDialog
import dialogs.PositiveClickListener
import inputs.HintedInputFieldContent
import inputs.HintedInputFieldRecompose
import inputs.InputFieldContent
import inputs.InputFieldRecompose
import java.io.File
import org.xmlpull.v1.XmlPullParserException
import resources.localizedString
import resources.resolveDrawableAttribute
import resources.toIconPainter
import settings.AnalyticsSettingsRecompose
import theme.AppTheme
import theme.DefaultTypography
import theme.ThemedContentBody
import theme.ThemedContentRecompose
import theme.appColors
import theme.appTypography
import typography.SettingsLabelRecompose
import typography.SettingsTextRowRecompose
import typography.TextVariant

/**
 * Instances add only the four abstract predicates at the bottom; every helper lives in the
 * companion and needs no instance.
 */
abstract class MiscUtils {

  companion object {

    const val ZERO_VALUE = 0

    var cachedImage: y0.e_2? = null

    var cachedCanvas: y0.a_2? = null

    var cachedDrawScope: A0.b_2? = null

    /** The dialog most recently built by [createAlertDialog]. */
    var currentDialog: j.g_2? = null

    fun State.isOn(): Boolean {
      return this == State.ON
    }

    /**
     * Adds to min either the wrapped difference max minus min or, when that compares lower, the
     * wrapped floor; the floor is half of min when max is positive and 0 otherwise. For min 10 and
     * max 14 the difference 4 is set against the floor 5, and whichever n1.f_2 value compares
     * greater supplies the a that is added to 10.
     */
    fun coerceDpRange(min: Float, max: Float): Float {
      val zero = 0f
      val minValue = if (max.compareTo(zero) > 0) min / 2 else zero

      val range = n1.f_2(max - min)
      val lowerBound = n1.f_2(minValue)

      // The range never drops below the lower bound.
      val finalRange = if (range.compareTo(lowerBound) < 0) lowerBound else range

      return min + finalRange.a
    }

    /**
     * Returns the largest of at least one value by a single left-to-right scan; for 3, 9, 4 the
     * running max goes 3, 9, 9 and 9 is returned, and equal values leave it unchanged.
     */
    fun max(vararg values: Long): Long {
      // The non-empty condition goes to a.a_2.q before values[0] is read; with an empty array that
      // index read would otherwise fail.
      a.a_2.q(values.size > 0)
      var max: Long = values[0]
      for (i in 1 until values.size) {
        val nextLong: Long = values[i]
        if (nextLong > max) {
          max = nextLong
        }
      }
      return max
    }

    /**
     * Accepts 0 <= index < size, the range of an existing element. For index 5 and size 5 the
     * message comes from the less-than-size template; a negative index is reported first, even
     * when size is also negative.
     */
    fun checkElementIndex(index: Int, size: Int) {
      if (index < 0 || index >= size) {
        val msg: String = if (index < 0) {
          rx.d_2.M("%s (%s) must not be negative", "index", index)
        } else if (size < 0) {
          // A negative size is reported only here, once index is known to be non-negative; any
          // such index is already at least a negative size, so it reaches this branch and gets
          // IllegalArgumentException rather than IndexOutOfBoundsException.
          throw IllegalArgumentException("negative size: $size")
        } else { // index >= size
          rx.d_2.M("%s (%s) must be less than size (%s)", "index", index, size)
        }
        throw IndexOutOfBoundsException(msg)
      }
    }

    /**
     * Unlike checkElementIndex, index may equal size, so for size 3 the positions 0 through 3 pass
     * and 4 throws; an empty collection accepts only 0.
     */
    fun checkPositionIndex(index: Int, size: Int) {
      if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
      }
    }

    /**
     * Validates a half-open range start..end inside 0..size, allowing start == end for an empty
     * range. The message names the first offending bound in the order start, end, then their
     * ordering: start 2, end 1, size 5 passes both bound tests and reports end before start.
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
      if (start < 0 || end < start || end > size) {
        val msg: String = if (start < 0 || start > size) {
          badPositionIndex(start, size, "start index")
        } else if (end < 0 || end > size) {
          badPositionIndex(end, size, "end index")
        } else {
          // end < start
          rx.d_2.M("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(msg)
      }
    }

    /**
     * Only called once the index is known to fall outside 0..size, so the final branch can assume
     * index > size; desc names the bound in the message, such as "start index".
     */
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
      return if (index < 0) {
        rx.d_2.M("%s (%s) must not be negative", desc, index)
      } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
      } else { // index > size
        rx.d_2.M("%s (%s) must not be greater than size (%s)", desc, index, size)
      }
    }

    /**
     * Writes a one-int presence marker ahead of the object so readNullableParcelable can tell null
     * apart: 0 alone for null, 1 followed by the object's own data. The flags value 1 passed to
     * writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
     */
    fun writeNullableParcelable(
      parcel: Parcel,
      parcelable: Parcelable?
    ) = if (parcelable != null) {
      parcel.writeInt(1)
      parcelable.writeToParcel(parcel, 1)
    } else {
      parcel.writeInt(0)
    }

    /**
     * Must read at the position where its counterpart wrote: any non-zero marker hands the
     * following data to creator, while 0 yields null and consumes only the marker.
     */
    fun readNullableParcelable(
      parcel: Parcel,
      creator: Parcelable.Creator<*>
    ): Any? {
      return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    }

    /**
     * Appends the .preferences_pb extension, so name "settings" becomes "settings.preferences_pb",
     * and passes that together with the receiver context to Jl.k.q to get the File.
     */
    fun Context.preferencesFile(
      name: String
    ): File = Jl.k.q(this, "$name.preferences_pb")

    /**
     * @throws XmlPullParserException If the type in the resource does not match the type expected.
     */
    @Throws(XmlPullParserException::class)
    fun resolveTypedValue(value: TypedValue, current: W3.U_2?, expected: W3.U_2, expectedName: String, foundName: String): W3.U_2 =
      if (current != null && current!=expected) {
        // Only a previously recorded type that differs from expected fails; a null current passes,
        // and the message quotes value.data.
        throw XmlPullParserException("Type is $expectedName but found $foundName: ${value.data}")
      } else {
        // Reached when current is null or equals expected, so the result is current when it equals
        // expected and expected otherwise.
        current ?: expected
      }

    /**
     * Returns [color] with its alpha multiplied by [alpha]. A NaN [alpha] or one of at least 1
     * leaves the color unchanged.
     */
    fun multiplyAlpha(color: Long, alpha: Float): Long =
      if (alpha.isNaN() || alpha >= 1.0f) {
        color
      } else {
        // For alpha 0.5 the value y0.s_2.e returns for color is halved and handed back with color
        // to y0.s_2.c.
        y0.s_2.c(color, y0.s_2.e(color) * alpha)
      }

    fun Boolean.toState(): State = if (this) State.ON else State.OFF

    fun readTableInfo(connection: l4.a_2, tableName: String): h4.s_2 {
      val columns: Map<String, h4.p_2> = connection.q0("PRAGMA table_info(`$tableName`)").use { statement ->
        if (!statement.n0()) {
          return@use emptyMap()
        }
        // Positions are obtained once from the column names through h4.m_2.a and reused for every
        // row.
        val nameIndex = h4.m_2.a(statement, "name")
        val typeIndex = h4.m_2.a(statement, "type")
        val notNullIndex = h4.m_2.a(statement, "notnull")
        val primaryKeyIndex = h4.m_2.a(statement, "pk")
        val defaultValueIndex = h4.m_2.a(statement, "dflt_value")
        buildMap {
          do {
            val name = statement.e0(nameIndex)
            val type = statement.e0(typeIndex)
            // SQLite reports notnull as 0 or 1, so any non-zero value counts as NOT NULL.
            val notNull = statement.getLong(notNullIndex) != 0L
            // pk is 0 for columns outside the primary key and otherwise the column's 1-based
            // position within it, so for PRIMARY KEY(b, a) column a gets 2.
            val primaryKeyPosition = statement.getLong(primaryKeyIndex).toInt()
            // A NULL dflt_value, meaning no DEFAULT clause, is kept as null instead of being read
            // as text; statement.x on that column decides.
            val defaultValue = if (statement.x(defaultValueIndex)) null else statement.e0(defaultValueIndex)
            // Entries are keyed by column name, so a later row with the same name would replace
            // the earlier one.
            put(name, h4.p_2(primaryKeyPosition, 2, name, type, defaultValue, notNull))
          } while (statement.n0())
        }
      }

      val foreignKeys: Set<h4.q_2> = connection.q0("PRAGMA foreign_key_list(`$tableName`)").use { statement ->
        val idIndex = h4.m_2.a(statement, "id")
        val sequenceIndex = h4.m_2.a(statement, "seq")
        val tableIndex = h4.m_2.a(statement, "table")
        val onDeleteIndex = h4.m_2.a(statement, "on_delete")
        val onUpdateIndex = h4.m_2.a(statement, "on_update")
        // The column mappings are gathered from the statement by h4.n_2.a before the loop, and
        // reset is then called so the loop reads the rows again from the first.
        val mappings = h4.n_2.a(statement)
        statement.reset()
        buildSet {
          while (statement.n0()) {
            // Only the first row of each foreign key carries its definition.
            if (statement.getLong(sequenceIndex) != 0L) {
              continue
            }
            // For key id 0 spanning two columns, the rows with seq 0 and 1 produce one entry whose
            // from and to lists each hold two names, taken in stored order from the mappings whose
            // a equals 0.
            val id = statement.getLong(idIndex).toInt()
            val fromColumns = ArrayList<String>()
            val toColumns = ArrayList<String>()
            val matching = mappings.filter { it.a == id }
            for (mapping in matching) {
              fromColumns.add(mapping.c)
              toColumns.add(mapping.d)
            }
            add(
              h4.q_2(
                statement.e0(tableIndex),
                statement.e0(onDeleteIndex),
                statement.e0(onUpdateIndex),
                fromColumns,
                toColumns
              )
            )
          }
        }
      }

      // A null here stands for the whole index set and is what gets passed on; it comes from a
      // missing result column or from any single index that h4.n_2.b returns as null.
      val indices: Set<h4.r_2>? = connection.q0("PRAGMA index_list(`$tableName`)").use { statement ->
        val nameIndex = h4.m_2.a(statement, "name")
        val originIndex = h4.m_2.a(statement, "origin")
        val uniqueIndex = h4.m_2.a(statement, "unique")
        // If any of the name, origin or unique columns is absent (position -1), the indices are
        // reported as null instead of being read.
        if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
          return@use null
        }
        buildSet {
          while (statement.n0()) {
            // Only indices created by CREATE INDEX are read.
            if ("c" != statement.e0(originIndex)) {
              continue
            }
            // h4.n_2.b receives the connection, the index name and whether unique equals exactly
            // 1; one null result abandons the whole set through return@use null.
            val index = h4.n_2.b(connection, statement.e0(nameIndex), statement.getLong(uniqueIndex) == 1L)
              ?: return@use null
            add(index)
          }
        }
      }

      return h4.s_2(tableName, columns, foreignKeys, indices)
    }

    /**
     * Reads a value of [firstBits] bits, extended by [secondBits] and then [thirdBits] more bits
     * whenever the previous part is all ones. Returns -1 if too few bits are left.
     */
    fun readEscapedValue(bits: J3.f_2, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
      // A width above 31 would wrap the shift count and break the all-ones escape; at 31, (1 shl
      // 31) - 1 still equals Int.MAX_VALUE.
      a.a_2.q(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
      // An escape is the part's largest value: 5 bits give 31 and 8 bits give 255.
      val firstEscape = (1 shl firstBits) - 1
      val secondEscape = (1 shl secondBits) - 1
      com.google.common.util.concurrent.n_2.O(
        com.google.common.util.concurrent.n_2.O(firstEscape, secondEscape),
        1 shl thirdBits
      )
      if (bits.b() < firstBits) {
        return -1
      }
      // With widths 5, 8, 16: bits 11111 then 00000011 give 31 + 3 = 34; bits 11111, then
      // 11111111, then a 16-bit 2 give 31 + 255 + 2 = 288; a first part below 31 returns at once.
      var value = bits.i(firstBits)
      if (value == firstEscape) {
        if (bits.b() < secondBits) {
          return -1
        }
        val secondValue = bits.i(secondBits)
        value += secondValue
        if (secondValue == secondEscape) {
          if (bits.b() < thirdBits) {
            return -1
          }
          value += bits.i(thirdBits)
        }
      }
      return value
    }

    /**
     * Rejects NaN, saturates values beyond the Int range, and otherwise uses Math.round(Double),
     * which rounds half up: 2.5 gives 3, -2.5 gives -2, and 3.0e9 gives Int.MAX_VALUE.
     */
    fun roundToInt(value: Double): Int {
      if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
      }
      return if (value > Int.MAX_VALUE) {
        Int.MAX_VALUE
      } else if (value < Int.MIN_VALUE) {
        Int.MIN_VALUE
      } else {
        // The bounds above are needed because Math.round here yields a Long, and toInt on a Long
        // outside the Int range would keep only its low 32 bits.
        Math.round(value).toInt()
      }
    }

    /**
     * Math.round(Float) already returns an Int and saturates at the Int bounds, so only NaN, which
     * Math.round would turn into 0, needs a check.
     */
    fun roundToInt(value: Float): Int {
      if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
      }
      return Math.round(value)
    }

    /**
     * Math.round(Double) saturates at the Long bounds and maps infinities to them; NaN would
     * become 0 there, hence the explicit rejection.
     */
    fun roundToLong(value: Double): Long {
      if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
      }
      return Math.round(value)
    }

    fun createFlow(block: ov.m_2): Fu.j_2 {
      val context = ev.i_2.a
      val builder = Uw.g_2(context, block, 1)
      return Fu.j_2(builder, 2)
    }

    /**
     * Passes the fixed widths 3 and 8 to u, then reads both values with h before acting on either,
     * so both are consumed ahead of the optional widths 5 and 6, taken in that order.
     */
    fun skipConfigHeader(bits: J3.f_2) {
      bits.u(3)
      bits.u(8)
      val firstFlag = bits.h()
      val secondFlag = bits.h()
      if (firstFlag) {
        bits.u(5)
      }
      if (secondFlag) {
        bits.u(6)
      }
    }

    /**
     * Walks a speaker layout whose 2-bit type selects the encoding: type 0 ends after 6 more bits,
     * type 1 uses 7 bits per speaker, type 2 describes each speaker with flags and angles, and
     * type 3 consumes nothing after the count.
     */
    fun skipSpeakerConfig(bits: J3.f_2) {
      val layoutType = bits.i(2)
      var azimuthBits = 6
      if (layoutType == 0) {
        bits.u(6)
        return
      }
      var elevationBits = 5
      // The count is an escaped value with widths 5, 8 and 16 plus one, so a raw 0 means one
      // speaker; a -1 from readEscapedValue makes the count 0, and then no speaker is walked.
      val speakerCount = readEscapedValue(bits, 5, 8, 16) + 1
      if (layoutType == 1) {
        // For 3 speakers this passes 21 in one call.
        bits.u(speakerCount * 7)
      } else if (layoutType == 2) {
        val fineAngles = bits.h()
        // Fine angles use step 1 with 7-bit elevation and 8-bit azimuth; coarse ones use step 5
        // with 5 and 6 bits, so a coarse raw azimuth of 6 becomes 30.
        val angleStep = if (fineAngles) 1 else 5
        if (fineAngles) {
          elevationBits = 7
        }
        if (fineAngles) {
          azimuthBits = 8
        }
        var speaker = 0
        while (speaker < speakerCount) {
          val azimuth: Int
          if (bits.h()) {
            bits.u(7)
            azimuth = 0
          } else {
            // The && short-circuits: the elevation bits are read only when the 2-bit value is 3,
            // so any other value leaves the position right after those two bits.
            if (bits.i(2) == 3 && bits.i(elevationBits) * angleStep != 0) {
              bits.t()
            }
            azimuth = bits.i(azimuthBits) * angleStep
            if (azimuth != 0 && azimuth != 180) {
              bits.t()
            }
            bits.t()
          }
          // The flag lets this entry stand for the following one as well.
          if (azimuth != 0 && azimuth != 180 && bits.h()) {
            // Because && stops at the azimuth tests, h is called here only for azimuths other than
            // 0 and 180, and the first branch's azimuth of 0 never reaches it. The extra step can
            // carry speaker past speakerCount, which also ends the loop.
            speaker++
          }
          speaker++
        }
      }
    }

    /**
     * Maps REGULAR and HEADLINE to DefaultTypography styles, and every other variant ends in the
     * exception built by N2.d_2.r. Each branch brackets its assignment with its own b0 key and
     * p(false), and the outer b0(-8532489) is closed by the final p(false) only on the two
     * returning branches.
     */
    fun TextVariant.toTextStyle(composer: e0.m_2): app.converter.N_2 {
      val composerImpl = composer as e0.r_2
      composerImpl.b0(-8532489)
      val style: app.converter.N_2
      when (this) {
        TextVariant.REGULAR -> {
          composerImpl.b0(-1728341269)
          style = DefaultTypography.regular
          composerImpl.p(false)
        }
        TextVariant.HEADLINE -> {
          composerImpl.b0(-1728338778)
          style = DefaultTypography.headline
          composerImpl.p(false)
        }
        else -> throw N2.d_2.r(composerImpl, -1728514247, false)
      }
      composerImpl.p(false)
      return style
    }

    /**
     * Lays out the analytics section: a title, a 12-unit gap, a description label with divider, a
     * switch row tagged settings_share_analytics_switch, a link row calling onPrivacyClick, and a
     * 10-unit gap. Parameter i owns bits 3i+1 to 3i+3 of changed. When a slot's two low bits are
     * clear, the caller left it open, and 4 or 2 is set there from the composer's answer for that
     * argument, so isEnabled uses mask 6 and onPrivacyClick mask 0x30000.
     */
    fun AnalyticsSettings(
      isEnabled: Boolean,
      onToggle: Function1<*, *>,
      topPadding: Float,
      endPadding: Float,
      startPadding: Float,
      onPrivacyClick: ov.a_2,
      composer: e0.m_2,
      changed: Int
    ) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(-737992711)
      var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.g(isEnabled)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onToggle)) 32 else 16)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.c(endPadding)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.c(startPadding)) 16384 else 8192)
      }
      val flags = if ((0x30000 and changed) == 0) {
        dirty or (if (composerImpl.h(onPrivacyClick)) 131072 else 65536)
      } else {
        dirty
      }
      // The second argument is false only when bit 0 is clear and bits 1, 4, 10, 13 and 16 are all
      // set, so that every tracked slot holds its 2 value: 0x12412 (74770) under mask 0x12413. A 4
      // in any slot, or bit 0 set, makes it true.
      if (composerImpl.R(flags and 1, (flags and 0x12413) != 74770)) {
        val fullWidth = androidx.compose.foundation.layout.c_2.d(r0.m_2.a, 1.0f)
        val spacing = 12f
        val padded = androidx.compose.foundation.layout.a_2.k(fullWidth, spacing, 0.0f, 2)
        val measurePolicy = G.w_2.a(G.i_2.c, r0.c_2.m, composerImpl, 0)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = r0.a_2.d(composerImpl, padded)
        val nodeFactory = P0.i_2.b
        // The sequence here is f0, then k(nodeFactory) or p0 depending on S, then e0.b_2.A with
        // measurePolicy, localMap and, after the hash step, materialized. It is closed by p(true)
        // after the children; SettingsLabel and SettingsTextRow repeat it, and its order has to be
        // kept.
        composerImpl.f0()
        if (composerImpl.S) {
          composerImpl.k(nodeFactory)
        } else {
          composerImpl.p0()
        }
        e0.b_2.A(composerImpl, measurePolicy, P0.i_2.e)
        e0.b_2.A(composerImpl, localMap, P0.i_2.d)
        val setCompositeKeyHash = P0.i_2.f
        // The hash goes through s1.a_2.w only when S is set or O() returns something other than
        // compositeKeyHash.
        if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
          s1.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        e0.b_2.A(composerImpl, materialized, P0.i_2.c)

        val title = localizedString(composerImpl, 2132019138)
        val titleColor = appColors(composerImpl).text.primary
        AppText(null, title, null, y0.s_2(titleColor), appTypography(composerImpl).sectionTitle, null, composerImpl, 0, 37)
        VerticalSpace(spacing, composerImpl, 6)

        val description = localizedString(composerImpl, 2132019139)
        val descriptionColor = appColors(composerImpl).text.primary
        val variant = TextVariant.REGULAR
        val dividerColor = y0.s_2.c(appColors(composerImpl).accent.primary, 0.5f)
        val lineWidth = 1f
        SettingsLabel(null, description, null, descriptionColor, lineWidth, dividerColor, true, true, null, variant, composerImpl, 819486720, 261)

        val switchLabel = localizedString(composerImpl, 2132019140)
        val switchTextColor = appColors(composerImpl).text.primary
        val unspecifiedColor = y0.s_2.j
        val switchDividerColor = y0.s_2.c(appColors(composerImpl).accent.primary, 0.5f)
        val checkedTrackColor = appColors(composerImpl).toggle.checkedTrack
        val uncheckedTrackColor = appColors(composerImpl).neutral.uncheckedTrack
        val disabledAlpha = if (isEnabled) 0.0f else 0.5f
        val thumbColor = appColors(composerImpl).toggle.thumb
        val disabledThumbColor = appColors(composerImpl).toggle.thumb
        val accentColor = appColors(composerImpl).accent.primary
        // Slot bits are moved to the child's positions by shifting. (flags shl 15) and 0x70000
        // carries isEnabled's bits 1–3 to bits 16–18, and flags and 0xe000 keeps startPadding's
        // slot 4 in place. In the second int, (flags shl 6) and 0x70000 carries endPadding's bits
        // 10–12 to 16–18, while flags and 0x70 passes onToggle's slot in the third.
        SettingsSwitchRow(
          null, switchLabel, switchTextColor, unspecifiedColor, isEnabled, 0.0f, lineWidth, switchDividerColor,
          checkedTrackColor, uncheckedTrackColor, disabledAlpha, thumbColor, disabledThumbColor, startPadding,
          endPadding, false, "settings_share_analytics_switch", accentColor, lineWidth, 0.0f, onToggle,
          composerImpl,
          ((flags shl 15) and 0x70000) or 0xc06c00,
          (flags and 0xe000) or 0x30c00000 or ((flags shl 6) and 0x70000),
          flags and 0x70,
          1114177
        )

        val privacyLabel = localizedString(composerImpl, 2132019141)
        val noPadding = 0f
        val privacyColor = appColors(composerImpl).text.primary
        val drawable: Drawable? = resolveDrawableAttribute(2130970253, composerImpl.j(LocalContext) as Context)
        // (flags shr 6) and 0x1c00 moves onPrivacyClick's bits 16–18 down to bits 10–12 of the
        // second int. The drawable comes from theme attribute 2130970253 through LocalContext and
        // may be null, in which case no painter is passed.
        SettingsLinkRow(
          null, privacyLabel, privacyColor, false, null, 0L,
          if (drawable != null) toIconPainter(drawable) else null,
          appColors(composerImpl).accent.primary, 20, true, noPadding, unspecifiedColor, null, onPrivacyClick,
          composerImpl, 905969664, ((flags shr 6) and 0x1c00) or 0x36, 4153
        )
        VerticalSpace(10f, composerImpl, 6)
        composerImpl.p(true)
      } else {
        composerImpl.U()
      }
      // Whether or not the content was drawn, the object from t() receives an
      // AnalyticsSettingsRecompose holding the original arguments and the caller's changed value,
      // not the computed flags.
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = AnalyticsSettingsRecompose(isEnabled, onToggle, topPadding, endPadding, startPadding, onPrivacyClick, changed)
      }
    }

    /**
     * Wraps content in AppTheme through a ThemedContentBody lambda keyed -1152877490. Only slot 0
     * is tracked, and the test (dirty and 3) != 2 is false only when bit 0 is clear and bit 1 set.
     */
    fun ThemedContent(content: m0.b_2?, composer: e0.m_2, changed: Int) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(-443323144)
      val dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(content)) 4 else 2) or changed
      } else {
        changed
      }
      if (composerImpl.R(dirty and 1, (dirty and 3) != 2)) {
        AppTheme(m0.c_2.e(-1152877490, ThemedContentBody(content, 0), composerImpl), composerImpl, 6)
      } else {
        composerImpl.U()
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = ThemedContentRecompose(content, changed, 0)
      }
    }

    /**
     * Forwards to rx.d_2.c with the column settings after resolving defaults. Bits 0, 1 and 2 of
     * defaults mark modifier, state and contentPadding as omitted. Arrangement, alignment, fling,
     * scroll flag and overscroll get fixed slot values such as 0xc00 or 0x2c00 instead of being
     * queried, and content's slot is checked through h.
     */
    fun LazyColumn(
      modifier: r0.p_2?,
      state: I.E_2?,
      contentPadding: G.U_2?,
      reverseLayout: Boolean,
      verticalArrangement: G.h_2?,
      horizontalAlignment: r0.f_2?,
      flingBehavior: C.Y_2?,
      userScrollEnabled: Boolean,
      overscrollEffect: A.u_2?,
      content: Function1<*, *>?,
      composer: e0.m_2,
      changed: Int,
      defaults: Int
    ) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(53695811)
      val modifierDefault = defaults and 1
      var dirty: Int
      var currentModifier: r0.p_2?
      if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
      } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
      } else {
        currentModifier = modifier
        dirty = changed
      }
      var currentState: I.E_2?
      if ((changed and 0x30) == 0) {
        val stateFlag: Int
        // An omitted state still takes 16 in slot 1 without a query, because the real state is
        // only created further down.
        if ((defaults and 2) == 0) {
          currentState = state
          stateFlag = if (composerImpl.f(state)) 32 else 16
        } else {
          currentState = state
          stateFlag = 16
        }
        dirty = dirty or stateFlag
      } else {
        currentState = state
      }
      val paddingDefault = defaults and 4
      var currentPadding: G.U_2?
      if (paddingDefault != 0) {
        dirty = dirty or 0x180
        currentPadding = contentPadding
      } else if ((changed and 0x180) == 0) {
        currentPadding = contentPadding
        dirty = dirty or (if (composerImpl.f(contentPadding)) 256 else 128)
      } else {
        currentPadding = contentPadding
      }
      var withArrangement = dirty or 0xc00
      if ((changed and 0x6000) == 0) {
        withArrangement = dirty or 0x2c00
      }
      var withAlignment = 0x30000 or withArrangement
      if ((0x180000 and changed) == 0) {
        withAlignment = 0xb0000 or withArrangement
      }
      var flags = 0xc00000 or withAlignment
      if ((0x6000000 and changed) == 0) {
        flags = 0x2c00000 or withAlignment
      }
      if ((0x30000000 and changed) == 0) {
        flags = flags or (if (composerImpl.h(content)) 536870912 else 268435456)
      }
      var currentReverse = false
      var currentUserScroll = userScrollEnabled
      val currentArrangement: G.h_2?
      val currentOverscroll: A.u_2?
      val currentFling: C.Y_2?
      val currentAlignment: r0.f_2?
      if (composerImpl.R(flags and 1, (0x12492493 and flags) != 306783378)) {
        composerImpl.W()
        val finalFlags: Int
        // With bit 0 of changed set and A() false, the caller's values are kept as given;
        // otherwise the default path below runs.
        if ((changed and 1) != 0 && !composerImpl.A()) {
          composerImpl.U()
          currentReverse = reverseLayout
          currentAlignment = horizontalAlignment
          currentOverscroll = overscrollEffect
          // Masking with 0xf1c71fff clears slots 4, 6 and 8 (bits 13–15, 19–21 and 25–27), and an
          // omitted state also loses slot 1 through 0x70.inv().
          finalFlags = (if ((defaults and 2) != 0) flags and 0x70.inv() else flags) and 0xf1c71fff.toInt()
          currentArrangement = verticalArrangement
          currentFling = flingBehavior
        } else {
          // This path sets arrangement, alignment, fling and overscroll to fixed values, sets
          // userScroll to true and keeps reverse false, whatever the arguments are; modifier,
          // state and padding change only when their defaults bits are set.
          if (modifierDefault != 0) {
            currentModifier = r0.m_2.a
          }
          if ((defaults and 2) != 0) {
            // Slot 1 is cleared after the state is created so that the 16 reserved earlier is not
            // forwarded as the state's flag.
            currentState = I.H_2.a(composerImpl)
            flags = flags and 0x70.inv()
          }
          if (paddingDefault != 0) {
            val zero = 0f
            // An omitted padding becomes G.V_2 with four zeros.
            currentPadding = G.V_2(zero, zero, zero, zero)
          }
          currentArrangement = G.i_2.c
          currentAlignment = r0.c_2.m
          val decay = x.K_2.a(composerImpl)
          val decayChanged = composerImpl.f(decay)
          // The fling object is kept in the composer. It is rebuilt from decay, and stored back
          // with m0, when the composer reports decay as changed or the stored value is e0.l.a;
          // otherwise the stored instance is reused across calls.
          var cachedFling = composerImpl.O()
          if (decayChanged || cachedFling === e0.l.a) {
            cachedFling = C.m_2(decay)
            composerImpl.m0(cachedFling)
          }
          currentFling = cachedFling as C.m_2
          currentOverscroll = A.S0.a(composerImpl)
          finalFlags = flags and 0xf1c71fff.toInt()
          currentUserScroll = true
        }
        composerImpl.q()
        // The fifth argument is true, and alignment and arrangement take the tenth and eleventh
        // places, where LazyRow passes false and fills the twelfth and thirteenth. In the flags,
        // (finalFlags shl 12) and 0x70000000 moves alignment's bits 16–18 to 28–30, and
        // (finalFlags shr 18) and 0x1c00 moves content's bits 28–30 to bits 10–12 of the second
        // int, the fourteenth argument.
        rx.d_2.c(
          currentModifier, currentState, currentPadding, currentReverse, true, currentFling, currentUserScroll,
          currentOverscroll, 0, currentAlignment, currentArrangement, null, null, content, composerImpl,
          (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or
            (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000) or ((finalFlags shl 12) and 0x70000000),
          (finalFlags shr 18) and 0x1c00,
          6400
        )
      } else {
        composerImpl.U()
        currentArrangement = verticalArrangement
        currentFling = flingBehavior
        currentOverscroll = overscrollEffect
        currentReverse = reverseLayout
        currentAlignment = horizontalAlignment
      }
      // I.b_2 stores the resolved values, so a later call through it receives the defaults already
      // picked. Its last argument is 1 here and 0 in LazyRow.
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = I.b_2(
          currentModifier, currentState, currentPadding, currentReverse, currentArrangement, currentAlignment,
          currentFling, currentUserScroll, currentOverscroll, content, changed, defaults, 1
        )
      }
    }

    /**
     * Follows LazyColumn's slot layout, except that modifier has no defaults bit and is passed on
     * unchanged. The default path uses G.i_2.a and r0.c_2.j, keeps userScroll true and reverse
     * false.
     */
    fun LazyRow(
      modifier: r0.p_2?,
      state: I.E_2?,
      contentPadding: G.U_2?,
      reverseLayout: Boolean,
      horizontalArrangement: G.f_2?,
      verticalAlignment: r0.g_2?,
      flingBehavior: C.Y_2?,
      userScrollEnabled: Boolean,
      overscrollEffect: A.u_2?,
      content: Function1<*, *>?,
      composer: e0.m_2,
      changed: Int,
      defaults: Int
    ) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(-1884325601)
      var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
      } else {
        changed
      }
      var currentState: I.E_2?
      if ((changed and 0x30) == 0) {
        val stateFlag: Int
        if ((defaults and 2) == 0) {
          currentState = state
          stateFlag = if (composerImpl.f(state)) 32 else 16
        } else {
          currentState = state
          stateFlag = 16
        }
        dirty = dirty or stateFlag
      } else {
        currentState = state
      }
      val paddingDefault = defaults and 4
      var currentPadding: G.U_2?
      if (paddingDefault != 0) {
        dirty = dirty or 0x180
        currentPadding = contentPadding
      } else if ((changed and 0x180) == 0) {
        currentPadding = contentPadding
        dirty = dirty or (if (composerImpl.f(contentPadding)) 256 else 128)
      } else {
        currentPadding = contentPadding
      }
      var withArrangement = dirty or 0xc00
      if ((changed and 0x6000) == 0) {
        withArrangement = dirty or 0x2c00
      }
      var withAlignment = 0x30000 or withArrangement
      if ((0x180000 and changed) == 0) {
        withAlignment = 0xb0000 or withArrangement
      }
      var flags = 0xc00000 or withAlignment
      if ((0x6000000 and changed) == 0) {
        flags = 0x2c00000 or withAlignment
      }
      if ((0x30000000 and changed) == 0) {
        flags = flags or (if (composerImpl.h(content)) 536870912 else 268435456)
      }
      var currentReverse = false
      var currentUserScroll = true
      val currentArrangement: G.f_2?
      val currentOverscroll: A.u_2?
      val currentFling: C.Y_2?
      val currentAlignment: r0.g_2?
      if (composerImpl.R(flags and 1, (0x12492493 and flags) != 306783378)) {
        composerImpl.W()
        val finalFlags: Int
        if ((changed and 1) != 0 && !composerImpl.A()) {
          composerImpl.U()
          currentReverse = reverseLayout
          currentFling = flingBehavior
          currentUserScroll = userScrollEnabled
          currentOverscroll = overscrollEffect
          finalFlags = (if ((defaults and 2) != 0) flags and 0x70.inv() else flags) and 0xf1c71fff.toInt()
          currentArrangement = horizontalArrangement
          currentAlignment = verticalAlignment
        } else {
          if ((defaults and 2) != 0) {
            currentState = I.H_2.a(composerImpl)
            flags = flags and 0x70.inv()
          }
          if (paddingDefault != 0) {
            val zero = 0f
            currentPadding = G.V_2(zero, zero, zero, zero)
          }
          currentArrangement = G.i_2.a
          currentAlignment = r0.c_2.j
          val decay = x.K_2.a(composerImpl)
          val decayChanged = composerImpl.f(decay)
          var cachedFling = composerImpl.O()
          if (decayChanged || cachedFling === e0.l.a) {
            cachedFling = C.m_2(decay)
            composerImpl.m0(cachedFling)
          }
          val defaultFling = cachedFling as C.m_2
          currentOverscroll = A.S0.a(composerImpl)
          finalFlags = flags and 0xf1c71fff.toInt()
          currentFling = defaultFling
        }
        composerImpl.q()
        // Here the second int also carries (finalFlags shr 12) and 0x70, which moves
        // verticalAlignment's slot 5 (bits 16–18) to bits 4–6 for the twelfth argument, instead of
        // placing it in the first int as LazyColumn does.
        rx.d_2.c(
          modifier, currentState, currentPadding, currentReverse, false, currentFling, currentUserScroll,
          currentOverscroll, 0, null, null, currentAlignment, currentArrangement, content, composerImpl,
          (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or
            (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000),
          ((finalFlags shr 12) and 0x70) or ((finalFlags shr 18) and 0x1c00),
          1792
        )
      } else {
        composerImpl.U()
        currentReverse = reverseLayout
        currentAlignment = verticalAlignment
        currentFling = flingBehavior
        currentUserScroll = userScrollEnabled
        currentOverscroll = overscrollEffect
        currentArrangement = horizontalArrangement
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = I.b_2(
          modifier, currentState, currentPadding, currentReverse, currentArrangement, currentAlignment,
          currentFling, currentUserScroll, currentOverscroll, content, changed, defaults, 0
        )
      }
    }

    /**
     * Shows ActionDialog with four string resources when currentShowCta holds, and InfoDialog with
     * two otherwise; both receive onDismissRequested and secondaryAction. Bit 1 of defaults marks
     * showCta as omitted, which makes it true. Modifier's slot is always set to 6 and
     * onSecondaryAction's to 0x2000 without a query.
     */
    fun CtaDialog(
      modifier: r0.p_2?,
      showCta: Boolean,
      onCtaButtonClick: ov.a_2,
      onDismissRequested: ov.a_2,
      onSecondaryAction: ov.a_2?,
      composer: e0.m_2,
      changed: Int,
      defaults: Int
    ) {
      // Without a restored value the secondary action falls back to the dismiss action.
      var secondaryAction: ov.a_2? = onDismissRequested
      val composerImpl = composer as e0.r_2
      composerImpl.d0(586711842)
      var dirty = changed or 6
      val showCtaDefault = defaults and 2
      var currentShowCta = showCta
      if (showCtaDefault != 0) {
        dirty = changed or 0x36
      } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(showCta)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onCtaButtonClick)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismissRequested)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
      }
      val currentModifier: r0.p_2?
      if (composerImpl.R(dirty and 1, (dirty and 0x2493) != 9362)) {
        composerImpl.W()
        val flags: Int
        if ((changed and 1) != 0 && !composerImpl.A()) {
          composerImpl.U()
          flags = dirty and 0xe000.inv()
          currentModifier = modifier
          secondaryAction = onSecondaryAction
        } else {
          // On this path the passed modifier is replaced by r0.m_2.a, and onSecondaryAction is not
          // read.
          val defaultModifier = r0.m_2.a
          if (showCtaDefault != 0) {
            currentShowCta = true
          }
          flags = dirty and 0xe000.inv()
          currentModifier = defaultModifier
        }
        composerImpl.q()
        if (currentShowCta) {
          composerImpl.b0(-1784137950)
          // The modifier slot passes unchanged. (flags shl 6) and 0x70000 moves
          // onDismissRequested's bits 10–12 to 16–18, slot 5, and (flags shl 12) and 0x380000
          // moves onCtaButtonClick's bits 7–9 to 19–21, slot 6.
          ActionDialog(
            currentModifier, 2132019365, 2132019403, 2132019398, 2132019400, onDismissRequested,
            onCtaButtonClick, secondaryAction, composerImpl,
            (flags and 0xe) or ((flags shl 6) and 0x70000) or ((flags shl 12) and 0x380000)
          )
          composerImpl.p(false)
        } else {
          composerImpl.b0(-1783536209)
          // (flags shl 3) and 0xe000 moves bits 10–12 up to 13–15, slot 4 of this call.
          InfoDialog(
            currentModifier, 2132019365, 2132019403, onDismissRequested, secondaryAction, composerImpl,
            (flags and 0xe) or ((flags shl 3) and 0xe000), 0
          )
          composerImpl.p(false)
        }
      } else {
        composerImpl.U()
        currentModifier = modifier
        secondaryAction = onSecondaryAction
      }
      // CtaDialogRecompose receives currentShowCta, so an omitted showCta comes back as true,
      // along with whichever secondaryAction was chosen above.
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = CtaDialogRecompose(
          currentModifier, currentShowCta, onCtaButtonClick, onDismissRequested, secondaryAction, changed, defaults
        )
      }
    }

    /**
     * Draws leadingText through SettingsTextRow with textVariant's style; t4.h_2.g gets 0.3 when
     * not enabled and 1.0 otherwise. When showDivider holds, the text sits in a container followed
     * by a divider of dividerThickness and dividerColor. Defaults bits 0x1, 0x10, 0x40 and 0x80
     * stand for modifier, thickness, enabled and showDivider, which then become r0.m_2.a, 0.0,
     * true and true. trailingText and tag take fixed slot values and are not passed on.
     */
    fun SettingsLabel(
      modifier: r0.p_2?,
      leadingText: String,
      trailingText: String?,
      textColor: Long,
      dividerThickness: Float,
      dividerColor: Long,
      enabled: Boolean,
      showDivider: Boolean,
      tag: String?,
      textVariant: TextVariant,
      composer: e0.m_2,
      changed: Int,
      defaults: Int
    ) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(-2056236694)
      val modifierDefault = defaults and 1
      val modifierFlags = if (modifierDefault != 0) {
        changed or 6
      } else if ((changed and 0xe) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
      } else {
        changed
      }
      var dirty = (if ((changed and 0x70) == 0) {
        modifierFlags or (if (composerImpl.f(leadingText)) 32 else 16)
      } else {
        modifierFlags
      }) or 0x180
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.e(textColor)) 2048 else 1024)
      }
      val thicknessDefault = defaults and 0x10
      if (thicknessDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.c(dividerThickness)) 16384 else 8192)
      }
      if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.e(dividerColor)) 131072 else 65536)
      }
      val enabledDefault = defaults and 0x40
      if (enabledDefault != 0) {
        dirty = dirty or 0x180000
      } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 1048576 else 524288)
      }
      val showDividerDefault = defaults and 0x80
      if (showDividerDefault != 0) {
        dirty = dirty or 0xc00000
      } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.g(showDivider)) 8388608 else 4194304)
      }
      var flags = dirty or 0x6000000
      if ((changed and 0x70000000) == 0) {
        flags = flags or (if (composerImpl.f(textVariant)) 536870912 else 268435456)
      }
      val currentModifier: r0.p_2?
      val currentTrailingText: String?
      val currentTag: String?
      var currentThickness = dividerThickness
      var currentEnabled = enabled
      var currentShowDivider = showDivider
      // The skip test compares all ten slots at once, 0x12492492 (306783378) under mask
      // 0x5b6db6db, and D() must also agree.
      if ((flags and 0x5b6db6db) == 306783378 && composerImpl.D()) {
        composerImpl.U()
        currentModifier = modifier
        currentTrailingText = trailingText
        currentTag = tag
      } else {
        currentModifier = if (modifierDefault != 0) r0.m_2.a else modifier
        if (thicknessDefault != 0) {
          currentThickness = 0.0f
        }
        if (enabledDefault != 0) {
          currentEnabled = true
        }
        if (showDividerDefault != 0) {
          currentShowDivider = true
        }
        val fullAlpha = 1.0f
        if (currentShowDivider) {
          composerImpl.b0(546672891)
          // In this branch the tagged, alpha-adjusted modifier goes to the container, and the text
          // row gets null with defaults 1; the other branch hands the same modifier straight to
          // the row with defaults 0.
          val contentModifier = t4.h_2.g(withTag(currentModifier, null), if (!currentEnabled) 0.3f else fullAlpha)
          val measurePolicy = G.w_2.a(G.i_2.c, r0.c_2.m, composerImpl, 0)
          val compositeKeyHash = composerImpl.T.hashCode()
          val localMap = composerImpl.l()
          val materialized = r0.a_2.d(composerImpl, contentModifier)
          val nodeFactory = P0.i_2.b
          composerImpl.f0()
          if (composerImpl.S) {
            composerImpl.k(nodeFactory)
          } else {
            composerImpl.p0()
          }
          e0.b_2.A(composerImpl, measurePolicy, P0.i_2.e)
          e0.b_2.A(composerImpl, localMap, P0.i_2.d)
          val setCompositeKeyHash = P0.i_2.f
          if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
            s1.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
          }
          e0.b_2.A(composerImpl, materialized, P0.i_2.c)
          // (flags shl 3) and 0x380 moves leadingText's bits 4–6 to bits 7–9, the row's
          // primaryText slot, and (flags shr 3) and 0x70 brings trailingText's fixed bits 7–9 down
          // to the secondaryText slot; textColor stays in bits 10–12.
          SettingsTextRow(
            null, null, leadingText, textColor, textVariant.toTextStyle(composerImpl), composerImpl,
            ((flags shr 3) and 0x70) or ((flags shl 3) and 0x380) or (flags and 0x1c00), 1
          )
          // (flags shr 12) and 0x70 takes dividerColor's bits 16–18 to 4–6, and (flags shr 6) and
          // 0x380 takes the thickness's bits 13–15 to 7–9, matching their second and third places
          // in this call.
          a0.o_2.c(null, dividerColor, currentThickness, 0.0f, composerImpl, ((flags shr 12) and 0x70) or ((flags shr 6) and 0x380), 9)
          // Two closes follow: p(true) for the container opened by f0 and p(false) for the
          // b0(546672891) group.
          composerImpl.p(true)
          composerImpl.p(false)
          currentTag = null
        } else {
          composerImpl.b0(547128219)
          val contentModifier = t4.h_2.g(withTag(currentModifier, null), if (!currentEnabled) 0.3f else fullAlpha)
          val style = textVariant.toTextStyle(composerImpl)
          currentTag = null
          SettingsTextRow(
            contentModifier, null, leadingText, textColor, style, composerImpl,
            ((flags shr 3) and 0x70) or ((flags shl 3) and 0x380) or (flags and 0x1c00), 0
          )
          composerImpl.p(false)
        }
        currentTrailingText = null
      }
      val scope = composerImpl.t()
      if (scope != null) {
        // After drawing, the Recompose object gets null for trailingText and tag; after the skip
        // branch it gets the passed values.
        scope.d = SettingsLabelRecompose(
          currentModifier, leadingText, currentTrailingText, textColor, currentThickness, dividerColor,
          currentEnabled, currentShowDivider, currentTag, textVariant, changed, defaults
        )
      }
    }

    /**
     * Puts primaryText, weighted 1 with fill, into a container from G.Z_2.a whose modifier passes
     * through a_2.k with 0 and 12. A 12-unit HorizontalSpace and secondaryText follow only when
     * secondaryText is neither null nor blank, and both texts use textColor and textStyle. Bit 0
     * of defaults replaces the modifier with r0.m_2.a.
     */
    fun SettingsTextRow(
      modifier: r0.p_2?,
      secondaryText: String?,
      primaryText: String?,
      textColor: Long,
      textStyle: app.converter.N_2?,
      composer: e0.m_2,
      changed: Int,
      defaults: Int
    ) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(1171533196)
      val modifierDefault = defaults and 1
      var currentModifier: r0.p_2? = modifier
      var dirty: Int = if (modifierDefault != 0) {
        changed or 6
      } else if ((changed and 0xe) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(secondaryText)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(primaryText)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.e(textColor)) 2048 else 1024)
      }
      val flags = if ((changed and 0xe000) == 0) {
        dirty or (if (composerImpl.f(textStyle)) 16384 else 8192)
      } else {
        dirty
      }
      // Five slots are checked: 0x2492 (9362) under mask 0xb6db, plus D().
      if ((0xb6db and flags) == 9362 && composerImpl.D()) {
        composerImpl.U()
      } else {
        if (modifierDefault != 0) {
          currentModifier = r0.m_2.a
        }
        val spacing = 12f
        val padded = androidx.compose.foundation.layout.a_2.k(currentModifier, 0.0f, spacing, 1)
        val verticalAlignment = r0.c_2.k
        val measurePolicy = G.Z_2.a(G.i_2.a, verticalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = r0.a_2.d(composerImpl, padded)
        val nodeFactory = P0.i_2.b
        composerImpl.f0()
        if (composerImpl.S) {
          composerImpl.k(nodeFactory)
        } else {
          composerImpl.p0()
        }
        e0.b_2.A(composerImpl, measurePolicy, P0.i_2.e)
        e0.b_2.A(composerImpl, localMap, P0.i_2.d)
        val setCompositeKeyHash = P0.i_2.f
        if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
          s1.a_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        e0.b_2.A(composerImpl, materialized, P0.i_2.c)
        if (!(1.0f > 0.0)) {
          H.a_2.a("invalid weight; must be greater than zero")
        }
        AppText(
          LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), primaryText, null, y0.s_2(textColor),
          textStyle, null, composerImpl, ((flags shr 3) and 0x70) or (flags and 0x1c00) or (0xe000 and flags), 36
        )
        // The b0 and p(false) pair around the optional part is opened and closed whether or not
        // that part is drawn; p(true) afterwards closes the container opened by f0.
        composerImpl.b0(-1697502497)
        if (secondaryText != null && !secondaryText.isBlank()) {
          HorizontalSpace(spacing, composerImpl, 6)
          // flags and 0xfc70 keeps secondaryText's bits 4–6 and the textColor and textStyle slots
          // (bits 10–15) for this call.
          AppText(null, secondaryText, null, y0.s_2(textColor), textStyle, null, composerImpl, flags and 0xfc70, 37)
        }
        composerImpl.p(false)
        composerImpl.p(true)
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = SettingsTextRowRecompose(currentModifier, secondaryText, primaryText, textColor, textStyle, changed, defaults)
      }
    }

    /**
     * Passes its 38 inputs, tracked across four changed ints of up to ten slots each, to
     * HintedInputFieldContent. modifier, shape, backgroundColor, prefix, prefixColor, iconSize,
     * fontFamily, tag, errorSpacing and both icon tags are replaced by fixed values or null, and
     * after drawing, those replacements are what HintedInputFieldRecompose receives.
     */
    fun HintedInputField(
      modifier: r0.p_2?,
      text: String?,
      textColor: Long,
      placeholder: String?,
      placeholderColor: Long,
      shape: y0.z_2?,
      backgroundColor: Long,
      borderColor: Long,
      borderWidth: Float,
      cornerRadius: Float,
      errorText: String?,
      errorColor: Long,
      errorBorderColor: Long,
      errorSpacing: Float,
      labelColor: Long,
      label: String?,
      counterColor: Long,
      title: String?,
      titleColor: Long,
      prefix: String?,
      prefixColor: Long,
      cursorColor: Long,
      iconSize: Float,
      focusedBorderColor: Long,
      focusedBorderWidth: Float,
      keyboardOptions: O.e0_2?,
      keyboardActions: O.d0_2?,
      fontFamily: f1.G_2?,
      tag: String?,
      onValueChange: Function1<*, *>?,
      onFocusChange: ov.a_2?,
      onDone: ov.a_2?,
      startIconDescription: String?,
      startIconTag: String?,
      endIconDescription: String?,
      endIconTag: String?,
      clearDescription: String?,
      toggleDescription: String?,
      composer: e0.m_2,
      changed: Int,
      changed1: Int,
      changed2: Int,
      changed3: Int
    ) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(-908716693)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(text)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.e(textColor)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(placeholder)) 2048 else 1024)
      }
      var flags = (if ((changed and 0xe000) == 0) {
        dirty or (if (composerImpl.e(placeholderColor)) 16384 else 8192)
      } else {
        dirty
      }) or 0x190000
      if ((changed and 0x1c00000) == 0) {
        flags = flags or (if (composerImpl.e(borderColor)) 8388608 else 4194304)
      }
      if ((changed and 0xe000000) == 0) {
        flags = flags or (if (composerImpl.c(borderWidth)) 67108864 else 33554432)
      }
      if ((changed and 0x70000000) == 0) {
        flags = flags or (if (composerImpl.c(cornerRadius)) 536870912 else 268435456)
      }
      var dirty1 = if ((changed1 and 0xe) == 0) {
        changed1 or (if (composerImpl.f(errorText)) 4 else 2)
      } else {
        changed1
      }
      if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(errorColor)) 32 else 16)
      }
      var flags1 = (if ((changed1 and 0x380) == 0) {
        dirty1 or (if (composerImpl.e(errorBorderColor)) 256 else 128)
      } else {
        dirty1
      }) or 0xc00
      if ((changed1 and 0xe000) == 0) {
        flags1 = flags1 or (if (composerImpl.e(labelColor)) 16384 else 8192)
      }
      if ((changed1 and 0x70000) == 0) {
        flags1 = flags1 or (if (composerImpl.f(label)) 131072 else 65536)
      }
      if ((changed1 and 0x380000) == 0) {
        flags1 = flags1 or (if (composerImpl.e(counterColor)) 1048576 else 524288)
      }
      if ((changed1 and 0x1c00000) == 0) {
        flags1 = flags1 or (if (composerImpl.f(title)) 8388608 else 4194304)
      }
      val finalFlags1 = (if ((changed1 and 0xe000000) == 0) {
        flags1 or (if (composerImpl.e(titleColor)) 67108864 else 33554432)
      } else {
        flags1
      }) or 0x30000000
      val dirty2 = changed2 or 6
      var flags2 = (if ((changed2 and 0x70) == 0) {
        dirty2 or (if (composerImpl.e(cursorColor)) 32 else 16)
      } else {
        dirty2
      }) or 0x180
      if ((changed2 and 0x1c00) == 0) {
        flags2 = flags2 or (if (composerImpl.e(focusedBorderColor)) 2048 else 1024)
      }
      if ((changed2 and 0xe000) == 0) {
        flags2 = flags2 or (if (composerImpl.c(focusedBorderWidth)) 16384 else 8192)
      }
      if ((changed2 and 0x70000) == 0) {
        flags2 = flags2 or (if (composerImpl.f(keyboardOptions)) 131072 else 65536)
      }
      var finalFlags2 = (if ((changed2 and 0x380000) == 0) {
        flags2 or (if (composerImpl.f(keyboardActions)) 1048576 else 524288)
      } else {
        flags2
      }) or 0x6c00000
      if ((changed2 and 0x70000000) == 0) {
        finalFlags2 = finalFlags2 or (if (composerImpl.h(onValueChange)) 536870912 else 268435456)
      }
      var dirty3 = if ((changed3 and 0xe) == 0) {
        changed3 or (if (composerImpl.h(onFocusChange)) 4 else 2)
      } else {
        changed3
      }
      if ((changed3 and 0x70) == 0) {
        dirty3 = dirty3 or (if (composerImpl.h(onDone)) 32 else 16)
      }
      val withStartIcon = (if ((changed3 and 0x380) == 0) {
        dirty3 or (if (composerImpl.f(startIconDescription)) 256 else 128)
      } else {
        dirty3
      }) or 0xc00
      var flags3 = (if ((changed3 and 0xe000) == 0) {
        withStartIcon or (if (composerImpl.f(endIconDescription)) 16384 else 8192)
      } else {
        withStartIcon
      }) or 0x30000
      if ((changed3 and 0x380000) == 0) {
        flags3 = flags3 or (if (composerImpl.f(clearDescription)) 1048576 else 524288)
      }
      if ((changed3 and 0x1c00000) == 0) {
        flags3 = flags3 or (if (composerImpl.f(toggleDescription)) 8388608 else 4194304)
      }
      val currentModifier: r0.p_2?
      val currentShape: y0.z_2?
      val currentPrefix: String?
      val currentFontFamily: f1.G_2?
      val currentTag: String?
      val currentStartIconTag: String?
      val currentEndIconTag: String?
      var currentBackground = backgroundColor
      var currentErrorSpacing = errorSpacing
      var currentPrefixColor = prefixColor
      var currentIconSize = iconSize
      // Skipping needs each int to match its all-2 pattern: 0x12492492 under mask 0x5b6db6db for
      // the first three, and 0x492492 (4793490) under 0x16db6db for the fourth, which covers eight
      // slots; D() must also agree.
      if ((flags and 0x5b6db6db) == 306783378 && (finalFlags1 and 0x5b6db6db) == 306783378 &&
        (finalFlags2 and 0x5b6db6db) == 306783378 && (0x16db6db and flags3) == 4793490 && composerImpl.D()
      ) {
        composerImpl.U()
        currentModifier = modifier
        currentShape = shape
        currentPrefix = prefix
        currentFontFamily = fontFamily
        currentTag = tag
        currentStartIconTag = startIconTag
        currentEndIconTag = endIconTag
      } else {
        val defaultModifier = r0.m_2.a
        currentBackground = y0.s_2.j
        val defaultFontFamily = f1.F_2.a
        // Arguments past the tenth shift into the following ints. borderWidth and cornerRadius sit
        // in flags bits 25–30, and shr 24 brings them to bits 1–6, slots 0 and 1 of the second
        // int, matching their eleventh and twelfth places in the call.
        val shiftedFlags = flags shr 24
        val shiftedFlags1 = finalFlags1 shr 12
        val shiftedFlags2 = finalFlags2 shl 18
        val shiftedFlags1Left = finalFlags1 shl 12
        val shiftedFlags2Right = finalFlags2 shr 21
        val shiftedFlags3 = flags3 shl 9
        val shiftedFlags3Far = flags3 shl 15
        // In the first int, (flags shr 6) and 0x70000 moves borderColor from bits 22–24 to 16–18
        // for its sixth place, and (flags shl 3) and 0x1c00000 moves backgroundColor's fixed bits
        // 19–21 to 22–24 for currentBackground in the eighth place.
        HintedInputFieldContent(
          defaultModifier, text, textColor, placeholder, placeholderColor, borderColor, null, currentBackground,
          false, 0L, borderWidth, cornerRadius, true, title, titleColor, "", currentBackground, cursorColor, 0.0f,
          focusedBorderColor, focusedBorderWidth, keyboardOptions, keyboardActions, defaultFontFamily, errorText,
          errorColor, errorBorderColor, 0.0f, labelColor, label, counterColor, null, onValueChange, onFocusChange,
          onDone, null, null, startIconDescription, null, endIconDescription, clearDescription, toggleDescription,
          composerImpl,
          (flags and 0xe) or 0x200000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
            (flags and 0xe000) or ((flags shr 6) and 0x70000) or ((flags shl 3) and 0x1c00000),
          (shiftedFlags and 0x70) or ((shiftedFlags and 0xe) or 0x180) or (shiftedFlags1 and 0x1c00) or
            (shiftedFlags1 and 0xe000) or (shiftedFlags1 and 0x70000) or (shiftedFlags2 and 0x380000) or
            (shiftedFlags2 and 0x1c00000) or (shiftedFlags2 and 0xe000000) or (shiftedFlags2 and 0x70000000),
          ((finalFlags2 shr 12) and 0x1ffe) or (shiftedFlags1Left and 0xe000) or (shiftedFlags1Left and 0x70000) or
            (shiftedFlags1Left and 0x380000) or (shiftedFlags1Left and 0x1c00000) or
            (shiftedFlags1Left and 0xe000000) or (shiftedFlags1Left and 0x70000000),
          ((finalFlags1 shr 18) and 0xe) or (shiftedFlags2Right and 0x70) or (shiftedFlags2Right and 0x380) or
            (shiftedFlags3 and 0x1c00) or (shiftedFlags3 and 0xe000) or ((flags3 shl 3) and 0x380000) or
            (shiftedFlags3Far and 0x1c00000) or (shiftedFlags3Far and 0xe000000) or (shiftedFlags3Far and 0x70000000),
          (flags3 shr 18) and 0x7e,
          768,
          16
        )
        // These assignments give the Recompose object the same fixed replacements the call used;
        // prefixColor takes currentBackground, already y0.s_2.j.
        currentShape = null
        currentTag = null
        currentStartIconTag = null
        currentEndIconTag = null
        currentPrefix = ""
        currentIconSize = 0.0f
        currentModifier = defaultModifier
        currentFontFamily = defaultFontFamily
        currentErrorSpacing = 0.0f
        currentPrefixColor = currentBackground
      }
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = HintedInputFieldRecompose(
          currentModifier, text, textColor, placeholder, placeholderColor, currentShape, currentBackground,
          borderColor, borderWidth, cornerRadius, errorText, errorColor, errorBorderColor, currentErrorSpacing,
          labelColor, label, counterColor, title, titleColor, currentPrefix, currentPrefixColor, cursorColor,
          currentIconSize, focusedBorderColor, focusedBorderWidth, keyboardOptions, keyboardActions,
          currentFontFamily, currentTag, onValueChange, onFocusChange, onDone, startIconDescription,
          currentStartIconTag, endIconDescription, currentEndIconTag, clearDescription, toggleDescription,
          changed, changed1, changed2, changed3
        )
      }
    }

    /**
     * Calls InputFieldContent on every pass with no skip test. The recompose object always
     * receives fixed values for modifier, keyboard options and actions, font family, prefix,
     * prefix color, icon size, error spacing and tag, while shape and backgroundColor, which
     * HintedInputField replaces, pass through here.
     */
    fun InputField(
      modifier: r0.p_2?,
      text: String?,
      textColor: Long,
      placeholder: String?,
      placeholderColor: Long,
      shape: y0.z_2?,
      backgroundColor: Long,
      borderColor: Long,
      borderWidth: Float,
      cornerRadius: Float,
      errorText: String?,
      errorColor: Long,
      errorBorderColor: Long,
      errorSpacing: Float,
      labelColor: Long,
      label: String?,
      counterColor: Long,
      title: String?,
      titleColor: Long,
      prefix: String?,
      prefixColor: Long,
      cursorColor: Long,
      iconSize: Float,
      focusedBorderColor: Long,
      focusedBorderWidth: Float,
      keyboardOptions: O.e0_2?,
      keyboardActions: O.d0_2?,
      fontFamily: f1.G_2?,
      tag: String?,
      onValueChange: Function1<*, *>?,
      onFocusChange: ov.a_2?,
      onDone: ov.a_2?,
      composer: e0.m_2,
      changed: Int,
      changed1: Int,
      changed2: Int,
      changed3: Int
    ) {
      val composerImpl = composer as e0.r_2
      composerImpl.d0(-991375733)
      var dirty = changed or 6
      if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(text)) 32 else 16)
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.e(textColor)) 256 else 128)
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(placeholder)) 2048 else 1024)
      }
      if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.e(placeholderColor)) 16384 else 8192)
      }
      if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.e(backgroundColor)) 1048576 else 524288)
      }
      if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.e(borderColor)) 8388608 else 4194304)
      }
      if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.c(borderWidth)) 67108864 else 33554432)
      }
      if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.c(cornerRadius)) 536870912 else 268435456)
      }
      var dirty1 = if ((changed1 and 0xe) == 0) {
        changed1 or (if (composerImpl.f(errorText)) 4 else 2)
      } else {
        changed1
      }
      if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (composerImpl.e(errorColor)) 32 else 16)
      }
      var flags1 = (if ((changed1 and 0x380) == 0) {
        dirty1 or (if (composerImpl.e(errorBorderColor)) 256 else 128)
      } else {
        dirty1
      }) or 0xc00
      if ((changed1 and 0xe000) == 0) {
        flags1 = flags1 or (if (composerImpl.e(labelColor)) 16384 else 8192)
      }
      if ((changed1 and 0x70000) == 0) {
        flags1 = flags1 or (if (composerImpl.f(label)) 131072 else 65536)
      }
      if ((changed1 and 0x380000) == 0) {
        flags1 = flags1 or (if (composerImpl.e(counterColor)) 1048576 else 524288)
      }
      if ((changed1 and 0x1c00000) == 0) {
        flags1 = flags1 or (if (composerImpl.f(title)) 8388608 else 4194304)
      }
      val finalFlags1 = (if ((changed1 and 0xe000000) == 0) {
        flags1 or (if (composerImpl.e(titleColor)) 67108864 else 33554432)
      } else {
        flags1
      }) or 0x30000000
      val dirty2 = changed2 or 6
      var flags2 = (if ((changed2 and 0x70) == 0) {
        dirty2 or (if (composerImpl.e(cursorColor)) 32 else 16)
      } else {
        dirty2
      }) or 0x180
      if ((changed2 and 0x1c00) == 0) {
        flags2 = flags2 or (if (composerImpl.e(focusedBorderColor)) 2048 else 1024)
      }
      var finalFlags2 = (if ((changed2 and 0xe000) == 0) {
        flags2 or (if (composerImpl.c(focusedBorderWidth)) 16384 else 8192)
      } else {
        // 0x6db0000 fills slots 5 to 8 of the third int, for keyboardOptions, keyboardActions,
        // fontFamily and tag, with fixed values, so those arguments are never queried.
        flags2
      }) or 0x6db0000
      if ((changed2 and 0x70000000) == 0) {
        finalFlags2 = finalFlags2 or (if (composerImpl.h(onValueChange)) 536870912 else 268435456)
      }
      val dirty3 = if ((changed3 and 0xe) == 0) {
        changed3 or (if (composerImpl.h(onFocusChange)) 4 else 2)
      } else {
        changed3
      }
      val flags3 = if ((changed3 and 0x70) == 0) {
        dirty3 or (if (composerImpl.h(onDone)) 32 else 16)
      } else {
        dirty3
      }
      val defaultModifier = r0.m_2.a
      val unspecifiedColor = y0.s_2.j
      val defaultKeyboardOptions = O.e0_2.g
      val defaultKeyboardActions = O.d0_2.g
      val defaultFontFamily = f1.F_2.a
      val shiftedFlags = dirty shr 24
      val shiftedFlags1 = finalFlags1 shr 12
      val shiftedFlags2 = finalFlags2 shl 18
      val shiftedFlags1Left = finalFlags1 shl 12
      val shiftedFlags2Right = finalFlags2 shr 21
      val shiftedFlags3 = flags3 shl 9
      // shiftedFlags3, flags3 shl 9, moves onFocusChange's bits 1–3 to 10–12 and onDone's bits 4–6
      // to 13–15 in the fourth int, for the 34th and 35th arguments.
      InputFieldContent(
        defaultModifier, text, textColor, placeholder, placeholderColor, borderColor, shape, backgroundColor,
        false, 0L, borderWidth, cornerRadius, true, title, titleColor, "", unspecifiedColor, cursorColor, 0.0f,
        focusedBorderColor, focusedBorderWidth, defaultKeyboardOptions, defaultKeyboardActions, defaultFontFamily,
        errorText, errorColor, errorBorderColor, 0.0f, labelColor, label, counterColor, null, onValueChange,
        onFocusChange, onDone, composerImpl,
        (dirty and 0xe) or 0x200000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
          (dirty and 0xe000) or ((dirty shr 6) and 0x70000) or ((dirty shl 3) and 0x1c00000),
        (shiftedFlags and 0x70) or ((shiftedFlags and 0xe) or 0x180) or (shiftedFlags1 and 0x1c00) or
          (shiftedFlags1 and 0xe000) or (shiftedFlags1 and 0x70000) or (shiftedFlags2 and 0x380000) or
          (shiftedFlags2 and 0x1c00000) or (shiftedFlags2 and 0xe000000) or (shiftedFlags2 and 0x70000000),
        ((finalFlags2 shr 12) and 0x1ffe) or (shiftedFlags1Left and 0xe000) or (shiftedFlags1Left and 0x70000) or
          (shiftedFlags1Left and 0x380000) or (shiftedFlags1Left and 0x1c00000) or
          (shiftedFlags1Left and 0xe000000) or (shiftedFlags1Left and 0x70000000),
        ((finalFlags1 shr 18) and 0xe) or (shiftedFlags2Right and 0x70) or (shiftedFlags2Right and 0x380) or
          (shiftedFlags3 and 0x1c00) or (shiftedFlags3 and 0xe000),
        768,
        0
      )
      val scope = composerImpl.t()
      if (scope != null) {
        scope.d = InputFieldRecompose(
          defaultModifier, text, textColor, placeholder, placeholderColor, shape, backgroundColor, borderColor,
          borderWidth, cornerRadius, errorText, errorColor, errorBorderColor, 0.0f, labelColor, label,
          counterColor, title, titleColor, "", unspecifiedColor, cursorColor, 0.0f, focusedBorderColor,
          focusedBorderWidth, defaultKeyboardOptions, defaultKeyboardActions, defaultFontFamily, null,
          onValueChange, onFocusChange, onDone, changed, changed1, changed2, changed3
        )
      }
    }

    /**
     * Sums lengths as a Long so that a total above Int.MAX_VALUE is caught instead of wrapping;
     * the check hands a.a_2.n the comparison of length with its Int truncation. Sizes 2, 0 and 3
     * give a 5-element array with copies at positions 0, 2 and 2, and no arrays give an empty one.
     */
    fun concat(vararg arrays: LongArray): LongArray {
      var length = 0L
      for (array in arrays) {
        length += array.size.toLong()
      }
      val intLength = length.toInt()
      a.a_2.n(length, "the total number of elements (%s) in the arrays must fit in an int", length == intLength.toLong())
      val result = LongArray(intLength)
      var position = 0
      for (array in arrays) {
        System.arraycopy(array, 0, result, position, array.size)
        position += array.size
      }
      return result
    }

    /**
     * Pairs each new type with the old parameter at the same position and rebuilds that parameter
     * under newOwner with the new type, keeping the other properties read from the old one. zip
     * stops at the shorter input, so extra types or parameters are dropped without error.
     */
    fun copyValueParameters(
      newValueParameterTypes: List<xw.x_2>,
      oldValueParameters: Collection<Hv.T_2>,
      newOwner: Ev.v_2
    ): ArrayList<Hv.T_2> {
      newValueParameterTypes.size
      oldValueParameters.size
      val pairs = newValueParameterTypes.zip(oldValueParameters)
      val copied = ArrayList<Hv.T_2>(pairs.size)
      for ((newType, oldParameter) in pairs) {
        val index = oldParameter.g
        val annotations = oldParameter.annotations
        val name = oldParameter.name
        val declaresDefaultValue = oldParameter.C1()
        // A vararg element type is recomputed from newType through nw.d_2.j(newOwner) only when
        // the old parameter's k_2 is non-null; otherwise null is passed.
        val varargElementType = if (oldParameter.k_2 != null) nw.d_2.j(newOwner).b().f(newType) else null
        val source = oldParameter.source
        val isCrossinline = oldParameter.i
        val isNoinline = oldParameter.j
        copied.add(
          Hv.T_2(
            newOwner, null, index, annotations, name, newType, declaresDefaultValue, isCrossinline, isNoinline,
            varargElementType, source
          )
        )
      }
      return copied
    }

    /**
     * Adds k() times o() to the product of g(), on the cast d.d, and o(), rounded to a Long; with
     * k 3, o 100 and g 0.25 the result is 300 + 25 = 325. roundToLong throws if that product is
     * NaN.
     */
    fun absoluteScrollOffset(state: L.F_2): Long {
      val pageOffset = state.k().toLong() * state.o()
      return roundToLong(((state.d.d as e0.d0_2).g() * state.o()).toDouble()) + pageOffset
    }

    fun isSameValue(first: Int, second: Int): Boolean {
      return first == second
    }

    /**
     * An fw.e_2 signature joins f and g directly, so f "size" with g "()I" gives "size()I"; an
     * fw.d_2 puts # between them, giving "count#I" for "count" and "I"; any other subtype throws
     * NoWhenBranchMatchedException.
     */
    fun toMemberSignature(signature: G4.d_2): Zv.r_2 {
      val memberSignature: Zv.r_2
      if (signature is fw.e_2) {
        val name = signature.f
        val desc = signature.g
        memberSignature = Zv.r_2(name + desc)
      } else {
        if (signature !is fw.d_2) {
          throw NoWhenBranchMatchedException()
        }
        val name = signature.f
        val desc = signature.g
        memberSignature = Zv.r_2("$name#$desc")
      }
      return memberSignature
    }

    /**
     * Switches on ordinal, so it depends on TapAction's declaration order: reordering or inserting
     * constants changes each action's features, and an ordinal above 31 throws. Ordinals 28 to 31
     * need no feature, 1 to 16 need EXTENDED_VOICE_CONTROL, 20 to 23 need HEARING_MODES then
     * EXTENDED_VOICE_CONTROL, and 0, 17 to 19 and 24 to 27 need one feature each.
     */
    fun TapAction.requiredFeatureIds(): List<String> {
      val index = ordinal
      var featureIds: List<String> = emptyList()
      when (index) {
        29, 30, 28, 31 -> {}
        1, 2, 3, 4, 5, 11, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16 ->
          featureIds = listOf(Feature.EXTENDED_VOICE_CONTROL.id)
        20, 21 ->
          featureIds = listOf(Feature.HEARING_MODES.id, Feature.EXTENDED_VOICE_CONTROL.id)
        22, 23 ->
          featureIds = listOf(Feature.HEARING_MODES.id, Feature.EXTENDED_VOICE_CONTROL.id)
        17, 19, 18 ->
          featureIds = listOf(Feature.SPATIAL_AUDIO.id)
        24, 25 ->
          featureIds = listOf(Feature.CRUSHER_BASS.id)
        0 ->
          featureIds = listOf(Feature.SPOTIFY_TAP.id)
        26 ->
          featureIds = listOf(Feature.TAKE_PHOTO.id)
        27 ->
          featureIds = listOf(Feature.NATIVE_ASSISTANT.id)
        else -> throw NoWhenBranchMatchedException()
      }
      return featureIds
    }

    /**
     * Takes the first supertype whose descriptor is a class or enum class, skipping those for
     * which Bv.i_2.x holds, and returns that superclass's l0() when it is a Vv.C_2. Otherwise it
     * repeats from that superclass, ending with null at a class whose supertypes include no class
     * or enum class.
     */
    fun Ev.f_2.findParentStaticScope(): Vv.C_2? {
      var superclass: Ev.f_2? = null
      for (supertype in i().r().d()) {
        if (Bv.i_2.x(supertype)) {
          continue
        }
        val descriptor = supertype.r().c()
        if (jw.d_2.m(descriptor, Ev.g_2.CLASS) || jw.d_2.m(descriptor, Ev.g_2.ENUM_CLASS)) {
          superclass = descriptor as Ev.f_2
          break
        }
      }
      if (superclass == null) {
        return null
      }
      val staticScope = superclass.l0()
      val javaScope = if (staticScope is Vv.C_2) staticScope else null
      return javaScope ?: superclass.findParentStaticScope()
    }

    /** Parses "key: value" lines and returns the trimmed value for [key], or null if it is absent. */
    fun List<String>.valueForKey(key: String): String? {
      // The key is the text before the first colon with tabs removed and trimmed, and the value is
      // the text after the last colon. So "a: b: c" maps a to c, a line with no colon maps to
      // itself, and with duplicate keys the last line wins.
      val map = associate { line ->
        line.split(":").first().replace("\t", "").trim() to line.split(":").last()
      }
      var value: String? = null
      if (map.containsKey(key)) {
        val raw = map[key]
        if (raw != null) {
          value = raw.trim()
        }
      }
      return value
    }

    /**
     * Folds the high 32 bits onto the low 32 with xor, matching java.lang.Long.hashCode;
     * 0x100000001 gives 1 xor 1 = 0, and -1 also gives 0.
     */
    fun hashCode(value: Long): Int = (value xor (value ushr 32)).toInt()

    /**
     * Builds the dialog with theme resource 2132083008, the title, the message and both buttons,
     * then records it in currentDialog before returning, so each call replaces the previous
     * reference. onNegative backs the negative button, and onPositive may be null.
     */
    fun createAlertDialog(
      ctx: Context,
      titleRes: Int,
      messageRes: Int,
      positiveRes: Int,
      negativeRes: Int,
      onPositive: ov.a_2?,
      onNegative: ov.a_2,
      onCancel: ov.a_2?
    ): j.g_2 {
      val builder = j.f_2(ctx, 2132083008)
      builder.b(titleRes)
      builder.a(messageRes)
      builder.setNegativeButton(negativeRes, ClickListenerAdapter(0, onNegative))
      builder.setPositiveButton(positiveRes, PositiveClickListener(onPositive))
      val params = builder.a
      // A cancel callback goes into params.l; without one, params.k is set to false instead, so
      // exactly one of the two is assigned.
      if (onCancel != null) {
        params.l = CancelListenerAdapter(onCancel, 1)
      } else {
        params.k = false
      }
      val dialog = builder.create()
      currentDialog = dialog
      // The !! throws NullPointerException if create returned null, after currentDialog has
      // already been set.
      return dialog!!
    }

    /** Builds the dialog with [onNegative] also handling cancellation; bit 0x10 of [defaults] selects the default negative label. */
    fun createDefaultAlertDialog(
      context: Context,
      titleRes: Int,
      messageRes: Int,
      positiveRes: Int,
      negativeRes: Int,
      onPositive: ov.a_2?,
      onNegative: ov.a_2,
      defaults: Int
    ): j.g_2 {
      // Passing onNegative twice makes it both the negative-button action and the non-null cancel
      // callback, so the params.k branch of createAlertDialog is never taken from here.
      return createAlertDialog(
        context,
        titleRes,
        messageRes,
        positiveRes,
        if ((defaults and 0x10) != 0) 2132018527 else negativeRes,
        onPositive,
        onNegative,
        onNegative
      )
    }
  }

  /**
   * Subclasses supply these four predicates; none of the companion helpers consult them.
   */
  abstract fun isAvailable(): Boolean

  abstract fun isEnabled(): Boolean

  abstract fun isVisible(): Boolean

  abstract fun isSupported(): Boolean
}
