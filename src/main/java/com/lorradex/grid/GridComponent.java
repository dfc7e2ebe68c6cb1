/*
 * Renders a grid of cells cloned from one template child, one cell per entry of a JSON data list.
 * setAttribute only stores parsed values in the public fields, and applyAttributes or a size
 * change pushes direction and spacing to the UgenGridView and rebuilds every cell through
 * layoutCells. The first child added becomes the template: its node is inflated afresh for each
 * cell and its layout size fixes one cell dimension. The other dimension is the grid's own size
 * minus padding and gaps, shared evenly across the configured column or row count.
 */
package com.lorradex.grid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.engine.CellHelper;
import com.lorradex.engine.CellSource;
import com.lorradex.widget.HostView;
import com.lorradex.widget.OverlayGroup;
import com.lorradex.utils.DimensionUtils;
import com.lorradex.utils.IntParser;
import com.lorradex.utils.JsonArrayParser;
import com.lorradex.meta.ClassMetadata;

import org.json.JSONArray;
import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 103, 39})
public class GridComponent extends OverlayGroup<UgenGridView> {
    // Either "row" or "column": in row direction cell width comes from the template and height is
    // divided across rows, in column direction the reverse.
    public String gridDirection = "column";
    public int columns = 3;
    public int rows = 3;
    public int itemWidth;
    public int itemHeight;
    public int gap;
    // Integer.MIN_VALUE means unset, so getRowGap and getColumnGap fall back to gap.
    public int rowGap = Integer.MIN_VALUE;
    public int columnGap = Integer.MIN_VALUE;
    public JSONArray dataList;
    // Set once by bindOwner; while null, layoutCells shows no cells.
    public CellSource.Node cellSource;
    public HostView owner;

    public GridComponent(Context context) {
        super(context);
    }

    public UgenGridView createGridView() {
        UgenGridView grid = new UgenGridView(context);
        // The grid reports back to this component, as an OverlayGroup, through the listener.
        grid.setListener(this);
        return grid;
    }

    @Override
    public View createView() {
        return createGridView();
    }

    @Override
    public void applyAttributes() {
        // Stored attribute values only reach the view here, so changes from setAttribute appear
        // after the next applyAttributes or size change.
        super.applyAttributes();
        UgenGridView gridView = getGridView();
        if (gridView == null) {
            return;
        }
        gridView.setGridDirection(gridDirection);
        gridView.setHorizontalSpacing(getColumnGap());
        gridView.setVerticalSpacing(getRowGap());
        layoutCells(gridView);
    }

    @Override
    public void setAttribute(String constant, String key) {
        super.setAttribute(constant, key);
        // A null or empty name is ignored after the superclass has seen it.
        if (TextUtils.isEmpty(constant)) return;
        switch (constant) {
            case "gridDirection":
                // Any value other than "row", null included, selects column direction.
                if ("row".equals(key)) {
                    gridDirection = "row";
                } else {
                    gridDirection = "column";
                }
                break;
            case "columns":
                columns = parseCount(key);
                break;
            case "rows":
                rows = parseCount(key);
                break;
            case "dataList":
                // Text that does not parse gives null, which getDataCount counts as zero items.
                dataList = JsonArrayParser.parse(key, (JSONArray) null);
                break;
            case "gap":
                gap = (int) DimensionUtils.toPixels(context, key);
                break;
            case "rowGap":
                rowGap = (int) DimensionUtils.toPixels(context, key);
                break;
            case "columnGap":
                columnGap = (int) DimensionUtils.toPixels(context, key);
                break;
        }
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // Sizes of zero mean no layout yet; layoutCells would also stop on them.
        if (newWidth <= 0 || newHeight <= 0) {
            return;
        }
        UgenGridView gridView = getGridView();
        layoutCells(gridView);
    }

    @Override
    public void addChild(HostView view) {
        // Both overloads ignore layout params and route to bindOwner.
        bindOwner(view);
    }

    @Override
    public void addChild(HostView view, ViewGroup.LayoutParams layoutParams) {
        bindOwner(view);
    }

    // Only the first child is kept; it serves as the template for every cell.
    private void bindOwner(HostView owner) {
        // Later children are dropped, so the first one stays the template.
        if (owner == null || this.owner != null) {
            return;
        }
        this.owner = owner;
        this.cellSource = owner.getNode();
        children.add(owner);
        // Negative layout sizes are clamped to 0, which hasGridItems treats as an empty grid.
        this.itemWidth = Math.max(owner.getLayoutWidth(), 0);
        this.itemHeight = Math.max(owner.getLayoutHeight(), 0);
    }

    private void layoutCells(UgenGridView grid) {
        if (grid == null) {
            return;
        }
        // Cleared first so every early return below leaves an empty grid rather than stale cells.
        grid.clearItems();
        if (cellSource == null || !hasGridItems()) {
            return;
        }
        int itemCount = getItemCount();
        if (itemCount <= 0) {
            return;
        }
        int totalWidth = grid.getWidth();
        int totalHeight = grid.getHeight();
        if (totalWidth <= 0 || totalHeight <= 0) {
            return;
        }
        // Example in column direction: width 330, no padding, gap 15, 3 columns gives (330 - 30) /
        // 3 = 100 pixels per cell.
        int childWidth = calcCellWidth(totalWidth);
        int childHeight = calcCellHeight(totalHeight);
        int spanCount = getSpanCount();
        // Number of lines of cells; 7 items over 3 spans gives 3.
        int row = ceilDiv(itemCount, spanCount);
        for (int i = 0; i < itemCount; i++) {
            int cellRow = i / spanCount;
            // The final item also closes its line, so with 7 items and 3 spans item 6 is last in
            // row 2 and in the last row.
            boolean isLastCellInRow = i % spanCount == spanCount - 1 || i == itemCount - 1;
            boolean isLastRow = cellRow == row - 1;

            GridCell cell = createCell();
            // A cell that failed to inflate is skipped, but positions still follow the data index,
            // leaving its slot unused.
            if (cell != null) {
                grid.addItem(GridCell.getView(cell), cellRow, isLastCellInRow, isLastRow, childWidth, childHeight);
                CellHelper childHelper = GridCell.getHelper(cell);
                // Data is bound after the view is added, using the item at the same index.
                childHelper.bindData(getDataItem(i));
            }
        }
    }

    private GridCell createCell() {
        CellHelper childHelper = new CellHelper(context);
        // Every cell gets a fresh helper carrying this component's template info and listeners.
        childHelper.setTemplateInfo(null, templateInfo);
        childHelper.setEventListener(eventListener);
        childHelper.setClickListener(clickListener);
        childHelper.setTouchListener(touchListener);
        HostView<View> childView = childHelper.inflate(cellSource);
        if (childView == null || childView.getView() == null) {
            return null;
        }
        childHelper.setRootView(childView);
        View view = childView.getView();
        // Cell views fill whatever slot size addItem gives them.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new GridCell(childHelper, view);
    }

    private int calcCellWidth(int totalWidth) {
        if (isRowDirection()) {
            return itemWidth;
        }
        // Result is at least 1 so heavy padding or gaps cannot produce a zero or negative width.
        return Math.max((totalWidth - (int) paddingLeft - (int) paddingRight - getColumnGap() * (columns - 1)) / columns, 1);
    }

    private int calcCellHeight(int totalHeight) {
        if (isColumnDirection()) {
            return itemHeight;
        }
        return Math.max((totalHeight - (int) paddingTop - (int) paddingBottom - getRowGap() * (rows - 1)) / rows, 1);
    }

    private int getSpanCount() {
        // Count falls back to 3 if the field was set to zero or below directly.
        return isRowDirection() ? (rows > 0 ? rows : 3) : (columns > 0 ? columns : 3);
    }

    private int getItemCount() {
        return hasGridItems() ? getDataCount() : 0;
    }

    private boolean hasGridItems() {
        if (cellSource == null) {
            return false;
        }
        if (isRowDirection()) {
            return itemWidth > 0;
        }
        return itemHeight > 0;
    }

    private boolean isRowDirection() {
        return "row".equals(gridDirection);
    }

    private boolean isColumnDirection() {
        return "column".equals(gridDirection);
    }

    private int ceilDiv(int itemCount, int segment) {
        if (itemCount <= 0) return 0;
        // Ceiling division with the divisor floored at 1: (7 + 3 - 1) / 3 = 3.
        return Math.max((itemCount + Math.max(segment, 1) - 1) / Math.max(segment, 1), 1);
    }

    private int getRowGap() {
        // With rowGap unset and gap 8, the row gap is 8.
        return rowGap != Integer.MIN_VALUE ? rowGap : gap;
    }

    private int getColumnGap() {
        return columnGap != Integer.MIN_VALUE ? columnGap : gap;
    }

    private int parseCount(String key) {
        int result = IntParser.parse(key, 3);
        // Zero or negative counts become 3, so calcCellWidth and calcCellHeight never divide by
        // zero through this path.
        return result > 0 ? result : 3;
    }

    private int getDataCount() {
        return dataList != null ? dataList.length() : 0;
    }

    private JSONObject getDataItem(int index) {
        Object item = index >= 0 && dataList != null ? dataList.opt(index) : null;
        // Entries that are not JSON objects bind as an empty object.
        return item instanceof JSONObject ? (JSONObject) item : new JSONObject();
    }

    private UgenGridView getGridView() {
        // Null until the view created by createView is a UgenGridView.
        return widgetView instanceof UgenGridView ? (UgenGridView) widgetView : null;
    }

    @ClassMetadata(data = {0, 1, 103, 33})
    public static class GridCell {
        public final CellHelper helper;
        public final View view;

        private GridCell(CellHelper helper, View view) {
            this.helper = helper;
            this.view = view;
        }

        public static CellHelper getHelper(GridCell cell) {
            return cell.helper;
        }

        public static View getView(GridCell cell) {
            return cell.view;
        }
    }
}
