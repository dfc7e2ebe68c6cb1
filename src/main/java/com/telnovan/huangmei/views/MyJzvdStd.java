/*
 * Video player view built on JzvdStd that supplies the app's own layout and adds one hook: after
 * super.z() it sends "showAd" to an optional SimpleCallBack. The o() override moves the player
 * into the last container held in T. onTouch never reports a touch as consumed, and the remaining
 * overrides only call super.
 */
package com.telnovan.huangmei.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.utils.SimpleCallBack;

public class MyJzvdStd extends JzvdStd {
    public String videoTag="jzvideo";

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set by the host; while it is null, z() sends no notice.
     */
    public SimpleCallBack callBack;

    @Override
    public void p(Context context) {
        super.p(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    @Override
    public void o() {
        try {
            // Records the current time in v, then removes the player from the decor view of the
            // window reached through JZUtils.j and clears the last container in T. It detaches the
            // player from any other parent before adding it to that container, then pops T and
            // runs J() and the JZUtils calls. An IllegalStateException on the way is printed, and
            // the remaining steps are skipped.
            v = System.currentTimeMillis();
            ((ViewGroup) JZUtils.j(getContext()).getWindow().getDecorView()).removeView(this);
            ((ViewGroup) T.getLast()).removeAllViews();
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            ((ViewGroup) T.getLast()).addView(this, new FrameLayout.LayoutParams(-1, -1));
            T.pop();
            J();
            JZUtils.l(getContext());
            JZUtils.k(getContext(), W);
            JZUtils.m(getContext());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void w0() {
        super.w0();
    }


    @Override
    public void A() {
        super.A();
    }

    @Override
    public void B() {
        super.B();
    }


    @Override
    public void T() {
        super.T();
    }

    @Override
    public void w() {
        super.w();
    }
    @Override
    public void x() {
        super.x();
    }

    @Override
    public void y() {
        super.y();
    }

    @Override
    public void z() {
        super.z();
        if(callBack!=null){
            callBack.onCallBack("showAd");
        }
    }
    @Override
    public void h0() {
        super.h0();
    }


    @Override
    public void g0() {
        super.g0();
    }

    @Override
    public void f0() {
        super.f0();
    }

    @Override
    public void i0() {
        super.i0();
    }

    @Override
    public void j0() {
        super.j0();
    }

    @Override
    public void k0() {
        super.k0();
    }

    @Override
    public void l0() {
        super.l0();
    }

    @Override
    public void m() {
        super.m();
    }

    @Override
    public void m0() {
        super.m0();
    }

    @Override
    public void r(int what, int extra) {
        super.r(what, extra);
    }

    @Override
    public void s(int what, int extra) {
        super.s(what, extra);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        int i = v.getId();
        if (i == cn.jzvd.R.id.surface_container) {
            event.getAction();
        }
        // Returns false whatever super reported, so this method never marks the touch as consumed.
        return false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void b(float percent) {
        super.b(percent);
    }

}
