/*
 * Sets the owner's primary clip from a message, or empties the clipboard when the message is null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardSetter implements ChannelSender {
    public final ContextHolder owner;

    public ClipboardSetter(ContextHolder owner) {
        this.owner = owner;
    }

    public final void setClip(SenderMessage data) {
        if (data == null) {
            // From API 28 a dedicated clear call is used; older versions overwrite the clipboard
            // with an empty plain-text clip.
            if (Build.VERSION.SDK_INT >= 28) {
                ClipboardCompat.clear(this.owner.getClipboard());
            } else {
                this.owner.getClipboard().setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } else {
            this.owner.getClipboard().setPrimaryClip(data.clipData);
        }
    }
}
