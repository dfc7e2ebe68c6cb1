package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as the ratings store it, yyyy-MM-dd. */
fun currentTimeString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
