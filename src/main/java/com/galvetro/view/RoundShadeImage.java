/*
 * Image view that draws its bitmap clipped to an oval filling the view, with a top-to-bottom
 * gradient overlay that ends in opaque gray 0xFF888888. Each onDraw builds an oval mask bitmap and
 * a view-sized working bitmap. It paints the image and then the gradient into the working bitmap,
 * keeps only the pixels inside the oval, and draws the result onto the view's canvas.
 */
package com.galvetro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundShadeImage extends AppCompatImageView {

    public RoundShadeImage(Context context) {
        super(context);
        // Makes sure onDraw is invoked for this view.
        setWillNotDraw(false);
    }

    public RoundShadeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public RoundShadeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * super.onDraw is not called, so the image is drawn at its own pixel size from the top-left
     * corner and ignores the view's scale type; anything beyond the view's size is cut off.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, nothing is drawn at all.
        if(getDrawable() == null) {
            return;
        }

        Bitmap sourcebitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        //構建蒙版用的bitmap
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(mask);
        RectF img_bounds = new RectF();
        img_bounds.set(0, 0, getWidth(), getHeight());
        //作出椭圆形蒙版
        Paint pail = new Paint();
        pail.setAntiAlias(true);
        // The oval fills the full view rectangle, so a square view gives a circle.
        maskCanvas.drawOval(img_bounds, pail);

        //構建需要设置蒙版的bitmap底板
        Bitmap mask_bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cropCanvas = new Canvas(mask_bitmap);
        cropCanvas.drawBitmap(sourcebitmap, 0, 0, null);

        //在图片上叠加一层自上而下由透明渐变为灰色的遮罩
        Drawable g = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0000000, 000000, 0xFF888888});
        g.setBounds(0, 0, getWidth(), getHeight());
        g.draw(cropCanvas);

        //根据DST的重叠方式做部分覆盖
        Paint pg = new Paint();
        pg.setAntiAlias(true);
        // DST_IN keeps working pixels only where the mask is opaque, scaled by the mask's alpha,
        // so everything outside the oval becomes transparent and the antialiased edge softens the
        // border.
        PorterDuffXfermode xmodel = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        pg.setXfermode(xmodel);
        //将蒙版罩在遮罩层上
        cropCanvas.drawBitmap(mask, 0, 0, pg);
        //将处理過的蒙版遮罩图画出
        canvas.drawBitmap(mask_bitmap, 0, 0, null);
    }
}
