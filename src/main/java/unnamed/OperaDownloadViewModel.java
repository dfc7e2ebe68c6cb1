/*
 * Holds the opera page's player state and UI state. The player's PlaylistState lives in a
 * MutableStateFlow, exposed read-only as playerStateFlow, next to Compose states for playback,
 * download progress, texts, queue, selection and network loss. Construction starts two collectors
 * in the view-model scope, one for the play mode and one for player events. Downloads go through
 * MediaStore on API 29 and later and through DownloadEnqueuer below that, and isDownloaded checks
 * the matching place. updateQueue and showOpera change the playlist state with compare-and-set
 * retry loops.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.work.Constraints;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.work.DownloadWorker;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OperaDownloadViewModel extends AndroidViewModel {

   /**
    * Built once in the static block. Its initializer reads the Application from the creation
    * extras, so models built through it get the Application from there.
    */
   public static final ViewModelProvider.Factory viewModelFactory;
   /**
    * Marks that a networked play has already started; see playOpera.
    */
   public boolean isDownloading;
   public final OperaDataSource coroutineScope;
   public final MutableStateFlow playerState;
   public final StateFlow playerStateFlow;
   public final MutableState isPlaying;
   public final MutableIntState downloadProgressHolder;
   public final MutableState downloadError;
   public final MutableState progressText;
   public final MutableState bufferingText;
   public final MutableState isSingleMode;
   public final MutableState downloadState;
   public final MutableState playQueue;
   public final MutableState selectedOpera;
   public final MutableState isVisible;
   public final MutableState networkUnavailable;

   static {
      InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
      builder.addInitializer(Reflection.getOrCreateKotlinClass(OperaDownloadViewModel.class),
            extras -> new OperaDownloadViewModel((Application) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY)));
      viewModelFactory = builder.build();
   }

   public OperaDownloadViewModel(Application application) {
      super(application);
      this.coroutineScope = new OperaBmobDataSource();
      List emptyQueue = CollectionsKt.emptyList();
      // Starts with no opera, an empty queue and zero versions; the same empty list seeds
      // playQueue.
      this.playerState = StateFlowKt.MutableStateFlow(new PlaylistState(null, 0, 0, false, emptyQueue, 0, 0));
      this.playerStateFlow = FlowKt.asStateFlow(this.playerState);
      Boolean notSet = Boolean.FALSE;
      this.isPlaying = SnapshotStateKt.mutableStateOf(notSet, SnapshotStateKt.structuralEqualityPolicy());
      this.downloadProgressHolder = SnapshotIntStateKt.mutableIntStateOf(0);
      this.downloadError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      this.progressText = SnapshotStateKt.mutableStateOf("00:00", SnapshotStateKt.structuralEqualityPolicy());
      this.bufferingText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
      // Read once from PlayQueue's loop mode at construction.
      this.isSingleMode = SnapshotStateKt.mutableStateOf(
            ((QueueState) PlayQueue.state.flow.getValue()).loopMode == LoopMode.SINGLE, SnapshotStateKt.structuralEqualityPolicy());
      this.downloadState = SnapshotStateKt.mutableStateOf(DownloadStatusIdle.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
      this.playQueue = SnapshotStateKt.mutableStateOf(emptyQueue, SnapshotStateKt.structuralEqualityPolicy());
      this.selectedOpera = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      this.isVisible = SnapshotStateKt.mutableStateOf(notSet, SnapshotStateKt.structuralEqualityPolicy());
      this.networkUnavailable = SnapshotStateKt.mutableStateOf(notSet, SnapshotStateKt.structuralEqualityPolicy());
      // Runs in viewModelScope, so it ends when the model is cleared.
      ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null,
            (scope, cont) -> InitialStateCollector.collectPlayMode(this, cont), 3);
      // The page follows the player's events (OperaEventCollector) for as long as it lives.
      ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null,
            (scope, cont) -> EventHub.events.collect(new OperaEventCollector(this), cont), 3);
   }

   /**
    * True when PlayQueue contains the opera, or when PlayerService.mediaInfo holds an Opera under
    * "opera" whose objectId is non-null and equals this one's. A missing id on either side gives
    * false.
    */
   public static boolean isCurrentlyPlaying(Opera opera) {
      opera.getClass();
      MutableStateFlow playbackFlow = PlayQueue.mutableState;
      if (!PlayQueue.contains(opera)) {
         HashMap mediaInfo = PlayerService.mediaInfo;
         if (mediaInfo.containsKey("opera")) {
            Object current = mediaInfo.get("opera");
            BmobObject playing = current instanceof Opera ? (Opera) current : null;
            if ((playing != null ? playing.getObjectId() : null) != null && opera.getObjectId() != null
                  && Intrinsics.areEqual(playing.getObjectId(), opera.getObjectId())) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   public final void downloadOpera(Opera opera) {
      opera.getClass();
      int sdkInt = Build.VERSION.SDK_INT;
      Application application = this.getApplication();
      // API 29 and above save through MediaStore, with state starting at DownloadStatusInit(0) and
      // results going to the callback. A null url returns before any state change.
      if (sdkInt >= 29) {
         if (opera.url == null) {
            return;
         }
         this.setDownloadState(new DownloadStatusInit(0));
         BooleanCallback callback = new BooleanCallback(this, 1);
         String fileName = MediaStoreHelper.fileNameOf(opera);
         Uri uri = Uri.parse(opera.url);
         uri.getClass();
         MediaStoreHelper.saveToMediaStore(fileName, uri, callback, application);
         return;
      }
      String url = opera.url;
      if (url == null) {
         return;
      }
      // The name is title-artist.mp3 with every space removed, then sanitized: title A B and
      // artist C D give AB-CD.mp3. isDownloaded builds the same name, so the two must change
      // together.
      String filePath = SelectionFactory.sanitize(
            (opera.getTitle() + "-" + opera.artist + ".mp3").replace(" ", ""));
      Constraints constraints = DownloadWorker.CONSTRAINTS;
      DownloadEnqueuer.enqueueDownload(application, url, filePath);
   }

   public final void updateQueue(Opera currentOpera, List relatedSongs) {
      MutableStateFlow stateFlow;
      Object current;
      PlaylistState playlistState;
      // Retries until compareAndSet wins, so a concurrent change is re-read rather than lost.
      do {
         stateFlow = this.playerState;
         current = stateFlow.getValue();
         playlistState = (PlaylistState) current;
         currentOpera.getClass();
         relatedSongs.getClass();
      } while (!stateFlow.compareAndSet(current, PlaylistState.copy(playlistState, null, 0, 0, false,
            relatedSongs.size() < 2 ? relatedSongs
                  : CollectionsKt.sortedWith(relatedSongs, new OperaComparator(currentOpera, 0)),
            playlistState.version + 1, 0, 79)));
   }

   public final boolean isDownloaded(Opera opera) {
      opera.getClass();
      // On API 29 and above, the opera counts as downloaded when MediaStore finds its file name.
      // Below that, a file at the sanitized path must exist with non-zero length.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         MediaStoreHelper resolver = MediaStoreHelper.INSTANCE;
         if (MediaStoreHelper.query(this.getApplication(), MediaStoreHelper.fileNameOf(opera)) == null) {
            return false;
         }
      } else {
         File file = new File(SelectionFactory.sanitize(
               (opera.getTitle() + "-" + opera.artist + ".mp3").replace(" ", "")));
         if (!file.exists() || SelectionFactory.length(file) <= 0L) {
            return false;
         }
      }
      return true;
   }

   public final void setDownloadState(DownloadStatus downloadStatus) {
      this.downloadState.setValue(downloadStatus);
   }

   public final void playOpera(Opera opera, boolean isPlayed) {
      opera.getClass();
      Application application = this.getApplication();
      // isPlayed means a local copy is expected, so state turns to buffering. On API 29 and above
      // the MediaStore copy is played if found, and nothing happens otherwise; older versions play
      // opera.url.
      if (isPlayed) {
         this.setDownloadState(DownloadStatusBuffering.INSTANCE);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = MediaStoreHelper.query(application, MediaStoreHelper.fileNameOf(opera));
            if (uri != null) {
               HashMap mediaInfo = PlayerService.mediaInfo;
               OperaActions.play(application, uri.toString(), opera);
            }
            return;
         }
         HashMap mediaInfo = PlayerService.mediaInfo;
         OperaActions.play(application, opera.url, opera);
         return;
      }
      this.setDownloadState(DownloadStatusIdle.INSTANCE);
      Object systemService = application.getSystemService(Context.CONNECTIVITY_SERVICE);
      // getClass is a null check on the service before the cast.
      systemService.getClass();
      ConnectivityManager cm = (ConnectivityManager) systemService;
      Network network = cm.getActiveNetwork();
      if (network != null) {
         NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
         // Transports 1, 0 and 3 are Wi-Fi, cellular and Ethernet. Any other network, or none,
         // falls through to the no-network path.
         if (capabilities != null && (capabilities.hasTransport(1)
               || capabilities.hasTransport(0) || capabilities.hasTransport(3))) {
            this.bufferingText.setValue("缓冲中");
            // After the first networked play the URL is played at once; the first one is handed to
            // DelayedOperaOpener in the view-model scope.
            if (this.isDownloading) {
               HashMap mediaInfo = PlayerService.mediaInfo;
               OperaActions.play(application, opera.url, opera);
               return;
            }
            this.isDownloading = true;
            ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null,
                  (scope, cont) -> new DelayedOperaOpener(application, opera).open(cont), 3);
            return;
         }
      }
      // No usable network: show a toast and raise networkUnavailable, which closes the page
      // (OperaScreen, finishOperaActivity).
      Toasts.showToast(application, "暂无网络", ContextCompat.getMainExecutor(application));
      this.networkUnavailable.setValue(Boolean.TRUE);
   }

   /** Shows this opera: a new opera version with it, keeping the playlist and its version. */
   public final void showOpera(Opera opera) {
      MutableStateFlow stateFlow;
      Object current;
      // Same compare-and-set retry as updateQueue, raising operaVersion by one from the value just
      // read.
      do {
         stateFlow = this.playerState;
         current = stateFlow.getValue();
      } while (!stateFlow.compareAndSet(current, PlaylistState.copy((PlaylistState) current, opera,
            ((PlaylistState) current).operaVersion + 1, 0, false, null, 0, 0, 124)));
   }

   /** Loads this opera again from the server (back on the page after a change elsewhere). */
   public final void reload(Opera opera) {
      String id = opera.getObjectId();
      // An opera without an objectId cannot be fetched, so nothing is launched.
      if (id != null) {
         ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null,
               (scope, cont) -> LoadOperaTask.loadOpera(this, id, cont), 3);
      }
   }
}
