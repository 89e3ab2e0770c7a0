/*
 * Opens EditImage under Robolectric with native graphics on a 64x48 PNG of one colour, drives one
 * tool per test through its real views (adjust, crop, filter, text, sticker) and checks the
 * preview or the JPEG the editor returns. open() grants the storage permissions and passes the
 * extras the editor is opened with, idle() advances the main looper in small steps with real
 * sleeps between them, and find() searches nested fragment managers for a tool's fragment. saved()
 * presses the toolbar's save button and reads the result file with ImageIO. Steps are followed by
 * idle() so that posted work and the rendering it leads to have run before the next assertion.
 */
package com.calmedor.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmedor.core.model.StickerCustomModel;
import com.calmedor.videomaker.activity.EditImage;
import com.calmedor.videomaker.crop.UCropCtvt;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.network.check.StoragePaths;

import app.adapter.TabFragmentAdapter;
import app.adjust.AdjustFragment;
import app.dialog.EnterTextDialog;
import app.filter.list.FilterAdjustFragment;
import app.sticker.StickerListFragment;
import app.textedit.EditTextFragment;
import app.textedit.TextColorFragment;
import app.videoedit.ui.PickStickerFragment;
import com.calmedor.videomaker.databinding.EditTextPanelFrgmBinding;
import com.calmedor.videomaker.databinding.FrgmL3fLut3dFilterBinding;
import app.binding.AdjustBindingBase;

/** The photo editor, opened as the slideshow editor's Edit tool opens it: an adjustment, a crop, a filter, a text and a sticker, saved into the image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoTest {
    /**
     * Red 100, green 120, blue 140: the brightness, reset and sepia checks all compare against
     * these channels.
     */
    private static final int MID = Color.rgb(100, 120, 140);

    /**
     * Each round advances the main looper by 100 ms of virtual time and then sleeps 50 ms of real
     * time, so posted main-thread messages run and other threads get real time too.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first: a fragment of the type is returned at once, otherwise the child manager of each
     * added fragment is searched; null when nothing matches.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static File photo() throws Exception {
        // 64x48 lets the crop test check its 16:9 result as 64x36.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(MID);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the editor starts from exactly MID at every pixel.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private EditImage open(File image) {
        // Granted before the activity is built, so the permissions are in place from onCreate on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.PERMISSIONS);
        // The extras EditToolFragment sends.
        Intent intent = new Intent().putExtra("extra_image_path", image.getPath())
                .putExtra("CUSTOM_STICKER", new StickerCustomModel(new ArrayList<>()));
        // setup() runs create, start and resume and makes the activity visible.
        EditImage editor = Robolectric.buildActivity(EditImage.class, intent).setup().get();
        // Moves Robolectric's clock 2 s forward once the editor is up, so anything timed by the
        // system clock in that span counts as elapsed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return editor;
    }

    /** Saves as the toolbar's ✓ does and reads the JPEG the editor hands back. */
    private static java.awt.image.BufferedImage saved(EditImage editor) throws Exception {
        // The save button must actually be shown, since performClick would run its listener even
        // on a hidden view.
        assertTrue(editor.findViewById(R.id.btn_action).isShown());
        editor.findViewById(R.id.btn_action).performClick();
        // Waits at most 100 idle rounds, at least 100 × 50 ms = 5 s of real sleep, for the editor
        // to finish after saving.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) idle(1);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The saved file comes back under the same extra_image_path key the editor was opened
        // with.
        return javax.imageio.ImageIO.read(new File(shadowOf(editor).getResultIntent().getStringExtra("extra_image_path")));
    }

    @Test
    public void fullBrightnessIsSavedIntoThePhoto() throws Exception {
        EditImage editor = open(photo());
        idle(20);
        editor.findViewById(R.id.btnAdjust).performClick();
        idle(10);
        // The adjust panel opens on brightness, as the -50 reading in another test shows, so
        // progress 100 must lift every saved channel by more than 10 over the source.
        AdjustFragment adjust = find(editor.getSupportFragmentManager(), AdjustFragment.class);
        assertNotNull(adjust);
        ((AdjustBindingBase) adjust.binding).seekBar.setProgress(100);

        java.awt.image.BufferedImage saved = saved(editor);
        int pixel = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 110 && Color.green(pixel) > 130 && Color.blue(pixel) > 150);
    }

    /** The Adjust panel, opened by its button. */
    private static AdjustBindingBase adjust(EditImage editor) throws InterruptedException {
        idle(20);
        editor.findViewById(R.id.btnAdjust).performClick();
        idle(10);
        // If the panel is not attached, find() returns null and reading binding throws, failing
        // the test.
        return (AdjustBindingBase) find(editor.getSupportFragmentManager(), AdjustFragment.class).binding;
    }

    /** The preview's centre pixel. */
    private static int shown(EditImage editor) {
        // The preview must hold a BitmapDrawable; any other drawable makes this cast fail.
        Bitmap preview = ((android.graphics.drawable.BitmapDrawable) editor.<android.widget.ImageView>findViewById(R.id.imageEdit).getDrawable()).getBitmap();
        return preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
    }

    @Test
    public void resetShowsAfterAnAdjustmentAndReturnsThePreviewToTheOriginal() throws Exception {
        EditImage editor = open(photo());
        AdjustBindingBase adjust = adjust(editor);
        adjust.seekBar.setProgress(100);
        // The release of the bar is delivered through its registered listener, as the end of a
        // real drag would, in addition to setProgress.
        shadowOf(adjust.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(adjust.seekBar);
        idle(2);
        assertTrue(Integer.toHexString(shown(editor)), Color.red(shown(editor)) > 110);
        assertEquals(android.view.View.VISIBLE, adjust.resetIcon.getVisibility());

        adjust.resetIcon.performClick();
        idle(2);
        assertEquals(android.view.View.GONE, adjust.resetIcon.getVisibility());
        // Hex strings give a readable failure message; reset must restore MID exactly, not
        // approximately.
        assertEquals(Integer.toHexString(MID), Integer.toHexString(shown(editor)));
    }

    @Test
    public void eachAdjustmentShowsItsOwnPictureAndValue() throws Exception {
        EditImage editor = open(photo());
        AdjustBindingBase adjust = adjust(editor);
        // Drawables are matched by constant state, so two loads of the same resource compare as
        // the same.
        assertSame(AppCompatResources.getDrawable(editor, R.drawable.ic_adjust_contrast).getConstantState(),
                adjust.adjustItem2.drawable.getConstantState());
        assertSame(AppCompatResources.getDrawable(editor, R.drawable.ic_adjust_saturation).getConstantState(),
                adjust.adjustItem5.drawable.getConstantState());
        // Brightness at its lowest reads -50; Hue, at its start, then reads its own 0.
        adjust.seekBar.setProgress(0);
        assertEquals("-50", adjust.progressText.getText().toString());
        adjust.adjustItem4.getRoot().performClick();
        idle(2);
        assertEquals("0", adjust.progressText.getText().toString());
    }

    @Test
    public void cropToSixteenByNineIsSavedIntoThePhoto() throws Exception {
        File photo = photo();
        EditImage editor = open(photo);
        idle(20);
        editor.findViewById(R.id.btnCut).performClick();
        idle(5);
        // Robolectric records the started activity instead of running it, so the intent is taken
        // here and the crop screen is built from it by hand below.
        editor.findViewById(R.id.btnCrop).performClick();
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UCropCtvt.class.getName(), crop.getComponent().getClassName());
        // Input and output paths travel under these string extras, and the output must lie in
        // StoragePaths.imageEditDir.
        assertEquals(photo.getPath(), crop.getStringExtra("com.gsmobile.applock.InputPath"));
        String output = crop.getStringExtra("com.gsmobile.applock.OutputPath");
        assertEquals(StoragePaths.imageEditDir, new File(output).getParent());

        // The crop screen as started: pick 16:9 in its ratio list and save.
        UCropCtvt cropper = Robolectric.buildActivity(UCropCtvt.class, crop).setup().get();
        idle(5);
        RecyclerView ratios = cropper.findViewById(R.id.rvRatio);
        // Position 1 of the ratio list is 16:9, so the 64x48 image crops to 64x36, since 64 * 9 /
        // 16 = 36.
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        cropper.findViewById(R.id.imageSaveCrop).performClick();
        idle(2);
        assertTrue(cropper.isFinishing());
        Intent cropped = shadowOf(cropper).getResultIntent();
        assertEquals(output, cropped.getStringExtra("com.gsmobile.applock.OutputPath"));
        java.awt.image.BufferedImage written = javax.imageio.ImageIO.read(new File(output));
        assertEquals(64 + "x" + 36, written.getWidth() + "x" + written.getHeight());

        // The editor takes the crop back and saves it.
        shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), cropped);
        idle(20);
        java.awt.image.BufferedImage saved = saved(editor);
        // Given the crop back through receiveResult, the editor must save the 64x36 image at that
        // size.
        assertEquals(64 + "x" + 36, saved.getWidth() + "x" + saved.getHeight());
    }

    @Test
    public void textureSepiaFromTheFilterListResetToFullStrengthIsSavedIntoThePhoto() throws Exception {
        EditImage editor = open(photo());
        idle(20);
        editor.findViewById(R.id.btnFilter).performClick();
        idle(10);
        // The filter panel's binding holds the row list and the strength bar used below.
        FrgmL3fLut3dFilterBinding panel = (FrgmL3fLut3dFilterBinding) find(editor.getSupportFragmentManager(), FilterAdjustFragment.class).binding;
        RecyclerView filters = panel.filterList;
        // Rows: None, Duotone, Texture; Texture opens Sepia and Blue after it. Only None wears the None picture.
        assertTrue(filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgNone).isShown());
        // Clicking row 2, Texture, inserts its sub-items after it, so row 3 becomes Sepia.
        filters.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(5);
        android.view.View sepia = filters.findViewHolderForAdapterPosition(3).itemView;
        // A filter tile shows its own picture: the photo in sepia.
        android.widget.ImageView tile = sepia.findViewById(R.id.imgFilter);
        // Waits up to 50 idle rounds for the tile's thumbnail to be set.
        for (int i = 0; i < 50 && tile.getDrawable() == null; i++) idle(1);
        assertTrue(!sepia.findViewById(R.id.imgNone).isShown() && tile.isShown());
        Bitmap thumb = ((android.graphics.drawable.BitmapDrawable) tile.getDrawable()).getBitmap();
        int tilePixel = thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2);
        // The thumbnail must already show sepia: red near 158 and blue near 110, within 10.
        assertTrue(Integer.toHexString(tilePixel), Math.abs(Color.red(tilePixel) - 158) < 10 && Math.abs(Color.blue(tilePixel) - 110) < 10);
        sepia.performClick();
        idle(5);
        // The strength bar taken to 40, then Reset: the bar and the filter are back at full strength.
        panel.seekBar.setProgress(40);
        shadowOf(panel.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(panel.seekBar);
        idle(2);
        assertTrue(panel.btnReset.isShown());
        panel.btnReset.performClick();
        idle(2);
        // Reset puts the bar back at 100, full strength, so the saved image must show the full
        // sepia colour.
        assertEquals(100, panel.seekBar.getProgress());
        java.awt.image.BufferedImage saved = saved(editor);
        int pixel = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        // The sepia matrix takes (100, 120, 140) to (158, 141, 110).
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 158) < 10
                && Math.abs(Color.green(pixel) - 141) < 10 && Math.abs(Color.blue(pixel) - 110) < 10);
    }

    @Test
    public void aTypedTextIsPlacedStyledAndSavedIntoThePhoto() throws Exception {
        EditImage editor = open(photo());
        idle(20);
        editor.findViewById(R.id.btnText).performClick();
        // The Text button opens EnterTextDialog, which getLatestDialog returns from Robolectric's
        // record of shown dialogs.
        EnterTextDialog dialog = (EnterTextDialog) ShadowDialog.getLatestDialog();
        dialog.binding.searchInput.setText("HELLO");
        // rightIcon confirms the typed HELLO; after it the text is selected with its style panel
        // open.
        dialog.binding.rightIcon.performClick();
        idle(10);
        // Opening the style panel leaves the new text without a border.
        assertEquals(0f, editor.getViewModel().getSelectedSticker().getTextInfo().getStrokeWidth(), 0f);
        // The new text is selected and its style panel open: the fourth colour is #2196F3.
        TextColorFragment colors = find(editor.getSupportFragmentManager(), TextColorFragment.class);
        // Row 3 is the fourth colour, #2196F3, whose blue of 0xF3 = 243 passes the count below.
        colors.binding.colorPicker.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(5);
        // The panel's ✓ keeps the style and closes the panel.
        ((EditTextPanelFrgmBinding) find(editor.getSupportFragmentManager(), EditTextFragment.class).binding).backIcon.performClick();
        idle(5);
        java.awt.image.BufferedImage saved = saved(editor);
        int blue = 0;
        // Counts pixels with blue above 180 anywhere; the photo's own blue is 140, so only the
        // drawn text reaches it, and more than 50 rules out a few stray pixels.
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) if (Color.blue(saved.getRGB(x, y)) > 180) blue++;
        }
        assertTrue(blue + " blue pixels", blue > 50);
    }

    @Test
    public void aPickedStickerIsPlacedAndSavedIntoThePhoto() throws Exception {
        EditImage editor = open(photo());
        idle(20);
        editor.findViewById(R.id.btnSticker).performClick();
        idle(5);
        // Category row 1 is the bundled emoji set; its first sticker, an orange disc
        // (e56444), is placed at the centre.
        PickStickerFragment picker = find(editor.getSupportFragmentManager(), PickStickerFragment.class);
        // Position 1 of the category row picks the emoji set, and index 1 of the pager's fragment
        // list is its page.
        picker.binding.categoryRV.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(5);
        StickerListFragment page = (StickerListFragment) ((TabFragmentAdapter) picker.binding.stickerPager.getAdapter()).fragmentList.get(1);
        page.binding.rvSticker.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(10);
        java.awt.image.BufferedImage saved = saved(editor);
        int pixel = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        // The sticker covers the centre, so that pixel must be orange: e56444 has red 229 and blue
        // 68, against the photo's 100 and 140.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 100);
    }
}
