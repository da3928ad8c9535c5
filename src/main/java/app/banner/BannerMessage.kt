/*
 * Immutable value holding a banner's visibility flag, its title and its content text.
 */
package app.banner

data class BannerMessage(
    val showBanner: Boolean,
    val bannerTitle: String,
    val bannerContent: String
)
