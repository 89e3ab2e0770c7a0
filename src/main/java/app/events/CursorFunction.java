/*
 * Bundles stateless callbacks whose only per-instance input is the kind code. As a database
 * function, apply reports whether a cursor has any rows. As a bundle creator, kind 1 rebuilds a
 * view-model reference from three int fields, and every other kind rebuilds a player command set
 * from a list of command ints. invoke sends onUpdated to a player listener, createExtractors
 * supplies a packet extractor, and onState does nothing.
 */
package app.events;

import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import lifecycle.StateListener;
import lifecycle.StateSnapshot;
import packet.PacketExtractor;
import player.Bundleable;
import player.MediaPlayer2;
import player.ViewModelRef;
import transport.PayloadEncoding;
import util.FlagSet;
import util.ListenerSet;

import java.util.ArrayList;

public final class CursorFunction implements EventDatabase.Function, Bundleable.Creator, ListenerSet.Event, ExtractorsFactory, StateListener {
    public static final CursorFunction EMPTY_PARSER = new CursorFunction(0);
    public static final CursorFunction SPARSE_PARSER = new CursorFunction(1);
    public static final CursorFunction CURSOR_CHECK = new CursorFunction(2);
    public static final CursorFunction COUNT_PARSER = new CursorFunction(3);
    public static final CursorFunction ARRAY_PARSER = new CursorFunction(4);
    public static final CursorFunction BUNDLE_PARSER = new CursorFunction(5);

    // Selects which bundle format the shared instances read in fromBundle.
    public final int kind;

    public CursorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        PayloadEncoding defaultEncoding = EventDatabase.DEFAULT_ENCODING;
        // Returns true when the result has at least one row and false on an empty result, without
        // moving the cursor position.
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public void onState(StateSnapshot snapshot) {
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Each missing field defaults to 0.
                return new ViewModelRef(bundle.getInt(ViewModelRef.keyForField(0), 0), bundle.getInt(ViewModelRef.keyForField(1), 0), bundle.getInt(ViewModelRef.keyForField(2), 0));
            default:
                MediaPlayer2.CommandSet emptyCommands = MediaPlayer2.CommandSet.EMPTY;
                // Integer.toString(0, 36) is "0", the key under which the command list is stored.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                MediaPlayer2.CommandSet commands;
                // A missing list maps to the shared EMPTY set instead of building a new one.
                if (integerArrayList == null) {
                    commands = MediaPlayer2.CommandSet.EMPTY;
                } else {
                    SparseBooleanArray array = new SparseBooleanArray();
                    for (int i = 0; i < integerArrayList.size(); i++) {
                        // Each listed command becomes a true entry, so duplicates collapse: [3, 7,
                        // 3] gives keys 3 and 7.
                        array.append(integerArrayList.get(i).intValue(), true);
                    }
                    commands = new MediaPlayer2.CommandSet(new FlagSet(array));
                }
                return commands;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((MediaPlayer2.Listener) obj).onUpdated();
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new PacketExtractor()};
    }
}
