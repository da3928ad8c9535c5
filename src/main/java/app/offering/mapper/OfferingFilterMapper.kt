/*
 * Builds a FilterUi from an OfferingFilter, picking the filter type from the type text. The five
 * built-in names match whatever their case, using the root locale, and map to fixed filter
 * objects. Any other text becomes an ExperienceType that keeps its original spelling.
 */
package app.offering.mapper

import app.mapper.Mapper2
import app.model.OfferingFilter
import java.util.Locale
import ui2.AllFilter
import ui2.ExperienceType
import ui2.FilterType
import ui2.FilterUi
import ui2.FreeFilter
import ui2.PaidFilter
import ui2.StoryFilter
import ui2.UpgradedFilter

internal object OfferingFilterMapper : Mapper2<OfferingFilter, FilterUi> {
    override fun apply(offeringFilter: OfferingFilter): FilterUi {
        return offeringFilter.run {
            val updatedType: FilterType =
                when {
                    // For example, "Free" lowercases to "free" and gives FreeFilter, while
                    // "Hiking" is not in the list and falls through to ExperienceType("Hiking").
                    listOf("story", "all", "free", "upgraded", "paid").contains(
                        element = type.lowercase(locale = Locale.ROOT)
                    ) -> {
                        // The list above lets in only these five names, so the else branch is
                        // never reached.
                        when (type.lowercase(locale = Locale.ROOT)) {
                            "all" -> AllFilter
                            "free" -> FreeFilter
                            "paid" -> PaidFilter
                            "story" -> StoryFilter
                            "upgraded" -> UpgradedFilter
                            else -> throw IllegalArgumentException(
                                "Unknown filter type: $type"
                            )
                        }
                    }
                    else -> ExperienceType(type = type)
                }

            // name (as title) and order pass through unchanged.
            FilterUi(
                title = name,
                type = updatedType,
                order = order
            )
        }
    }

    fun mapOfferingFilter(offeringFilter: OfferingFilter): FilterUi = apply(offeringFilter)
}
