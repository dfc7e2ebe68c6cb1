/*
 * A predicate over home entrances: invoke casts each item to HomeEntrance and tests its id or its
 * target URL by the rule that kind picks.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HomeEntrance;

import kotlin.jvm.functions.Function1;

/**
 * Which home entrances HomeEntranceFragment.loadEntrances drops; kind picks the rule: 22 (on a
 * tablet) the video, live, tv, novel and mini-map entrances, 23 (always) the CSJ video and novel
 * entrances, 24 (WeChat not installed) the WeChat mini program links.
 */
public final class EntranceComparator implements Function1<Object, Boolean> {
    public final int kind;

    public EntranceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        HomeEntrance entrance = (HomeEntrance) item;
        String id = entrance.getId();
        // Any kind other than 22 and 23 falls through to the URL test.
        switch (kind) {
            case 22:
                // Exact, case-sensitive id matches; this list also holds both ids of case 23.
                return id.equals("video") || id.equals("live") || id.equals("tv") || id.equals("novel")
                        || id.equals("csjnovel") || id.equals("csjvideo") || id.equals("minamap");
            case 23:
                return id.equals("csjvideo") || id.equals("csjnovel");
            default:
                // A substring test, so the path may appear anywhere in the URL.
                return entrance.getTargetUrl().contains("/wechat/mina");
        }
    }
}
