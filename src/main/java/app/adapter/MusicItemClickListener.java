/*
 * Selects a music row on tap. If the tapped item does not equal the current selection, it becomes
 * the selection and onItemSelected is called; tapping the selected row again does nothing.
 */
package app.adapter;

import android.view.View;

import com.calmedor.core.model.MusicItemData;

import kotlin.jvm.internal.Intrinsics;

public final class MusicItemClickListener implements View.OnClickListener {

    public final MusicAdapter adapter;

    public final MusicItemData item;

    public MusicItemClickListener(MusicAdapter musicAdapter, MusicItemData musicItemData) {
        this.adapter = musicAdapter;
        this.item = musicItemData;
    }

    @Override
    public final void onClick(View view) {
        MusicAdapter musicAdapter = this.adapter;
        MusicItemData musicItemData = this.item;
        Intrinsics.checkNotNullParameter(musicAdapter, "this$0");
        Intrinsics.checkNotNullParameter(musicItemData, "$item");
        if (!Intrinsics.areEqual(musicAdapter.selectedItem, musicItemData)) {
            musicAdapter.select(musicItemData);
            musicAdapter.onItemSelected.invoke(musicItemData);
        }
    }
}
