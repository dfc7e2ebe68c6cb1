/*
 * Callbacks a view implements for confirming, progressing and reporting deletion.
 */
package com.telnovan.huangmei.mvvm.sns;

public interface DeletedAble {
    void onDeleteFailed();
    void onDeleteSuccess();
    void showDeleteConfirm();
    void showDeleteLoading();


}
