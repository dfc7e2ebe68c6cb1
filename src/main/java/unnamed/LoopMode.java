package unnamed;

/** How the play queue goes on after an item ends: in order once, one item again, in a loop, shuffled. */
public enum LoopMode {
    ORDERED,
    SINGLE,
    SEQUENTIAL,
    SHUFFLE
}
