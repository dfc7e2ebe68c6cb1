/*
 * Shows one HmPic from the launching intent as a screen-wide image with its description, author
 * name and like count, and lets a logged-in user like or unlike it. onCreate reads the pic and
 * binds the views, and each onResume reloads the Bmob user and queries the pic's "likes" relation
 * to set the button. A tap changes the user's likePic relation and the pic's likes relation plus
 * likeCount in two separate updates; the shown count changes at once and is rolled back only if
 * the pic update fails. The pic must be set before setBigImageView, queryLikeStatus or applyLike
 * run.
 */
package com.telnovan.huangmei.mvvm.image

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.BmobUser
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.datatype.BmobRelation
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.UpdateListener
import com.like.LikeButton
import com.like.OnLikeListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.UmengEvent

class LivePicDetailActivity : BaseActivity() {

    private lateinit var likeButton: LikeButton
    private lateinit var llUser: LinearLayout
    private lateinit var likeCountView: TextView
    private lateinit var descView: TextView
    private lateinit var bigImageView: ImageView
    /**
     * Set only through setpic, from the "hm_pic" intent extra.
     */
    private lateinit var pic: HmPic
    /**
     * Null means nobody is logged in; it is reloaded on every resume, so a login made elsewhere is
     * picked up when the user comes back.
     */
    private var currentUser: User? = null

    /**
     * When no one is logged in, the button is cleared without a network query.
     */
    fun refreshLikeStatus() {
        if (currentUser != null) {
            queryLikeStatus()
        } else {
            likeButton.isLiked = false
        }

    }

    fun queryLikeStatus() {

        val query = BmobQuery<User>()
        val hmpic = HmPic()
        hmpic.objectId = pic.objectId
        //likes是HmPic表中的字段用来存储喜欢该图片的用户
        //这句查询表示查找当前这条HmPic已经被user表中的哪些数据喜欢
        query.addWhereRelatedTo("likes", BmobPointer(hmpic))
        // The result lists every User linked to this pic through "likes", and the button shows
        // liked when that list contains the current user, compared with User's equals.
        query.findObjects(object : FindListener<User>() {
            override fun done(list: List<User>?, e: BmobException?) {

                if (e == null && list != null) {
                    likeButton.visibility = View.VISIBLE
                    likeButton.isLiked = list.contains(currentUser!!)
                } else {
                    // On a failed or empty query the count label is reset to "0", not to
                    // pic.likeCount.
                    likeCountView.text = "0"
                    likeButton.isLiked = false
                    if (e != null) {
                        LogUtil.f("life", "查询失败：" + e.message)
                    }
                }
            }
        })
    }

    fun setpic(pic: HmPic) {
        this.pic = pic
    }

    fun setBigImageView() {

        //图片显示区

        bigImageView.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext).toInt()
        // Keeps the image's aspect ratio at full screen width, using integer math: a 1080-px
        // screen and an 800x600 pic give a height of 1080*600/800 = 810.
        bigImageView.getLayoutParams().height = bigImageView.getLayoutParams().width * this.pic.height / this.pic.width

        loadImageWithOptions(bigImageView, this.pic.url)

        //描述区域
        if (this.pic.description.length > 0){
            descView.text = this.pic.description
        } else {
            descView.visibility = View.GONE
        }

        likeCountView.text = this.pic.likeCount.toString()
        likeButton.setOnLikeListener(object : OnLikeListener {

            override fun liked(button: LikeButton) {
                if (currentUser == null) {
                    openLogin()
                    // LikeButton has already toggled itself on tap, so it is set back to unliked
                    // while login opens.
                    likeButton.isLiked = false
                    return
                }
                applyLike(true)
            }

            override fun unLiked(button: LikeButton) {
                if (currentUser == null) {
                    openLogin()
                    return
                }
                applyLike(false)
            }
        })

        // The author row is shown only for a non-anonymous pic whose user has a display name;
        // otherwise the whole row is hidden.
        if (!this.pic.isAnonymous && this.pic.user != null && this.pic.user.displayName != null){
            findViewById<TextView>(R.id.tv_user).text = this.pic.user.displayName
        }
        else {
            llUser.visibility = View.GONE
        }
    }

    /**
     * 给图片点赞或者取消点赞
     *
     * @param isLike 是否点赞
     */
    fun applyLike(isLike: Boolean) {

        //1. 修改当前用户的喜欢列表。
        val userLikeRelation = BmobRelation()
        // The relation carries just this one add or remove, so the update changes a single link in
        // the user's likePic relation.
        if (isLike) {
            userLikeRelation.add(pic)
        } else {
            userLikeRelation.remove(pic)
        }
        currentUser!!.likePic = userLikeRelation
        // A failed user update is only logged; nothing is rolled back for it.
        currentUser!!.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e != null) {
                    LogUtil.g("update user like afPhoto relation failed:" + e.message)
                }
            }
        })

        //2. 修改图片的喜欢的用户列表。
        //2.1 修改likes字段
        val videoLikeRelation = BmobRelation()
        val user = currentUser
        //添加或者移除当前用户
        if (isLike) {
            videoLikeRelation.add(user)
            // The count changes locally before the server confirms, so the label updates
            // immediately.
            pic.likeCount++
        } else {
            videoLikeRelation.remove(user)
            pic.likeCount--
        }
        //2.2 修改图片的喜欢数量。
        likeCountView.text = "" + pic.likeCount
        pic.setLikes(videoLikeRelation)
        //调用update更新方法才会去更新服务器的响应字段。
        pic.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e != null) {
                    LogUtil.g("update video like relation failed:" + e.message)
                    //失败了回滚操作！
                    if (isLike) {
                        // Undoes only the local count change; the separate update to the user's
                        // likePic relation is left as it is.
                        pic.likeCount--
                    } else {
                        pic.likeCount++
                    }
                    likeCountView.text = "" + pic.likeCount
                } else {
                    val mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext)
                    val intent = Intent()
                    // Sent only after the pic update succeeds, for local receivers registered for
                    // "action_refresh".
                    intent.action = "action_refresh"
                    mLocalBroadcastManager.sendBroadcast(intent)
                }
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        transparentNavigationbar()
        window.statusBarColor = Color.parseColor("#00ffffff")

        setContentView(R.layout.activity_live_pic_detail)

        likeButton = findViewById(R.id.lb)
        llUser = findViewById(R.id.ll_user)
        likeCountView = findViewById(R.id.tv_like_count)
        descView = findViewById(R.id.tv_desc)
        bigImageView = findViewById(R.id.iv_big)

        // Views are filled only when the extra is an HmPic.
        val serializableExtra = intent.getSerializableExtra("hm_pic")
        if (serializableExtra != null && serializableExtra is HmPic) {
            setpic(serializableExtra)
            setBigImageView()
        }

        // Logs a "live_pic_detail" analytics event keyed by the objectId of the pic's show.
        UmengEvent.sendEvent(mContext, "live_pic_detail", pic.show.objectId)
    }

    public override fun onResume() {
        super.onResume()
        // Fetched here rather than in onCreate so that the like state follows any login that
        // happened while the screen was paused.
        currentUser = BmobUser.getCurrentUser(User::class.java)
        //刷新喜欢状态
        refreshLikeStatus()

    }

    fun getPic(): HmPic{
        return pic
    }

    fun getCurrentUser(): User?{
        return currentUser
    }

    companion object

}
