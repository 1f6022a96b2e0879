/*
 * Builds and submits a service log entry made of a title, text and one kind of attachment: up to
 * six photos, a recorded voice clip or a shared video. The flags isImagePost, isVoicePost and
 * isVideoPost select the mode. Entering voice mode, or arriving with shared media, clears the
 * other attachments and the uploadFiles map. Shared media arrives through the launching intent in
 * initData, picked photos through onActivityResult and onImagesChanged, and the voice clip through
 * showRecordedVoice. Choosing an address fills the region fields and starts an asynchronous
 * geocode whose callback fills longitude and latitude. Submit checks the text, compresses photos
 * into uploadFiles and passes everything to ApiService.uploadServiceRecord.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.fenlenix.agriculturaltechnologycloud.R2;
import com.fenlenix.agriculturaltechnologycloud.address.AddressDialog;
import com.fenlenix.agriculturaltechnologycloud.address.OnAddressSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.log.bean.RecordingItem;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.PlaybackDialogFragment;
import com.fenlenix.agriculturaltechnologycloud.log.fragment.RecordAudioDialogFragment;
import com.fenlenix.agriculturaltechnologycloud.main.BaseActivity;
import com.fenlenix.agriculturaltechnologycloud.main.WebViewActivity;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.ImageAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.OnImagesChangedListener;
import com.fenlenix.agriculturaltechnologycloud.utils.AudioRecordChecker;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageCompressor;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.galvetro.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own geocode listener, address-dialog listener and image-list listener, so all three
 * callbacks write straight into the fields below.
 */
public class UpdateLogActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, OnAddressSelectedListener, OnImagesChangedListener {

    @BindView(R2.id.tb_ServiceReporting)
    ATTitleBar tbServiceReporting;

    @BindView(R2.id.rcy_ServiceReporting)
    RecyclerView rcyServiceReporting;

    @BindView(R2.id.iv_ServiceReporting_AddPic)
    RelativeLayout ivServiceReportingAddPic;

    @BindView(R2.id.choicetype)
    LinearLayout choicetype;

    @BindView(R2.id.servicetype)
    TextView servicetype;

    @BindView(R2.id.unanswer)
    ImageView unanswer;

    @BindView(R2.id.location)
    TextView location;

    @BindView(R2.id.image)
    ImageView image;

    @BindView(R2.id.imageup)
    LinearLayout imageup;

    @BindView(R2.id.content)
    EditText content;

    @BindView(R2.id.message_comit)
    TextView messageComit;

    @BindView(R2.id.isshow_location)
    Switch isshowLocation;

    @BindView(R2.id.tv_tishi)
    TextView txtTishi;     //提示信息组合

    @BindView(R.id.title)
    EditText title;

    @BindView(R2.id.img_video_bg)
    ImageView imgVideoBg;

    @BindView(R2.id.img_video_delete)
    ImageView imgVideoDelete;

    @BindView(R2.id.img_video_play)
    ImageView imgVideoPlay;

    @BindView(R2.id.rel_video_play)
    LinearLayout relVideoPlay;

    @BindView(com.fenlenix.agriculturaltechnologycloud.R.id.txt_VideoLength)
    TextView txtVideoLength;

    @BindView(R2.id.img_upload_log_voice_delete)
    ImageView imgUploadLogVoiceDelete;

    @BindView(R2.id.img_upload_log_voice_play)
    ImageView imgUploadLogVoicePlay;

    @BindView(R2.id.lin_upload_log_voice_play)
    LinearLayout linUploadLogVoicePlay;

    @BindView(R2.id.txt_AudioLength)
    TextView txtAudioLength;

    /**
     * Trimmed copies of the title and body plus the submit timestamp, captured on each submit
     * press before validation.
     */
    private String titleText;
    private String contentText;
    private String dateTime;

    ArrayList<String> typeOptions;
    private OptionsPickerView typePicker;
    /**
     * Picker labels, copied into typeOptions by initPickerAndTypes in this order.
     */
    private String[] typeNames = {"业务包村", "进村入户", "学习观摩", "技术培训", "技术咨询", "灾害应急", "购销服务", "政策宣传"};

    ArrayList<String> photoPaths = new ArrayList<>();
    private ArrayList<String> selectedPhotos;
    /**
     * Photo slots still free out of a fixed maximum of six; each update recomputes it as 6 minus
     * the list size, e.g. two photos leave 4.
     */
    int remainingPhotoSlots = 6;
    ImageAdapter imageAdapter;
    private AddressDialog addressSelector;

    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String fullAddress = "";
    String longitude = "";
    String latitude = "";
    /**
     * Sent as the log type on upload; stays "1" unless the type picker's listener changes it.
     */
    String typeId = "1";      //记事类型
    private final int requestCode = 1312;
    private String reportType = "1";
    private boolean showLocation = true;
    /**
     * Files for the multipart upload, keyed "file" for the voice or video file, "videoImg" for a
     * video thumbnail and "photo0" to "photo5" for compressed photos.
     */
    HashMap<String, File> uploadFiles = new HashMap<>();
    /**
     * Filled only by onAddressSelected, so it stays empty when no address was picked before
     * submit.
     */
    String cityCode = "";

    @BindView(R2.id.lin_update_log_picture)
    LinearLayout linUpdateLogPicture;

    @BindView(R2.id.img_update_log_picture)
    ImageView imgUpdateLogPicture;

    @BindView(R2.id.img_update_log_voice)
    ImageView imgUpdateLogVoice;

    @BindView(R2.id.img_update_log_video)
    ImageView imgUpdateLogVideo;

    /**
     * Voice length in whole seconds, and video length in milliseconds until submitReport converts
     * it to seconds.
     */
    int recordSeconds = 0;
    int videoDuration = 0;
    boolean isVoicePost;
    boolean isImagePost;
    boolean isVideoPost;
    String platform = "Android";
    String videoUri = "";
    String audioPath = "";
    SVProgressHUD progressHud;

    @Override
    protected final int getLayoutId() {
        return com.fenlenix.agriculturaltechnologycloud.R.layout.activity_updatelog;
    }

    @Override
    protected final void initData() {
        super.initData();
        // Checks the session before any request that relies on stored account data.
        SessionTokenUtil.finishIfNoSession(this);
        Log.e("Updatalog_flagError", "" + PreferenceUtils.getString(this, "citycode", ""));
        // Queries the display status for the city code stored in preferences; the result is
        // handled by LogStatusCallback.
        ApiService.getShowStatus(this, PreferenceUtils.getString(this, "citycode", ""), new LogStatusCallback(this));
        //定位权限
        requestRuntimePermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new String[]{"定位"}, new LocationPermissionListener(this));

        Intent intent = getIntent();
        //分享图片
        String sharedPicPath = intent.getStringExtra("sharepic");
        // A shared picture forces image mode: voice and video are cleared, uploadFiles is emptied
        // and the path becomes the first photo.
        if (!TextUtils.isEmpty(sharedPicPath)) {
            linUpdateLogPicture.setVisibility(View.VISIBLE);
            clearVoiceRecord();
            clearVideo();
            isImagePost = true;
            isVoicePost = false;
            isVideoPost = false;
            uploadFiles.clear();
            selectedPhotos = new ArrayList<>();
            selectedPhotos.add(sharedPicPath);
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                photoPaths.addAll(selectedPhotos);
                // One shared picture leaves 6 - 1 = 5 free slots for the adapter.
                remainingPhotoSlots = 6 - photoPaths.size();
            }
            refreshPhotoAdapter();
        }
        //分享视频
        isEditVideoShare = intent.getBooleanExtra("shareEditVideo", false);
        if (isEditVideoShare) {
            videoUri = intent.getStringExtra("editVideoUri");
            // The thumbnail is made straight from the video path and written as a timestamp-named
            // JPEG under the external cache "image" folder; the same path is rebuilt below to
            // attach the file.
            Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(videoUri, MediaStore.Video.Thumbnails.MINI_KIND);
            String sdPath = getExternalCacheDir() + File.separator + "image" + File.separator;
            String thumbnailName = System.currentTimeMillis() + ".jpg";
            saveBitmap(videoThumbnail, sdPath, thumbnailName);
            // Duration is in milliseconds, and 0 when the player cannot open the file.
            videoDuration = getVideoDuration(videoUri);
            Log.e("videoUri", "" + videoUri);
            // With no URI only a toast is shown, and the media flags and uploadFiles keep their
            // previous state.
            if (videoUri == null || videoUri.equals("")) {
                Toast.makeText(this, "获取视频文件错误", Toast.LENGTH_SHORT).show();
            }
            else {
                videoFile = new File(videoUri);
                relVideoPlay.setVisibility(View.VISIBLE);
                isImagePost = false;
                isVoicePost = false;
                isVideoPost = true;
                resetPhotos();
                clearVoiceRecord();
                // MediaPlayer.getDuration may report -1 when no duration is known, so the label
                // stays hidden then.
                if (videoDuration != -1) {
                    txtVideoLength.setVisibility(View.VISIBLE);
                    // Integer division first drops to tenths of a second: 12345 ms / 100 = 123,
                    // then / 10.0 = 12.3, shown as "12.3s".
                    txtVideoLength.setText((videoDuration / 100) / 10.0 + "s");
                }
                uploadFiles.clear();
                uploadFiles.put("file", videoFile);
                // The thumbnail entry is attached only when a bitmap was produced; otherwise a
                // grey background stands in and only "file" is uploaded.
                if (videoThumbnail != null) {
                    imgVideoBg.setImageBitmap(videoThumbnail);
                    File thumbnailFile = new File(sdPath + thumbnailName);
                    uploadFiles.put("videoImg", thumbnailFile);
                }
                else {
                    imgVideoBg.setBackgroundColor(Color.parseColor("#b7b5b5"));
                }
            }
            Log.e("NNNNNN ", "" + videoUri);
        }
        // Photos are laid out in a vertical staggered grid of four columns.
        rcyServiceReporting.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        addressSelector = new AddressDialog(this, new ArrayList<>());
        addressSelector.setOnAddressSelectedListener(this);

        initPickerAndTypes();
        isshowLocation.setChecked(true);

        //返回键监听
        tbServiceReporting.setBackClickListener(new BackButtonListener(this));

    }

    private boolean isEditVideoShare = false;

    /**
     * Writes the bitmap as JPEG at quality 80 into path/name and reports success. It returns false
     * for a null bitmap or on an I/O error, and only the last folder level is created if missing.
     */
    private static boolean saveBitmap(Bitmap bitmap, String path, String name) {
        if (bitmap == null) {
            return false;
        }
        File dirFile = new File(path);
        File file;
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        try {
            file = new File(path, name);
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            return true;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取视频总时长
     *
     * @param videoPath 视频路径
     * @return 时长（ms）
     */
    private static int getVideoDuration(String videoPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        int duration = 0;
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            mediaPlayer.release();
        }
        return duration;
    }

    private File videoFile;
    File voiceFile;

    //清空照片
    private void resetPhotos() {
        // Hides the photo area, restores all six slots and empties the list in place, so an
        // existing adapter sharing that list only needs a refresh notice.
        linUpdateLogPicture.setVisibility(View.GONE);
        remainingPhotoSlots = 6;
        photoPaths.clear();
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    //清空语音
    final void clearVoiceRecord() {
        // Deletes the recorded clip from disk: the stored audioPath when set, otherwise the
        // default voice.mp3 in the app's external files folder. uploadFiles is left untouched, so
        // callers remove the "file" entry themselves.
        linUploadLogVoicePlay.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(audioPath)) {
            deleteFile(audioPath);
        }
        else {
            deleteFile(getExternalFilesDir(null) + "/voice.mp3");
        }
    }

    //清空视频
    final void clearVideo() {
        relVideoPlay.setVisibility(View.GONE);
    }

    private void initPickerAndTypes() {
        // Creates the progress dialog shown during submit; until initData runs it is null, which
        // is why the submit path checks for null.
        progressHud = new SVProgressHUD(this);
        typePicker = new OptionsPickerView<>(this);
        //业务类别数据，初始化
        typeOptions = new ArrayList<>();
        for (int i = 0; i < typeNames.length; i++) {
            typeOptions.add(typeNames[i]);
        }
    }

    @Override
    protected final void initListener() {
        super.initListener();
    }

    @OnClick({R2.id.iv_ServiceReporting_AddPic, R2.id.choicetype, R2.id.location, R2.id.image, R2.id.img_update_log_picture, R2.id.img_update_log_video,
            R2.id.img_update_log_voice, R2.id.img_upload_log_voice_play, R2.id.message_comit, R2.id.iv_delete, R2.id.unanswer, R2.id.img_video_delete, R2.id.img_video_play})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.fenlenix.agriculturaltechnologycloud.R.id.iv_ServiceReporting_AddPic) {
            selectPhoto();
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.unanswer) {
            Intent htmlIntent = new Intent(this, WebViewActivity.class);
            htmlIntent.putExtra("url", "http://app.example/resources/android/standard/rizhi.html");
            htmlIntent.putExtra("title", "帮助");
            htmlIntent.putExtra("showshare", false);
            htmlIntent.putExtra("des", "");
            startActivity(htmlIntent);
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.location) {
            addressSelector.show();
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.image) {
            selectPhoto();
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.img_update_log_picture) {//上传图片
            selectPhoto();
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.img_update_log_video) {//选择视频
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.img_update_log_voice) {//录制语音
            // Voice mode is entered only when the microphone check passes. It clears photos, video
            // and uploadFiles before the record dialog opens, so the new clip becomes the only
            // attachment.
            if (AudioRecordChecker.checkMicrophone()) {
                isImagePost = false;
                isVoicePost = true;
                isVideoPost = false;
                uploadFiles.clear();
                if (voiceFile != null || linUploadLogVoicePlay.getVisibility() == View.VISIBLE) {
                    clearVoiceRecord();
                }
                resetPhotos();
                clearVideo();
                RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
                // The listener is set after show; it receives both this activity and the dialog it
                // reports for.
                fragment.setRecordListener(new RecordFinishedListener(this, fragment));
            }
            else {
                Toast.makeText(this, "请打开录音权限", Toast.LENGTH_SHORT).show();
            }
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.img_upload_log_voice_play) {//播放录制的语音
            RecordingItem item = new RecordingItem();
            // Playback reads path and length from preferences rather than from the audioPath
            // field, so it plays whatever was last stored there.
            String audioPath = PreferenceUtils.getString(this, "audio_path", "");
            long elapsed = PreferenceUtils.getLong(this, "elpased");
            item.setFilePath(audioPath);
            item.setLength((int) elapsed);
            PlaybackDialogFragment fragment = PlaybackDialogFragment.newInstance(item);
            fragment.show(getSupportFragmentManager(), PlaybackDialogFragment.class.getSimpleName());
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.choicetype) {
            // The picker is reconfigured on every tap, with option index 1 preselected and
            // wrap-around scrolling off.
            typePicker.setOnDismissListener(new PickerDismissListener(this));
            typePicker.setPicker(typeOptions);
            typePicker.setOnoptionsSelectListener(new ServiceTypePickListener(this));
            typePicker.setCyclic(false);
            typePicker.setSelectOptions(1);
            typePicker.show();
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.iv_delete) {//删除语音
            clearVoiceRecord();
            // Only the upload entry and the on-screen clip go; isVoicePost stays set, and
            // submitReport later clears it when voiceFile no longer exists.
            uploadFiles.remove("file");
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.img_video_delete) {
            clearVideo();
            uploadFiles.remove("file");
            uploadFiles.remove("videoImg");
            isVideoPost = false;
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.img_video_play) {
        }
        else if (id == com.fenlenix.agriculturaltechnologycloud.R.id.message_comit) {//提交信息
            // The button is disabled at once against double taps, and each early return below
            // re-enables it so the user can retry.
            messageComit.setEnabled(false);
            titleText = title.getText().toString().trim();
            contentText = content.getText().toString().trim();
            Date date = new Date();
            dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date).toString();
            if (isshowLocation.isChecked()) {
                showLocation = true;
            }
            else {
                showLocation = false;
            }
            // An empty body is rejected in image mode. In voice or video mode it passes as long as
            // a title is given.
            if (TextUtils.isEmpty(contentText)) {
                if (isImagePost) {
                    ToastUtils.showShortToast(UpdateLogActivity.this, "填报信息不能为空！");
                    messageComit.setEnabled(true);
                    return;
                }
                if (TextUtils.isEmpty(titleText)) {
                    ToastUtils.showShortToast(UpdateLogActivity.this, "填报题目不能为空！");
                    messageComit.setEnabled(true);
                    return;
                }
            }
            // These limits count the raw editor text, untrimmed, so surrounding spaces count
            // toward the 10 and 200 characters.
            if (isImagePost && content.length() < 10) {//允许纯语音提交
                ToastUtils.showShortToast(UpdateLogActivity.this, "填报信息不能少于10个字！");
                messageComit.setEnabled(true);
                return;
            }
            if (content.length() > 200) {
                messageComit.setEnabled(true);
                ToastUtils.showShortToast(UpdateLogActivity.this, "填报信息不能超过200个字！");
                return;
            }
            if (progressHud != null) {
                progressHud.showWithStatus("正在提交中...");
            }
            submitReport(contentText, titleText, dateTime);
        }
    }

    //上传图片
    private void selectPhoto() {
        //相机和存储权限
        requestRuntimePermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new String[]{"相机，读写存储卡"}, new PhotoPermissionListener(this));
    }

    private void submitReport(String contentTxt, String titleTxt, String datetime) {
        // Repeats the empty-body check for image mode; this path shows the toast but does not
        // re-enable the button.
        if (TextUtils.isEmpty(contentTxt) && isImagePost) {
            ToastUtils.showShortToast(this, "填报信息不能为空！");
            return;
        }
        String accountId = PreferenceUtils.getString(this, "accountId", "");
        int userId = PreferenceUtils.getInt(this, "userId", 0);

        // Only the first six list entries are used. Empty paths and files that compress to nothing
        // are skipped, and keys keep their list index, so an empty entry at index 1 gives keys
        // photo0 and photo2.
        if (isImagePost && photoPaths != null && photoPaths.size() > 0) {//传递图片
            File compressedFile = null;
            for (int i = 0; i < photoPaths.size(); i++) {
                if (i < 6) {
                    if (TextUtils.isEmpty(photoPaths.get(i))) {
                        continue;
                    }
                    File localFile = new File(photoPaths.get(i));
                    // A missing path gets an empty file so a Uri can be built; the length check
                    // below then keeps it out of the upload.
                    if (!localFile.exists()) {
                        try {
                            localFile.createNewFile();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Uri localUri = Uri.fromFile(localFile);
                    compressedFile = null;
                    if (localUri != null) {
                        compressedFile = ImageCompressor.compressImage(localUri);
                    }
                    if (compressedFile != null) {
                        if (compressedFile.length() > 0) {
                            uploadFiles.put("photo" + i, compressedFile);
                        }
                    }
                }
                else {
                    break;
                }
            }
        }

        //填写信息，纯语音传递
        if (isVoicePost) {
            // A voice or video post whose file is gone is sent as a plain post with a zero length.
            if (voiceFile == null || !voiceFile.exists()) {
                isVoicePost = false;
                recordSeconds = 0;
            }
        }
        if (isVideoPost) {
            if (videoFile == null || !videoFile.exists()) {
                isVideoPost = false;
                videoDuration = 0;
            }
            if (videoDuration != 0) {
                // Converts milliseconds to whole seconds for the upload, e.g. 12345 becomes 12.
                videoDuration = videoDuration / 1000;
            }
        }

        // Longitude and latitude are empty strings unless a geocode or location fix has filled
        // them by now.
        ApiService.uploadServiceRecord(cityCode, typeId, titleTxt, contentTxt, fullAddress, province, city, district, longitude, latitude, datetime,
                userId + "", accountId + "", uploadFiles, reportType, showLocation, isImagePost, isVideoPost, isVoicePost, recordSeconds, videoDuration,
                new UpdateLogSubmitCallback(this));
    }

    @Override
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    //解析回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Coordinates come from the point that was queried, not from the returned address.
        longitude = String.valueOf(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
        latitude = String.valueOf(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
    }

    //地址解析回调
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // An empty or missing result leaves the earlier coordinates in place; otherwise the first
        // match wins.
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        longitude = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
        latitude = String.valueOf(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
    }

    @Override
    public final void onImagesChanged(ArrayList<String> photos) {
        // Adopts the adapter's list object and restores the large add prompt when the list is
        // empty.
        photoPaths = photos;
        if (photoPaths.size() > 0) {
            imageup.setVisibility(View.GONE);
            ivServiceReportingAddPic.setVisibility(View.VISIBLE);
            remainingPhotoSlots = 6 - photoPaths.size();
        }
        else {
            ivServiceReportingAddPic.setVisibility(View.INVISIBLE);
            imageup.setVisibility(View.VISIBLE);
            remainingPhotoSlots = 6;
        }
    }

    @Override
    public final void onAddressSelected(String province, String city, String district, String code) {
        this.province = province;
        //直筒子城市仅返回省内容
        if (province.equals("北京市") || province.equals("上海市") || province.equals("重庆市") || province.equals("天津市")) {
            this.city = province;
        }
        else {
            this.city = city;
        }
        this.district = district;
        cityCode = code;
        // The label and the uploaded address join province and district only; the city name is not
        // included.
        location.setText(province + district);
        fullAddress = province + district;
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The lookup is asynchronous and its result lands in onGeocodeSearched. A submit sent
        // before it returns goes out with the old coordinates.
        GeocodeQuery geocodeQuery = new GeocodeQuery(district, this.city);
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        addressSelector.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 233 appends the returned photos to the current list, while code 666 below replaces
        // the list with the returned one.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                photoPaths.addAll(selectedPhotos);
                remainingPhotoSlots = 6 - photoPaths.size();
            }
            refreshPhotoAdapter();
        }
        //重新选择图片
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            photoPaths = selectedPhotos;
            remainingPhotoSlots = 6 - photoPaths.size();
            Log.e("dddd", "" + remainingPhotoSlots);
            refreshPhotoAdapter();
        }
    }

    private void refreshPhotoAdapter() {
        if (photoPaths.size() > 0) {
            ivServiceReportingAddPic.setVisibility(View.VISIBLE);
        }
        else {
            ivServiceReportingAddPic.setVisibility(View.INVISIBLE);
        }
        // A new adapter is built on every refresh, seeded with the current list and slot count,
        // instead of notifying the old one.
        imageAdapter = new ImageAdapter(photoPaths, this, this, remainingPhotoSlots, false);
        imageAdapter.listener = this;
        imageAdapter.setCurrentMax(remainingPhotoSlots);
        rcyServiceReporting.setAdapter(imageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Log.e("Log", "Back");
        // Leaving by back, and again on destroy, deletes the recorded clip from disk.
        clearVideo();
        clearVoiceRecord();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Log.e("Log", "Destory");
        clearVideo();
        clearVoiceRecord();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call runs.
        ButterKnife.bind(this);
    }

    //开始定位
    final void startLocation() {
        LocationHelper locationHelper = LocationHelper.getInstance(this);
        locationHelper.startLocation();
        // Uses the shared helper instance; the fix listener is set right after location starts.
        locationHelper.listener = new LocationFixListener(this);
    }

    //显示录制完成的语音
    final void showRecordedVoice() {
        audioPath = PreferenceUtils.getString(this, "audio_path", "");
        // The cast binds before the division, so stored milliseconds become whole seconds, e.g.
        // 4500 gives 4.
        recordSeconds = (int) PreferenceUtils.getLong(this, "elpased") / 1000;
        if (!audioPath.equals("")) {
            // A found clip replaces everything in uploadFiles and becomes the single "file" entry.
            voiceFile = new File(audioPath);
            linUploadLogVoicePlay.setVisibility(View.VISIBLE);
            uploadFiles.clear();
            uploadFiles.put("file", voiceFile);
            txtAudioLength.setText(recordSeconds + "s");
        }
        else {
            Toast.makeText(this, "获取语音文件错误", Toast.LENGTH_SHORT).show();
        }
    }
}
