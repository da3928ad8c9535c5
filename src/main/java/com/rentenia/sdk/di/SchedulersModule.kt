/*
 * Dagger module binding SchedulerProvider to a new AppSchedulers through a static, unscoped
 * provider method.
 */
package com.rentenia.sdk.di

@dagger.Module
abstract class SchedulersModule { // Should not instantiate it.
    companion object {
        @dagger.Provides
        @JvmStatic
        fun provideSchedulerProvider(): app.scheduling2.SchedulerProvider = app.scheduling2.AppSchedulers()
    }
}
