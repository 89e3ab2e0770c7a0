package app.media;

import com.calmedor.core.model.AppMediaItem;

/**
 * The actions of the studio's action sheets on one saved video or audio.
 */
public interface MediaActionListener {
    void onShare(AppMediaItem item);

    void onDetail(AppMediaItem item);

    void onSetAsRingtone(AppMediaItem item);

    void onRename(AppMediaItem item);

    void onOpenWith(AppMediaItem item);

    void onDelete(AppMediaItem item);
}
