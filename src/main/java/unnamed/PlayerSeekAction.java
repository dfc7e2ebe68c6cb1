/*
 * Applies a stored position to player.i, calling its w() first; kind 0 passes it to t.O as an int,
 * other kinds pass it to t.H as a long.
 */
package unnamed;

public final class PlayerSeekAction implements vp3 {

    public final int kind; public final wp3 player; public final long position;
    public PlayerSeekAction(wp3 player, long position, int kind) {
        this.kind = kind; this.player = player; this.position = position;
    }

    @Override public final void a(eo3 listener) {
        switch (kind) {
            case 0: {
                ap3 impl = player.i;
                impl.w();
                // The cast keeps only the low 32 bits of position.
                impl.t.O((int) position);
                break;
            }
            default: {
                ap3 impl = player.i;
                impl.w();
                impl.t.H(position);
            }
        }
    }
}
