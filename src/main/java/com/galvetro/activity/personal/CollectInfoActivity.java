/*
 * Lets a user fill in a problem report (title, description, category and camera photos) and send
 * it to a web service, or keep it as a local LitePal draft when there is no network. On start, the
 * first unsubmitted draft and its attachments are restored and its mainid is reused as father_id;
 * otherwise a new id is made. Each photo taken is compressed, stored as an Attachment row under
 * father_id and appended to plist, the list the grid adapter shows. Submitting checks the fields,
 * then uploads photos one by one through FileUploadUtil, whose Handler messages advance
 * file_position and collect URLs before the form is posted. A successful post marks the draft as
 * submitted.
 */
package com.galvetro.activity.personal;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.other.PhotoWatchingActivity;
import com.galvetro.adapter.PhotoGridAdapter;
import com.galvetro.bean.ImageItem;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.CommonVaule;
import com.galvetro.constants.IntentValue;
import com.galvetro.constants.Model;
import com.galvetro.litepal.Attachment;
import com.galvetro.litepal.CollectionInfo;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.FileUploadUtil;
import com.galvetro.util.FileUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.TakingPhotoUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.RichText;
import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class CollectInfoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CollectInfoActivity";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_question_tittle)
    EditText etQuestionTittle;
    @BindView(R.id.tv_category)
    RichText tvCategory;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.gv_taking)
    GridView gvTaking;
    @BindView(R.id.btn_submit_info)
    Button btnSubmitInfo;

    private Context mContext;
    private Gson gson;
    private PhotoGridAdapter mAdapter;
    private List<IndustryEntity.DataBean.IndustryListBean> categoryList = new ArrayList<>();
    /**
     * Category name and id, set by the picker or by a restored draft; an empty kid_name blocks
     * submission.
     */
    private String kid_name = "";
    private String kind_id = "";
    /**
     * While true, categories come from the fixed Model arrays; when false they are fetched from
     * the server.
     */
    private boolean isLocal = true;
    private String outputImagepath;
    private String[] permissionGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private List<ImageItem> plist = new ArrayList<>();
    private boolean isTaking = true;
    private String question_tittle = "";
    private String question_describe = "";
    /**
     * Key shared by CollectionInfo.mainid and Attachment.fatherid, tying the form record to its
     * photos.
     */
    private String father_id = "";
    /**
     * Base name of the photo being taken, from the current time, reused for the attachment name
     * "<file_name>.jpg".
     */
    private String file_name = "";
    /**
     * One-based index of the photo being uploaded; submitFile reads plist.get(file_position - 1).
     */
    private int file_position = 1;
    /**
     * Uploaded URLs in upload order, joined with ";" when the form is posted.
     */
    private List<String> file_url = new ArrayList<>();
    private RequestCall requestCall;
    private FileUploadUtil fileUploadUtil;
    private KProgressHUD kProgressHUD;
    /**
     * Upload results arrive here as messages. 1 means one file finished and more remain, so the
     * next is started; 2 carries the last file's URL and posts the form; 0 means a failure, which
     * resets the counters so a retry starts again from the first photo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // The counter moves on before submitFile reads it. With three photos, two
                    // what-1 messages take it from 1 to 3, and the third upload's what-2 message
                    // makes file_url hold three URLs.
                    file_position++;
                    file_url.add((String) msg.obj);
                    submitFile();
                    break;
                case 2:
                    file_url.add((String) msg.obj);
                    submitInformation();
                    break;
                case 0:
                    dismissProgress();
                    ToastUtil.showMessage(mContext, "文件上传失败");
                    file_url.clear();
                    file_position = 1;
                    break;
                default:
                    break;
            }
        }
    };
    private KProgressHUD mKProgressHUD;
    /**
     * Set in onDestroy so that upload messages arriving late are ignored.
     */
    private boolean destroyed = false;
    /**
     * Stops a second submission while uploads or the post are still running; only dismissProgress
     * clears it.
     */
    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app can cause this activity to be recreated, so the pending photo path and
        // name are brought back here; without them onActivityResult would find no file to show.
        if (savedInstanceState != null) {
            outputImagepath = savedInstanceState.getString("output_image_path", "");
            file_name = savedInstanceState.getString("file_name", "");
        }
        setContentView(R.layout.activity_infocollect);
        ButterKnife.bind(this);

        mContext = this;
        gson = new Gson();
        // Must come after ButterKnife.bind because it writes into the bound views, and before
        // initView so that restored photos are already in plist when the adapter is built.
        getSaveData();
        initView();
        setClick();
    }

    /**
     * 如果有保存或暂存过信息，取出上次进行数据加载
     **/
    private void getSaveData() {
        // Only the first record still marked issubmit "0" is restored, with its photos. Its mainid
        // becomes father_id, so photos taken now attach to that same draft.
        List<CollectionInfo> list = DataSupport.where("issubmit = ?", "0").find(CollectionInfo.class);
        if (list.size() > 0) {
            // When several drafts match, only the first one returned is used.
            CollectionInfo mCollectionInfo = list.get(0);
            if (mCollectionInfo != null && !TextUtils.isEmpty(mCollectionInfo.getMainid())) {
                father_id = mCollectionInfo.getMainid();
                kid_name = mCollectionInfo.getKindname();
                kind_id = mCollectionInfo.getKindid();
                etDescribe.setText(TextUtils.isEmpty(mCollectionInfo.getDescribe()) ? "" : mCollectionInfo.getDescribe());
                etQuestionTittle.setText(TextUtils.isEmpty(mCollectionInfo.getTittle()) ? "" : mCollectionInfo.getTittle());
                tvCategory.setText(TextUtils.isEmpty(kid_name) ? "" : kid_name);
                // The draft's photos, stored as attachments under its mainid, go back into the grid.
                for (Attachment attachment : DataSupport.where("fatherid = ?", father_id).find(Attachment.class)) {
                    ImageItem item = new ImageItem();
                    item.setFatherId(father_id);
                    item.setImageId(attachment.getPicid());
                    item.setPhotoName(attachment.getName());
                    item.setPath(attachment.getPath());
                    item.setThumbnailPath(attachment.getThumbnailPath());
                    plist.add(item);
                }
            } else {
                newMainId();
            }
        } else {
            newMainId();
        }
    }

    /**
     * Keeps any existing father_id; otherwise it makes a 32-character hex id by removing the
     * dashes from a random UUID.
     */
    private void newMainId() {
        if (TextUtils.isEmpty(father_id)) {
            father_id = UUID.randomUUID().toString().replace("-", "");
        }
    }

    private void initView() {
        tvTitleContent.setText(R.string.information_acquisition);

        gvTaking.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new PhotoGridAdapter(mContext, plist, isTaking, deletePhotoClick);
        mAdapter.setShape(false);
        gvTaking.setAdapter(mAdapter);
    }

    /**
     * Removes the photo file and its thumbnail from disk. Both checks test existence, so a
     * thumbnail path equal to the photo path is only deleted once.
     */
    private void deleteFromLocal(int position) {
        String path = plist.get(position).getPath();
        if(!TextUtils.isEmpty(path) && new File(path).exists()){
            FileUtils.deleteFile(new File(path), true);
        }
        String thumbnailPath = plist.get(position).getThumbnailPath();
        if (!TextUtils.isEmpty(thumbnailPath) && new File(thumbnailPath).exists()) {
            FileUtils.deleteFile(new File(thumbnailPath), true);
        }
    }

    /**
     * Deletes every Attachment row with this picid, so duplicate rows go too.
     */
    private void deleteFromDataBase(int position) {
        String selectId = plist.get(position).getImageId();
        List<Attachment> list = DataSupport.where("picid = ?", selectId).find(Attachment.class);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).delete();
        }
    }

    private void refreshGrid(){
        mAdapter.setList(plist);
        mAdapter.notifyDataSetChanged();
    }
    private View.OnClickListener deletePhotoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag is used as the index into plist.
            int position = (int) v.getTag();

            // The database row and the files are removed before the list entry, because both
            // helpers read plist.get(position).
            deleteFromDataBase(position);
            deleteFromLocal(position);
            plist.remove(position);
            refreshGrid();
        }
    };

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvCategory.setOnClickListener(this); //选择类别

        gvTaking.setOnItemClickListener(photoItemClick);
        btnSubmitInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_category:
                selectCategory();
                break;
            case R.id.btn_submit_info:
                doSubmit();
                break;
        }
    }

    private AdapterView.OnItemClickListener photoItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position one past the last photo is the add cell, so the count of photos decides
            // which path is taken.
            if(position == plist.size()){// 点击添加图片
                requestPermission();
            }
            else{
                // The viewer is given the photo's father id and its index in the grid.
                scanPhoto(plist.get(position).getFatherId(), position);
            }
        }
    };
    private void scanPhoto(String pid, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putInt("position", position);
        UIUtil.toNextActivity(mContext, PhotoWatchingActivity.class, bundle);
    }
    /*****************************************************************************
     * 选择类别
     ***************************************************************************/
    private void selectCategory() {
        if (isLocal) {
            getCategoryData();
            CustomDialogUtils.showPickName(mContext, getString(R.string.hint_category), categoryList, null,null, kindSelect);
        } else {
            getCategoryDataByWeb();
        }
    }

    private OnOptionsSelectListener kindSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // options1 indexes categoryList directly; the check skips a selection made while the
            // list is empty.
            if (categoryList.size() > 0) {
                //返回的分别是三个级别的选中位置
                kid_name = categoryList.get(options1).getNAME();
                kind_id = categoryList.get(options1).getId();
                tvCategory.setText(kid_name);
            }
        }
    };
    /**
     * Builds the choices from parallel arrays matched by index, so List_Kind_Id must be at least
     * as long as List_Kind_Name.
     */
    private void getCategoryData() {
        categoryList.clear();
        for (int i = 0; i < Model.List_Kind_Name.length; i++) {
            IndustryEntity.DataBean.IndustryListBean item = new IndustryEntity.DataBean.IndustryListBean();
            item.setId(Model.List_Kind_Id[i]);
            item.setNAME(Model.List_Kind_Name[i]);
            categoryList.add(item);
        }
    }
    /**
     * The picker opens only from the success callback and only when the server returns a non-empty
     * list; every other outcome shows the same error toast.
     */
    private void getCategoryDataByWeb() {
        OkHttpUtils.post()
                .url("http://service.example/NJ_Stnet/mobile/industryList")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String response) {
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "kind_response = " + response);
                        IndustryEntity mTagEntity = gson.fromJson(response, IndustryEntity.class);
                        if (mTagEntity != null && mTagEntity.getData() != null
                                && mTagEntity.getData().getIndustryList().size() > 0) {
                            categoryList.clear();
                            categoryList.addAll(mTagEntity.getData().getIndustryList());
                            CustomDialogUtils.showPickName(mContext, getString(R.string.hint_category), categoryList, null,null, kindSelect);
                        } else {
                            ToastUtil.showMessage(mContext, R.string.kind_error);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }
                });
    }

    /*****************************************************************************
     * 权限处理
     ***************************************************************************/
    public void requestPermission() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionGroup)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The camera starts only when both permissions are granted; a partial
                        // grant only shows a message.
                        if (all) {
                            takePhoto();
                        } else {
                            ToastUtil.showMessage(mContext, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // When permission is permanently denied, the request cannot be repeated,
                        // so the system settings page for the app is opened.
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
     * 照相获取图片
     */
    private void takePhoto() {
        // The photo goes to IMAGE_PATH/<timestamp>.jpg. Below Android N a file Uri is passed; from
        // N on a MediaStore content Uri is inserted instead, because passing a file Uri to another
        // app is rejected there.
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (TakingPhotoUtils.hasSdcard()) {
            file_name = DateUtils.getCurrentTime_Today();
            File file = new File(CommonVaule.IMAGE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            outputImagepath = CommonVaule.IMAGE_PATH + File.separator + file_name + ".jpg";
            File mFile = new File(outputImagepath);
            if (currentapiVersion < Build.VERSION_CODES.N) {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, outputImagepath);
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        startActivityForResult(openCameraIntent, IntentValue.TAKE_PHOTO);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture adds nothing, so no database row or grid item is created for it.
        if (requestCode == IntentValue.TAKE_PHOTO && resultCode == RESULT_OK) {
            displayImage(outputImagepath);
        }
    }

    private void displayImage(String path) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            LogUtil.e("----displayImage----", path);
            ImageItem itemPath = new ImageItem();

            try {
                // The compressed bitmap is written back to the same path, so the item's path and
                // thumbnail path are one file.
                Bitmap pathBitmap = new Compressor(mContext).compressToBitmap(new File(path));
                String thumbnailPath = path;
                FileUtils.saveBitmap(pathBitmap, thumbnailPath);

                String imageId = UUID.randomUUID().toString().replace("-", "");
                // Local photo attachments are saved with type 0 under the current father_id.
                saveToDataBase(imageId, path, thumbnailPath, file_name + ".jpg", 0);

                itemPath.setFatherId(father_id);
                itemPath.setImageId(imageId);
                itemPath.setPhotoName(file_name + ".jpg");
                itemPath.setPath(path);
                itemPath.setThumbnailPath(thumbnailPath);

                plist.add(itemPath);
                refreshGrid();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showMessage(mContext, "照片保存失败");
            }
        }
    }
    /**
     * Inserts the attachment only if no row already has this path, so saving the same file twice
     * leaves one row.
     */
    private void saveToDataBase(String imageId, String path, String thumbnailPath, String fileName, int type) {
        Attachment attachment = new Attachment();
        attachment.setPicid(imageId);
        attachment.setName(fileName);
        attachment.setFatherid(father_id);
        attachment.setPath(path);
        attachment.setThumbnailPath(thumbnailPath);
        attachment.setType(type);
        attachment.setCreatetime(DateUtils.getCurrentTime_Today());
        List<Attachment> list = DataSupport.where("path = ?", path).find(Attachment.class);
        if(list.size() == 0){
            attachment.save();
        }
    }

    /**
     * Checks run in the order title, description, category; the first empty one shows its hint and
     * stops.
     */
    private void doSubmit() {
        question_tittle = etQuestionTittle.getText().toString();
        if (TextUtils.isEmpty(question_tittle)) {
            ToastUtil.showMessage(mContext, R.string.hint_question_tittle);
            return;
        }
        question_describe = etDescribe.getText().toString();
        if (TextUtils.isEmpty(question_describe)) {
            ToastUtil.showMessage(mContext, R.string.hint_question_describe);
            return;
        }
        if (TextUtils.isEmpty(kid_name)) {
            ToastUtil.showMessage(mContext, R.string.hint_category);
            return;
        }
        submit();
    }

    private void submit() {
        // With a network the report is uploaded; without one the user is offered a local draft.
        if (NetUtil.isNetworkConnected(mContext)) {
            submitToWeb();
        } else {
            saveEditInfo();
        }
    }

    private void submitToWeb() {
        // The progress dialog is shown before the guard, and the guard then drops the repeated
        // call.
        showProgress();
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // Photos are uploaded first and the form is posted when the last one is done; with no
        // photos the form goes straight away.
        if (plist.size() > 0) {
            submitFile();
        } else {
            submitInformation();
        }
    }

    private void submitInformation() {
        // The checked fields and the uploaded photos (type 1, image) go with the form.
        requestCall = OkHttpUtils.post()
                .url("http://service.example/NJ_Stnet/mobile/addNYProblem")
                .addParams("INDUSTRY", kind_id)
                .addParams("TITLE", question_tittle)
                .addParams("Content", question_describe)
                .addParams("CREATEUSER", CommonMethod.getUserId())
                .addParams("FilePath", TextUtils.join(";", file_url))
                .addParams("FileType", TextUtils.join(";", Collections.nCopies(file_url.size(), "1")))
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Counters are reset on error so that a retry uploads every photo again from the
                // first.
                dismissProgress();
                file_url.clear();
                file_position = 1;
            }

            @Override
            protected void onFairRespone(String string) {
                file_url.clear();
                file_position = 1;
                dismissProgress();
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "img_response = " + response);
                dismissProgress();
                // The record is marked submitted before the dialog, so it is not restored as a
                // draft next time.
                submitSave();
                CustomDialogUtils.alertSuccessDialog(mContext, "温馨提示", "信息已提交！", finishClickListener);
            }
        });
    }
    /**
     * If the draft for this father_id exists it is flipped to issubmit "1"; otherwise a new row is
     * saved already marked submitted.
     */
    private void submitSave() {
        List<CollectionInfo> list = DataSupport.where("mainid = ? and issubmit = ?", father_id, "0").find(CollectionInfo.class);
        if (list.size() > 0) {
            CollectionInfo mCollectionInfo = list.get(0);
            mCollectionInfo.setIssubmit("1");
            mCollectionInfo.save();
        } else {
            save("1");
        }
    }

    private void submitFile() {
        // Created once and bound to the handler, which receives its result messages.
        if (fileUploadUtil == null) {
            fileUploadUtil = new FileUploadUtil(handler, mContext);
        }
        fileUploadUtil.upLoadFile(plist.get(file_position - 1).getPath(), file_position, plist.size(), "http://files.example/NJ_Upload/upload/uploadIMG");
    }

    private void saveEditInfo() {
        // The offer to save appears only when no record with this mainid exists yet; an existing
        // row is left unchanged and only a no-network toast is shown.
        List<CollectionInfo> list = DataSupport.where("mainid = ?", father_id).find(CollectionInfo.class);
        if(list.size() == 0){
            CustomDialogUtils.alertIOSDialog(mContext, "检测到当前无可用网络，是否将信息暂存到本地？", saveLocalClickListener);
        } else {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        }
    }
    public View.OnClickListener saveLocalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            save("0");
        }
    };
    /**
     * Always inserts a new row holding the current field values and the given issubmit flag.
     */
    private void save(String issubmit){
        CollectionInfo mCollectionInfo = new CollectionInfo();
        mCollectionInfo.setMainid(father_id);
        mCollectionInfo.setUid(CommonMethod.getUserId());
        mCollectionInfo.setTittle(etQuestionTittle.getText().toString());
        mCollectionInfo.setKindid(kind_id);
        mCollectionInfo.setKindname(kid_name);
        mCollectionInfo.setDescribe(etDescribe.getText().toString());
        mCollectionInfo.setCreatetime(DateUtils.getCurrentTime());
        mCollectionInfo.setIssubmit(issubmit);
        mCollectionInfo.setOther("");
        mCollectionInfo.save();
    }

    private View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("output_image_path", outputImagepath);
        outState.putString("file_name", file_name);
    }

    @Override
    protected void onDestroy() {
        // Pending tagged requests are cancelled, the flag makes any late message a no-op, and
        // queued messages are cleared before the activity goes away.
        OkHttpUtils.getInstance().cancelTag(TAG);
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Every failure path and the success path come through here, which reopens submission.
     */
    private void dismissProgress() {
        isSubmitting = false;
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    private void showProgress() {
        // The dialog is created once and shown again on later submissions.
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
}
