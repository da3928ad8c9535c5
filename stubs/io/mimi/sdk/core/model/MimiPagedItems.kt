// Stand-in for the hearing-test SDK's paging interface (io.mimi.sdk.core.model.MimiPagedItems),
// not in the tree and not served by a registry.
package io.mimi.sdk.core.model

/** One page of a paged server listing. */
interface MimiPagedItems<T> {
    val page: Int
    val total: Int
    val items: List<T>
}
