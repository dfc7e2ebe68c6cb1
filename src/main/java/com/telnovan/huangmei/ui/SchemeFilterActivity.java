/*
 * Routes an incoming deep-link URI to the matching screen and then closes itself. The URI path
 * picks a branch, and its query parameters become intent extras or helper arguments, with a
 * missing parameter replaced by an empty string. A link with no data or no path finishes at once.
 * Any other link, matched or not, reaches finish() after its branch. Most branches start an
 * activity directly; some go through helpers such as DramaNavigator, SearchLauncher,
 * ActivityStarter or OrgPages, and a few open outside targets: a VIEW intent, an app market or a
 * WeChat mini program.
 */
package com.telnovan.huangmei.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.telnovan.huangmei.ui.acc.AccListActivity;
import com.telnovan.huangmei.ui.artist.ArtistListActivity;
import com.telnovan.huangmei.ui.artist.ArtistRatingActivity;
import com.telnovan.huangmei.ui.board.BoardListActivity;
import com.telnovan.huangmei.ui.drama.DramasActivity;
import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;
import com.telnovan.huangmei.ui.focus.FocusListActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialYfyActivity;
import com.telnovan.huangmei.ui.fp.FacePatternListActivity;
import com.telnovan.huangmei.ui.genre.GenreActivity;
import com.telnovan.huangmei.ui.genre.GenreListActivity;
import com.telnovan.huangmei.ui.image.ImageSliderActivity;
import com.telnovan.huangmei.ui.mscore.MScoreListActivity;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.opera.OperasActivity;
import com.telnovan.huangmei.ui.organization.OrgsActivity;
import com.telnovan.huangmei.ui.search.SearchActivity;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.ui.show.ShowForecastActivity;
import com.telnovan.huangmei.ui.video.VideoListActivity;
import com.telnovan.huangmei.ui.video.VideoListSingleActivity;
import com.telnovan.huangmei.ui.web.WebActivity;
import com.telnovan.huangmei.wxapi.MinaUtilKt;

import java.io.Serializable;

import kotlin.text.StringsKt;

import unnamed.ActivityStarter;
import unnamed.ArtistSearch;
import unnamed.CoreActivity;
import unnamed.DramaNavigator;
import unnamed.GenreNameCodec;
import unnamed.HomeKt;
import unnamed.IntentHelper;
import unnamed.OrgPages;
import unnamed.SearchLauncher;

/**
 * No layout is set. The activity only dispatches and finishes, all within onCreate.
 */
public final class SchemeFilterActivity extends CoreActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // Null data and a null path are handled the same way: the activity closes with no
        // navigation.
        if ((data != null ? data.getPath() : null) == null) {
            finish();
            return;
        }
        String path = data.getPath();
        if (path != null) {
            // Default for absent query parameters. Only the faceAny branch overwrites it, and only
            // one case runs per link, so that change never reaches another branch.
            String str = "";
            // Each case re-checks the exact path with equals, so matching is literal and
            // case-sensitive. A path with a trailing slash such as "/drama/detail/", or any
            // unknown path, matches no branch, and the activity just finishes.
            switch (path.hashCode()) {
                case -1925022040:
                    if (path.equals("/drama/detail")) {
                        // A missing dramaName still opens the drama, with an empty name, instead
                        // of skipping navigation.
                        String dramaName = data.getQueryParameter("dramaName");
                        DramaNavigator.openDrama(this, dramaName != null ? dramaName : str, null, null, 12);
                        break;
                    }
                    break;
                case -1809849212:
                    if (path.equals("/flist/cqyfy")) {
                        startActivity(new Intent(this, FocusSpecialYfyActivity.class));
                        break;
                    }
                    break;
                case -876161955:
                    if (path.equals("/search/searchResult")) {
                        // A missing keyword still opens the search result screen, with an empty
                        // keyword.
                        String queryParameter = data.getQueryParameter("keyword");
                        SearchLauncher.openSearchResult(this, queryParameter != null ? queryParameter : str, null, null, 12);
                        break;
                    }
                    break;
                case -563151906:
                    if (path.equals("/web/browser")) {
                        // Without a url parameter nothing opens, and the activity still finishes.
                        String urlParameter = data.getQueryParameter("url");
                        if (urlParameter == null) {
                            break;
                        }
                        String url = !StringsKt.startsWith(urlParameter, "http", false) ? "http://".concat(urlParameter)
                                : urlParameter;
                        try {
                            // A generic VIEW intent lets the system choose the handler, unlike
                            // /web/web, which opens the in-app WebActivity. If no handler exists,
                            // the exception is swallowed and the activity still finishes.
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
                            // no app can open the link
                        }
                        break;
                    }
                    break;
                case -553725517:
                    if (path.equals("/nlg/list")) {
                        // The list screen always gets an empty id extra, whatever the URI carries.
                        Intent intent = new Intent(this, NlgListActivity.class);
                        intent.putExtra("id", "");
                        startActivity(intent);
                        break;
                    }
                    break;
                case -482953184:
                    if (path.equals("/search/search")) {
                        Intent intent2 = new Intent(this, SearchActivity.class);
                        // The search screen opened here always starts with an empty keyword; the
                        // URI's keyword is used only by /search/searchResult.
                        intent2.putExtra("keyword", "");
                        startActivity(intent2);
                        break;
                    }
                    break;
                case -427648659:
                    if (path.equals("/opera/operaCollections")) {
                        startActivity(new Intent(this, OperasActivity.class));
                        break;
                    }
                    break;
                case -219786463:
                    if (path.equals("/video/list")) {
                        startActivity(new Intent(this, VideoListActivity.class));
                        break;
                    }
                    break;
                case -209784105:
                    if (path.equals("/artist/list")) {
                        startActivity(new Intent(this, ArtistListActivity.class));
                        break;
                    }
                    break;
                case -177856476:
                    if (path.equals("/app/store")) {
                        String appId = data.getQueryParameter("id");
                        // A missing id still calls openAppMarket, with an empty string.
                        IntentHelper.openAppMarket(this, appId != null ? appId : str);
                        break;
                    }
                    break;
                case -45648064:
                    if (path.equals("/artist/artist")) {
                        String queryParameter3 = data.getQueryParameter("name");
                        // openAsArtist receives only the name; the other arguments are null or
                        // fixed.
                        ArtistSearch.openAsArtist(this, null, queryParameter3 != null ? queryParameter3 : str, null, 26);
                        break;
                    }
                    break;
                case -26816450:
                    if (path.equals("/show/showList")) {
                        startActivity(new Intent(this, ShowForecastActivity.class));
                        break;
                    }
                    break;
                case -17612007:
                    if (path.equals("/genre/list")) {
                        startActivity(new Intent(this, GenreListActivity.class));
                        break;
                    }
                    break;
                case 12264024:
                    if (path.equals("/facemerge/facemerge")) {
                        startActivity(new Intent(this, FaceOffActivity.class));
                        break;
                    }
                    break;
                case 22018060:
                    if (path.equals("/genre/detail")) {
                        String queryParameter4 = data.getQueryParameter("name");
                        // The name passes through GenreNameCodec.encode before becoming the "name"
                        // extra, and the "Genre" extra is set to null. GenreActivity therefore
                        // gets only the encoded name from this link.
                        String genreName = queryParameter4 != null ? queryParameter4 : str;
                        Intent genreIntent = new Intent(this, GenreActivity.class);
                        genreIntent.putExtra("Genre", (Serializable) null);
                        genreIntent.putExtra("name", GenreNameCodec.encode(genreName));
                        // Started through ActivityStarter with options built from null, unlike the
                        // plain startActivity that most branches use.
                        ActivityStarter.start(this, genreIntent, ActivityStarter.buildOptions(null));
                        break;
                    }
                    break;
                case 212897211:
                    if (path.equals("/image/tinder")) {
                        startActivity(new Intent(this, ImageSliderActivity.class));
                        break;
                    }
                    break;
                case 227903468:
                    if (path.equals("/facemerge/faceAny")) {
                        // Unlike most branches, a missing or empty url skips the launch.
                        // FaceAnyActivity opens only when the value is non-empty.
                        String queryParameter17 = data.getQueryParameter("url");
                        if (queryParameter17 != null) {
                            str = queryParameter17;
                        }
                        if (!TextUtils.isEmpty(str)) {
                            Intent intent7 = new Intent(this, FaceAnyActivity.class);
                            intent7.putExtra("url", str);
                            startActivity(intent7);
                            break;
                        }
                    }
                    break;
                case 356500708:
                    if (path.equals("/focus/list")) {
                        String queryParameter5 = data.getQueryParameter("keyword");
                        String keyword = queryParameter5 != null ? queryParameter5 : str;
                        // The style value is read as an int through HomeKt.getIntParameter and
                        // passed on unchanged. The keyword defaults to empty.
                        int intParameter = HomeKt.getIntParameter(data, "style");
                        Intent intent3 = new Intent(this, FocusListActivity.class);
                        intent3.putExtra("keyword", keyword);
                        intent3.putExtra("style", intParameter);
                        startActivity(intent3);
                        break;
                    }
                    break;
                case 425347478:
                    if (path.equals("/artist/rating")) {
                        startActivity(new Intent(this, ArtistRatingActivity.class));
                        break;
                    }
                    break;
                case 527221961:
                    if (path.equals("/facepattern/list")) {
                        startActivity(new Intent(this, FacePatternListActivity.class));
                        break;
                    }
                    break;
                case 577200057:
                    if (path.equals("/video/videoListTopic")) {
                        // vType comes from HomeKt.getIntParameter and title defaults to empty.
                        // Both are forwarded as extras to the single-topic video list.
                        int intParameter2 = HomeKt.getIntParameter(data, "vType");
                        String queryParameter6 = data.getQueryParameter("title");
                        String title = queryParameter6 != null ? queryParameter6 : str;
                        Intent intent4 = new Intent(this, VideoListSingleActivity.class);
                        intent4.putExtra("title", title);
                        intent4.putExtra("vType", intParameter2);
                        startActivity(intent4);
                        break;
                    }
                    break;
                case 717063833:
                    if (path.equals("/mscore/list")) {
                        startActivity(new Intent(this, MScoreListActivity.class));
                        break;
                    }
                    break;
                case 784513196:
                    if (path.equals("/board/boardList")) {
                        startActivity(new Intent(this, BoardListActivity.class));
                        break;
                    }
                    break;
                case 864478696:
                    if (path.equals("/org/orgList")) {
                        startActivity(new Intent(this, OrgsActivity.class));
                        break;
                    }
                    break;
                case 963481988:
                    if (path.equals("/toast/text")) {
                        String queryParameter7 = data.getQueryParameter("text");
                        // The toast appears only for non-empty text. Either way the activity calls
                        // finish() right after, without waiting for the toast.
                        if (queryParameter7 != null && !TextUtils.isEmpty(queryParameter7)) {
                            Toast.makeText(this, queryParameter7, Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    break;
                case 1406058677:
                    if (path.equals("/drama/list")) {
                        startActivity(new Intent(this, DramasActivity.class));
                        break;
                    }
                    break;
                case 1530029834:
                    if (path.equals("/web/web")) {
                        String queryParameter12 = data.getQueryParameter("url");
                        // Each of url, title, cover, abs and extra falls back to an empty string
                        // and is stored under a web_ prefixed key. The first four use the same
                        // keys that SharePendingActivity reads.
                        String str3 = queryParameter12 == null ? "" : queryParameter12;
                        String queryParameter13 = data.getQueryParameter("title");
                        String str4 = queryParameter13 == null ? "" : queryParameter13;
                        String queryParameter14 = data.getQueryParameter("cover");
                        String str5 = queryParameter14 == null ? "" : queryParameter14;
                        String queryParameter15 = data.getQueryParameter("abs");
                        String str6 = queryParameter15 == null ? "" : queryParameter15;
                        HomeKt.getIntParameter(data, "type");
                        String queryParameter16 = data.getQueryParameter("extra");
                        String extra = queryParameter16 != null ? queryParameter16 : str;
                        Intent intent6 = new Intent(this, WebActivity.class);
                        intent6.putExtra("web_url", str3);
                        intent6.putExtra("web_title", str4);
                        intent6.putExtra("web_cover", str5);
                        intent6.putExtra("web_abs", str6);
                        intent6.putExtra("web_ext", extra);
                        startActivity(intent6);
                        break;
                    }
                    break;
                case 1590644233:
                    if (path.equals("/wechat/mina")) {
                        String queryParameter8 = data.getQueryParameter("id");
                        String str2 = queryParameter8 == null ? "" : queryParameter8;
                        String queryParameter9 = data.getQueryParameter("page");
                        // id and page default to empty strings; the remaining arguments are fixed
                        // in this call.
                        MinaUtilKt.openMiniProgram(this, 0, str2, queryParameter9 != null ? queryParameter9 : str, 1);
                        break;
                    }
                    break;
                case 1701079936:
                    if (path.equals("/show/show")) {
                        String queryParameter10 = data.getQueryParameter("id");
                        // A missing id opens ShowActivity with an empty id. Like /genre/detail, it
                        // starts through ActivityStarter.
                        String showId = queryParameter10 != null ? queryParameter10 : str;
                        Intent intent5 = new Intent(this, ShowActivity.class);
                        intent5.putExtra("id", showId);
                        ActivityStarter.start(this, intent5, ActivityStarter.buildOptions(null));
                        break;
                    }
                    break;
                case 1716590653:
                    if (path.equals("/qqxls/list")) {
                        startActivity(new Intent(this, FocusSpecialActivity.class));
                        break;
                    }
                    break;
                case 1866298786:
                    if (path.equals("/acc/accList")) {
                        startActivity(new Intent(this, AccListActivity.class));
                        break;
                    }
                    break;
                case 2056672075:
                    if (path.equals("/org/detail")) {
                        String queryParameter11 = data.getQueryParameter("name");
                        // openOrganization receives only the name, which is empty when absent.
                        OrgPages.openOrganization(this, null, queryParameter11 == null ? "" : queryParameter11, null, null, 26);
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Reached after every branch, including unmatched paths and skipped launches, so this
        // activity never stays open.
        finish();
    }
}
