package com.calmedor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calmedor.core.model.StickerCustomModel;
import com.calmedor.videomaker.activity.EditImage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import app.adjust.AdjustFragment;
import app.binding.AdjustBindingBase;

/** The photo editor, opened as the slideshow editor's Edit tool opens it: an adjustment saved into the image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoTest {
    private static final int MID = Color.rgb(100, 120, 140);

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static File photo() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(MID);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private EditImage open(File image) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        // The extras EditToolFragment sends.
        Intent intent = new Intent().putExtra("extra_image_path", image.getPath())
                .putExtra("CUSTOM_STICKER", new StickerCustomModel(new ArrayList<>()));
        EditImage editor = Robolectric.buildActivity(EditImage.class, intent).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return editor;
    }

    @Test
    public void fullBrightnessIsSavedIntoThePhoto() throws Exception {
        EditImage editor = open(photo());
        idle(20);
        editor.findViewById(R.id.btnAdjust).performClick();
        idle(10);
        AdjustFragment adjust = find(editor.getSupportFragmentManager(), AdjustFragment.class);
        assertNotNull(adjust);
        ((AdjustBindingBase) adjust.binding).seekBar.setProgress(100);

        editor.findViewById(R.id.btn_action).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) idle(1);
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        java.awt.image.BufferedImage saved = javax.imageio.ImageIO.read(new File(result.getStringExtra("extra_image_path")));
        int pixel = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 110 && Color.green(pixel) > 130 && Color.blue(pixel) > 150);
    }
}
