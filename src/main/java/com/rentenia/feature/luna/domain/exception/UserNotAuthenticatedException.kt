/*
 * An argument-free exception with a fixed message asking that the user be authenticated.
 */
package com.rentenia.feature.luna.domain.exception

class UserNotAuthenticatedException() :
  Exception("Please ensure the user is properly authenticated")
