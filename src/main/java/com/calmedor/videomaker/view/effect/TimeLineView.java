/*
 * A seek bar that paints a horizontal strip of frame bitmaps in place of its usual look once the
 * frames field is set. Each width change hands a FrameLoadTask carrying the new width to
 * TaskExecutor. loadFrames passes a given frame array to TaskScheduler inside a FramesUpdateTask.
 */
package com.calmedor.videomaker.view.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LongSparseArray;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.calmedor.videomaker.R;

import unnamed.FrameLoadTask;
import unnamed.FramesUpdateTask;
import unnamed.TaskExecutor;
import unnamed.TaskScheduler;

public class TimeLineView extends AppCompatSeekBar {
    public Uri video=null;
    public LongSparseArray<Bitmap> frames=null;
    public int frameHeight;

    public TimeLineView(Context context,AttributeSet attributeSet,int defStyle) {
        super(context, attributeSet, defStyle);
        // Height of the frame strip, read once from the frames_video_height dimension and used by
        // onMeasure.
        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
    }

    public TimeLineView(Context context,AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    // Once frames are loaded, draws them side by side instead of the seek bar.
    @Override
    public void onDraw(Canvas canvas) {
        if(frames == null)
            super.onDraw(canvas);
        else {
            canvas.save();
            int offsetX=0;
            for(int i=0;i<frames.size();i++){
                // Looks up key i. Null entries are skipped and leave no gap, so bitmaps 40 pixels
                // wide are drawn at x 0 and then x 40.
                Bitmap b = frames.get(i);
                if(b!=null){
                    canvas.drawBitmap(b,offsetX,0,null);
                    offsetX+=b.getWidth();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSizeAndState(getPaddingLeft()+getPaddingRight()+ this.getSuggestedMinimumWidth(),widthMeasureSpec,1);
        // The wanted height is the frame height plus vertical padding, for example 60 + 8 + 8 =
        // 76, before the spec limits it.
        int height = resolveSizeAndState(frameHeight+getPaddingBottom()+getPaddingTop(),heightMeasureSpec,1);
        setMeasuredDimension(width,height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize that keeps the width starts no new task.
        if(w!=oldw)
            TaskExecutor.execute(new FrameLoadTask(this,"",0L,"",w));

    }
    /**
     * Returns a new bitmap one pixel larger each way, so 100x50 becomes 101x51. The source is
     * drawn at (1,1) over white, so the border shows only on the top and left edges.
     */
    public final Bitmap addWhiteBorder(Bitmap bmp) {
        int width = 1;
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + width, bmp.getHeight() + width, bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, width, width, null);
        return bmpWithBorder;
    }

    public void setVideo(Uri videoUri){
        this.video=videoUri;
    }
    public final void loadFrames(LongSparseArray<Bitmap> fr){
        TaskScheduler.schedule("", new FramesUpdateTask(this,fr), 0L);
    }
}
