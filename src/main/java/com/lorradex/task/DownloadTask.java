/*
 * Tracks one download's progress and status and passes status changes to a subclass through
 * onStatusChanged. Progress is written through the setters or complete. State changes through
 * updateState, which drops a repeat of the current state unless forced. showNotification hands the
 * notification to NotificationHelper, keyed by the task id and current state. The fields are
 * public and unsynchronized, except that incrementUpdateCount is synchronized.
 */
package com.lorradex.task;

import android.app.Notification;

import com.lorradex.download.DownloadInfo;
import com.lorradex.exception.BaseException;
import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(value = {0x0, 0x1, 0x187, 0x27})
public abstract class DownloadTask {

    /**
     * 通知栏对象
     */
    public Notification notification;

    /**
     * 当前任务状态
     */
    public int state = 0x0;
    /**
     * 是否暂停
     */
    public boolean paused;
    /**
     * 当前下载的大小
     */
    public long currentBytes;
    /**
     * 文件总大小
     */
    public long totalBytes;

    /**
     * 任务运行中刷新次数
     */
    public int updateCount;

    /**
     * 任务开始时间
     */
    public long startTime;
    /**
     * 当前任务id
     */
    public int id;
    /**
     * 任务名称
     */
    public String title;

    // The id and title set here can later be replaced by bindDownloadInfo.
    public DownloadTask(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * 获取任务名称
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取任务开始时间，首次调用时记录当前时间
     */
    public long getStartTime() {
        // Zero marks "not yet started", so the first call fixes the time and later calls return
        // the same value.
        if (startTime == 0x0L) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

    /**
     * 当前下载文件大小
     */
    public long getCurrentBytes() {
        return currentBytes;
    }

    /**
     * 获取任务状态
     */
    public int getState() {
        return state;
    }

    /**
     * 是否暂停
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 文件总大小
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * 显示通知
     */
    public void showNotification(Notification notification) {
        // An id of 0 means no id has been assigned yet, so nothing is shown.
        if (this.id != 0x0 && notification != null) {
            NotificationHelper.getInstance().showNotification(this.id, this.state, notification);
        }
    }

    /**
     * 状态改变回调
     *
     * @param applySelftNotifition 是否应用自定义通知
     */
    public abstract void onStatusChanged(BaseException baseException, boolean applySelftNotifition);


    /**
     * 设置文件总大小
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * 绑定任务信息
     */
    public void bindDownloadInfo(DownloadInfo downloadInfo) {
        // A null info leaves the existing id and title unchanged.
        if (downloadInfo == null) {
            return;
        }
        this.id = downloadInfo.getId();

        this.title = downloadInfo.getTitle();
    }

    /**
     * 获取当前任务id
     */
    public int getId() {
        return id;
    }

    /**
     * 设置当前下载的文件大小
     */
    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }


    /**
     * 更新任务状态
     *
     * @param applySelftNotifition 是否应用自定义通知
     */
    public void updateState(int state, BaseException t, boolean applySelftNotifition) {
        updateState(state, t, applySelftNotifition, false);
    }

    /**
     * 更新任务状态，callback 为 true 时即使状态未变也会回调
     *
     * @param applySelftNotifition 是否应用自定义通知
     */
    public void updateState(int state, BaseException t, boolean applySelftNotifition, boolean callback) {
        // For example, with state 2, updateState(2, t, false) returns without a callback, but
        // passing callback true still calls it.
        if (!callback && this.state == state) {
            return;
        }

        this.state = state;

        onStatusChanged(t, applySelftNotifition);
    }

    /**
     * 任务完成
     */
    public void complete(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        // Assigning the state directly skips the equality check, so the callback runs even if the
        // state is already 4.
        this.state = 4;
        onStatusChanged(null, false);
    }

    /**
     * 增加计数器
     */
    public synchronized void incrementUpdateCount() {
        // Synchronized so concurrent increments are not lost.
        updateCount++;
    }

}
