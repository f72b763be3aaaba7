// Stand-in for the id.zelory Compressor 1.x Builder API: only 2.x, with another API, is served by
// Maven Central. It really decodes the image file (sampled down to save memory) and scales it so
// its height is at most maxHeight, keeping the aspect ratio.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class Compressor {

    private final Context mContext;
    private final int mQuality;
    private final float mMaxHeight;

    private Compressor(Builder builder) {
        mContext = builder.mContext;
        mQuality = builder.mQuality;
        mMaxHeight = builder.mMaxHeight;
    }

    // Returns the picture scaled to at most maxHeight pixels high. The quality only applies when a
    // picture is written, which this method does not do.
    public Bitmap compressToBitmap(File file) {
        String path = file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + path);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (mMaxHeight > 0) {
            while (bounds.outHeight / (options.inSampleSize * 2) >= mMaxHeight) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode: " + path);
        }

        if (mMaxHeight > 0 && bitmap.getHeight() > mMaxHeight) {
            int height = Math.max(1, (int) mMaxHeight);
            int width = Math.max(1, Math.round(bitmap.getWidth() * (height / (float) bitmap.getHeight())));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        // The library draws its result on a new bitmap, so callers may draw on it too (watermark).
        return bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static class Builder {

        private final Context mContext;
        private int mQuality = 100;
        // 0 means no height limit.
        private float mMaxHeight;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setQuality(int quality) {
            mQuality = quality;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            mMaxHeight = maxHeight;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
