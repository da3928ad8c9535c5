package com.rentenia.feature.rentanex.domain.dto

import java.io.IOException

/** Error for when an invalid checksum is encountered on an assets. */
internal class InvalidChecksumOnAssetException : IOException()
