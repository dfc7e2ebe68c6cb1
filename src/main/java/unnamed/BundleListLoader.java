/*
 * Turns a list of Bundles delivered through a binder into media items and passes them to a request
 * handler. apply reads the list with BinderLists.readList and parses each Bundle with
 * MediaItemParser.fromBundle, using the caller's process id. It collects the results with a
 * builder and returns handler.handleItems for that caller. A RuntimeException anywhere in reading
 * or parsing is logged as a warning and returned as a failed future, so the handler is never
 * called with a partial list.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class BundleListLoader implements MediaItemLoader {
  public final int kind;
  public final IBinder binder;

  public BundleListLoader(IBinder binder, int kind) {
    this.kind = kind;
    this.binder = binder;
  }

  @Override
  public final Object apply(ItemRequestHandler handler, CallerInfo callerInfo, int i) {
    int kind = this.kind;
    IBinder binder = this.binder;
    com.google.common.collect.g mediaItems;
    // Every case, including default, runs the same steps, so kind does not change the result.
    switch (kind) {
      case 0:
        try {
          List<Bundle> bundleList = BinderLists.readList(binder);
          ListBuilder builder = com.google.common.collect.g.builder();

          for (int index = 0; index < bundleList.size(); index++) {
            Bundle element = (Bundle) bundleList.get(index);
            Object mediaItem = element;
            // getClass on a null element throws NullPointerException, which the catch below turns
            // into a failed future, the same as for a malformed Bundle.
            mediaItem.getClass();
            mediaItem = MediaItemParser.fromBundle(callerInfo.processId, (Bundle) mediaItem);
            builder.add(mediaItem);
          }

          // The list is built only after every element has parsed, so one bad element discards the
          // whole list.
          mediaItems = builder.build();
        } catch (RuntimeException exception) {
          LogHelper.warn("Ignoring malformed Bundle for MediaItem", exception);
          return CoroutineUtils.failedFuture(exception);
        }
        return handler.handleItems(callerInfo, mediaItems);
      case 1:
        try {
          List<Bundle> bundleList = BinderLists.readList(binder);
          ListBuilder builder = com.google.common.collect.g.builder();

          for (int index = 0; index < bundleList.size(); index++) {
            Bundle element = (Bundle) bundleList.get(index);
            Object mediaItem = element;
            mediaItem.getClass();
            mediaItem = MediaItemParser.fromBundle(callerInfo.processId, (Bundle) mediaItem);
            builder.add(mediaItem);
          }

          mediaItems = builder.build();
        } catch (RuntimeException exception) {
          LogHelper.warn("Ignoring malformed Bundle for MediaItem", exception);
          return CoroutineUtils.failedFuture(exception);
        }
        return handler.handleItems(callerInfo, mediaItems);
      default:
        try {
          List<Bundle> bundleList = BinderLists.readList(binder);
          ListBuilder builder = com.google.common.collect.g.builder();

          for (int index = 0; index < bundleList.size(); index++) {
            Bundle element = (Bundle) bundleList.get(index);
            Object mediaItem = element;
            mediaItem.getClass();
            mediaItem = MediaItemParser.fromBundle(callerInfo.processId, (Bundle) mediaItem);
            builder.add(mediaItem);
          }

          mediaItems = builder.build();
        } catch (RuntimeException exception) {
          LogHelper.warn("Ignoring malformed Bundle for MediaItem", exception);
          return CoroutineUtils.failedFuture(exception);
        }
        return handler.handleItems(callerInfo, mediaItems);
    }
  }
}
