/*
 * Screen where a user writes a farm condition report: title, content, a category from a spinner,
 * an area from an address dialog, photos and a public switch. Picking an area starts an AMap
 * geocode lookup whose callback fills longitude and latitude. Photo picker results return through
 * onActivityResult with code 233 to add or 666 to replace, and refreshPhotos redraws the grid.
 * submit validates the form, compresses photos into photoFiles and sends message 1 to
 * SendFarmMessageHandler, which reads these shared fields and uploads them.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.address.AddressPickerDialog;
import com.fenlenix.agriculturaltechnologycloud.address.OnAddressSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter.PhotoPickerAdapter;
import com.fenlenix.agriculturaltechnologycloud.main.BaseActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.ImageAdapter;
import com.fenlenix.agriculturaltechnologycloud.utils.AppCallback;
import com.fenlenix.agriculturaltechnologycloud.utils.GlobalHolder;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageCompressor;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.iwf.photopicker.PhotoPicker;

/**
 * 发送农情信息
 */

public class SendFarmMessage_Activity extends BaseActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener, OnAddressSelectedListener, AppCallback {

    static final String TAG = "SendFarmMessage_Activity";
    private ATTitleBar titleBar;
    /**
     * Built fresh and shown by submit each time the form passes validation.
     */
    ProgressDialog progressDialog;
    private AddressPickerDialog addressPicker;
    // 视频录制
    private ImageView pickVideoButton;
    /**
     * 存储图片File对象字典
     */
    HashMap<String, File> photoFiles = new HashMap<>();
    ArrayList<String> photoList = null;
    /**
     * Trimmed text of the content box, captured by submit just before the upload message is sent.
     */
    String content = "";
    /**
     * 标题
     */
    String title = "";
    /**
     * Set by onAddressSelected; for the four municipalities city is given the same value as
     * province.
     */
    String province = "";
    String city = "";
    String district = "";
    /**
     * 经度
     */
    String longitude = "";
    /**
     * 纬度
     */
    String latitude = "";
    /**
     * Province name followed by district name, without the city; set in onAddressSelected.
     */
    String fullAddress = "";
    /**
     * Index into categories; submit refuses 0, the first entry "类别".
     */
    int categoryIndex = 0;
    /**
     * Paths shown in the grid and compressed by fillPhotoFiles. After a 666 result this field
     * refers to the same list object as selectedPhotos instead of a copy.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    private GeocodeSearch geocodeSearch;
    private GeocodeQuery geocodeQuery;
    RecyclerView photoRecycler;
    /**
     * 选择的种类
     */
    String[] categories = {"类别", "病虫草害", "苗情", "自然灾害", "墒情", "疫情"};
    private Spinner sickTypeSpinner;
    EditText contentEdit, titleEdit;
    TextView locationText;
    Switch publicSwitch;
    Button submitButton;
    private LinearLayout videoLayout;
    private ImageView videoBackground;
    private ImageView videoDeleteButton;
    private ImageView videoPlayButton;
    private ImageView unanswerImage;
    private TextView videoLengthText;
    private ImageButton sendContentButton;
    /**
     * Built with the no-argument Handler constructor on the thread creating the activity, so the
     * upload starts from a queued message after submit has returned.
     */
    Handler handler = new SendFarmMessageHandler(this);
    /**
     * Area code from the address picker, sent with the report.
     */
    String adcode = "";
    /**
     * Read from preferences in initView; an empty string when nothing is stored.
     */
    String accountId;
    /**
     * 照片个数
     */
    int photoCount = 0;
    /**
     * 是否公开，传给后台（1/0即是/否）
     */
    int publicFlag = 1;
    /**
     * Drives the grid at first and is notified by clearPhotos; refreshPhotos swaps a new
     * ImageAdapter onto the grid in its place.
     */
    PhotoPickerAdapter photoAdapter;
    /**
     * Replaced by the SELECTED_PHOTOS extra of each accepted picker result before refreshPhotos
     * runs.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Set true whenever the picker path in checkPermissionAndPickPhoto runs and false by
     * clearPickingPhoto; passed to the upload.
     */
    boolean isPickingPhoto;
    /**
     * Reset to false when the picker path runs and set true by markPhotoPickSkipped; passed to the
     * upload.
     */
    boolean photoPickSkipped;
    /**
     * Set to 1 by the handler when the switch is on; it is never reset to 0 there.
     */
    int publicChecked;

    /**
     * Redraws the photo grid after a picker result. Code 666 replaces photoPaths with
     * selectedPhotos; code 233 appends new picks and leaves the list untouched when none came
     * back. A fresh ImageAdapter is built every time with a remaining limit of 4 minus photoCount,
     * and the grid is hidden while photoCount is 0. Example: with 1 photo held, adding 2 by code
     * 233 gives photoCount 3 and a limit of 1.
     */
    private void refreshPhotos(int requestCode) {
        Log.d("图片", selectedPhotos.size() + "");
        if (requestCode == 666) {
            photoPaths = selectedPhotos;
            photoCount = photoPaths.size();
        } else if (requestCode == 233) {
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                photoPaths.addAll(selectedPhotos);
                photoCount = photoPaths.size();
            }
        }
        // Any other request code skips both branches and just redraws with the current paths.
        ImageAdapter adapter = new ImageAdapter(photoPaths, this,this, 4, true);
        // 只允许再选剩余的张数
        adapter.setCurrentMax(4 - photoCount);

        if (photoCount > 0) {
            photoRecycler.setVisibility(View.VISIBLE);
        } else {
            photoRecycler.setVisibility(View.GONE);
        }
        photoRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.at_activity_sendfarmmessage;
    }

    @Override
    protected final void initView() {
        super.initView();

        // Nothing below returns early after this check, so the remaining setup runs in this same
        // call.
        SessionTokenUtil.finishIfNoSession(this);
        accountId = PreferenceUtils.getString(SendFarmMessage_Activity.this, "accountId", "");
        sickTypeSpinner = findViewById(R.id.sicktype);
        titleBar = findViewById(R.id.sendmessage_title);
        photoRecycler = findViewById(R.id.photo_picker);
        submitButton = findViewById(R.id.message_comit);
        locationText = findViewById(R.id.sendmessage_location);
        publicSwitch = findViewById(R.id.ispublic);
        unanswerImage = findViewById(R.id.unanswer);
        contentEdit = findViewById(R.id.sendmessage_content);
        sendContentButton = findViewById(R.id.iv_send_Content);
        titleEdit = findViewById(R.id.sendfarmmessage_title);
        // 视频录制
        pickVideoButton = findViewById(R.id.img_pick_video_at_activity_sendfarmmessage);
        videoLayout = findViewById(R.id.ll_video_at_activity_sendfarmmessage);
        videoBackground = findViewById(R.id.img_video_bg_at_activity_sendfarmmessage);
        videoDeleteButton = findViewById(R.id.img_video_delete_at_activity_sendfarmmessage);
        videoPlayButton = findViewById(R.id.img_video_play_at_activity_sendfarmmessage);
        videoLengthText = findViewById(R.id.tv_video_length_at_activity_sendfarmmessage);


        // The picker starts with an empty list; a selection comes back through onAddressSelected,
        // which also closes it.
        addressPicker = new AddressPickerDialog(this, new ArrayList<>());
        addressPicker.setOnAddressSelectedListener(this);
        // Stored in a static field, so this activity stays reachable from there until another
        // callback replaces it or this activity is destroyed.
        GlobalHolder.callback = this;

        titleBar.setBackClickListener(new FinishClickListener(this));
        // 帮助信息
        unanswerImage.setOnClickListener(new HelpClickListener(this));
        // 是否打开农情开关
        publicSwitch.setChecked(true);

        // 录制视频
        pickVideoButton.setOnClickListener(this);
        // These buttons and the edit boxes share this activity's onClick, which dispatches by view
        // id.
        videoPlayButton.setOnClickListener(this);
        videoDeleteButton.setOnClickListener(this);

        // The listener is attached right after startLocation, so it is bound to this activity for
        // the fixes that follow.
        LocationHelper locationHelper = LocationHelper.getInstance(this);
        locationHelper.startLocation();
        locationHelper.listener = new LocationCallbackListener(this);
        // The spinner lists the categories array; position 0 is the prompt entry that submit
        // rejects.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sickTypeSpinner.setAdapter(arrayAdapter);
        sickTypeSpinner.setVisibility(View.VISIBLE);
        contentEdit.setOnClickListener(this);
        titleEdit.setOnClickListener(this);

        findViewById(R.id.img_pick_photo).setOnClickListener(new PickPhotoClickListener(this));
        // 相应位置
        locationText.setOnClickListener(this);
        // 发表
        submitButton.setOnClickListener(new ActionClickListener(this));
        sickTypeSpinner.setOnItemSelectedListener(new CategorySelectedListener(this));
        photoAdapter = new PhotoPickerAdapter(this, selectedPhotos);
        // Four columns, matching the four-photo limit that the picker and refreshPhotos apply.
        photoRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        photoRecycler.setAdapter(photoAdapter);
    }

    @Override
    protected final void initData() {
        super.initData();
    }

    /**
     * Dispatches by view id. The location text opens the address picker, the video button opens a
     * bottom sheet, and the delete button hides the video area. The play button's branch does
     * nothing, and ids with no branch, such as the edit boxes, fall through with no action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sendmessage_location) {
            addressPicker.show();
        } else if (id == R.id.img_pick_video_at_activity_sendfarmmessage) {
            // 录制视频
            Dialog dialog;
            // A new dialog is built on each click with three entries: one clears and dismisses,
            // one only dismisses, and one clears and picks a video.
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_video, null);
            TextView noVideoText = view.findViewById(R.id.video_paishe);
            TextView pickVideoText = view.findViewById(R.id.video_phone);
            TextView cancelText = view.findViewById(R.id.back_pic);

            noVideoText.setOnClickListener(new ClearAndDismissClickListener(this, dialog));

            cancelText.setOnClickListener(new DismissDialogClickListener(this, dialog));

            pickVideoText.setOnClickListener(new ClearAndPickVideoListener(this, dialog));
            dialog.setContentView(view);

            Window window = dialog.getWindow();
            // The sheet sits at the bottom edge, lifted 20 px by attributes.y.
            window.setGravity(Gravity.BOTTOM);
            //获得window窗口的属性
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.y = 20;
            //设置窗口的属性
            window.setAttributes(attributes);
            // 使背景变暗的比例为0.6f
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.alpha = 0.6f;
            this.getWindow().setAttributes(lp);
            //添加变暗的代码
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();
            // Attached after show(), which still lets it receive the later dismiss.
            dialog.setOnDismissListener(new WindowRestoreOnDismissListener(this));
        } else if (id == R.id.img_video_play_at_activity_sendfarmmessage) {

        } else if (id == R.id.img_video_delete_at_activity_sendfarmmessage) {
            // 删除视频
            hideVideo();
        }
    }

    /**
     * Hides the video area; checkPermissionAndPickPhoto also calls it each time the photo picker
     * path runs.
     */
    final void hideVideo() {
        videoLayout.setVisibility(View.GONE);
    }

    /**
     * Overrides Context.deleteFile but treats its argument as a full path. It returns false when
     * the path is missing or names a directory, and otherwise returns the result of File.delete.
     */
    @Override
    public boolean deleteFile(String photoPath) {
        File photoFile = new File(photoPath);
        if (photoFile.isFile() && photoFile.exists()) {
            return photoFile.delete();
        }
        return false;
    }

    /**
     * Turns each non-empty entry of photoPaths into a compressed file keyed "photo" plus its
     * index. Empty entries are skipped but still use up an index, so paths [a, "", b] give keys
     * photo0 and photo2. The map is not cleared first, so keys from an earlier call remain unless
     * overwritten at the same index.
     */
    final void fillPhotoFiles() {
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!TextUtils.isEmpty(photoPaths.get(i))) {
                File file = new File(photoPaths.get(i));
                // A missing path first gets an empty file created; a failure there is only
                // printed, and compression is still attempted.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The compressor's returned File, not the original, is what goes into the upload
                // map.
                file = ImageCompressor.compressImage(Uri.fromFile(file));
                photoFiles.put("photo" + i, file);
            }
        }
    }

    /**
     * Both picker codes need RESULT_OK and a non-null intent, so a cancelled pick leaves the
     * photos unchanged; 233 adds to the grid and 666 replaces it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重新选择农情图片
        if (requestCode == 233) {
            if (resultCode == RESULT_OK && data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                refreshPhotos(233);
            }
        } else if (requestCode == 666) {
            if (resultCode == RESULT_OK && data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                refreshPhotos(666);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Clears the static callback only while it still points here, so a newer activity that
        // registered itself is not dropped.
        if (GlobalHolder.callback == this) {
            GlobalHolder.callback = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the chosen area, updates the label and starts an async geocode lookup for
     * coordinates. longitude and latitude keep their previous values until onGeocodeSearched gets
     * a match.
     */
    @Override
    public final void onAddressSelected(String provinceName, String cityName, String districtName, String areaCode) {
        province = provinceName;
        // For these four municipalities city becomes the province name, so 北京市 gives city 北京市
        // whatever cityName was passed.
        if (provinceName.equals("北京市") || provinceName.equals("上海市") || provinceName.equals("重庆市") || provinceName.equals("天津市")) {
            city = provinceName;
        } else {
            city = cityName;
        }
        district = districtName;
        locationText.setText("" + provinceName + cityName + districtName);
        // Unlike the label above, this leaves out the city name.
        fullAddress = provinceName + districtName;
        adcode = areaCode;
        // A new GeocodeSearch is created for each selection; the query looks up the district name
        // within the chosen city.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        geocodeQuery = new GeocodeQuery(districtName, city);
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);

        addressPicker.dismiss();
    }

    /**
     * Reads coordinates from the query's own point rather than from a returned address.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        longitude = String.valueOf(result.getRegeocodeQuery().getPoint().getLongitude());
        latitude = String.valueOf(result.getRegeocodeQuery().getPoint().getLatitude());
    }

    /**
     * Takes the first match's coordinates; a null or empty result leaves the previous values,
     * which start as empty strings.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {
        if (result == null || result.getGeocodeAddressList() == null || result.getGeocodeAddressList().isEmpty()) {
            return;
        }
        longitude = String.valueOf(result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
        latitude = String.valueOf(result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
    }

    /**
     * Sets isPickingPhoto to false and always returns false.
     */
    static boolean clearPickingPhoto(SendFarmMessage_Activity activity) {
        activity.isPickingPhoto = false;
        return false;
    }

    /**
     * Sets photoPickSkipped to true and always returns true.
     */
    static boolean markPhotoPickSkipped(SendFarmMessage_Activity activity) {
        activity.photoPickSkipped = true;
        return true;
    }

    /**
     * 检查存储和相机权限，已授权则打开图片选择，否则申请权限
     */
    static void checkPermissionAndPickPhoto(SendFarmMessage_Activity activity, PermissionRequest request) {
        int readPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        int cameraPermission = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
        // Any result other than PERMISSION_GRANTED counts as denied.
        boolean readDenied = readPermission != PackageManager.PERMISSION_GRANTED;
        boolean writeDenied = readPermission != PackageManager.PERMISSION_GRANTED;
        boolean cameraDenied = cameraPermission != PackageManager.PERMISSION_GRANTED;
        // With all permissions granted, only the photo button id opens the picker, asking for up
        // to 4 minus photoCount more photos. At 4 photos no picker opens, yet the flags below are
        // still set and the video area is still hidden.
        if (!readDenied && !writeDenied && !cameraDenied) {
            if (request.viewId == R.id.img_pick_photo) {
                int remaining = 4 - activity.photoCount;
                if (remaining > 0) {
                    PhotoPicker.builder().setPhotoCount(remaining).setShowCamera(true).setPreviewEnabled(false)
                            .start(activity, 233);
                }
                activity.isPickingPhoto = true;
                activity.photoPickSkipped = false;
                activity.hideVideo();
            }
        } else {
            String[] permissions;
            // Asks only for what is missing. Read and camera both denied asks for all three; read
            // alone asks for read and write; any other case asks for camera only.
            if (readDenied && cameraDenied) {
                permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            } else if (readDenied) {
                permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
            } else {
                permissions = new String[]{"android.permission.CAMERA"};
            }
            // The request's ordinal is used as the permission request code.
            ActivityCompat.requestPermissions(activity, permissions, request.ordinal());
        }
    }

    /**
     * Validates the form and starts the upload. The button is disabled first and re-enabled only
     * when validation fails; on success it stays disabled here. The category is checked before the
     * text, and both the trimmed title and the trimmed content must be non-empty.
     */
    static void submit(SendFarmMessage_Activity activity) {
        activity.submitButton.setEnabled(false);
        activity.content = activity.contentEdit.getText().toString().trim();
        activity.title = activity.titleEdit.getText().toString().trim();
        if (activity.categoryIndex == 0) {
            Toast.makeText(activity, "请选择上报类别！", Toast.LENGTH_SHORT).show();
            activity.submitButton.setEnabled(true);
            return;
        }
        if (!TextUtils.isEmpty(activity.content) && !TextUtils.isEmpty(activity.title)) {
            // Cancellable, so the user can close the spinner while the upload message is handled.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setTitle("正在提交，请稍后");
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.show();
            // The check and compression both use photoPaths. Compression runs
            // on the UI thread before the message is sent.
            if (activity.photoPaths.size() != 0) {
                activity.fillPhotoFiles();
                activity.handler.sendEmptyMessage(1);
                return;
            }
            // Without photos, photoFiles is left as it is and the message is still sent.
            activity.handler.sendEmptyMessage(1);
            return;
        }
        Toast.makeText(activity, "提交内容或标题不能为空！", Toast.LENGTH_SHORT).show();
        activity.submitButton.setEnabled(true);
    }

    /**
     * Hides the grid and empties photoPaths in place. After a 666 result this also empties
     * selectedPhotos, since the two then share one list. The notify goes to photoAdapter, even if
     * refreshPhotos has since put an ImageAdapter on the grid.
     */
    static void clearPhotos(SendFarmMessage_Activity activity) {
        activity.photoRecycler.setVisibility(View.GONE);
        activity.photoPaths.clear();
        if (activity.photoAdapter != null) {
            activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
