package unnamed

/**
 * The face-any screen's merge state: [loading] while a merge runs, the merged [image] (base64)
 * and the failure [message]; [imageVersion] and [messageVersion] count changes, so the same image
 * or message arriving again still counts as new.
 */
data class MergeUiState(
    @JvmField val loading: Boolean = false,
    @JvmField val image: String? = null,
    @JvmField val imageVersion: Int = 0,
    @JvmField val message: String? = null,
    @JvmField val messageVersion: Int = 0,
) {
    companion object {
        /** The Java callers' copy: each bit of [mask] keeps that field (in constructor order) of [state]. */
        @JvmStatic
        fun copy(state: MergeUiState, loading: Boolean, image: String?, imageVersion: Int, message: String?, messageVersion: Int, mask: Int): MergeUiState =
            MergeUiState(
                if (mask and 1 != 0) state.loading else loading,
                if (mask and 2 != 0) state.image else image,
                if (mask and 4 != 0) state.imageVersion else imageVersion,
                if (mask and 8 != 0) state.message else message,
                if (mask and 16 != 0) state.messageVersion else messageVersion,
            )
    }
}
