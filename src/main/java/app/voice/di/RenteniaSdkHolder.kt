package app.voice.di

import app.luna2.RenteniaSdkRepository

// Every variant keeps the same repository; the variant number is not stored.
internal class RenteniaSdkHolder(val renteniaSdkRepository: RenteniaSdkRepository, variant: Int)
