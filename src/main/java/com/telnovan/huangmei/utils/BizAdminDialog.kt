package com.telnovan.huangmei.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import unnamed.DialogClickHandler
import unnamed.FaceModelSave
import unnamed.PicDetailUpdate

/**
 * 管理某对象：弹出编辑/删除对话框（根据类型区分展示），用户等级需 >= 100.
 * A picture gets its detail panel (edit and save, delete, save as a face model); anything else a
 * confirmation that marks it deleted (DialogClickHandler kind 3).
 */
fun Context.showDeleteBmobObjectDialog(obj: BmobObject?) {
    if (obj == null || BmobUser.getCurrentUser(User::class.java) == null) return
    // Only users with level 100 or more get the management dialog.
    if (BmobUser.getCurrentUser(User::class.java).level < 100) return

    if (obj is HmPic) {
        // The receiver must be an Activity, or the cast throws.
        val activity = this as Activity
        val view: View = activity.layoutInflater.inflate(R.layout.panel_pic_detail, null)
        val et_a1 = view.findViewById<EditText?>(R.id.et_a1)
        et_a1?.setText(obj.artist)
        val et_a2 = view.findViewById<EditText?>(R.id.et_a2)
        et_a2?.setText(obj.artist2)
        val et_like = view.findViewById<EditText?>(R.id.et_like)
        et_like?.setText(obj.likeCount.toString())
        val et_desc = view.findViewById<EditText?>(R.id.et_desc)
        et_desc?.setText(obj.description)
        val et_character = view.findViewById<EditText?>(R.id.et_character)
        et_character?.setText(obj.character)
        val et_order = view.findViewById<EditText?>(R.id.et_order)
        et_order?.setText(obj.sort.toString())
        // The switch, status and face views are looked up as non-null, so the panel layout must
        // contain them. The switch means "shown", the inverse of the deleted flag.
        val sw = view.findViewById<SwitchCompat>(R.id.sw)!!
        sw.isChecked = !obj.isDeleted
        val et_status = view.findViewById<EditText>(R.id.et_status)!!
        et_status.setText(obj.status.toString())

        val btn_delete = view.findViewById<Button?>(R.id.btn_delete)
        val btn_face = view.findViewById<Button>(R.id.btn_face)!!

        val dialog = AlertDialog.Builder(this)
            .setTitle("您好，${BmobUser.getCurrentUser(User::class.java).displayName}!")
            .setCancelable(true)
            .setView(view)
            .setNegativeButton("取消", null as DialogInterface.OnClickListener?)
            .setPositiveButton("确定") { _, _ ->
                // 更新图片详情: an empty or non-numeric number field keeps its previous value.
                obj.artist = et_a1?.getTrimmedText() ?: ""
                obj.artist2 = et_a2?.getTrimmedText() ?: ""
                obj.likeCount = et_like?.getTrimmedText()?.toString()?.toIntOrNull() ?: obj.likeCount
                obj.description = et_desc?.getTrimmedText() ?: ""
                obj.character = et_character?.getTrimmedText()
                obj.sort = et_order?.getTrimmedText()?.toString()?.toIntOrNull() ?: obj.sort
                obj.isDeleted = !sw.isChecked
                obj.deleteTime = System.currentTimeMillis()
                obj.status = et_status.getTrimmedText().toString().toIntOrNull() ?: obj.status
                val user = BmobUser.getCurrentUser(User::class.java)
                if (null != user) {
                    obj.deleteUser = "${user.objectId}:${user.displayName}"
                }
                PicDetailUpdate(activity).invoke(obj)
            }.create()
        dialog.show()

        // 删除逻辑: marks the picture deleted and records who did it.
        btn_delete?.setOnClickListener {
            deletePicWithUser(obj, sw, dialog, this, it)
        }
        // 保存至 FaceMerge
        btn_face.setOnClickListener { FaceModelSave(obj).invoke() }
    } else {
        AlertDialog.Builder(this)
            .setTitle("您好，${BmobUser.getCurrentUser(User::class.java).displayName}!")
            .setMessage("点击确定可以删除，但请有足够的原因才点击删除，感谢您。")
            .setCancelable(true)
            .setNegativeButton("取消", null as DialogInterface.OnClickListener?)
            // 通用对象标记为删除
            .setPositiveButton("确定", DialogClickHandler(obj, 3, this))
            .show()
    }
}

/**
 * 删除：管理图片时将对象标记为删除并记录操作用户
 */
fun deletePicWithUser(obj: BmobObject, sw: SwitchCompat, dialog: AlertDialog, context: Context, view: View) {
    with(obj as HmPic) {
        isDeleted = true
        // The current user is read twice and not null-checked; the dialog only opens for a
        // logged-in user with level 100 or more.
        deleteUser = "${BmobUser.getCurrentUser(User::class.java).objectId}:${BmobUser.getCurrentUser(User::class.java).displayName}"
        deleteTime = System.currentTimeMillis()
        update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e == null) {
                    // The switch is turned off and the dialog closed only on success, so a failed
                    // delete leaves the dialog open to retry.
                    sw.isChecked = false
                    dialog.dismiss()
                    ToastUtil.showShortOnMain(context, "删除成功")
                }
            }
        })
    }
}
