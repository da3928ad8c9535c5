package com.rentenia.sdk.android.api.model.ui

/**
 * A destination holds exactly one gesture. Binding several gestures to one key needs one
 * AssignedButtonAction per gesture.
 */
enum class Gesture {
  UP,                 // button pressed down
  CLICK,              // generic hand gesture single
  CLICK2,             // generic hand gesture double
  CLICK3,             // generic hand gesture triple
  CLICK4,             // generic hand gesture quad
  HOLD,               // generic hand gesture hold 1x
  HOLD2,              // generic hand gesture hold 2x
  HOLD3,              // generic hand gesture hold 3x
  CLICK_HOLD,         // generic hand gesture click and hold
  CLICK2_HOLD,        // generic hand gesture double click and hold
  HOLDN,              // generic hand gesture Hold
  DOWN,               // button released
  HOLD_UP,            // generic hand gesture hold up
  HOLD2_UP,           // generic hand gesture hold up
  HOLD3_UP,           // generic hand gesture hold up
  CLICK_HOLD_UP       // generic hand gesture click and hold
}
