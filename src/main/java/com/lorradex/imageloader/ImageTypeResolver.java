/*
 * Chooses the next stage from the request type and the content of the bytes, after first recording
 * the data size on the chain. Type 2 expects an image and decodes it. Type 3 passes the raw bytes
 * to ResultHandler, flagged as video or not. Any other type decodes images and passes everything
 * else through raw.
 */
package com.lorradex.imageloader;

import com.lorradex.annotation.Tag;
import com.lorradex.core.Callback2;
import com.lorradex.imageload.Session;
import com.lorradex.util.FormatUtils;

/**
 * <p>判断当前数据是否是图片类型的数据,并转发到不同的进行处理<p>
 */
@Tag(ids = {0, 1, 1489, 57})
public class ImageTypeResolver implements Task {

    public byte[] data;
    public Session result;

    public ImageTypeResolver(byte[] data, Session result) {
        this.data = data;
        this.result = result;
    }

    @Override public void process(Callback2 chain) {

        int rType = chain.getRequestType();

        boolean isVideo;
        Stage task;
        // Runs before any check, so null data throws here.
        chain.setDataSize(data.length);

        switch (rType) {

        case 2: // 图片
            if (FormatUtils.isImage(data)) {
                // 图片有效则转到解码处理模块
                task = new BitmapDecoder(data, result);
            } else {
                // 从缓存取出的图片无效则重新从网络获取
                if (result != null || chain.isRefresh()) {
                    // Bytes that came from the network (result non-null), and any refresh, fail
                    // with 1001; only cache bytes outside a refresh get a network retry, so
                    // refetched data that is still invalid ends in failure instead of another
                    // fetch.
                    task = new FailureHandler(1001,
                            "not image format", null);

                } else {
                    task = new NetworkFetch();
                }
            }
            break;

        case 3:
            task = new ResultHandler<>(data, data, result,
                    FormatUtils.isVideo(data));
            break;
        default: // 数据则转给数据处理模块
            // Example: image bytes that are not video under type 1 reach BitmapDecoder; bytes that
            // are neither go to ResultHandler with the flag false.
            isVideo = FormatUtils.isVideo(data);
            if (isVideo) {
                task = new ResultHandler<>(data, data, result, isVideo);
            } else {
                // isVideo now holds the image check, so the ResultHandler in the else branch
                // always receives false.
                isVideo = FormatUtils.isImage(data);
                if (isVideo) {
                    task = new BitmapDecoder(data, result);
                } else {
                    task = new ResultHandler<>(data, data, result, isVideo);
                }
            }
            break;
        }
        chain.proceed(task);
    }


    @Override public String getName() {
        return "image_type";
    }
}
