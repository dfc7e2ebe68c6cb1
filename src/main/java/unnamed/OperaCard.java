package unnamed;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.data.model.HomeEntrance;

import java.util.ArrayList;

/** The built-in home entrances, used when none are stored. */
public final class OperaCard {
    private OperaCard() {
    }

    public static ArrayList homeEntrances() {
        ArrayList<HomeEntrance> data = new ArrayList<>();
        data.add(new HomeEntrance("artist", R.drawable.ic_home_artist, "角儿", "/artist/list"));
        data.add(new HomeEntrance("opera", R.drawable.ic_home_opera, "唱段", "/opera/operaCollections"));
        data.add(new HomeEntrance("video", R.drawable.ic_home_video, "视频", "/video/list"));
        data.add(new HomeEntrance("acc", R.drawable.ic_home_acc, "伴奏", "/acc/accList"));
        data.add(new HomeEntrance("show", R.drawable.ic_home_show, "演出", "/show/showList"));
        data.add(new HomeEntrance("board", R.drawable.ic_home_board, "专题", "/board/boardList"));
        data.add(new HomeEntrance("pic", R.drawable.ic_home_pic, "图片", "/image/tinder"));
        data.add(new HomeEntrance("focus", R.drawable.ic_home_news, "精选", "/focus/list"));
        return data;
    }
}
