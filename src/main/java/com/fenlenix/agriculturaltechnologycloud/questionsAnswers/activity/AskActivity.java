/*
 * Screen where a logged-in user writes a question, optionally attaches photos, picks a region and
 * either a crop and category or one expert, then submits it. initData and loadUserInfo fill fields
 * from the intent, preferences and location. Picker activities and the address dialog report back
 * through onActivityResult and onAddressSelected, which set typeId, plantId, expertId and the
 * region fields. checkAndSubmit checks that the text is 10 to 200 characters and builds
 * categoryIds. submitQuestion then watermarks and compresses up to the first six photo paths into
 * imageFiles and passes everything to ApiService.addQuestion.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.fenlenix.agriculturaltechnologycloud.address.AddressDialog;
import com.fenlenix.agriculturaltechnologycloud.address.OnFullAddressSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.main.BaseActivity;
import com.fenlenix.agriculturaltechnologycloud.main.WebViewActivity;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.main.bean.BaseModle;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.ImageAdapter;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.ImageSelectListener;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ExpertListBean;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;
import com.fenlenix.agriculturaltechnologycloud.utils.AppCallback;
import com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.GlobalHolder;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageFiles;
import com.fenlenix.agriculturaltechnologycloud.utils.LocationHelper;
import com.fenlenix.agriculturaltechnologycloud.utils.PermissionGrantedCallback;
import com.fenlenix.agriculturaltechnologycloud.utils.PermissionRequester;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.ToastUtils;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;
import com.galvetro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import rx.Subscriber;

/**
 * 发表提问
 */

public class AskActivity extends BaseActivity implements OnFullAddressSelectedListener, AppCallback {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;         //提交
    @BindView(R.id.btn_commit)
    Button btnCommit;          //提交
    @BindView(R.id.iv_ask_big)
    ImageView ivAskBig;        //添加图片
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;        //上传图片布局
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;  //所在地区
    @BindView(R.id.tv_select_plant)
    TextView tvSelectPlant;    //作物分类
    /**
     * Shows the chosen category name. onActivityResult resets it before each new choice, so only
     * the latest name remains.
     */
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_expert)
    TextView tvSelectExpert;
    @BindView(R.id.et_question)
    EditText etQuestion;      //问题描述
    @BindView(R.id.ll_select_plant)
    LinearLayout llSelectPlant;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.ll_select_expert)
    LinearLayout llSelectExpert;
    @BindView(R.id.unanswer)
    ImageView unanswer;
    /**
     * Replaced by a new instance on every refreshPhotoGrid call, never updated in place.
     */
    private ImageAdapter imageAdapter;
    SVProgressHUD progressHud;
    /**
     * Holds the last list a photo picker returned. After a 666 result, imagePaths refers to this
     * same list object.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>(); //选中的图片
    /**
     * typeId and plantId start empty and are set only in onActivityResult, from the chosen
     * SearchTypeBean id.
     */
    private String typeId = "";
    private String plantId = "";
    /**
     * Built by checkAndSubmit from typeId and plantId just before each submission.
     */
    private String categoryIds = "";
    private AddressDialog addressPicker;
    private String content = "";
    private String accountId = "";                  //账号id
    /**
     * address, addressCode and regionCode are set together in onAddressSelected; regionCode is
     * what addQuestion receives.
     */
    String address = "";
    String addressCode = "";
    String regionCode = "";
    /**
     * Set from the stored roleid in loadUserInfo. For a role other than the two handled there it
     * stays empty.
     */
    private String userType = "";
    /**
     * Empty means no expert is chosen. It is filled from the incoming expert extra or from the
     * expert picker's result.
     */
    private String expertId = "";
    private ExpertListBean expert;
    /**
     * Read from the "model_" preference in initData and sent unchanged with the question.
     */
    private String modelId;

    @Override
    protected final int getLayoutId() {
        return com.fenlenix.agriculturaltechnologycloud.R.layout.activity_ask_newer;
    }

    @Override
    protected final void initData() {
        super.initData();
        SessionTokenUtil.finishIfNoSession(this);
        expert = getIntent().getParcelableExtra("expert");
        getIntent().getComponent().getPackageName();
        // When the screen is opened for a specific expert, the expert row is shown and the plant
        // and type rows are hidden. typeId and plantId therefore stay empty, and categoryIds
        // becomes empty.
        if (expert != null) {
            this.expertId = expert.getId() + "";
            llSelectExpert.setVisibility(View.VISIBLE);
            llSelectPlant.setVisibility(View.GONE);
            llSelectType.setVisibility(View.GONE);
            tvSelectExpert.setText(expert.getName());
        }

        // A disabled view delivers no clicks, so btnCommit stays the working submit control.
        // submitQuestion disables tvCommit again.
        tvCommit.setEnabled(false);
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressHud = new SVProgressHUD(this);
        // Photo thumbnails are laid out in three columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The address dialog is created with an empty list and reports the full selection back
        // through onAddressSelected.
        addressPicker = new AddressDialog(this, new ArrayList<>());
        addressPicker.setOnFullAddressSelectedListener(this);
        // Registers this activity in a static holder; onDestroy clears it again.
        GlobalHolder.callback = this;
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The colour is only a hint; checkAndSubmit does the real limit check. For
                // example, typing a 201st character greys the commit text, and deleting it
                // restores white.
                if (s.toString().length() > 200) {
                    tvCommit.setTextColor(getResources().getColor(R.color.gray2));
                } else {
                    tvCommit.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });
        modelId = PreferenceUtils.getString(this, "model_", "");

    }

    @Override
    protected final void loadUserInfo() {
        super.loadUserInfo();
        super.loadUserInfo();
        // The listener fills the address from the located position.
        LocationHelper mLocationHelper = LocationHelper.getInstance(this);
        mLocationHelper.startLocation();
        mLocationHelper.listener = new AskLocationListener(this);
        accountId = PreferenceUtils.getString(getApplicationContext(), "accountId", "");
        int roleId = PreferenceUtils.getInt(getApplicationContext(), "roleid", 0);
        // Maps roleid 30002 to userType "3" and roleid 30001 to the stored userType integer as
        // text. Any other roleid leaves userType unchanged.
        if (roleId == 30002) {
            userType = "3";
        } else if (roleId == 30001) {
            userType = PreferenceUtils.getInt(getApplicationContext(), "userType", 0) + "";
        }
    }

    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Both commit controls lead to checkAndSubmit. Adding a photo first asks for permission, and
     * the picker opens only from imagePickCallback.onGranted. Request codes 1, 0 and 2000 are
     * matched in onActivityResult.
     */
    @OnClick({R.id.unanswer, R.id.tv_commit, R.id.btn_commit, R.id.iv_ask_big, R.id.tv_select_address, R.id.ll_select_plant, R.id.ll_select_type, R.id.ll_select_expert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unanswer:
                //帮助
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://qa-help.example/resources/android/standard/wenda.html");
                intent.putExtra("title", "帮助");
                intent.putExtra("showshare", false);
                intent.putExtra("des", "");
                startActivity(intent);
                break;
            case R.id.tv_commit:
                checkAndSubmit();
                break;
            case R.id.btn_commit:
                checkAndSubmit();
                break;
            case R.id.iv_ask_big:
                //权限申请
                PermissionRequester.requestPermission(this, imagePickCallback);
                break;
            case R.id.tv_select_address:
                addressPicker.show();
                break;
            case R.id.ll_select_plant:
                Intent plantIntent = new Intent(this, SearchTypeActivity.class);
                plantIntent.putExtra("flag", 1);
                startActivityForResult(plantIntent, 1);
                break;
            case R.id.ll_select_type:
                Intent typeIntent = new Intent(this, SearchTypeActivity.class);
                typeIntent.putExtra("flag", 0);
                typeIntent.putExtra("title", "选择分类");
                startActivityForResult(typeIntent, 0);
                break;
            case R.id.ll_select_expert:
                Intent expertIntent = new Intent(this, NewExpertListActivity.class);
                startActivityForResult(expertIntent, 2000);
                break;
        }
    }

    private void checkAndSubmit() {
        content = etQuestion.getText().toString().trim();
        // If both ids are set they are joined, for example typeId "12" and plantId "34" give
        // "12,34". If only one is set, categoryIds is that id. If neither is set, categoryIds ends
        // up empty.
        if (typeId != null && !typeId.equals("") && plantId != null &&
                !plantId.equals("")) {
            categoryIds = typeId + "," + plantId;
        } else {
            if (typeId == null || typeId.equals("")) {
                categoryIds = plantId;
            }
            if (plantId == null || plantId.equals("")) {
                categoryIds = typeId;
            }
        }

        // Turns a null plantId or typeId into an empty string before submission.
        if (TextUtils.isEmpty(plantId)) {
            plantId = "";
        }
        if (TextUtils.isEmpty(typeId)) {
            typeId = "";
        }
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShortToast(getApplicationContext(), "请输入内容");
            return;
        }
        // The too-short and too-long toasts do not return. Only the range check below decides
        // whether to submit: 8 characters shows a toast and sends nothing, while 150 characters
        // goes on to submitQuestion.
        if (content.length() < 10) {
            ToastUtils.showShortToast(getApplicationContext(), "提问内容不能少于10个字！");
        }
        if (content.length() > 200) {
            ToastUtils.showShortToast(getApplicationContext(), "提问内容不能超过200字！");
        }
        if (content.length() <= 200 && content.length() >= 10) {
            if (progressHud != null) {
                progressHud.showWithStatus("正在提交...");
            }
            submitQuestion();
        }
    }

    /**
     * Maps each original photo path to its compressed file. A path that appears twice in
     * imagePaths ends up as one entry.
     */
    Map<String, File> imageFiles = new HashMap<>();


    /**
     * Decodes the image at the URI path with subsampling, stamps the logo watermark in the
     * lower-left corner and writes a JPEG to a new image file. It returns that file, or null if
     * decoding fails or no target URI can be created.
     */
    private File compressImage(Uri uri) {


        String imagePath = uri.getPath();
        long imageSize = new File(imagePath).length();
        //maxSize为最大值
        long maxSize = 300 * 1024; //300K
        //计算图像压缩的比例
        double scaleValue = Math.sqrt(((float) imageSize) / maxSize); //开平方
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置Options的inJustDecodeBounds为true,以便BitmapFactory解码图像时只返回outWidth,outHeight
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass reads only the dimensions and returns no bitmap.
        BitmapFactory.decodeFile(imagePath, options);
        //原图的宽高
        int newHeight = options.outHeight;
        int newWidth = options.outWidth;
        if (scaleValue < 0) {
            //原图尺寸
            scaleValue = 1;
            options.inSampleSize = 1;
        } else {
            //压缩尺寸
            options.inSampleSize = (int) (scaleValue + 0.5);
        }
        options.outHeight = (int) (newHeight / scaleValue);
        options.outWidth = (int) (newWidth / scaleValue);
        //设置为false,解码图像
        options.inJustDecodeBounds = false;
        Bitmap yourSelectedImage = BitmapFactory.decodeFile(imagePath, options);
        // An empty or undecodable file yields null here, and submitQuestion then leaves that photo
        // out.
        if (yourSelectedImage == null) {
            return null;
        }
        Bitmap waterMask = BitmapFactory.decodeResource(getResources(), com.fenlenix.agriculturaltechnologycloud.R.drawable.logo_shuiyin_color);
        int width = options.outWidth;
        // The watermark becomes a square one fifth of options.outWidth on a side. It is drawn 5dp
        // from the left edge, and its bottom edge sits 5dp above the image's bottom.
        waterMask = ThumbnailUtils.extractThumbnail(waterMask, width / 5, width / 5);
        int marginLeft = DensityUtils.dp2px(this, 5);
        int marginTop = yourSelectedImage.getHeight()
                - waterMask.getHeight() - DensityUtils.dp2px(this, 5);
        Bitmap bmp = thumbMergePhotoBitmap(yourSelectedImage, waterMask, marginLeft, marginTop);
        Uri watermarkUri = ImageFiles.createImageUri();
        if (watermarkUri == null) {
            return null;
        }
        File watermarkImg = new File(watermarkUri.getPath());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(watermarkImg);
            // Written as JPEG at quality 50. If writing throws, the exception is only logged and
            // the file is still returned; submitQuestion's length check drops it when it is empty.
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("图片大小", watermarkImg.length() + "压缩后");
        // Recycling frees the merged bitmap's pixel memory once it has been written to disk.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        } else {
            File file = new File(ImageFiles.createImageUri().getPath());
            ImageFiles.copyFile(watermarkImg, file);
            watermarkImg = file;
        }
        return watermarkImg;
    }

    /**
     * 将水印画到图片上
     */
    private Bitmap thumbMergePhotoBitmap(Bitmap src, Bitmap waterMask, int left, int top) {
        // Draws src at the origin on a new ARGB_8888 bitmap of the same size, then draws the
        // watermark at (left, top). A null src returns null.
        Bitmap result = null;
        if (src != null) {
            result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(src, 0.0F, 0.0F, null);
            canvas.drawBitmap(waterMask, left, top, null);
            canvas.save();
            canvas.restore();
        }
        return result;
    }

    private void submitQuestion() {
        // Disables the commit text view for the rest of this submission.
        tvCommit.setEnabled(false);
        if (imagePaths != null && imagePaths.size() > 0) {
            Log.e("AskActivity", imagePaths.size() + "");
            for (int i = 0; i < imagePaths.size(); i++) {

                String imagePath = imagePaths.get(i);
                // Paths after the sixth are skipped, so at most six images are sent.
                if (i < 6) {
                    if (!TextUtils.isEmpty(imagePath)) {
                        File yourFile = null;
                        File file = new File(imagePath);
                        // A missing path is created as an empty file. Decoding that file fails,
                        // compressImage returns null, and the photo is not sent.
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        Uri uri = Uri.fromFile(file);
                        if (uri != null) {
                            yourFile = compressImage(uri);
                        }

                        // Only non-empty compressed files are added to imageFiles.
                        if (yourFile != null && yourFile.exists() && yourFile.length() > 0) {
                            String key = imagePath;
                            imageFiles.put(String.valueOf(key), yourFile);
                        }
                    }
                }
            }
        }
        // Sends the question with the platform tag "Android". AskSubmitCallback receives the
        // outcome of the request.
        ApiService.addQuestion( accountId + "", address + "", content, regionCode, userType, "Android", modelId, categoryIds,
                expertId, imageFiles, new AskSubmitCallback(this));
    }

    /**
     * 刷新已选图片列表
     **/
    private void refreshPhotoGrid(int requestcode) {
        Log.d("图片", "" + selectedPhotos.size());
        // Placeholder-versus-grid visibility depends only on the newly returned selectedPhotos,
        // not on the combined total.
        updatePhotoVisibility();

        // Code 666 replaces the list with the returned one and shares that list object. A picker
        // result is appended instead: two existing photos plus three picked give five, leaving one
        // slot.
        if (requestcode == 666) {
            imagePaths = selectedPhotos;
            selectedCount = imagePaths.size();
        } else if (requestcode == PhotoPicker.REQUEST_CODE) {
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                imagePaths.addAll(selectedPhotos);
                selectedCount = imagePaths.size();
            }
        }
        // The adapter is rebuilt with a limit of 6, and setCurrentMax gets the slots still free.
        imageAdapter = new ImageAdapter(imagePaths, this, this, 6, true);
        imageAdapter.setCurrentMax(6 - selectedCount);
        imageAdapter.listener = new ImageSelectListener(this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Number of photo paths currently held. The picker is asked for 6 minus this many photos.
     */
    int selectedCount;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoPicker.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                refreshPhotoGrid(PhotoPicker.REQUEST_CODE);
            }
        } else if (requestCode == 666) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                refreshPhotoGrid(666);
            }
        } else if (resultCode == 0) {
            if (data == null) {
                return;
            }
            SearchTypeBean type = (SearchTypeBean) data.getSerializableExtra("type");
            if (type != null) {
                typeId = "";
                tvSelectType.setText("");
                typeId += type.getId();
                tvSelectType.setText(tvSelectType.getText() + type.getName());
            }
        } else if (resultCode == 1) {
            if (data == null) {
                return;
            }
            SearchTypeBean type = (SearchTypeBean) data.getSerializableExtra("type");
            if (type != null) {
                plantId = "";
                tvSelectPlant.setText("");
                plantId += type.getId();
                tvSelectPlant.setText(tvSelectPlant.getText() + type.getName());
            }
        } else if (requestCode == 2000 && resultCode == 2001) {
            expert = data.getParcelableExtra("expert");
            this.expertId = expert.getId() + "";
            tvSelectExpert.setText(expert.getName());
        }
    }

    @Override
    public final void onAddressSelected(String province, String city, String district,
                                  String town, String deviceCode) {
        // The device code becomes both addressCode and regionCode. The displayed address joins the
        // four parts with no separator.
        addressCode = deviceCode;
        regionCode = addressCode;
        tvSelectAddress.setText(province + city + district + town);
        address = province + city + district + town;
        addressPicker.dismiss();
    }

    private PermissionGrantedCallback imagePickCallback = new PermissionGrantedCallback() {
        @Override
        public void onGranted() {
            // Opens the picker with the camera enabled and preview off, for the remaining slots.
            // For example, with four photos selected, two more can be picked.
            PhotoPicker.builder().setPhotoCount(6 - selectedCount).setShowCamera(true).setPreviewEnabled(false)
                    .start(AskActivity.this, PhotoPicker.REQUEST_CODE);
        }
    };


    public final void updatePhotoVisibility() {
        // Shows the photo grid when the last returned list has photos. Otherwise it shows the
        // add-photo layout and hides the grid.
        if (selectedPhotos.size() > 0) {
            llAsk.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            llAsk.setVisibility(View.VISIBLE);
            selectedPhotos.clear();
            recyclerView.setVisibility(View.GONE);
        }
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
    protected void onDestroy() {
        // The holder is cleared only if it still points to this activity, so a newer instance that
        // has since registered itself keeps its registration.
        if (GlobalHolder.callback == this) {
            GlobalHolder.callback = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the bound view fields and the onViewClicked handler through
        // AskActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
