/*
 * Downloads an installer from a URL to the external Downloads files directory while showing a
 * progress dialog, and then opens it for installation. setUrl and setApk_name must be called
 * before showDownloadDialog, which starts the download on a background thread. The worker posts
 * progress, completion and failure to the main thread through a Handler. The Cancel button sets a
 * volatile flag that the read loop checks.
 */
package com.galvetro.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galvetro.util.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 新版本下载：显示进度对话框，下载 url 指向的安装包到外部下载目录后调起安装
 */
public class UpdateManager {

    private final Context mContext;
    /**
     * The handler is bound to the main looper so the worker thread can update the ProgressBar and
     * dialog on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private String apk_name;
    /**
     * volatile makes a cancel set on the UI thread visible to the download thread.
     */
    private volatile boolean cancelled;
    private AlertDialog dialog;
    private ProgressBar progressBar;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public void showDownloadDialog() {
        progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LinearLayout layout = new LinearLayout(mContext);
        int pad = (int) (mContext.getResources().getDisplayMetrics().density * 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new AlertDialog.Builder(mContext)
                .setTitle("正在下载新版本")
                .setView(layout)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        cancelled = true;
                    }
                })
                .show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // storage is used instead.
            dir = mContext.getFilesDir();
        }
        dir.mkdirs();
        final File apk = new File(dir, apk_name);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // getContentLength is -1 when the server gives no length. The total > 0 check then
            // skips progress updates.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            // cancelled is checked before each read, so a cancel stops the loop after the current
            // buffer at the latest.
            while (!cancelled && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // done is a long, so done * 100 cannot overflow. For example, 500,000 of
                    // 2,000,000 bytes gives 25.
                    final int percent = (int) (done * 100 / total);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(percent);
                        }
                    });
                }
            }
            out.close();
            in.close();
            if (cancelled) {
                // The partial file is deleted on cancel. The Cancel button has already closed the
                // dialog.
                apk.delete();
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    install(apk);
                }
            });
        } catch (final Exception e) {
            LogUtil.e("UpdateManager", "download failed: " + e.getMessage());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    ToastUtil.showMessage(mContext, "下载失败，请稍后重试");
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()
                && !(mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            dialog.dismiss();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (RuntimeException e) {
            // API 24+ refuses file:// URIs without a FileProvider
            ToastUtil.showMessage(mContext, "安装包已下载到：" + apk.getAbsolutePath());
        }
    }
}
