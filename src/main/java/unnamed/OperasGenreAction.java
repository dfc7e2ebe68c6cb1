/*
 * Function reference that casts its one argument to Genre, null-checks it and calls searchGenre on
 * the bound OperasActivity, then returns the unit value.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.ui.opera.OperasActivity;

public final class OperasGenreAction extends BoundFunctionReference implements OneArgFunction {
   public OperasGenreAction(Object receiver) {
      super(1, receiver, OperasActivity.class, "searchGenre", "searchGenre(Lcom/telnovan/huangmei/data/model/Genre;)V", 0);
   }

   @Override
   public Object invoke(Object genre) {
      this.invoke((Genre) genre);
      return UnitValue.INSTANCE;
   }

   public final void invoke(Genre genre) {
      // A null genre throws NullPointerException here, before the activity is called.
      genre.getClass();
      ((OperasActivity) this.receiver).searchGenre(genre);
   }
}
