/*
 * Memberless holder; its only constructor is private and never called.
 */
package com.rentenia.sdk.android.third.party.data;

public final class ThirdPartyDataResourceIds {
  private ThirdPartyDataResourceIds() {
  }
}
