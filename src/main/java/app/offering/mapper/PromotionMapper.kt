package app.offering.mapper

import app.mapper.Mapper2
import app.model.Promotion
import ui2.PromotionUi

/**
 * Copies each Promotion field one to one (name becomes title), except focusId, which is filled from name.
 */
internal object PromotionMapper : Mapper2<Promotion, PromotionUi> {
    override fun apply(promotion: Promotion): PromotionUi {
        return promotion.run {
            PromotionUi(
                id = id,
                title = name,
                link = link,
                backgroundImage = backgroundImage,
                iconImage = iconImage,
                type = type,
                originalType = originalType,
                order = order,
                focusId = name
            )
        }
    }

    fun mapPromotion(promotion: Promotion): PromotionUi = apply(promotion)
}
