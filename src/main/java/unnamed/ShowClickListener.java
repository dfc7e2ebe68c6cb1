/*
 * Click handler for a ShowActivity whose kind, fixed at construction, picks one of three actions
 * on the activity's show. It can share the show's link with a localized title, cover and info,
 * open its ticket info as a URI and then show a toast, or open its avatar in an image viewer. Each
 * click reads activity.show again, so it acts on whatever show the activity holds at that moment.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinolio.yue.R;
import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.HmShow;

import java.util.Collections;
import com.telnovan.huangmei.ui.show.ShowActivity;

public final class ShowClickListener implements View.OnClickListener {

    public final int kind;
    public final ShowActivity activity;

    public ShowClickListener(ShowActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // 分享演出信息
                HmShow show = activity.show;
                String link = show.getLink();
                String shareTitle = UrlBuilder.concat(
                        activity.getString(R.string.show_info),
                        ":",
                        activity.show.getTitle());
                String cover = activity.show.getCover();
                String info = activity.show.getInfo();
                ShareUtils.shareLink(activity, link, shareTitle, cover, info);
                break;
            }
            case 1: {
                // 打开购票链接并提示
                Uri uri = Uri.parse(activity.show.getTicketInfo());
                // Skips the launch if no app can handle the URI; the toast still appears.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // No app handles this ticket info.
                }
                String tip = activity.getString(R.string.ticket_service_from_internet);
                Toasts.showToast(activity.ctx, tip, ContextCompat.getMainExecutor(activity.ctx));
                break;
            }
            // Every kind other than 0 or 1 takes this branch.
            default: {
                // 查看头像图片
                String img = activity.show.getAvatar();
                // The viewer receives a one-element list holding a new HmPic whose url is the
                // avatar.
                HmPic pic = new HmPic();
                pic.url = img;
                ImageViewer.open(activity.ctx, Collections.singletonList(pic), 0, null, 28);
                break;
            }
        }
    }
}
