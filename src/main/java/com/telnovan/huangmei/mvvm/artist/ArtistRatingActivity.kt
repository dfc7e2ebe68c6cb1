/*
 * Shows a ranked list of up to 20 non-deleted artists, ordered by ratingCount from highest to
 * lowest. onCreate sets up a RecyclerView with an adapter that reads the artists list. It then
 * starts an async Bmob query whose callback converts each name with toChineseIfNeeded, appends the
 * artists and notifies the adapter. The first three rows show medal icons, and later rows show
 * their 1-based rank as text. Tapping a row opens ArtistActivity for that artist and finishes this
 * screen; a failed query leaves the list empty.
 */
package com.telnovan.huangmei.mvvm.artist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.utils.toChineseIfNeeded

class ArtistRatingActivity : BaseActivity() {

  companion object {
    /**
     * Opens the screen from any Context with no extras.
     */
    fun start(ctx: Context) {
      ctx.startActivity(Intent(ctx, ArtistRatingActivity::class.java))
    }
  }

  private lateinit var rv: RecyclerView
  /**
   * Backs the adapter and is filled only by the query callback, so each index is the rank minus
   * one.
   */
  val artists: ArrayList<Artist> = arrayListOf()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_artist_rating)
    rv = findViewById(R.id.rv)
    rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    rv.adapter = object : RecyclerView.Adapter<ItemHolder>() {
      override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Positions 0 to 2 get medal drawables; later positions set resource 0, and the icon is
        // hidden below.
        holder.rankingIcon
          .setImageResource(
            when (position) {
              0 -> R.drawable.ic_medal_1
              1 -> R.drawable.ic_medal_2
              2 -> R.drawable.ic_medal_3
              else -> 0
            }
          )
        if (position > 2) {
          holder.rankingIcon.visibility = View.GONE
          holder.rankingText.visibility = View.VISIBLE
          // The rank is 1-based, so position 3 shows 4.
          holder.rankingText.text = (position + 1).toString()
        } else {
          holder.rankingIcon.visibility = View.VISIBLE
          holder.rankingText.visibility = View.GONE
        }
        holder.nameView.text = artists[position].name
        holder.avatarView.loadImageWithOptions(artists[position].avatar, isCircle = true)
        holder.ratingCountView.text = artists[position].ratingCount.toString()
        (holder.nameView.parent as ViewGroup).setOnClickListener {
          ArtistActivity.start(ctx, artists[position])
          finish()
        }
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
          LayoutInflater.from(parent.context).inflate(
            R.layout.item_artist_rating, parent, false
          )
        )
      }

      override fun getItemCount(): Int {
        return artists.size
      }
    }.apply {
      rv.hasFixedSize()
    }
    // The "-" prefix sorts ratingCount in descending order, and setLimit caps the result at 20
    // rows.
    BmobQuery<Artist>().addWhereEqualTo("isDeleted", false)
      .order("-ratingCount")
      .setLimit(20)
      .findObjects(object : FindListener<Artist>() {
        override fun done(data: MutableList<Artist>?, e: BmobException?) {
          // On error, data is null, nothing changes, and e is not reported.
          data?.let { d ->
            artists.addAll(d.onEach { it.name = it.name.toChineseIfNeeded() })
            rv.adapter?.notifyDataSetChanged()
          }
        }
      })
    // This runs before the query callback, so the list is still empty at this point.
    rv.adapter?.notifyDataSetChanged()
  }

  inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.tv_artist_name)
    val rankingIcon: ImageView = view.findViewById(R.id.iv_ranking)
    val rankingText: TextView = view.findViewById(R.id.tv_ranking)
    val ratingCountView: TextView = view.findViewById(R.id.tv_ranking_count)
    val avatarView: ImageView = view.findViewById(R.id.iv_artist_avatar)
  }

}
