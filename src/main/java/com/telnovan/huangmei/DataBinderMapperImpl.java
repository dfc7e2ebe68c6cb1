/*
 * Maps Android layout resource ids and layout tag strings to data binding objects for the app's
 * data-bound layouts, and binding-variable ids to their names. A layout resource id is first
 * turned into a dense internal id from 1 to 76 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then reads the root view's tag and picks one of two factory methods by which block of 50 the
 * internal id falls in. That method builds the matching binding class only when the tag string
 * matches the layout exactly. getLayoutId goes the other way, from a tag string back to the
 * resource id, through InnerLayoutIdLookup. All tables are static, filled once when the class
 * loads, and shared by every instance.
 */
package com.telnovan.huangmei;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnovan.huangmei.databinding.ActivityAudioCacheBindingImpl;
import com.telnovan.huangmei.databinding.ActivityImagePublishBindingImpl;
import com.telnovan.huangmei.databinding.ActivityLivePlayBindingImpl;
import com.telnovan.huangmei.databinding.ActivityMyPublishBindingImpl;
import com.telnovan.huangmei.databinding.ActivityNewsListBindingImpl;
import com.telnovan.huangmei.databinding.ActivitySearchBindingImpl;
import com.telnovan.huangmei.databinding.ActivityShowForecastDetailBindingImpl;
import com.telnovan.huangmei.databinding.ActivityVideoPlayBindingImpl;
import com.telnovan.huangmei.databinding.ActivityVideoPlayNewBindingImpl;
import com.telnovan.huangmei.databinding.ItemAccBindingImpl;
import com.telnovan.huangmei.databinding.ItemAccLyricBindingImpl;
import com.telnovan.huangmei.databinding.ItemAccResBindingImpl;
import com.telnovan.huangmei.databinding.ItemAccResLongBindingImpl;
import com.telnovan.huangmei.databinding.ItemArtistBindingImpl;
import com.telnovan.huangmei.databinding.ItemArtistRoundBindingImpl;
import com.telnovan.huangmei.databinding.ItemArtistSpecialBindingImpl;
import com.telnovan.huangmei.databinding.ItemAudioCachedBindingImpl;
import com.telnovan.huangmei.databinding.ItemCommentBindingImpl;
import com.telnovan.huangmei.databinding.ItemCommentsXBindingImpl;
import com.telnovan.huangmei.databinding.ItemFaceMergeHomeBindingImpl;
import com.telnovan.huangmei.databinding.ItemFaceMergeModelTagBindingImpl;
import com.telnovan.huangmei.databinding.ItemFaceOffModelBindingImpl;
import com.telnovan.huangmei.databinding.ItemFacepatternBindingImpl;
import com.telnovan.huangmei.databinding.ItemFacepatternHorizontalBindingImpl;
import com.telnovan.huangmei.databinding.ItemFallbackIconsBindingImpl;
import com.telnovan.huangmei.databinding.ItemFmModelHomeBindingImpl;
import com.telnovan.huangmei.databinding.ItemFocusBigBindingImpl;
import com.telnovan.huangmei.databinding.ItemFocusBindingImpl;
import com.telnovan.huangmei.databinding.ItemFocusQqxslBindingImpl;
import com.telnovan.huangmei.databinding.ItemFocusSimpleBindingImpl;
import com.telnovan.huangmei.databinding.ItemFocusYfyBindingImpl;
import com.telnovan.huangmei.databinding.ItemGenreArtistForResFragBindingImpl;
import com.telnovan.huangmei.databinding.ItemGenreBindingImpl;
import com.telnovan.huangmei.databinding.ItemGoodsBindingImpl;
import com.telnovan.huangmei.databinding.ItemHmNewsResBindingImpl;
import com.telnovan.huangmei.databinding.ItemHomeAdBindingImpl;
import com.telnovan.huangmei.databinding.ItemHomeHotKeywordBindingImpl;
import com.telnovan.huangmei.databinding.ItemLyricOperaBindingImpl;
import com.telnovan.huangmei.databinding.ItemMusicScoreBindingImpl;
import com.telnovan.huangmei.databinding.ItemNewsHomeBindingImpl;
import com.telnovan.huangmei.databinding.ItemNewsResBindingImpl;
import com.telnovan.huangmei.databinding.ItemNlgBindingImpl;
import com.telnovan.huangmei.databinding.ItemNlgTextBindingImpl;
import com.telnovan.huangmei.databinding.ItemOperaCachedBindingImpl;
import com.telnovan.huangmei.databinding.ItemOperaGenreBindingImpl;
import com.telnovan.huangmei.databinding.ItemOperaResBindingImpl;
import com.telnovan.huangmei.databinding.ItemOperaResLongBindingImpl;
import com.telnovan.huangmei.databinding.ItemOperaSimpleBindingImpl;
import com.telnovan.huangmei.databinding.ItemOperaVtBindingImpl;
import com.telnovan.huangmei.databinding.ItemOrgBindingImpl;
import com.telnovan.huangmei.databinding.ItemPicResBindingImpl;
import com.telnovan.huangmei.databinding.ItemResGatherBindingImpl;
import com.telnovan.huangmei.databinding.ItemSearchNewsBindingImpl;
import com.telnovan.huangmei.databinding.ItemSearchOperaBindingImpl;
import com.telnovan.huangmei.databinding.ItemSearchPicBindingImpl;
import com.telnovan.huangmei.databinding.ItemSearchVideoBindingImpl;
import com.telnovan.huangmei.databinding.ItemShoppingBindingImpl;
import com.telnovan.huangmei.databinding.ItemShowForecastBindingImpl;
import com.telnovan.huangmei.databinding.ItemShowForecastRoutineBindingImpl;
import com.telnovan.huangmei.databinding.ItemSimpleLyricBindingImpl;
import com.telnovan.huangmei.databinding.ItemSimpleTagBindingImpl;
import com.telnovan.huangmei.databinding.ItemStringTagBindingImpl;
import com.telnovan.huangmei.databinding.ItemTaobaokeBindingImpl;
import com.telnovan.huangmei.databinding.ItemTitleImageBindingImpl;
import com.telnovan.huangmei.databinding.ItemVideoResBindingImpl;
import com.telnovan.huangmei.databinding.ItemWallImageAfLiveBindingImpl;
import com.telnovan.huangmei.databinding.ItemWallImageBindingImpl;
import com.telnovan.huangmei.databinding.ItemXmlyAlbumBindingImpl;
import com.telnovan.huangmei.databinding.ItemXmlyAlbumLinearBindingImpl;
import com.telnovan.huangmei.databinding.ItemXmlyTrackBindingImpl;
import com.telnovan.huangmei.databinding.ItemXmlytrackResBindingImpl;
import com.telnovan.huangmei.databinding.LayoutArtistBBindingImpl;
import com.telnovan.huangmei.databinding.ListBoardOperasBindingImpl;
import com.telnovan.huangmei.databinding.ListFansWallBindingImpl;
import com.telnovan.huangmei.databinding.ListImageWallBindingImpl;
import com.telnovan.huangmei.databinding.ListSnsCommentBBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.InvalidTagReporter;
import unnamed.ViewTagReporter;

/**
 * Holds no instance state, so any number of instances behave the same. Every layout it knows
 * appears in four places that must agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry,
 * a case in the factory method for its group, and a tag entry in InnerLayoutIdLookup. Adding a
 * layout to only some of these makes getDataBinder or getLayoutId return null or 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get answers 0 for a key it does not
   * hold. getDataBinder relies on that, treating any result above 0 as a known layout, so no
   * constant may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYAUDIOCACHE = 1;

  private static final int LAYOUT_ACTIVITYIMAGEPUBLISH = 2;

  private static final int LAYOUT_ACTIVITYLIVEPLAY = 3;

  private static final int LAYOUT_ACTIVITYMYPUBLISH = 4;

  private static final int LAYOUT_ACTIVITYNEWSLIST = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSHOWFORECASTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 8;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYNEW = 9;

  /**
   * Ids keep rising by exactly one with no gaps. The group split in getDataBinder uses only the
   * id's numeric value, so renumbering a constant can move its layout into the other factory
   * method.
   */
  private static final int LAYOUT_ITEMACC = 10;

  private static final int LAYOUT_ITEMACCLYRIC = 11;

  private static final int LAYOUT_ITEMACCRES = 12;

  private static final int LAYOUT_ITEMACCRESLONG = 13;

  private static final int LAYOUT_ITEMARTIST = 14;

  private static final int LAYOUT_ITEMARTISTROUND = 15;

  private static final int LAYOUT_ITEMARTISTSPECIAL = 16;

  private static final int LAYOUT_ITEMAUDIOCACHED = 17;

  private static final int LAYOUT_ITEMCOMMENT = 18;

  private static final int LAYOUT_ITEMCOMMENTSX = 19;

  private static final int LAYOUT_ITEMFACEMERGEHOME = 20;

  private static final int LAYOUT_ITEMFACEMERGEMODELTAG = 21;

  private static final int LAYOUT_ITEMFACEOFFMODEL = 22;

  private static final int LAYOUT_ITEMFACEPATTERN = 23;

  private static final int LAYOUT_ITEMFACEPATTERNHORIZONTAL = 24;

  private static final int LAYOUT_ITEMFALLBACKICONS = 25;

  private static final int LAYOUT_ITEMFMMODELHOME = 26;

  private static final int LAYOUT_ITEMFOCUS = 27;

  private static final int LAYOUT_ITEMFOCUSBIG = 28;

  private static final int LAYOUT_ITEMFOCUSQQXSL = 29;

  private static final int LAYOUT_ITEMFOCUSSIMPLE = 30;

  private static final int LAYOUT_ITEMFOCUSYFY = 31;

  private static final int LAYOUT_ITEMGENRE = 32;

  private static final int LAYOUT_ITEMGENREARTISTFORRESFRAG = 33;

  private static final int LAYOUT_ITEMGOODS = 34;

  private static final int LAYOUT_ITEMHMNEWSRES = 35;

  private static final int LAYOUT_ITEMHOMEAD = 36;

  private static final int LAYOUT_ITEMHOMEHOTKEYWORD = 37;

  private static final int LAYOUT_ITEMLYRICOPERA = 38;

  private static final int LAYOUT_ITEMMUSICSCORE = 39;

  private static final int LAYOUT_ITEMNEWSHOME = 40;

  private static final int LAYOUT_ITEMNEWSRES = 41;

  private static final int LAYOUT_ITEMNLG = 42;

  private static final int LAYOUT_ITEMNLGTEXT = 43;

  private static final int LAYOUT_ITEMOPERACACHED = 44;

  private static final int LAYOUT_ITEMOPERAGENRE = 45;

  private static final int LAYOUT_ITEMOPERARES = 46;

  private static final int LAYOUT_ITEMOPERARESLONG = 47;

  private static final int LAYOUT_ITEMOPERASIMPLE = 48;

  private static final int LAYOUT_ITEMOPERAVT = 49;

  /**
   * 50 is the highest id handled by createFirstGroupBinding, since (50 - 1) / 50 = 0 in integer
   * division. A layout given this id must have its case in the first method.
   */
  private static final int LAYOUT_ITEMORG = 50;

  /**
   * 51 is the first id handled by createSecondGroupBinding, since (51 - 1) / 50 = 1. From here
   * through 76, cases live in the second method.
   */
  private static final int LAYOUT_ITEMPICRES = 51;

  private static final int LAYOUT_ITEMRESGATHER = 52;

  private static final int LAYOUT_ITEMSEARCHNEWS = 53;

  private static final int LAYOUT_ITEMSEARCHOPERA = 54;

  private static final int LAYOUT_ITEMSEARCHPIC = 55;

  private static final int LAYOUT_ITEMSEARCHVIDEO = 56;

  private static final int LAYOUT_ITEMSHOPPING = 57;

  private static final int LAYOUT_ITEMSHOWFORECAST = 58;

  private static final int LAYOUT_ITEMSHOWFORECASTROUTINE = 59;

  private static final int LAYOUT_ITEMSIMPLELYRIC = 60;

  private static final int LAYOUT_ITEMSIMPLETAG = 61;

  private static final int LAYOUT_ITEMSTRINGTAG = 62;

  private static final int LAYOUT_ITEMTAOBAOKE = 63;

  private static final int LAYOUT_ITEMTITLEIMAGE = 64;

  private static final int LAYOUT_ITEMVIDEORES = 65;

  private static final int LAYOUT_ITEMWALLIMAGE = 66;

  private static final int LAYOUT_ITEMWALLIMAGEAFLIVE = 67;

  private static final int LAYOUT_ITEMXMLYALBUM = 68;

  private static final int LAYOUT_ITEMXMLYALBUMLINEAR = 69;

  private static final int LAYOUT_ITEMXMLYTRACK = 70;

  private static final int LAYOUT_ITEMXMLYTRACKRES = 71;

  private static final int LAYOUT_LAYOUTARTISTB = 72;

  private static final int LAYOUT_LISTBOARDOPERAS = 73;

  private static final int LAYOUT_LISTFANSWALL = 74;

  private static final int LAYOUT_LISTIMAGEWALL = 75;

  /**
   * 76 is the highest id and equals the count of layouts, which is also the initial capacity of
   * both lookup tables. Ids from 101 upward would give group 2, which getDataBinder has no branch
   * for, so it would return null.
   */
  private static final int LAYOUT_LISTSNSCOMMENTB = 76;

  /**
   * Keyed by R.layout resource id, valued by the internal id above. It is public, static and
   * mutable, so a put from anywhere changes the dispatch for every caller. It is filled in the
   * static block below before any method of the class can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Each put pairs a layout resource with its constant. A missing put makes getDataBinder see 0
    // for that layout and return null without even reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_cache, LAYOUT_ACTIVITYAUDIOCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_publish, LAYOUT_ACTIVITYIMAGEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_play, LAYOUT_ACTIVITYLIVEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_publish, LAYOUT_ACTIVITYMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_forecast_detail, LAYOUT_ACTIVITYSHOWFORECASTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play_new, LAYOUT_ACTIVITYVIDEOPLAYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_acc, LAYOUT_ITEMACC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_acc_lyric, LAYOUT_ITEMACCLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_acc_res, LAYOUT_ITEMACCRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_acc_res_long, LAYOUT_ITEMACCRESLONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist, LAYOUT_ITEMARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_round, LAYOUT_ITEMARTISTROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_artist_special, LAYOUT_ITEMARTISTSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_cached, LAYOUT_ITEMAUDIOCACHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments_x, LAYOUT_ITEMCOMMENTSX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_merge_home, LAYOUT_ITEMFACEMERGEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_merge_model_tag, LAYOUT_ITEMFACEMERGEMODELTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_off_model, LAYOUT_ITEMFACEOFFMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facepattern, LAYOUT_ITEMFACEPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facepattern_horizontal, LAYOUT_ITEMFACEPATTERNHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fallback_icons, LAYOUT_ITEMFALLBACKICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fm_model_home, LAYOUT_ITEMFMMODELHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus, LAYOUT_ITEMFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_big, LAYOUT_ITEMFOCUSBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_qqxsl, LAYOUT_ITEMFOCUSQQXSL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_simple, LAYOUT_ITEMFOCUSSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_yfy, LAYOUT_ITEMFOCUSYFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre, LAYOUT_ITEMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre_artist_for_res_frag, LAYOUT_ITEMGENREARTISTFORRESFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hm_news_res, LAYOUT_ITEMHMNEWSRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ad, LAYOUT_ITEMHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot_keyword, LAYOUT_ITEMHOMEHOTKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lyric_opera, LAYOUT_ITEMLYRICOPERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_score, LAYOUT_ITEMMUSICSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_home, LAYOUT_ITEMNEWSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_res, LAYOUT_ITEMNEWSRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nlg, LAYOUT_ITEMNLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nlg_text, LAYOUT_ITEMNLGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opera_cached, LAYOUT_ITEMOPERACACHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opera_genre, LAYOUT_ITEMOPERAGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opera_res, LAYOUT_ITEMOPERARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opera_res_long, LAYOUT_ITEMOPERARESLONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opera_simple, LAYOUT_ITEMOPERASIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opera_vt, LAYOUT_ITEMOPERAVT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org, LAYOUT_ITEMORG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_res, LAYOUT_ITEMPICRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_gather, LAYOUT_ITEMRESGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_news, LAYOUT_ITEMSEARCHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_opera, LAYOUT_ITEMSEARCHOPERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_pic, LAYOUT_ITEMSEARCHPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_video, LAYOUT_ITEMSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping, LAYOUT_ITEMSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_forecast, LAYOUT_ITEMSHOWFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_forecast_routine, LAYOUT_ITEMSHOWFORECASTROUTINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_lyric, LAYOUT_ITEMSIMPLELYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_tag, LAYOUT_ITEMSIMPLETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_string_tag, LAYOUT_ITEMSTRINGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_taobaoke, LAYOUT_ITEMTAOBAOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_image, LAYOUT_ITEMTITLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_res, LAYOUT_ITEMVIDEORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wall_image, LAYOUT_ITEMWALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wall_image_af_live, LAYOUT_ITEMWALLIMAGEAFLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xmly_album, LAYOUT_ITEMXMLYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xmly_album_linear, LAYOUT_ITEMXMLYALBUMLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xmly_track, LAYOUT_ITEMXMLYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xmlytrack_res, LAYOUT_ITEMXMLYTRACKRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_artist_b, LAYOUT_LAYOUTARTISTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_board_operas, LAYOUT_LISTBOARDOPERAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_fans_wall, LAYOUT_LISTFANSWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_image_wall, LAYOUT_LISTIMAGEWALL);
    // With all 76 entries in place, the array holds one key per layout. Two puts with the same
    // resource id would leave only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_sns_comment_b, LAYOUT_LISTSNSCOMMENTB);
  }

  /**
   * Builds a binding for internal ids 1 to 50; getDataBinder calls it only after checking that the
   * id is known and the tag is non-null. For each id the result is a new binding over view when
   * tag equals the expected string, otherwise a report through InvalidTagReporter and then null.
   * An id outside 1 to 50 matches no case and also yields null.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Dispatch is on the internal id, not the resource id, so the case labels must stay in step
    // with INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      // Every case follows one pattern: compare the tag with the literal for that layout, build on
      // a match, else report and return null. Only the literal, the binding class and the message
      // change between cases.
      case  LAYOUT_ACTIVITYAUDIOCACHE: {
        // The literal sits on the left of equals, so a null or non-String tag gives false instead
        // of throwing. A String tag must match character for character, so
        // "layout/activity_audio_cache_1" does not match here.
        if ("layout/activity_audio_cache_0".equals(tag)) {
          return new ActivityAudioCacheBindingImpl(bindingComponent, view);
        }
        // The message names the layout and is followed by the tag that was actually received,
        // which helps when a view was inflated from a different layout than its resource id says.
        // If report returns normally, the caller gets null.
        InvalidTagReporter.report("The tag for activity_audio_cache is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYIMAGEPUBLISH: {
        if ("layout/activity_image_publish_0".equals(tag)) {
          return new ActivityImagePublishBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_image_publish is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYLIVEPLAY: {
        if ("layout/activity_live_play_0".equals(tag)) {
          return new ActivityLivePlayBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_live_play is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYMYPUBLISH: {
        if ("layout/activity_my_publish_0".equals(tag)) {
          return new ActivityMyPublishBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_my_publish is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYNEWSLIST: {
        if ("layout/activity_news_list_0".equals(tag)) {
          return new ActivityNewsListBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_news_list is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_search is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYSHOWFORECASTDETAIL: {
        if ("layout/activity_show_forecast_detail_0".equals(tag)) {
          return new ActivityShowForecastDetailBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_show_forecast_detail is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_video_play is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYNEW: {
        if ("layout/activity_video_play_new_0".equals(tag)) {
          return new ActivityVideoPlayNewBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for activity_video_play_new is invalid. Received: ", tag);
        return null;
      }
      // Item layouts start at id 10 and come right after the nine activity layouts. Their factory
      // code works exactly like the activity cases above.
      case  LAYOUT_ITEMACC: {
        if ("layout/item_acc_0".equals(tag)) {
          return new ItemAccBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_acc is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMACCLYRIC: {
        if ("layout/item_acc_lyric_0".equals(tag)) {
          return new ItemAccLyricBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_acc_lyric is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMACCRES: {
        if ("layout/item_acc_res_0".equals(tag)) {
          return new ItemAccResBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_acc_res is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMACCRESLONG: {
        if ("layout/item_acc_res_long_0".equals(tag)) {
          return new ItemAccResLongBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_acc_res_long is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMARTIST: {
        if ("layout/item_artist_0".equals(tag)) {
          return new ItemArtistBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_artist is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMARTISTROUND: {
        if ("layout/item_artist_round_0".equals(tag)) {
          return new ItemArtistRoundBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_artist_round is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMARTISTSPECIAL: {
        if ("layout/item_artist_special_0".equals(tag)) {
          return new ItemArtistSpecialBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_artist_special is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMAUDIOCACHED: {
        if ("layout/item_audio_cached_0".equals(tag)) {
          return new ItemAudioCachedBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_audio_cached is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_comment is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMCOMMENTSX: {
        if ("layout/item_comments_x_0".equals(tag)) {
          return new ItemCommentsXBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_comments_x is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFACEMERGEHOME: {
        if ("layout/item_face_merge_home_0".equals(tag)) {
          return new ItemFaceMergeHomeBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_face_merge_home is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFACEMERGEMODELTAG: {
        if ("layout/item_face_merge_model_tag_0".equals(tag)) {
          return new ItemFaceMergeModelTagBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_face_merge_model_tag is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFACEOFFMODEL: {
        if ("layout/item_face_off_model_0".equals(tag)) {
          return new ItemFaceOffModelBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_face_off_model is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFACEPATTERN: {
        if ("layout/item_facepattern_0".equals(tag)) {
          return new ItemFacepatternBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_facepattern is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFACEPATTERNHORIZONTAL: {
        if ("layout/item_facepattern_horizontal_0".equals(tag)) {
          return new ItemFacepatternHorizontalBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_facepattern_horizontal is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFALLBACKICONS: {
        if ("layout/item_fallback_icons_0".equals(tag)) {
          return new ItemFallbackIconsBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_fallback_icons is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFMMODELHOME: {
        if ("layout/item_fm_model_home_0".equals(tag)) {
          return new ItemFmModelHomeBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_fm_model_home is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFOCUS: {
        if ("layout/item_focus_0".equals(tag)) {
          return new ItemFocusBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_focus is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFOCUSBIG: {
        if ("layout/item_focus_big_0".equals(tag)) {
          return new ItemFocusBigBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_focus_big is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFOCUSQQXSL: {
        if ("layout/item_focus_qqxsl_0".equals(tag)) {
          return new ItemFocusQqxslBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_focus_qqxsl is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFOCUSSIMPLE: {
        if ("layout/item_focus_simple_0".equals(tag)) {
          return new ItemFocusSimpleBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_focus_simple is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMFOCUSYFY: {
        if ("layout/item_focus_yfy_0".equals(tag)) {
          return new ItemFocusYfyBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_focus_yfy is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMGENRE: {
        if ("layout/item_genre_0".equals(tag)) {
          return new ItemGenreBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_genre is invalid. Received: ", tag);
        return null;
      }
      // The tag literal and the resource name differ only by the "layout/" prefix and the "_0"
      // suffix, so renaming the layout file means updating this literal and the
      // InnerLayoutIdLookup key together.
      case  LAYOUT_ITEMGENREARTISTFORRESFRAG: {
        if ("layout/item_genre_artist_for_res_frag_0".equals(tag)) {
          return new ItemGenreArtistForResFragBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_genre_artist_for_res_frag is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMGOODS: {
        if ("layout/item_goods_0".equals(tag)) {
          return new ItemGoodsBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_goods is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMHMNEWSRES: {
        if ("layout/item_hm_news_res_0".equals(tag)) {
          return new ItemHmNewsResBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_hm_news_res is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMHOMEAD: {
        if ("layout/item_home_ad_0".equals(tag)) {
          return new ItemHomeAdBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_home_ad is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMHOMEHOTKEYWORD: {
        if ("layout/item_home_hot_keyword_0".equals(tag)) {
          return new ItemHomeHotKeywordBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_home_hot_keyword is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMLYRICOPERA: {
        if ("layout/item_lyric_opera_0".equals(tag)) {
          return new ItemLyricOperaBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_lyric_opera is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMMUSICSCORE: {
        if ("layout/item_music_score_0".equals(tag)) {
          return new ItemMusicScoreBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_music_score is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMNEWSHOME: {
        if ("layout/item_news_home_0".equals(tag)) {
          return new ItemNewsHomeBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_news_home is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMNEWSRES: {
        if ("layout/item_news_res_0".equals(tag)) {
          return new ItemNewsResBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_news_res is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMNLG: {
        if ("layout/item_nlg_0".equals(tag)) {
          return new ItemNlgBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_nlg is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMNLGTEXT: {
        if ("layout/item_nlg_text_0".equals(tag)) {
          return new ItemNlgTextBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_nlg_text is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMOPERACACHED: {
        if ("layout/item_opera_cached_0".equals(tag)) {
          return new ItemOperaCachedBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_opera_cached is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMOPERAGENRE: {
        if ("layout/item_opera_genre_0".equals(tag)) {
          return new ItemOperaGenreBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_opera_genre is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMOPERARES: {
        if ("layout/item_opera_res_0".equals(tag)) {
          return new ItemOperaResBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_opera_res is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMOPERARESLONG: {
        if ("layout/item_opera_res_long_0".equals(tag)) {
          return new ItemOperaResLongBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_opera_res_long is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMOPERASIMPLE: {
        if ("layout/item_opera_simple_0".equals(tag)) {
          return new ItemOperaSimpleBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_opera_simple is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMOPERAVT: {
        if ("layout/item_opera_vt_0".equals(tag)) {
          return new ItemOperaVtBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_opera_vt is invalid. Received: ", tag);
        return null;
      }
      // Last case of the first group, id 50. Any later id belongs in createSecondGroupBinding,
      // even if it sorts right after this one alphabetically.
      case  LAYOUT_ITEMORG: {
        if ("layout/item_org_0".equals(tag)) {
          return new ItemOrgBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_org is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only when internalId is not among 1 to 50. In practice getDataBinder never sends
    // such ids here, but a direct call with one returns null without any report.
    return null;
  }

  /**
   * Builds a binding for internal ids 51 to 76 with the same tag check as createFirstGroupBinding.
   * Ids 1 to 50 fall through every case here and yield null, which is why the group calculation in
   * getDataBinder must pick the right method.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Cases are listed in id order from 51, which keeps the group boundary easy to check against
    // the constants.
    switch(internalId) {
      // Traced example: a view inflated from R.layout.item_pic_res with tag
      // "layout/item_pic_res_0" gets internal id 51, goes to group (51 - 1) / 50 = 1, lands here,
      // matches the tag and receives a new ItemPicResBindingImpl.
      case  LAYOUT_ITEMPICRES: {
        // Like the first group, the comparison is null-safe because the literal is the receiver.
        if ("layout/item_pic_res_0".equals(tag)) {
          return new ItemPicResBindingImpl(bindingComponent, view);
        }
        // A mismatched tag, for example a view actually inflated from item_search_pic, is reported
        // with the tag it carried and produces null instead of a binding of the wrong class.
        InvalidTagReporter.report("The tag for item_pic_res is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMRESGATHER: {
        if ("layout/item_res_gather_0".equals(tag)) {
          return new ItemResGatherBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_res_gather is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSEARCHNEWS: {
        if ("layout/item_search_news_0".equals(tag)) {
          return new ItemSearchNewsBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_search_news is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSEARCHOPERA: {
        if ("layout/item_search_opera_0".equals(tag)) {
          return new ItemSearchOperaBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_search_opera is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSEARCHPIC: {
        if ("layout/item_search_pic_0".equals(tag)) {
          return new ItemSearchPicBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_search_pic is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSEARCHVIDEO: {
        if ("layout/item_search_video_0".equals(tag)) {
          return new ItemSearchVideoBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_search_video is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSHOPPING: {
        if ("layout/item_shopping_0".equals(tag)) {
          return new ItemShoppingBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_shopping is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSHOWFORECAST: {
        if ("layout/item_show_forecast_0".equals(tag)) {
          return new ItemShowForecastBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_show_forecast is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSHOWFORECASTROUTINE: {
        if ("layout/item_show_forecast_routine_0".equals(tag)) {
          return new ItemShowForecastRoutineBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_show_forecast_routine is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSIMPLELYRIC: {
        if ("layout/item_simple_lyric_0".equals(tag)) {
          return new ItemSimpleLyricBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_simple_lyric is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSIMPLETAG: {
        if ("layout/item_simple_tag_0".equals(tag)) {
          return new ItemSimpleTagBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_simple_tag is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMSTRINGTAG: {
        if ("layout/item_string_tag_0".equals(tag)) {
          return new ItemStringTagBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_string_tag is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMTAOBAOKE: {
        if ("layout/item_taobaoke_0".equals(tag)) {
          return new ItemTaobaokeBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_taobaoke is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMTITLEIMAGE: {
        if ("layout/item_title_image_0".equals(tag)) {
          return new ItemTitleImageBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_title_image is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMVIDEORES: {
        if ("layout/item_video_res_0".equals(tag)) {
          return new ItemVideoResBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_video_res is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMWALLIMAGE: {
        if ("layout/item_wall_image_0".equals(tag)) {
          return new ItemWallImageBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_wall_image is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMWALLIMAGEAFLIVE: {
        if ("layout/item_wall_image_af_live_0".equals(tag)) {
          return new ItemWallImageAfLiveBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_wall_image_af_live is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMXMLYALBUM: {
        if ("layout/item_xmly_album_0".equals(tag)) {
          return new ItemXmlyAlbumBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_xmly_album is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMXMLYALBUMLINEAR: {
        if ("layout/item_xmly_album_linear_0".equals(tag)) {
          return new ItemXmlyAlbumLinearBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_xmly_album_linear is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMXMLYTRACK: {
        if ("layout/item_xmly_track_0".equals(tag)) {
          return new ItemXmlyTrackBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_xmly_track is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_ITEMXMLYTRACKRES: {
        if ("layout/item_xmlytrack_res_0".equals(tag)) {
          return new ItemXmlytrackResBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for item_xmlytrack_res is invalid. Received: ", tag);
        return null;
      }
      // The layout_ and list_ layouts sort after the item_ ones and so take ids 72 to 76, all in
      // this second group.
      case  LAYOUT_LAYOUTARTISTB: {
        if ("layout/layout_artist_b_0".equals(tag)) {
          return new LayoutArtistBBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for layout_artist_b is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_LISTBOARDOPERAS: {
        if ("layout/list_board_operas_0".equals(tag)) {
          return new ListBoardOperasBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for list_board_operas is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_LISTFANSWALL: {
        if ("layout/list_fans_wall_0".equals(tag)) {
          return new ListFansWallBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for list_fans_wall is invalid. Received: ", tag);
        return null;
      }
      case  LAYOUT_LISTIMAGEWALL: {
        if ("layout/list_image_wall_0".equals(tag)) {
          return new ListImageWallBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for list_image_wall is invalid. Received: ", tag);
        return null;
      }
      // Id 76, the last case. A new layout added after it with id 77 would still fall in this
      // group, since (77 - 1) / 50 = 1.
      case  LAYOUT_LISTSNSCOMMENTB: {
        if ("layout/list_sns_comment_b_0".equals(tag)) {
          return new ListSnsCommentBBindingImpl(bindingComponent, view);
        }
        InvalidTagReporter.report("The tag for list_sns_comment_b is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached for any id outside 51 to 76, with no report.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The view must carry the tag string for its
   * layout; the result is null for an unknown layout id, a missing tag, a mismatched tag or an id
   * whose group has no factory method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 here, the SparseIntArray default, which the next check treats
    // as "not handled by this mapper".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids are all at least 1, so this test is enough to tell known layouts from unknown ones. An
    // unknown layout skips the tag read entirely and returns null below.
    if(internalId > 0) {
      // The tag is read only once the layout is known, and the same object is passed on to the
      // factory method for comparison.
      Object tag = view.getTag();
      // A null tag is checked here, so the factory methods never see null even though their equals
      // calls would tolerate it.
      if(tag == null) {
        // After the report, if control returns, null is returned and no factory method runs.
        ViewTagReporter.report("view must have a tag");
        return null;
      }
      // layouts are split into groups of 50, one factory method per group
      switch((internalId - 1) / 50) {
        // Group 0 covers internal ids 1 to 50. For example, id 50 gives (50 - 1) / 50 = 49 / 50 =
        // 0 in integer division.
        case 0: {
          return createFirstGroupBinding(bindingComponent, view, internalId, tag);
        }
        // Group 1 covers ids 51 to 100; only 51 to 76 exist, so ids 77 to 100 would reach the
        // second method and fall through to null.
        case 1: {
          return createSecondGroupBinding(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Shared exit for unknown layout ids and for any group number above 1.
    return null;
  }

  /**
   * Turns a tag string of the form used in the factory methods back into the R.layout id. The
   * answer is 0 for a null or unrecognised tag, so callers cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what makes null map to 0 rather than to
    // whatever might be stored under null.
    if (tag == null) {
      return 0;
    }
    // Exact string lookup. Case, prefix and suffix must all match, and a tag for a layout that is
    // known here but spelled differently gives null.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unboxes the stored Integer; the null check must come first, since unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id. For example 2 gives "viewModel" and
   * 3 gives "viewmodel"; any id not in InnerBrLookup gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback is applied, so callers must handle null for ids other than 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout whose binding covers several root views. In every path shown it returns
   * null: empty or null input returns at once, and a known layout only has its first view's tag
   * checked and reported when missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Guards views[0] below against ArrayIndexOutOfBoundsException and a null array against
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; 0 means the layout is unknown to this mapper.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        // Unlike the single-view method there is no return inside this branch, so control reaches
        // the final return null either way.
        ViewTagReporter.report("view must have a tag");
      }
    }
    // Reached for every input, known or unknown layout, with or without a tag.
    return null;
  }

  /**
   * Lists the other mapper this one relies on for layouts and binding ids outside this module. A
   * new list is built on each call, so callers can change it without touching later results.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the base adapters class has the same simple name,
    // DataBinderMapperImpl, as this class; an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding-variable id to its name, read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put below. Like the other tables it is public and
     * mutable.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
      // "viewModel" at 2 and "viewmodel" at 3 differ only in letter case and are separate keys
      // with separate ids, so each keeps its own id.
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Static table from tag string to R.layout id, read only by getLayoutId. Its keys must equal the
   * literals checked in the factory methods, otherwise a tag accepted there would map to 0 here,
   * or the reverse.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 76 equals the number of layouts. HashMap resizes once it passes its load
     * factor, so this value affects only growth, not correctness.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(76);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same string a view of that
      // layout must carry for getDataBinder to build its binding.
      layoutIds.put("layout/activity_audio_cache_0", R.layout.activity_audio_cache);
      layoutIds.put("layout/activity_image_publish_0", R.layout.activity_image_publish);
      layoutIds.put("layout/activity_live_play_0", R.layout.activity_live_play);
      layoutIds.put("layout/activity_my_publish_0", R.layout.activity_my_publish);
      layoutIds.put("layout/activity_news_list_0", R.layout.activity_news_list);
      layoutIds.put("layout/activity_search_0", R.layout.activity_search);
      layoutIds.put("layout/activity_show_forecast_detail_0", R.layout.activity_show_forecast_detail);
      layoutIds.put("layout/activity_video_play_0", R.layout.activity_video_play);
      layoutIds.put("layout/activity_video_play_new_0", R.layout.activity_video_play_new);
      layoutIds.put("layout/item_acc_0", R.layout.item_acc);
      layoutIds.put("layout/item_acc_lyric_0", R.layout.item_acc_lyric);
      layoutIds.put("layout/item_acc_res_0", R.layout.item_acc_res);
      layoutIds.put("layout/item_acc_res_long_0", R.layout.item_acc_res_long);
      layoutIds.put("layout/item_artist_0", R.layout.item_artist);
      layoutIds.put("layout/item_artist_round_0", R.layout.item_artist_round);
      layoutIds.put("layout/item_artist_special_0", R.layout.item_artist_special);
      layoutIds.put("layout/item_audio_cached_0", R.layout.item_audio_cached);
      layoutIds.put("layout/item_comment_0", R.layout.item_comment);
      layoutIds.put("layout/item_comments_x_0", R.layout.item_comments_x);
      layoutIds.put("layout/item_face_merge_home_0", R.layout.item_face_merge_home);
      layoutIds.put("layout/item_face_merge_model_tag_0", R.layout.item_face_merge_model_tag);
      layoutIds.put("layout/item_face_off_model_0", R.layout.item_face_off_model);
      layoutIds.put("layout/item_facepattern_0", R.layout.item_facepattern);
      layoutIds.put("layout/item_facepattern_horizontal_0", R.layout.item_facepattern_horizontal);
      layoutIds.put("layout/item_fallback_icons_0", R.layout.item_fallback_icons);
      layoutIds.put("layout/item_fm_model_home_0", R.layout.item_fm_model_home);
      layoutIds.put("layout/item_focus_0", R.layout.item_focus);
      layoutIds.put("layout/item_focus_big_0", R.layout.item_focus_big);
      layoutIds.put("layout/item_focus_qqxsl_0", R.layout.item_focus_qqxsl);
      layoutIds.put("layout/item_focus_simple_0", R.layout.item_focus_simple);
      layoutIds.put("layout/item_focus_yfy_0", R.layout.item_focus_yfy);
      layoutIds.put("layout/item_genre_0", R.layout.item_genre);
      layoutIds.put("layout/item_genre_artist_for_res_frag_0", R.layout.item_genre_artist_for_res_frag);
      layoutIds.put("layout/item_goods_0", R.layout.item_goods);
      layoutIds.put("layout/item_hm_news_res_0", R.layout.item_hm_news_res);
      layoutIds.put("layout/item_home_ad_0", R.layout.item_home_ad);
      layoutIds.put("layout/item_home_hot_keyword_0", R.layout.item_home_hot_keyword);
      layoutIds.put("layout/item_lyric_opera_0", R.layout.item_lyric_opera);
      layoutIds.put("layout/item_music_score_0", R.layout.item_music_score);
      layoutIds.put("layout/item_news_home_0", R.layout.item_news_home);
      layoutIds.put("layout/item_news_res_0", R.layout.item_news_res);
      layoutIds.put("layout/item_nlg_0", R.layout.item_nlg);
      layoutIds.put("layout/item_nlg_text_0", R.layout.item_nlg_text);
      layoutIds.put("layout/item_opera_cached_0", R.layout.item_opera_cached);
      layoutIds.put("layout/item_opera_genre_0", R.layout.item_opera_genre);
      layoutIds.put("layout/item_opera_res_0", R.layout.item_opera_res);
      layoutIds.put("layout/item_opera_res_long_0", R.layout.item_opera_res_long);
      layoutIds.put("layout/item_opera_simple_0", R.layout.item_opera_simple);
      layoutIds.put("layout/item_opera_vt_0", R.layout.item_opera_vt);
      layoutIds.put("layout/item_org_0", R.layout.item_org);
      layoutIds.put("layout/item_pic_res_0", R.layout.item_pic_res);
      layoutIds.put("layout/item_res_gather_0", R.layout.item_res_gather);
      layoutIds.put("layout/item_search_news_0", R.layout.item_search_news);
      layoutIds.put("layout/item_search_opera_0", R.layout.item_search_opera);
      layoutIds.put("layout/item_search_pic_0", R.layout.item_search_pic);
      layoutIds.put("layout/item_search_video_0", R.layout.item_search_video);
      layoutIds.put("layout/item_shopping_0", R.layout.item_shopping);
      layoutIds.put("layout/item_show_forecast_0", R.layout.item_show_forecast);
      layoutIds.put("layout/item_show_forecast_routine_0", R.layout.item_show_forecast_routine);
      layoutIds.put("layout/item_simple_lyric_0", R.layout.item_simple_lyric);
      layoutIds.put("layout/item_simple_tag_0", R.layout.item_simple_tag);
      layoutIds.put("layout/item_string_tag_0", R.layout.item_string_tag);
      layoutIds.put("layout/item_taobaoke_0", R.layout.item_taobaoke);
      layoutIds.put("layout/item_title_image_0", R.layout.item_title_image);
      layoutIds.put("layout/item_video_res_0", R.layout.item_video_res);
      layoutIds.put("layout/item_wall_image_0", R.layout.item_wall_image);
      layoutIds.put("layout/item_wall_image_af_live_0", R.layout.item_wall_image_af_live);
      layoutIds.put("layout/item_xmly_album_0", R.layout.item_xmly_album);
      layoutIds.put("layout/item_xmly_album_linear_0", R.layout.item_xmly_album_linear);
      layoutIds.put("layout/item_xmly_track_0", R.layout.item_xmly_track);
      layoutIds.put("layout/item_xmlytrack_res_0", R.layout.item_xmlytrack_res);
      layoutIds.put("layout/layout_artist_b_0", R.layout.layout_artist_b);
      layoutIds.put("layout/list_board_operas_0", R.layout.list_board_operas);
      layoutIds.put("layout/list_fans_wall_0", R.layout.list_fans_wall);
      layoutIds.put("layout/list_image_wall_0", R.layout.list_image_wall);
      // Last of 76 entries, matching the 76 keys of INTERNAL_LAYOUT_ID_LOOKUP. A duplicate key
      // would keep only the last value put.
      layoutIds.put("layout/list_sns_comment_b_0", R.layout.list_sns_comment_b);
    }
  }
}
