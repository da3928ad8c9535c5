/*
 * Wraps a repository and a selector so that call() runs one of two static
 * SideToneTransportRepository methods on that repository and returns their result.
 */
package com.rentenia.sdk.android.api.sidetone.feature;

import java.util.concurrent.Callable;

public final class SideToneCallable implements Callable<Object> {
  // Selects which repository method call() delegates to.
  public final int classId;

  public final SideToneTransportRepository repository;

  public SideToneCallable(SideToneTransportRepository repository, int classId) {
    this.classId = classId;
    this.repository = repository;
  }

  @Override
  public final Object call() {
    Object result;
    switch (this.classId) {
      case 0:
        result = SideToneTransportRepository.gainSingle(this.repository);
        break;
      // Any classId other than 0 lands here, not only 1; for example, classId 5 also yields the
      // stateSingle result.
      default:
        result = SideToneTransportRepository.stateSingle(this.repository);
    }

    return result;
  }
}
