/*
 * Gathers several unrelated callbacks into one class, shared through seven static instances that
 * behave identically because no method reads per-instance state. Its database role is apply, which
 * joins the first-column blobs of every cursor row into one byte array. read turns a JSON object
 * into a file entry, and fromBundle rebuilds a colour spec. The other methods return a new
 * extractor, pass a registrar's components through, or do nothing.
 */
package app.events;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import color.ColorSpec;
import container.ContainerExtractor;
import encoding.DataEncoder;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import json.JsonParsers;
import lifecycle.Pausable;
import lifecycle.Resettable;
import player.Bundleable;
import report.FileEntry;
import transport.PayloadEncoding;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BlobReader implements EventDatabase.Function, ExtractorsFactory, Bundleable.Creator, ComponentRegistrarProcessor, JsonParsers.Reader, Resettable, Pausable {
    public static final BlobReader BYTES_READER = new BlobReader();
    public static final BlobReader BLOB_CONCAT = new BlobReader();
    public static final BlobReader BUNDLE_READER = new BlobReader();
    public static final BlobReader PAUSE_HOOK = new BlobReader();
    public static final BlobReader SERVICE_REGISTRAR = new BlobReader();
    public static final BlobReader MODULE_LOADER = new BlobReader();
    public static final BlobReader FILE_READER = new BlobReader();

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = JsonParsers.ENCODER;
        FileEntry.Builder builder = new FileEntry.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Keys are handled one at a time until the object ends, so key order does not matter;
            // unknown keys are skipped, and a repeated key overwrites the earlier value.
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                // Flag 2 is Base64.NO_WRAP; the string is decoded straight into the raw file
                // bytes.
                builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                continue;
            }
            builder.setFilename(jsonReader.nextString());
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public Extractor[] createExtractors() {
        // A new array and extractor are built on each call, so callers never share extractor
        // instances.
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding defaultEncoding = EventDatabase.DEFAULT_ENCODING;
        // Concatenate the blob of every row into one array.
        ArrayList arrayList = new ArrayList();
        // The first pass sums chunk lengths so the result is allocated once. For example, rows of
        // 3 and 5 bytes give an 8-byte array with the second chunk copied at offset 3. With no
        // rows the result is an empty array.
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] bArr = new byte[i];
        int offset = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            byte[] chunk = (byte[]) arrayList.get(index);
            System.arraycopy(chunk, 0, bArr, offset, chunk.length);
            offset += chunk.length;
        }
        return bArr;
    }

    @Override
    public void reset() {
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // A missing int field falls back to -1 and a missing byte-array key yields null, so a
        // partly filled bundle still builds a spec.
        return new ColorSpec(bundle.getInt(ColorSpec.keyForField(0), -1), bundle.getInt(ColorSpec.keyForField(1), -1), bundle.getInt(ColorSpec.keyForField(2), -1), bundle.getByteArray(ColorSpec.keyForField(3)));
    }

    @Override
    public void onPause() {
    }
}
