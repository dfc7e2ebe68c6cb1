/*
 * Handles push-SDK work intents that carry the notify action, dispatching on their um_command
 * extra to register, enable or disable, report message status, process an incoming message, report
 * a third-party token, or react to a reconnect. The enable, disable and token commands follow one
 * pattern on the shared x9.l: the task runs at once when both flags logged as auth and connect are
 * true; otherwise it is cached under a key, and b() is called only if the auth flag alone is set.
 * An incoming message is checked for the encrypted marker, transformed with the app key and
 * secret, reported, de-duplicated, recorded as arrived, and then either forwarded to a handler
 * service or, for the ad display type, used to reset the device id.
 */
package com.umeng.message.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.UTrack;
import com.umeng.message.common.UPLog;
import com.umeng.message.entity.UMessage;
import com.umeng.message.proguard.aw;
import com.umeng.message.proguard.b8;
import com.umeng.message.proguard.bb;
import com.umeng.message.proguard.bq;
import com.umeng.message.proguard.o0;
import com.umeng.message.proguard.w5;
import com.umeng.message.proguard.x3;
import com.umeng.message.proguard.x4;
import com.umeng.message.proguard.x5;
import com.umeng.message.proguard.x7;
import com.umeng.message.proguard.x9;
import com.umeng.message.proguard.y1;
import com.umeng.message.proguard.y3;
import com.umeng.message.proguard.y8;
import com.umeng.message.proguard.z5;
import com.umeng.message.proguard.z6;
import com.umeng.ut.device.UTDevice;

import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.android.agoo.common.MsgDO;
import org.android.agoo.control.AgooFactory;
import org.android.agoo.message.MessageService;
import org.json.JSONObject;

public final class UmengMessageReceiverService extends bq {
    private static final String TAG = "MsgConnSvc";

    @Override
    public String getTag() {
        return TAG;
    }

    /***
     *  onCreate的时候配置Context
     **/
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any work is handled; the msg_rx branch later passes aw.a() as its context.
        aw.a(getApplicationContext());
    }

    /***
     * 处理收到的命令
     * *
     */
    @Override
    public void onHandleWork(Intent intent) {
        // Work with a null intent is dropped, and so is any intent whose action is not notify.
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        String cmdStr = intent.getStringExtra("um_command");
        UPLog.i(TAG, "cmd:", cmdStr);
        if (TextUtils.equals("com.umeng.message.action.notify", action)) {
            handleCommand(cmdStr, intent);
        }
    }


    /***
     * 常用的处理逻辑
     * @param intent
     */
    private void handleCommand(String cmdStr, Intent intent) {
        // While y8.b() is true, every command is logged and ignored, including register.
        if (y8.b()) {
            UPLog.e(TAG, "silent mode!");
            return;
        }
        if ("register".equals(cmdStr)) {
            x9.l.a(true);
        } else if ("enable".equals(cmdStr)) {
            x9 connMgr = x9.l;
            try {
                // When g is false, enable fails at once and reports (false, -1, reason) through b;
                // the task is never built or cached.
                if (!connMgr.g) {
                    UPLog.e("ConnMgr", "enable failed:", "please first call PushAgent#register().");
                    connMgr.b(false, -1, "please first call PushAgent#register().");
                    return;
                }
                x4 task = new x4(connMgr);
                // 已鉴权且已连接时直接执行，否则缓存任务
                if (((w5) connMgr).b && ((w5) connMgr).c) {
                    task.run();
                    return;
                }
                UPLog.i("ConnMgr", "enable task cached auth:", ((w5) connMgr).b, "connect:", ((w5) connMgr).c);
                // The cache key is the fixed name enable, so each enable command uses the same
                // key.
                connMgr.a(task, "enable");
                // When neither flag is set, the task only waits in the cache.
                if (((w5) connMgr).b) {
                    connMgr.b();
                }
            } catch (Throwable e) {
                UPLog.e("ConnMgr", e);
            }
        } else if ("disable".equals(cmdStr)) {
            x9 connMgr = x9.l;
            try {
                if (!connMgr.g) {
                    UPLog.e("ConnMgr", "disable failed:", "please first call PushAgent#register().");
                    // Disable mirrors enable, but it reports failure through a rather than b.
                    connMgr.a(false, -1, "please first call PushAgent#register().");
                    return;
                }
                x5 task = new x5(connMgr);
                if (((w5) connMgr).b && ((w5) connMgr).c) {
                    task.run();
                    return;
                }
                UPLog.i("ConnMgr", "disable task cached auth:", ((w5) connMgr).b, "connect:", ((w5) connMgr).c);
                connMgr.a(task, "disable");
                if (((w5) connMgr).b) {
                    connMgr.b();
                }
            } catch (Throwable e) {
                UPLog.e("ConnMgr", e);
            }
        } else if ("msg_tx".equals(cmdStr)) {
            MsgDO msg = MsgDO.fromIntent(intent);
            // Builds the record from the intent's extras and forwards it only when it names at
            // least one message id.
            if (!TextUtils.isEmpty(msg.msgIds)) {
                x9.l.a(MsgDO.toJson(msg));
            }
        } else if ("click".equals(cmdStr)) {
            String msgId = intent.getStringExtra("msg_id");
            String source = intent.getStringExtra("source");
            UPLog.i(TAG, "click msgId:", msgId, "source", source);
            if (!TextUtils.isEmpty(msgId)) {
                MsgDO msg = new MsgDO();
                msg.evokeAppStatus = 1;
                msg.msgIds = msgId;
                msg.messageSource = source;
                msg.msgStatus = "8";
                // The locally stored status is updated before the JSON record is sent.
                AgooFactory.updateMsgStatus(msg.msgIds, msg.msgStatus);
                x9.l.a(MsgDO.toJson(msg));
            }
        } else if ("dismiss".equals(cmdStr)) {
            String msgId = intent.getStringExtra("msg_id");
            UPLog.i(TAG, "dismiss msgId:", msgId);
            if (!TextUtils.isEmpty(msgId)) {
                MsgDO msg = new MsgDO();
                msg.evokeAppStatus = 1;
                msg.msgIds = msgId;
                // Unlike click, the source is always accs, whatever the intent carries.
                msg.messageSource = "accs";
                msg.msgStatus = "9";
                AgooFactory.updateMsgStatus(msg.msgIds, msg.msgStatus);
                x9.l.a(MsgDO.toJson(msg));
            }
        } else if ("msg_rx".equals(cmdStr)) {
            onMessageReceived(aw.a(), intent);
        } else if ("third_token".equals(cmdStr)) {
            String data = intent.getStringExtra("third_token");
            if (TextUtils.isEmpty(data)) {
                UPLog.i(TAG, "third token report skipped, data empty!");
                return;
            }
            x9 connMgr = x9.l;
            try {
                x7 task = new x7(connMgr, data);
                if (((w5) connMgr).b && ((w5) connMgr).c) {
                    task.run();
                    return;
                }
                UPLog.i("ConnMgr", "report token task cached, auth:", ((w5) connMgr).b, "connect:", ((w5) connMgr).c);
                // The key comes from the token's hashCode, so each token gets its own key; for
                // example, "abc" hashes to 96354 and gives report_96354, and two tokens with equal
                // hashes share one key.
                connMgr.a(task, "report_" + data.hashCode());
                if (((w5) connMgr).b) {
                    connMgr.b();
                }
            } catch (Throwable e) {
                UPLog.e("ConnMgr", e);
            }
        } else if ("reconnect".equals(cmdStr)) {
            x9 connMgr = x9.l;
            boolean connected = ((w5) connMgr).c;
            // 连接状态变化时通知处理服务
            if (intent.getBooleanExtra("cur_conn_status", connected) != connected) {
                Intent stateIntent = new Intent("com.umeng.message.action.handle");
                stateIntent.putExtra("um_command", "connect_state");
                stateIntent.putExtra("connect_state", connected);
                bb.a(stateIntent, UmengMessageHandlerService.class);
            }
            // Any pending x3 future is cancelled without interruption and replaced, so k holds at
            // most one; repeated reconnects within 10 seconds keep pushing it back.
            if (connMgr.b()) {
                Future pending = connMgr.k;
                if (pending != null && !pending.isDone() && !pending.isCancelled()) {
                    pending.cancel(false);
                }
                connMgr.k = o0.a(new x3(connMgr), 10L, TimeUnit.SECONDS);
            }
        }
    }

    /***
     * 接收到服务器推送的消息
     * @param intent
     */
    private void onMessageReceived(Context context, Intent intent) {
        try {
            UPLog.i(TAG, "onMessage");
            //获取消息数据
            String body = intent.getStringExtra("body");
            String msgId = intent.getStringExtra("msg_id");
            String taskId = intent.getStringExtra("task_id");
            // With no body, nothing is recorded or reported.
            if (body == null) {
                return;
            }
            //解密
            String encrypted = intent.getStringExtra("encrypted");
            // Only an encrypted value of exactly "4" is accepted; a missing or different value
            // drops the message.
            if (!TextUtils.equals("4", encrypted)) {
                UPLog.e(TAG, "body: no encrypt, skipped.");
                return;
            }
            z6 config = z5.a;
            // The result replaces body, and the later JSON parsing and forwarding use it.
            body = y1.a(config.getMessageAppkey(), config.getMessageSecret(),
                    y3.c(context), body, true);
            UPLog.i(TAG, "body:", body);
            //消息上报
            MsgDO msgDO = new MsgDO();
            msgDO.msgIds = msgId;
            msgDO.extData = intent.getStringExtra("extData");
            msgDO.messageSource = intent.getStringExtra("message_source");
            msgDO.msgStatus = "4";
            msgDO.reportStr = intent.getStringExtra("report");
            msgDO.fromPkg = intent.getStringExtra("source");
            msgDO.notifyEnable = y3.b(context);
            if (!TextUtils.isEmpty(msgDO.reportStr)) {
                try {
                    // The report extra must parse as an int of -1 or more: "0" is sent, "-2" is
                    // not, and "abc" throws, which is logged and skipped.
                    int mode = Integer.parseInt(msgDO.reportStr);
                    if (mode >= -1) {
                        x9.l.a(MsgDO.toJson(msgDO));
                    }
                } catch (Throwable ignored) {
                    UPLog.e(TAG, ignored);
                }
            }

            String mOriData = intent.getStringExtra("oriData");
            MessageService messageService = MessageService.getInstance();
            // The raw oriData is stored before the duplicate check runs.
            messageService.addMessage(msgId, mOriData, "0");

            //统一消息展示功能
            int show = -1;
            String mType = intent.getStringExtra("type");
            try {
                String notify = intent.getStringExtra("notify");
                if (!TextUtils.isEmpty(notify)) {
                    // show stays -1 when notify is missing or not a number; for example, "2" gives
                    // 2.
                    show = Integer.parseInt(notify);
                }
            } catch (Throwable ignore) {
            }
            // A duplicate stops here, after its status report has already been sent.
            if (messageService.hasMessageDuplicate(msgId)) {
                UPLog.w(TAG, "hasMessageDuplicate, messageId:", msgId);
                return;
            }
            messageService.addMessage(msgId, body, mType, 1, show);

            if (body == null) {
                return;
            }

            JSONObject object = new JSONObject(body);
            // Both ids go into the JSON, so the UMessage and the forwarded body both carry them.
            object.put("agoo_msg_id", msgId);
            object.put("agoo_task_id", taskId);
            UMessage uMessage = new UMessage(object);
            // 消息到达
            b8 arrivalStore = b8.b;
            if (arrivalStore == null) {
                // The b8 instance is created on first use and kept in the static field for later
                // messages.
                arrivalStore = new b8(context);
                b8.b = arrivalStore;
            }
            arrivalStore.a(uMessage.getMsgId(), 0, System.currentTimeMillis());
            // UT打点
            UTrack.getInstance().trackMsgArrival(uMessage);

            // A non-ad message is forwarded as a handle command with the enriched JSON to the
            // service that bb.a(context) returns.
            if (!TextUtils.equals("ad", uMessage.getDisplayType())) {
                Intent handleIntent = new Intent("com.umeng.message.action.handle");
                handleIntent.putExtra("um_command", "handle");
                handleIntent.putExtra("body", object.toString());
                bb.a(handleIntent, bb.a(context));
            } else {
                try {
                    String custom = uMessage.getCustom();
                    // An ad message acts only when its custom JSON holds an id_res object;
                    // otherwise it returns silently.
                    if (custom == null || custom.isEmpty()) {
                        return;
                    }
                    JSONObject customJson = new JSONObject(custom);
                    JSONObject idObject = customJson.optJSONObject("id_res");
                    if (idObject == null) {
                        return;
                    }
                    String id = idObject.optString("id");
                    // d_ts is 0 when absent, and id is an empty string when absent.
                    long d_ts = idObject.optLong("d_ts", 0);
                    // 重置设备 id
                    try {
                        // resetDid is looked up by reflection as a static method taking (Context,
                        // String, long); if it cannot be found or invoked, the error is logged and
                        // ignored.
                        Method m = UTDevice.class.getDeclaredMethod("resetDid", new Class[]{Context.class,
                                String.class, long.class});
                        m.setAccessible(true);
                        m.invoke(null, context, id, d_ts);
                    } catch (Throwable e) {
                        UPLog.e("Helper", e);
                    }
                } catch (Throwable e) {
                    UPLog.e(TAG, e);
                }
            }
        } catch (Throwable e) {
            // Any failure is logged and swallowed, so the steps after it are skipped.
            UPLog.e(TAG, e);
        }
    }
}
