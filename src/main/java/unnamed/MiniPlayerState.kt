package unnamed

/** What the mini player widget shows: the now-playing texts and cover as the player service saved them. */
data class MiniPlayerState(
    val title: String,
    val subtitle: String,
    val avatar: String,
    val lastOperaJson: String?,
    val isPlaying: Boolean
)
