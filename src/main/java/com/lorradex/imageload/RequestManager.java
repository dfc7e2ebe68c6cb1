/*
 * Implements Manager on top of a LoadFactory and maps each LoadRequest onto the factory's tasks.
 * submit builds an ImageBuilder for the request key and sets a tag, a key and cache options
 * derived from the request. cancel and pause find a matching task through the same kind of options
 * and cancel it, while cancelAll trims every active and paused task. apply exposes the same
 * operations through a SparseArray with the operation code in slot 0, using the codes that
 * ManagerProxy sends.
 */
package com.lorradex.imageload;

import android.util.SparseArray;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;

import com.lorradex.loader.Defaults;
import com.lorradex.loader.LoadFactory;
import com.lorradex.loader.RequestFactory;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.util.Keys;

@ClassMetadata(data = {0, 1, 1729, 1576})
public class RequestManager implements Manager, Function {

   public LoadFactory loadFactory;
   
   public  RequestManager() {
      // Each manager gets one factory built from the shared Defaults instance; all lookups and
      // builders go through it.
      this.loadFactory = new LoadFactory(Defaults.getInstance(),false);
   }
   
   @Override
   public Object apply(Object input) {
      SparseArray args = (SparseArray)input;
      // Slot 0 carries the operation code, the following slots its arguments.
      switch ((int)args.get(0)) {
         default:
            return null;
         case 4:
            cancelAll();
            return null;
         case 3:
         {
            Object request = args.get(1);
            if(request != null) {
               request = new LoadRequestStub((Function)request);
            }
            pause((LoadRequest)request);
            return null;
         }
         case 2:
         {
            Object request = args.get(1);
            if(request != null) {
               request = new LoadRequestStub((Function)request);
            }
            cancel((LoadRequest)request);
            return null;
         }
         case 1:
         {
            Object request = args.get(1);
            if(request != null) {
               request = new LoadRequestStub((Function)request);
            }
            ImageBuilder builder = submit((LoadRequest)request);
            // The builder is wrapped in RequestBuilder so the caller of apply gets a Function that
            // forwards setters to it.
            if(builder != null) return new RequestBuilder((ImageBuilder)builder);
            return builder;
         }
      }
   }
   
   @Override
   public void cancel(LoadRequest request) {
      if(loadFactory != null) {
         // The lookup uses options built from the request in the same way as the options submit
         // attaches.
         Task task = loadFactory.findTask(createOptions(request));
         if(task != null) {
            task.cancel();
         }
      }
   }
   
   // The options read the request lazily on every call instead of copying its values. Example: a
   // width of 0 gives hasWidth false and getMaxWidth 0, while a width of 200 gives true and 200.
   // getSize always returns 0, and both skip flags are always false.
   private CacheOptions createOptions(LoadRequest request) {
      return new CacheOptions(){
      		@Override public File getFile(){ return new File(request.path());}
      		@Override public long getSize(){ return 0;}
      		@Override public boolean isSkipMemory() {return false;}
      		@Override public boolean isSkipDisk() {return false;}
      		@Override public boolean hasWidth() { return request.getWidth() > 0;}
      		@Override public int getMaxWidth(){ return request.getWidth();}
      		@Override public boolean hasHeight() { return request.getHeight() > 0;}
      		@Override public int getMaxHeight(){ return request.getHeight();}
      	};
   }
   
   @Override
   public void pause(LoadRequest request) {
      if(loadFactory != null) {
         // Only paused tasks are searched here, and any match is cancelled.
         Task task = loadFactory.findPausedTask(createOptions(request));
         if(task != null) {
            task.cancel();
         }
      }
   }
   
   @Override
   public ImageBuilder submit(LoadRequest request) {
      String path = request.path();
      String key = request.key();
      // The request key becomes the URL and the path goes into setKey; the tag combines both
      // through Keys.create.
      ImageBuilder builder = new RequestFactory.Builder(loadFactory).forUrl(key);
      String tag = Keys.create(path, key);
      builder.setTag(tag);
      builder.setKey(path);
      builder.setCacheOptions(createOptions(request));
      return builder;
   }
   
   @Override
   public void cancelAll() {
      // Every active and then every paused task is trimmed with the value 0.0.
      notifyAll(loadFactory.getActiveTasks(),(0D));
      notifyAll(loadFactory.getPausedTasks(),(0D));
   }
   
   private void notifyAll(Collection<? extends Task> tasks,double value) {
      // A null collection does nothing, and null entries are skipped.
      if(tasks != null) {
         Iterator iterator = ((Collection)tasks).iterator();
         while(iterator.hasNext()) {
            Task task = (Task)iterator.next();
            if(task == null) continue;
            task.trim(value);
         }
      }
   }
   
}
