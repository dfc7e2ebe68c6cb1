/*
 * Shows the signed-in user's profile and lets them edit it: avatar, nickname, bio, gender, city
 * and phone binding, plus logout and account closing. Each onResume refetches the user from Bmob,
 * stores it in `user` and redraws the views through showUserInfo. Each dialog handler writes one
 * field through updateUserProfile and toasts the Boolean result its callback receives. An avatar
 * change runs pickImage, then onActivityResult, then onImageSelected, then compressAvatar, then
 * startUploading, then a profile update. The views are bound in onCreate, so every handler depends
 * on that having run first.
 */
package com.telnovan.huangmei.mvvm.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FetchUserInfoListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flipboard.bottomsheet.BottomSheetLayout
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.updateUserProfile
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.FileUploadListener
import com.telnovan.huangmei.framework.MediaPickHelper
import com.telnovan.huangmei.framework.QiniuUtil
import com.telnovan.huangmei.framework.loadImageWithOptions
import com.telnovan.huangmei.mvvm.image.PicListActivity
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.Channel
import com.telnovan.huangmei.utils.FetchAddressIntentService
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.SimpleCallBack
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.getTrimmedText
import com.telnovan.huangmei.utils.isChannelAllowed
import com.telnovan.huangmei.utils.logMessage
import com.telnovan.huangmei.utils.showToast
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UserInfoActivity : BaseActivity(), MediaPickHelper.ImagePickPage {
    private lateinit var specialButton: Button
    internal lateinit var avatarView: ImageView
    private lateinit var cityLayout: RelativeLayout
    private lateinit var accountText: TextView
    internal lateinit var bioText: TextView
    internal lateinit var cityText: TextView
    private lateinit var genderText: TextView
    internal lateinit var nameText: TextView
    internal lateinit var nickNameText: TextView
    private lateinit var phoneText: TextView
    /**
     * Last known position, filled by startLocale just before fetchAddress sends it to the address
     * service; it stays null if no provider has a fix.
     */
    private var location: Location? = null
    /**
     * Holds the picked image URI first, and after a successful compression the compressed file's
     * path, which is what startUploading sends.
     */
    internal var avatarUri: Uri? = null
    /**
     * Stays null until the first successful fetch in onResume; the change* dialogs return early
     * while it is null.
     */
    var user: User? = null
    internal var avatarUrl = ""

    /**
     * The no-argument Handler is bound to the calling thread's looper, so the receiver's results
     * are delivered on that thread, which is the main thread when startLocale runs from the UI.
     */
    private fun fetchAddress() {
        val handler = Handler()
        // The receiver is put into the Intent as an extra, so it crosses to the IntentService and
        // results come back through it rather than through a return value.
        val addressResultReceiver = UserInfoActivityFetchAddressResultReceiverClosure(handler)
        val intent = Intent(this, FetchAddressIntentService::class.java)
        intent.putExtra("com.prinolio.yue.RECEIVER", addressResultReceiver)
        intent.putExtra("com.prinolio.yue.LOCATION_DATA_EXTRA", location)
        startService(intent)
    }

    /**
     * Uploads whatever avatarUri points to at call time under the "user-profile" key.
     * compressAvatar calls it from both its success and error paths, so it also runs with an
     * uncompressed image.
     */
    internal fun startUploading() {
        QiniuUtil.uploadFile(mContext, avatarUri, "user-profile", object : FileUploadListener {
            override fun onUploadSuccess() {
                hideLoading()
                ToastUtil.showShortOnMain(ctx, "上传失败，请稍后重试")
            }

            override fun onUploadFailure(str: String) {
                avatarUrl = str
                BmobUser.getCurrentUser(User::class.java)?.let {
                    it.updateUserProfile(avatarUrl = avatarUrl, callback = UserInfoActivityStartUploadingUpSucceedClosure1x1(this@UserInfoActivity))
                }
            }
        })
    }

    internal fun showUserInfo() {
        user?.let {
            // Falls back to placeholder text when the bio is empty, so an unset bio never shows as
            // a blank row.
            bioText.text = if (it.bio.isNotEmpty()) it.bio else "未设置签名档"
            // Maps the login provider to a label; any other value, including a phone or password
            // login, leaves the account row empty.
            accountText.text = when (it.loginBy) {
                "wechat" -> "微信授权登录"
                "qq" -> "qq授权登录"
                "weibo" -> "微博授权登录"
                else -> ""
            }
            // Both name views show the same nickname; updateNickName keeps them in step in the
            // same way.
            if (it.nickName.isNullOrEmpty()) {
                nameText.text = "未设置"
                nickNameText.text = "未设置"
            } else {
                nameText.text = it.nickName
                nickNameText.text = it.nickName
            }
            // Gender codes match updateGender: 1 male, 2 female, 3 secret. For example, 0 or an
            // unknown value shows "未设置".
            genderText.text = when (it.gender) {
                1 -> "男"
                2 -> "女"
                3 -> "保密"
                else -> "未设置"
            }
            if (it.mobilePhoneNumber.isNullOrEmpty()) {
                phoneText.text = "未绑定"
            } else {
                phoneText.text = it.mobilePhoneNumber
            }

            avatarView.loadImageWithOptions(it.avatarUrl, circle = true)
            cityText.text = it.city
            if (user?.level ?: 0 > 99) {
                specialButton.visibility = View.VISIBLE
                specialButton.setOnClickListener { PicListActivity.start(ctx, 1) }
            }
        }

    }

    /**
     * Rejects input that is empty after trimming by setting an inline error on the field, so the
     * dialog's confirm does nothing server-side in that case.
     */
    fun saveBio(etNickName: EditText) {
        val trimmedText = etNickName.getTrimmedText()
        if (trimmedText.isEmpty()) {
            etNickName.error = "请输入内容"
            return
        }
        // With no cached current user the update is skipped silently and no toast appears.
        BmobUser.getCurrentUser(User::class.java)?.let {
            it.updateUserProfile(bio = trimmedText, callback = object : SimpleCallBack() {
                override fun onResult(any: Any?) {
                    (any as? Boolean)?.let {
                        if (it) {
                            // Only the label is updated; the `user` field keeps the old bio until
                            // the next onResume fetch.
                            bioText.text = trimmedText
                            ToastUtil.showShortOnMain(ctx, "更新成功")
                        } else {
                            ToastUtil.showShortOnMain(ctx, "更新失败")
                        }
                    }
                }
            })
        }
    }

    /**
     * Any ID other than the male or female button maps to 3. For example, rb_secret gives 3, and
     * so does -1, which a RadioGroup reports when nothing is checked.
     */
    fun updateGender(checkedRadioButtonId: Int) {
        val genderCode = when (checkedRadioButtonId) {
            R.id.rb_male -> 1
            R.id.rb_female -> 2
            else -> 3
        }
        BmobUser.getCurrentUser(User::class.java)?.let {
            it.updateUserProfile(gender = genderCode, callback = object : SimpleCallBack() {
                override fun onResult(any: Any?) {
                    (any as? Boolean)?.let {
                        if (it) {
                            ToastUtil.showShortOnMain(ctx, "更新成功")
                        } else {
                            ToastUtil.showShortOnMain(ctx, "更新失败")
                        }
                    }
                }
            })
        }
    }

    /**
     * Unlike saveBio, this shows a loading indicator and clears it in the callback, whatever the
     * result.
     */
    fun updateNickName(etNickName: EditText) {
        if (etNickName.getTrimmedText().isEmpty()) {
            etNickName.error = "请输入内容"
            return
        }
        showLoading()
        val user = BmobUser.getCurrentUser(User::class.java)
        // The trimmed text is passed as the first positional argument, with no name, unlike the
        // named bio, gender, city and avatarUrl arguments used elsewhere.
        user?.updateUserProfile(etNickName.getTrimmedText(), callback = object : SimpleCallBack() {
            override fun onResult(any: Any?) {
                hideLoading()
                (any as? Boolean)?.let {
                    if (it) {
                        // The text is read again from the EditText at callback time rather than
                        // captured before the request.
                        nickNameText.text = etNickName.getTrimmedText()
                        nameText.text = etNickName.getTrimmedText()
                        ToastUtil.showShortOnMain(ctx, "更新成功")
                    } else {
                        ToastUtil.showShortOnMain(ctx, "更新失败")
                    }
                }
            }
        })
    }

    /**
     * Runs after onImageSelected has set avatarUri. onStart shows the loading indicator that the
     * upload path later hides.
     */
    fun compressAvatar() {
        Luban.with(mContext)
                .load(avatarUri)
                .j(300)
                // gif 不压缩
                .filter { path -> !TextUtils.isEmpty(path) && !path.lowercase().endsWith(".gif") }
                .setCompressListener(object : OnCompressListener {
                    // The compressed file's absolute path is parsed into a scheme-less URI and
                    // replaces the original selection before uploading.
                    override fun onSuccess(file: File) {
                        avatarUri = Uri.parse(file.absolutePath)
                        startUploading()
                    }

                    // A compression failure still uploads the original image instead of aborting
                    // the avatar change.
                    override fun onError(e: Throwable) {
                        // 当压缩过程出现问题时调用
                        startUploading()
                    }

                    override fun onStart() {
                        showLoading()
                    }
                }).k()
    }

    override fun showError(str: String) {
        ToastUtil.showShortOnMain(mContext, str)
    }

    /**
     * Builds a fixed hot-city list and preselects a located city saved under "located_city". A
     * blank stored value passes null, so the picker shows no located city.
     */
    fun bindCity(view: View) {
        val hotCities: MutableList<HotCity> = ArrayList()
        hotCities.add(HotCity("杭州", "浙江", "101210101"))
        hotCities.add(HotCity("南京", "江苏", "101190101"))
        hotCities.add(HotCity("绍兴", "浙江", "101210501"))
        hotCities.add(HotCity("宁波", "浙江", "101210401"))
        hotCities.add(HotCity("福州", "福建", "101230101"))
        hotCities.add(HotCity("北京", "北京", "101010100"))
        hotCities.add(HotCity("上海", "上海", "101020100"))
        hotCities.add(HotCity("广州", "广东", "101280101"))
        hotCities.add(HotCity("深圳", "广东", "101280601"))
        //自定义已选中的城市
        val data = SharedPreferencesUtil.getString("located_city")
        val locatedCity = if (data.isNotBlank()) LocatedCity(data, "", "") else null
        CityPicker.from(ctx)
                .enableAnimation(true)
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(object : OnPickListener {
                    override fun onCancel() {}
                    // A null pick is ignored. Otherwise the label changes at once, before the
                    // server update completes, and the whole City object is passed to
                    // updateUserProfile.
                    override fun onPick(position: Int, data: City?) {
                        data?.let {
                            logMessage(it.b() + ">>>>>>>>>>>" + it.a())
                            cityText.text = it.b()
                            BmobUser.getCurrentUser(User::class.java)?.let { user ->
                                user.updateUserProfile(city = it, callback = UserInfoActivityBindCityOnPickClosure2x1x1(this@UserInfoActivity))
                            }

                        }
                    }

                    override fun onLocate() {
                        showToast("开始定位...")
                        Handler().postDelayed({
                            CityPicker.from(ctx).locateComplete(
                                    LocatedCity("北京", "北京", "101010100"), 132)
                        }, 1000)
                    }
                }).g()
    }

    fun bindPhone(view: View) {
        // Also launches when `user` is still null, because a null verification flag is not `true`;
        // a verified number makes the row do nothing.
        if (user?.mobilePhoneNumberVerified != true) {
            BindPhoneActivity.launch(mContext)
        }
    }

    fun changeBio(view: View) {
        if (user == null) {
            return
        }
        // Reuses the nickname dialog layout, so the bio is read from the same et_nickname field
        // that saveBio receives.
        val dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_nickname, null)
        // Prefills only a non-empty bio, so an unset bio opens an empty field.
        if (user?.bio?.isNotEmpty() == true) {
            val editText = dialogLayout.findViewById(R.id.et_nickname) as EditText
            editText.setText(user?.bio)
        }
        val alertDialog = AlertDialog.Builder(mContext)
                .setTitle("签名档")
                .setView(dialogLayout)
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    saveBio(dialogLayout.findViewById(R.id.et_nickname))
                }
                .create()
        alertDialog.show()
    }

    /**
     * A user with no gender, or an unknown code, gets the male button preselected. Like changeBio
     * and changeNickName, it returns early if the profile has not loaded yet.
     */
    fun changeGender(view: View) {
        if (user == null) {
            return
        }
        val dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_gender, null)
        val radioGroup: RadioGroup = dialogLayout.findViewById(R.id.rg_gender)
        // Reading `user!!` is safe here only because of the null check just above it.
        val rbId = when (user!!.gender) {
            2 -> R.id.rb_female
            3 -> R.id.rb_secret
            else -> R.id.rb_male
        }
        radioGroup.check(rbId)
        val alertDialog = AlertDialog.Builder(mContext)
                .setTitle("设置性别")
                .setView(dialogLayout)
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    updateGender(dialogLayout.findViewById<RadioGroup>(R.id.rg_gender).checkedRadioButtonId)
                    // The label is set at once from the checked button, with the same mapping as
                    // updateGender, whether or not the server update later succeeds.
                    genderText.text = if (dialogLayout.findViewById<RadioGroup>(R.id.rg_gender).checkedRadioButtonId == R.id.rb_male) "男" else if (dialogLayout.findViewById<RadioGroup>(R.id.rg_gender).checkedRadioButtonId == R.id.rb_female) "女" else "保密"
                }
                .create()
        alertDialog.show()
    }

    fun changeNickName(view: View) {
        if (user == null) {
            return
        }
        val dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_nickname, null)
        // Prefills the current nickname, and only when one exists, so the user edits rather than
        // retypes it.
        if (user?.nickName?.isNotEmpty() == true) {
            val editText = dialogLayout.findViewById(R.id.et_nickname) as EditText
            editText.setText(user?.nickName)
        }
        val alertDialog = AlertDialog.Builder(mContext)
                .setTitle("修改昵称")
                .setView(dialogLayout)
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    updateNickName(dialogLayout.findViewById(R.id.et_nickname))
                }
                .create()
        alertDialog.show()
    }

    /**
     * On the Huawei channel an explanation dialog comes before the picker until the user accepts
     * once. The flag is saved only on accept, so declining shows the dialog again next time.
     */
    fun chooseImage(view: View) {
        if (isChannelAllowed(this, Channel.HUAWEI) &&
            !SharedPreferencesUtil.getBooleanWithDefault("huawei_image_permission_avatar", false)
        ) {
            android.app.AlertDialog.Builder(mContext)
                    .setTitle("权限申请")
                    .setMessage("需要您允许访问您设备上的照片我们才有权限选择图片，如需要上传头像请允许访问相册")
                    .setPositiveButton("✅允许") { _, _ ->
                        SharedPreferencesUtil.putBoolean("huawei_image_permission_avatar", true)
                        pickImage()
                    }.setNegativeButton("放弃") { _, _ ->

                    }.show()
        } else {
            pickImage()
        }

    }

    fun closeAccount(view: View) {
        // The title greets the current user by display name. Confirming sets that user's status to
        // -1 and saves it, and the closure handles the update's outcome.
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.hello) + BmobUser.getCurrentUser(User::class.java).getDisplayName() + "!")
                .setMessage(getString(R.string.delete_account_info))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm)) { dialog: DialogInterface?, which: Int -> BmobUser.getCurrentUser(User::class.java).apply { status = -1 }.update(UserInfoActivityCloseAccountClosure1x1x1(this@UserInfoActivity))
                }
                .create()
        alertDialog.show()
    }

    /**
     * Shows a preview of the chosen image in the avatar view at once, then starts compression and
     * upload.
     */
    override fun onImageSelected(uri: Uri) {
        avatarUri = uri
        Glide.with(this).load(avatarUri).apply(RequestOptions().e().g()).into(avatarView)
        compressAvatar()
    }

    /**
     * Logging out clears the Bmob session and then closes this screen.
     */
    fun logout(view: View) {
        AlertDialog.Builder(mContext)
                .setMessage("确定登出帐号？ ")
                .setCancelable(true)
                .setNegativeButton("取消", null)
                .setPositiveButton("👋确定") { _, _ ->
                    BmobUser.logOut()
                    finish()
                }
                .show()
    }

    /**
     * Only RESULT_OK results are handled. Codes 101 and 568 carry the image URI in the result
     * Intent, code 101 being the one pickImage uses for the system photo picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101, 568 -> if (data != null && data.data != null) {
                    onImageSelected(data.data!!)
                }

                // The camera result comes back without a URI in the Intent, so the location stored
                // on MediaPickHelper before capture is used instead.
                567 -> if (MediaPickHelper.cameraUri != null) {
                    onImageSelected(MediaPickHelper.cameraUri!!)
                }

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        setContentView(R.layout.activity_user_info)
        specialButton = findViewById<View>(R.id.btn_e) as Button
        avatarView = findViewById<View>(R.id.iv_avatar) as ImageView
        cityLayout = findViewById<View>(R.id.rl_city) as RelativeLayout
        accountText = findViewById<View>(R.id.tv_account) as TextView
        bioText = findViewById<View>(R.id.tv_bio) as TextView
        cityText = findViewById<View>(R.id.tv_city) as TextView
        genderText = findViewById<View>(R.id.tv_gender) as TextView
        nameText = findViewById<View>(R.id.tv_name) as TextView
        nickNameText = findViewById<View>(R.id.tv_nick_name) as TextView
        phoneText = findViewById<View>(R.id.tv_phone) as TextView

        // On the Samsung channel the city row is hidden, so bindCity cannot be reached from it.
        if (isChannelAllowed(this, Channel.SAMSUNG)) {
            cityLayout.visibility = View.GONE
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setupToolbarPadding()
        title = ""
    }

    /**
     * Every menu item, including the toolbar's up arrow, closes the screen.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Refreshes on every resume, so edits made elsewhere, such as on the phone binding screen,
     * appear when the user returns.
     */
    override fun onResume() {
        super.onResume()
        BmobUser.fetchUserInfo(object : FetchUserInfoListener<User>() {
            override fun done(t: User?, e: BmobException?) {
                if (t != null) {
                    // The fetched `t` is used only as a success signal; the cached current user is
                    // what gets stored. On failure nothing is redrawn and `user` keeps its
                    // previous value.
                    user = BmobUser.getCurrentUser(User::class.java)
                    showUserInfo()
                }
            }
        })
    }

    /**
     * EasyPermissions calls this again with request code 101 once the storage permission that
     * pickImage requests is granted.
     */
    @AfterPermissionGranted(101)
    fun selectImage() {
        val bottomSheetLayout = findViewById<BottomSheetLayout>(R.id.bottom_sheet)
        MediaPickHelper(bottomSheetLayout, this).showPickerSheet(false)
    }


    @AfterPermissionGranted(104)
    fun startLocale() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        location = BizUtil.getBestLastKnownLocation(locationManager)
        fetchAddress()
    }


    fun pickImage() {
        // Android 13 起使用系统照片选择器，无需存储权限
        if (Build.VERSION.SDK_INT > 32) {
            val intent = Intent()
            intent.action = "android.provider.action.PICK_IMAGES"
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, 101)
            return
        }
        // On older versions the bottom-sheet picker runs only after WRITE_EXTERNAL_STORAGE is
        // granted. Otherwise the request uses code 101, which leads back to selectImage through
        // its annotation.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            selectImage()
        } else {
            EasyPermissions.requestPermissions(mContext, "请允许读取相册已选取图片", 101, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }


    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, UserInfoActivity::class.java))
        }
    }
}
