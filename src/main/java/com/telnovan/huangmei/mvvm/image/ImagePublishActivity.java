/*
 * Lets a signed-in user pick one image, preview it with a circular reveal and palette-tinted
 * colours, fill in the bound ImagePublishViewModel, then compress, upload and save it. Picking
 * starts in chooseImage, which may first show a one-time consent dialog, then pickImage, which
 * uses the system photo picker on API 33 and up or a bottom-sheet gallery after a storage
 * permission check; each of these routes ends in showPreview. showPreview records the file size
 * and imageUri, and bitmapTarget fills the image dimensions and hint. submitImage validates,
 * compresses with Luban and calls uploadImage, whose callback hands the result to
 * viewModel.savePic, which reports back through the Loadingable methods.
 */
package com.telnovan.huangmei.mvvm.image;

import android.Manifest;
import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flipboard.bottomsheet.commons.ImagePickerSheetView;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.databinding.ActivityImagePublishBinding;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.framework.FileUploadListener;
import com.telnovan.huangmei.framework.QiniuUtil;
import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;
import com.telnovan.huangmei.mvvm.news.Loadingable;
import com.telnovan.huangmei.utils.BizUtilKt;
import com.telnovan.huangmei.utils.Channel;
import com.telnovan.huangmei.utils.FileUtils;
import com.telnovan.huangmei.utils.NetworkUtils;
import com.telnovan.huangmei.utils.SharedPreferencesUtil;
import com.telnovan.huangmei.utils.ToastUtil;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImagePublishActivity extends BaseActivity implements Loadingable {


    /**
     * Created in onCreate and also set as the data-binding variable; its loadingView points back
     * at this activity.
     */
    public ImagePublishViewModel viewModel;
    /**
     * Source of the image to upload: set by showPreview, then replaced by the compressed file's
     * path in submitImage before uploadImage reads it; null means nothing has been picked yet,
     * which submitImage checks.
     */
    public Uri imageUri;
    public ActivityImagePublishBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ImagePublishActivity.class));
    }



    /**
     * A null message is swapped for a fixed default text, which showErrorToast relies on by
     * passing null.
     */
    private void showToast(String msg) {
        if (msg == null) {
            msg = "\u51fa\u9519\u4e86";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showPreview(Uri uri) {
        File file;
        if (uri.toString().startsWith("content")) {
            file = new File(FileUtils.getPathFromUri(this.mContext,uri));
        } else {
            file = new File(uri.getPath());
        }
        // Length in bytes, cast to int; submitImage later divides it by 1024 and rejects images
        // under 5 KB.
        viewModel.fileSize.set((int) file.length());
        imageUri = uri;
        // Cleared first so the previous image does not stay visible while Glide loads the new one
        // into bitmapTarget.
        binding.ivPreview.setImageDrawable(null);

        Glide.with(this).asBitmap().load(file)
                .apply(new RequestOptions().d())
                .transition(BitmapTransitionOptions.withCrossFade()).into(bitmapTarget);

    }

    /**
     * Receives the decoded bitmap from showPreview: it copies the pixel width and height into the
     * view model for savePic to store, builds the info hint with the size in KB (204800 bytes
     * gives 200), then starts the reveal and the palette colouring.
     */
    public SimpleTarget bitmapTarget = new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            Bitmap bitmap = resource;
            binding.ivPreview.setImageBitmap(bitmap);
            String hint = "[\u56fe\u7247\u4fe1\u606f] " +
                    "\u9ad8\u5ea6:" + bitmap.getHeight() +
                    " \u5bbd\u5ea6:" + bitmap.getWidth() +
                    "\u5927\u5c0f:" + viewModel.fileSize.get() / 1024 + "k";

            viewModel.imageWidth.set(bitmap.getWidth());
            viewModel.imageHeight.set(bitmap.getHeight());
            viewModel.uploadHint.set(hint);

            // Posted so the reveal runs after the view has laid out with the new bitmap, when its
            // bounds and size are known.
            binding.ivPreview.post(() -> {
                startRevealAnimation();
            });

            Palette.generateAsync(bitmap, palette -> applyPalette(palette));
        }

        private void startRevealAnimation() {

            int cX = (binding.ivPreview.getLeft() + binding.ivPreview.getRight()) / 2;//获取中心点位置
            int cY = (binding.ivPreview.getTop() + binding.ivPreview.getBottom()) / 2;//获取中心点位置

            int width = binding.ivPreview.getWidth();
            int height = binding.ivPreview.getHeight();
            // The larger side is the end radius, e.g. a 1080 by 720 preview gives 1080, so the
            // circle covers the view by the end.
            float finalRadius = (float) Math.max(width, height);//获取半径
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.ivPreview, cX, cY, 0, finalRadius);//创建动画
            anim.setDuration(300);
            // Made visible just before start so the reveal, rather than the plain image, is what
            // appears.
            binding.ivPreview.setVisibility(View.VISIBLE);
            anim.start();
        }
        /**
         * Use the palette to apply colors to the toolbar, its container, the status bar and the navigation bar.
         */
        private void applyPalette(Palette palette) {
            // Muted swatch is preferred, falling back to vibrant; if the palette has neither, the
            // background and toolbar keep their current colour.
            Palette.Swatch profileVibrantSwatch = palette.getMutedSwatch();
            if (profileVibrantSwatch == null) {
                profileVibrantSwatch = palette.getVibrantSwatch();
            }

            if (profileVibrantSwatch != null) {
                int colorFrom = getResources().getColor(R.color.background_90_transparent);
                int colorTo = profileVibrantSwatch.getRgb();
                // Animates from the translucent background colour to the swatch colour, applying
                // each interpolated ARGB value to both the root layout and the toolbar so they
                // change together.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int c = (int) animator.getAnimatedValue();
                        binding.rootLayout.setBackgroundColor(c);
                        binding.toolbar.setBackgroundColor(c);
                    }

                });
                colorAnimation.start();
            }
            // Same fallback order with the dark variants, which drive the status and navigation
            // bar colours starting from colorPrimaryDark.
            Palette.Swatch profileDarkVibrantSwatch = palette.getDarkMutedSwatch();
            if (profileDarkVibrantSwatch == null) {
                profileDarkVibrantSwatch = palette.getDarkVibrantSwatch();
            }
            if (profileDarkVibrantSwatch != null) {
                int colorFrom = getResources().getColor(R.color.colorPrimaryDark);
                int colorTo = profileDarkVibrantSwatch.getRgb();
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        Window window = getWindow();
                        window.setStatusBarColor((Integer) animator.getAnimatedValue());
                        window.setNavigationBarColor((Integer) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        }


    };

    /**
     * Annotated with request code 101 so EasyPermissions calls it again once the storage
     * permission requested in pickImage is granted.
     */
    @AfterPermissionGranted(101)
    private void showSheetView() {
        //设置参数并创建ImagePickerSheetView对象
        ImagePickerSheetView sheetView = new ImagePickerSheetView.Builder(this)
                .setMaxItems(50)//显示图片的数量
                .setShowPickerOption(createPickIntent() != null)//是否显示选择图片的按钮
                .setShowCameraOption(false)//是否显示拍照的按钮
                .setImageProvider(new ImagePickerSheetView.ImageProvider() {
                    // Loads each gallery thumbnail in the sheet with Glide, crossfading it in.
                    @Override
                    public void onProvideImage(ImageView imageView, Uri imageUri, int size) {
                        Glide.with(mContext)
                                .load(imageUri)
                                .apply(new RequestOptions().d())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(imageView);
                    }//加载图片的回调
                })
                .setOnTileSelectedListener(new ImagePickerSheetView.OnTileSelectedListener() {
                    @Override
                    public void onTileSelected(ImagePickerSheetView.ImagePickerTile selectedTile) {
                        //关闭SheetView
                        binding.bottomSheet.dismissSheet();

                        //判断是否为选择器入口
                        if (selectedTile.isPickerTile()) {
                            //调用系统相册选择图片
                            startActivityForResult(createPickIntent(), 2);
                            // The image chosen through the system picker comes back in
                            // onActivityResult under request code 2.
                            return;
                        }

                        //判断是否为选择的图片
                        if (selectedTile.isImageTile()) {
                            // Images tapped in the sheet skip onActivityResult and go straight to
                            // showPreview.
                            showPreview(selectedTile.getImageUri());
                            return;
                        }

                        //错误处理
                        showErrorToast();
                    }//监听用户选择的照片
                })
                .setTitle("\u9009\u62e9\u56fe\u7247...")//设置Title
                .create();

        binding.bottomSheet.showWithSheetView(sheetView);
    }


    public void pickImage() {
        // SDK_INT above S_V2 means API 33 or newer, where the system photo picker action is
        // launched without a storage permission check; its result returns under request code 101.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            Intent intent = new Intent();
            // 此处指定ACTION_PICK_IMAGES操作行为
            intent.setAction("android.provider.action.PICK_IMAGES");
            // 指定所需文件的 MIME 类型
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 101);
        } else {
            // Older devices need the storage permission before the sheet is shown; the request
            // also uses 101, so granting it reruns showSheetView through the annotation.
            if (EasyPermissions.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Already have permission, do the thing
                showSheetView();
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(mContext, "\u8bf7\u5141\u8bb8\u8bfb\u53d6\u76f8\u518c\u5df2\u9009\u53d6\u56fe\u7247",
                        101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

    }

    /**
     * Returns null when no app handles ACTION_PICK for images, which hides the picker tile in
     * showSheetView.
     */
    public final Intent createPickIntent() {
        Intent picImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        if (picImageIntent.resolveActivity(getPackageManager()) != null) {
            return picImageIntent;
        }
        return null;
    }


    public final void showErrorToast() {
        showToast(null);
    }

    public void chooseImage(View view) {
        // The consent dialog appears only when isChannelAllowed returns true for the HUAWEI
        // channel and the huawei_image_permission flag is unset; confirming stores the flag so
        // later calls go straight to pickImage, while the negative button stores nothing and picks
        // nothing.
        if (BizUtilKt.isChannelAllowed(this, Channel.HUAWEI) && !SharedPreferencesUtil.getBooleanWithDefault("huawei_image_permission", false)) {

            new android.app.AlertDialog.Builder(mContext).setTitle("\u6743\u9650\u7533\u8bf7")//设置对话框标题
                    .setMessage("\u4ece\u624b\u673a\u56fe\u7247\u5e93\u4e2d\u9009\u62e9\u56fe\u7247\u9700\u8981\u83b7\u53d6\u60a8\u7684\u6388\u6743\uff0c\u5982\u60a8\u786e\u5b9a\u8981\u4e0a\u4f20\u56fe\u7247\uff0c\u8bf7\u5141\u8bb8\u8bbf\u95ee")
                    .setPositiveButton("\u2705\u5141\u8bb8", (dialog, which) -> onPermissionConfirmed(dialog, which))//确定按钮的响应事件
                    .setNegativeButton("\u653e\u5f03", (dialog, which) -> { })//返回按钮响应事件
                    .show();//显示弹框
        } else {
            pickImage();
        }
    }

    /**
     * Stores the flag before picking so the dialog is not shown again.
     */
    public final void onPermissionConfirmed(DialogInterface dialog, int which) {
        SharedPreferencesUtil.putBoolean2("huawei_image_permission", true);
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored without a toast; only RESULT_OK is handled.
        if (resultCode == RESULT_OK) {
            Uri imgUri = null;
            // Code 101 comes from the API 33 photo picker and code 2 from the picker tile in the
            // sheet; both read the image URI from the result data.
            if (requestCode == 101 && data != null) {
                imgUri = data.getData();
                if (imgUri == null) {
                    showErrorToast();
                }
            }
            if (requestCode == 2 && data != null) {
                imgUri = data.getData();
                if (imgUri == null) {
                    showErrorToast();
                }
            }

            // A missing URI, including any other request code that returns RESULT_OK, ends in the
            // error toast.
            if (imgUri != null) {
                showPreview(imgUri);
                return;
            }
            showErrorToast();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // The binding must exist before the view model is attached and before the toolbar and
        // radio groups are reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_publish);
        viewModel = new ImagePublishViewModel();
        // savePic reports back through loadingView and casts it to Activity to finish, so it has
        // to be this activity.
        viewModel.loadingView = this;
        binding.setViewModel(viewModel);
        findViewById(R.id.et_facepattern).setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar);
        setTitle("\u53d1\u5e03\u56fe\u7247");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupToolbarPadding(binding.toolbar);
        binding.rgAnonymous.setOnCheckedChangeListener((radioGroup, i) -> {
            // anonymous is true only when the yes button is the checked one.
            viewModel.anonymous.set(i == R.id.rb_anonymous_yes);
        });
        binding.rgType.setOnCheckedChangeListener((radioGroup, i) -> {
            // The fan type maps to status 1 and any other checked button to 0; the tip text
            // follows the same choice.
            viewModel.status.set(i == R.id.rb_type_fan ? 1 : 0);
            if (i == R.id.rb_type_fan) {
                binding.tvTypeTip.setText(mContext.getString(R.string.image_type_fans));
            } else {
                binding.tvTypeTip.setText(mContext.getString(R.string.image_type_artist));
            }
        });
    }

    //菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //用item.getItemId()来获取被选项的Id值，再进行比较
        if (item.getItemId() == R.id.action_my_pic) {
            // Without a loaded user this opens login, otherwise MyPublishActivity; either way the
            // item is consumed by returning true.
            if (viewModel.currentUser == null) {
                openLogin();
            } else {
                MyPublishActivity.Companion.start(mContext);
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so a login finished on another screen is seen here, though
        // loadCurrentUser only fills currentUser while it is still null.
        viewModel.loadCurrentUser();
    }

    @Override
    public void refresh() {
        // Called by savePic when saving fails, and shows a failure toast.
        ToastUtil.showShortOnMain(mContext, "\u53d1\u5e03\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    public void showArtist2(View view) {
        // Hides the tapped view and reveals the second artist field in its place.
        view.setVisibility(View.GONE);
        findViewById(R.id.et_image_aritst2).setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order: network, confirmation checkbox, login, picked image, bound phone
     * number, then size; the first failing check shows a toast or opens login or binding and stops
     * there.
     */
    public void submitImage(View view) {

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShortOnMain(mContext, "\u6682\u65e0\u7f51\u7edc\u8fde\u63a5");
            return;
        }


        if (!binding.cbConfirm.isChecked()) {
            ToastUtil.showShortOnMain(mContext, "\u8bf7\u786e\u8ba4\u4e0a\u4f20\u56fe\u7247\u4e0d\u542b\u654f\u611f\u4fe1\u606f\u53ca\u4fb5\u72af\u7248\u6743\u5185\u5bb9");
            return;
        }

        if (viewModel.currentUser == null) {
            openLogin(true);
        } else if (imageUri == null) {
            ToastUtil.showShortOnMain(mContext, "\u8bf7\u5148\u4e0a\u4f20\u56fe\u7247");
        } else if (phoneNumberNotBinded(viewModel.currentUser.get())) {
            openBinding(true);
        } else {
            // Bytes to KB by integer division, e.g. 4900 bytes gives 4 and is rejected, while 5120
            // bytes gives 5 and goes on to compression.
            int size = viewModel.fileSize.get() / 1024;
            if (size < 5) {
                ToastUtil.showShortOnMain(mContext, "\u56fe\u7247\u4e0d\u6e05\u6670\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\uff0c\u4e5f\u53ef\u901a\u8fc7\u7559\u8a00\u786e\u8ba4");
            } else {
                Luban.with(mContext)
                        // 传入原图
                        .load(imageUri)
                        .j(300)
                        .filter(path -> {
                            // Empty paths and paths ending in .gif, in any letter case, make the
                            // filter return false.
                            if (TextUtils.isEmpty(path)) return false;
                            return !path.toLowerCase().endsWith(".gif");
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                showLoading();
                                //  压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(File file) {
                                // On success the upload source becomes the compressed file's
                                // absolute path, parsed as a URI with no scheme.
                                imageUri = Uri.parse(file.getAbsolutePath());
                                uploadImage();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression error still uploads, using the uncompressed
                                // imageUri.
                                uploadImage();
                                //  当压缩过程出现问题时调用
                            }
                        }).k();
            }

        }
    }

    public final void uploadImage() {
        // Uploads whatever imageUri holds at this moment, passing the fixed name huangmeixi-image.
        QiniuUtil.uploadFile(mContext, imageUri, "huangmeixi-image", new FileUploadListener() {
            @Override
            public void onUploadSuccess() {
                hideLoading();
            }

            @Override
            public void onUploadFailure(String newImageUrl) {
                // The string passed to this callback is saved through savePic with a sort value
                // one above the stored max_hmpic_order; when nothing is stored, the default 9999
                // gives 10000.
                int order = SharedPreferencesUtil.getIntWithDefault("max_hmpic_order", 9999);
                ToastUtil.showShortOnMain(ctx, "\u4e0a\u4f20\u6210\u529f");
                viewModel.savePic(newImageUrl, order + 1);
            }
        });
    }

    @Override
    public void showLoading2() {
        hideLoading();
    }

    @Override
    public void hideLoading2() {
        showLoading();
    }

}
