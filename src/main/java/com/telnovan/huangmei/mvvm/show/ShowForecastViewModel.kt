/*
 * Loads one page of shows from the Bmob backend, filtered by the checked city tag, then converts
 * their text and times and splits them into regularShows and featuredShows. fetchShows builds the
 * query from page, pageSize and tags, and its asynchronous callback fills both lists and switches
 * loading off. When the all-cities tag is checked, the callback passes the results to
 * refreshLocations, which rebuilds tags from per-city counts. As a result, tag ids and texts
 * change after the first unfiltered load.
 */
package com.telnovan.huangmei.mvvm.show

import androidx.databinding.ObservableBoolean
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.SimpleTag
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.DateTimeUtil
import com.telnovan.huangmei.utils.toChineseIfNeeded

class ShowForecastViewModel {
    /**
     * Set by fetchShows before the query runs and read later in its callback to decide whether
     * tags are rebuilt from the results.
     */
    var allCities = false

    val regularShows = ArrayList<HmShow>()
    val featuredShows = ArrayList<HmShow>()

    var pageSize = 100 // per page
    /**
     * One-based; the skip is pageSize * (page - 1), so page 2 with 100 per page skips 100 records.
     */
    var page = 1

    val loading = ObservableBoolean(false)

    val locationsLoading = ObservableBoolean(false)

    /**
     * Mutable; refreshLocations replaces its contents, after which every city tag carries id 1 and
     * the id-100 tag is gone.
     */
    val tags = createCityTags()

    fun fetchShows() {
        loading.set(true)

        val query = BmobQuery<HmShow>()
        query.order("-order")
        query.setLimit(pageSize)
        query.include("organization")
        query.setSkip(pageSize * (page - 1))

        query.addWhereEqualTo("isDeleted", false)

        // Only the first checked tag is used, and having no checked tag is treated like id 0,
        // meaning no city filter.
        val tag = tags.firstOrNull { it.isChecked }

        if (tag == null || tag.id == 0) {
            allCities = true
        } else {
            allCities = false
            // Id 100 excludes every current tag text from city, including the texts of the all and
            // other tags themselves; any other nonzero id must match city exactly.
            if (tag.id != 100) {
                query.addWhereEqualTo("city", tag.text)
            } else {
                // other cities
                query.addWhereNotContainedIn("city", tags.map { it.text })
            }
        }

        query.findObjects(object : FindListener<HmShow>() {
            override fun done(result: MutableList<HmShow>?, exception: BmobException?) {
                if (result != null && exception == null) {
                    // Only the first page clears the lists; later pages append, so the status
                    // sorting below orders each page on its own.
                    if (page == 1) {
                        regularShows.clear()
                        featuredShows.clear()
                    }
                    for (show in result) {
                        show.title = show.title.toChineseIfNeeded()
                        show.orgName = show.orgName.toChineseIfNeeded()
                        show.theater = show.theater.toChineseIfNeeded()
                    }

                    // Only type 0 shows get their times converted; type 1 shows go to
                    // featuredShows with just the text conversion above.
                    val shows = result.filter { it.type == 0 }
                    for (v in shows) {
                        // With no start time, the raw expireTime is converted as the start before
                        // expireTime itself is converted below; this order keeps the start from
                        // going through handleTime twice.
                        if (v.startTime.isEmpty()) {
                            if (v.expireTime.isNotEmpty()) {
                                v.startTime = DateTimeUtil.handleTime(v.expireTime).toString()
                            } else {
                                v.startTime = ""
                            }
                        } else {
                            v.startTime = DateTimeUtil.handleTime(v.startTime).toString()
                        }
                        if (v.expireTime.isNotEmpty()) {
                            v.expireTime = DateTimeUtil.handleTime(v.expireTime).toString()
                        }
                        v.state = BizUtil.getOperaStatus(v.startTime, v.expireTime)
                        if (v.ticketInfo == "免费") {
                            v.ticketInfo = ""
                        }
                        // Falls back to the name of the included organization, which the include
                        // call on the query brings along.
                        if (v.orgName.isEmpty() && v.organization?.name?.isNotEmpty() == true) {
                            v.orgName = v.organization!!.name
                        }
                    }

                    // Groups by the same status just stored in state. Groups 1, 0 and 2 are
                    // appended in that order: 1 and 2 newest first, 0 oldest first. Shows with any
                    // other status are left out of regularShows.
                    val m = shows.groupBy { BizUtil.getOperaStatus(it.startTime, it.expireTime) }

                    if (m.containsKey(1)) {
                        regularShows.addAll(m[1]!!.sortedByDescending { it.startTime.toLong() })
                    }
                    if (m.containsKey(0)) {
                        regularShows.addAll(m[0]!!.sortedBy { it.startTime.toLong() })
                    }
                    if (m.containsKey(2)) {
                        regularShows.addAll(m[2]!!.sortedByDescending { it.expireTime.toLong() })
                    }

                    featuredShows.addAll(result.filter { it.type == 1 })

                    loading.set(false)

                    // Tags are rebuilt only from unfiltered results, so picking a city does not
                    // shrink the tag list.
                    if (allCities) {
                        refreshLocations(result as ArrayList<HmShow>)
                    }

                } else if (result != null) {
                    val filtered = result.filter {
                        it.title.contains("北京文化艺术基金2024年资助项目京剧张")
                    }
                }

                // Reached on both success and failure, so loading is cleared even when the query
                // fails.
                loading.set(false)
            }
        })
    }

    private fun createCityTags(): ArrayList<SimpleTag> {
        val list = arrayListOf<SimpleTag>()
        // Checked from the start so the first fetch runs without a city filter.
        list.add(SimpleTag("全部", 0, isChecked = true))
        list.add(SimpleTag("北京", 3))
        list.add(SimpleTag("上海", 9))
        list.add(SimpleTag("天津", 10))
        list.add(SimpleTag("武汉", 4))
        list.add(SimpleTag("深圳", 7))

        list.add(SimpleTag("其他", 100))

        return list
    }

    private fun refreshLocations(shows: ArrayList<HmShow>) {
        tags.clear()

        // Counts featured shows plus status 0 or 1 shows. For example, 5 such shows in one city
        // and 2 in another give badges 5 and 2 in that order, after the all tag.
        val l = shows.filter { it.type == 1 || BizUtil.getOperaStatus(it.startTime, it.expireTime) == 0 || BizUtil.getOperaStatus(it.startTime, it.expireTime) == 1 }

        val m = l.groupBy { it.city }
        val insertedTags = m.map {
            val tag = SimpleTag(it.key, 1, "", 0, false)
            tag.badge = it.value.size.toString()
            tags.add(tag)
        }

        if (tags.size > 1) {
            tags.sortByDescending { it.badge.toInt() }
        }
        // Re-added at index 0 and checked so the next fetch stays unfiltered.
        tags.add(0, SimpleTag("全部", 0, isChecked = true))

        // refresh
        locationsLoading.set(true)
        // Setting true and then false changes the value twice, so bound observers are notified
        // even though it ends false.
        locationsLoading.set(false)
    }
}
