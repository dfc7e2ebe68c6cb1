package com.lorradex.imageloader;

import com.lorradex.annotation.Tag;
import com.lorradex.core.Callback2;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *     对重复的请求不进行网络请求,而将当前请求添加到相同相同的请求列表内,并在当网络请求结果返回后
 *     通知所有的相同的请求
 * </p>
 */
@Tag(ids = {0, 1, 1489, 218})
public class DuplicateRequestCheck extends Stage {

    @Override public void process(Callback2 chain) {

        String key = chain.getRequestKey();
        final Map<String, List<Callback2>>
                reqMap = chain.getEngine().getPendingRequests();

        List<Callback2> requestList;

        // The lookup and the put of a new list share the map's lock, so concurrent requests for
        // the same key find the same list.
        synchronized (reqMap) {
            requestList = reqMap.get(key);
            if (requestList == null) {
                requestList = new LinkedList<>();
                reqMap.put(key, requestList);
            }
        }

        synchronized (requestList) {
            requestList.add(chain);
            // Only the first request for a key goes on down the chain. Later ones wait in the list
            // and are notified once that first request ends.
            if (requestList.size() > 1) { // 大于1则已经有线程在做当前请求
                return;
            }
            chain.proceed(new ResultStub());
        }

    }

    @Override public String getName() {
        return "check_duplicate";
    }
}
