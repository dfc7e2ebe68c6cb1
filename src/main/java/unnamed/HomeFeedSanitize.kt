package unnamed

import cn.bmob.v3.BmobObject

/*
 * The names under which the home feed's repositories (FocusNewsRepository, BoardFetcher,
 * NewsFetcher) call cleanText on each row they read from Bmob.
 */

/** Runs cleanText over this row's text fields. */
fun BmobObject.sanitizeFields() = cleanText(this)
