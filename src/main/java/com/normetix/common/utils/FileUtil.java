/*
 * Static file helpers: stream closing, existence checks, deletion, chunked copying, name and
 * extension handling, and extension-filtered listing. Alongside them are a lazily created user
 * data folder on external storage and a helper that estimates a remote video's frame size from its
 * thumbnail image. Most helpers log or swallow failures and report them through a return value
 * (false, an empty list, a null directory) instead of throwing. getVideoInfoOnline derives a
 * thumbnail URL from the video URL and loads it as a Bitmap through Glide. It then hands the
 * listener a VideoViewModel carrying either the bitmap's size or a 1280x720 default.
 */
package com.normetix.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normetix.base.application.NormetixApp;
import com.normetix.common.viewModel.VideoViewModel;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * IO流相关工具类
 *
 */
public final class FileUtil {
    /**
     * Cached result of getUserDataDir; stays null while external storage is not mounted.
     */
    private static File sUserDataDir;// 用户缓存目录
    /**
     * 100 KiB, the largest chunk copyFile passes to one transferTo call.
     */
    private static final int BUFFER_SIZE = 102400;

    public static boolean setNoMediaFlag(File dir) {
        try {
            // A .nomedia file tells Android's media scanner to skip the folder; an existing one
            // counts as success.
            File noMediaFlag = new File(dir, ".nomedia");
            if (!noMediaFlag.exists()) {
                return noMediaFlag.createNewFile();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 关闭流
     *
     * @param stream
     */
    public static void close(Closeable stream) {
        if (stream == null) {
            return;
        }

        // IOException from close is ignored, so callers can call this from finally blocks without
        // a nested try; null is also ignored.
        try {
            stream.close();
        } catch (IOException e) {
        }
    }

    /**
     * 检查是否正常挂载了SDCARD
     *
     * @return true 代表正常挂载了SDCARD，false 代表没有挂载SDCARD
     */
    public static boolean isSDCardReady() {
        // SDCARD是否存
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return true if the file exists, false otherwise
     */
    public static boolean isFileExists(String filePath) {
        if (StringUtil.isNullOrEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    public static void deleteFile(String filePath) {
        if (StringUtil.isNullOrEmpty(filePath)) {
            return;
        }

        try {
            File file = new File(filePath);
            if (file.exists()) {
                // File.delete fails on a non-empty directory, among other cases; the file is then
                // scheduled for deletion when the VM exits. Exceptions are logged, not thrown.
                if (!file.delete()) {
                    file.deleteOnExit();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "deleteFile error");
        }
    }

    /**
     * 删除文件
     *
     * @param file 文件
     */
    public static void deleteFile(File file) {
        try {
            if (file != null && file.exists()) {
                if (!file.delete()) {
                    file.deleteOnExit();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "deleteFile error");
        }
    }

    /**
     * 拷贝文件：从srcFile到destFile
     *
     * @param srcFile
     * @param destFile
     * @return
     */
    public static boolean copyFile(File srcFile, File destFile) {
        boolean result = false;
        if (srcFile == null || destFile == null)
            return result;
        // Missing parent folders and an empty destination are created first; an existing
        // destination is opened by FileOutputStream, which truncates its old content.
        if (!destFile.exists()) {
            File parentDir = destFile.getParentFile();
            if (!parentDir.exists() && !parentDir.mkdirs()) {
                Timber.i("copyFile failed, cause mkdirs return false");
                return result;
            }
            try {
                destFile.createNewFile();
            } catch (Exception e) {
                Timber.i("copyFile failed, cause createNewFile failed");
                return result;
            }
        }
        FileInputStream srcStream = null;
        FileOutputStream destStream = null;
        try {
            srcStream = new FileInputStream(srcFile);
            destStream = new FileOutputStream(destFile);
            FileChannel srcChannel = srcStream.getChannel();
            FileChannel destChannel = destStream.getChannel();
            long pos = 0;
            // transferTo does not move the source channel's position, so pos accumulates the bytes
            // actually moved and the position is set by hand. Example: a 250,000-byte file copies
            // as 102,400, 102,400 and 45,200 bytes in three passes.
            while (srcChannel.position() != srcChannel.size()) {
                int bufSize = (srcChannel.size() - srcChannel.position()) < BUFFER_SIZE ? (int) (srcChannel.size() - srcChannel.position())
                        : BUFFER_SIZE;
                pos += srcChannel.transferTo(srcChannel.position(), bufSize, destChannel);
                srcChannel.position(pos);
            }
            // Reached only when the loop finishes; any exception skips it, is swallowed, and
            // leaves false, with both streams still closed in finally.
            result = true;
        } catch (Exception e) {
        } finally {
            close(srcStream);
            close(destStream);
        }
        return result;
    }

    /**
     * 去除文件或者路径后缀
     *
     * @param filePath
     * @return
     */
    public static String getFileNameNoExt(String filePath) {
        if (!StringUtil.isNullOrEmpty(filePath)) {
            // Cuts at the last dot anywhere in the string: "video/clip.mp4" gives "video/clip";
            // without a dot, or for null or empty input, the input is returned unchanged.
            int index = filePath.lastIndexOf('.');
            if (index > -1 && index < filePath.length()) {
                return filePath.substring(0, index);
            }
        }
        return filePath;
    }

    /**
     * 获取文件名称
     *
     * @param filePathStr
     * @return
     */
    public static String getFileNameFromPathString(String filePathStr) {
        if (filePathStr == null)
            return "";
        // "a/b/c.txt" gives "c.txt"; a name without any slash gives "", as does a path ending in a
        // slash.
        int slashIndex = filePathStr.lastIndexOf('/');
        if (slashIndex < 0)
            return "";
        // 减掉"/"这个符号，将路径上最后一级的名字返回
        return filePathStr.substring(slashIndex + 1);
    }

    /**
     * 获取指定目录中指定后缀名的文件列表
     *
     * @param dirPath    文件夹路径
     * @param extFilters 后缀名List
     * @return 文件列表
     */
    public static ArrayList<File> findFiles(String dirPath, String[] extFilters) {

        ArrayList<File> files = new ArrayList<File>();
        File file = new File(dirPath);
        // A missing folder yields an empty list; listFiles returns null when the path is not a
        // directory, which also ends as an empty list.
        if (!file.exists())
            return files;

        FilenameFilter filter = new FilenameFilter(extFilters);
        File[] matchedFiles = file.listFiles(filter);
        if (matchedFiles != null && matchedFiles.length > 0) {
            for (File f : matchedFiles) {
                files.add(f);
            }
        }
        return files;
    }

    /**
     * 获取SDCARD上面的用户数据目录（数据缓存目录）
     *
     * @return
     */
    public static File getUserDataDir() {
        // Double-checked locking so only one thread creates the folder; while storage is unmounted
        // null is returned and the next call tries again.
        if (sUserDataDir == null) {
            synchronized (FileUtil.class) {
                if (sUserDataDir == null && isSDCardReady()) {
                    File root = Environment.getExternalStorageDirectory();
                    File dir = new File(root, Config.USER_DATA_DIR);
                    dir.mkdirs();

                    sUserDataDir = dir;
                }
            }
        }
        return sUserDataDir;
    }

    /**
     * Matches the text after the last dot case-insensitively against entries written without a
     * dot, such as "mp4"; names without a dot, and names whose only dot is the first character
     * such as ".nomedia", are rejected.
     */
    private static class FilenameFilter implements java.io.FilenameFilter {
        private String[] extensions;

        public FilenameFilter(String[] extensions) {
            this.extensions = extensions;
        }

        @Override
        public boolean accept(File f, String name) {
            int dotIndex = name.lastIndexOf('.');
            if (dotIndex > 0) {
                String extension = name.substring(dotIndex + 1);
                for (String filterExtension : extensions) {
                    if (filterExtension.equalsIgnoreCase(extension))
                        return true;
                }
            }
            return false;
        }
    }

    public static void getVideoInfoOnline(String videoUrl, NetworkRatioListener listener) {
        // Shared by both Glide callbacks and the catch block, which checks its width.
        final VideoViewModel videoViewModel = new VideoViewModel();
        try {
            String[] strArr = videoUrl.split("/");
            String imageUrl = "";
            // A one-segment m3u8 URL makes strArr[length - 2] throw. The exception is caught and
            // the listener gets 1280x720.
            String name = strArr[strArr.length - 1];
            // An mp4 thumbnail sits beside the video: ".../clip.mp4" becomes ".../clip.mp4.jpg".
            if (name.endsWith("mp4")) {
                imageUrl = videoUrl + ".jpg";
            } else if (name.endsWith("m3u8")) {
                // Example: ".../media/abc/clip.m3u8" gives imgName "clip" and replayId
                // "abc/clip.m3u8", so imageUrl becomes ".../media/clip.mp4.jpg": the parent
                // segment is removed along with the playlist name.
                String imgName = name.replace(".m3u8", "");
                //是否为回放,如果是回放则会在m3u8前有回放ID
                String videoName = strArr[strArr.length - 2];
                String replayId = videoName + "/"+name;
                imageUrl = videoUrl.replace(replayId, "") + imgName + ".mp4.jpg";
            }
            // A URL with neither suffix skips the network load and reports the default size at
            // once.
            if (!imageUrl.isEmpty()) {
                RequestOptions options = new RequestOptions()
                        .placeholder(com.normetix.common.R.drawable.ic_ng_default_image)
                        .error(com.normetix.common.R.drawable.ic_ng_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // asBitmap means the reported size is the decoded image's; the listener is called
                // later from a Glide callback, not before this method returns.
                Glide.with(NormetixApp.getCurrentActivity())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (listener != null) {
                                    videoViewModel.height = resource.getHeight();
                                    videoViewModel.width = resource.getWidth();
                                    listener.onResourceReady(videoViewModel);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed or missing thumbnail falls back to the same 1280x720
                                // default, so the caller gets a size either way.
                                super.onLoadFailed(errorDrawable);
                                if (listener != null) {
                                    videoViewModel.height = 720L;
                                    videoViewModel.width = 1280L;
                                    listener.onResourceReady(videoViewModel);
                                }
                            }
                        });

            } else {
                if (listener != null) {
                    videoViewModel.width = 1280L;
                    videoViewModel.height = 720L;
                    listener.onResourceReady(videoViewModel);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Only when the listener has not had a size yet, so a throwing listener is not called twice.
            if (listener != null && videoViewModel.width == 0) {
                videoViewModel.width = 1280L;
                videoViewModel.height = 720L;
                listener.onResourceReady(videoViewModel);
            }
        }


    }

    /**
     * Receives the VideoViewModel with width and height filled in, from the thumbnail or the
     * default.
     */
    public interface NetworkRatioListener {
        void onResourceReady(VideoViewModel videoViewModel);
    }
}
