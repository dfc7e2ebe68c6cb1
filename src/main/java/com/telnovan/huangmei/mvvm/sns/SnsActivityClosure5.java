/*
 * Dialog button listener that deletes the stored comment through the stored activity's view model;
 * both fields must be set before a click.
 */
package com.telnovan.huangmei.mvvm.sns;

import android.content.DialogInterface;

import com.telnovan.huangmei.entity.SnsComment;

class SnsActivityClosure5 implements DialogInterface.OnClickListener {
    SnsComment comment;
     SnsActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.viewModel.deleteComment(comment);
    }


}
