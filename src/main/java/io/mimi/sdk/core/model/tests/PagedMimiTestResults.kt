package io.mimi.sdk.core.model.tests

import io.mimi.sdk.core.model.MimiPagedItems

/**
 * Contains page of test results, along with pagination data
 */
public data class PagedMimiTestResults(
    override val page: Int,
    override val total: Int,
    override val items: List<MimiTestResult>
): MimiPagedItems<MimiTestResult>
