/*
 * Immutable value pairing an item kind with a visibility flag, with equality over both fields.
 */
package unnamed;

// 菜单项: kind 为类型, visible 表示是否显示
public final class PMenuItem {
	public final ItemKind kind;
	public final boolean visible;

	public PMenuItem(ItemKind kind, boolean visible) {
		// Rejects a null kind with NullPointerException.
		kind.getClass();
		this.kind = kind;
		this.visible = visible;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof PMenuItem) {
			PMenuItem pMenuItem = (PMenuItem) other;
			if (this.kind != pMenuItem.kind) {
				return false;
			}
			if (this.visible == pMenuItem.visible) {
				return true;
			}
		}
		return false;
	}

	public final int hashCode() {
		// The kind's hash times 31 plus the flag's hash; this matches equals, which compares kind
		// by identity and visible by value.
		return (Boolean.hashCode(this.visible) + (this.kind.hashCode() * 31));
	}

	public final String toString() {
		return "PMenuItem(kind=" + this.kind + ", visible=" + this.visible + ")";
	}
}
