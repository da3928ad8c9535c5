/*
 * Groups LorvevelModule and QualcommModule so VendorComponent installs both through one module.
 */
package com.rentenia.sdk.android.vendor.di

import dagger.Module

@Module(includes = [LorvevelModule::class, QualcommModule::class])
interface VendorModule
