/*
 * Zero-argument action that starts the Home activity from the held ExportVideoCtvt with an
 * explicit intent and returns Unit.
 */
package com.calmedor.videomaker.activity;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportVideoGoHomeAction extends Lambda implements Function0 {

    public final ExportVideoCtvt ctvt;

    @Override
    public final Object invoke() {
        ExportVideoCtvt exportVideoCtvt = this.ctvt;
        Intent intent = new Intent(exportVideoCtvt, Home.class);
        // This action never calls finish(), so closing the export screen is left to other code.
        exportVideoCtvt.startActivity(intent);
        return Unit.INSTANCE;
    }

    public ExportVideoGoHomeAction(ExportVideoCtvt exportVideoCtvt) {
        super(0);
        this.ctvt = exportVideoCtvt;
    }
}
