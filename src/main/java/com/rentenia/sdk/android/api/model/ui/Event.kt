package com.rentenia.sdk.android.api.model.ui

/**
 * Events are never derived from AssignedButtonAction, so toInfo leaves Info.events empty.
 */
enum class Event {
  HEAD_NOD,                 // head gesture nod up_down
  HEAD_SHAKE,               // head gesture shake
  HEAD_ROLL_LEFT,			      // rotation to the left
  HEAD_ROLL_RIGHT,			    // rotation to the right
  HEAD_LOOK_UP,		          // looking 20% completely up or more
  HEAD_LOOK_LEVEL,	        // looking <95% upright 85% and <10% side
  HEAD_LOOK_DOWN,  		      // looking 40% completely down or more
  HEAD_LOOK_LEFT,			      // looking 30% fully to left or right also less right
  HEAD_LOOK_RIGHT,		      // looking 30% fully to left or right also less left
  SEQUENCE1,			          // for clone sim 1 horizontal right left right
  OUTSIDE,			            // when worn not inside ear or cup
  INSERTED,			            // when worn inside ear or cup
  IN_CHARGER,			          // when charging
  SINGLE_MODE,              // band set to single earbud mode
  PAIR_MODE,                // band set to dual earbud mode
  /**
   * Event entries, separate from Command.DEVICE_POWER_ON and DEVICE_POWER_OFF.
   */
  POWER_ON,                 // earbud power on
  POWER_OFF,                // earbud power off
  SCROLL_FWD,               // earbud scroll forward
  SCROLL_BCK                // earbud scroll backward
}
