/*
 * Callbacks for comment posting progress and its success or failure.
 */
package com.telnovan.huangmei.mvvm.sns;

public interface Operationable {

    void onCommentFailed();

    void onCommentSuccess();

    void showCommentLoading();
}
