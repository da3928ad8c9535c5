package com.rentenia.sdk.android.logger
