/*
 * Fetches a score by id and fills the activity with its description, its image list in scoreState
 * and a row of tappable labels in llRelated for each opera and accompaniment URL. The fetch
 * suspends, so both the success and failure paths return first if the activity is finishing or
 * destroyed, and no view is touched after teardown. A null score or a failed fetch shows a toast
 * and closes the activity.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast
import com.telnovan.huangmei.ui.mscore.MScoreActivity

internal suspend fun MScoreActivity.loadOperaScore(scoreId: String) {
    scoreRepository.fetchScoreById(scoreId)
        .onSuccess { score ->
            if (isFinishing || isDestroyed) {
                return@onSuccess
            }

            if (score == null) {
                Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show()
                finish()
                return@onSuccess
            }

            tvDesc.text = score.desc
            // image is comma-separated and blank parts are dropped, so "a.jpg,,b.jpg" yields two
            // images.
            scoreState.value = score.image.split(",").filter { it.isNotBlank() }

            // Labels are numbered by position in the split list before empty parts are skipped, so
            // "u1,,u3" gives 唱段1 and 唱段3.
            score.operaId?.let { opera ->
                opera.split(",").forEachIndexed { i, url ->
                    if (url.isNotEmpty()) {
                        val tv =
                            TextView(activityContext).apply {
                                setTextColor(Color.YELLOW)
                                setPadding(10, 5, 10, 5)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                                text = "唱段${i + 1}"
                                // Opera labels pass 0 here, while accompaniment labels pass 1.
                                setOnClickListener(ScoreClickListener(this@loadOperaScore, url, 0))
                            }
                        // Labels are only appended, after any views llRelated already holds.
                        llRelated.addView(tv)
                    }
                }
            }

            score.accId?.let { acc ->
                acc.split(",").forEachIndexed { i, url ->
                    if (url.isNotEmpty()) {
                        val tv =
                            TextView(activityContext).apply {
                                setTextColor(Color.YELLOW)
                                setPadding(10, 5, 10, 5)
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                                text = "伴奏${i + 1}"
                                setOnClickListener(ScoreClickListener(this@loadOperaScore, url, 1))
                            }
                        llRelated.addView(tv)
                    }
                }
            }
        }
        .onFailure { error ->
            if (isFinishing || isDestroyed) {
                return@onFailure
            }

            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show()
            finish()
        }
}
