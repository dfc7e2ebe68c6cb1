package unnamed;

import com.google.common.collect.ImmutableList;

/** Holds a list of {@linkplain TrackGroupInfo track groups}. */
public final class TrackGroupArray {
  /** An instance without any track groups. */
  public static final TrackGroupArray EMPTY = new TrackGroupArray(ImmutableList.of());

  /**
   * The field key is 0 written in base 36, which gives "0".
   */
  public static final String FIELD_GROUPS;

  public final ImmutableList groups;

  static {
    String description = PlatformInfo.DESCRIPTION;
    FIELD_GROUPS = Integer.toString(0, 36);
  }

  /**
   * @param trackGroups The {@link TrackGroupInfo track groups}.
   */
  public TrackGroupArray(ImmutableList trackGroups) {
    // Makes a defensive immutable copy of the list it is given.
    groups = ImmutableList.copyOf(trackGroups);
  }

  /**
   * Returns whether a group that has at least one selected track is of the given type.
   *
   * @param type The track type.
   * @return True if such a group is contained.
   */
  public final boolean containsType(int type) {
    // Only the first selected track in each group is checked; the break then moves on to the next
    // group.
    for (int i = 0; i < groups.size(); i++) {
      TrackGroupInfo group = (TrackGroupInfo) groups.get(i);
      boolean[] selected = group.selected;
      for (int j = 0; j < selected.length; j++) {
        if (!selected[j]) {
          continue;
        }
        if (group.trackGroup.type == type) {
          return true;
        }
        break;
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // The exact class must match, so a subclass is never equal.
    if (obj == null || TrackGroupArray.class != obj.getClass()) {
      return false;
    }

    final TrackGroupArray other = (TrackGroupArray) obj;
    return groups.equals(other.groups);
  }

  @Override
  public final int hashCode() {
    return groups.hashCode();
  }
}
