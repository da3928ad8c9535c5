/*
 * Dagger module that provides the Qualcomm manager, built from the component's bound Context.
 */
package com.rentenia.sdk.android.vendor.di

import android.content.Context
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.rentenia.sdk.android.vendor.qcomm.QualcommManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class QualcommModule {

    /**
     * Singleton scope gives one QualcommManagerImpl per built component.
     */
    @Provides
    @Singleton
    fun provideQcommManager(context: Context): QualcommManager = QualcommManagerImpl(context)

}
