/*
 * Supplies one text view per SearchKeywordItem, showing its displayText centered in white 13sp
 * with padding scaled by screen density; setTextColorAt later recolors a view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prinolio.yue.R;

import java.util.List;

public final class TextItemAdapter extends TextAdapterBase {
    public List items;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // View types cycle through 0 to 6, e.g. position 9 gets type 2.
        return i % 7;
    }

    @Override
    public final View createView(Context context, int i) {
        TextView textView = new TextView(context);
        textView.setText(((SearchKeywordItem) this.items.get(i)).displayText);
        // 17 is Gravity.CENTER, centering the text both ways.
        textView.setGravity(17);
        textView.setTextSize(13.0f);
        if (context != null) {
            textView.setTextColor(context.getColor(R.color.white));
            // Padding is 12dp sideways and 8dp vertically, so density 2.0 gives 24px and 16px.
            float density = context.getResources().getDisplayMetrics().density;
            float horizontalPadding = 12.0f * density;
            int horizontal = AnimatorListenerBase.roundToInt(horizontalPadding);
            float verticalPadding = density * 8.0f;
            textView.setPadding(horizontal, AnimatorListenerBase.roundToInt(verticalPadding), AnimatorListenerBase.roundToInt(horizontalPadding), AnimatorListenerBase.roundToInt(verticalPadding));
        }
        return textView;
    }

    @Override
    public final void setTextColorAt(int i, View view) {
        // Views that are not TextViews are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(i);
        }
    }
}
