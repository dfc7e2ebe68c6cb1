/*
 * Turns a successful show-search response into HmShow records and hands them to the presenter in
 * the background. onSuccess walks pageData.resultData, copying each DmShow's title, venue, city,
 * picture, price and id. It also derives a play list from the 《》 parts of the name and normalises
 * the show time into a display time, an expire date and a timestamp. Shows whose time contains 待定
 * are dropped, and ShowListUpdater is launched on the default dispatcher with the presenter and an
 * EventHolder holding the filtered list.
 */
package unnamed;

import com.telnovan.huangmei.data.model.DmResponse;
import com.telnovan.huangmei.data.model.DmShow;
import com.telnovan.huangmei.data.model.HmShow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DamaiShowCallback implements ApiCallback {
   public final ShowPresenter presenter;

   public DamaiShowCallback(ShowPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onError(ApiCallbackHandler lifecycleOwner, Throwable throwable) {
      // Only a null check on the throwable; the error is otherwise dropped.
      throwable.getClass();
   }

   @Override
   public final void onSuccess(ApiCallbackHandler lifecycleOwner, SuspendLiveData2 result) {
      EventHolder hmResponse = new EventHolder();
      DmResponse response = (DmResponse) result.data;
      // A null response, page or result list ends the method with nothing launched.
      if (response != null) {
         DmResponse.PageData pageData = response.getPageData();
         if (pageData != null) {
            Iterable resultData = pageData.getResultData();
            if (resultData != null) {
               ArrayList shows = new ArrayList<>(CollectionsUtil.sizeOrDefault(resultData));
               for (DmShow it : (Iterable<DmShow>) resultData) {
                  HmShow show = new HmShow();
                  show.setTitle(String.valueOf(it.getNameNoHtml()));
                  String name = String.valueOf(it.getNameNoHtml());
                  // The match is greedy, from the first 《 to the last 》. For a name such as
                  // A《X》《Y》, group 1 is X》《Y, which the replacements below turn into X,Y.
                  Matcher m = Pattern.compile("《(.*)》").matcher(name);
                  String expireTime = "";
                  String plays;
                  if (m.find()) {
                     String whole = m.group(0);
                     System.out.println((Object) whole);
                     if (m.groupCount() > 0) {
                        plays = m.group(1);
                        if (plays == null) {
                           plays = "";
                        }
                     } else {
                        plays = "";
                     }
                  } else {
                     System.out.println((Object) "NOT FIND MATCHER");
                     plays = "";
                  }
                  // Separators between titles, with or without a space, become commas; any
                  // leftover 《 or 》 is then removed.
                  show.setPlays(StringUtilsKt.replace(StringUtilsKt.replace(StringUtilsKt.replace(
                        StringUtilsKt.replace(plays, "》《", ","), "》 《", ","), "《", ""), "》", ""));
                  show.setCity(String.valueOf(it.getCityname()));
                  String showTime = String.valueOf(it.getShowtime());
                  // Times without a dash are handled here. With 周, the characters at indexes 10 to
                  // 12 are removed (the progression's last + 1 gives the end 13). Otherwise double
                  // spaces collapse to one in a single pass.
                  if (!StringExtKt.contains(showTime, "-", false)) {
                     if (StringExtKt.contains(showTime, "周", false)) {
                        showTime = StringExtKt.removeRange(10, new IntProgression(10, 12, 1).last + 1, showTime)
                              .toString();
                     } else {
                        showTime = StringUtilsKt.replace(showTime, "  ", " ");
                     }
                  }
                  show.setTime(showTime);
                  String time = show.getTime();
                  // A dash-free time keeps its first 10 characters; a dashed time loses indexes 5
                  // to 10. Dots then become dashes. A time too short for removeRange leaves
                  // expireTime empty.
                  try {
                     if (!StringExtKt.contains(time, "-", false)) {
                        if (time.length() > 10) {
                           time = time.substring(0, 10);
                        }
                     } else {
                        time = StringExtKt.removeRange(5, 11, time).toString();
                     }
                     expireTime = StringUtilsKt.replace(time, ".", "-");
                  } catch (StringIndexOutOfBoundsException e) {
                  }
                  show.setExpireTime(expireTime);
                  show.setTheater(String.valueOf(it.getVenue()));
                  show.setAvatar(String.valueOf(it.getVerticalPic()));
                  show.setSource("damai");
                  show.setExtraId(String.valueOf(it.getId()));
                  // A 1_1_ prefix on the id is cut off before the id goes into the ticket link;
                  // other ids are used as they are.
                  show.setTicketInfo("https://detail.damai.cn/item.htm?id="
                        + (StringUtilsKt.startsWith(String.valueOf(it.getId()), "1_1_", false)
                        ? String.valueOf(it.getId()).substring(4) : it.getId()));
                  show.setPrice(String.valueOf(it.getPrice_str()));
                  show.setDeleted(false);
                  SimpleDateFormat dateFormat = DateUtil.DATE_FORMAT;
                  // The timestamp comes from the normalised display time, not from expireTime.
                  show.setTimeStamp(DateUtil.toTimeStamp(show.getTime()));
                  shows.add(show);
               }
               // The holder first gets the full list, which is replaced by the filtered list below
               // before the holder is handed off.
               hmResponse.element = shows;
               // Drop shows whose time is still undecided
               ArrayList confirmed = new ArrayList<>();
               int size = shows.size();
               int index = 0;
               while (index < size) {
                  Object element = shows.get(index);
                  index++;
                  if (!StringExtKt.contains(((HmShow) element).getTime(), "待定", false)) {
                     confirmed.add(element);
                  }
               }
               hmResponse.element = confirmed;
               confirmed.size();
               IoDispatcher ioDispatcher = Dispatchers2.io;
               // The updater receives the holder itself, so it sees the filtered list set just
               // above.
               ContextRunner.launch(ColorResources.scopeOf(DefaultDispatcher.INSTANCE), null, null,
                     new ShowListUpdater(this.presenter, hmResponse, null), 3);
            }
         }
      }
   }
}
