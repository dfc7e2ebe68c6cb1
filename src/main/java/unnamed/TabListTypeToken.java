package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson's type of the saved video tabs: a list of ListEntry. */
public final class TabListTypeToken extends TypeToken<ArrayList<ListEntry>> {
}
