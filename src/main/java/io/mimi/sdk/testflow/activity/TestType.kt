package io.mimi.sdk.testflow.activity

/** The kind of hearing test a test flow runs. */
enum class TestType {
    MT,
    PTT,
}
