/*
 * Shrinks a photo file of 200 KB or more. It decodes the file at a reduced sample size and
 * re-encodes it as JPEG at quality 50 into a new file from ImageFiles. Smaller files are returned
 * as they are. When no new file can be created, or writing it fails, the original File is
 * returned.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final String TAG = "a";
    private static ImageCompressor INSTANCE = new ImageCompressor();

    /**
     * 压缩不小于200kb的图片，返回压缩后的文件
     */
    public static File compressImage( Uri photoUri ) {
        String picPath = photoUri.getPath();
        File sourceFile = new File(picPath);
            //获取原始文件所占大小
            long length = sourceFile.length();
            File file = sourceFile;
            if (length >= 200*1024) { // 200kb
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the image bounds, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picPath, options);
                int height = options.outHeight;
                int width = options.outWidth;
                double sampleSize = 1;
                // The side factor is the square root of the size ratio against 200 KB. For
                // example, 500 KB gives sqrt(2.5) ≈ 1.58, which rounds to an inSampleSize of 2
                // below. A 300 KB file gives about 1.22, which rounds to 1, so only the JPEG
                // quality reduces it.
                sampleSize = Math.sqrt(length / (200f * 1024f));
                //设置适当的采样率
                double targetHeight = height / (sampleSize);
                double targetWidth = width / (sampleSize);
                options.outHeight = (int) targetHeight;
                options.outWidth = (int) targetWidth;
                options.inSampleSize = (int) (sampleSize + 0.5);

                //        正式解码，将相应大小的图片保存在内存
                options.inJustDecodeBounds = false;
                // The second pass decodes the pixels; the decoded size is set by inSampleSize.
                Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);
                Uri tempUri = ImageFiles.createImageUri();
                // No temp file could be created, so the original file is returned uncompressed.
                if (tempUri == null) {
                    return sourceFile;
                }
                File tempFile = new File(tempUri.getPath());
                file = tempFile;
//               保存新的图片文件到SD卡
                try {
                    FileOutputStream out = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If writing fails, the original file is returned instead.
                    file = sourceFile;
                }
               Log.e("图片大小", tempFile.length() + "压缩后");

                /**
                 * 回收图片
                 */
                if(!bitmap.isRecycled()){
                    // Frees the decoded pixels once the JPEG has been written; the file to return
                    // is already chosen above.
                    bitmap.recycle();
                }else{
                    File copiedFile = new File(ImageFiles.createImageUri().getPath());
                    ImageFiles.copyFile(tempFile, copiedFile);
                    file = copiedFile;
                }
            }
        return file;
    }
}
