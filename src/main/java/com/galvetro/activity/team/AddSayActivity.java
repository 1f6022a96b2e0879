/*
 * Screen for composing a new team post with a title, body text and at most one attachment: a
 * camera photo, an album image or an audio recording. Each attachment is kept both in plist, which
 * backs the grid, and as a LitePal Attachment row keyed by a random id. Submitting checks both
 * text fields, then uploads attachments one at a time through FileUploadUtil. Progress comes back
 * as Handler messages that advance file_position and collect returned URLs in file_url. After the
 * last upload, or at once when there are no attachments, the text and joined URLs are posted in
 * one form request.
 */
package com.galvetro.activity.team;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galvetro.util.record.PlaybackDialogFragment;
import com.galvetro.util.record.RecordAudioDialogFragment;
import com.galvetro.util.record.RecordingItem;
import com.galvetro.util.toast.ToastUtil;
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

/**
 * The activity itself listens for clicks on the back arrow and the submit button; grid taps,
 * deletions and dialog results go through the listener fields declared below.
 */
public class AddSayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddSayActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_consultation)
    Button btnConsultation;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.group_content)
    LinearLayout groupContent;
    @BindView(R.id.gv_taking)
    GridView gvTaking;
    private Context mContext;
    /**
     * title and content are filled by checkNull and read later by submitInformation, so the
     * request carries the text as it stood when submit was pressed.
     */
    private String title = "";
    private String content = "";
    /**
     * Never assigned in this class, so it stays empty; it is copied onto every ImageItem and
     * Attachment created here.
     */
    private String father_id = "";
    /**
     * Permission sets per source: the camera needs storage plus camera, the album only storage,
     * and recording storage plus microphone.
     */
    private String[] permissionCameraGroup = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private String[] permissionGroup = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private String[] permissionAudioGroup = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"};
    private KProgressHUD mKProgressHUD;
    /**
     * Set by startSubmit and cleared only in dismissProgress, which runs on every failure path and
     * on success, so at most one submission runs at a time.
     */
    private boolean isSubmitting = false;
    /**
     * Set in onDestroy so upload messages that arrive after the screen is gone are ignored by the
     * handler.
     */
    private boolean destroyed = false;
    private RequestCall requestCall;
    private Gson gson;
    /**
     * Shared by reference with the adapter; every change must be followed by refreshGrid for the
     * grid to show it.
     */
    private List<ImageItem> plist = new ArrayList<ImageItem>();
    private AttachGridAdapter mAdapter;
    private boolean isTaking = true;
    /**
     * file_name and outputImagepath are set by takePhoto before the camera starts and read back in
     * onActivityResult. Both are saved in onSaveInstanceState because the activity can be
     * recreated while the camera app is in front.
     */
    private String file_name = "";
    private String outputImagepath = "";
    /**
     * One-based number of the attachment currently uploading; submitFile reads plist at
     * file_position - 1, and both failure paths reset it to 1.
     */
    private int file_position = 1;
    /**
     * Server URLs of finished uploads, in plist order; submitInformation joins them with
     * semicolons.
     */
    private List<String> file_url = new ArrayList<>();
    private FileUploadUtil fileUploadUtil;


    /**
     * Handed to FileUploadUtil in submitFile. The what codes handled are 0 for a failed upload, 1
     * for one file done with more to go, and 2 for the last file done.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checked first so a message arriving after onDestroy touches no views and starts no
            // further request.
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 0:
                    //错误
                    dismissProgress();
                    ToastUtil.showMessage(mContext, "文件上传失败");
                    // Clearing the URLs and resetting the position lets the next submit start
                    // again from the first attachment.
                    file_url.clear();
                    file_position = 1;
                    break;
                case 1:
                    //单个附件上传成功，继续上传下一个
                    LogUtil.e(TAG, "第" + file_position + "个附件上传成功");
                    // The counter moves before submitFile runs, so the next upload reads the
                    // following plist entry. With two items, position 1 uploads index 0, message 1
                    // moves to 2, and index 1 is uploaded.
                    file_position++;
                    file_url.add((String) msg.obj);
                    submitFile();
                    break;
                case 2:
                    //全部附件上传成功
                    file_url.add((String) msg.obj);
                    submitInformation();
                    break;
            }
        }
    };
    private View.OnClickListener deletePhotoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores the item position as the view tag; the cast fails if the tag is
            // not an Integer.
            int position = (int) v.getTag();
            // Both deletions read plist.get(position), so they must run before the item is removed
            // from the list.
            deleteFromDataBase(position);
            deleteFromLocal(position);
            plist.remove(position);
            refreshGrid();
        }
    };
    private AdapterView.OnItemClickListener photoItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (SoftKeyboardUtils.isSoftShowing(AddSayActivity.this)) {
                SoftKeyboardUtils.hideSystemSoftKeyboard(AddSayActivity.this, view);
            }
            // A position equal to plist.size() is treated as the add cell after the last
            // attachment. Any other position opens the existing item.
            if (position == plist.size()) {
                // The chooser only opens when the list is empty, so the list never holds more than
                // one attachment.
                if (plist.size() == 1) {
                    ToastUtil.showMessage(mContext, "您已经达到附件上传的上限了...");
                } else {
                    showTakingSelect();
                }

            } else {
                //进入图片/录音详情页
                scanPhotoOrAudio(position);
            }
        }
    };
    private View.OnClickListener addRecordingClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The recording's path, name and length are read from the sp_name_audio preferences
            // under these keys; elapsed defaults to 0 when absent.
            SharedPreferences sp = getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE);
            String audioPath = sp.getString("audio_path", "");
            String audioName = sp.getString("audio_name", "");
            long elapsed = sp.getLong("elpased", 0);


            // A random UUID with its dashes removed is the shared key between the ImageItem and
            // its Attachment row.
            String audioId = UUID.randomUUID().toString().replace("-", "");
            // For audio, the marker ".awm" goes in the thumbnail slot, the elapsed time is passed
            // as the name, and type 2 is used.
            saveToDataBase(audioId, audioPath, ".awm", String.valueOf(elapsed), 2);
            ImageItem item = new ImageItem();
            item.setFatherId(father_id);
            item.setImageId(audioId);
            item.setPhotoName(audioName);
            item.setPath(audioPath);
            item.setFile_type("2");
            item.setThumbnailPath(".awm");
            plist.add(item);
            refreshGrid();
        }
    };
    private View.OnClickListener okBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns SAY_RESULT so the calling screen can tell that a post was submitted before
            // this one closes.
            setResult(IntentValue.SAY_RESULT);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState, so a result delivered after
        // recreation still finds its file.
        if (savedInstanceState != null) {
            outputImagepath = savedInstanceState.getString("output_image_path", "");
            file_name = savedInstanceState.getString("file_name", "");
        }
        setContentView(R.layout.activity_add_say);
        //绑定控件
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
    }

    private void initView() {
        tvTitleContent.setText("新增说说");
        // The adapter gets the same plist instance and the delete listener that removes items.
        mAdapter = new AttachGridAdapter(mContext, plist, isTaking, deletePhotoClick);

        gvTaking.setAdapter(mAdapter);

    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        btnConsultation.setOnClickListener(this);
        gvTaking.setOnItemClickListener(photoItemClick);
    }


    @Override
    public void onClick(View view) {
        // Hides the keyboard first so it does not stay over the next screen or dialog.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSystemSoftKeyboard(this, view);
        }
        switch (view.getId()) {
            default:
                break;
            case R.id.img_title_back:
                finish();
                break;
            case R.id.btn_consultation:
                //提交
                submit();
                break;

        }
    }

    //删除本地文件
    private void deleteFromLocal(int position) {
        // Removes the main file and then the thumbnail. Each is skipped when its path is empty or
        // the file does not exist; for photos both paths are the same file.
        String photoPath = plist.get(position).getPath();
        if (!TextUtils.isEmpty(photoPath) && new File(photoPath).exists()) {
            FileUtils.deleteFile(new File(photoPath), true);
        }
        String thumbPath = plist.get(position).getThumbnailPath();
        if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
            FileUtils.deleteFile(new File(thumbPath), true);
        }
    }

    //删除数据库数据
    private void deleteFromDataBase(int position) {
        String picid = plist.get(position).getImageId();
        // Deletes every Attachment row whose picid matches the item id, so duplicates with the
        // same id are removed too.
        List<Attachment> attaches = DataSupport.where("picid = ?", picid).find(Attachment.class);
        for (int i = 0; i < attaches.size(); i++) {
            attaches.get(i).delete();
        }
    }

    private void refreshGrid() {
        // Passes the same list again, then forces the grid to redraw from it.
        mAdapter.setList(plist);
        mAdapter.notifyDataSetChanged();
    }

    private void showTakingSelect() {
        final List<String> data = new ArrayList<>();
        data.add("拍照");
        data.add("相册");
        data.add("录音");
        // Item indexes 0, 1 and 2 map to camera, album and recording. Taps outside do not close
        // the dialog, only the cancel button does.
        new SuperDialog.Builder(this)
                .setCanceledOnTouchOutside(false)//点击外部不取消
                .setItems(data, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            default:
                                break;
                            //拍照
                            case 0:
                                requestCameraPermission();
                                break;
                            //相册
                            case 1:
                                requestAlbumPermission();
                                break;
                            //录音
                            case 2:
                                requestAudioPermission();
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .build();//创建实例
    }

    /**
     * 请求拍照的权限
     */
    public void requestCameraPermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionCameraGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The camera opens only when all of camera and storage are granted. A
                        // partial grant shows a message and stops.
                        if (isAll) {
                            takePhoto();
                        } else {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true the code treats the refusal as permanent and opens
                        // the app's system permission settings.
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予相机权限和存储权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取相机权限和存储权限失败");
                        }
                    }
                });

    }

    private void takePhoto() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without external storage the intent is still sent but carries no output target, and
        // outputImagepath keeps its previous value.
        if (TakingPhotoUtils.hasSdcard()) {
            //设置图片名称
            file_name = DateUtils.getCurrentTime_Today();
            //获取文件
            File dir = new File(CommonVaule.IMAGE_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name comes from the current time, so the photo is saved as IMAGE_PATH plus that
            // time string plus ".jpg".
            outputImagepath = CommonVaule.IMAGE_PATH + File.separator + file_name + ".jpg";
            File outputFile = new File(outputImagepath);
            //判断版本
            if (currentapiVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(outputFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//android中必须设置一个文件保存路径，
                // 否则在data中返回的是一个缩略图
            } else {
                //兼容android7.0 通过媒体库生成uri
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, outputImagepath);
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // The result comes back in onActivityResult under TAKE_PHOTO.
        startActivityForResult(intent, IntentValue.TAKE_PHOTO);
    }


    /**
     * 请求相册的权限
     */
    private void requestAlbumPermission() {
        XXPermissions.with(this)
                .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(permissionGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant does nothing here, unlike the camera and recording
                        // requests, which show a message.
                        if (isAll) {
                            openAlbum();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予存储权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取存储权限失败");
                        }
                    }
                });
    }

    private void openAlbum() {
        // GET_CONTENT limited to image types; the picked Uri is resolved to a file path in
        // onActivityResult.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, IntentValue.TAKE_ALBUM);
    }


    /**
     * 请求录音的权限
     */
    private void requestAudioPermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionAudioGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            takeAudio();
                        } else {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予录音权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取录音权限失败");
                        }
                    }
                });

    }

    private void takeAudio() {
        // Opens the recording dialog. Cancel only closes it, while OK closes it and then adds the
        // stored recording as an attachment.
        final RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                fragment.dismiss();
            }
        });
        fragment.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before addRecordingClick reads the saved recording from
                // preferences.
                fragment.dismiss();
                addRecordingClick.onClick(v);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相机
            case IntentValue.TAKE_PHOTO:
                // Only RESULT_OK is handled, so a cancelled camera adds nothing. The photo is
                // expected at the path chosen in takePhoto.
                if (resultCode == RESULT_OK) {
                    //处理返回的照片数据并且显示出来
                    displayImage(outputImagepath, "camera");
                }
                break;
            //相册
            case IntentValue.TAKE_ALBUM:
                if (resultCode == RESULT_OK) {
                    // API 19 and above go through handleImgeOnKitKat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4以上的系统使用这个方法处理
                        handleImgeOnKitKat(data);
                    } else {
                        //4.4以下的系统使用这个方法处理
                        handleImageBeforeKitKat(data);
                    }
                }
                break;

        }
    }

    //保存照片并且显示出来
    private void displayImage(String imagePath, String type) {
        // An unresolved or missing path, such as a null from the album handlers, leaves the list
        // unchanged without any message.
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            return;
        }
        FileInputStream fileInputStream = null;
        try {
            //相册图片先复制到本地图片目录
            if (TextUtils.equals("album", type)) {
                //设置图片名称
                file_name = DateUtils.getCurrentTime_Today();
                //获取文件
                File dir = new File(CommonVaule.IMAGE_PATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                fileInputStream = new FileInputStream(imagePath);
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                //保存图片
                imagePath = CommonVaule.IMAGE_PATH + File.separator + file_name + ".jpg";
                FileUtils.saveBitmap(bitmap, imagePath);
            }

            //存储到sql数据库
            String picId = UUID.randomUUID().toString().replace("-", "");
            saveToDataBase(picId, imagePath, imagePath, file_name + ".jpg", 1);

            ImageItem item = new ImageItem();
            item.setFatherId(father_id);
            item.setImageId(picId);
            item.setPhotoName(file_name + ".jpg");
            item.setPath(imagePath);
            item.setFile_type("1");
            item.setThumbnailPath(imagePath);
            plist.add(item);
            refreshGrid();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(mContext, "图片添加失败，请重试");
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void saveToDataBase(String picId, String picPath, String thumbPath, String picName, int type) {
        Attachment attachment = new Attachment();
        attachment.setPicid(picId);
        attachment.setName(picName);
        attachment.setFatherid(father_id);
        attachment.setPath(picPath);
        attachment.setThumbnailPath(thumbPath);
        attachment.setType(type);
        attachment.setCreatetime(DateUtils.getCurrentTime_Today());
        // A row is saved only when no Attachment with the same path exists, so a path is stored at
        // most once.
        List<Attachment> findAdds = DataSupport.where("path = ?", picPath).find(Attachment.class);
        if (findAdds.size() == 0) {
            attachment.save();
        }
    }

    //4.4以上的系统
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImgeOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        //如果是document类型的Uri，则通过document id处理
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (TextUtils.equals("com.android.providers.media.documents", uri.getAuthority())) {
                // A media document id has the form type:number. For example "image:42" gives "42"
                // and the selection "_id=42"; an id without a colon throws
                // ArrayIndexOutOfBoundsException.
                String id = docId.split(":")[1];  //解析出数字格式id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = TakingPhotoUtils.getImagePath(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (TextUtils.equals("com.android.providers.downloads.documents", uri.getAuthority())) {
                // Downloads document ids are parsed as a long; a non-numeric id leaves imagePath
                // null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = TakingPhotoUtils.getImagePath(mContext, contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则直接使用普通方式处理
            imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        }
        //根据图片路径显示图片
        displayImage(imagePath, "album");
    }

    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        displayImage(imagePath, "album");
    }

    //查看图片或播放录音的入口
    private void scanPhotoOrAudio(int position) {
        // The kind of item is decided by path suffix: ".jpg" opens the full-screen viewer, and
        // anything else is played as a recording.
        String data = plist.get(position).getPath();

        if (!TextUtils.isEmpty(data)) {
            Bundle bundle = new Bundle();
            if (data.endsWith(".jpg")) {
                bundle.putString("image_path", data);
                UIUtil.toNextActivity(mContext, PhotoScanActivity.class, bundle);
            } else {
                //录音播放在对话框中进行
                RecordingItem item = new RecordingItem();
                //获取录音时长
                SharedPreferences sp = getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE);
                // The length comes from the single value stored under "elpased", not from the
                // item, so it is the stored recording's duration.
                long elapsed = sp.getLong("elpased", 0);
                item.setFilePath(data);
                item.setLength((int) elapsed);
                PlaybackDialogFragment fragment = PlaybackDialogFragment.newInstance(item);
                fragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
            }

        }
    }


    //提交信息
    private void submit() {
        if (checkNull()) {
            startSubmit();
        }
    }

    private void startSubmit() {
        // The progress HUD is shown before the guard, so a second tap during a submission only
        // shows the same HUD again.
        showProgress();
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // With attachments, the chain starts at file_position 1 and the post waits for the
        // handler's final message. With none, the post is sent at once with empty file fields.
        if (plist.size() > 0) {
            submitFile();
        } else {
            submitInformation();
        }
    }

    //隐藏加载条
    private void dismissProgress() {
        isSubmitting = false;
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    //显示加载条
    private void showProgress() {
        // One HUD instance is created lazily and reused, so dismissProgress can always close the
        // one that is showing.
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

    //提交文件
    private void submitFile() {
        if (fileUploadUtil == null) {
            fileUploadUtil = new FileUploadUtil(handler, mContext);
        }
        // Index is file_position - 1, so file_position must lie between 1 and plist.size(); the
        // failure paths reset it to 1.
        String filePath = plist.get(file_position - 1).getPath();
        // The current position and total count are passed along, and the handler cases above react
        // to the message codes that come back.
        fileUploadUtil.upLoadFile(filePath, file_position, plist.size(), "http://upload.example/NJ_Upload/upload/uploadIMG");
    }

    private boolean checkNull() {
        // TextUtils.isEmpty only checks for zero length, so a title of spaces passes. The checks
        // run in order, and only the first missing field is reported.
        title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showMessage(mContext, "请填写标题");
            return false;
        }

        content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage(mContext, "请填写内容");
            return false;
        }
        return true;
    }

    //提交信息
    private void submitInformation() {
        //具体文件地址
        StringBuilder fileBuilder = new StringBuilder();
        // Joins without a trailing separator, for example ["a", "b"] gives "a;b"; one URL gives it
        // unchanged, and none gives "".
        for (int i = 0; i < file_url.size(); i++) {
            if (i == file_url.size() - 1) {
                fileBuilder.append(file_url.get(i));
            } else {
                fileBuilder.append(file_url.get(i) + ";");
            }
        }
        //文件类型：1代表图片，2代表视频
        StringBuilder fileTypeBuilder = new StringBuilder();
        // Types are chosen by path suffix, ".jpg" giving 1 and ".mp4" giving 2. A path ending in
        // neither, such as a recording, adds nothing, so this list can be shorter than plist.
        for (int i = 0; i < plist.size(); i++) {
            String data = plist.get(i).getPath();
            if (i == plist.size() - 1) {
                if (data.endsWith(".jpg")) {
                    //图片
                    fileTypeBuilder.append("1");
                } else if (data.endsWith(".mp4")) {
                    //视频
                    fileTypeBuilder.append("2");
                }
            } else {
                if (data.endsWith(".jpg")) {
                    //图片
                    fileTypeBuilder.append("1;");
                } else if (data.endsWith(".mp4")) {
                    //视频
                    fileTypeBuilder.append("2;");
                }
            }
        }
        requestCall = OkHttpUtils.post()
                .url("http://service.example/NJ_Stnet/mobile/addExpertSay")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("TITLE", title)
                .addParams("Content", content)
                .addParams("InnovationTeamID", CommonMethod.getInnovationTeamId())
                .addParams("INDUSTRY", CommonMethod.getIndustryId())
                .addParams("FilePath", TextUtils.isEmpty(fileBuilder.toString()) ? "" : fileBuilder.toString())
                .addParams("FileType", TextUtils.isEmpty(fileTypeBuilder.toString()) ? "" : fileTypeBuilder.toString())
                .tag(TAG)
                .build();
        // Tagged with TAG so onDestroy can cancel the call if the screen closes first.
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                // Both failure callbacks reset the upload state the same way, so the user can
                // retry and every file is uploaded again from the first.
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
                LogUtil.w(TAG, "response = " + response);
                dismissProgress();
                // Only the dialog's button, through okBackClick, sets the result and closes the
                // screen.
                CustomDialogUtils.alertSuccessDialog(mContext, mContext.getResources().getString(R.string.submit_success), "可进入“我的说说”中查看自己提交的信息", okBackClick);

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target across recreation; onCreate reads it back under the same keys.
        outState.putString("output_image_path", outputImagepath);
        outState.putString("file_name", file_name);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending form post, then sets destroyed so late handler messages are dropped.
        OkHttpUtils.getInstance().cancelTag(TAG);
        destroyed = true;
        super.onDestroy();
    }
}
