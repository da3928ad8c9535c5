// Stand-in for Google Play services' open-source licences screen
// (com.google.android.gms:play-services-oss-licenses, not served by any registry): a plain
// activity that lists the third-party libraries named in the app's raw resource
// "third_party_license_metadata" and opens the licence text of the one tapped.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

/** One library of the licence list: its name and where its text stands in "third_party_licenses". */
internal class LicenseEntry(val name: String, val offset: Int, val length: Int) {
    override fun toString(): String = name
}

/** Reads the licence list and texts from the app's raw resources (the oss-licenses format). */
internal object LicenseResources {
    private fun rawText(context: Context, name: String): String? {
        val id = context.resources.getIdentifier(name, "raw", context.packageName)
        if (id == 0) return null
        return context.resources.openRawResource(id).use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Lines of the form "offset:length library name", sorted by name; empty when none are bundled. */
    fun entries(context: Context): List<LicenseEntry> =
        rawText(context, "third_party_license_metadata").orEmpty().lineSequence()
            .mapNotNull { line ->
                val space = line.indexOf(' ')
                val colon = line.indexOf(':')
                if (space < 0 || colon !in 1 until space) return@mapNotNull null
                val offset = line.substring(0, colon).toIntOrNull() ?: return@mapNotNull null
                val length = line.substring(colon + 1, space).toIntOrNull() ?: return@mapNotNull null
                LicenseEntry(line.substring(space + 1).trim(), offset, length)
            }
            .sortedBy { it.name.lowercase() }
            .toList()

    fun text(context: Context, offset: Int, length: Int): String {
        val all = rawText(context, "third_party_licenses").orEmpty()
        if (offset < 0 || offset >= all.length) return ""
        return all.substring(offset, minOf(all.length, offset + length))
    }
}

/** The list of third-party libraries; tapping one shows its licence. */
open class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entries = LicenseResources.entries(this)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries)
        list.setOnItemClickListener { _, _, position, _ ->
            val entry = entries[position]
            startActivity(
                Intent(this, OssLicensesActivity::class.java)
                    .putExtra(OssLicensesActivity.EXTRA_NAME, entry.name)
                    .putExtra(OssLicensesActivity.EXTRA_OFFSET, entry.offset)
                    .putExtra(OssLicensesActivity.EXTRA_LENGTH, entry.length)
            )
        }
        setContentView(list)
    }
}

/** The licence text of one library. */
open class OssLicensesActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_NAME).orEmpty()
        val text = TextView(this)
        text.text = LicenseResources.text(
            this,
            intent.getIntExtra(EXTRA_OFFSET, 0),
            intent.getIntExtra(EXTRA_LENGTH, 0)
        )
        val scroll = ScrollView(this)
        scroll.addView(text)
        setContentView(scroll)
    }

    companion object {
        const val EXTRA_NAME = "license_name"
        const val EXTRA_OFFSET = "license_offset"
        const val EXTRA_LENGTH = "license_length"
    }
}
