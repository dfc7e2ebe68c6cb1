/*
 * Shows the logged-in user's uploaded pictures in a three-column grid and lets them view,
 * re-describe, delete or add pictures. The activity builds a MyPublishViewModel for the current
 * user and hands that view model's own images list to the adapter. It listens to the view model's
 * loading flag, and each time the flag turns true the screen hides the loader, then shows either
 * the empty layout or the refreshed grid, and stores the picture count in shared preferences.
 * Edits and deletions go back through the view model, which writes them to Bmob.
 */
package com.telnovan.huangmei.mvvm.mine

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.R
import com.telnovan.huangmei.databinding.ActivityMyPublishBinding
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity
import com.telnovan.huangmei.mvvm.image.PicPager2Activity
import com.telnovan.huangmei.utils.SharedPreferencesUtil

class MyPublishActivity : BaseActivity() {

    lateinit var mBinding: ActivityMyPublishBinding
    lateinit var mViewModel: MyPublishViewModel
    lateinit var mAdapter: SimpleBrvahAdapter
    lateinit var etImageDesc: EditText

    companion object {
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, MyPublishActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_my_publish
        )

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.run {
            title = "我上传的图片"
            setDisplayHomeAsUpEnabled(true)
        }

        // Without a logged-in user, the login screen opens and this activity finishes before
        // mViewModel exists, so no code below may run in that case.
        if (BmobUser.getCurrentUser(User::class.java) == null) {
            openLogin(true)
            finish()
            return
        }

        val currentUser = BmobUser.getCurrentUser(User::class.java) as User
        mViewModel = MyPublishViewModel(currentUser, this)
        mBinding.viewModel = mViewModel

        mViewModel.loadImages()

        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mAdapter = SimpleBrvahAdapter(R.layout.list_image_wall, mViewModel.images)
        mAdapter.presenter = this
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mAdapter

        mViewModel.loading.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                // loading serves as a change signal, set true by the view model after a load or a
                // delete. ObservableBoolean notifies only when the value changes, so the reset to
                // false below is what lets the next true fire this callback again. That reset
                // re-enters here with false and does nothing.
                if (mViewModel.loading.get()) {
                    hideLoading()
                    if (mViewModel.images.isEmpty()) {
                        mBinding.noDataLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.noDataLayout.visibility = View.GONE
                        mAdapter.notifyDataSetChanged()
                        mViewModel.loading.set(false)
                    }

                    //存储上传的数目
                    SharedPreferencesUtil.putInt2("size_of_image_uploaded", mViewModel.images.size)
                }
            }
        })
    }

    /**
     * Deletion is soft: deleteImage flags the picture as deleted on the server and drops it from
     * the list.
     */
    fun showDeleteDialog(image: HmPic) {
        AlertDialog.Builder(mContext)
            .setMessage("确定删除？")
            .setCancelable(true)
            .setNegativeButton("暂不删除", null)
            .setPositiveButton("确定删除") { dialog: DialogInterface, i: Int ->
                mViewModel.deleteImage(image)
            }
            .show()
    }

    fun showEditDialog(image: HmPic) {
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_eidt_image, null)
        // This field is replaced with each new dialog, so the confirm lambda reads the EditText of
        // the dialog opened last.
        etImageDesc = dialogView.findViewById(R.id.et_image_desc)
        if (!image.description.isNullOrEmpty()) {
            etImageDesc.setText(image.description)
        }
        AlertDialog.Builder(mContext)
            .setMessage("修改内容")
            .setCancelable(true)
            .setView(dialogView)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog: DialogInterface, i: Int ->
                image.description = etImageDesc.text.toString().trim()
                // The description has already been changed on the shared HmPic before the update
                // runs. On failure only a toast appears, and the local text keeps the edit.
                mViewModel.updateImage(image)
            }
            .show()
    }

    fun openPicPager(image: HmPic) {
        PicPager2Activity.launch(ctx, image.url, image.description)
    }

    fun gotoUploadImage(view: View) {
        ImagePublishActivity.launch(mContext)
    }
}
