/*
 * Dagger component that exposes the Lorvevel and Qualcomm managers, the shared Lorvevel SDK and
 * the Qcomm request provider. Its builder must receive the Context through context() before
 * build().
 */
package com.rentenia.sdk.android.vendor.di

import android.content.Context
import app.lorvevel.control.LorvevelSdkManager
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.qcomm.QcommRequestProvider
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton scope means the managers and the Lorvevel SDK are created once per built component.
 */
@Singleton
@Component(modules = [VendorModule::class])
interface VendorComponent {

    val lorvevelManager: LorvevelManager
    val qcommManager: QualcommManager

    val lorvevelSdk: LorvevelSdkManager
    val qcommRequestProvider: QcommRequestProvider

    @Component.Builder
    interface Builder {
        fun build(): VendorComponent

        /**
         * This bound Context is the one QualcommModule and the connectable services receive.
         */
        @BindsInstance
        fun context(context: Context): Builder
    }
}
