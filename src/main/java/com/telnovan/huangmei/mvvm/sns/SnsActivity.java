/*
 * Detail screen for one post that shows its image, comments and like state and lets the user
 * comment on the post or delete it. onCreate reads the post from the intent and builds an
 * SnsViewModel. It registers this activity as the view model's loading, image, comment and delete
 * callback, so the view model drives the UI through the interface methods here. A
 * SimpleBrvahAdapter shows comments over the view model's comments list, and layout click handlers
 * call openOpera, sendComment and showBigImage. After a loaded image is displayed, its muted
 * colour is animated into the bars.
 */
package com.telnovan.huangmei.mvvm.sns;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.databinding.ActivitySnsBinding;
import com.telnovan.huangmei.entity.EventBusUtil;
import com.telnovan.huangmei.entity.SnsInfo;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.mvvm.news.CommentDeleteAble;
import com.telnovan.huangmei.mvvm.news.Loadingable;
import com.telnovan.huangmei.ui.OperaActivity;
import com.telnovan.huangmei.utils.Constants;
import com.telnovan.huangmei.utils.ScreenUtils;
import com.telnovan.huangmei.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SnsActivity extends BaseActivity implements CommentDeleteAble,Loadingable,HasImage,Operationable, DeletedAble{
    SimpleBrvahAdapter commentAdapter;

    SnsViewModel viewModel;

    ActivitySnsBinding binding;

    /**
     * Receives any Glide resource, but only BitmapDrawable results are displayed and used for
     * colouring; other resources are ignored.
     */
    private SimpleTarget imageTarget = new SimpleTarget<Object>() {

        @Override
        public void onResourceReady(Object resource, Transition<? super Object> transition) {
            if(!(resource instanceof BitmapDrawable)){
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

            binding.ivImage.setImageBitmap(bitmap);
            // screen width minus 20dp of margins
            int screenWidth = (int) (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getScreenDensity(mContext) * 20.0F);
            // The height scales with the width to keep the aspect ratio. On a 1080 px screen at
            // density 3 the width is 1080 - 60 = 1020, and an 800 x 600 bitmap gets 600 * 1020 /
            // 800 = 765 px; integer division truncates the result.
            binding.ivImage.getLayoutParams().height = bitmap.getHeight() * screenWidth / bitmap.getWidth();
            binding.ivImage.getLayoutParams().width = screenWidth;
            // Colour extraction runs asynchronously, and if no muted swatch is found the bars keep
            // their current colours.
            Palette.generateAsync(bitmap, new Palette.PaletteAsyncListener() {
                public void onGenerated(Palette palette) {
                    Palette.Swatch swatch = palette.getMutedSwatch();
                    if (swatch != null) {
                        Integer startColor = getResources().getColor(R.color.colorPrimaryDark);
                        Integer endColor = swatch.getRgb();
                        // Animates from colorPrimaryDark to the swatch colour and applies each
                        // step to the toolbar, the app bar, the status bar and the navigation bar
                        // alike.
                        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
                        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                binding.toolbar.setBackgroundColor((Integer) animator.getAnimatedValue());
                                binding.appBar.setBackgroundColor((Integer) animator.getAnimatedValue());
                                Window window = getWindow();
                                window.setStatusBarColor((Integer) animator.getAnimatedValue());
                                window.setNavigationBarColor((Integer) animator.getAnimatedValue());
                            }

                        });
                        colorAnimation.start();
                    }
                }
            });
        }
    };

    @Override
    public void onDeleteFailed() {
        hideLoading();
        ToastUtil.show(mContext, "删除失败，请稍后重试");
    }

    @Override
    public void showDeleteConfirm() {
        new AlertDialog.Builder(mContext)
                .setMessage("确定删除此贴？ ")
                .setCancelable(true)
                .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion starts only on the positive button; the cancel button dismisses the
                // dialog without a call.
                viewModel.deleteSns();
            }
        })
                .show();
    }

    @Override
    public void showLoadingView() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadImage(ImageView view, String url) {
        // The view argument is not used: every load goes into imageTarget, which writes to
        // ivImage.
        Glide.with(mContext).load(url).into(imageTarget);
    }

    @Override
    public void onCommentFailed() {
        hideLoading();
        ToastUtil.show(mContext,"评论失败,请稍后重试");
    }

    @Override
    public void onCommentSuccess() {
        hideLoading();
        ToastUtil.show(mContext,"评论成功");
        binding.etComment.setText("");
        binding.etComment.clearFocus();
        // Clearing focus does not close the keyboard, so the keyboard is hidden explicitly with
        // the field's window token.
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(binding.etComment.getWindowToken(), 0);
        commentAdapter.notifyDataSetChanged();
        // Posting the scroll lets it run after the adapter change is processed; with 5 comments it
        // scrolls to position 4, the last one.
        binding.rvComments.post(new Runnable() {
            @Override
            public void run() {
                binding.rvComments.scrollToPosition(viewModel.comments.size() - 1);
            }
        });
    }

    @Override
    public void hideLoadingView() {
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showCommentLoading() {
        showLoading();
    }

    @Override
    protected void onCreate(Bundle bev) {
        super.onCreate(bev);
        setContentView(R.layout.activity_sns);
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sns);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setTitle("帖子详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without the post extra the screen has nothing to show, so it closes before any view
        // model is created.
        if (getIntent().getSerializableExtra(Constants.EXTRA_DATA) == null) {
            ToastUtil.show(mContext, "数据错误");
            finish();
            return;
        }
        viewModel = new SnsViewModel((SnsInfo) getIntent().getSerializableExtra(Constants.EXTRA_DATA));
        binding.setViewModel(viewModel);
        // All callbacks are wired before the first load below so that results from it can reach
        // this activity.
        viewModel.context = mContext;
        viewModel.loadingable = this;
        viewModel.imageHost = this;
        viewModel.operationCallback = this;
        viewModel.deleteCallback = this;
        // Keeps the comment list from taking part in nested scrolling.
        binding.rvComments.setNestedScrollingEnabled(false);
        binding.rvComments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvComments.hasFixedSize();
        // The adapter wraps viewModel.comments itself, so notifyDataSetChanged in refresh and
        // onCommentSuccess shows changes the view model makes to that list.
        commentAdapter = new SimpleBrvahAdapter(R.layout.list_sns_comment_b, viewModel.comments);
        commentAdapter.openLoadAnimation(new AlphaInAnimation());
        commentAdapter.commentDeleteAble = this;
        binding.rvComments.setAdapter(commentAdapter);
        // A post with an object id has its comments loaded directly; a post without one is handed
        // to findExistingSns instead.
        if (viewModel.snsInfo.getObjectId() != null) {
            viewModel.loadComments();
        } else {
            viewModel.findExistingSns();
        }
        viewModel.liked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Once liked turns true, a listener that consumes every touch is put on lb_like,
                // so further taps on it have no effect.
                if (viewModel.liked.get()) {
                    SnsActivity.this.findViewById(R.id.lb_like).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, such as after the login or binding
        // screens that sendComment opens.
        viewModel.refreshPermissions();
    }

    public void openOpera(View view) {
        OperaActivity.startFromSns(mContext, viewModel.snsInfo, binding.operaView);
    }

    @Override
    public void showDeleteLoading() {
        showLoading();
    }


    @Override
    public void refresh() {
        commentAdapter.notifyDataSetChanged();
    }

    public void sendComment(View view) {
        User user = viewModel.user;
        // Checks run in order: a missing user opens login, a user without a bound phone opens
        // binding, and only then is blank text rejected.
        if(user ==null){
            openLogin(true);
            return;
        }
        if (phoneNumberNotBinded(user)) {
            openBinding(true);
            return;
        }
        // Only the trimmed text is checked while the untrimmed text is posted, so "  hi " is sent
        // with its spaces.
        if (binding.etComment.getText().toString().trim().length() == 0) {
            ToastUtil.show(mContext, "评论内容为空");
            return;
        }
        viewModel.postComment(binding.etComment.getText().toString());
    }

    public void showBigImage(View view) {
        // The value from imageUrl.get() is cast to String before it is passed to the pager.
        PicPager2Activity.Companion.start(ctx, (String) viewModel.imageUrl.get());
    }

    @Override
    public void onDeleteSuccess() {
        hideLoading();
        ToastUtil.show(mContext,"删除成功");
        // Announces the deletion on the default EventBus so that subscribers of
        // RefreshSnsListEvent can react, then closes this screen.
        EventBus.getDefault().post(new EventBusUtil.RefreshSnsListEvent(2));
        finish();
    }
}
