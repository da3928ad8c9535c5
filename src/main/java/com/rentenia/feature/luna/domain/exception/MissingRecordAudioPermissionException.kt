/*
 * An argument-free exception with a fixed message about a missing record-audio permission.
 */
package com.rentenia.feature.luna.domain.exception

class MissingRecordAudioPermissionException() :
  Exception("Missing record audio permission")
