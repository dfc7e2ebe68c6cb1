/*
 * Describes one controller connected to a remote session. Its identity rests on the callback token
 * when one is present and on the remote controller otherwise.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ControllerInfo {
    public final int controlWidget;
    public final RemoteController controller;
    public final Bundle extras;
    public final int targetUid;
    public final ControllerCallback token;
    public final boolean system;

    public ControllerInfo(RemoteController controller, int targetUid, int controlWidget, boolean system, ControllerCallback token, Bundle extras) {
        this.controller = controller;
        this.targetUid = targetUid;
        this.controlWidget = controlWidget;
        this.system = system;
        this.token = token;
        this.extras = extras;
    }

    /**
     * Null and non-ControllerInfo arguments fail the instanceof test. Two infos whose tokens are
     * both null compare by controller, and an info with a token never equals one without. The
     * target uid, width, system flag and extras never take part in equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ControllerInfo)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ControllerInfo controllerInfo = (ControllerInfo) obj;
        ControllerCallback otherToken = controllerInfo.token;
        ControllerCallback ownToken = this.token;
        if (ownToken == null && otherToken == null) {
            return this.controller.equals(controllerInfo.controller);
        }
        return Objects.equals(ownToken, otherToken);
    }

    @Override
    public final int hashCode() {
        // Hashes the token when present and the controller otherwise, matching equals.
        return this.token != null ? Objects.hash(this.token) : Objects.hash(this.controller);
    }

    /**
     * Prints only the package name and uid read from the controller's remote info, not targetUid,
     * and closes with a brace.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ControllerInfo {pkg=");
        RemoteController remoteController = this.controller;
        StringBuilder withPackage = sb.append(remoteController.remoteInfo.packageName).append(", uid=");
        return StringUtil.appendAndClose(remoteController.remoteInfo.uid, "}", withPackage);
    }
}
