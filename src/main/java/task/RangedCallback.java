/*
 * Abstract base that fixes a start and end index at construction and leaves dispatch to a
 * RangeTarget to subclasses.
 */
package task;

import common.RangeTarget;

public abstract class RangedCallback {
  public final int startIndex;
  public final int endIndex;

  public RangedCallback(int startIndex, int endIndex) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  public abstract void dispatch(RangeTarget array);
}
