package com.rentenia.sdk.android.vendor.lorvevel

import com.lorvevel.sdk.api.device.ApiStrategy

/**
 * The API strategy LorvevelConnectableService gives every Lorvevel device it builds.
 */
class TestDeviceStrategy : ApiStrategy
