/*
 * Gathers many unrelated interface implementations into one class, and the int kind fixed at
 * construction picks the branch in the switch-based methods. The KIND_n constants are ready-made
 * instances for kinds 1 to 5 and 7 to 16. The methods cover decoding image data URLs, scaling
 * sizes held as two floats packed into a long, creating keyed and referenced nodes, buffering HTTP
 * bodies, reporting timings and events, building workers by reflection, and two composable
 * renderers that pack parameter checks into bit flags. The node methods n, t and p cast their key
 * argument to the type that e creates for the same kind, so they must get keys from e on an
 * instance of that kind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;

import androidx.work.WorkerParameters;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import okio.Buffer;

public final class ObjectPool implements ht0, su0, of3, z06, k70, zv3, ut6, kr, mr, u20, ja0, qs0 {

   /**
    * Kind 7 takes its own branch in n, p, t, e and k, kind 2 in i, and kinds 19 and 26 in
    * toString. Every other kind takes the default branches.
    */
   public static final ObjectPool KIND_1 = new ObjectPool(1);
   public static final ObjectPool KIND_2 = new ObjectPool(2);
   public static final ObjectPool KIND_3 = new ObjectPool(3);
   public static final ObjectPool KIND_4 = new ObjectPool(4);
   public static final ObjectPool KIND_5 = new ObjectPool(5);
   public static final w05 NAN_VALUE = new w05(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
   public static final ObjectPool KIND_7 = new ObjectPool(7);
   public static final ObjectPool KIND_8 = new ObjectPool(8);
   public static final ObjectPool KIND_9 = new ObjectPool(9);
   public static final ObjectPool KIND_10 = new ObjectPool(10);
   public static final ObjectPool KIND_11 = new ObjectPool(11);
   public static final ObjectPool KIND_12 = new ObjectPool(12);
   public static final ObjectPool KIND_13 = new ObjectPool(13);
   public static final ObjectPool KIND_14 = new ObjectPool(14);
   public static final ObjectPool KIND_15 = new ObjectPool(15);
   public static final ObjectPool KIND_16 = new ObjectPool(16);
   public static final sz6 SENTINEL = new sz6();

   /**
    * Assigned by getInstance to a kind-0 instance on its first call. Being public and non-final,
    * it can also be reassigned directly.
    */
   public static ObjectPool instance;
   public final int kind;

   public ObjectPool(int kind) {
      this.kind = kind;
   }

   /**
    * Fixes kind at 20, which no switch here handles specially, so an instance built this way takes
    * every default branch.
    */
   public ObjectPool() {
      this.kind = 20;
      new ps5(16);
      long[] emptyArray = yc5.a;
      new q04();
   }

   @Override
   public float b() {
      return 0.0F;
   }

   /**
    * Lazily creates one kind-0 instance and returns the same object on later calls. The static
    * synchronized modifier and the inner block lock the same class monitor, so creation happens at
    * most once across threads.
    */
   public static synchronized ObjectPool getInstance() {
      synchronized (ObjectPool.class) {
         ObjectPool pool = instance;
         if (pool == null) {
            pool = new ObjectPool(0);
            instance = pool;
         }
         return pool;
      }
   }

   /**
    * Returns null, after passing a message to k30.g, when the string lacks the "data:image"
    * prefix, has no comma, or has a header before the first comma that does not end in ";base64".
    * For example, "data:image/png;base64,<payload>" passes all three checks and only the text
    * after the comma is decoded.
    */
   public static ByteArrayInputStream decodeDataUrl(String url) {
      if (!url.startsWith("data:image")) {
         k30.g("Not a valid image data URL.");
         return null;
      }

      int commaIndex = url.indexOf(',');
      if (commaIndex == -1) {
         k30.g("Missing comma in data URL.");
         return null;
      }

      String header = url.substring(0, commaIndex);
      if (!header.endsWith(";base64")) {
         k30.g("Not a base64 image data URL.");
         return null;
      }

      // Flag 0 is Base64.DEFAULT. Payload text that is not valid base64 makes Base64.decode throw
      // IllegalArgumentException, which is not caught here.
      byte[] imageBytes = Base64.decode(url.substring(commaIndex + 1), 0);
      return new ByteArrayInputStream(imageBytes);
   }

   /**
    * Picks the first branch whose minimum API level the device meets. For example, API 29 returns
    * yz4.d, and anything below 28 returns al2.z.
    */
   public static m70 getVersionPolicy() {
      if (Build.VERSION.SDK_INT >= 30) {
         return n70.a;
      } else if (Build.VERSION.SDK_INT >= 29) {
         return yz4.d;
      } else if (Build.VERSION.SDK_INT >= 28) {
         return hg1.q;
      } else {
         return al2.z;
      }
   }

   // Start and end offsets are two floats (x, y) packed into one long each.
   public static t63 createHorizontalGradient(List list) {
      // The start packs x 0 and y 0. The end keeps y at 0 and puts positive infinity in x, so the
      // two points differ only along x.
      long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL;
      long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
            | Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL;
      return new t63(list, start, end);
   }

   // Scale that makes the source cover the destination: the larger of the width and height ratios.
   @Override
   public long c(long srcSize, long dstSize) {
      // The high 32 bits hold the width and the low 32 bits the height. For example, source 100x50
      // and destination 200x200 give width ratio 2 and height ratio 4, so both halves of the
      // result are 4. A zero source dimension yields an infinite or NaN ratio under float
      // division.
      float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
      float heightScale = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
      float maxScale = Math.max(widthScale, heightScale);
      long combined = ((long) Float.floatToRawIntBits(maxScale) << 32) | (Float.floatToRawIntBits(maxScale) & 0xFFFFFFFFL);
      int ignored = xc5.a;
      return combined;
   }

   @Override
   public long d(long value) {
      return value;
   }

   /**
    * Every parameter gets a 3-bit slot in changedParams, set to the higher bit when the composer
    * check returns true and to the lower bit otherwise. The composer calls must stay in this
    * order: b0 at the start, then R, the W/U and q pair, and t at the end.
    */
   public void renderToggle(boolean enabled, boolean isError, vs2 interactionSource, t86 colors, bl5 shape, to0 composer, int changed) {
      x62 composer2 = (x62) composer;
      composer2.b0(-818661242);

      int changedParams = changed;
      changedParams |= composer2.g(enabled) ? 4 : 2;
      changedParams |= composer2.g(isError) ? 32 : 16;
      changedParams |= composer2.f(interactionSource) ? 256 : 128;
      changedParams |= composer2.f(colors) ? 16384 : 8192;
      changedParams |= composer2.f(shape) ? 131072 : 65536;

      // The mask keeps bit 0 plus the lower bit of each slot. The recompose argument is false only
      // when the masked value equals 38347922, meaning bit 0 is clear and each lower bit is set.
      int mask = changedParams & 0x2492493;
      boolean needsRecompose = composer2.R(changedParams & 1, mask != 38347922);

      if (needsRecompose) {
         composer2.W();

         // Only when bit 0 of the caller's changed is set and composer2.A() returns false does U
         // run before q.
         if ((changed & 1) != 0 && !composer2.A()) {
            composer2.U();
         }

         composer2.q();

         // Bits 6 to 8 hold the interactionSource slot, so the shift and the 0xE mask pass that
         // slot's two check bits on to f92.k.
         boolean isPressed = (Boolean) f92.k(interactionSource, composer2, (changedParams >> 6) & 0xE).getValue();

         // The first matching case wins: disabled uses g, then error uses h, then pressed uses e,
         // and otherwise f. A disabled field in error still gets g.
         long colorValue;
         if (!enabled) {
            colorValue = colors.g;
         } else if (isError) {
            colorValue = colors.h;
         } else if (isPressed) {
            colorValue = colors.e;
         } else {
            colorValue = colors.f;
         }

         // The chosen color goes through rq5.a, and the resulting state is wrapped through x86,
         // y86 and xz2 with the shape. The draw body therefore reads the state rather than a fixed
         // color.
         oy5 colorState = rq5.a(
            colorValue,
            vi4.i0(cx3.FastEffects, composer2),
            null,
            composer2,
            0,
            12
         );

         x86 drawScope = new x86(colorState);
         y86 renderer = new y86(drawScope);
         xz2 drawBody = new xz2(shape, 26, renderer);

         q70.a(t57.x(bw3.a, drawBody).d(new rp2(enabled, isError, interactionSource, colors, shape)), composer2, 0);
      } else {
         composer2.U();
      }

      // When t() returns a scope, it receives a w86 that holds this object and the same arguments,
      // including the original changed, so the function can be called again with identical inputs.
      h05 scopeUpdate = composer2.t();
      if (scopeUpdate != null) {
         w86 updateLambda = new w86(this, enabled, isError, interactionSource, colors, shape, changed);
         scopeUpdate.d = updateLambda;
      }
   }

   /**
    * Builds a copy of oldNode linked to newNode as its parent. Kind 7 copies the key and index
    * into a tf3, or into an sf3 when a parent is given. Other kinds copy an fg3 together with its
    * stored b value, and return null, so no copy exists, when oldNode.get() returns null.
    */
   @Override
   public nf3 n(pf3 keys, nf3 oldNode, nf3 newNode) {
      switch (this.kind) {
         case 7:
            uf3 caster = (uf3) keys;
            jf3 key = (tf3) oldNode;
            tf3 parentNode = (tf3) newNode;
            Object nodeKey = key.a;
            int index = key.b;
            return parentNode == null ? new tf3(nodeKey, index) : new sf3(nodeKey, index, parentNode);
         default:
            gg3 keyQueue = (gg3) keys;
            fg3 refNode = (fg3) oldNode;
            fg3 newRefNode = (fg3) newNode;

            Object value = refNode.get();
            if (value == null) {
               return null;
            }

            // The copy keeps the original's int a and reuses queueForKeys from the gg3 keys, so it
            // stays tied to the same queue.
            int refKey = refNode.a;
            fg3 resultNode = null;
            if (newRefNode == null) {
               resultNode = new fg3(keyQueue.queueForKeys, value, refKey);
            } else {
               resultNode = new eg3(keyQueue.queueForKeys, value, refKey, newRefNode);
            }

            resultNode.b = refNode.b;
            return resultNode;
      }
   }

   /**
    * For kind 7 it only casts its arguments and stores nothing, so a wrong type still fails with
    * ClassCastException. Other kinds store newNode in the fg3's b field.
    */
   @Override
   public void p(pf3 keys, nf3 oldNode, Object newNode) {
      switch (kind) {
         case 7:
            uf3 caster = (uf3) keys;
            tf3 entry = (tf3) oldNode;
            ff3 dummy = (ff3) newNode;
            break;
         default:
            gg3 keyQueue = (gg3) keys;
            fg3 refNode = (fg3) oldNode;
            refNode.b = newNode;
            break;
      }
   }

   /**
    * Matches r, which wraps bytes in a ByteArrayInputStream, a subtype of InputStream.
    */
   @Override
   public Class a() {
      return InputStream.class;
   }

   /**
    * Creates a fresh node for nodeKey at insertIdx, in the same shapes that n uses for copies. A
    * null parent gives the plain form (tf3 or fg3), and a non-null parent gives the linked form
    * (sf3 or eg3).
    */
   @Override
   public nf3 t(pf3 keys, Object nodeKey, int insertIdx, nf3 parentNode) {
      switch (kind) {
         case 7:
            uf3 caster = (uf3) keys;
            tf3 parent = (tf3) parentNode;
            return parent == null ? new tf3(nodeKey, insertIdx) : new sf3(nodeKey, insertIdx, parent);
         default:
            gg3 keyQueue = (gg3) keys;
            fg3 refParent = (fg3) parentNode;
            return refParent == null
               ? new fg3(keyQueue.queueForKeys, nodeKey, insertIdx)
               : new eg3(keyQueue.queueForKeys, nodeKey, insertIdx, refParent);
      }
   }

   @Override
   public boolean j(Object pool, Object key) {
      return false;
   }

   /**
    * Measures the time since startTime, builds a query URL with fixed fields plus a URL-encoded
    * serialized parameter map, and hands it to o57.a only when p57.n(d57.a) returns true. A null
    * startTime throws NullPointerException on unboxing.
    */
   public static void reportHaboCgi(int result, String command, String appid, String shareType, Long startTime, String detail) {
      String url;
      long costtime;
      long endtime = SystemClock.elapsedRealtime();
      costtime = endtime - startTime;
      // A zero start or a negative difference reports 0. For example, a start of 1000 and an end
      // of 1250 give 250, while a start of 0 gives 0 whatever the clock reads.
      if (startTime.longValue() == 0L || costtime < 0L) {
         costtime = 0;
      }

      StringBuffer stringBuffer = new StringBuffer();
      stringBuffer.append("https://huatuocode.huatuo.qq.com")
         .append("?domain=mobile.opensdk.com")
         .append("&cgi=opensdk")
         .append("&type=")
         .append(result)
         .append("&code=0")
         .append("&time=")
         .append(costtime)
         .append("&rate=1")
         .append("&uin=1000");
      String resultString = String.valueOf(result);
      String codeString = String.valueOf(0);
      String tmcostString = String.valueOf(costtime);
      String rateString = String.valueOf(1);

      HashMap<String, String> attachParamsMap = new HashMap<>();
      attachParamsMap.put("platform", "1");
      attachParamsMap.put("result", resultString);
      attachParamsMap.put("code", codeString);
      attachParamsMap.put("tmcost", tmcostString);
      attachParamsMap.put("rate", rateString);
      attachParamsMap.put("cmd", command);
      attachParamsMap.put("uin", "1000");
      attachParamsMap.put("appid", appid);
      attachParamsMap.put("share_type", shareType);
      attachParamsMap.put("detail", detail);
      attachParamsMap.put("os_ver", Build.VERSION.RELEASE);
      attachParamsMap.put("network", d47.a(d57.a));
      attachParamsMap.put("apn", "");
      attachParamsMap.put("model_name", Build.MODEL);
      attachParamsMap.put("sdk_ver", "3.5.3.lite");
      attachParamsMap.put("packagename", d57.a());

      // app_ver stays empty when d57.a is null. Otherwise p57.m runs first, and its result is then
      // read from p57.a.
      String appVersion = "";
      Context appContext = d57.a;
      String packageName = d57.a();
      if (appContext != null) {
         p57.m(appContext, packageName);
         appVersion = p57.a;
      }
      attachParamsMap.put("app_ver", appVersion);

      // Only UnsupportedEncodingException is caught. It is logged through bb5.w and the method
      // returns without handing off any URL.
      try {
         String paramsValue = uj5.s(attachParamsMap);
         paramsValue = URLEncoder.encode(paramsValue, "UTF-8");
         stringBuffer.append("&data=");
         stringBuffer.append(paramsValue);
         String url1 = stringBuffer.toString();
         k57.b();

         // When this check fails, the method returns after building the URL, and nothing is handed
         // to o57.a.
         if (!p57.n(d57.a)) {
            return;
         }
         url = url1;
      } catch (UnsupportedEncodingException e) {
         bb5.w("openSDK_LOG.OpenSdkStatic", "reportHaboCgi exception.", e);
         return;
      }

      final String urlFinal = url;
      o57.a(new i57(urlFinal, 0));
   }

   /**
    * All three report methods build a 12-string Bundle through p57.c and pass it to k57.b().e.
    * Only this one passes true as the last argument, and it fixes the second and third strings at
    * "1" and "7".
    */
   public static void reportEventNow(String key, String appId, String extra) {
      Bundle bundle = p57.c(key, "1", "7", "2", appId, extra, "", "", "", "", "", "");
      k57.b().e(bundle, appId, true);
   }

   public static void reportEvent(String key, String appId, String type, String result, String detail, String reason, String extra) {
      Bundle bundle = p57.c(key, result, "3", type, appId, detail, reason, "", "", "0", extra, "0");
      k57.b().e(bundle, appId, false);
   }

   /**
    * Uses the literal "YOUR_APP_ID" both inside the bundle and as the app id argument, whatever
    * the caller passes in.
    */
   public static void reportAppEvent(String key, String action, String extra) {
      Bundle bundle = p57.c(key, "1", action, "2", "YOUR_APP_ID", extra, "", "0", "0", "", "", "");
      k57.b().e(bundle, "YOUR_APP_ID", false);
   }

   /**
    * The cast to a type parameter is erased, so any Throwable, checked ones included, is thrown
    * without being declared. Callers write "throw rethrowUnchecked(x)" so the compiler sees the
    * path end, although the method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Loads the named class, which must be an x83 subclass with a (Context, WorkerParameters)
    * constructor, and creates one instance. Any load or construction failure is logged through
    * qa3.e().d and rethrown unchanged by the outer catch.
    */
   public x83 createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
      try {
         Class<? extends x83> jvmClass;
         x83 result;
         // Calling getClass on the name turns a null name into an immediate NullPointerException.
         workerClassName.getClass();

         try {
            // asSubclass throws ClassCastException when the loaded class is not an x83, and this
            // is logged as an invalid class.
            jvmClass = Class.forName(workerClassName).asSubclass(x83.class);
            jvmClass.getClass();
         } catch (Throwable t) {
            qa3.e().d(q17.a, "Invalid class: ".concat(workerClassName), t);
            throw t;
         }

         try {
            Object returnedInstance = jvmClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
            returnedInstance.getClass();
            result = (x83) returnedInstance;
         } catch (Throwable t) {
            qa3.e().d(q17.a, "Could not instantiate ".concat(workerClassName), t);
            throw t;
         }

         // An instance whose d flag is already set is rejected. The message goes to i95.i, and
         // null is returned if that call returns.
         if (!result.d) {
            return result;
         } else {
            String msg = i04.p("WorkerFactory (", getClass().getName(), ") returned an instance of a ListenableWorker (",
               workerClassName,
               ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
            i95.i(msg);
            return null;
         }
      } catch (Throwable throwable) {
         throw rethrowUnchecked(throwable);
      }
   }

   @Override
   public yv3 q(qq source) {
      return tk6.b;
   }

   /**
    * Kind 7 gets STRONG, and every other kind gets WEAK. By contrast, l returns STRONG for all
    * kinds.
    */
   @Override
   public rf3 k() {
      switch (kind) {
         case 7:
            return rf3.STRONG;
         default:
            return rf3.WEAK;
      }
   }

   @Override
   public rf3 l() {
      switch (kind) {
         case 7:
            return rf3.STRONG;
         default:
            return rf3.STRONG;
      }
   }

   @Override
   public Object r(byte[] wrapped) {
      return new ByteArrayInputStream(wrapped);
   }

   /**
    * Any contents of the buffer are cleared.
    */
   @Override
   public void f(y06 buffer) {
      buffer.clear();
   }

   // Attached views get the strategy at once; others wait for the attach event.
   @Override
   public w52 g(d0 view) {
      // When the view is not attached, the listener is added before subscription.element is
      // filled, so the pz2 stored there can hold that exact listener. The returned f05 wraps the
      // subscription.
      if (!view.isAttachedToWindow()) {
         final k25 subscription = new k25();

         v32 listener = new v32(view, 2, subscription);
         view.addOnAttachStateChangeListener(listener);
         subscription.element = new pz2(view, 22, listener);
         return new f05(subscription, 1);
      } else {
         y53 lifecycleOwner = so3.z(view);

         // When so3.z finds no owner, a message naming the view goes to vq2.c, x01.e() is called,
         // and null is returned.
         if (lifecycleOwner != null) {
            return ue0.w(view, lifecycleOwner.g());
         } else {
            vq2.c("View tree for " + view + " has no ViewTreeLifecycleOwner");
            x01.e();
            return null;
         }
      }
   }

   /**
    * Only kinds 19 and 26 have names here. Every other kind falls back to Object's default text.
    */
   @Override
   public String toString() {
      switch (kind) {
         case 19:
            return "Arrangement#Center";
         case 26:
            return "CompositionErrorContext";
         default:
            return super.toString();
      }
   }

   /**
    * Takes the plain string from the transformed text, finds a start with p90.D and an end with
    * p90.C around offset, and packs the two into one long with p90.o.
    */
   @Override
   public long m(q01 transformedText, int offset) {
      String text = ((mb6) transformedText.e).a.a.b;
      int start = p90.D(text, offset);
      int end = p90.C(text, offset);
      return p90.o(start, end);
   }

   @Override
   public pf3 e(og3 source, int slot) {
      switch (kind) {
         case 7:
            return new uf3(source, slot);
         default:
            return new gg3(source, slot);
      }
   }

   /**
    * Kind 2 reads the whole body into memory and returns a new body with the same content type and
    * length that no longer depends on the original source. Every other kind just closes the body
    * and returns null.
    */
   @Override
   public Object i(Object value) throws IOException {
      switch (kind) {
         case 2:
            ResponseBody body = (ResponseBody) value;

            try {
               Buffer buffer = new Buffer();
               body.source().readAll(buffer);
               return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
            } finally {
               body.close();
            }
         default:
            ((ResponseBody) value).close();
            return null;
      }
   }

   @Override
   public void u(k61 density, int totalSize, int[] sizes, int[] outPositions) {
      s95.R(totalSize, sizes, outPositions, false);
   }

   /**
    * Only vx2.Ltr passes false to s95.R. Any other direction passes true.
    */
   @Override
   public void h(k61 density, int totalSize, int[] sizes, vx2 layoutDirection, int[] outPositions) {
      if (layoutDirection == vx2.Ltr) {
         s95.R(totalSize, sizes, outPositions, false);
      } else {
         s95.R(totalSize, sizes, outPositions, true);
      }
   }

   /**
    * Fills only some of the 44 arguments to a: v and v1 at positions 5 and 6, null at 11, and v2,
    * v3 and v4 at 12 to 14. Every other position gets xj0.h.
    */
   public static t86 createTextStyle(long v, long v1, long v2, long v3, long v4, to0 composer) {
      long unspecified = xj0.h;
      x62 ctx = (x62) composer;
      return resolveStyle(
         (ek0) ctx.j(hk0.a),
         (bc6) ctx.j(cc6.a)
      ).a(
         unspecified, unspecified, unspecified, unspecified,
         v, v1, unspecified, unspecified,
         unspecified, unspecified, null, v2,
         v3, v4, unspecified, unspecified,
         unspecified, unspecified, unspecified, unspecified,
         unspecified, unspecified, unspecified, unspecified,
         unspecified, unspecified, unspecified, unspecified,
         unspecified, unspecified, unspecified, unspecified,
         unspecified, unspecified, unspecified, unspecified,
         unspecified, unspecified, unspecified, unspecified,
         unspecified, unspecified, unspecified, unspecified
      );
   }

   // Builds the colors once per theme and caches them on the theme object.
   public static t86 resolveStyle(ek0 ctx, bc6 px) {
      t86 cached = ctx.i0;
      if (cached != null) {
         // The cached value is reused only when qt2.j(cached.k, px) returns true. Otherwise t86.b
         // derives a new value from the cache and px, and that value replaces the cache.
         return qt2.j(cached.k, px) ? cached : (ctx.i0 = t86.b(cached, px));
      } else {
         // px is the eleventh constructor argument. Several slots reuse the same lookup, for
         // example ns1.c in positions 5 to 8.
         t86 temp = new t86(hk0.c(ctx, ns1.y), hk0.c(ctx, ns1.D), xj0.b(hk0.c(ctx, ns1.g), ns1.h), hk0.c(ctx, ns1.s),
            hk0.c(ctx, ns1.c), hk0.c(ctx, ns1.c), hk0.c(ctx, ns1.c), hk0.c(ctx, ns1.c), hk0.c(ctx, ns1.b),
            hk0.c(ctx, ns1.r), px, hk0.c(ctx, ns1.x), hk0.c(ctx, ns1.a),
            xj0.b(hk0.c(ctx, ns1.e), ns1.f), hk0.c(ctx, ns1.q), hk0.c(ctx, ns1.A),
            hk0.c(ctx, ns1.I), xj0.b(hk0.c(ctx, ns1.k), ns1.l),
            hk0.c(ctx, ns1.u), hk0.c(ctx, ns1.C), hk0.c(ctx, ns1.K),
            xj0.b(hk0.c(ctx, ns1.o), ns1.p), hk0.c(ctx, ns1.w), hk0.c(ctx, ns1.z),
            hk0.c(ctx, ns1.H), xj0.b(hk0.c(ctx, ns1.i), ns1.j),
            hk0.c(ctx, ns1.t), hk0.c(ctx, ns1.E), hk0.c(ctx, ns1.E),
            xj0.b(hk0.c(ctx, ns1.g), ns1.h), hk0.c(ctx, ns1.E), hk0.c(ctx, ns1.B),
            hk0.c(ctx, ns1.J), xj0.b(hk0.c(ctx, ns1.m), ns1.n),
            hk0.c(ctx, ns1.v), hk0.c(ctx, ns1.F), hk0.c(ctx, ns1.F),
            xj0.b(hk0.c(ctx, ns1.F), ns1.h), hk0.c(ctx, ns1.F), hk0.c(ctx, ns1.G),
            hk0.c(ctx, ns1.G), xj0.b(hk0.c(ctx, ns1.G), ns1.h),
            hk0.c(ctx, ns1.G)
         );
         ctx.i0 = temp;
         return temp;
      }
   }

   /**
    * Packs each parameter's check into 3-bit slots across dirty and dirty1, chooses default
    * padding and container when needed, caches the transformed text, and then calls r37.a with
    * flags repacked into that call's slot positions.
    */
   public void renderBody(String text, b62 innerContent, boolean enabled, boolean singleLine, mv6 transformation,
                          vs2 interactionSource, boolean isError, b62 placeholder, b62 supportingText, bl5 shape,
                          t86 colors, og4 contentPadding, b62 container, to0 composer, int changed) {
      x62 composer2 = (x62) composer;
      composer2.b0(1806980801);

      int dirty;
      // A slot is filled only when the caller's changed has both of its check bits clear. For
      // example, with changed 0 and a true check on text, dirty becomes 4.
      if ((changed & 6) == 0) {
         dirty = (composer2.f(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer2.h(innerContent) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer2.g(enabled) ? 256 : 128;
      }
      if ((changed & 0xC00) == 0) {
         dirty |= composer2.g(singleLine) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer2.f(transformation) ? 16384 : 8192;
      }
      if ((changed & 0x30000) == 0) {
         dirty |= composer2.f(interactionSource) ? 131072 : 65536;
      }
      if ((changed & 0x180000) == 0) {
         dirty |= composer2.g(isError) ? 1048576 : 524288;
      }
      if ((changed & 0xC00000) == 0) {
         // The slots for parameters that are always null are still filled by checking null, so the
         // slot layout stays fixed.
         dirty |= composer2.h(null) ? 8388608 : 4194304;
      }
      if ((changed & 0x6000000) == 0) {
         dirty |= composer2.h(placeholder) ? 67108864 : 33554432;
      }
      if ((changed & 0x30000000) == 0) {
         dirty |= composer2.h(null) ? 536870912 : 268435456;
      }

      // dirty1 covers the remaining parameters and also sets the constant bits 0x6000000 and
      // 0xC80000.
      int dirty1 = 0x6000000 | (composer2.h(null) ? 4 : 2) | (composer2.h(null) ? 32 : 16) | (composer2.h(null) ? 256 : 128)
            | (composer2.h(supportingText) ? 2048 : 1024) | (composer2.f(shape) ? 16384 : 8192)
            | (composer2.f(colors) ? 131072 : 65536) | 0xC80000;

      og4 resolvedPadding;
      b62 resolvedContainer;
      // The body runs unless both dirty and dirty1 match their "all lower bits set, bit 0 clear"
      // patterns. When it is skipped, the passed padding and container are kept for the scope
      // update.
      if (composer2.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2492493) != 38347922)) {
         composer2.W();

         int defaultsDirty;
         // When this test fails, the passed contentPadding and container are ignored. The code
         // uses 16 on each side and a container built by pt2.P from a we4 holding the toggle
         // arguments.
         if ((changed & 1) != 0 && !composer2.A()) {
            composer2.U();
            // Both branches clear bits 19 to 21 of dirty1 before it is shifted into r37.a's flags.
            defaultsDirty = dirty1 & ~0x380000;
            resolvedPadding = contentPadding;
            resolvedContainer = container;
         } else {
            resolvedPadding = new og4(16.0F, 16.0F, 16.0F, 16.0F);
            an0 defaultContainer = pt2.P(417908150, new we4(enabled, isError, interactionSource, colors, shape, 1), composer2);
            defaultsDirty = dirty1 & ~0x380000;
            resolvedContainer = defaultContainer;
         }

         composer2.q();

         // The transformed text is remembered until the text or the transformation changes.
         boolean invalid = ((dirty & 0xE) == 4) | ((dirty & 0xE000) == 16384);
         // A new transformation result replaces the value from O() when the text slot or the
         // transformation slot holds its "true" value, 4 or 16384, or when O() returns so0.a.
         Object transformed = composer2.O();
         if (invalid || transformed == so0.a) {
            transformed = transformation.a(new nm(text));
            composer2.k0(transformed);
         }

         String transformedText = ((wg6) transformed).a.b;
         va6 fieldType = va6.Filled;
         o96 decoration = new o96();
         composer2.a0(-1353131191);
         composer2.p(false);

         // dirty shifted right by 9 and defaultsDirty shifted left by 21 line up this function's
         // slots with r37.a's parameter order. The constants 6 and 0xC00000 fill slots that this
         // call fixes.
         int shifted = dirty >> 9;
         int shiftedDefaults = defaultsDirty << 21;
         r37.a(fieldType, transformedText, innerContent, decoration, null, placeholder, supportingText, singleLine,
            enabled, isError, interactionSource, resolvedPadding, colors, resolvedContainer, composer2,
            (dirty << 3 & 0x380) | 6 | (0x70000 & shifted) | (shifted & 0x380000) | (0x1C00000 & shiftedDefaults)
               | (0xE000000 & shiftedDefaults) | (shiftedDefaults & 0x70000000),
            (dirty >> 3 & 0xE000) | (defaultsDirty >> 9 & 0xE | dirty >> 6 & 0x70 | dirty & 0x380 | shifted & 0x1C00)
               | (defaultsDirty << 3 & 0x380000) | 0xC00000);
      } else {
         composer2.U();
         resolvedPadding = contentPadding;
         resolvedContainer = container;
      }

      // The scope receives a v86 that holds the resolved padding and container rather than the raw
      // arguments, so a later call reuses the values chosen on this pass.
      h05 scopeUpdate = composer2.t();
      if (scopeUpdate != null) {
         v86 updateLambda = new v86(this, text, innerContent, enabled, singleLine, transformation, interactionSource,
            isError, placeholder, supportingText, shape, colors, resolvedPadding, resolvedContainer, changed);
         scopeUpdate.d = updateLambda;
      }
   }
}
