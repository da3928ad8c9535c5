/*
 * Memberless holder; its only constructor is private and never called.
 */
package com.rentenia.sdk.android.third.party.domain;

public final class ThirdPartyDomainResourceIds {
  private ThirdPartyDomainResourceIds() {
  }
}
