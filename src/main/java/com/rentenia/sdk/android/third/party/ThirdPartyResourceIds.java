/*
 * Memberless holder; its only constructor is private and never called.
 */
package com.rentenia.sdk.android.third.party;

public final class ThirdPartyResourceIds {
  private ThirdPartyResourceIds() {
  }
}
