/*
 * Collects unrelated static helpers used across the app: reflection helpers that resolve generic
 * types against a context type, Android resource helpers for tint modes and colors, an HTTP path
 * that sends GET or multipart POST requests and reports each outcome as a numeric code, coroutine
 * resumption and channel construction, and Compose screens with their layout helpers. The
 * reflection helpers call one another recursively, with resolveTypeVariable asking
 * getGenericSupertype where a variable is bound. The HTTP path runs requestAddApp, then openUrl,
 * then parseBundleToMap, and maps failures through errorCodeFor. Each composable opens a restart
 * group, builds a dirty bitmask from parameter changes, then either emits its layout or skips, and
 * registers a recompose block. The static style configs are built once at class load and read by
 * the composables, for example sharedLoader as button content.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

import java.io.CharConversionException;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.io.SyncFailedException;
import java.io.UTFDataFormatException;
import java.io.UnsupportedEncodingException;
import java.io.WriteAbortedException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.FileLockInterruptionException;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public abstract class ResultKt {
   public static String lastAppUrl;
   public static ComplexColorHolder defaultTint;
   public static ComplexColorHolder fallbackTint;
   public static boolean debugEnabled = true;
   public static final StyleConfig retryPolicyDefault;
   public static final StyleConfig cacheLoader;
   public static final StyleConfig pageLoader;
   public static final StyleConfig imageLoader;
   public static final StyleConfig textLoader;
   public static final StyleConfig iconLoader;
   public static final StyleConfig bannerLoader;
   public static final StyleConfig tooltipLoader;
   public static final StyleConfig dialogLoader;
   public static final StyleConfig listLoader;
   public static final StyleConfig sharedLoader;
   public static final SentinelState UNDEFINED_STATE;
   public static final SentinelState REUSABLE_CLAIMED_STATE;
   public static final SwitchComparator sentinelHolder;
   public static final Type[] EMPTY_TYPES;

   static {
      // Each StyleConfig below pairs one lambda variant with a fixed integer and false. They are
      // created once at class load and then shared, so every caller reads the same instances.
      StyleContentLambda content14 = new StyleContentLambda(14);
      retryPolicyDefault = new StyleConfig(content14, -680511548, false);
      StyleContentLambda content15 = new StyleContentLambda(15);
      cacheLoader = new StyleConfig(content15, 1216467910, false);
      StyleContentLambda content16 = new StyleContentLambda(16);
      pageLoader = new StyleConfig(content16, -241498341, false);
      StyleContentLambda content17 = new StyleContentLambda(17);
      imageLoader = new StyleConfig(content17, -469217966, false);
      StyleItemLambda item18 = new StyleItemLambda(18);
      textLoader = new StyleConfig(item18, -1856628698, false);
      StyleItemLambda item19 = new StyleItemLambda(19);
      iconLoader = new StyleConfig(item19, -2008305820, false);
      StyleItemLambda item20 = new StyleItemLambda(20);
      bannerLoader = new StyleConfig(item20, -270733467, false);
      StyleItemLambda item21 = new StyleItemLambda(21);
      tooltipLoader = new StyleConfig(item21, -1710205246, false);
      StyleRowLambda row9 = new StyleRowLambda(9);
      dialogLoader = new StyleConfig(row9, 1175190299, false);
      StyleRowLambda row10 = new StyleRowLambda(10);
      listLoader = new StyleConfig(row10, -308310638, false);
      StyleItemLambda item22 = new StyleItemLambda(22);
      sharedLoader = new StyleConfig(item22, 1980387088, false);
      // Created once, so every user of these named markers gets the same two instances.
      UNDEFINED_STATE = new SentinelState("UNDEFINED", 4);
      REUSABLE_CLAIMED_STATE = new SentinelState("REUSABLE_CLAIMED", 4);
      sentinelHolder = new SwitchComparator(15);
      // A shared zero-length array. resolveTypeVariable uses it as the lower bounds of a rebuilt
      // upper-bounded wildcard, so no new empty array is allocated each time.
      EMPTY_TYPES = new Type[0];
   }

   /**
    * Returns the type argument at index and unwraps a wildcard to its first upper bound. For
    * Map<String, ? extends Number>, index 1 yields Number, while index 2 throws
    * IllegalArgumentException that names the valid range [0,2).
    */
   public static Type getTypeArgument(int index, ParameterizedType type) {
      Type[] actualTypeArguments = type.getActualTypeArguments();
      if (index < 0 || index >= actualTypeArguments.length) {
         throw new IllegalArgumentException(StringConcat.build(index, "Index ", " not in range [0,")
               .append(actualTypeArguments.length).append(") for ").append(type).toString());
      }
      Type argument = actualTypeArguments[index];
      return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
   }

   /**
    * Reduces any reflective Type to the Class it erases to, recursing through arrays and
    * wildcards. List<String> gives List. List<String>[] gives List[], built from a zero-length
    * array instance. A type variable T gives Object, and ? extends CharSequence gives
    * CharSequence. A null type fails at once with NullPointerException, and unknown Type
    * implementations are reported through Failures.
    */
   public static Class getRawClass(Type type) {
      Objects.requireNonNull(type, "type == null");
      if (type instanceof Class) {
         return (Class) type;
      }
      if (type instanceof ParameterizedType) {
         Type rawType = ((ParameterizedType) type).getRawType();
         if (rawType instanceof Class) {
            return (Class) rawType;
         }
         // A ParameterizedType whose raw type is not a Class is rejected through Failures.
         Failures.illegalArgument();
         return null;
      }
      if (type instanceof GenericArrayType) {
         // Creating a zero-length array of the erased component class is the way to get the
         // matching array Class object.
         return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
      }
      if (type instanceof TypeVariable) {
         // Type variables erase to Object here, whatever bounds they declare.
         return Object.class;
      }
      if (type instanceof WildcardType) {
         return getRawClass(((WildcardType) type).getUpperBounds()[0]);
      }
      Failures.illegalArgumentBuilt(
            new StringBuilder("Expected a Class, ParameterizedType, or GenericArrayType, but <").append(type),
            "> is of type ", type.getClass().getName());
      return null;
   }

   /**
    * Resolves the whole Map supertype of context, not one argument. A HashMap<String, Integer>
    * context yields Map<String, Integer>, and the value type is then argument 1 of that result. A
    * raw type that is not a Map is rejected through Failures.
    */
   public static Type getMapValueType(Type context, Class contextRawType) {
      if (Map.class.isAssignableFrom(contextRawType)) {
         return resolveTypeVariable(context, contextRawType, getGenericSupertype(context, contextRawType, Map.class));
      }
      Failures.illegalArgument();
      return null;
   }

   /**
    * True when the element has the attribute in the Android namespace, whatever its value.
    * getTintColorStateList and getComplexColor use this to decide whether to read the TypedArray
    * at all.
    */
   public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
      return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
   }

   /**
    * Reports whether type still contains a type variable or a wildcard anywhere inside it.
    * Map<String, List<Integer>> gives false, while List<T> and List<?> both give true. A null or
    * unknown Type is reported through Failures.
    */
   public static boolean hasUnresolvableType(Type type) {
      if (type instanceof Class) {
         return false;
      }
      if (type instanceof ParameterizedType) {
         Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
         for (Type argument : actualTypeArguments) {
            if (hasUnresolvableType(argument)) {
               return true;
            }
         }
         return false;
      }
      if (type instanceof GenericArrayType) {
         return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
      }
      if (type instanceof TypeVariable) {
         return true;
      }
      if (type instanceof WildcardType) {
         return true;
      }
      Failures.illegalArgumentJoined("Expected a Class, ParameterizedType, or GenericArrayType, but <", type,
            "> is of type ", type == null ? "null" : type.getClass().getName());
      return false;
   }

   /**
    * Builds text field colors from app resources, theme tokens and fixed values. Each disabled
    * color starts from its token color, applies that token's alpha, then composites the result
    * over the current palette background. The stored disabled colors are therefore opaque and
    * don't depend on what is drawn beneath the field.
    */
   public static final FieldColors buildColorScheme(ComposeScope scope) {
      long accent = ColorResources.colorResource(scope, R.color.colorAccent);
      long light = ColorValues.light;
      long neutral = ColorValues.neutral;
      long focusedBorder = ColorLookup.fromToken(ColorTokens.focusedBorder, scope);
      long unfocusedBorder = ColorLookup.fromToken(ColorTokens.unfocusedBorder, scope);
      long errorBorder = ColorLookup.fromToken(ColorTokens.errorBorder, scope);
      long focusedLabel = ColorLookup.fromToken(ColorTokens.focusedLabel, scope);
      long unfocusedLabel = ColorLookup.fromToken(ColorTokens.unfocusedLabel, scope);
      long disabledTextBase = ColorValues.withAlpha(ColorLookup.fromToken(ColorTokens.disabledText, scope),
            ColorTokens.disabledTextAlpha);
      LocalKey paletteKey = ColorLookup.localPalette;
      ComposeRecorder composer = (ComposeRecorder) scope;
      // The palette is read from the composition at each use. Every read uses the same local key,
      // so all of them see the same background.
      long disabledText = ContextRunner.compositeOver(disabledTextBase,
            ((ColorPalette) composer.consume(paletteKey)).background);
      long disabledBorderBase = ColorLookup.fromToken(ColorTokens.disabledBorder, scope);
      float disabledAlpha = ColorTokens.disabledAlpha;
      long disabledBorder = ContextRunner.compositeOver(ColorValues.withAlpha(disabledBorderBase, disabledAlpha),
            ((ColorPalette) composer.consume(paletteKey)).background);
      long disabledLabel = ContextRunner.compositeOver(
            ColorValues.withAlpha(ColorLookup.fromToken(ColorTokens.disabledLabel, scope), ColorTokens.disabledLabelAlpha),
            ((ColorPalette) composer.consume(paletteKey)).background);
      long disabledLeadingIcon = ContextRunner.compositeOver(
            ColorValues.withAlpha(ColorLookup.fromToken(ColorTokens.disabledLeadingIcon, scope),
                  ColorTokens.disabledLeadingIconAlpha),
            ((ColorPalette) composer.consume(paletteKey)).background);
      long disabledTrailingIcon = ContextRunner.compositeOver(
            ColorValues.withAlpha(ColorLookup.fromToken(ColorTokens.disabledTrailingIcon, scope), disabledAlpha),
            ((ColorPalette) composer.consume(paletteKey)).background);
      long disabledPlaceholder = ContextRunner.compositeOver(
            ColorValues.withAlpha(ColorLookup.fromToken(ColorTokens.disabledPlaceholder, scope), disabledAlpha),
            ((ColorPalette) composer.consume(paletteKey)).background);
      long disabledSupporting = ContextRunner.compositeOver(
            ColorValues.withAlpha(ColorLookup.fromToken(ColorTokens.disabledSupporting, scope),
                  ColorTokens.disabledSupportingAlpha),
            ((ColorPalette) composer.consume(paletteKey)).background);
      // Every color is a plain long, so argument order alone decides which slot gets which color;
      // neutral fills two of the slots.
      return new FieldColors(light, accent, neutral, focusedBorder, unfocusedBorder, errorBorder, focusedLabel,
            unfocusedLabel, disabledText, disabledBorder, neutral, disabledLabel, disabledLeadingIcon,
            disabledTrailingIcon, disabledPlaceholder, disabledSupporting);
   }

   /**
    * Checks at run time that content takes exactly two arguments, then calls it with the composer
    * and 1 as its changed flags.
    */
   public static final void invokeComposable(ComposeRecorder composer, Callback2 content) {
      FunctionTypeChecks.requireArity(2, content);
      content.invoke(composer, 1);
   }

   /**
    * Linear scan that returns true at the first annotation that is an instance of annotationClass.
    * An empty array gives false.
    */
   public static boolean hasAnnotation(Annotation[] annotations, Class annotationClass) {
      for (Annotation annotation : annotations) {
         if (annotationClass.isInstance(annotation)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Treats NaN and any magnitude below one half as zero. So 0.49 and -0.49 are negligible, while
    * 0.5 and -0.5 are not.
    */
   public static final boolean isNegligible(float value) {
      return Float.isNaN(value) || Math.abs(value) < 0.5F;
   }

   /**
    * Length of the item along the chosen axis, computed as end minus start. A vertical start of 40
    * and end of 100 gives 60.
    */
   public static final int spanAlongAxis(LazyItemInfo item, boolean vertical) {
      int start;
      int end;
      if (vertical) {
         start = item.verticalStart();
         end = item.verticalEnd();
      } else {
         start = item.horizontalStart();
         end = item.horizontalEnd();
      }
      return end - start;
   }

   /**
    * Replaces composed elements with their materialized form by folding over the chain from the
    * outside in, starting from the empty modifier. The fold runs inside its own composer group, so
    * the state remembered by each materializer stays tied to this call site.
    */
   public static final UiModifier materializeModifier(ComposeScope scope, UiModifier modifier) {
      // nothing to materialize when every element is a plain one
      if (modifier.all(new ModifierElementFilter(14))) {
         return modifier;
      }
      ((ComposeRecorder) scope).startGroup(null, 1219399079, null, 0);
      ModifierMaterializer materializer = new ModifierMaterializer(scope, 7);
      UiModifier result = (UiModifier) modifier.foldIn(EmptyModifier.INSTANCE, materializer);
      ((ComposeRecorder) scope).endGroup(false);
      return result;
   }

   /**
    * Wraps materializeModifier in a replace group. Every layout node in this class passes its
    * modifier through here before setting it on the node.
    */
   public static final UiModifier resolveModifierScoped(ComposeScope scope, UiModifier modifier) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startReplaceGroup(439770924);
      UiModifier result = materializeModifier(composer, modifier);
      composer.endGroup(false);
      return result;
   }

   /**
    * Formats message with args, then appends the declaring class and the method name. For example,
    * "Missing %s" with the arg "id" for method get of class Api gives "Missing id" followed by a
    * new line and "    for method Api.get". cause may be null.
    */
   public static IllegalArgumentException methodError(Method method, Exception cause, String message, Object... args) {
      String formatted = String.format(message, args);
      return new IllegalArgumentException(Strings.builderOf(formatted, "\n    for method ")
            .append(method.getDeclaringClass().getSimpleName()).append(".").append(method.getName()).toString(), cause);
   }

   /**
    * With no theme, attributes are read unstyled from resources. With a theme, theme references
    * resolve, and neither a default style attribute nor a default style resource applies, since
    * both are 0.
    */
   public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
      if (theme == null) {
         return resources.obtainAttributes(set, attrs);
      }
      return theme.obtainStyledAttributes(set, attrs, 0, 0);
   }

   /**
    * Appends the parameter's description in parentheses before formatting. The final text
    * therefore reads the message, then the parameter, then the method line.
    */
   public static IllegalArgumentException parameterError(Method method, int index, String message, Object... args) {
      return methodError(method, null,
            Strings.concat4(message, " (", ReflectionHolder.reflection.describeMethodParameter(method, index), ")"), args);
   }

   public static IllegalArgumentException parameterErrorWithCause(Method method, Exception cause, int index, String message,
         Object... args) {
      return methodError(method, cause,
            Strings.concat4(message, " (", ReflectionHolder.reflection.describeMethodParameter(method, index), ")"), args);
   }

   /**
    * Looks up className by reflection and instantiates it through its no-argument constructor. A
    * missing class becomes IllegalArgumentException. Each reflective failure becomes a
    * RuntimeException that names the class, through throwInstantiationError: no such constructor,
    * an abstract class, denied access, or a constructor that threw.
    */
   public static void loadGlideModule(String className) {
      Object module;
      Class moduleClass;
      try {
         moduleClass = Class.forName(className);
         module = moduleClass;
      } catch (ClassNotFoundException e) {
         throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
      }
      try {
         module = moduleClass.getDeclaredConstructor(null).newInstance(null);
      } catch (InstantiationException e) {
         throwInstantiationError(moduleClass, e);
         // throwInstantiationError always throws, so this statement is never reached.
         throw null;
      } catch (IllegalAccessException e) {
         throwInstantiationError(moduleClass, e);
         throw null;
      } catch (NoSuchMethodException e) {
         throwInstantiationError(moduleClass, e);
         throw null;
      } catch (InvocationTargetException e) {
         throwInstantiationError(moduleClass, e);
         throw null;
      }
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
   }

   /**
    * Maps an integer tint mode attribute value to a PorterDuff mode: 3 is SRC_OVER, 5 is SRC_IN, 9
    * is SRC_ATOP, 14 is MULTIPLY, 15 is SCREEN and 16 is ADD. Any other value, including 0, falls
    * back to SRC_IN.
    */
   public static PorterDuff.Mode parseTintMode(int value) {
      PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
      if (value != 3) {
         if (value != 5) {
            if (value == 9) {
               return PorterDuff.Mode.SRC_ATOP;
            }
            switch (value) {
               case 14:
                  return PorterDuff.Mode.MULTIPLY;
               case 15:
                  return PorterDuff.Mode.SCREEN;
               case 16:
                  return PorterDuff.Mode.ADD;
               default:
                  break;
            }
         }
         return mode;
      }
      return PorterDuff.Mode.SRC_OVER;
   }

   /**
    * Sends the request once per attempt and reports every outcome to ReportManager, whether
    * success or failure, with the start time, a result code, byte counts and the report URL.
    * Network availability is checked first; when it is missing the method throws at once and
    * nothing is reported. A 200 response reports the JSON ret value, or -4 if absent, with the
    * byte counts. Any other status reports that status and throws HttpStatusException.
    */
   public static void requestAddApp(AppRequestContext context, Activity activity, Bundle params)
         throws IOException, JSONException, HttpStatusException, NetworkUnavailableException {
      SdkLog.info("openSDK_LOG.HttpUtils", "OpenApi request");
      if (!NetUtils.isNetworkAvailable(activity)) {
         throw new NetworkUnavailableException("network unavailable");
      }
      String requestUrl;
      String reportUrl;
      // The constant already begins with http, so the else branch applies and both URLs are that
      // constant. The environment prefix would be added only to a path that doesn't begin with
      // http.
      if (!"https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi".toLowerCase().startsWith("http")) {
         requestUrl = ServerSetting.getInstance().getEnvUrl(activity, "https://openmobile.qq.com/")
               + "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi";
         reportUrl = ServerSetting.getInstance().getEnvUrl(activity, "https://openmobile.qq.com/")
               + "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi";
      } else {
         requestUrl = "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi";
         reportUrl = "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi";
      }
      // Start time for the report. It is taken again before each retry, so a report covers only
      // the last attempt.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // The retry count comes from app config, and 0 falls back to 3. A configured value of 2
      // allows two attempts in total.
      int retryCount = OpenConfig.getInstance(activity, "YOUR_QQ_APP_ID").getInt("Common_HttpRetryCount");
      SdkLog.verbose("OpenConfig_test",
            "config 1:Common_HttpRetryCount            config_value:" + retryCount + "   appid:YOUR_QQ_APP_ID     url:" + reportUrl);
      if (retryCount == 0) {
         retryCount = 3;
      }
      SdkLog.verbose("OpenConfig_test",
            "config 1:Common_HttpRetryCount            result_value:" + retryCount + "   appid:YOUR_QQ_APP_ID     url:" + reportUrl);
      int attempt = 0;
      // only socket timeouts are retried, every other failure is reported and rethrown
      while (true) {
         attempt++;
         long receivedBytes;
         long sentBytes;
         int ret;
         try {
            HttpResult result = openUrl(params, requestUrl);
            int statusCode = result.statusCode;
            SdkLog.info("openSDK_LOG.HttpUtils", "request statusCode " + statusCode);
            if (statusCode != 200) {
               ReportManager.getInstance().reportRequest(elapsedRealtime, statusCode, 0L, 0L, reportUrl);
               throw new HttpStatusException(statusCode);
            }
            JSONObject object = NetUtils.parseJson(result.body());
            // -4 stands when the parsed response has no readable integer ret field. It is the same
            // code reported when the body fails to parse as JSON.
            ret = -4;
            try {
               ret = object.getInt("ret");
            } catch (JSONException e) {}
            sentBytes = result.sentBytes;
            receivedBytes = result.receivedBytes;
         } catch (SocketTimeoutException e) {
            e.printStackTrace();
            ret = -8;
            sentBytes = 0L;
            receivedBytes = 0L;
            if (attempt >= retryCount) {
               ReportManager.getInstance().reportRequest(elapsedRealtime, -8, 0L, 0L, reportUrl);
               throw e;
            }
            elapsedRealtime = SystemClock.elapsedRealtime();
            if (attempt < retryCount) {
               continue;
            }
         } catch (MalformedURLException e) {
            e.printStackTrace();
            ReportManager.getInstance().reportRequest(elapsedRealtime, -3, 0L, 0L, reportUrl);
            throw e;
         } catch (IOException e) {
            e.printStackTrace();
            // Any other I/O failure is reported with the code errorCodeFor gives for its class,
            // which is -2 when the class is not listed.
            int errorCode = errorCodeFor(e);
            ReportManager.getInstance().reportRequest(elapsedRealtime, errorCode, 0L, 0L, reportUrl);
            throw e;
         } catch (JSONException e) {
            e.printStackTrace();
            ReportManager.getInstance().reportRequest(elapsedRealtime, -4, 0L, 0L, reportUrl);
            throw e;
         }
         // Success path, the only place where non-zero byte counts reach the report.
         ReportManager.getInstance().reportRequest(elapsedRealtime, ret, sentBytes, receivedBytes, reportUrl);
         return;
      }
   }

   /**
    * Replaces type variables inside toResolve with the arguments they take as seen from context,
    * and rebuilds only the parts that change. Example: context IntMap extends HashMap<String,
    * Integer>, and toResolve is Map's variable V. Map is found as Map<K,V> declared by HashMap,
    * which turns Map's V into HashMap's V. That V resolves against HashMap<String, Integer> to
    * Integer. A variable declared by a method, or seen through a raw supertype, comes back
    * unchanged.
    */
   public static Type resolveTypeVariable(Type context, Class contextRawType, Type toResolve) {
      int index;
      // The loop is needed because a resolved argument may be another class's type variable, as
      // when Map's V first becomes HashMap's V. It ends when resolution returns the same variable
      // or reaches a type that is not a variable.
      while (true) {
         boolean isVariable = toResolve instanceof TypeVariable;
         // index is reset on each pass and reused by the parameterized-type loop below, which
         // relies on it starting at 0.
         index = 0;
         if (!isVariable) {
            break;
         }
         TypeVariable variable = (TypeVariable) toResolve;
         GenericDeclaration genericDeclaration = variable.getGenericDeclaration();
         Class declaringClass;
         if (genericDeclaration instanceof Class) {
            declaringClass = (Class) genericDeclaration;
         } else {
            declaringClass = null;
         }
         Type resolved;
         found: {
            if (declaringClass != null) {
               Type supertype = getGenericSupertype(context, contextRawType, declaringClass);
               if (supertype instanceof ParameterizedType) {
                  TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                  for (; index < typeParameters.length; index++) {
                     if (variable.equals(typeParameters[index])) {
                        resolved = ((ParameterizedType) supertype).getActualTypeArguments()[index];
                        break found;
                     }
                  }
                  // A variable not found among its declaring class's type parameters is reported
                  // through TypeErrors.
                  TypeErrors.fail();
                  return null;
               }
            }
            resolved = variable;
         }
         if (resolved == variable) {
            return resolved;
         }
         toResolve = resolved;
      }
      // An array class recurses on its component type. If the component comes back unchanged, the
      // original object is returned.
      if (toResolve instanceof Class) {
         Class original = (Class) toResolve;
         if (original.isArray()) {
            Class componentType = original.getComponentType();
            Type newComponentType = resolveTypeVariable(context, contextRawType, componentType);
            if (componentType == newComponentType) {
               return original;
            }
            return new ResolvedArrayType(newComponentType);
         }
      }
      if (toResolve instanceof GenericArrayType) {
         GenericArrayType original = (GenericArrayType) toResolve;
         Type genericComponentType = original.getGenericComponentType();
         Type newComponentType = resolveTypeVariable(context, contextRawType, genericComponentType);
         if (genericComponentType == newComponentType) {
            return original;
         }
         return new ResolvedArrayType(newComponentType);
      }
      if (toResolve instanceof ParameterizedType) {
         // Copy on write: the argument array is cloned only at the first changed argument. An
         // unchanged type returns the same instance, which is how the == checks in this method
         // detect that nothing changed.
         ParameterizedType original = (ParameterizedType) toResolve;
         Type ownerType = original.getOwnerType();
         Type newOwnerType = resolveTypeVariable(context, contextRawType, ownerType);
         int changed;
         if (newOwnerType != ownerType) {
            changed = 1;
         } else {
            changed = 0;
         }
         Type[] actualTypeArguments = original.getActualTypeArguments();
         int length = actualTypeArguments.length;
         for (; index < length; index++) {
            Type resolvedArgument = resolveTypeVariable(context, contextRawType, actualTypeArguments[index]);
            if (resolvedArgument != actualTypeArguments[index]) {
               if (changed == 0) {
                  actualTypeArguments = (Type[]) actualTypeArguments.clone();
                  changed = 1;
               }
               actualTypeArguments[index] = resolvedArgument;
            }
         }
         if (changed != 0) {
            return new ResolvedParameterizedType(newOwnerType, original.getRawType(), actualTypeArguments);
         }
         return original;
      }
      // A wildcard has either one lower bound (? super X, with upper bound Object) or one upper
      // bound. Only the bound that changed is rebuilt, and the wildcard keeps its shape.
      if (toResolve instanceof WildcardType) {
         WildcardType original = (WildcardType) toResolve;
         toResolve = original;
         Type[] lowerBounds = original.getLowerBounds();
         Type[] upperBounds = original.getUpperBounds();
         if (lowerBounds.length == 1) {
            Type lowerBound = resolveTypeVariable(context, contextRawType, lowerBounds[0]);
            if (lowerBound != lowerBounds[0]) {
               return new ResolvedWildcardType(new Type[]{Object.class}, new Type[]{lowerBound});
            }
         } else if (upperBounds.length == 1) {
            Type upperBound = resolveTypeVariable(context, contextRawType, upperBounds[0]);
            if (upperBound != upperBounds[0]) {
               return new ResolvedWildcardType(new Type[]{upperBound}, EMPTY_TYPES);
            }
         }
      }
      return toResolve;
   }

   /**
    * Resumes continuation with result, routing through its dispatcher when it is a
    * DispatchedResumable; any other continuation is resumed directly. A failed result is stored as
    * CompletedWithException. If the dispatcher needs to dispatch, the state and resume mode 1 are
    * stored on the continuation and it is handed to the dispatcher. Otherwise it runs here, on the
    * current thread's event loop.
    */
   public static final void resumeCancellableWith(Resumable continuation, Object result) {
      if (continuation instanceof DispatchedResumable) {
         DispatchedResumable dispatched = (DispatchedResumable) continuation;
         Dispatcher dispatcher = dispatched.dispatcher;
         Resumable delegate = dispatched.delegate;
         Throwable failure = ResultOps.exceptionOrNull_impl(result);
         Object state;
         if (failure == null) {
            state = result;
         } else {
            state = new CompletedWithException(failure, false);
         }
         if (dispatcher.isDispatchNeeded(delegate.getContext())) {
            // State and mode are written before dispatch because the dispatched task reads them
            // when it runs.
            dispatched.state = state;
            dispatched.resumeMode = 1;
            dispatcher.dispatch(delegate.getContext(), dispatched);
            return;
         }
         EventLoop eventLoop = EventLoopHolder.current();
         // an event loop already running unconfined work queues the resumption instead of nesting it
         if (eventLoop.useCount >= 4294967296L) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            eventLoop.dispatchUnconfined(dispatched);
         } else {
            // Marks the loop as running unconfined work, so nested resumptions queue instead of
            // recursing. decrementUseCount must balance this on every path, including the fatal
            // one.
            eventLoop.incrementUseCount(true);
            try {
               JobHandle job = (JobHandle) delegate.getContext().get(Marker.JOB_KEY);
               // If the job is cancelled, the continuation is resumed with a failure carrying the
               // job's cancellation exception, not with result.
               if (job != null && !job.isActive()) {
                  dispatched.resumeWith(ResultOps.constructor_impl(wrapThrowable(job.getCancellationException())));
               } else {
                  Object countOrElement = dispatched.countOrElement;
                  ExecutionContext context = delegate.getContext();
                  // The delegate's thread context elements are installed for the call and restored
                  // in finally. When an undispatched completion marker exists, that marker decides
                  // whether this frame restores them.
                  Object oldValue = ThreadContextOps.updateThreadContext(context, countOrElement);
                  UndispatchedMarker marker;
                  if (oldValue != ThreadContextOps.NO_THREAD_ELEMENTS) {
                     marker = CoroutineUtils.updateUndispatchedCompletion(delegate, context, oldValue);
                  } else {
                     marker = null;
                  }
                  try {
                     delegate.resumeWith(result);
                  } finally {
                     if (marker == null || marker.clearThreadContext()) {
                        ThreadContextOps.restoreThreadContext(context, oldValue);
                     }
                  }
               }
               // Drains unconfined work queued during the resumption before the use count is
               // released.
               while (eventLoop.processUnconfinedEvent()) {}
            } catch (Throwable e) {
               try {
                  // Any throwable goes to the continuation's fatal handler. If the handler itself
                  // throws, the count is released before rethrowing.
                  dispatched.handleFatal(e);
               } catch (Throwable fatal) {
                  eventLoop.decrementUseCount(true);
                  throw fatal;
               }
            }
            eventLoop.decrementUseCount(true);
         }
         return;
      }
      continuation.resumeWith(result);
   }

   /**
    * Appends a scroll element that carries enabled, orientation, direction and callback, passing
    * the interaction source through when one is present.
    */
   public static final UiModifier applyScrollable(UiModifier modifier, boolean enabled, InteractionTracker interactionSource,
         boolean reverseDirection, ScrollOrientation orientation, Callback0 callback) {
      UiModifier element;
      if (interactionSource != null) {
         element = new ScrollElement(enabled, null, interactionSource, false, reverseDirection, orientation, callback);
      } else if (interactionSource == null) {
         element = new ScrollElement(enabled, null, null, false, reverseDirection, orientation, callback);
      } else {
         ScrollFactory factory = new ScrollFactory(interactionSource, enabled, reverseDirection, orientation, callback);
         element = composedModifier(EmptyModifier.INSTANCE, factory);
      }
      return modifier.then(element);
   }

   /**
    * Shorter form with no interaction source. The fourth flag and the reverse direction are both
    * fixed to true.
    */
   public static UiModifier applyScrollableSimple(UiModifier modifier, boolean enabled, ScrollOrientation orientation,
         Callback0 callback) {
      return modifier.then(new ScrollElement(enabled, null, null, true, true, orientation, callback));
   }

   /**
    * Writes local slot index of the current frame. The base is stackSize minus the top frame's
    * offset, so with stackSize 20 and offset 5, index 2 writes slot 17. At least one frame must
    * exist.
    */
   public static final void setLocalSlot(LayoutGroup group, int index, Object value) {
      group.slots[group.stackSize - group.frames[group.frameCount - 1].offset + index] = value;
   }

   /**
    * Same addressing as setLocalSlot, but computes the base once for two writes.
    */
   public static final void setTwoLocalSlots(LayoutGroup group, int index, Object value, int index1, Object value1) {
      int base = group.stackSize - group.frames[group.frameCount - 1].offset;
      Object[] slots = group.slots;
      slots[index + base] = value;
      slots[base + index1] = value1;
   }

   /**
    * Short identity label: the simple class name, or the full name for anonymous classes, whose
    * simple name is empty. Then comes @ and the identity hash in lowercase hex, zero-padded to at
    * least 7 digits, so a hash of 0xabc gives Foo@0000abc.
    */
   public static final String describeObjectIdentity(Object value) {
      return CommonUtils.concat3(value.getClass().isAnonymousClass() ? value.getClass().getName() : value.getClass().getSimpleName(), "@",
            String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(value))}, 1)));
   }

   /**
    * Artist screen with a pull-to-refresh list over a box, an optional badge button, a top bar
    * that slides up when overlayHidden is set, and a zan list in a column. Each parameter gets a
    * 3-bit slot in dirty, with 4 meaning changed and 2 meaning same for slot 0, and each later
    * slot 3 bits higher. Callbacks from onBack onward use dirtyCallbacks. startIndex is never
    * compared, so its bits are absent from the skip mask.
    */
   public static final void ArtistListScreen(List artists, List zans, int startIndex, int scrollIndex, boolean overlayHidden,
         boolean showBadge, boolean showFlowerButton, boolean refreshing, boolean loadMoreEnabled,
         Callback1 onScrollStateChange, Callback0 onBack, Callback0 onFlowerClick, Callback0 onBadgeClick,
         Callback0 onRefresh, Callback0 onLoadMore, Callback1 onZanClick, Callback1 onArtistClick, ComposeScope scope,
         int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(1004704999);
      int base = changed | (composer.changedInstance(artists) ? 4 : 2) | (composer.changedInstance(zans) ? 32 : 16);
      int withScroll = base | (composer.changedInt(scrollIndex) ? 2048 : 1024);
      int withHidden = withScroll | (composer.changedBoolean(overlayHidden) ? 16384 : 8192);
      int withBadge = withHidden | (composer.changedBoolean(showBadge) ? 131072 : 65536);
      int dirty = withBadge | (composer.changedBoolean(showFlowerButton) ? 1048576 : 524288)
            | (composer.changedBoolean(refreshing) ? 8388608 : 4194304)
            | (composer.changedBoolean(loadMoreEnabled) ? 67108864 : 33554432)
            | (composer.changedInstance(onScrollStateChange) ? 536870912 : 268435456);
      int dirtyCallbacks = (composer.changedInstance(onBack) ? 4 : 2) | (composer.changedInstance(onFlowerClick) ? 32 : 16)
            | (composer.changedInstance(onBadgeClick) ? 256 : 128) | (composer.changedInstance(onRefresh) ? 2048 : 1024)
            | (composer.changedInstance(onLoadMore) ? 16384 : 8192) | (composer.changedInstance(onZanClick) ? 131072 : 65536)
            | (composer.changedInstance(onArtistClick) ? 1048576 : 524288);
      // The body is skipped only if bit 0 is clear and every tracked slot reads same. 306783250 is
      // the mask's value with only the same bits set, and 599186 does the same for the seven
      // callback slots.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492413) != 306783250 || (dirtyCallbacks & 0x92493) != 599186)) {
         ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
         Object heightValue = composer.rememberedValue();
         Marker empty = ComposerDefaults.EMPTY;
         if (heightValue == empty) {
            // Remembered overlay height, starting at 120 dp. It is shared with the size block and
            // the list content below.
            heightValue = SizeUtils.mutableStateOf(new DpValue(120.0F));
            composer.updateRememberedValue(heightValue);
         }
         ResultHolder overlayHeight = (ResultHolder) heightValue;
         // Hiding moves the overlay up by its full height in pixels: 120 dp at density 2.0 targets
         // -240 px, and showing targets 0. The change is animated with a tween of 200.
         SharedState overlayOffset = AnimationUtils.animateFloat(
               overlayHidden ? -density.dpToPx(((DpValue) overlayHeight.getValue()).value) : 0.0F,
               AnimationSpecFactory.tween(200, 6, null), "artistListOverlayOffset", composer, 3120, 20);
         // showBadge owns bits 16-18, and 131072 is its changed mark. A change, or the first run,
         // picks a new badge drawable, chosen at random when the badge is shown.
         int badgeChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
         Object badgeValue = composer.rememberedValue();
         if (badgeChanged != 0 || badgeValue == empty) {
            badgeValue = showBadge ? RandomDrawable.INSTANCE.pick() : R$drawable.ic_opera_error_1;
            composer.updateRememberedValue(badgeValue);
         }
         int badgeRes = ((Number) badgeValue).intValue();
         ScreenState listState = ScreenStateFactory.rememberState(composer);
         // The collector is rebuilt when listState changes or when onScrollStateChange does; that
         // callback's slot is bits 28-30, with changed mark 1<<29.
         boolean collectorChanged = composer.changed(listState) | (dirty & 0x70000000) == 536870912;
         Object collector = composer.rememberedValue();
         if (collectorChanged || collector == empty) {
            collector = new ListStateCollector(listState, onScrollStateChange, null);
            composer.updateRememberedValue(collector);
         }
         SelectionFactory.launchedEffect(composer, (Callback2) collector, listState);
         Integer scrollKey = scrollIndex;
         // scrollIndex owns bits 10-12. A new index rebuilds the scroll block, and since the index
         // is also the effect key, it relaunches the effect.
         boolean scrollChanged = (dirty & 0x1c00) == 2048 | composer.changed(listState);
         Object scroller = composer.rememberedValue();
         if (scrollChanged || scroller == empty) {
            scroller = new ListScrollToTop(scrollIndex, listState, null);
            composer.updateRememberedValue(scroller);
         }
         SelectionFactory.launchedEffect(composer, (Callback2) scroller, scrollKey);
         Boolean loadMoreKey = loadMoreEnabled;
         Integer sizeKey = artists.size();
         // The load-more block depends on loadMoreEnabled (bits 25-27), the list state, the
         // artists instance and onLoadMore (dirtyCallbacks bits 13-15). Its effect is keyed on
         // state, the flag and the list size, so a longer list relaunches it.
         boolean loaderChanged = (dirty & 0xe000000) == 67108864 | composer.changed(listState)
               | composer.changedInstance(artists) | (dirtyCallbacks & 0xe000) == 16384;
         Object loader = composer.rememberedValue();
         ScreenState state;
         if (!loaderChanged && loader != empty) {
            state = listState;
         } else {
            ListEffect effect = new ListEffect(state = listState, loadMoreEnabled, artists, onLoadMore, null);
            composer.updateRememberedValue(effect);
            loader = effect;
         }
         Callback2 loadBlock = (Callback2) loader;
         // Shifting by 21 moves refreshing's slot from bits 22-24 into slot 0, RefreshContainer's
         // first parameter. The onRefresh slot moves from bits 10-12 to bits 4-6 the same way.
         int refreshFlags = dirty >> 21;
         SelectionFactory.launchedEffect3(state, loadMoreKey, sizeKey, loadBlock, composer);
         FillElement fill = LayoutUtils.fillMaxSize;
         BoxMeasurePolicy boxPolicy = IconLayout.measurePolicy(Theme.topStart, false);
         int boxHash = Long.hashCode(composer.compoundKeyHash);
         SavedState boxLocals = composer.currentLocalMap();
         UiModifier boxModifier = resolveModifierScoped(composer, fill);
         // Every layout node here follows the same order: start a reusable node, create it when
         // inserting or reuse it otherwise, then set the measure policy, locals, key hash and
         // modifier before emitting children. Each node is closed later with endGroup(true).
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor constructor = Dimensions2.nodeConstructor;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         ItemKeyFactory setPolicy = Theme.setMeasurePolicy;
         ComposerHelper.set(composer, setPolicy, boxPolicy);
         ItemKeyFactory setLocals = Theme.setResolvedLocals;
         ComposerHelper.set(composer, setLocals, boxLocals);
         Integer boxHashKey = boxHash;
         ItemKeyFactory setHash = Theme.setCompositeKeyHash;
         ComposerHelper.set(composer, setHash, boxHashKey);
         ComposerHelper.applyKeyHash(composer);
         ItemKeyFactory setModifier = Theme.setModifier;
         ComposerHelper.set(composer, setModifier, boxModifier);
         ImageComposer refreshState = ActivityScopeProvider.rememberRefreshState(composer);
         ActivityScopeProvider.RefreshContainer(refreshing, onRefresh, fill, refreshState, null,
               ComposableLambdas.composableLambda(-1346018746,
                     new IconPainterLambda(refreshState, refreshing, overlayHeight, 1), composer),
               ComposableLambdas.composableLambda(-897903161,
                     new ContentLambda(state, artists, refreshing, showBadge, onArtistClick, overlayHeight, 1), composer),
               composer, refreshFlags & 0xe | 0x1b0180 | dirtyCallbacks >> 6 & 0x70, 16);
         EmptyModifier root = EmptyModifier.INSTANCE;
         if (showBadge) {
            // Both branches open a replace group, each with its own key, so toggling showBadge
            // swaps groups instead of mismatching slots. The endGroup below closes whichever group
            // was opened.
            composer.startReplaceGroup(1966442780);
            AlignmentPoint bottomEnd = Theme.bottomEnd;
            // onBadgeClick's slot moves from dirtyCallbacks bits 7-9 to bits 4-6, which is
            // ImageButton's second slot.
            SizeUtils.ImageButton(badgeRes, onBadgeClick, AlignmentProvider.INSTANCE.align(root, bottomEnd), composer,
                  dirtyCallbacks >> 3 & 0x70, 0);
         } else {
            composer.startReplaceGroup(1941883061);
         }
         composer.endGroup(false);
         UiModifier fullWidth = LayoutUtils.fillMaxWidth(root, 1.0F);
         boolean densityChanged = composer.changed(density);
         Object sizeBlock = composer.rememberedValue();
         if (densityChanged || sizeBlock == empty) {
            sizeBlock = new OffsetLambda(density, overlayHeight, 1);
            composer.updateRememberedValue(sizeBlock);
         }
         UiModifier measured = ComposeKt.onSizeChanged(fullWidth, (Callback1) sizeBlock);
         boolean offsetChanged = composer.changed(overlayOffset);
         Object layerBlock = composer.rememberedValue();
         if (offsetChanged || layerBlock == empty) {
            layerBlock = new TranslationLambda(overlayOffset, 1);
            composer.updateRememberedValue(layerBlock);
         }
         UiModifier layered = AudioComposeUtils.graphicsLayer(measured, (Callback1) layerBlock);
         long light = ColorValues.light;
         ShapeSpec rectangle = ColorResources.rectangleShape;
         UiModifier columnModifier = ComposerHelper.background(layered, light, rectangle);
         ColumnPolicy columnPolicy = RememberUtils.columnMeasurePolicy(ComposeSupport.top, Theme.start, composer, 0);
         int columnHash = Long.hashCode(composer.compoundKeyHash);
         SavedState columnLocals = composer.currentLocalMap();
         UiModifier columnResolved = resolveModifierScoped(composer, columnModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         ComposerHelper.set(composer, setPolicy, columnPolicy);
         ComposerHelper.set(composer, setLocals, columnLocals);
         CommonUtils.writeCompositeKeyHash(columnHash, composer, setHash, composer);
         ComposerHelper.set(composer, setModifier, columnResolved);
         VerticalAlign centerVertically = Theme.centerVertically;
         UiModifier barModifier = LayoutUtils.height(AnimationSpecFactory.clipTo(ComposerHelper.background(
               LayoutUtils.fillMaxWidth(root, 1.0F), ColorResources.colorResource(composer, R.color.colorPrimary), rectangle),
               AnimationSpecFactory.barShape), 56.0F);
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ComposeSupport.start, centerVertically, composer, 48);
         int rowHash = Long.hashCode(composer.compoundKeyHash);
         SavedState rowLocals = composer.currentLocalMap();
         UiModifier rowResolved = resolveModifierScoped(composer, barModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         ComposerHelper.set(composer, setPolicy, rowPolicy);
         ComposerHelper.set(composer, setLocals, rowLocals);
         CommonUtils.writeCompositeKeyHash(rowHash, composer, setHash, composer);
         ComposerHelper.set(composer, setModifier, rowResolved);
         AudioComposeUtils.Image(ActivityScopeProvider.painterResource(R$drawable.ic_back, 0, composer),
               ContextRunner.stringResource(composer, R.string.back),
               ComposableLayout.clickable(SizeUtils.padding(root, 12.0F), false, null, onBack, 15), null, null, 0.0F,
               null, composer, 8, 120);
         String title = ContextRunner.stringResource(composer, R.string.artist);
         long titleSize = ContextRunner.spOf(18);
         TextRenderer.Text(title, SizeUtils.paddingDefaults(root, 4.0F, 0.0F, 0.0F, 0.0F, 14), light, titleSize, null, null,
               null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 25008, 0, 262120);
         AudioComposeUtils.Spacer(composer, new SpacerSpec(1.0F, true));
         if (showFlowerButton) {
            composer.startReplaceGroup(323939729);
            AudioComposeUtils.Image(ActivityScopeProvider.painterResource(R$drawable.ic_flower, 0, composer), "\u732e\u82b1",
                  ComposableLayout.clickable(LayoutUtils.size(SizeUtils.padding(root, 8.0F), 24.0F), false, null,
                        onFlowerClick, 15),
                  null, null, 0.0F, null, composer, 56, 120);
         } else {
            composer.startReplaceGroup(297641499);
         }
         composer.endGroup(false);
         composer.endGroup(true);
         InsetValues listPadding = new InsetValues(8.0F, 8.0F, 8.0F, 8.0F);
         UiModifier listModifier = ComposerHelper.background(LayoutUtils.fillMaxWidth(root, 1.0F),
               ColorResources.colorResource(composer, R.color.colorPrimary), rectangle);
         // The zan items block is rebuilt when the zans instance changes or when onZanClick does,
         // whose slot is dirtyCallbacks bits 16-18.
         boolean zansChanged = composer.changedInstance(zans) | (dirtyCallbacks & 0x70000) == 131072;
         Object itemsBlock = composer.rememberedValue();
         if (zansChanged || itemsBlock == empty) {
            itemsBlock = new ArtistItemsLambda(0, onZanClick, zans);
            composer.updateRememberedValue(itemsBlock);
         }
         SurfaceLayout.LazyList(listModifier, null, listPadding, null, null, null, false, null, (Callback1) itemsBlock,
               composer, 384, 506);
         // Closes the column, then the outer box that was opened first.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         // Nothing tracked changed and skipping is allowed, so the content emitted earlier is
         // kept.
         composer.skipToGroupEnd();
      }
      // When the composer keeps this scope for recomposition, the stored block calls this method
      // again with the same arguments and the original changed flags.
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new ArtistListScreenUpdate(artists, zans, startIndex, scrollIndex, overlayHidden, showBadge,
               showFlowerButton, refreshing, loadMoreEnabled, onScrollStateChange, onBack, onFlowerClick, onBadgeClick,
               onRefresh, onLoadMore, onZanClick, onArtistClick, changed);
      }
   }

   /**
    * Wraps a new holder built around initializer in a LazyStateWrapper.
    */
   public static final LazyStateWrapper createLazyState(Callback0 initializer) {
      LazyStateHolder holder = new LazyStateHolder(null, initializer, null);
      return new LazyStateWrapper(holder);
   }

   /**
    * Tooltip host. It remembers a coroutine scope and a visibility flag, wraps the anchor in a
    * box, shows StatusBanner while the policy reports visible, and registers a dispose effect
    * through TooltipDisposer. A slot whose bits the caller already set in changed is trusted and
    * not compared again; for example, (changed & 6) == 0 means the caller gave no information
    * about tooltipState.
    */
   public static final void TooltipContent(TooltipState tooltipState, StyleConfig tooltipContent,
         PointerStateHolder pointerState, StyleConfig anchorContent, ComposeScope scope, int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(-1221877520);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(tooltipState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(tooltipContent) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         // Bit 0x200 of changed selects an identity comparison for pointerState instead of equals.
         dirty |= ((changed & 0x200) == 0 ? composer.changed(pointerState) : composer.changedInstance(pointerState)) ? 256 : 128;
      }
      int modifierBits = changed & 0xc00;
      EmptyModifier root = EmptyModifier.INSTANCE;
      if (modifierBits == 0) {
         dirty |= composer.changed(root) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(null) ? 16384 : 8192;
      }
      int unchanged = 0;
      if ((changed & 0x30000) == 0) {
         dirty |= composer.changedBoolean(false) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedBoolean(true) ? 1048576 : 524288;
      }
      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedBoolean(false) ? 8388608 : 4194304;
      }
      if ((0x6000000 & changed) == 0) {
         dirty |= composer.changedInstance(anchorContent) ? 67108864 : 33554432;
      }
      // 38347922 is the skip value for the nine slots selected by 0x2492493, with only their same
      // bits set.
      if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         Object scopeValue = composer.rememberedValue();
         Marker empty = ComposerDefaults.EMPTY;
         if (scopeValue == empty) {
            scopeValue = SelectionFactory.rememberScope(AppScopeSource.INSTANCE, composer);
            composer.updateRememberedValue(scopeValue);
         }
         ScopeHandle coroutineScope = (ScopeHandle) scopeValue;
         Object visibleValue = composer.rememberedValue();
         if (visibleValue == empty) {
            visibleValue = SizeUtils.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(visibleValue);
         }
         ResultHolder visible = (ResultHolder) visibleValue;
         BoxMeasurePolicy boxPolicy = IconLayout.measurePolicy(Theme.topStart, false);
         int keyHash = ComposeKt.currentCompositeKeyHash(composer);
         SavedState locals = composer.currentLocalMap();
         UiModifier resolved = resolveModifierScoped(composer, root);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(Dimensions2.nodeConstructor);
         } else {
            composer.useNode();
         }
         ComposerHelper.set(composer, Theme.setMeasurePolicy, boxPolicy);
         ComposerHelper.set(composer, Theme.setResolvedLocals, locals);
         ItemKeyFactory setHash = Theme.setCompositeKeyHash;
         // The key hash is written only when inserting or when the remembered hash differs, which
         // avoids repeated writes during recomposition.
         if (composer.inserting || !ComposeKt.isSameKey(composer.rememberedValue(), keyHash)) {
            CommonUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
         }
         ComposerHelper.set(composer, Theme.setModifier, resolved);
         AccessibilityPolicy policy = (AccessibilityPolicy) pointerState;
         if (policy.isVisible()) {
            composer.startReplaceGroup(-1891243071);
            // Flags are repacked into StatusBanner's parameter order. tooltipState stays in slot
            // 0; pointerState moves from bits 7-9 to 4-6; the null slot moves from 13-15 to 7-9;
            // tooltipContent moves from 4-6 to 19-21. 0x30000 marks the visible slot as known, so
            // StatusBanner does not compare it.
            StatusBanner(tooltipState, policy, coroutineScope, false, visible, tooltipContent, composer,
                  dirty & 0xe | 0x30000 | dirty >> 3 & 0x70 | dirty >> 6 & 0x380 | dirty << 15 & 0x380000);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1890863476);
            composer.endGroup(false);
         }
         // Repacks flags for LabelBox. The constant-true slot moves from bits 19-21 to slot 0, and
         // pointerState moves to slot 1. The visible slot is marked known with 0x180. The false
         // slot and root modifier move to slots 3 and 4, and anchorContent moves from bits 25-27
         // to slot 5.
         LabelBox(policy, visible, anchorContent, composer,
               dirty >> 18 & 0xe | 0x180 | dirty >> 3 & 0x70 | dirty >> 12 & 0x1c00 | 0xe000 & dirty << 3 | dirty >> 9 & 0x70000);
         composer.endGroup(true);
         // The disposer is rebuilt when pointerState's slot reads changed, or when identity
         // comparison is selected and the instance differs.
         int policyChanged = (dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(policy) ? 1 : unchanged;
         Object disposer = composer.rememberedValue();
         if (policyChanged != 0 || disposer == empty) {
            disposer = new TooltipDisposer(policy, 17);
            composer.updateRememberedValue(disposer);
         }
         SelectionFactory.disposableEffect(policy, (Callback1) disposer, composer);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new TooltipUpdate(tooltipState, tooltipContent, pointerState, anchorContent, changed);
      }
   }

   /**
    * Rethrows throwables that must not be swallowed: virtual machine errors such as
    * OutOfMemoryError, ThreadDeath and linkage errors. Any other throwable returns normally, and
    * the caller handles it.
    */
   public static void rethrowIfFatal(Throwable e) {
      if (e instanceof VirtualMachineError) {
         throw (VirtualMachineError) e;
      }
      if (e instanceof ThreadDeath) {
         throw (ThreadDeath) e;
      }
      if (e instanceof LinkageError) {
         throw (LinkageError) e;
      }
   }

   /**
    * Picks a channel implementation from capacity and overflow policy. Bit 1 of defaults resets
    * capacity to 0, and bit 2 resets the policy to SUSPEND. -2 takes the default capacity. -1 is
    * the conflated case, a one-slot channel that drops the oldest value, allowed only with
    * SUSPEND. 0 is rendezvous, and Integer.MAX_VALUE is unbounded. Any other size suspends or
    * drops by policy: 16 with DROP_LATEST gives DroppingChannel(16, DROP_LATEST).
    */
   public static BufferedChannel createChannel(int capacity, int defaults, OverflowPolicy onBufferOverflow) {
      if ((defaults & 1) != 0) {
         capacity = 0;
      }
      if ((defaults & 2) != 0) {
         onBufferOverflow = OverflowPolicy.SUSPEND;
      }
      if (capacity != -2) {
         if (capacity != -1) {
            if (capacity != 0) {
               if (capacity != Integer.MAX_VALUE) {
                  if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                     return new BufferedChannel(capacity);
                  }
                  return new DroppingChannel(capacity, onBufferOverflow);
               }
               return new BufferedChannel(Integer.MAX_VALUE);
            }
            if (onBufferOverflow == OverflowPolicy.SUSPEND) {
               return new BufferedChannel(0);
            }
            // A rendezvous channel has nowhere to drop from, so a non-suspending policy turns it
            // into a one-slot dropping channel.
            return new DroppingChannel(1, onBufferOverflow);
         }
         if (onBufferOverflow == OverflowPolicy.SUSPEND) {
            OverflowPolicy dropOldest = OverflowPolicy.DROP_OLDEST;
            return new DroppingChannel(1, dropOldest);
         }
         ChannelErrors.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
         return null;
      }
      if (onBufferOverflow == OverflowPolicy.SUSPEND) {
         Object sentinel = BufferedChannel.SENTINEL;
         int defaultCapacity = ChannelDefaults.defaultCapacity;
         return new BufferedChannel(defaultCapacity);
      }
      // With a dropping policy, the default capacity also becomes a one-slot dropping channel.
      return new DroppingChannel(1, onBufferOverflow);
   }

   /**
    * Always throws, naming the class and keeping the reflective failure as the cause.
    */
   public static void throwInstantiationError(Class moduleClass, ReflectiveOperationException e) {
      throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, e);
   }

   /**
    * Cover dialog: a background image, a pull-to-refresh show list, a close button at the top end,
    * and a full-screen cover shown on entry. CoverEffect is launched once, keyed on a constant,
    * and receives coverFading and coverVisible. Fading moves the alpha target from 1 to 0 with a
    * tween of 1000. The cover column is emitted only while coverVisible holds true.
    */
   public static final void CoverDialog(List shows, boolean refreshing, boolean reloaded, boolean hasMore,
         Callback0 onRefresh, Callback0 onLoadMore, Callback1 onShowClick, Callback0 onClose, ComposeScope scope,
         int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(1543889752);
      int dirty = changed | (composer.changedInstance(shows) ? 4 : 2) | (composer.changedBoolean(refreshing) ? 32 : 16)
            | (composer.changedBoolean(reloaded) ? 256 : 128) | (composer.changedBoolean(hasMore) ? 2048 : 1024)
            | (composer.changedInstance(onRefresh) ? 16384 : 8192) | (composer.changedInstance(onLoadMore) ? 131072 : 65536)
            | (composer.changedInstance(onShowClick) ? 1048576 : 524288)
            | (composer.changedInstance(onClose) ? 8388608 : 4194304);
      // 4793490 is the skip value for the eight slots selected by 0x492493, with only their same
      // bits set.
      if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
         Object visibleValue = composer.rememberedValue();
         Marker empty = ComposerDefaults.EMPTY;
         if (visibleValue == empty) {
            visibleValue = SizeUtils.mutableStateOf(Boolean.TRUE);
            composer.updateRememberedValue(visibleValue);
         }
         ResultHolder coverVisible = (ResultHolder) visibleValue;
         Object fadingValue = composer.rememberedValue();
         if (fadingValue == empty) {
            fadingValue = SizeUtils.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(fadingValue);
         }
         ResultHolder coverFading = (ResultHolder) fadingValue;
         Object coverEffect = composer.rememberedValue();
         if (coverEffect == empty) {
            coverEffect = new CoverEffect(coverFading, coverVisible, null);
            composer.updateRememberedValue(coverEffect);
         }
         SelectionFactory.launchedEffect(composer, (Callback2) coverEffect, UnitValue.INSTANCE);
         float targetAlpha = ((Boolean) coverFading.getValue()).booleanValue() ? 0.0F : 1.0F;
         AnimationSpec2 fadeSpec = AnimationSpecFactory.tween(1000, 2, MotionSpecs.easing);
         SharedState visibleState = coverVisible;
         SharedState coverAlpha = AnimationUtils.animateFloat(targetAlpha, fadeSpec, "coverAlpha", composer, 3072, 20);
         Object[] keys = new Object[4];
         ScreenState listState = ScreenStateFactory.rememberState(composer);
         keys[0] = listState;
         keys[1] = reloaded;
         keys[2] = shows.size();
         keys[3] = hasMore;
         // The load effect is rebuilt when the list state, reloaded (bits 7-9), the shows instance
         // or onLoadMore (bits 16-18) changes. The effect is keyed on listState, reloaded, the
         // show count and hasMore.
         boolean keysChanged = composer.changed(listState) | (dirty & 0x380) == 256 | composer.changedInstance(shows)
               | (0x70000 & dirty) == 131072;
         Object loadValue = composer.rememberedValue();
         Object loadEffect;
         ScreenState state;
         if (!keysChanged && loadValue != empty) {
            loadEffect = loadValue;
            state = listState;
         } else {
            loadEffect = new ListResultProcessor(state = listState, reloaded, shows, onLoadMore, null);
            composer.updateRememberedValue(loadEffect);
         }
         SelectionFactory.launchedEffectKeys(keys, (Callback2) loadEffect, composer);
         FillElement fill = LayoutUtils.fillMaxSize;
         BoxMeasurePolicy boxPolicy = IconLayout.measurePolicy(Theme.topStart, false);
         int boxHash = Long.hashCode(composer.compoundKeyHash);
         SavedState boxLocals = composer.currentLocalMap();
         UiModifier boxModifier = resolveModifierScoped(composer, fill);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor constructor = Dimensions2.nodeConstructor;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         ItemKeyFactory setPolicy = Theme.setMeasurePolicy;
         ComposerHelper.set(composer, setPolicy, boxPolicy);
         ItemKeyFactory setLocals = Theme.setResolvedLocals;
         ComposerHelper.set(composer, setLocals, boxLocals);
         Integer boxHashKey = boxHash;
         ItemKeyFactory setHash = Theme.setCompositeKeyHash;
         ComposerHelper.set(composer, setHash, boxHashKey);
         ComposerHelper.applyKeyHash(composer);
         ItemKeyFactory setModifier = Theme.setModifier;
         ComposerHelper.set(composer, setModifier, boxModifier);
         AudioComposeUtils.Image(ActivityScopeProvider.painterResource(R$drawable.qin_bg, 0, composer), null, fill, null,
               ImageLoaderHolder.crop, 0.0F, null, composer, 25016, 104);
         ImageComposer refreshState = ActivityScopeProvider.rememberRefreshState(composer);
         // refreshing's slot moves from bits 4-6 to slot 0, and onRefresh's from bits 13-15 to
         // slot 1, matching RefreshContainer's parameter order.
         ActivityScopeProvider.RefreshContainer(refreshing, onRefresh, fill, refreshState, null,
               ComposableLambdas.composableLambda(763556983, new ContentPainter(refreshState, refreshing, 2), composer),
               ComposableLambdas.composableLambda(1690311736,
                     new CoverEffect2(state, shows, onShowClick, hasMore, onLoadMore, 0), composer),
               composer, dirty >> 3 & 0xe | 0x1b0180 | dirty >> 9 & 0x70, 16);
         PainterHandle closeIcon = ActivityScopeProvider.painterResource(R$drawable.ic_close_round, 0, composer);
         long light = ColorValues.light;
         ColorFilterSpec tint = new ColorFilterSpec(light, 5);
         AlignmentPoint topEnd = Theme.topEnd;
         AlignmentProvider aligner = AlignmentProvider.INSTANCE;
         EmptyModifier root = EmptyModifier.INSTANCE;
         AudioComposeUtils.Image(closeIcon, "\u5173\u95ed", ComposableLayout.clickable(
               LayoutUtils.size(SizeUtils.padding(aligner.align(root, topEnd), 40.0F), 40.0F), false, null, onClose, 15),
               null, null, 0.0F, tint, composer, 1572920, 56);
         // Shown and hidden states open replace groups with different keys, so the slot tables
         // stay aligned once the cover goes away.
         if ((Boolean) visibleState.getValue()) {
            composer.startReplaceGroup(-1319667271);
            UiModifier coverModifier = ComposerHelper.background(
                  ColorDefaults2.alpha(fill, ((Number) coverAlpha.getValue()).floatValue()), light,
                  ColorResources.rectangleShape);
            HorizontalAlign centerHorizontally = Theme.centerHorizontally;
            ColumnPolicy columnPolicy = RememberUtils.columnMeasurePolicy(ComposeSupport.center, centerHorizontally,
                  composer, 54);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            SavedState columnLocals = composer.currentLocalMap();
            UiModifier columnResolved = resolveModifierScoped(composer, coverModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            ComposerHelper.set(composer, setPolicy, columnPolicy);
            ComposerHelper.set(composer, setLocals, columnLocals);
            CommonUtils.writeCompositeKeyHash(columnHash, composer, setHash, composer);
            ComposerHelper.set(composer, setModifier, columnResolved);
            AudioComposeUtils.Image(ActivityScopeProvider.painterResource(R$drawable.qin_header, 0, composer), null,
                  LayoutUtils.fillMaxWidth(root, 1.0F), null, ImageLoaderHolder.fillWidth, 0.0F, null, composer, 25016,
                  104);
            long textSize = ContextRunner.spOf(16);
            TextRenderer.Text("\u6765\u6e90\u5fae\u4fe1\u516c\u4f17\u53f7:\u793a\u4f8b\u53f7",
                  SizeUtils.paddingDefaults(root, 0.0F, 10.0F, 0.0F, 0.0F, 13), 0L, textSize, null, null, null, 0L, null,
                  null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262124);
            composer.endGroup(true);
         } else {
            composer.startReplaceGroup(-1329088636);
         }
         composer.endGroup(false);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new CoverDialogUpdate(shows, refreshing, reloaded, hasMore, onRefresh, onLoadMore, onShowClick,
               onClose, changed);
      }
   }

   /**
    * Rethrows the exception held by a Failure result as it is, checked or not. Any other result
    * returns normally.
    */
   public static final void throwOnFailure(Object result) {
      try {
         if (result instanceof Failure) {
            throw ((Failure) result).exception;
         }
      } catch (Throwable undeclared) {
         // sneakyThrow never returns; its return type only lets this line be written as a throw.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Provides content through a lambda that reads the latest onDismiss via rememberUpdated, so a
    * new callback takes effect without rebuilding the lambda.
    */
   public static final void DisplayContent(Callback0 onDismiss, UiModifier modifier, DisplayState displayState,
         DisplayWindowState windowState, ComposeScope scope, int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(1055276397);
      int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
            | (composer.changed(displayState) ? 256 : 128) | (composer.changed(windowState) ? 2048 : 1024);
      // 1170 is the skip value: all four slots read same and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         ResultHolder currentOnDismiss = SizeUtils.rememberUpdated(onDismiss, composer);
         ComposerHelper.ProvideContent(ComposableLambdas.composableLambda(-933153643,
               new DisplayLambda(displayState, modifier, windowState, currentOnDismiss, 0), composer), composer, 6);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new DisplayUpdate(changed, 3, onDismiss, modifier, displayState, windowState);
      }
   }

   /**
    * Looks up one attribute in the platform activity animation style and returns its resource id,
    * or -1 when the style doesn't define it. The TypedArray is recycled before returning.
    */
   public static int resolveActivityAnimation(Context context, int attribute) {
      TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
      int resourceId = array.getResourceId(0, -1);
      array.recycle();
      return resourceId;
   }

   public static final void DividerLine(ComposeScope scope, int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(-1069043669);
      if (composer.shouldExecute(changed & 1, changed != 0)) {
         IconLayout.Box(ComposerHelper.background(
               LayoutUtils.height(SizeUtils.paddingSymmetric(LayoutUtils.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 25.0F, 0.0F, 2), 1.0F),
               ColorResources.colorResource(composer, R.color.line_gray), ColorResources.rectangleShape), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new DividerUpdate(changed);
      }
   }

   /**
    * Data-class style text, so 7 gives PointerId(value=7).
    */
   public static String pointerIdToString(long id) {
      return "PointerId(value=" + id + ")";
   }

   /**
    * Clickable row at least 60 dp tall, with the title on the left and an optional gray subtitle
    * pushed right by a weighted spacer. Bit 2 of defaults means the subtitle was omitted: its slot
    * is marked known (0x30), and it is shown as null. Example: title and onClick unchanged,
    * subtitle omitted and changed 0 give dirty 2|48|128 = 178, and 178 & 0x93 = 146, which permits
    * skipping.
    */
   public static final void SettingRow(String title, String subtitle, Callback0 onClick, ComposeScope scope, int changed,
         int defaults) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(1954936490);
      int withTitle = changed | (composer.changed(title) ? 4 : 2);
      int subtitleDefault = defaults & 2;
      int withSubtitle;
      String shownSubtitle;
      if (subtitleDefault != 0) {
         withSubtitle = withTitle | 0x30;
         shownSubtitle = subtitle;
      } else {
         shownSubtitle = subtitle;
         withSubtitle = withTitle | (composer.changed(subtitle) ? 32 : 16);
      }
      int dirty = withSubtitle | (composer.changedInstance(onClick) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         if (subtitleDefault != 0) {
            shownSubtitle = null;
         }
         UiModifier rowModifier = SizeUtils.paddingHV(ComposableLayout.clickable(
               LayoutUtils.heightIn(LayoutUtils.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 60.0F, 0.0F, 2), false, null,
               onClick, 15), 20.0F, 10.0F);
         VerticalAlign centerVertically = Theme.centerVertically;
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ComposeSupport.start, centerVertically, composer, 48);
         int rowHash = Long.hashCode(composer.compoundKeyHash);
         SavedState locals = composer.currentLocalMap();
         UiModifier resolved = resolveModifierScoped(composer, rowModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(Dimensions2.nodeConstructor);
         } else {
            composer.useNode();
         }
         ComposerHelper.set(composer, Theme.setMeasurePolicy, rowPolicy);
         ComposerHelper.set(composer, Theme.setResolvedLocals, locals);
         Integer rowHashKey = rowHash;
         ComposerHelper.set(composer, Theme.setCompositeKeyHash, rowHashKey);
         ComposerHelper.applyKeyHash(composer);
         ComposerHelper.set(composer, Theme.setModifier, resolved);
         TextRenderer.Text(title, null, ColorResources.colorResource(composer, R.color.black), ContextRunner.spOf(14), null,
               null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x6000, 0, 262122);
         AudioComposeUtils.Spacer(composer, new SpacerSpec(1.0F, true));
         if (shownSubtitle != null) {
            composer.startReplaceGroup(-517867494);
            TextRenderer.Text(shownSubtitle, null, ColorResources.colorResource(composer, R.color.gray),
                  ContextRunner.spOf(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                  dirty >> 3 & 0xe | 0x6000, 0, 262122);
         } else {
            composer.startReplaceGroup(-541745988);
         }
         composer.endGroup(false);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         // The recompose block passes shownSubtitle, which is null once the default has been
         // applied, together with the original defaults bits.
         update.block = new RecomposeLambda(title, shownSubtitle, onClick, changed, defaults);
      }
   }

   /**
    * Classes print their binary name, as in java.util.Map$Entry. Other types use their own
    * toString.
    */
   public static String typeName(Type type) {
      if (type instanceof Class) {
         return ((Class) type).getName();
      }
      return type.toString();
   }

   /**
    * Banner image that fills a clickable box 60 dp tall, with a 50 by 20 dp button at the center
    * end, 10 dp from the edge. Both the box and the button call onClick, and the button's content
    * is the shared sharedLoader config.
    */
   public static final void MiniProgramBanner(Callback0 onClick, ComposeScope scope, int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(886321606);
      int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
      // With one parameter the skip value is 2: onClick is unchanged and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         EmptyModifier root = EmptyModifier.INSTANCE;
         UiModifier bannerModifier = ComposableLayout.clickable(LayoutUtils.height(LayoutUtils.fillMaxWidth(root, 1.0F), 60.0F),
               false, null, onClick, 15);
         BoxMeasurePolicy boxPolicy = IconLayout.measurePolicy(Theme.topStart, false);
         int boxHash = Long.hashCode(composer.compoundKeyHash);
         SavedState locals = composer.currentLocalMap();
         UiModifier resolved = resolveModifierScoped(composer, bannerModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(Dimensions2.nodeConstructor);
         } else {
            composer.useNode();
         }
         ComposerHelper.set(composer, Theme.setMeasurePolicy, boxPolicy);
         ComposerHelper.set(composer, Theme.setResolvedLocals, locals);
         Integer boxHashKey = boxHash;
         ComposerHelper.set(composer, Theme.setCompositeKeyHash, boxHashKey);
         ComposerHelper.applyKeyHash(composer);
         ComposerHelper.set(composer, Theme.setModifier, resolved);
         AudioComposeUtils.Image(ActivityScopeProvider.painterResource(R$drawable.banner_mina, 0, composer),
               "\u5fae\u4fe1\u5c0f\u7a0b\u5e8f", LayoutUtils.fillMaxSize, null, ImageLoaderHolder.crop, 0.0F, null,
               composer, 25016, 104);
         AlignmentPoint centerEnd = Theme.centerEnd;
         UiModifier buttonModifier = LayoutUtils.sizeOf(
               SizeUtils.paddingDefaults(AlignmentProvider.INSTANCE.align(root, centerEnd), 0.0F, 0.0F, 10.0F, 0.0F, 11),
               50.0F, 20.0F);
         InsetValues buttonPadding = new InsetValues(0.0F, 0.0F, 0.0F, 0.0F);
         InsetValues defaultPadding = ButtonStyles.contentPadding;
         // dirty & 0xe passes onClick's slot unchanged as the button's first slot.
         ButtonLayout.Button(onClick, buttonModifier, false, null,
               ButtonStyles.buttonColors(ColorResources.colorResource(composer, R.color.colorPrimary), ColorValues.light,
                     composer, 12),
               null, null, buttonPadding, sharedLoader, composer, dirty & 0xe | 0x30c00000, 364);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new BannerUpdate(changed, onClick);
      }
   }

   /**
    * Returns pinnedItems, followed by every item whose index lies in the inclusive range [first,
    * last], then sorts the whole list with sentinelHolder. Empty items return the shared empty
    * list even when pinnedItems has entries. Example: indices 3, 4, 5 and 9 with range 4..6 keep 4
    * and 5.
    */
   public static final List filterByIndex(int first, int last, ArrayList items, List pinnedItems) {
      if (items.isEmpty()) {
         return EmptyItems.INSTANCE;
      }
      ArrayList result = CollectionUtils.toMutableList(pinnedItems);
      int size = items.size();
      for (int position = 0; position < size; position++) {
         LazyItemInfo item = (LazyItemInfo) items.get(position);
         int index = item.getIndex();
         if (first <= index && index <= last) {
            result.add(item);
         }
      }
      ListSorting.sortWith(result, sentinelHolder);
      return result;
   }

   /**
    * Passes onDismiss and a lambda wrapping onItemClick to the call below. onDismiss's slot goes
    * as the first slot, and 0x180 fills the lambda's slot.
    */
   public static final void PopupContent(Callback0 onDismiss, Callback1 onItemClick, ComposeScope scope, int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(-1830867033);
      int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changedInstance(onItemClick) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         androidx.compose.ui.window.d.a(onDismiss, null,
               ComposableLambdas.composableLambda(196272560, new PopupLambda(onItemClick, 0), composer), composer,
               dirty & 0xe | 0x180, 2);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new PopupUpdate(onDismiss, onItemClick, changed, 4);
      }
   }

   /**
    * Maps the source's bounds into root coordinates through the top-left and bottom-right corners.
    * Each offset is packed into a long with x in the upper 32 bits and y in the lower 32, both as
    * raw float bits. For example, x 1.0 and y 2.0 pack as 0x3F80000040000000.
    */
   public static final BoundsRect toSizeRect(SizeSource source) {
      BoundsRect bounds = RangeUtils.boundsOf(source, true);
      long topLeft = source.localToRoot(bounds.topLeft());
      float right = bounds.right;
      float bottom = bounds.bottom;
      long bottomRight = source.localToRoot((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
      return new BoundsRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
            Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
   }

   public static final void ListContent(List items, Callback0 onDismiss, Callback1 onItemClick, ComposeScope scope,
         int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(796659028);
      int dirty = (composer.changedInstance(items) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16)
            | (composer.changedInstance(onItemClick) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // When items changes, each label is normalized in place and the same list is remembered,
         // so the caller's item objects are modified. An unchanged list is not normalized again.
         boolean itemsChanged = composer.changed(items);
         Object remembered = composer.rememberedValue();
         if (itemsChanged || remembered == ComposerDefaults.EMPTY) {
            for (ListGetterItem item : (List<ListGetterItem>) items) {
               item.label = DeviceCompatHelper.normalize(item.label);
            }
            composer.updateRememberedValue(items);
            remembered = items;
         }
         List normalized = (List) remembered;
         // onDismiss's slot moves from bits 4-6 to slot 0 for the call's first parameter.
         androidx.compose.ui.window.d.a(onDismiss, null,
               ComposableLambdas.composableLambda(-253385123, new ListLambda(normalized, onItemClick), composer), composer,
               dirty >> 3 & 0xe | 0x180, 2);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new ListUpdate(items, onDismiss, onItemClick, changed, 0);
      }
   }

   /**
    * Checks whether a FileNotFoundException comes from credential-encrypted storage that is not
    * yet available. The sys.user.<id>.ce_available property is read by reflection, and any failure
    * in that lookup is attached to exception as suppressed. When storage is reported available, or
    * no directory is given, exception is returned unchanged. Otherwise, failing to create a probe
    * file in directory returns a StorageUnavailableException wrapping exception.
    */
   public static final Exception diagnoseFileNotFound(String directory, FileNotFoundException exception) {
      boolean ceAvailable = false;
      try {
         Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
         int userId = 0;
         try {
            Parcel parcel = Parcel.obtain();
            android.os.Process.myUserHandle().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // The first int written by the process's UserHandle is read back as the user id. If
            // any step fails, the id stays 0.
            userId = parcel.readInt();
         } catch (Throwable ignored) {}
         Object value = method.invoke(null, "sys.user." + userId + ".ce_available", "false");
         ceAvailable = ((String) value).equals("true");
      } catch (Throwable e) {
         MiscUtils.addSuppressed(exception, e);
      }
      if (ceAvailable || directory == null) {
         return exception;
      }
      // a sibling file that cannot be created points at storage that is not yet unlocked
      File file = new File(directory, "siblingTestFile.txt");
      // A leftover probe is removed first. createNewFile returns false on an existing file rather
      // than failing, so the check would otherwise prove nothing.
      if (file.exists()) {
         file.delete();
      }
      try {
         file.createNewFile();
      } catch (IOException e) {
         return new StorageUnavailableException(exception);
      } finally {
         // The probe is deleted on every path, whether creation succeeded or failed.
         file.delete();
      }
      return exception;
   }

   /**
    * Shows the tooltip through TooltipHost, with a dismiss callback built from pointerState, the
    * coroutine scope and visible. The callback is rebuilt when pointerState, the always-null slot,
    * the scope instance or visible changes. content is shown inside a lambda together with the
    * localized description.
    */
   public static final void StatusBanner(TooltipState tooltipState, PointerStateHolder pointerState,
         ScopeHandle coroutineScope, boolean focusable, ResultHolder visible, StyleConfig content, ComposeScope scope,
         int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(-1413720282);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(tooltipState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         // Bit 0x40 selects identity comparison for pointerState, as in the invalidation check
         // below.
         dirty |= ((changed & 0x40) == 0 ? composer.changed(pointerState) : composer.changedInstance(pointerState)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(null) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(coroutineScope) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedBoolean(focusable) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(visible) ? 131072 : 65536;
      }
      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(content) ? 1048576 : 524288;
      }
      boolean matched = true;
      if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         String description = ContextRunner.stringResource(composer, R.string.tooltip_description);
         boolean nullChanged = (dirty & 0x380) == 256;
         // (dirty & 0x70000) == 131072 is visible's changed mark. matched is always true, so the
         // last term reduces to that test.
         boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(pointerState))
               | nullChanged | composer.changedInstance(coroutineScope)
               | ((0x70000 & dirty) != 131072 ? false : matched);
         Object onDismiss = composer.rememberedValue();
         if (invalid || onDismiss == ComposerDefaults.EMPTY) {
            onDismiss = new StatusBannerLambda(pointerState, 3, coroutineScope, visible);
            composer.updateRememberedValue(onDismiss);
         }
         TooltipHost.show(tooltipState, (Callback0) onDismiss, new BooleanStateHolder(focusable),
               ComposableLambdas.composableLambda(-1287705660, new TooltipLambda(description, 0, content), composer),
               composer, dirty & 0xe | 0xc00, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new StatusBannerUpdate(tooltipState, pointerState, coroutineScope, focusable, visible, content,
               changed);
      }
   }

   /**
    * Anchor box for the tooltip. It layers two semantics blocks, a pointer entry carrying a
    * localized description action, a focus callback, and a position callback that receives
    * visible, then invokes content inside a box. Content receives slot 5's bits shifted down into
    * slot 0, which tells it whether content itself changed.
    */
   public static final void LabelBox(PointerStateHolder pointerState, ResultHolder visible, StyleConfig content,
         ComposeScope scope, int changed) {
      ComposeRecorder composer = (ComposeRecorder) scope;
      composer.startRestartGroup(1873232064);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedBoolean(true) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changed(pointerState) : composer.changedInstance(pointerState)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(visible) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedBoolean(false) ? 2048 : 1024;
      }
      int modifierBits = changed & 0x6000;
      EmptyModifier root = EmptyModifier.INSTANCE;
      if (modifierBits == 0) {
         dirty |= composer.changed(root) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changedInstance(content) ? 131072 : 65536;
      }
      // 74898 is the skip value for the six slots selected by 0x12493, with only their same bits
      // set.
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         Object scopeValue = composer.rememberedValue();
         if (scopeValue == ComposerDefaults.EMPTY) {
            scopeValue = SelectionFactory.rememberScope(AppScopeSource.INSTANCE, composer);
            composer.updateRememberedValue(scopeValue);
         }
         ScopeHandle coroutineScope = (ScopeHandle) scopeValue;
         String label = ContextRunner.stringResource(composer, R.string.tooltip_label);
         UiModifier semantics = LabelBoxModifiers.semantics(
               LabelBoxModifiers.semantics(root, pointerState, new LabelBoxLambda(pointerState, 0)), pointerState,
               new LabelBoxLambda(pointerState, 1));
         LabelDescriptionLambda description = new LabelDescriptionLambda(label, 2, coroutineScope, pointerState);
         UiModifier modifier = ComposableLayout.onPositioned(
               MiscUtils.onFocusChanged(semantics.then(new ElementPointerEntry(description)),
                     new FocusCallback(coroutineScope, 6, pointerState)),
               new PositionCallback(pointerState, 7, visible));
         BoxMeasurePolicy boxPolicy = IconLayout.measurePolicy(Theme.topStart, false);
         int keyHash = ComposeKt.currentCompositeKeyHash(composer);
         SavedState locals = composer.currentLocalMap();
         UiModifier resolved = resolveModifierScoped(composer, modifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(Dimensions2.nodeConstructor);
         } else {
            composer.useNode();
         }
         ComposerHelper.set(composer, Theme.setMeasurePolicy, boxPolicy);
         ComposerHelper.set(composer, Theme.setResolvedLocals, locals);
         ItemKeyFactory setHash = Theme.setCompositeKeyHash;
         if (composer.inserting || !ComposeKt.isSameKey(composer.rememberedValue(), keyHash)) {
            CommonUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
         }
         ComposerHelper.set(composer, Theme.setModifier, resolved);
         content.invoke(composer, Integer.valueOf(dirty >> 15 & 0xe));
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate update = composer.endRestartGroup();
      if (update != null) {
         update.block = new RecomposeLambda(pointerState, visible, content, changed);
      }
   }

   /**
    * Sends params to url. String and String[] values become text parameters, with arrays joined by
    * commas, and byte[] values become file parts. Without byte data this is a GET through
    * SdkHttpClient. With byte data it posts a multipart body, each array as a part typed
    * content/unknown that uses its key as the file name. The result carries the body length cast
    * to int.
    */
   public static HttpResult openUrl(Bundle params, String url) throws IOException {
      Bundle copy = new Bundle(params);
      HashMap textParams = parseBundleToMap(copy);
      HashMap binaryParams = new HashMap<>(0);
      if (copy.size() != 0) {
         for (String key : copy.keySet()) {
            Object value = copy.get(key);
            if (!(value instanceof byte[])) {
               continue;
            }
            binaryParams.put(key, (byte[]) value);
         }
      }
      if (binaryParams.size() == 0) {
         return SdkHttpClient.getInstance().get(url, textParams);
      }
      SdkLog.warn("openSDK_LOG.HttpUtils", "openUrl: has binary " + binaryParams.size());
      SdkHttpClient service = SdkHttpClient.getInstance();
      if (binaryParams.size() == 0) {
         return service.get(url, textParams);
      }
      SdkLog.info("openSDK_LOG.OpenHttpService", "post data, has byte data");
      MultipartBody.Builder builder = new MultipartBody.Builder();
      if (textParams.size() > 0) {
         for (String key : (Set<String>) textParams.keySet()) {
            String value = (String) textParams.get(key);
            if (value != null) {
               builder.addFormDataPart(key, value);
            }
         }
      }
      for (String key : (Set<String>) binaryParams.keySet()) {
         byte[] data = (byte[]) binaryParams.get(key);
         // Null or empty byte arrays are left out of the body.
         if (data != null && data.length > 0) {
            builder.addFormDataPart(key, key, RequestBody.create(MediaType.get("content/unknown"), data));
            SdkLog.warn("openSDK_LOG.OpenHttpService", "post byte data.");
         }
      }
      MultipartBody body = builder.build();
      Request request = new Request.Builder().url(url).post(body).build();
      Response response = service.client.newCall(request).execute();
      return new HttpResult(response, (int) body.contentLength());
   }

   /**
    * Keeps only String and String[] values. A String[] is joined with commas, so {"a","b"} becomes
    * "a,b" and an empty array becomes "". Other types, byte[] included, are logged and skipped,
    * which is why openUrl collects byte arrays separately.
    */
   public static HashMap parseBundleToMap(Bundle bundle) {
      HashMap map = new HashMap<>();
      if (bundle.size() != 0) {
         for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String) && !(value instanceof String[])) {
               SdkLog.warn("openSDK_LOG.HttpUtils",
                     "parseBundleToMap: the type " + String.valueOf(value.getClass()) + " is unsupported");
               continue;
            }
            if (value instanceof String[]) {
               String[] values = (String[]) value;
               StringBuilder builder = new StringBuilder();
               for (int index = 0; index < values.length; index++) {
                  if (index != 0) {
                     builder.append(",");
                  }
                  builder.append(values[index]);
               }
               map.put(key, builder.toString());
               continue;
            }
            map.put(key, (String) value);
         }
      }
      return map;
   }

   /**
    * Rejects primitive classes such as int.class. Every other type passes, including int[] and
    * Integer.
    */
   public static void checkNotPrimitive(Type type) {
      if (type instanceof Class && ((Class) type).isPrimitive()) {
         Failures.illegalArgument();
      }
   }

   /**
    * Walks tree to collect nodes and filters, then builds the visible sequence. Entries that any
    * filter rejects are dropped, leading separators are dropped, runs of separators collapse to
    * one, and a trailing separator is removed. With separator S, [S, a, S, S, b, S] gives [a, S,
    * b]. A rejected entry doesn't update previous, so separators on both sides of it still
    * collapse.
    */
   public static final NodeSequence collectNodes(NodeTree tree) {
      NodeCollector collector = new NodeCollector();
      NodeVisitor visitor = new NodeVisitor(collector);
      VisitorLambda collect = new VisitorLambda(collector, 22);
      VisitorLambda visit = new VisitorLambda(collect, 23, visitor);
      TreeWalker.traverse(tree, TraversalKeys.KEY, visit);
      ObjectList result = new ObjectList();
      ObjectArrayList nodes = collector.nodes;
      Object[] content = nodes.content;
      int size = nodes.size;
      Object none = null;
      int index = 0;
      int atStart = 1;
      NodeEntry previous = null;
      NodeMarkers separator;
      // keeps nodes accepted by every filter and collapses repeated separators
      while (true) {
         separator = NodeMarkers.SEPARATOR;
         if (index >= size) {
            break;
         }
         NodeEntry entry = (NodeEntry) content[index];
         next: {
            // atStart clears at the first non-separator entry, even a rejected one, so only
            // separators before that entry are skipped as leading.
            if (atStart == 0 || entry != separator) {
               rejected: {
                  if (entry != separator || previous != separator) {
                     if (entry != separator) {
                        ObjectArrayList filters = collector.filters;
                        Object[] filterContent = filters.content;
                        int filterCount = filters.size;
                        for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                           if (!(Boolean) ((Callback1) filterContent[filterIndex]).invoke(entry)) {
                              break rejected;
                           }
                        }
                     }
                     result.add(entry);
                     atStart = 0;
                     previous = entry;
                     break next;
                  }
               }
               atStart = 0;
            }
         }
         index++;
      }
      if ((NodeEntry) (!result.isEmpty() ? result.content[result.size - 1] : none) == separator) {
         result.removeAt(result.size - 1);
      }
      ListView view = result.view;
      // The list view is created on first use and cached on result.
      if (view == null) {
         view = new ListView(result, 0);
         result.view = view;
      }
      return new NodeSequence(view);
   }

   public static UiModifier composedModifier(UiModifier modifier, Callback3 factory) {
      return modifier.then(new ComposedElement(factory));
   }

   /**
    * Wraps a throwable as a failed result, the form passed to resumeWith for a cancelled job.
    */
   public static final Failure wrapThrowable(Throwable exception) {
      return new Failure(exception);
   }

   /**
    * Builds a query string of key=value pairs joined with &, with keys and values URL-encoded.
    * Order follows HashMap iteration, and an empty map gives an empty string. Example: {q: "a b"}
    * gives q=a+b. Every value must be a String.
    */
   public static String encodeUrl(HashMap params) {
      if (params.size() == 0) {
         return "";
      }
      StringBuilder builder = new StringBuilder();
      int first = 1;
      for (String key : (Set<String>) params.keySet()) {
         if (first != 0) {
            first = 0;
         } else {
            builder.append("&");
         }
         builder.append(URLEncoder.encode(key));
         builder.append("=");
         builder.append(URLEncoder.encode((String) params.get(key)));
      }
      return builder.toString();
   }

   /**
    * Structural equality for reflective types, so a ResolvedParameterizedType equals a platform
    * ParameterizedType with the same parts. Parameterized types need equal owners (two null owners
    * count as equal), equal raw types and equal argument arrays. Wildcards need equal bound
    * arrays, and type variables need the same declaration and name. A Class on the left uses
    * Class.equals, so it never equals a parameterized type.
    */
   public static boolean typesEqual(Type a, Type b) {
      if (a == b) {
         return true;
      }
      if (a instanceof Class) {
         return a.equals(b);
      }
      if (a instanceof ParameterizedType) {
         if (!(b instanceof ParameterizedType)) {
            return false;
         }
         ParameterizedType left = (ParameterizedType) a;
         ParameterizedType right = (ParameterizedType) b;
         Type ownerType = left.getOwnerType();
         Type ownerType1 = right.getOwnerType();
         int ownersEqual = ownerType != ownerType1 && (ownerType == null || !ownerType.equals(ownerType1)) ? 0 : 1;
         boolean rawEqual = left.getRawType().equals(right.getRawType());
         boolean argumentsEqual = Arrays.equals(left.getActualTypeArguments(), right.getActualTypeArguments());
         return ownersEqual != 0 && rawEqual && argumentsEqual;
      }
      if (a instanceof GenericArrayType) {
         if (!(b instanceof GenericArrayType)) {
            return false;
         }
         GenericArrayType left = (GenericArrayType) a;
         GenericArrayType right = (GenericArrayType) b;
         return typesEqual(left.getGenericComponentType(), right.getGenericComponentType());
      }
      if (a instanceof WildcardType) {
         if (!(b instanceof WildcardType)) {
            return false;
         }
         WildcardType left = (WildcardType) a;
         WildcardType right = (WildcardType) b;
         return Arrays.equals(left.getUpperBounds(), right.getUpperBounds())
               && Arrays.equals(left.getLowerBounds(), right.getLowerBounds());
      }
      if (a instanceof TypeVariable) {
         if (!(b instanceof TypeVariable)) {
            return false;
         }
         TypeVariable left = (TypeVariable) a;
         TypeVariable right = (TypeVariable) b;
         if (left.getGenericDeclaration() == right.getGenericDeclaration()
               && left.getName().equals(right.getName())) {
            return true;
         }
      }
      return false;
   }

   public static final boolean pointerIdEquals(long id, long other) {
      return id == other;
   }

   /**
    * Maps weight and style to a Typeface style int. Weight at or above BOLD makes it bold, and
    * style 1 makes it italic. Both together give 3, bold alone 1, italic alone 2, and neither 0.
    */
   public static final int typefaceStyle(WeightValue weight, int style) {
      WeightValue bold = WeightValue.BOLD;
      int isBold;
      if (ComposeKt.compareValues(weight.weight, bold.weight) >= 0) {
         isBold = 1;
      } else {
         isBold = 0;
      }
      int isItalic;
      if (style == 1) {
         isItalic = 1;
      } else {
         isItalic = 0;
      }
      if (isItalic != 0 && isBold != 0) {
         return 3;
      }
      if (isBold != 0) {
         return 1;
      }
      if (isItalic != 0) {
         return 2;
      }
      return 0;
   }

   /**
    * Maps an I/O failure's class to the negative code that requestAddApp reports. The first match
    * wins, and unlisted classes give -2. Timeouts give -8 and malformed URLs -3, the same codes
    * requestAddApp reports when it catches those directly.
    */
   public static int errorCodeFor(IOException e) {
      if (e instanceof CharConversionException) {
         return -20;
      }
      if (e instanceof MalformedInputException) {
         return -21;
      }
      if (e instanceof UnmappableCharacterException) {
         return -22;
      }
      if (e instanceof ClosedChannelException) {
         return -24;
      }
      if (e instanceof EOFException) {
         return -26;
      }
      if (e instanceof FileLockInterruptionException) {
         return -27;
      }
      if (e instanceof FileNotFoundException) {
         return -28;
      }
      if (e instanceof HttpRetryException) {
         return -29;
      }
      if (e instanceof SocketTimeoutException) {
         return -8;
      }
      if (e instanceof InvalidPropertiesFormatException) {
         return -30;
      }
      if (e instanceof MalformedURLException) {
         return -3;
      }
      if (e instanceof InvalidClassException) {
         return -33;
      }
      if (e instanceof InvalidObjectException) {
         return -34;
      }
      if (e instanceof NotActiveException) {
         return -35;
      }
      if (e instanceof NotSerializableException) {
         return -36;
      }
      if (e instanceof OptionalDataException) {
         return -37;
      }
      if (e instanceof StreamCorruptedException) {
         return -38;
      }
      if (e instanceof WriteAbortedException) {
         return -39;
      }
      if (e instanceof ProtocolException) {
         return -40;
      }
      if (e instanceof SSLHandshakeException) {
         return -41;
      }
      if (e instanceof SSLKeyException) {
         return -42;
      }
      if (e instanceof SSLPeerUnverifiedException) {
         return -43;
      }
      if (e instanceof SSLProtocolException) {
         return -44;
      }
      if (e instanceof BindException) {
         return -45;
      }
      if (e instanceof ConnectException) {
         return -46;
      }
      if (e instanceof NoRouteToHostException) {
         return -47;
      }
      if (e instanceof PortUnreachableException) {
         return -48;
      }
      if (e instanceof SyncFailedException) {
         return -49;
      }
      if (e instanceof UTFDataFormatException) {
         return -50;
      }
      if (e instanceof UnknownHostException) {
         return -51;
      }
      if (e instanceof UnknownServiceException) {
         return -52;
      }
      if (e instanceof UnsupportedEncodingException) {
         return -53;
      }
      if (e instanceof ZipException) {
         return -54;
      }
      return -2;
   }

   /**
    * Finds how rawType inherits toResolve and returns that link as a generic type. Directly
    * implemented interfaces are checked first, recursing into any interface that extends
    * toResolve; then the superclass chain is walked up to Object. Example: ArrayList with
    * toResolve Collection recurses through List and returns Collection<E> as List declares it.
    * When no path is found, toResolve itself is returned.
    */
   public static Type getGenericSupertype(Type context, Class rawType, Class toResolve) {
      if (toResolve == rawType) {
         return context;
      }
      if (toResolve.isInterface()) {
         Class[] interfaces = rawType.getInterfaces();
         int length = interfaces.length;
         for (int index = 0; index < length; index++) {
            Class candidate = interfaces[index];
            if (candidate == toResolve) {
               return rawType.getGenericInterfaces()[index];
            }
            if (toResolve.isAssignableFrom(candidate)) {
               return getGenericSupertype(rawType.getGenericInterfaces()[index], interfaces[index], toResolve);
            }
         }
      }
      // The superclass walk is skipped for interfaces, because an interface's getSuperclass is
      // null.
      if (!rawType.isInterface()) {
         Class superclass;
         for (; rawType != Object.class; rawType = superclass) {
            superclass = rawType.getSuperclass();
            if (superclass == toResolve) {
               return rawType.getGenericSuperclass();
            }
            if (toResolve.isAssignableFrom(superclass)) {
               return getGenericSupertype(rawType.getGenericSuperclass(), superclass, toResolve);
            }
         }
      }
      return toResolve;
   }

   /**
    * Reads the tint at TypedArray index 1, but only if the XML sets android:tint. TypedValue type
    * 2 is TYPE_ATTRIBUTE, an unresolved theme reference, and throws. Types 28 to 31 are inline
    * color ints and become a single-color list. Anything else is treated as a color resource and
    * inflated with theme. An inflation failure is logged and returns null, as does an absent
    * attribute.
    */
   public static ColorStateList getTintColorStateList(TypedArray array, XmlPullParser parser, Resources.Theme theme) {
      if (hasAndroidAttribute(parser, "tint")) {
         TypedValue value = new TypedValue();
         array.getValue(1, value);
         int type = value.type;
         if (type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + value);
         }
         if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(value.data);
         }
         Resources resources = array.getResources();
         int resourceId = array.getResourceId(1, 0);
         ThreadLocal tempArray = ColorStateListInflater.TEMP_ARRAY;
         try {
            return ColorStateListInflater.inflate(resources, resources.getXml(resourceId), theme);
         } catch (Exception e) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
            return null;
         }
      }
      return null;
   }

   /**
    * Same lookup as getTintColorStateList, but for any attribute name and index, returning a
    * ComplexColor. An inline color int gives a plain color, and a resource is inflated with theme.
    * An absent attribute or a failed inflation falls back to a ComplexColor of color 0, never
    * null.
    */
   public static ComplexColor getComplexColor(TypedArray array, XmlPullParser parser, Resources.Theme theme, String attrName,
         int index) {
      if (hasAndroidAttribute(parser, attrName)) {
         TypedValue value = new TypedValue();
         array.getValue(index, value);
         int type = value.type;
         if (type >= 28 && type <= 31) {
            int data = value.data;
            return new ComplexColor((Shader) null, (ColorStateList) null, data);
         }
         Resources resources = array.getResources();
         int resourceId = array.getResourceId(index, 0);
         ComplexColor inflated;
         try {
            inflated = ComplexColor.inflate(resourceId, theme, resources);
         } catch (Exception e) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            inflated = null;
         }
         if (inflated != null) {
            return inflated;
         }
      }
      return new ComplexColor((Shader) null, (ColorStateList) null, 0);
   }

   /**
    * T is erased, so the cast has no effect at run time. Any Throwable, checked or not, leaves as
    * it is, even though the method declares only T. It always throws and never returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
