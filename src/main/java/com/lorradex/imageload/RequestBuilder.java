/*
 * Carries fluent ImageBuilder configuration across a Function boundary. When built around a
 * handler Function, each setter packs an operation code and its value into a SparseArray, sends it
 * to the handler and returns this so that calls can be chained. load and into also send a request
 * and turn the reply into a Callback. When built around a local ImageBuilder, apply is the
 * receiving end: it decodes the code in slot 0 and calls the matching method on that builder.
 * Listeners, transformations, cache options, image sources and callbacks are wrapped in their
 * proxy or stub types on every crossing.
 */
package com.lorradex.imageload;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.function.Function;

import unnamed.ArgPacker;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(data = {0, 1, 1729, 108})
public class RequestBuilder implements ImageBuilder, Function {

   // Local builder that apply drives; only the ImageBuilder constructor sets it.
   public volatile ImageBuilder delegate;
   
   // Receives the packed calls from the setters and loaders; only the Function constructor sets
   // it.
   public volatile Function handler;
   
   public  RequestBuilder(Function handler) {
      this.handler = handler;
   }
   
   public  RequestBuilder(ImageBuilder delegate) {
      this.delegate = delegate;
   }
   
   @Override
   public boolean equals(Object other) {
      if(other == null) return false;
      // With neither target set, equality is identity; otherwise it and hashCode defer to the
      // wrapped target.
      if(handler == null && delegate == null) return this == other;
      return other.equals((handler != null) ? handler : delegate);
   }
   
   @Override
   public int hashCode() {
      return ((handler != null) ? (handler) : (delegate == null) ? super.hashCode() : delegate).hashCode();
   }
   
   @Override
   public Object apply(Object input) {
      SparseArray args = (SparseArray)input;
      // Slot 0 carries the operation code, the following slots its arguments.
      switch ((int)args.get(0)) {
         default:
            return null;
         case 22:
            // Setter results are returned unchanged to the sender, whose own setters ignore them
            // and return themselves.
            return delegate.setNoFade((boolean)args.get(1));
         case 21:
         {
            Object listener = args.get(1);
            if(listener != null) {
               // The listener arrives as a Function and is wrapped as an ImageListener.
               listener = new ImageListenerStub((Function)listener);
            }
            return delegate.setImageListener((ImageListener)listener);
         }
         case 20:
            return delegate.setCenterInside((boolean)args.get(1));
         case 19:
            // Rotation arrives as a boxed Integer and is unboxed to int for the call.
            return delegate.setRotation((Integer)args.get(1));
         case 18:
            return delegate.setPriority((int)args.get(1));
         case 17:
         {
            Object transformation = args.get(1);
            if(transformation != null) {
               transformation = new TransformationStub((Function)transformation);
            }
            return delegate.setTransformation((Transformation)transformation);
         }
         case 16:
            // Executor, Bitmap.Config, ScaleType, ImageView and String values cross unwrapped;
            // only interface-typed arguments get stubs or proxies.
            return delegate.setExecutor((ExecutorService)args.get(1));
         case 15:
            return delegate.setCenterCrop((boolean)args.get(1));
         case 14:
            return delegate.setFadeEnabled((boolean)args.get(1));
         case 13:
         {
            Object listener = args.get(1);
            if(listener != null) {
               // Listeners cross as CallbackProxy on both ends, so apply codes 1 and 2 on that
               // proxy map to onSuccess and onFailure.
               listener = new CallbackProxy((Function)listener);
            }
            return delegate.setListener((Listener)listener);
         }
         case 12:
            return delegate.setMaxHeight((int)args.get(1));
         case 11:
            return delegate.setMaxWidth((int)args.get(1));
         case 10:
            return delegate.setPlaceholder((int)args.get(1));
         case 9:
            return delegate.setConfig((Bitmap.Config)args.get(1));
         case 8:
            return delegate.setScaleType((ImageView.ScaleType)args.get(1));
         case 7:
            return delegate.setKey((String)args.get(1));
         case 6:
         {
            Object options = args.get(1);
            if(options != null) {
               options = new CacheOptionsStub((Function)options);
            }
            return delegate.setCacheOptions((CacheOptions)options);
         }
         case 5:
            return delegate.setTag((String)args.get(1));
         case 4:
            return delegate.setUrl((String)args.get(1));
         case 3:
         {
            // The Callback from into is wrapped in CallbackStub so the sender receives a Function;
            // a null Callback falls through to the final return null.
            Callback callback = delegate.into((ImageView)args.get(1));
            if(callback == null) break;
            return new CallbackStub(callback);
         }
         case 2:
         {
            Object source = args.get(1);
            if(source != null) {
               source = new ImageSourceStub((Function)source);
            }
            Callback callback = delegate.load((ImageSource)source);
            if(callback == null) break;
            return new CallbackStub(callback);
         }
         case 1:
         {
            Object source = args.get(1);
            // Slot 2 holds the size as a boxed Integer, which is unboxed for the two-argument
            // load.
            Object size = args.get(2);
            if(source != null) {
               source = new ImageSourceStub((Function)source);
            }
            Callback callback = delegate.load((ImageSource)source, ((Integer)size));
            if(callback == null) break;
            return new CallbackStub(callback);
         }
      }
      return null;
   }
   
   @Override
   public ImageBuilder setPriority(int priority) {
      SparseArray args = new SparseArray();
      // Code 18 reaches the setPriority branch of the receiving apply; the handler's reply is
      // discarded and this is returned for chaining.
      ArgPacker.packInt(18, args, 0, priority, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setMaxWidth(int width) {
      SparseArray args = new SparseArray();
      ArgPacker.packInt(11, args, 0, width, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setRotation(int rotation) {
      SparseArray args = new SparseArray();
      ArgPacker.packInt(19, args, 0, rotation, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setMaxHeight(int height) {
      SparseArray args = new SparseArray();
      ArgPacker.packInt(12, args, 0, height, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setNoFade(boolean noFade) {
      SparseArray args = new SparseArray();
      // Booleans go through packBoolean under code 22, and the receiving case 22 unboxes slot 1
      // back to boolean.
      ArgPacker.packBoolean(22, args, 0, noFade, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setTag(String tag) {
      SparseArray args = new SparseArray();
      // Code 5 routes the tag to the setTag branch on the receiving side.
      ArgPacker.packString(5, args, 0, 1, tag);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setKey(String key) {
      SparseArray args = new SparseArray();
      ArgPacker.packString(7, args, 0, 1, key);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setCenterCrop(boolean centerCrop) {
      SparseArray args = new SparseArray();
      ArgPacker.packBoolean(15, args, 0, centerCrop, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setCenterInside(boolean centerInside) {
      SparseArray args = new SparseArray();
      ArgPacker.packBoolean(20, args, 0, centerInside, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setConfig(Bitmap.Config config) {
      SparseArray args = new SparseArray();
      // Enum values are stored directly in slot 1 without a packing helper.
      args.put(0, 9);
      args.put(1, config);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setScaleType(ImageView.ScaleType scaleType) {
      SparseArray args = new SparseArray();
      args.put(0, 8);
      args.put(1, scaleType);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setCacheOptions(CacheOptions options) {
      SparseArray args = new SparseArray();
      args.put(0, 6);
      Object wrapped = options;
      if(options != null) {
         // Wrapped so that the receiving case 6, which casts slot 1 to Function, can rebuild a
         // CacheOptions from it.
         wrapped = new CacheOptionsStub((CacheOptions)options);
      }
      args.put(1, wrapped);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setListener(Listener listener) {
      SparseArray args = new SparseArray();
      args.put(0, 13);
      Object wrapped = listener;
      if(listener != null) {
         // Listeners become a CallbackProxy, whose apply decodes codes 1 and 2 into onSuccess and
         // onFailure.
         wrapped = new CallbackProxy((Listener)listener);
      }
      args.put(1, wrapped);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setTransformation(Transformation transformation) {
      SparseArray args = new SparseArray();
      args.put(0, 17);
      Object wrapped = transformation;
      if(transformation != null) {
         wrapped = new TransformationStub((Transformation)transformation);
      }
      args.put(1, wrapped);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setImageListener(ImageListener listener) {
      SparseArray args = new SparseArray();
      args.put(0, 21);
      Object wrapped = listener;
      if(listener != null) {
         wrapped = new ImageListenerStub((ImageListener)listener);
      }
      args.put(1, wrapped);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setUrl(String url) {
      SparseArray args = new SparseArray();
      ArgPacker.packString(4, args, 0, 1, url);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setExecutor(ExecutorService executor) {
      SparseArray args = new SparseArray();
      args.put(0, 16);
      args.put(1, executor);
      handler.apply(args);
      return this;
   }
   
   @Override
   public ImageBuilder setFadeEnabled(boolean fadeEnabled) {
      SparseArray args = new SparseArray();
      ArgPacker.packBoolean(14, args, 0, fadeEnabled, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public Callback load(ImageSource source, int size) {
      SparseArray args = new SparseArray();
      // Code 1 marks the sized load and code 2 the unsized one, so the two overloads stay distinct
      // on the receiving side.
      args.put(0, 1);
      Object wrapped = source;
      if(source != null) {
         wrapped = new ImageSourceStub((ImageSource)source);
      }
      args.put(1, wrapped);
      args.put(2, size);
      Object result = handler.apply(args);
      // A non-null reply is the Function form of the remote Callback and is rewrapped as a
      // CallbackStub; null means there is no Callback.
      if(result != null) {
         result = new CallbackStub((Function)result);
      }
      return (Callback)result;
   }
   
   @Override
   public ImageBuilder setPlaceholder(int placeholder) {
      SparseArray args = new SparseArray();
      ArgPacker.packInt(10, args, 0, placeholder, 1);
      handler.apply(args);
      return this;
   }
   
   @Override
   public Callback into(ImageView view) {
      SparseArray args = new SparseArray();
      args.put(0, 3);
      // The ImageView itself goes into slot 1 without wrapping.
      args.put(1, view);
      Object result = handler.apply(args);
      if(result != null) {
         result = new CallbackStub((Function)result);
      }
      return (Callback)result;
   }
   
   @Override
   public Callback load(ImageSource source) {
      SparseArray args = new SparseArray();
      args.put(0, 2);
      Object wrapped = source;
      if(source != null) {
         wrapped = new ImageSourceStub((ImageSource)source);
      }
      args.put(1, wrapped);
      Object result = handler.apply(args);
      if(result != null) {
         result = new CallbackStub((Function)result);
      }
      return (Callback)result;
   }
   
}
