/*
 * One fetched pin: a hash, pinned as sha256/<hash>, for one domain.
 */
package app.environment

internal data class CertificatePin(
    val hash: String,
    val domain: String,
)
