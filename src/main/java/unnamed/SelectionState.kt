package unnamed

/**
 * The publish form of ImagePublishActivity: who is in the picture, the description, the kind of
 * photo (status 1 a fan photo, 0 an artist photo), anonymity and the confirmation box that must be
 * ticked before uploading.
 */
data class SelectionState(
    @JvmField val artist: String = "",
    @JvmField val artist2: String = "",
    @JvmField val description: String = "",
    @JvmField val status: Int = 1,
    @JvmField val anonymous: Boolean = false,
    @JvmField val confirmed: Boolean = false,
)
