/*
 * Builds each card view in the swipe stack from a Knowledge item, reusing a recycled CardView when
 * one is passed in. Because views are reused, most fields set their views in both branches so that
 * earlier cards leave nothing behind. Image, link, tags and content each toggle their own views,
 * and content also controls the mask and the quote marks.
 */
package com.telnovan.huangmei.mvvm.nlg

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.framework.XAdapter
import com.telnovan.huangmei.framework.loadImage
import com.telnovan.huangmei.utils.ViewHolder
import com.telnovan.huangmei.utils.openWebPage

class TinderKlgAdapter(mContext: Context?, list: ArrayList<Knowledge>)
    : XAdapter<Knowledge>(mContext, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var tinderView = convertView as? CardView
        if (tinderView == null) {
            tinderView = inflater.inflate(R.layout.item_tinder_nlg, parent, false) as CardView
        }

        val knowledge = list[position]
        // A card with an image loads the picture and shows the mask; a card without one clears any
        // recycled image and uses its random backgroundColor.
        if (knowledge.image.isNotBlank()) {
            tinderView.findViewById<ImageView>(R.id.iv_nlg_bg).loadImage(knowledge.image)
            tinderView.findViewById<View>(R.id.v_mask).visibility = View.VISIBLE
        } else {
            tinderView.findViewById<ImageView>(R.id.iv_nlg_bg).setImageDrawable(null)
            tinderView.setCardBackgroundColor(knowledge.backgroundColor)
            tinderView.findViewById<View>(R.id.v_mask).visibility = View.GONE
        }
        val tv_link = tinderView.findViewById<TextView>(R.id.tv_link)
        // The link view is looked up with a safe call and shown only when webUrl is not blank,
        // while its click listener is set either way.
        tv_link?.let {
            if (knowledge.webUrl.isNotBlank()) {
                tv_link.visibility = View.VISIBLE
            } else {
                tv_link.visibility = View.GONE
            }
            it.setOnClickListener {
                openWebPage(context, knowledge.webUrl, "")
            }
        }

        if (knowledge.tags.isNotBlank()) {
            tinderView.findViewById<TextView>(R.id.tv_tags).text = knowledge.tags
            tinderView.findViewById<View>(R.id.ll_tags).setOnClickListener {
                (context as KBaseActivity).searchText(knowledge.tags, context)
            }
            tinderView.findViewById<View>(R.id.ll_tags).visibility = View.VISIBLE
        } else {
            tinderView.findViewById<View>(R.id.ll_tags).visibility = View.GONE
        }

        // This branch depends on whether content is empty, not blank, and it overrides the mask
        // setting made above: any text shows the mask and the quote marks, even on a color-only
        // card.
        if (knowledge.content.isNotEmpty()) {
            val tvContent = ViewHolder.getOrFindView<TextView>(tinderView, R.id.tv_content)
            tvContent?.let {
                it.text = knowledge.content
                // Longer text gets a smaller font, so 150 characters render at 18sp and 80 at
                // 21sp.
                if (knowledge.content.length > 100) {
                    it.textSize = 18f
                } else {
                    it.textSize = 21f
                }
            }

            ViewHolder.getOrFindView<View>(tinderView, R.id.v_mask).visibility = View.VISIBLE
            val q0 = ViewHolder.getOrFindView<ImageView>(tinderView, R.id.iv_q_0)
            q0.visibility = View.VISIBLE
            val q1 = ViewHolder.getOrFindView<ImageView>(tinderView, R.id.iv_q_1)
            q1.visibility = View.VISIBLE
        } else {
            ViewHolder.getOrFindView<TextView>(tinderView, R.id.tv_content)?.text = ""
            ViewHolder.getOrFindView<View>(tinderView, R.id.v_mask).visibility = View.GONE
            val q0 = ViewHolder.getOrFindView<ImageView>(tinderView, R.id.iv_q_0)
            q0.visibility = View.GONE
            val q1 = ViewHolder.getOrFindView<ImageView>(tinderView, R.id.iv_q_1)
            q1.visibility = View.GONE
        }
        return tinderView
    }
}
