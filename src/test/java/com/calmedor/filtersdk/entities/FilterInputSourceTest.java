/*
 * Renders a small solid bitmap through ImageFilterBuilder with a FilterInputSource's group filter
 * and checks each adjuster, sharpen, vignette, and the duo-tone and lookup filters by the colour
 * of chosen pixels. One input is reused across steps, so each step ends with reset(), and the last
 * assertion of the first test confirms that reset renders the untouched source again. GraphicsMode
 * NATIVE makes Robolectric draw real pixels, which every assertion here reads.
 */
package com.calmedor.filtersdk.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.filter.DuoToneFilter;
import app.filter.TileFilter;
import imagefilter.ImageFilterBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The photo editor's filter input: each adjustment and filter changes the rendered pixels as it says. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterInputSourceTest {
    /**
     * Red 100 lies below mid grey and blue 140 above it, which the contrast step relies on.
     */
    private static final int MID = Color.rgb(100, 120, 140);

    private static Bitmap image(int color) {
        // A 9x9 bitmap has a single centre pixel, (4, 4), which centre() reads.
        Bitmap bitmap = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap render(FilterInputSource input, Bitmap source) {
        // A new builder per render, so nothing carries over between renders; only the source and
        // the input's group filter are set.
        ImageFilterBuilder builder = new ImageFilterBuilder(RuntimeEnvironment.getApplication());
        builder.setSource(source);
        builder.setGroupFiltering(input.getGroupFiltering());
        return builder.build();
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(4, 4);
    }

    @Test
    public void adjustmentsChangePixelsTheWayTheyAre() {
        FilterInputSource input = new FilterInputSource();
        Bitmap source = image(MID);
        assertEquals("untouched input renders the source", MID, centre(render(input, source)));

        // Progress 100 is the top of the range; every channel must rise above the source's 100,
        // 120, 140.
        input.getBrightnessAdjuster().setProgress(100);
        int brighter = centre(render(input, source));
        assertTrue(Color.red(brighter) > 100 && Color.green(brighter) > 120 && Color.blue(brighter) > 140);
        input.reset();

        input.getContrastAdjuster().setProgress(100);
        int contrasted = centre(render(input, source));
        assertTrue("below mid grey goes darker", Color.red(contrasted) < 100);
        assertTrue("above mid grey goes lighter", Color.blue(contrasted) > 140);
        input.reset();

        input.getExposureAdjuster().setProgress(0);
        // Exposure at 0 halves each channel exactly: 100, 120, 140 become 50, 60, 70.
        assertEquals(Color.rgb(50, 60, 70), centre(render(input, source)));
        input.reset();

        // Zero saturation must give equal channels, that is a grey.
        input.getSaturationAdjuster().setProgress(0);
        int grey = centre(render(input, source));
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        input.reset();

        // Hue at 50 must turn the colour so that red ends above blue, the reverse of the source.
        input.getHueAdjuster().setProgress(50);
        int turned = centre(render(input, source));
        assertTrue("half a turn swaps the bluish tint for a reddish one", Color.red(turned) > Color.blue(turned));
        input.reset();

        // White balance at 0 passes as cooler if blue rises or red falls, either being enough.
        input.getWhiteBalanceAdjuster().setProgress(0);
        int cooler = centre(render(input, source));
        assertTrue(Color.blue(cooler) > 140 || Color.red(cooler) < 100);
        input.reset();

        assertEquals("reset renders the source again", MID, centre(render(input, source)));
    }

    @Test
    public void sharpenAndVignetteWorkOnNeighbourhoodAndPosition() {
        FilterInputSource input = new FilterInputSource();
        Bitmap dot = image(Color.GRAY);
        // A white centre with a lighter neighbour at (4, 5) on grey: sharpening must push that
        // neighbour below its 160, while corner (0, 0), with only grey around it, keeps its exact
        // value.
        dot.setPixel(4, 4, Color.WHITE);
        dot.setPixel(4, 5, Color.rgb(160, 160, 160));
        input.getSharpnessAdjuster().setProgress(100);
        Bitmap sharp = render(input, dot);
        assertTrue("the pixel next to the bright dot is pushed down", Color.red(sharp.getPixel(4, 5)) < 160);
        assertEquals("flat areas stay as they are", Color.GRAY, sharp.getPixel(0, 0));
        input.reset();

        Bitmap white = image(Color.WHITE);
        // On all-white, vignette at 100 must keep the centre white and darken corner (0, 0) below
        // 128; setValue(0) afterwards must remove it entirely.
        input.getVignetteAdjuster().setProgress(100);
        Bitmap vignette = render(input, white);
        assertEquals(Color.WHITE, centre(vignette));
        assertTrue("corners go dark", Color.red(vignette.getPixel(0, 0)) < 128);
        input.getVignetteAdjuster().setValue(0);
        assertEquals(Color.WHITE, render(input, white).getPixel(0, 0));
    }

    @Test
    public void adjusterRangesAndModifiedState() {
        FilterInputSource input = new FilterInputSource();
        // progress minus getOffset() is the value a centred adjuster shows, so at rest progress
        // equals the offset.
        assertEquals("centred adjusters show 0 at rest", 0,
                input.getBrightnessAdjuster().progress - input.getBrightnessAdjuster().getOffset());
        assertEquals(0, input.getHueAdjuster().getValue());
        assertFalse(input.getContrastAdjuster().isModified());
        // Any progress away from the default marks the adjuster modified, and the adjuster's own
        // reset() clears that.
        input.getContrastAdjuster().setProgress(70);
        assertTrue(input.getContrastAdjuster().isModified());
        input.getContrastAdjuster().reset();
        assertFalse(input.getContrastAdjuster().isModified());
    }

    @Test
    public void duoToneAndLookupFiltersAndTheirCopy() {
        Bitmap source = image(Color.WHITE);
        FilterInputSource input = new FilterInputSource();
        DuoToneFilter duoTone = new DuoToneFilter(Color.RED, Color.BLUE);
        // With intensity 0f the duo-tone still maps white fully to the light colour RED and black
        // to BLUE.
        duoTone.intensity = 0f;
        input.setLut3dFilter(duoTone);
        assertEquals("white maps to the light colour", Color.RED, centre(render(input, source)));
        assertEquals(Color.BLUE, centre(render(input, image(Color.BLACK))));

        // A 125 px lookup of 5 x 5 tiles that inverts every colour.
        Bitmap lut = Bitmap.createBitmap(125, 125, Bitmap.Config.ARGB_8888);
        // The pixel for levels (r, g, b) sits at x = b % 5 * 25 + r, y = b / 5 * 25 + g; for b =
        // 7, r = 3, g = 4 that is (53, 29). Its colour is 255 - level * 255 / 24 per channel, so
        // level 0 stores 255 and level 24 stores 0.
        for (int b = 0; b < 25; b++) {
            for (int g = 0; g < 25; g++) {
                for (int r = 0; r < 25; r++) {
                    lut.setPixel(b % 5 * 25 + r, b / 5 * 25 + g,
                            Color.rgb(255 - r * 255 / 24, 255 - g * 255 / 24, 255 - b * 255 / 24));
                }
            }
        }
        TileFilter lookup = new TileFilter();
        lookup.setLut(lut);
        FilterInputSource other = new FilterInputSource();
        other.setLut3dFilter(lookup);
        other.getBrightnessAdjuster().setProgress(60);
        // updateFilter takes over the other input's lookup filter and adjuster values, as the
        // brightness of 60 shows; brightness is then reset so only the lookup affects the render.
        input.updateFilter(other, false);
        assertEquals(60, input.getBrightnessAdjuster().getValue());
        input.getBrightnessAdjuster().reset();
        // White through the inverting lookup comes out black.
        assertEquals(Color.BLACK, centre(render(input, source)));
        ((TileFilter) input.getLut3dFilter()).setIntensity(0.5f);
        // At intensity 0.5 the result lies halfway between white and black, so red must be 128
        // within 1.
        int half = centre(render(input, source));
        assertEquals(128, Color.red(half), 1);

        input.reset();
        // input.reset() also returns the lookup's intensity to 1, so the render is fully black
        // again.
        assertEquals("reset returns the lookup to full strength", 1f, ((TileFilter) input.getLut3dFilter()).intensity, 0f);
        assertEquals(Color.BLACK, centre(render(input, source)));
    }
}
