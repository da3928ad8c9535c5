package com.rentenia.sdk.android.api.ui.data.gaia
