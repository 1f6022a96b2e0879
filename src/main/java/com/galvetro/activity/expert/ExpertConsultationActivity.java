/*
 * Builds a question for an expert from typed text, a city label filled by location, and photo or
 * video attachments, then posts it to a server. Attachments come from the camera, the gallery,
 * video capture or a video picker, all returning through onActivityResult. Each one is stored
 * under the app's image or video directory, recorded as an Attachment row, and appended to plist,
 * the list the grid adapter shows. Submitting first checks the text and the label. It then uploads
 * the plist entries one at a time through FileUploadUtil, whose Handler messages advance
 * file_position and collect server addresses in file_url. The final message triggers the form
 * post. isSubmitting, file_position and file_url are shared across these steps, and the failure
 * paths reset them so that a retry starts again from the first file.
 */
package com.galvetro.activity.expert;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mylhyl.superdialog.SuperDialog;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.other.PhotoScanActivity;
import com.galvetro.activity.video.VideoActivity;
import com.galvetro.adapter.PhotoGridAdapter;
import com.galvetro.bean.ImageItem;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.CommonVaule;
import com.galvetro.constants.IntentValue;
import com.galvetro.litepal.Attachment;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.FileUploadUtil;
import com.galvetro.util.FileUtils;
import com.galvetro.util.LocationUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.TakingPhotoUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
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
 * 功能描述：专家咨询
 *
 */
public class ExpertConsultationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * TAG is also the OkHttp tag on the form post, so the cancelTag call in onDestroy cancels that
     * request by this same value.
     */
    private static final String TAG = "ExpertConsultationAct";
    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;//返回
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;//标题
    @BindView(R.id.img_share)
    ImageView imgShare;//分享
    @BindView(R.id.et_content)
    EditText etContent;//内容
    @BindView(R.id.gv_taking)
    GridView gvTaking;//拍照GridView
    @BindView(R.id.tv_location)
    TextView tvLocation;//定位的位置
    @BindView(R.id.img_delete_location)
    ImageView imgDeleteLocation;//定位的删除位置
    @BindView(R.id.img_refresh_location)
    ImageView imgRefreshLocation;//重新定位
    @BindView(R.id.btn_consultation)
    Button btnConsultation;//提交

    /**
     * Set to this activity in onCreate; every toast, dialog, adapter and content-resolver call
     * below goes through it.
     */
    private Context mContext;
    /**
     * Created on the first submit and reused for every later one.
     */
    private KProgressHUD mKProgressHUD;
    private PhotoGridAdapter mAdapter;
    private LocationUtil locationUtil;
    /**
     * Created on the first upload with the Handler below, so every upload result comes back
     * through that Handler on the main thread.
     */
    private FileUploadUtil fileUploadUtil;

    //通过Action申请权限
    private String[] permissionGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    //专门申请相册权限
    private String[] permissionAlbumGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    //专门申请视频权限
    private String[] permissionVideoGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    //专门申请定位权限
    private String[] permissionLocationGroup = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * The adapter receives this same list object, so every add or remove must be followed by
     * refreshGrid to keep the grid in step. Grid position i shows plist.get(i), and the cell at
     * plist.size() is the add button.
     */
    private List<ImageItem> plist = new ArrayList<>();//GridView数据源
    /**
     * Passed to the adapter once at construction; nothing here changes it afterwards.
     */
    private boolean isTaking = true;
    /**
     * Holds the target path of the latest camera photo or video capture. onActivityResult reads it
     * back to find the captured file, so the path set before launch must still be here when the
     * result arrives.
     */
    private String outputImagepath;//图片保存路径
    /**
     * Stays empty in the shown code, yet it is copied into every list item and every Attachment
     * row.
     */
    private String father_id = "";//暂时没有
    private Gson gson;
    /**
     * Overwritten by the location callback, and again from the location label in
     * checkInformationIsFull before each submit.
     */
    private String city_name = "济南市";//城市
    private String question_content = "";//问题内容

    /**
     * Timestamp base name set by each capture and album import. displayImage and displayVideo use
     * its current value for the stored name.
     */
    private String file_name = "";//图片名称
    /**
     * One-based index of the file being uploaded; submitFile reads plist at file_position - 1.
     * With three attachments, uploads run at positions 1, 2 and 3, which read list indexes 0, 1
     * and 2.
     */
    private int file_position = 1;//现在是第几个文件
    /**
     * Server addresses in upload order. Because uploads run one after another, entry i lines up
     * with plist entry i when both are joined in submitInformation.
     */
    private List<String> file_url = new ArrayList<>();//附件地址
    /**
     * Set by startSubmit and cleared by dismissProgress or by an exception in submitFile. While it
     * is set, a second submit does not start another upload chain.
     */
    private boolean isSubmitting = false;//正在提交
    private RequestCall requestCall;
    /**
     * Both ids come from the launching Intent's extras and default to empty strings.
     */
    private String expert_id = "";//专家ID
    private String industry_id = "";//行业ID

    /**
     * The order of these calls matters. Views are bound before initView uses them.
     * setLocationCallBack creates locationUtil before requestLocationPermission runs, and that
     * request's granted branch calls locationUtil.startLocate, which would meet a null field if
     * the two calls were swapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_consultation);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        getIntentValue();//获取传递过来的值
        initView();//初始化界面
        setLocationCallBack();//定位回调
        requestLocationPermission();//请求定位权限
        setClick();//设置点击事件
    }

    /**
     * 功能描述：获取传递过来的值
     *
     */
    private void getIntentValue() {
        // A missing Intent or missing extras leaves expert_id and industry_id as empty strings,
        // and those empty values are still posted.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                expert_id = bundle.getString("id", "");//专家ID
                industry_id = bundle.getString("industry", "");//行业ID
            }
        }

    }

    /**
     * 功能描述：初始化界面
     *
     */
    private void initView() {
        tvTitleContent.setText(R.string.question);
        // The label starts with the city name held by CommonMethod. checkInformationIsFull accepts
        // any non-placeholder text here, so this initial value can pass validation before any
        // location fix arrives.
        tvLocation.setText(CommonMethod.getCity_name());//城市名称
        gvTaking.setSelector(new ColorDrawable(Color.TRANSPARENT));// 选中的时候不设置颜色
        // The adapter gets plist itself plus the delete listener, whose clicks carry the item
        // index in the view's tag.
        mAdapter = new PhotoGridAdapter(mContext, plist, isTaking, deletePhotoClick);
        mAdapter.setShape(true);//设置GridView显示圆角还是直角
        gvTaking.setAdapter(mAdapter);//GridView适配器
    }

    /**
     * 功能描述：设置点击事件
     *
     */
    private void setClick() {
        // Every view click goes to the single onClick switch below; the refresh icon and the label
        // itself both restart location.
        imgDeleteLocation.setOnClickListener(this);//删除位置
        imgTitleBack.setOnClickListener(this);//返回
        imgRefreshLocation.setOnClickListener(this);//重新定位
        btnConsultation.setOnClickListener(this);//提交
        gvTaking.setOnItemClickListener(photoItemClick);//拍照GridView子项点击事件
        tvLocation.setOnClickListener(this);//重新定位
    }

    /**
     * 功能描述：GridView子项点击事件
     * 图片或者视频
     *
     */
    private AdapterView.OnItemClickListener photoItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //如果软键盘正在显示,就隐藏软键盘
            if (SoftKeyboardUtils.isSoftShowing(ExpertConsultationActivity.this)) {
                SoftKeyboardUtils.hideSystemSoftKeyboard(ExpertConsultationActivity.this, view);
            }
            // The adapter draws one extra cell after the items, and its position equals
            // plist.size(). With two attachments, positions 0 and 1 open a preview and position 2
            // opens the source dialog.
            if (position == plist.size()) {//最后一个，就是添加按钮
                //显示拍摄的弹框
                showTakingSelect();
            } else {//单击查看图片或者播放视频
                scanPhotoOrVideo(position);
            }
        }
    };

    /**
     * 功能描述：删除子项
     * 同时删除数据库记录和本地文件
     */
    private View.OnClickListener deletePhotoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the item index set by the adapter. The database row and the local
            // files are removed before plist.remove because both helpers look the item up by this
            // same position. Removing it first would shift the indexes, so the helpers would act
            // on the next item or fail past the end of the list.
            int position = (Integer) v.getTag();
            deleteFromDataBase(position);
            deleteFromLocal(position);
            plist.remove(position);
            refreshGrid();
        }
    };

    /**
     * 功能描述：单击查看图片或者播放视频
     *
     * @param position 点击的子项在GridView里面的位置
     */
    private void scanPhotoOrVideo(int position) {
        // Only the extension decides the type: a ".jpg" path opens the image viewer and anything
        // else opens the video player. An empty path opens nothing.
        String filePath = plist.get(position).getPath();//获取文件路径
        if (!TextUtils.isEmpty(filePath)) {
            Bundle bundle = new Bundle();

            if (filePath.endsWith(".jpg")) {//图片
                bundle.putString("image_path", filePath);
                //跳转到查看图片
                UIUtil.toNextActivity(mContext, PhotoScanActivity.class, bundle);
            } else {//视频
                // The video player gets the local path, the stored thumbnail, an empty title and a
                // flag marking the file as local.
                bundle.putString("videoUrl", filePath);//视频地址
                bundle.putString("imageUrl", plist.get(position).getThumbnailPath());//图片地址
                bundle.putString("videoTittle", "");//标题
                bundle.putString("flag", "本地视频");
                //播放视频
                UIUtil.toNextActivity(mContext, VideoActivity.class, bundle);
            }
        }
    }

    /**
     * 功能描述：从本地删除文件
     *
     * @param position 子项位置
     */
    private void deleteFromLocal(int position) {
        // The main file is deleted only when it lies under the app's image or video directory. A
        // local video picked from elsewhere therefore stays on disk, and only its row and
        // generated thumbnail go. Album photos were copied into the image directory by
        // displayImage, so that copy is what gets deleted here.
        String filePath = plist.get(position).getPath();//获取文件路径
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()
                && (filePath.startsWith(CommonVaule.IMAGE_PATH) || filePath.startsWith(CommonVaule.VIDEO_PATH))) {
            File file = new File(filePath);
            FileUtils.deleteFile(file, true);

        }
        //删除本地缩略图文件
        String thumbnailPath = plist.get(position).getThumbnailPath();//获取缩略图路径
        // For photos the thumbnail path equals the main path, so once the block above has deleted
        // the file this exists() check is false and nothing is deleted twice.
        if (!TextUtils.isEmpty(thumbnailPath) && new File(thumbnailPath).exists()) {
            File file = new File(thumbnailPath);
            FileUtils.deleteFile(file, true);

        }
    }

    /**
     * 功能描述：从数据库里面删除文件
     *
     * @param position 子项位置
     */
    private void deleteFromDataBase(int position) {
        //从数据库删除
        String imageId = plist.get(position).getImageId();
        //查询数据库名字为imageId的文件
        List<Attachment> attachments = DataSupport.where("picid = ?", imageId).find(Attachment.class);
        // Deletes every row whose picid matches. Zero matches is possible, because saveToDataBase
        // skips the save when a row with the same path already exists.
        for (int i = 0; i < attachments.size(); i++) {
            attachments.get(i).delete();//删除数据库
        }
    }

    /**
     * 功能描述：刷新GridView
     */
    private void refreshGrid() {
        // Passes plist again although the adapter already holds it, then tells the grid to redraw
        // from it.
        mAdapter.setList(plist);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 功能描述：控件点击事件
     *
     */
    @Override
    public void onClick(View v) {
        //如果软键盘正在显示,就隐藏软键盘
        if (SoftKeyboardUtils.isSoftShowing(ExpertConsultationActivity.this)) {
            SoftKeyboardUtils.hideSystemSoftKeyboard(ExpertConsultationActivity.this, v);
        }
        // The keyboard is hidden above before any of these actions run, including finish and
        // submit.
        switch (v.getId()) {
            case R.id.img_title_back://返回
                finish();
                break;
            case R.id.img_refresh_location://重新定位
            case R.id.tv_location:
                // Running the permission request again restarts location once it is granted, and
                // the callback from setLocationCallBack then rewrites the label.
                requestLocationPermission();//请求定位权限
                break;
            case R.id.img_delete_location://清除位置
                // Only resets the label and icons. city_name keeps its last value until
                // checkInformationIsFull reads the label again.
                clearLocation();
                break;
            case R.id.btn_consultation://提交
                submit();
                break;
        }
    }

    /**
     * 功能描述：提交
     *
     */
    private void submit() {
        // The upload and post start only if both checks pass; a failed check shows a toast and
        // changes nothing.
        if (checkInformationIsFull()) {//检查信息是否完整
            startSubmit();//真正提交数据
        }
    }

    /**
     * 功能描述：检查信息是否完整
     *
     * @return true表示没问题
     */
    private boolean checkInformationIsFull() {
        // The text is taken as typed, so whitespace-only content counts as non-empty and passes
        // this check.
        question_content = etContent.getText().toString();
        if (TextUtils.isEmpty(question_content)) {
            ToastUtil.showMessage(mContext, "请详细填写您遇到的问题!");
            return false;
        }
        // The city to send is read back from the label, not taken from the last location callback.
        // An empty label or the literal placeholder wording counts as having no location.
        city_name = tvLocation.getText().toString();
        if (TextUtils.isEmpty(city_name) || TextUtils.equals(city_name, "您的位置")) {
            ToastUtil.showMessage(mContext, "请打开GPS定位您所在的位置!");
            return false;
        }
        return true;
    }

    /**
     * 功能描述：真正提交数据
     * 首先确定是否有附件
     */
    private void startSubmit() {
        showProgress();
        // A submit while the last one still runs only shows the progress again.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // With attachments, the text post waits until the upload chain finishes in the Handler.
        // Without them it is posted at once with empty file fields.
        if (plist.size() > 0) {//有附件
            //上传文件
            submitFile();//第一步先提交附件
        } else {//没有附件
            //上传信息
            submitInformation();//没附件直接提交信息
        }
    }

    /**
     * 功能描述：上传信息
     *
     */
    private void submitInformation() {
        //拼接附件地址
        StringBuilder filePath = new StringBuilder();
        // Joins the addresses with ";" and adds no trailing separator. ["a","b","c"] gives
        // "a;b;c", and an empty list gives "".
        for (int i = 0; i < file_url.size(); i++) {
            if (i == (file_url.size() - 1)) {//分号分开
                filePath.append(file_url.get(i));
            } else {
                filePath.append(file_url.get(i) + ";");
            }
        }

        //拼接附件类型
        StringBuilder fileType = new StringBuilder();
        // Builds a type list that runs in parallel with FilePath, using "1" for a ".jpg" path and
        // "3" for anything else. A photo followed by a video gives "1;3", which lines up index by
        // index with the addresses.
        for (int i = 0; i < plist.size(); i++) {
            String file_path = plist.get(i).getPath();
            if (i == (plist.size() - 1)) {//分号分开
                if (file_path.endsWith(".jpg")) {//图片
                    fileType.append("1");//农业问答
                } else {//视频
                    fileType.append("3");//农业问答
                }
            } else {
                if (file_path.endsWith(".jpg")) {//图片
                    fileType.append("1;");//农业问答
                } else {//视频
                    fileType.append("3;");//农业问答
                }
            }
        }

        LogUtil.e(TAG, "附件已经提交完，正在提交信息");
        LogUtil.e(TAG, "FilePath=" + filePath.toString());

        //提交文件地址filePath，和相关文本数据;//添加标记
        requestCall = OkHttpUtils.post()
                .url("http://service.example/NJ_Stnet/mobile/addNYProblem")//地址
                .addParams("EXPERT_ID", expert_id)//专家ID
                .addParams("INDUSTRY", industry_id)//行业ID
                .addParams("Content", question_content)//问题内容
                .addParams("CREATEUSER", CommonMethod.getUserId())//我的ID
                .addParams("FilePath", (TextUtils.isEmpty(filePath.toString()) ? "" : filePath.toString()))//附件地址
                .addParams("FileType", (TextUtils.isEmpty(fileType.toString()) ? "" : fileType.toString()))//附件类型
                .addParams("PCD", tvLocation.getText().toString())//地址
                .tag(TAG)
                .build();
        // Both failure callbacks clear file_url and reset file_position, so the next submit
        // uploads every attachment again starting at position 1. The success callback keeps that
        // state because the page closes from the dialog.
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // dismissProgress also clears isSubmitting, which lets the user submit again.
                dismissProgress();
                file_url.clear();//附件地址清零
                file_position = 1;//文件地址清零
                ToastUtil.showMessage(mContext, "提交失败，请稍后重试...");
            }

            @Override
            protected void onFairRespone(String response_str) {
                dismissProgress();
                file_url.clear();//附件地址清零
                file_position = 1;//文件地址清零
                ToastUtil.showMessage(mContext, "提交失败，请稍后重试...");
            }

            @Override
            protected void onSeccussRespone(String response_str) {
                LogUtil.w(TAG, "img_response = " + response_str);
                dismissProgress();
                //提交成功,并关闭页面
                CustomDialogUtils.alertSuccessDialog(mContext, mContext.getResources().getString(R.string.submit_success), mContext.getResources().getString(R.string.submit_success_message), okClick);
            }
        });
    }

    /**
     * 功能描述：确定按钮
     *
     */
    private View.OnClickListener okClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns IntentValue.CONSULTATION_RESULT as the result code, so the launching screen
            // can tell that a question was submitted.
            setResult(IntentValue.CONSULTATION_RESULT);
            finish();
        }
    };

    /**
     * 功能描述：销毁加载框
     *
     */
    private void dismissProgress() {
        // Clearing the flag here is what reopens submission after a success, a failed post or a
        // failed upload.
        isSubmitting = false;
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * 功能描述：显示加载框
     *
     */
    private void showProgress() {
        // Created lazily on the first call; later calls only restyle and show the same instance.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        // The same HUD instance is reused on every submit. It is cancellable, and dismissing it
        // here does not stop the uploads or the request; startSubmit starts no second one.
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在提交信息，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * 功能描述：上传附件信息
     *
     */
    private void submitFile() {
        try {
            if (fileUploadUtil == null) {
                fileUploadUtil = new FileUploadUtil(handler, mContext);
            }
            // Reads the item at the current one-based position. The upload helper also receives
            // that position and the total count plist.size().
            String filePath = plist.get(file_position - 1).getPath();//获取文件路径
            if (filePath.endsWith(".jpg")) {//图片
                LogUtil.e(TAG, "UPLOAD_IMG=http://upload.example/NJ_Upload/upload/uploadIMG");
                // A ".jpg" path goes to the image upload endpoint and any other path to the
                // video upload endpoint.
                fileUploadUtil.upLoadFile(filePath, file_position, plist.size(), "http://upload.example/NJ_Upload/upload/uploadIMG");
            } else {//视频
                LogUtil.e(TAG, "UPLOAD_VIDEO=http://upload.example/NJ_Upload/upload/uploadVideo");
                fileUploadUtil.upLoadFile(filePath, file_position, plist.size(), "http://upload.example/NJ_Upload/upload/uploadVideo");
            }
        } catch (Exception e) {
            // Any exception here ends the upload chain. Only isSubmitting is cleared, so the
            // submit button can start a new attempt.
            e.printStackTrace();
            isSubmitting = false;
        }
    }

    /**
     * 功能描述：上传文件消息处理器
     * what=0失败
     * what=1成功
     * what=2成功
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages come from FileUploadUtil. what 1 records the returned address, advances
            // file_position and uploads the next file. what 2 records the address and posts the
            // form. what 0 stops the chain and resets it. With two files, if the first upload
            // answers 1 and the second answers 2, submitInformation runs with two addresses.
            switch (msg.what) {
                case 0://失败
                    dismissProgress();
                    ToastUtil.showMessage(mContext, "文件上传失败");
                    // Resetting both values means a retry uploads every attachment again,
                    // including those that already reached the server.
                    file_url.clear();//附件地址清零
                    file_position = 1;//文件地址清零
                    break;
                case 1://成功
                    LogUtil.e(TAG, "第" + file_position + "个附件上传成功");
                    file_position++;//上传文件的位置
                    // msg.obj is cast to String, so the upload helper must send the server address
                    // as a String.
                    file_url.add((String) msg.obj);//保存文件服务器返回来的地址
                    //重新提交文件
                    submitFile();
                    break;
                case 2://成功
                    file_url.add((String) msg.obj);//保存文件服务器返回来的地址
                    //提交数据文本
                    submitInformation();
                    break;
            }
        }
    };


    /**
     * 功能描述：申请相机权限和存储权限,然后拍照
     */
    public void requestPermission() {
        // Storage and camera are requested together. The camera opens only when all of them are
        // granted; a partial grant just shows a toast.
        XXPermissions.with(ExpertConsultationActivity.this)
                .constantRequest()
                .permission(permissionGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            takePhoto();//拍照
                        } else {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent denial, which sends the user to the app's system
                        // permission settings; an ordinary denial only shows a toast.
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予相机权限和存储权限");
                            //跳转到系统的权限设置
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取相机权限和存储权限失败");
                        }
                    }
                });
    }

    /**
     * 功能描述：显示选择拍摄方式的提示框
     * 分别是拍照、相册、短视频和本地视频
     */
    private void showTakingSelect() {
        // The order of these items fixes the switch indexes below: 0 camera, 1 album, 2 short
        // video capture, 3 local video.
        List<String> stringList = new ArrayList<String>();//数据源
        stringList.add("拍照");
        stringList.add("相册");
        stringList.add("短视频(30秒内)");
        stringList.add("本地视频");
        // Touching outside does not close the dialog; the negative button does.
        new SuperDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setItems(stringList, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        switch (position) {
                            case 0://拍照，申请相机权限和存储权限,然后拍照
                                requestPermission();
                                break;
                            case 1://相册查看图片
                                requestAlbumPermission();//申请相册权限
                                break;
                            case 2://拍摄短视频
                                // Both video options share checkVideoCan, so either kind of video
                                // is refused while the list already holds a video.
                                if (checkVideoCan()) {//判断是否可以拍摄视频,因为只能添加一个视频
                                    requestVideoPermission();//申请视频权限,然后拍摄视频
                                } else {
                                    ToastUtil.showMessage(mContext, "当前已存在短视频，请删除短视频后再拍摄或选择拍照");
                                }
                                break;
                            case 3://本地视频查看视频
                                if (checkVideoCan()) {//判断是否可以添加视频,因为只能添加一个视频
                                    requestVideoCachePermission();//申请存储权限,然后选择本地视频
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

    /**
     * 功能描述：申请存储权限,然后查看本地视频
     */
    private void requestVideoCachePermission() {
        XXPermissions.with(ExpertConsultationActivity.this)
                .constantRequest()
                .permission(permissionAlbumGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant does nothing here, not even a toast, unlike the camera
                        // and video requests.
                        if (isAll) {
                            openVideoCache();//查看本地视频缓存列表
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予存储权限");
                            //跳转到系统的权限设置
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 功能描述：查看本地视频缓存列表
     */
    private void openVideoCache() {
        //启动系统的文件管理器,查看本地视频缓存列表
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");//视频
        startActivityForResult(intent, IntentValue.VIDEO_CACHE);
    }

    /**
     * 功能描述：申请相册权限
     */
    private void requestAlbumPermission() {
        XXPermissions.with(ExpertConsultationActivity.this)
                .constantRequest()
                .permission(permissionAlbumGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            //打开系统相册
                            openAlbum();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予存储权限");
                            //跳转到系统的权限设置
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 功能描述：打开系统相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The picked image's Uri arrives in onActivityResult under TAKE_ALBUM and is resolved to a
        // file path there.
        intent.setType("image/*");

        startActivityForResult(intent, IntentValue.TAKE_ALBUM);
    }


    /**
     * 功能描述：检查是否可以拍摄视频
     * 因为只能拍摄一个视频，需要判断是否已经有视频了
     *
     * @return true标识可以拍摄
     */
    private boolean checkVideoCan() {
        // An item counts as a video if its path ends with ".mp4" or if its file_type is "3".
        // Either test alone returns false. Every item made by displayVideo gets file_type "3", so
        // a picked video with another extension is still caught by the second test.
        for (int i = 0; i < plist.size(); i++) {
            String filePath = plist.get(i).getPath();//获取文件路径
            if (!TextUtils.isEmpty(filePath) && filePath.endsWith(".mp4")) {
                return false;
            }
            //这个判断也可以
            String file_type = plist.get(i).getFile_type();//获取文件类型
            if (!TextUtils.isEmpty(file_type) && TextUtils.equals("3", file_type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 功能描述：申请视频权限
     */
    private void requestVideoPermission() {
        XXPermissions.with(ExpertConsultationActivity.this)
                .constantRequest()
                .permission(permissionVideoGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            //开启摄像
                            takeVideo();
                        } else {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予相机权限和存储权限及录音权限");
                            //跳转到系统的权限设置
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取相机权限和存储权限及录音权限失败");
                        }
                    }
                });
    }

    /**
     * 功能描述：拍摄短视频
     */
    private void takeVideo() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // 判断存储卡是否可以用，可用进行存储
        if (TakingPhotoUtils.hasSdcard()) {
            // The timestamp name stays in file_name, and displayVideo uses it for the stored name
            // when the capture returns.
            file_name = DateUtils.getCurrentTime_Today();//用当前时间当做文件名称
            File vFile = new File(CommonVaule.VIDEO_PATH);
            if (!vFile.exists()) {
                vFile.mkdirs();
            }
            outputImagepath = CommonVaule.VIDEO_PATH + File.separator
                    + file_name + ".mp4";// 保存视频文件名称路径
            File out = new File(outputImagepath);// 输出文件

            // Below Android 7.0 the file Uri is passed directly. From 7.0 on, a MediaStore row is
            // inserted with the target path in DATA and its content Uri is passed instead, because
            // file Uris can no longer be handed to another app there.
            if (currentapiVersion < Build.VERSION_CODES.N) {
                takeVideoIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Video.Media.DATA, outputImagepath);
                Uri uri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }

        //限制拍摄时长为30秒
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        // EXTRA_DURATION_LIMIT is measured in seconds. displayVideo checks the length of the
        // returned file again anyway.
        startActivityForResult(takeVideoIntent, IntentValue.TAKE_VIDEO);
    }

    /**
     * 功能描述：拍照
     */
    private void takePhoto() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断存储卡是否可以用，可用进行存储
        if (TakingPhotoUtils.hasSdcard()) {
            // Same naming and directory steps as takeVideo, but with a ".jpg" path under the image
            // directory.
            file_name = DateUtils.getCurrentTime_Today();//用当前时间当做文件名称
            File pFile = new File(CommonVaule.IMAGE_PATH);
            if (!pFile.exists()) {
                pFile.mkdirs();
            }
            outputImagepath = CommonVaule.IMAGE_PATH + File.separator
                    + file_name + ".jpg";// 保存图片文件名称路径
            File out = new File(outputImagepath);// 输出文件

            // The same Android 7.0 split as in takeVideo: a file Uri below it, and a MediaStore
            // content Uri for the target path from it onward.
            if (currentapiVersion < Build.VERSION_CODES.N) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, outputImagepath);
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }

        // When the capture returns, onActivityResult reads the file from outputImagepath rather
        // than from the returned Intent.
        startActivityForResult(takePictureIntent, IntentValue.TAKE_PHOTO);
    }


    /**
     * 功能描述：请求定位权限
     */
    public void requestLocationPermission() {
        // On a full grant this starts locating, and the result arrives through the callback set in
        // setLocationCallBack. Unlike the other requests, a permanent denial only shows a toast
        // and does not open the settings page.
        XXPermissions.with(ExpertConsultationActivity.this)
                .constantRequest()
                .permission(permissionLocationGroup)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            LogUtil.e(TAG, "开始定位。。。。");
                            locationUtil.startLocate(mContext);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予定位权限");
                        } else {
                            ToastUtil.showMessage(mContext, "获取定位权限失败");
                        }
                    }
                });
    }


    /**
     * 功能描述：设置定位监听回调
     */
    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {

            @Override
            public void callBack(AMapLocation aMapLocation) {
                LogUtil.e(TAG, "定位结果。。。。");
                // A null result, or one without a city, leaves the label and city_name unchanged.
                if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                    city_name = aMapLocation.getCity();
                    // A fix with a city recolors the label, swaps the refresh icon and shows the
                    // delete icon. clearLocation reverses these same three changes.
                    tvLocation.setTextColor(getResources().getColor(R.color.color_78DBA5));
                    Glide.with(mContext).load(R.mipmap.map_icon2).into(imgRefreshLocation);
                    tvLocation.setText(city_name);//设置城市名称
                    imgDeleteLocation.setVisibility(View.VISIBLE);//删除位置
                }
            }
        });
    }

    /**
     * 功能描述：删除位置
     */
    private void clearLocation() {
        // After this the label holds the hint string, and submit reads that string as the location
        // text.
        tvLocation.setTextColor(getResources().getColor(R.color.news_time_color));
        tvLocation.setText(getString(R.string.hint_location));
        imgDeleteLocation.setVisibility(View.GONE);//删除位置隐藏
        Glide.with(mContext).load(R.mipmap.map_icon1).into(imgRefreshLocation);
    }

    @Override
    public void onDestroy() {
        // Stops the location client and cancels any request still tagged with TAG before the
        // activity goes away.
        if (locationUtil != null) {
            locationUtil.destoryClient();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);//取消网络请求
        super.onDestroy();
    }

    /**
     * 选择图片回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch ignores results other than RESULT_OK, so a cancelled capture or pick leaves
        // plist unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentValue.TAKE_PHOTO://拍照回调
                if (resultCode == RESULT_OK) {
                    // The "camera" flag tells displayImage to use the file where it already is,
                    // with no copy.
                    displayImage(outputImagepath, "camera");//显示图片
                }
                break;
            case IntentValue.TAKE_VIDEO://拍摄视频
                if (resultCode == RESULT_OK) {
                    // displayVideo measures the captured file's length and adds it only if it is
                    // short enough.
                    displayVideo(outputImagepath);//播放视频
                }
                break;
            case IntentValue.TAKE_ALBUM://选择相册
                if (resultCode == RESULT_OK) {
                    // SDK_INT 19 and above takes the document-Uri path, and below 19 reads the Uri
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4以上系统使用这个方法处理图片
                        handleImgeOnKitKat(data);
                    } else {
                        //4.4以下系统使用这个方法处理图片
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            case IntentValue.VIDEO_CACHE://点击的是本地缓存视频
                if (resultCode == RESULT_OK) {
                    // The same SDK 19 split as for album images: document Uris need their id
                    // parsed, and older Uris are queried directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4以上系统使用这个方法处理视频
                        handleVideoOnKitKat(data);
                    } else {
                        //4.4以下系统使用这个方法处理视频
                        handleVideoBeforeKitKat(data);
                    }
                }
                break;
        }
    }


    //------------------------------------获取缓存视频开始--------------------------------------

    /**
     * 功能描述：处理视频
     * 4.4系统以下
     *
     * @param data
     */
    private void handleVideoBeforeKitKat(Intent data) {
        // Resolves the returned Uri to a file path through TakingPhotoUtils. An empty or missing
        // path is then ignored by displayVideo.
        Uri videoUri = data.getData();
        //通过Uri和selection来获取真实的视频路径
        String path = TakingPhotoUtils.getVideoPath(mContext, videoUri, null);
        //显示播放视频
        displayVideo(path);
    }

    /**
     * 功能描述：处理视频
     * 4.4系统以上
     *
     * @param data
     */
    private void handleVideoOnKitKat(Intent data) {
        // Media-provider document ids have the form "video:42", so the part after the colon
        // becomes the selection "_id=42" on the external video table. A download document's id is
        // parsed as a number and appended to the public downloads Uri. Any other document
        // authority leaves path null, and displayVideo then adds nothing.
        String path = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的Uri,则通过Document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String type = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Video.Media._ID + "=" + type;
                path = TakingPhotoUtils.getVideoPath(mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                path = TakingPhotoUtils.getVideoPath(mContext, contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri,则使用普通方式处理
            path = TakingPhotoUtils.getVideoPath(mContext, uri, null);
        }
        // Plain content Uris are queried as they are. Any other scheme leaves path null, and
        // displayVideo adds nothing.
        displayVideo(path);
    }

    //--------------------------------获取缓存视频结束--------------------------------------


    //------------------------------------获取相册图片开始--------------------------------------

    /**
     * 功能描述：处理图片
     * 4.4系统以上
     *
     * @param data
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImgeOnKitKat(Intent data) {
        // Mirrors handleVideoOnKitKat but queries the image table. For example, a media document
        // id "image:7" becomes the selection "_id=7".
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的Uri,则通过Document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String type = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + type;
                imagePath = TakingPhotoUtils.getImagePath(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = TakingPhotoUtils.getImagePath(mContext, contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri,则使用普通方式处理
            imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        }
        // The "album" flag makes displayImage copy the chosen image into the app's image directory
        // before it is listed.
        displayImage(imagePath, "album");//根据图片路径显示图片
    }

    /**
     * 功能描述：处理图片
     * 4.4系统以下
     *
     * @param data
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        //通过Uri和selection来获取真实的图片路径
        String imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        displayImage(imagePath, "album");//根据图片路径显示图片
    }

    //--------------------------------获取相册图片结束--------------------------------------


    /**
     * 功能描述：根据图片路径显示图片
     */
    private void displayImage(String imgUrl, String flag) {
        // A missing path, or a path whose file does not exist, is skipped with no toast.
        if (!TextUtils.isEmpty(imgUrl) && new File(imgUrl).exists()) {
            LogUtil.e("----displayImage----", imgUrl);
            FileInputStream fis = null;
            try {
                // An album image is decoded and saved again under a new timestamped ".jpg" name in
                // the image directory. Every photo item therefore points into that directory,
                // where the delete path may remove it. Camera photos are already there and keep
                // their path.
                if (TextUtils.equals("album", flag)) {//图片相册
                    file_name = DateUtils.getCurrentTime_Today();//用当前时间当做文件名称
                    File pFile = new File(CommonVaule.IMAGE_PATH);
                    if (!pFile.exists()) {
                        pFile.mkdirs();
                    }
                    fis = new FileInputStream(imgUrl);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);//得到位图
                    String image_content = CommonVaule.IMAGE_PATH + File.separator
                            + file_name + ".jpg";//保存图片的新路径
                    FileUtils.saveBitmap(bitmap, image_content);//保存图片到指定目录
                    imgUrl = image_content;//更新图片路径
                }
                // A UUID with its hyphens removed links the list item to its Attachment row, so
                // the delete path can find the row again.
                String imageId = UUID.randomUUID().toString().replace("-", "");
                //保存到数据库
                saveToDataBase(imageId, imgUrl, imgUrl, file_name + ".jpg", 1);
                // The row gets type 1 and the item gets file_type "1"; for photos the thumbnail
                // path is the image itself.
                ImageItem bean = new ImageItem();
                bean.setFatherId(father_id);//暂时没有
                bean.setImageId(imageId);
                bean.setPhotoName(file_name + ".jpg");
                bean.setPath(imgUrl);
                bean.setFile_type("1");//1图片；3视频;农业问答
                bean.setThumbnailPath(imgUrl);//照片就保存原图路径
                plist.add(bean);
                //刷新显示
                refreshGrid();
            } catch (Exception e) {
                // Any failure while decoding, copying or saving is only printed and the item is
                // not added. The finally block closes the stream either way.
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

    /**
     * 功能描述：播放视频
     */
    private void displayVideo(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl) && new File(videoUrl).exists()) {
            //判断视频时长
            int size = Integer.valueOf(TakingPhotoUtils.getDuration(videoUrl));
            LogUtil.e(TAG, "size=" + size);
            if (size < 31000) {
                //保存视频图片路径
                String savePath = CommonVaule.VIDEO_PATH + File.separator + DateUtils.getCurrentTime_Today() + ".jpg";
                //生成缩略图
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Video.Thumbnails.MINI_KIND);
                //保存缩略图
                FileUtils.saveBitmap(bitmap, savePath);
                String imageId = UUID.randomUUID().toString().replace("-", "");
                //保存到数据库
                saveToDataBase(imageId, videoUrl, savePath, file_name + ".mp4", 2);
                // The row uses type 2 for a video while the item uses file_type "3". checkVideoCan
                // and submitInformation rely on the item's codes, not the row's.
                ImageItem bean = new ImageItem();
                bean.setFatherId(father_id);//暂时没有
                bean.setImageId(imageId);
                bean.setPath(videoUrl);// 视频地址
                bean.setPhotoName(file_name + ".mp4");
                bean.setThumbnailPath(savePath);//视频缩略图保存地址
                bean.setFile_type("3");//1图片；3视频;农业问答
                plist.add(bean);
                //刷新显示
                refreshGrid();
            } else {
                ToastUtil.showMessage(mContext, "只支持上传30秒内的视频");
            }
        }
    }

    /**
     * 功能描述：保存到数据库
     *
     * @param path
     */
    private void saveToDataBase(String imageId, String path, String thumbnailPath, String photoName, int type) {
        // picid ties this row to its list item. path and thumbnailPath locate the files that the
        // delete path removes.
        Attachment attachment = new Attachment();
        attachment.setPicid(imageId);//图片名称,不等于文件名
        attachment.setName(photoName);//带后缀的名称
        attachment.setFatherid(father_id);//父ID,暂时没有内容
        attachment.setPath(path);//文件保存路径
        attachment.setThumbnailPath(thumbnailPath);//缩略图保存路径
        attachment.setType(type);//1:照片，2：视频
        attachment.setCreatetime(DateUtils.getCurrentTime_Today());
        //先查找数据库，如果有就不添加，没有在添加
        List<Attachment> list = DataSupport.where("path = ?", path).find(Attachment.class);
        // A row is saved only if none has the same path. Otherwise nothing is written, and the new
        // item's picid matches no row, so deleting that item later removes no row.
        if (list.size() == 0) {
            attachment.save();
        }
    }
}
