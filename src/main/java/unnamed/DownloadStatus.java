package unnamed;

/** Download/playback source state of the opera on screen: idle, starting (with progress), buffering, saved. */
public abstract class DownloadStatus {
}
