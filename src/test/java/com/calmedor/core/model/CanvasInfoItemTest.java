/*
 * Checks CanvasInfoItem's background modes (blur, colour, crop), the crop matrix it keeps, how
 * transformMatrix rescales that matrix for a new aspect ratio, and its Parcel round trip.
 * cropped() builds the shared starting point: an item at 9:16, as the rescaling test's sizes show,
 * in crop mode with a matrix whose only non-zero entries are translations of 100 and 50.
 */
package com.calmedor.core.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The slide background rules: blur, colour or crop, the saved crop matrix and its rescaling. */
@RunWith(RobolectricTestRunner.class)
public class CanvasInfoItemTest {

    private static CanvasInfoItem cropped() {
        // Starts from an all-zero matrix; selectCropBackground and then editClips put the item in
        // crop mode with the translated matrix.
        CanvasInfoItem item = new CanvasInfoItem(1, null, 25f, 9, 16, new float[9], false);
        item.selectCropBackground();
        float[] matrix = new float[9];
        // In a 3x3 row-major android.graphics.Matrix array, indices 2 and 5 are the x and y
        // translations.
        matrix[2] = 100f;
        matrix[5] = 50f;
        item.editClips(matrix);
        return item;
    }

    @Test
    public void switchingModesDropsTheCropMatrixOnlyWhenTheModeChanges() {
        CanvasInfoItem item = cropped();
        // Choosing crop again while already cropped keeps the matrix; only the switch to colour
        // drops it.
        item.selectCropBackground();
        assertTrue(item.getUseMatrix());
        item.selectColorBackground("#ff0000");
        assertFalse(item.getUseMatrix());
        assertEquals(1, item.getCanvas());
        assertEquals("#ff0000", item.getColor());
        // Colour and blur exclude each other: colour mode leaves the radius null and blur mode
        // clears the colour.
        assertNull(item.getRadius());
        item.selectBlurBackground(10f);
        assertNull(item.getColor());
        assertEquals(10f, item.getRadius(), 0f);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void transformMatrixRescalesTheTranslationToTheNewRatio() {
        CanvasInfoItem item = cropped();
        // Under the w360dp mdpi qualifier the screen is 360 px wide, so the x translation scales
        // by 360/202 and the y translation by 202/360.
        item.transformMatrix(RuntimeEnvironment.getApplication(), 16, 9);
        // 9:16 fitted into 360 wide is 202x360, 16:9 is 360x202.
        assertEquals(100f * 360 / 202, item.getSaveMatrix()[2], 0.01f);
        assertEquals(50f * 202 / 360, item.getSaveMatrix()[5], 0.01f);
        assertEquals(16, item.getRw());
        assertEquals(9, item.getRh());
    }

    @Test
    public void parcelRoundTripKeepsANullRadius() {
        CanvasInfoItem item = cropped();
        // setDataPosition(0) rewinds the parcel so CREATOR reads from the start of what
        // writeToParcel wrote.
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CanvasInfoItem copy = CanvasInfoItem.CREATOR.createFromParcel(parcel);
        assertEquals(item, copy);
        // Crop mode leaves the radius null, so this checks the null survives the parcel instead of
        // coming back as a number.
        assertNull(copy.getRadius());
        assertArrayEquals(item.getSaveMatrix(), copy.getSaveMatrix(), 0f);
    }
}
