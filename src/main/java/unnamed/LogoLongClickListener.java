package unnamed;

import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity;

/** A long press on the about screen's logo opens the stored-settings viewer. */
public final class LogoLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), SharedPreferenceActivity.class));
        return true;
    }
}
