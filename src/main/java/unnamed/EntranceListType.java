package unnamed;

import com.google.gson.reflect.TypeToken;
import com.telnovan.huangmei.data.model.HomeEntrance;

import java.util.ArrayList;

/** The Gson type of the stored home entrances: a list of HomeEntrance. */
public final class EntranceListType extends TypeToken<ArrayList<HomeEntrance>> {
}
