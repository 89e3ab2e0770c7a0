/*
 * Collects callbacks behind seven shared instances that behave identically, because the class
 * holds no per-instance state. As a database function, apply wraps any throwable in a lock
 * exception with a timeout message and throws it, so it never returns. fromBundle rebuilds a group
 * list from a parcelable list, read parses a JSON attribute, and createExtractors supplies a media
 * extractor. The iteration-finished and activity-result callbacks only cast or null-check their
 * input.
 */
package app.events;

import android.os.Bundle;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.Disposable;
import kotlin.jvm.internal.Intrinsics;
import collect.ArrayImmutableSeq;
import collect.ImmutableSeq;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import json.JsonParsers;
import media.MediaExtractor;
import player.Bundleable;
import player.GroupList;
import sync.LockException;
import transport.PayloadEncoding;
import util.BundleLists;
import util.FlagSet;
import util.ListenerSet;

import com.calmedor.videomaker.activity.ExtractAudioActivity;

import java.io.IOException;
import java.util.ArrayList;

public final class ResultParser implements EventDatabase.Function, Bundleable.Creator, ListenerSet.IterationFinishedEvent, ExtractorsFactory, JsonParsers.Reader, ActivityResultCallback {
    public static final ResultParser READ_RESULT = new ResultParser();
    public static final ResultParser CANCEL_HANDLER = new ResultParser();
    public static final ResultParser FAILURE_MAPPER = new ResultParser();
    public static final ResultParser LOCK_TIMEOUT_MAPPER = new ResultParser();
    public static final ResultParser ACTIVITY_RESULT = new ResultParser();
    public static final ResultParser EXTRACT_RESULT = new ResultParser();
    public static final ResultParser PARSE_BUNDLE = new ResultParser();

    @Override
    public Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        PayloadEncoding defaultEncoding = EventDatabase.DEFAULT_ENCODING;
        // The throwable is kept as the cause, so the original failure stays in the stack trace.
        throw new LockException("Timed out while trying to acquire the lock.", throwable);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return JsonParsers.parseAttribute(jsonReader);
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new MediaExtractor()};
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        GroupList emptyList = GroupList.EMPTY;
        // Key "0" (zero in base 36) holds the list. When it is absent, the shared empty sequence
        // is used instead of building one.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        ImmutableSeq groups;
        if (parcelableArrayList == null) {
            ImmutableSeq.Cursor emptyCursor = ImmutableSeq.EMPTY_CURSOR;
            groups = ArrayImmutableSeq.EMPTY;
        } else {
            // Entries are rebuilt through the entry creator in the list's order.
            groups = BundleLists.fromBundleList(GroupList.Entry.CREATOR, parcelableArrayList);
        }
        return new GroupList(groups);
    }

    @Override
    public void onFinished(Object obj, FlagSet flags) {
        Disposable listener = (Disposable) obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultIndex = ExtractAudioActivity.DEFAULT_INDEX;
        // A null result throws NullPointerException from this check.
        Intrinsics.checkNotNullParameter(activityResult, "result");
    }
}
