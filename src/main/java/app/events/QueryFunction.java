/*
 * Bundles stateless callbacks whose shared instances differ only by kind. In apply, kind 0 lists
 * every transport context that still has at least one event, and any other kind advances a cursor
 * and reports whether a row was there. In fromBundle, kind 2 rebuilds a rating and the other kinds
 * rebuild a group array. The remaining methods parse a JSON record, supply a stream extractor,
 * always return false from the filter, or do nothing.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.JsonReader;

import decoder.FrameDecoder;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import json.JsonParsers;
import lifecycle.Resettable;
import player.Bundleable;
import player.RatingValue;
import source.Group;
import source.GroupArray;
import stream.StreamExtractor;
import transport.PayloadEncoding;
import util.BundleLists;
import util.Checks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class QueryFunction implements EventDatabase.Function, Bundleable.Creator, ExtractorsFactory, FrameDecoder.Filter, JsonParsers.Reader, Resettable {
    public static final QueryFunction CONTEXTS_QUERY = new QueryFunction(0);
    public static final QueryFunction CURSOR_HAS_NEXT = new QueryFunction(1);
    public static final QueryFunction RETRY_POLICY_BUNDLE = new QueryFunction(2);
    public static final QueryFunction LIST_LOADER = new QueryFunction(3);
    public static final QueryFunction EXTRA_READER = new QueryFunction(4);
    public static final QueryFunction PARCEL_MAPPER = new QueryFunction(5);
    public static final QueryFunction ALARM_MAPPER = new QueryFunction(6);
    public static final QueryFunction DEFAULT_MAPPER = new QueryFunction(7);

    // Selects which behaviour the shared instances use in apply and fromBundle.
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding defaultEncoding = EventDatabase.DEFAULT_ENCODING;
                // The join with events plus distinct returns each context once, however many
                // events it has, and leaves out contexts with no events. Rows are mapped by the
                // shared context row reader.
                return (List) EventDatabase.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), ContextRowReader.INSTANCE);
            default:
                // Each call consumes one row as a side effect; on an empty or exhausted cursor it
                // returns false.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    @Override
    public boolean accept(int first, int second, int third, int fourth, int fifth) {
        QueryFunction defaultFilter = FrameDecoder.DEFAULT_FILTER;
        return false;
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return JsonParsers.parseRecord(jsonReader);
    }

    @Override
    public void reset() {
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 2:
                // The type field must equal 2 to pass the check; a missing type reads as -1 and
                // fails it too.
                Checks.checkArgument(bundle.getInt(RatingValue.keyForField(0), -1) == 2);
                // A missing max count defaults to 5.
                int count = bundle.getInt(RatingValue.keyForField(1), 5);
                float f = bundle.getFloat(RatingValue.keyForField(2), -1.0f);
                // -1 marks an absent value, so the one-argument constructor is used. Any other
                // float, such as 3.5 with count 5, goes to the two-argument one.
                return f == -1.0f ? new RatingValue(count) : new RatingValue(count, f);
            default:
                GroupArray emptyArray = GroupArray.EMPTY;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing list gives a no-argument group array. Otherwise each bundle entry is
                // rebuilt through Group.CREATOR in list order.
                return parcelableArrayList == null ? new GroupArray() : new GroupArray((Group[]) BundleLists.fromBundleList(Group.CREATOR, parcelableArrayList).toArray(new Group[0]));
        }
    }
}
