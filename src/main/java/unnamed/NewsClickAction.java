/*
 * No-argument callback that passes its stored news item to the onClick function and returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmNews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NewsClickAction implements Function0 {
    public NewsClickAction(final Function1 onClick, final HmNews news, final int arity) {
        this.onClick = onClick;
        this.news = news;
        this.arity = arity;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so arity does not change what happens.
        switch (this.arity) {
            case 0:
                this.onClick.invoke(this.news);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.news);
                return Unit.INSTANCE;
        }
    }

    public final Function1 onClick;
    public final HmNews news;
    public final int arity;
}
