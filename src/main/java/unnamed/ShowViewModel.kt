/*
 * Holds one show page's data in a ViewModel: the repository passed in, a show that starts as an
 * empty HmShow, two picture lists that start empty and two loading flags that start false. Nothing
 * here loads data; other code fills the lists and sets the flags, and events exposes isLoading
 * typed as a plain Flow, so it cannot be set through events.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.HmShow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One show's page state ([HmShowActivity][com.telnovan.huangmei.ui.show.HmShowActivity]): the
 * show, its pictures (status 2, paged into [showList]) and its selected pictures (status 3, in
 * [selectedList]), each with its loading flag; the pictures come from [scope], the pictures'
 * repository.
 */
class ShowViewModel(@JvmField val scope: PicRepository) : ViewModel() {
    /** [defaults] is the callers' default-argument mask: the app's picture repository. */
    constructor(defaults: Int) : this(ServiceLocator.picRepository())

    @JvmField var show = HmShow()
    /** The show's pictures (status 2). */
    @JvmField val showList = ArrayList<HmPic>()
    /** The show's selected pictures (status 3), which the image preview opens. */
    @JvmField var selectedList = ArrayList<HmPic>()
    /** True while [showList] loads. */
    @JvmField val isLoading = MutableStateFlow(false)
    /**
     * [isLoading] as the page collects it (ShowActivityCollector): its value when collection starts,
     * then each change.
     */
    @JvmField val events: Flow<Boolean> = isLoading
    /** True while [selectedList] loads. */
    @JvmField val refreshingState = MutableStateFlow(false)

    fun getShow(): HmShow = show
}
