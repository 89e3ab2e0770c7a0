/*
 * The body of a suspend lambda that publishes a freshly loaded album list to a VMPickPhoto and
 * keeps the album selection in step. invoke and a each build a new instance bound to the same
 * ViewModel and list with the given continuation, and invoke runs that instance's body at once
 * with Unit. The body posts the list to albums. If nothing is selected it picks the first album;
 * otherwise it re-posts the album whose bucket id matches the current selection.
 */
package com.calmedor.videomaker.viewmodel;

import kotlin.Unit;

import com.calmedor.core.model.AlbumItem;

import kotlin.jvm.internal.Intrinsics;

import app.sticker2.kg1;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.calmedor.videomaker.viewmodel.VMPickPhoto$refreshData$1$1", f = "VMPickPhoto.kt", l = {}, m = "invokeSuspend")
public final class PickPhotoRefreshCoroutine extends fe.h_2 implements Function1 {
    public final ArrayList<AlbumItem> list;
    public final VMPickPhoto photo;

    public PickPhotoRefreshCoroutine(VMPickPhoto vMPickPhoto, ArrayList<AlbumItem> arrayList, kotlin.coroutines.Continuation<? super PickPhotoRefreshCoroutine> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.photo = vMPickPhoto;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p1;
        // A fresh instance for each call carries the captured ViewModel and list along with the
        // new continuation.
        PickPhotoRefreshCoroutine coroutine = new PickPhotoRefreshCoroutine(this.photo, this.list, continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> a(kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PickPhotoRefreshCoroutine(this.photo, this.list, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object o(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kg1.g(obj);
        // postValue is delivered to the main thread later, so the getValue reads below still see
        // the selection as it was before this run.
        this.photo.albums.postValue(this.list);
        if (this.photo.selectedAlbum.getValue() == null) {
            // With no album selected yet, the first album is chosen when one exists.
            if (!this.list.isEmpty()) {
                // With an empty list and no selection, selectedAlbum stays null.
                this.photo.selectedAlbum.postValue(this.list.get(0));
            }
        } else {
            // Re-select the album with the same bucket from the fresh list.
            for (AlbumItem albumItem : this.list) {
                // areEqual treats two null bucket ids as equal. The current id is read again for
                // each album, and because postValue has not landed yet, every album is compared
                // against the same old selection.
                if (Intrinsics.areEqual(albumItem.getBucketId(), ((AlbumItem) this.photo.selectedAlbum.getValue()) != null ? ((AlbumItem) this.photo.selectedAlbum.getValue()).getBucketId() : null)) {
                    // The new AlbumItem replaces the old object even when its bucket is unchanged;
                    // when no album matches, selectedAlbum keeps its old item.
                    this.photo.selectedAlbum.postValue(albumItem);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
