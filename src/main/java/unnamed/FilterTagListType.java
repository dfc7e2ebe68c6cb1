package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telnovan.huangmei.data.model.FaceMergeTag;

import java.util.ArrayList;

/** Gson's type of the face-off filter tags' stored list. */
public final class FilterTagListType extends TypeToken<ArrayList<FaceMergeTag>> {
}
