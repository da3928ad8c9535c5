package com.rentenia.sdk.android.api.equalizer.feature
