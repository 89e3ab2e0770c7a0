/*
 * Builds the list of bundled music tracks for MusicPlayerViewModel in one step. Track entries are
 * read from the default_music/music_info.json asset. Each entry becomes a MusicItemData with a
 * remote URL, a path in the Audio folder, a localized title and an on-disk state. A default item
 * goes first, and the list is stored in songBuffer and published through songBufferFlow.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import app.config.AppConfig;

import com.calmedor.core.model.DataItemMusicOnline;
import com.calmedor.core.model.MusicItemData;

import kotlin.ResultKt;

import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function1;
import com.calmedor.core.model.DownloadState;
import app.json.JsonAssetsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.MusicVM$getPopularMusic$1", f = "MusicVM.kt", l = {}, m = "invokeSuspend")
public final class LoadPopularMusicCoroutine extends SuspendLambda implements Function1 {
    public final Context $context;
    public final MusicPlayerViewModel this$0;

    public LoadPopularMusicCoroutine(Context context, MusicPlayerViewModel musicPlayerViewModel, Continuation<? super LoadPopularMusicCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$context = context;
        this.this$0 = musicPlayerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPopularMusicCoroutine(this.$context, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LoadPopularMusicCoroutine) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The result is cast to ArrayList, so any other List type from readList ends the coroutine
        // with ClassCastException.
        ArrayList arrayList = (ArrayList) JsonAssetsKt.readList(this.$context, "default_music/music_info.json", DataItemMusicOnline.class);
        Context context = this.$context;
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(StringUtils.buildPath(context, null, new StringBuilder(), "/Audio"));
        // If the folder cannot be made, the exists test below reports every track as NOT_DOWNLOAD.
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        ArrayList arrayList2 = new ArrayList();
        Context context2 = this.$context;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DataItemMusicOnline dataItemMusicOnline = (DataItemMusicOnline) it.next();
            // Only the URL gets the encoded name: "My Song.mp3" becomes My%20Song.mp3 there, while
            // localPath keeps the raw name.
            String downloadUrl = AppConfig.contentUrl(context2, "https://music.example/music/" + Uri.encode(dataItemMusicOnline.getName()));
            String localPath = absolutePath + File.separator + dataItemMusicOnline.getName();
            // The display name is the string resource named by the item's key
            Resources resources = context2.getResources();
            // getIdentifier returns 0 for an unknown key, and getString(0) then throws
            // Resources.NotFoundException, so each keyName must name a string resource.
            String musicName = resources.getString(resources.getIdentifier(dataItemMusicOnline.getKeyName(), "string", context2.getPackageName()));
            // The duration is passed twice around 0L, and the DOWNLOADED state given here is
            // always replaced by the file check that follows.
            MusicItemData musicItemData = new MusicItemData(downloadUrl, localPath, dataItemMusicOnline.getName(), musicName, (long) dataItemMusicOnline.getDuration(), 0L, (long) dataItemMusicOnline.getDuration(), DownloadState.DOWNLOADED);
            if (new File(absolutePath, dataItemMusicOnline.getName()).exists()) {
                musicItemData.setState(DownloadState.DOWNLOADED);
            } else {
                musicItemData.setState(DownloadState.NOT_DOWNLOAD);
            }
            arrayList2.add(musicItemData);
        }
        // The default item is inserted after the loop so it always sits at index 0, and the
        // bundled tracks shift to index 1 onward.
        arrayList2.add(0, MusicItemData.Companion.createDefaultItem(this.$context));
        MusicPlayerViewModel musicPlayerViewModel2 = this.this$0;
        // songBuffer and songBufferFlow hold the same list instance, so a later change to one
        // shows through the other.
        musicPlayerViewModel2.songBuffer = arrayList2;
        musicPlayerViewModel2.songBufferFlow.setValue(arrayList2);
        return Unit.INSTANCE;
    }
}
