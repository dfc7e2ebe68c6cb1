/*
 * Popup anchored to one spinner through the base class that exposes the given adapter and, when
 * asked to show, works on a second spinner.
 */
package unnamed;

public final class AnchoredSpinnerPopup extends PopupBase {
    public final SpinnerView spinner;
    public final DropdownAdapter adapter;

    public AnchoredSpinnerPopup(SpinnerView spinner, SpinnerView anchor, DropdownAdapter adapter) {
        super(anchor);
        this.spinner = spinner;
        this.adapter = adapter;
    }

    @Override
    public final ListDecoration getAdapterHolder() {
        return adapter;
    }

    @Override
    public final boolean ensurePopupShown() {
        SpinnerView s = this.spinner;
        // Only when the internal popup is not showing is s.f.l called with the text direction and
        // alignment; true is returned either way.
        if (!s.getInternalPopup().isShowing()) {
            s.f.l(s.getTextDirection(), s.getTextAlignment());
        }
        return true;
    }
}
