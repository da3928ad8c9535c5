/*
 * Memberless holder; its only constructor is private and never called.
 */
package com.rentenia.sdk.android.system;

public final class SystemResourceIds {
  private SystemResourceIds() {
  }
}
