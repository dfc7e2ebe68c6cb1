/*
 * Holds immutable UI state: a loading flag, a result text and id, and a failure text and id.
 * Equality, hash and text form cover all five fields, and copy builds a changed instance from an
 * existing one.
 */
package unnamed;

public final class UiState6 {
  public final boolean loading;

  public final String result;

  public final int resultId;

  public final String failureMessage;

  public final int failureId;

  /**
   * The argument order differs from the field order: loading comes fourth and the failure message
   * last.
   */
  public UiState6(String result, int resultId, int failureId, boolean loading, String failureMessage) {
    this.loading = loading;
    this.result = result;
    this.resultId = resultId;
    this.failureMessage = failureMessage;
    this.failureId = failureId;
  }

  // The loading flag is always taken from z; the mask only selects the other fields.
  public static UiState6 copy(UiState6 uiState, boolean z, String str, int i, String str2, int i2, int mask) {
    // Each set mask bit keeps the old value: 2 for result, 4 for resultId, 8 for failureMessage
    // and 16 for failureId. For example, mask 28 keeps both ids and the failure message and takes
    // the new result.
    if ((mask & 2) != 0) {
      str = uiState.result;
    }

    if ((mask & 4) != 0) {
      i = uiState.resultId;
    }

    if ((mask & 8) != 0) {
      str2 = uiState.failureMessage;
    }
    if ((mask & 16) != 0) {
      i2 = uiState.failureId;
    }

    return new UiState6(str, i, i2, z, str2);
  }

  @Override
  public final boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (!(obj instanceof UiState6)) {
          return false;
      }
      UiState6 other = (UiState6) obj;
      if (loading != other.loading || !UiHelpers.areEqual(result, other.result) || resultId != other.resultId || !UiHelpers.areEqual(failureMessage, other.failureMessage) || failureId != other.failureId) {
          return false;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31, and a null string adds 0.
      int  hashCode2 = Boolean.hashCode(loading) * 31;
      String str = result;
      int  i = 0;
      int hashCode222 = HashUtils.mix(resultId, (hashCode2 + (str == null ? 0 : str.hashCode())) * 31, 31);
      String str2 = failureMessage;

      if (str2 != null) {
          i = str2.hashCode();
      }
      return Integer.hashCode(failureId) + (hashCode222 + i) * 31;
  }

  @Override
  public final String toString() {
      StringBuilder builder = new StringBuilder("UiState(loading=").append(loading).append(", result=").append(result)
              .append(", resultId=").append(resultId).append(", failureMessage=").append(failureMessage).append(", failureId=");
      return StringBuilderUtils.appendAndBuild(failureId, ")", builder);
  }
}
