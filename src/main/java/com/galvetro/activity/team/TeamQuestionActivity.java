/*
 * Lets the user write a question for an expert of a chosen team and send it with optional photo
 * and video attachments. The team and then the expert are picked on result-returning screens, and
 * attachments come from the camera, the gallery or local videos. Each attachment becomes an
 * ImageItem in plist, an Attachment row and a grid cell. On submit the attachments upload one at a
 * time through FileUploadUtil, and the handler advances file_position and collects the returned
 * URLs in file_url. The last message posts the form with those URLs joined by semicolons. The
 * pending capture path and file name are kept in the saved instance state.
 */
package com.galvetro.activity.team;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mylhyl.superdialog.SuperDialog;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.other.PhotoScanActivity;
import com.galvetro.activity.video.VideoActivity;
import com.galvetro.adapter.AttachGridAdapter;
import com.galvetro.bean.ImageItem;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.CommonVaule;
import com.galvetro.constants.IntentValue;
import com.galvetro.litepal.Attachment;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.FileUploadUtil;
import com.galvetro.util.FileUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.TakingPhotoUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.RichText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class TeamQuestionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the OkHttp tag for the form request, which onDestroy cancels by this value.
     */
    private static final String TAG = "MyQuestionActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_question_title)
    EditText etQuestionTitle;
    @BindView(R.id.tv_team)
    RichText tvTeam;
    @BindView(R.id.tv_expert)
    RichText tvExpert;
    @BindView(R.id.gv_taking)
    GridView gvTaking;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.btn_submit_supply)
    Button btnSubmitSupply;
    private Context mContext;
    private RequestCall requestCall;

    /**
     * Attachments in the order they were added. The grid, the upload sequence and the FileType
     * list all walk this same list by index, so the k-th uploaded URL and the k-th type code refer
     * to the same entry.
     */
    private List<ImageItem> plist = new ArrayList<ImageItem>();
    private AttachGridAdapter mAdapter;
    private boolean isTaking = true;
    /**
     * Target file of the last photo or video capture. onActivityResult reads it back instead of
     * the returned intent, and it is saved across recreation so the result can still be found.
     */
    private String outputImagepath;
    /**
     * Photos need camera and storage, recorded video adds audio recording, and album or
     * local-video picking needs storage only.
     */
    private String[] permissionGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private String[] permissionVideoGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private String[] permissionAlbumGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * file_name is the timestamp base name of the latest capture or album copy, reused as the
     * stored attachment name with ".jpg" or ".mp4" appended.
     */
    private String father_id = "", file_name = "";
    /**
     * 1-based number of the attachment being uploaded; submitFile reads plist.get(file_position -
     * 1). Every failure path resets it to 1 so a retry starts from the first file.
     */
    private int file_position = 1;
    private String expert_name = "", expert_id = "";
    private String team_name = "", team_id = "";
    private String question_title = "";
    private String question_content = "";
    private Gson gson;
    /**
     * URLs returned by the uploads, in upload order. It is cleared on failure so a retry does not
     * append to entries from the earlier attempt.
     */
    private List<String> file_url = new ArrayList<>();
    private FileUploadUtil fileUploadUtil;
    private KProgressHUD mKProgressHUD;
    /**
     * Stops a second submission from starting while one is in flight; dismissProgress clears it on
     * each ending path.
     */
    private boolean isSubmitting = false;
    /**
     * Set in onDestroy so upload messages that arrive after the screen is gone are ignored.
     */
    private boolean destroyed = false;

    /**
     * Drives the upload chain. The handler is passed to FileUploadUtil in submitFile, and the
     * uploaded file's URL arrives in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dropping late messages keeps toasts, further uploads and the form post from running
            // against a finished activity.
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                // Any failed upload abandons the whole batch: the collected URLs and the position
                // are reset, and the progress is dismissed, which also clears isSubmitting so the
                // user can press submit again.
                case 0:
                    //上传失败
                    dismissProgress();
                    ToastUtil.showMessage(mContext, "文件上传失败");
                    file_url.clear();
                    file_position = 1;
                    break;
                case 1:
                    //成功
                    LogUtil.e(TAG, "第" + file_position + "个附件上传成功");
                    // Example with three attachments: the successes for files 1 and 2 land here,
                    // moving file_position to 2 and then 3 and calling submitFile for the next
                    // file.
                    file_position++;
                    file_url.add((String) msg.obj);
                    submitFile();
                    break;
                // Unlike case 1, this adds the URL and posts the form instead of uploading again,
                // so it ends the chain without moving file_position.
                case 2:
                    file_url.add((String) msg.obj);
                    submitInformation();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture target so that onActivityResult after the activity has been
        // recreated still finds the file the camera wrote.
        if (savedInstanceState != null) {
            outputImagepath = savedInstanceState.getString("output_image_path", "");
            file_name = savedInstanceState.getString("file_name", "");
        }
        setContentView(R.layout.activity_team_question);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
    }

    private void initView() {
        tvTitleContent.setText("提问");
        // The adapter gets the same plist instance. deletePhotoClick is handed over so delete
        // buttons in the cells call back here, with the cell position carried in the view tag.
        mAdapter = new AttachGridAdapter(mContext, plist, isTaking, deletePhotoClick);
        gvTaking.setAdapter(mAdapter);
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvTeam.setOnClickListener(this);
        tvExpert.setOnClickListener(this);
        btnSubmitSupply.setOnClickListener(this);
        gvTaking.setOnItemClickListener(photoItemClick);
    }

    /**
     * 添加附件或预览附件
     */
    private AdapterView.OnItemClickListener photoItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (SoftKeyboardUtils.isSoftShowing(TeamQuestionActivity.this)) {
                SoftKeyboardUtils.hideSystemSoftKeyboard(TeamQuestionActivity.this, view);
            }
            // A position equal to plist.size() is the cell after the last attachment and opens the
            // picker. With two items, position 2 opens the menu and positions 0 and 1 open a
            // preview.
            if (position == plist.size()) {
                //选择拍照或视频
                showTakingSelect();
            } else {
                scanPhotoOrVideo(position);
            }

        }
    };

    private void scanPhotoOrVideo(int position) {
        // The kind is chosen by extension. A path ending in ".jpg" opens the photo viewer, and any
        // other path is opened as a local video together with its thumbnail. An empty path does
        // nothing.
        String path = plist.get(position).getPath();
        if (!TextUtils.isEmpty(path)) {
            Bundle bundle = new Bundle();
            //路径不为空
            if (path.endsWith(".jpg")) {
                bundle.putString("image_path", path);
                UIUtil.toNextActivity(mContext, PhotoScanActivity.class, bundle);
            } else {
                bundle.putString("videoUrl", path);
                bundle.putString("imageUrl", plist.get(position).getThumbnailPath());
                bundle.putString("videoTittle", "");
                bundle.putString("flag", "本地视频");
                UIUtil.toNextActivity(mContext, VideoActivity.class, bundle);
            }

        }
    }

    private View.OnClickListener deletePhotoClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag holds the cell position. The row and the files are removed before the list
            // entry because both helpers look the item up with plist.get(position).
            int position = (int) v.getTag();
            deleteFromDataBase(position);
            deleteFromLocal(position);
            plist.remove(position);
            refreshGrid();
        }
    };

    @Override
    public void onClick(View v) {
        if (SoftKeyboardUtils.isSoftShowing(TeamQuestionActivity.this)) {
            SoftKeyboardUtils.hideSystemSoftKeyboard(TeamQuestionActivity.this, v);
        }
        // The keyboard is hidden first so it does not stay over the next screen or dialog.
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_team:
                // The chosen team comes back through onActivityResult under TEAM_REQUEST and is
                // shown by displayTeam.
                UIUtil.toNextActivity(this, TeamSelectActivity.class, new Bundle(), IntentValue.TEAM_REQUEST);
                break;
            case R.id.tv_expert:
                // Experts are listed per team, and the team id is passed as "id", so the team
                // label must be filled first.
                if (TextUtils.isEmpty(tvTeam.getText().toString())) {
                    ToastUtil.showMessage(mContext, "请先选择创新团队");
                    return;
                }
                LogUtil.e(TAG, "team_id=" + team_id);
                Bundle bundle = new Bundle();
                bundle.putString("id", team_id);
                UIUtil.toNextActivity(this, ExpertSelectActivity.class, bundle, IntentValue.EXPERT_REQUEST);
                break;
            case R.id.btn_submit_supply:
                submit();
                break;
        }
    }


    /**
     * 删除本地文件
     *
     * @param position
     */
    private void deleteFromLocal(int position) {
        // The file is deleted only when it lives in the app's own folders, and its thumbnail is
        // always deleted. For photos the two paths are the same, so the second existence check
        // finds the file already gone.
        String path = plist.get(position).getPath();
        if (!TextUtils.isEmpty(path) && (path.startsWith(CommonVaule.IMAGE_PATH)
                || path.startsWith(CommonVaule.VIDEO_PATH))) {
            File file = new File(path);
            if (file.exists()) {
                FileUtils.deleteFile(file, true);
            }
        }
        String thumbnailPath = plist.get(position).getThumbnailPath();
        if (!TextUtils.isEmpty(thumbnailPath)) {
            File thumbfile = new File(thumbnailPath);
            if (thumbfile.exists()) {
                FileUtils.deleteFile(thumbfile, true);
            }
        }
    }

    /**
     * 删除数据库数据
     *
     * @param position
     */
    private void deleteFromDataBase(int position) {
        // Rows are matched by picid, the UUID given to the item when it was added. Every matching
        // row is deleted, and an id with no row deletes nothing.
        String id = plist.get(position).getImageId();
        List<Attachment> list = DataSupport.where("picid = ?", id).find(Attachment.class);
        for (int i = 0; i < list.size(); i++) {
            Attachment data = list.get(i);
            data.delete();
        }
    }

    private void refreshGrid() {
        // The adapter is given the shared list again and then told to redraw, so adds and removes
        // show at once.
        mAdapter.setList(plist);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示选择方式 拍照或视频
     */
    private void showTakingSelect() {
        // Menu positions map to the switch below: 0 takes a photo, 1 picks an album image, 2
        // records a video and 3 picks a local video. Both video choices are refused while
        // checkVideoCan finds an attachment ending in ".mp4".
        List<String> takeNames = new ArrayList<>();
        takeNames.add("拍照");
        takeNames.add("相册");
        takeNames.add("短视频(30秒内)");
        takeNames.add("本地视频");
        // Tapping outside does not close the menu; only an item or the cancel button does, and
        // cancel does nothing.
        new SuperDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setItems(takeNames, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                requestPermission();//相机+存储
                                break;
                            case 1://相册
                                requestAlbumPermission();
                                break;
                            case 2:
                                // 只能有一个视频
                                if (checkVideoCan()) {
                                    requestVideoPermission();
                                } else {
                                    ToastUtil.showMessage(mContext, "当前已存在短视频，请删除短视频后再拍摄或选择拍照");
                                }

                                break;
                            case 3://本地视频
                                if (checkVideoCan()) {
                                    requestVideoCachePermission();
                                } else {
                                    ToastUtil.showMessage(mContext, "当前已存在短视频，请删除短视频后再拍摄或选择拍照");
                                }
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .build();
    }

    public void requestPermission() {
        // The camera opens only when every requested permission is granted. A partial grant just
        // shows a message. A permanent denial sends the user to the app's system permission
        // settings.
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionGroup)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            takePhoto();
                        } else {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予相机权限和存储权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取相机权限和存储权限失败");
                        }
                    }
                });
    }

    /**
     * 判断是否可以添加视频
     *
     * @return 没有mp4附件时为true
     */
    private boolean checkVideoCan() {
        // Returns false at the first attachment path ending in ".mp4". Example: [a.jpg, b.mp4]
        // gives false, [a.jpg] gives true, and an empty list gives true.
        boolean flag = true;
        for (int i = 0; i < plist.size(); i++) {
            String path = plist.get(i).getPath();
            if (!TextUtils.isEmpty(path)) {
                if (path.endsWith(".mp4")) {
                    flag = false;
                    break;
                }
            }
        }

        return flag;
    }

    private void requestVideoCachePermission() {
        // Storage permission alone is enough to browse existing videos. A partial grant opens
        // nothing and shows no message.
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionAlbumGroup)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            openVideoCache();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予存储权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取存储权限失败");
                        }
                    }
                });
    }


    /**
     * 调用系统视频存储文件
     */
    private void openVideoCache() {
        // Any video type may be chosen; the result returns under VIDEO_CACHE and the URI is
        // resolved to a file path there.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, IntentValue.VIDEO_CACHE);
    }

    /**
     * 从相册里选择图片
     */
    private void requestAlbumPermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionAlbumGroup)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            openAlbum();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予存储权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 打开相册选择图片
     */
    private void openAlbum() {
        // The chosen image returns under TAKE_ALBUM and is resolved differently before and from
        // KitKat.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IntentValue.TAKE_ALBUM);// 打开相册
    }

    private void requestVideoPermission() {
        // Recording video also needs audio permission. The grant handling is the same as for
        // photos: only a full grant opens the recorder.
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionVideoGroup)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            takeVideo();
                        } else {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予相机权限和存储权限及录音权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取相机权限和存储权限及录音权限失败");
                        }
                    }
                });
    }

    /**
     * 拍摄视频
     */
    private void takeVideo() {
        // 先验证手机是否有sdcard
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The capture target is stored in outputImagepath and file_name before the recorder
        // starts, because the result handler reads the file from that path.
        Uri imageUri = null;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (TakingPhotoUtils.hasSdcard()) {
            file_name = DateUtils.getCurrentTime_Today();
            File path = new File(CommonVaule.VIDEO_PATH);
            if (!path.exists()) {
                path.mkdirs();
            }
            outputImagepath = CommonVaule.VIDEO_PATH + File.separator
                    + file_name + ".mp4";
            File outImagePath = new File(outputImagepath);
            // Before Nougat a file URI is passed directly. From Nougat on, passing a file URI to
            // another app throws FileUriExposedException, so a MediaStore row is inserted with its
            // DATA column set to the target path and its content URI is passed instead.
            if (currentapiVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(outImagePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                // 兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Files.FileColumns.DATA, outputImagepath);
                imageUri = mContext.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        //限制拍摄时间为30秒
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);

        // 启动相机程序
        startActivityForResult(intent, IntentValue.TAKE_VIDEO);
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        // 先验证手机是否有sdcard
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Same steps as takeVideo, but the image goes to IMAGE_PATH as a ".jpg" so the later type
        // checks treat it as a picture.
        Uri imageUri = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (TakingPhotoUtils.hasSdcard()) {
            file_name = DateUtils.getCurrentTime_Today();
            File path = new File(CommonVaule.IMAGE_PATH);
            if (!path.exists()) {
                path.mkdirs();
            }
            outputImagepath = CommonVaule.IMAGE_PATH + File.separator
                    + file_name + ".jpg";
            File outImagePath = new File(outputImagepath);
            // Same Nougat split as in takeVideo, inserting into the images table instead of the
            // videos table.
            if (currentapiVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                imageUri = Uri.fromFile(outImagePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                // 兼容android7.0 使用共享文件的形式
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Files.FileColumns.DATA, outputImagepath);
                imageUri = mContext.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }

        // 启动相机程序
        startActivityForResult(intent, IntentValue.TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results ignore the returned intent and read outputImagepath. The team and expert
        // pickers report success with their own result codes rather than RESULT_OK.
        switch (requestCode) {
            case IntentValue.TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    displayImage(outputImagepath, "camera");
                }
                break;
            case IntentValue.TAKE_VIDEO:
                if (resultCode == RESULT_OK) {
                    displayVideo(outputImagepath);
                }
                break;
            case IntentValue.TAKE_ALBUM:
                if (resultCode == RESULT_OK) {
                    // From KitKat the picker may return document URIs, which need the document-id
                    // lookup. Older versions return plain content URIs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleImgeOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            case IntentValue.VIDEO_CACHE:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleVideoOnKitKat(data);
                    } else {
                        handleVideoBeforeKitKat(data);
                    }
                }
                break;
            case IntentValue.TEAM_REQUEST:
                if (resultCode == IntentValue.TEAM_RESULT) {
                    displayTeam(data);
                }
                break;
            case IntentValue.EXPERT_REQUEST:
                if (resultCode == IntentValue.EXPERT_RESULT) {
                    displayExpert(data);
                }
                break;
        }
    }

    /**
     * 加载选择的专家
     *
     * @param data
     */
    private void displayExpert(Intent data) {
        // A null intent keeps the previous expert. The id is what gets sent; the name only fills
        // the label that checkInformationIsFull tests.
        if (data != null) {
            expert_id = data.getStringExtra("id");
            expert_name = data.getStringExtra("name");
            tvExpert.setText(expert_name);
        }
    }

    /**
     * 加载预览创新团队
     *
     * @param data
     */
    private void displayTeam(Intent data) {
        // Choosing a team, even the same one again, clears the expert, because experts are picked
        // per team id and an old choice may not belong to the new team.
        if (data != null) {
            team_id = data.getStringExtra("id");
            team_name = data.getStringExtra("name");
            LogUtil.e(TAG, "team_id=" + team_id);
            tvTeam.setText(team_name);
            //清空专家数据
            tvExpert.setText("");
            expert_id = "";
            expert_name = "";
        }
    }

    /**
     * 加载预览视频
     *
     * @param videoPath
     */
    private void displayVideo(String videoPath) {
        // An empty path or a missing file is ignored with no message, so a picker result that
        // could not be resolved adds nothing.
        if (!TextUtils.isEmpty(videoPath)) {
            File file = new File(videoPath);
            if (file.exists()) {
                String duration = TakingPhotoUtils.getDuration(videoPath);
                // The duration string is parsed as an integer and must be below 31000; any longer
                // video is rejected with a message naming the 30-second limit and is neither
                // stored nor listed.
                if (Integer.valueOf(duration) < 31000) {
                    //封面图片缓存路径
                    String thumbPath = CommonVaule.VIDEO_PATH + File.separator
                            + DateUtils.getCurrentTime_Today() + "jpg";
                    //获取视频缩略图
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                    // The first frame thumbnail is saved beside the video in VIDEO_PATH, so
                    // deleteFromLocal can remove it with the attachment.
                    FileUtils.saveBitmap(bitmap, thumbPath);
                    // A random UUID without hyphens, 32 hex characters, links this grid item to
                    // its Attachment row through picid.
                    String imgId = UUID.randomUUID().toString().replace("-", "");
                    // Videos are stored with row type 2, while the item's file_type is "3"; photos
                    // use 1 for both.
                    saveToDataBase(imgId, videoPath, thumbPath, file_name + ".mp4", 2);
                    ImageItem item = new ImageItem();
                    item.setFatherId(father_id);
                    item.setImageId(imgId);
                    item.setPath(videoPath);
                    item.setPhotoName(file_name + ".mp4");
                    item.setThumbnailPath(thumbPath);
                    item.setFile_type("3");
                    plist.add(item);
                    refreshGrid();
                } else {
                    //视频时间超过30秒，不保存数据库
                    ToastUtil.showMessage(mContext, "只支持上传30秒内的视频");
                }
            }

        }
    }

    /**
     * 保存到数据库
     *
     * @param imgId
     * @param path
     */
    private void saveToDataBase(String imgId, String path, String thumbNailPaht, String fileName, int type) {
        // Builds the row but saves it only when no row already has the same path. Adding the same
        // file twice therefore leaves one row, and the second item's new id matches no row.
        Attachment data = new Attachment();
        data.setPicid(imgId);
        data.setName(fileName);
        data.setFatherid(father_id);
        data.setPath(path);
        data.setThumbnailPath(thumbNailPaht);
        data.setType(type);
        data.setCreatetime(DateUtils.getCurrentTime_Today());
        List<Attachment> list = DataSupport.where("path = ?", path).find(Attachment.class);
        if (list.size() == 0) {
            data.save();
        }
    }

    /**
     * 加载预览图片
     *
     * @param imagePath
     */
    private void displayImage(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            if (file.exists()) {
                LogUtil.e("----displayImage----", imagePath);
                try {
                    String imgId = UUID.randomUUID().toString().replace("-", "");
                    saveToDataBase(imgId, imagePath, imagePath, file_name + ".jpg", 1);
                    ImageItem item = new ImageItem();
                    item.setFatherId(father_id);
                    item.setImageId(imgId);
                    item.setPhotoName(file_name + ".jpg");
                    item.setPath(imagePath);
                    item.setFile_type("1");
                    item.setThumbnailPath(imagePath);
                    plist.add(item);
                    refreshGrid();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 提交提问
     */
    private void submit() {
        if (checkInformationIsFull()) {
            startSubmit();
        }
    }

    /**
     * 检查信息是否完全
     *
     * @return
     */
    private boolean checkInformationIsFull() {

        // Checks title, team, expert and description in that order and stops at the first empty
        // one with its hint. Team and expert are read from their labels, while the ids sent come
        // from the picker results. Text made only of spaces passes, since TextUtils.isEmpty checks
        // only the length.
        question_title = etQuestionTitle.getText().toString();
        if (TextUtils.isEmpty(question_title)) {
            ToastUtil.showMessage(mContext, R.string.hint_question_tittle);
            return false;
        }
        team_name = tvTeam.getText().toString();
        if (TextUtils.isEmpty(team_name)) {
            ToastUtil.showMessage(mContext, R.string.hint_team);
            return false;
        }
        expert_name = tvExpert.getText().toString();
        if (TextUtils.isEmpty(expert_name)) {
            ToastUtil.showMessage(mContext, R.string.hint_select_expert);
            return false;
        }
        question_content = etDescribe.getText().toString();
        if (TextUtils.isEmpty(question_content)) {
            ToastUtil.showMessage(mContext, "请详细填写您遇到的问题!");
            return false;
        }

        return true;
    }


    /**
     * 开始提交信息
     */
    private void startSubmit() {
        // With attachments, the form is sent only after the handler receives the last upload.
        // Without attachments it is sent at once with empty file fields.
        showProgress();
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        if (plist.size() > 0) {//有附件
            submitFile();
        } else {//没有附件
            submitInformation();

        }
    }

    /**
     * 专家填写提问
     * 字段	数据类型	字段说明	备注
     * EXPERT_ID	String	专家ID
     * InnovationTeamID	String	团队ID
     * CREATEUSER	String	用户ID
     * TITLE	String	标题
     * Content	String	详细内容
     * FilePath	String	附件地址
     * 上传成功后后台返回地址，多个附件用分号隔开
     * FileType	String	文件类型	图片为1，其他为3
     * 多个附件用分号隔开
     */
    private void submitInformation() {

        // 上传成功后后台返回地址，多个附件用分号隔开
        StringBuilder file_path = new StringBuilder();
        // Joins the upload URLs with semicolons and no trailing separator. Example: [u1, u2, u3]
        // gives "u1;u2;u3", one URL gives "u1", and none gives "".
        for (int k = 0; k < file_url.size(); k++) {
            if (k == (file_url.size() - 1)) {
                file_path.append(file_url.get(k));
            } else {
                file_path.append(file_url.get(k) + ";");
            }

        }

        // One code per attachment in plist order, so codes pair with the URLs by position.
        // Example: [x.jpg, y.mp4] gives "1;3". A path not ending in ".jpg" counts as "3".
        StringBuilder file_type = new StringBuilder();
        // 文件类型 图片为1，其他为3
        for (int k = 0; k < plist.size(); k++) {
            String path = plist.get(k).getPath();
            if (k == (plist.size() - 1)) {
                if (path.endsWith(".jpg")) {
                    file_type.append("1");
                } else {
                    file_type.append("3");
                }
            } else {
                if (path.endsWith(".jpg")) {
                    file_type.append("1;");
                } else {
                    file_type.append("3;");
                }
            }

        }
        // Ids come from the picker results and the user id from CommonMethod. The request is
        // tagged with TAG so onDestroy can cancel it.
        requestCall = OkHttpUtils.post()
                .url("http://api.example/NJ_Stnet/mobile/addExpertProblem")
                .addParams("EXPERT_ID", expert_id)
                .addParams("InnovationTeamID", team_id)
                .addParams("CREATEUSER", CommonMethod.getUserId())
                .addParams("TITLE", question_title)
                .addParams("Content", question_content)
                .addParams("FileType", TextUtils.isEmpty(file_type.toString()) ? "" : file_type.toString())
                .addParams("FilePath", TextUtils.isEmpty(file_path.toString()) ? "" : file_path.toString())
                .tag(TAG)
                .build();
        // Both failure callbacks reset the upload state so a retry uploads every file again. On
        // success the dialog's OK button returns QUESTION_RESULT and closes the screen.
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                file_url.clear();
                file_position = 1;
                ToastUtil.showMessage(mContext, "提交失败，请稍后重试...");
            }

            @Override
            protected void onFairRespone(String response) {
                dismissProgress();
                file_url.clear();
                file_position = 1;
                ToastUtil.showMessage(mContext, "提交失败，请稍后重试...");
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "img_response = " + response);
                dismissProgress();
                CustomDialogUtils.alertSuccessDialog(mContext,
                        mContext.getResources().getString(R.string.submit_success),
                        "可进入“创新团队”查看自己提问的问题", okClick);

            }
        });
    }

    /**
     * Gives the caller a result code to react to a submitted question, then finishes.
     */
    private View.OnClickListener okClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(IntentValue.QUESTION_RESULT);
            finish();
        }
    };


    /**
     * 销毁进度条
     */
    private void dismissProgress() {
        // Clearing the flag here, and not only on success, is what lets a failed submission be
        // retried.
        isSubmitting = false;
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    private void showProgress() {
        // The HUD is created once and reused. It can be cancelled by the user, but dismissing it
        // does not stop the uploads or the request in this code.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在提交信息，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }


    /**
     * 上传附件
     */
    private void submitFile() {
        // Created lazily with this activity's handler, which receives the outcome of each upload.
        if (fileUploadUtil == null) {
            fileUploadUtil = new FileUploadUtil(handler, mContext);
        }
        // Uploads attachment number file_position out of plist.size(). A ".jpg" goes to the image
        // endpoint and any other path to the video endpoint. Example: on the second call with
        // [a.jpg, b.mp4], b.mp4 is sent as a video, file 2 of 2.
        String path = plist.get(file_position - 1).getPath();
        if (path.endsWith(".jpg")) {
            //上传图片
            fileUploadUtil.upLoadFile(path, file_position, plist.size(),
                    "http://files.example/NJ_Upload/upload/uploadIMG");
        } else {
            //上传视频
            fileUploadUtil.upLoadFile(path, file_position, plist.size(),
                    "http://files.example/NJ_Upload/upload/uploadVideo");
        }

    }


    /**
     * 针对4.4以前
     */
    private void handleVideoBeforeKitKat(Intent data) {
        // Before KitKat the returned URI can be queried directly for the file path.
        Uri uri = data.getData();
        String videoPath = TakingPhotoUtils.getVideoPath(mContext, uri, null);
        displayVideo(videoPath);
    }

    /**
     * 针对4.4以后选择的视频
     */
    private void handleVideoOnKitKat(Intent data) {
        // Resolves the picked video to a file path by URI kind. The result stays null for an
        // unknown authority or scheme, and displayVideo then does nothing.
        Uri uri = data.getData();
        String videoPath = null;
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:number. Example: "video:42" becomes the
                // selection "_id=42" on the external video table.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Video.Media._ID + "=" + id;
                videoPath = TakingPhotoUtils.getVideoPath(mContext,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id already holds the file path. A numeric id is appended to the public
                // downloads content URI to look up its row. Other ids are not resolved.
                if (docId.startsWith("raw:")) {
                    videoPath = docId.substring(4);
                } else if (!docId.isEmpty() && TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    videoPath = TakingPhotoUtils.getVideoPath(mContext, contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的uri，则使用普通方式处理
            videoPath = TakingPhotoUtils.getVideoPath(mContext, uri, null);
        }

        displayVideo(videoPath);
    }

    /**
     * 针对4.4以后选择的图片
     *
     * @param data
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImgeOnKitKat(Intent data) {
        // Same resolution as handleVideoOnKitKat, against the images table. The path is passed on
        // as an album image, so it is copied into the app folder.
        Uri uri = data.getData();
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = TakingPhotoUtils.getImagePath(mContext,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Same id handling as the downloads branch of the video picker: a "raw:" prefix
                // holds the path and a numeric id is looked up under public downloads.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else if (!docId.isEmpty() && TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = TakingPhotoUtils.getImagePath(mContext, contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的uri，则使用普通方式处理
            imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        }
        displayImage(imagePath, "album");
    }

    /**
     * 针对4.4以前选择的图片
     *
     * @param data
     */
    private void handleImageBeforeKitKat(Intent data) {
        // The path is looked up directly from the returned URI and then copied like any album
        // image.
        Uri uri = data.getData();
        String imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        displayImage(imagePath, "album");
    }

    /**
     * 加载预览图片，相册图片先复制到本地图片目录
     *
     * @param imagePath
     */
    private void displayImage(String imagePath, String flag) {
        // Album images are decoded and saved again under IMAGE_PATH with a new timestamp name. The
        // attachment then always lives in the app folder and ends in ".jpg", which the type checks
        // and deleteFromLocal rely on. Camera photos are already there and are used as they are,
        // with the file_name set by takePhoto.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);

            if (file.exists()) {
                LogUtil.e("----displayImage----", imagePath);
                FileInputStream fis = null;
                try {

                    if (TextUtils.equals("album", flag)) {
                        file_name = DateUtils.getCurrentTime_Today();
                        File path = new File(CommonVaule.IMAGE_PATH);
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        // The source stream is opened only for album images and is closed in the
                        // finally block whether decoding and saving succeed or throw.
                        fis = new FileInputStream(imagePath);
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        imagePath = CommonVaule.IMAGE_PATH + File.separator
                                + file_name + ".jpg";
                        FileUtils.saveBitmap(bitmap, imagePath);
                    }
                    String imgId = UUID.randomUUID().toString().replace("-", "");
                    // Photos use the image itself as their thumbnail, so the path and thumbnail
                    // fields hold the same file.
                    saveToDataBase(imgId, imagePath, imagePath, file_name + ".jpg", 1);
                    ImageItem item = new ImageItem();
                    item.setFatherId(father_id);
                    item.setImageId(imgId);
                    item.setPhotoName(file_name + ".jpg");
                    item.setPath(imagePath);
                    item.setFile_type("1");
                    item.setThumbnailPath(imagePath);
                    plist.add(item);
                    refreshGrid();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture target and name so a result that arrives after recreation can
        // still be shown and stored.
        outState.putString("output_image_path", outputImagepath);
        outState.putString("file_name", file_name);
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged form request and marks the screen destroyed so that later upload
        // messages are ignored by the handler.
        OkHttpUtils.getInstance().cancelTag(TAG);
        destroyed = true;
        super.onDestroy();
    }
}
