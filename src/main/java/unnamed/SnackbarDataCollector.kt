package unnamed

suspend fun SnackbarDataCollector(
    currentSnackbarData: SnackbarMessage?,
    accessibilityManager: AccessibilityHelper,
) {
    // No work is done here.
}
