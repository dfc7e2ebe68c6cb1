/*
 * A bound function reference to the fragment's onShowClick. Given a show and the tapped image
 * view, it opens ShowActivity with the show's object id under "id", using start options built from
 * that view. The generic invoke casts its two arguments, delegates, and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.ui.show.ShowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowClickHandler extends FunctionReferenceImpl implements Function2 {
    public ShowClickHandler(Object homeEntranceFragment) {
        super(2, homeEntranceFragment, HomeEntranceFragment.class, "onShowClick", "onShowClick(Lcom/telnovan/huangmei/data/model/HmShow;Landroid/widget/ImageView;)V", 0);
    }

    public final void invoke(HmShow show, ImageView view) {
        Context context = ((HomeEntranceFragment) this.receiver).getHostContext();
        // When the fragment has no host context, the click is ignored and nothing starts.
        if (context != null) {
            Intent intent = new Intent(context, ShowActivity.class);
            intent.putExtra("id", show.getObjectId());
            ActivityStarter.start(context, intent,
                    ActivityStarter.buildOptions(view));
        }
    }

    @Override
    public Object invoke(Object show, Object view) {
        invoke((HmShow) show, (ImageView) view);
        return Unit.INSTANCE;
    }
}
