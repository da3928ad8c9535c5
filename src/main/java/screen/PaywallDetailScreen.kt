/*
 * Renders the store paywall for one feature as a stateless Compose screen: every value arrives as
 * a parameter and every user action leaves through a callback, so the caller holds purchase,
 * restore and download state. The layout is one scrolling column: the close button, the feature's
 * picture and text, then either the owned notice or the product list, price and buy button, and
 * last a row of restore, terms and privacy links that shows in both cases.
 */
package screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.model.Product
import coil.compose.rememberAsyncImagePainter
import model.Feature
import model.ProductPriceWithFeatureModel
import ui2.BundleUi

/**
 * The store's paywall for one feature, padded by the system bars ([topInset], [bottomInset] dp):
 * the feature's picture, title and description; then, unless the feature is already owned
 * ([isFeatureOwned]), the products it is sold as ([marketplaceFeatures], the free ones
 * [freemiumFeatures]; a tap selects one, [onProductClick]) and the buy button for
 * [productPriceWithFeatureModel] at [price] (the former [oldPrice] struck through when given):
 * a paid product runs [onPurchaseClick], a free feature [onFreeDownloadClick] with its product id.
 * While [isPurchasing] or [isRestoring] the buttons show progress. [showDownloadStarted] tells
 * that a free download began. Close, restore, terms and privacy links run their callbacks.
 */
@Composable
fun PaywallDetailScreen(
    topInset: Float,
    bottomInset: Float,
    feature: Feature,
    price: String,
    oldPrice: String,
    isFeatureOwned: Boolean,
    isPurchasing: Boolean,
    isRestoring: Boolean,
    productPriceWithFeatureModel: ProductPriceWithFeatureModel,
    freemiumFeatures: List<Product>,
    marketplaceFeatures: List<Product>,
    showDownloadStarted: Boolean,
    onProductClick: (Product) -> Unit,
    onCloseClick: () -> Unit,
    onPurchaseClick: (Product) -> Unit,
    onFreeDownloadClick: (String) -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onRestoreClick: () -> Unit,
) {
    // The inset padding sits outside the scroll, so content never scrolls under the system bars,
    // while the 20 dp padding sits inside it and scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topInset.dp, bottom = bottomInset.dp)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Test tags on the close button, owned notice, buy button and download notice let UI
            // tests find these nodes.
            TextButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.TopEnd).testTag("paywall_close")) {
                Text(stringResource(android.R.string.cancel))
            }
        }
        // The picture is drawn only when the feature has an image URL; it is loaded asynchronously
        // and cropped to 16:9 over the full width.
        feature.imageUrl?.let {
            Image(
                painter = rememberAsyncImagePainter(it),
                contentDescription = feature.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            )
        }
        Text(text = feature.title, style = MaterialTheme.typography.headlineSmall)
        Text(text = feature.description, style = MaterialTheme.typography.bodyMedium)
        // Owning the feature hides the products, the price and the buy button; the link row below
        // stays either way.
        if (isFeatureOwned) {
            Text(text = "Owned", style = MaterialTheme.typography.titleMedium, modifier = Modifier.testTag("paywall_owned"))
        } else {
            (marketplaceFeatures + freemiumFeatures).forEach { product ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onProductClick(product) }.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Each row shows the feature's title, not the product's, so marketplace rows
                    // (listed first) and freemium rows differ only by their formatted price.
                    Text(text = feature.title)
                    Text(text = BundleUi.formatCurrency(product.priceCurrencyCode, product.price))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // An empty oldPrice hides the struck-through price, so only the current price
                // shows.
                if (oldPrice.isNotEmpty()) {
                    Text(text = oldPrice, textDecoration = TextDecoration.LineThrough)
                }
                Text(text = price, style = MaterialTheme.typography.titleMedium)
            }
            val product = productPriceWithFeatureModel.product
            // A null product in the model chooses the free path: the tap passes productId to
            // onFreeDownloadClick instead of passing a product to onPurchaseClick.
            Button(
                onClick = {
                    if (product != null) onPurchaseClick(product) else onFreeDownloadClick(productPriceWithFeatureModel.productId)
                },
                enabled = !isPurchasing && !isRestoring,
                modifier = Modifier.fillMaxWidth().testTag("paywall_buy"),
            ) {
                // Progress replaces the label only while purchasing; while restoring, the button
                // is just disabled and keeps its Buy or Get label.
                if (isPurchasing) CircularProgressIndicator(modifier = Modifier.size(20.dp)) else Text(if (product != null) "Buy" else "Get")
            }
            if (showDownloadStarted) {
                Text(text = "Download started", modifier = Modifier.testTag("paywall_download_started"))
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Restore is disabled during a purchase, and the buy button during a restore, so the
            // two actions cannot be started together.
            TextButton(onClick = onRestoreClick, enabled = !isRestoring && !isPurchasing) {
                if (isRestoring) CircularProgressIndicator(modifier = Modifier.size(16.dp)) else Text("Restore")
            }
            TextButton(onClick = onTermsAndConditionsClick) { Text("Terms") }
            TextButton(onClick = onPrivacyPolicyClick) { Text("Privacy") }
        }
    }
}
