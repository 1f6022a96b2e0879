/*
 * Splash screen that holds the user for a countdown of about three seconds while four startup
 * requests run, then opens MainActivity with their results packed into intent extras. A background
 * timer sends a tick to the main-thread handler once a second, and each request callback sends its
 * own message code. Every message sets a flag, and then the handler checks again whether it may
 * leave. The screen leaves once the countdown has ended and either the offline message has arrived
 * or all four request flags are set, so whichever of the two finishes last triggers the jump.
 */
package com.galvetro.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.galvetro.R;
import com.galvetro.bean.AliveShowBean;
import com.galvetro.bean.AreaCityEntity;
import com.galvetro.bean.BannerBean;
import com.galvetro.bean.BannerEntity;
import com.galvetro.bean.NewsEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.litepal.NewsData;
import com.galvetro.service.MyIntentService;
import com.galvetro.service.MyPushService;
import com.galvetro.util.AppUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    private ImageView img_loading;
    private RelativeLayout rlGuide;
    private Context mContext;
    /**
     * Shared by waitSomeTime, which schedules the ticks, and by the handler and onDestroy, which
     * cancel it; a cancelled Timer accepts no further tasks.
     */
    private Timer timer = new Timer();
    /**
     * Countdown value sent as arg1 of each tick and then decremented, so the ticks carry 2, 1 and
     * 0 at roughly 1, 2 and 3 seconds; only the tick carrying 0 ends the wait.
     */
    private int progress = 2;

    /**
     * Each is set to true once the matching request has answered, failed or thrown, so false means
     * still pending rather than failed.
     */
    private boolean flag_ad = false;
    private boolean flag_news = false;
    private boolean flag_banner = false;
    /**
     * Starts true and is cleared only by the offline message; it is also passed on as the "net"
     * extra.
     */
    private boolean flag_net = true;
    /**
     * Set by the final countdown tick; no jump happens before it, however early the requests
     * finish.
     */
    private boolean flag_go = false;
    private boolean flag_live = false;
    /**
     * These message codes must stay equal to the case labels in handleMessage, which match on the
     * literal numbers 9, 16, 17, 18 and 19.
     */
    private int what_live = 9;
    private int what_ad = 16;
    private int what_news = 17;
    private int what_banner = 18;
    private int what_net = 19;

    private Gson gson = new Gson();
    private List<AreaCityEntity.DataBean.CityListBean> cityListBeans = new ArrayList<>();
    private List<NewsEntity.DataBean.DataListBean> newsList = new ArrayList<>();
    private List<BannerEntity.DataBean.DataListBean> bannerList = new ArrayList<>();
    private List<BannerBean.DataBean.DataListBean> bannerNewList = new ArrayList<>();
    private int not_read_num = 0;

    /**
     * Created as a field initialiser while the activity is constructed on the main thread, so with
     * no Looper argument it handles messages there, one at a time; the timer and the request
     * callbacks only send messages to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    // Earlier ticks carry 2 and 1 and change nothing; at 0 the timer is cancelled
                    // so the count goes no lower.
                    if (message.arg1 == 0) {
                        flag_go = true;
                        timer.cancel();
                    }
                    break;
                case 9:
                    flag_live = true;
                    break;
                case 16:
                    flag_ad = true;
                    break;
                case 17:
                    flag_news = true;
                    break;
                case 18:
                    flag_banner = true;
                    break;
                case 19:
                    flag_net = false;
                    break;
                default:
                    break;
            }
            // Checked after every message, not just ticks, so a request that answers after the
            // countdown triggers the jump itself. Offline skips the request flags entirely because
            // no request was sent.
            if (flag_go) {
                if (!flag_net) {
                    goToNext();
                } else {
                    if (flag_ad && flag_news && flag_banner && flag_live) {//所有结果都有了，再进行跳转
                        goToNext();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips the timer and the requests, so an instance that is not the root of
        // its task closes without starting anything.
        if (!isTaskRoot()) {//如果不是栈底的任务，废掉
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_splash);
        mContext = SplashActivity.this;
        AppUtil.getFisrtNeedClass(mContext);
        //推送初始化
        PushManager.getInstance().initialize(this.getApplicationContext(), MyPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),
                MyIntentService.class);
        //控件初始化
        img_loading = findViewById(R.id.img_loading);
        rlGuide = findViewById(R.id.rl_guide);
        rlGuide.setVisibility(View.VISIBLE);

        //开始计时
        waitSomeTime();
        //请求启动所需数据
        getInfo();
    }

    /**
     * Schedules the one-second ticks on the shared timer: the first comes one second after
     * scheduling, then one every second. The timer runs its tasks on its own background thread, so
     * each tick only builds a message and hands it to the handler.
     */
    private void waitSomeTime() {
        Thread thread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message msg = Message.obtain();
                                msg.what = 1;
                                msg.arg1 = progress;
                                // progress is read and written only inside this task, once per
                                // tick.
                                progress--;
                                handler.sendMessage(msg);
                            }
                        }, 1000, 1000);//间隔一秒一次


                    }
                }
        );
        //启动线程
        thread.start();
    }

    /**
     * Packs the collected results as extras: the city list, the banners and the trimmed news list
     * become JSON strings via Gson, so MainActivity must parse them back with matching types.
     * Lists that never loaded go out as their initial empty lists, that is "[]".
     */
    private void goToNext() {
        // A request callback or message that still arrives after the screen is left opens nothing.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        Bundle bundle_intent = new Bundle();
        bundle_intent.putBoolean("net", flag_net);
        bundle_intent.putString("ad", gson.toJson(cityListBeans));
        bundle_intent.putInt("red_num", not_read_num);
        bundle_intent.putString("news", gson.toJson(newsList));
        bundle_intent.putString("banner", gson.toJson(bannerNewList));
        intent.putExtras(bundle_intent);
        // Starts the next screen in a new task; finishing right after removes the splash from the
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Offline, no request is sent: the offline message is posted at once and the "isAlive"
     * preference is reset to false, so the jump happens as soon as the countdown ends. Online, all
     * four requests start together and each later posts its own flag.
     */
    private void getInfo() {
        if (!NetUtil.isNetworkConnected(SplashActivity.this)) {
            sendMessageToRefrash(what_net);
            UserSharedUtil.putBoolean(SplashActivity.this, "isAlive", false);
            return;
        } else {
            getAddress();
            getBannerData();
            getNewsData();
            getAliveShowState();
        }
    }

    /**
     * Cancels pending requests tagged with TAG, stops the timer and removes messages already
     * queued on the handler.
     */
    @Override
    protected void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Used by every request callback and by the offline path, so all flag changes happen on the
     * handler's thread.
     */
    private void sendMessageToRefrash(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = true;
        handler.sendMessage(msg);
    }

    /**
     * Fetches the city list. The error callback, the failed-response callback and the success path
     * all post what_ad, because the handler waits for that flag whatever the outcome.
     */
    private void getAddress() {
        OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobile/cityList")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        super.onError(call, e,id);
                        sendMessageToRefrash(what_ad);
                    }

                    @Override
                    protected void onFairRespone(String response) {
                        sendMessageToRefrash(what_ad);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "area_response = " + response);
                        try {
                            AreaCityEntity areaEntity = gson.fromJson(response, AreaCityEntity.class);
                            // A null or empty list leaves cityListBeans as it was, initially
                            // empty; a parse exception lands in the catch, and the finally still
                            // posts the flag.
                            if (areaEntity != null && areaEntity.getData() != null && areaEntity.getData().getCityList().size() > 0) {
                                cityListBeans = areaEntity.getData().getCityList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            sendMessageToRefrash(what_ad);
                        }
                    }
                });
    }

    /**
     * 获取新闻数据
     */
    private void getNewsData() {
        // Requests page 1 with ten items for a fixed CID; as with the other requests, every
        // outcome posts what_news.
        OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobile/contentList")
                .addParams("currentPage", String.valueOf(1))
                .addParams("showCount", String.valueOf(10))
                .addParams("CID", "46761671072541d186f0baf19063cf04")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        sendMessageToRefrash(what_news);
                    }

                    @Override
                    protected void onFairRespone(String response) {
                        sendMessageToRefrash(what_news);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "news_response_splash = " + response);
                        try {
                            NewsEntity newsEntity = gson.fromJson(response, NewsEntity.class);
                            // Starts as an empty list so that saveNewsToLocal below still gets a
                            // list when the reply carries no data.
                            List<NewsEntity.DataBean.DataListBean> newsListLocal = new ArrayList<NewsEntity.DataBean.DataListBean>();
                            if (newsEntity.getData() != null && newsEntity.getData().getDataList() != null) {
                                newsListLocal = newsEntity.getData().getDataList();
                                if (newsListLocal.size() > 0) {
                                    // Keeps at most the first two items for MainActivity: from
                                    // five items, newsList gets items 0 and 1; from one item, only
                                    // item 0. Items are appended, and newsList is empty beforehand
                                    // because this request is sent only once, from onCreate.
                                    for (int i = 0; i < 2 && i < newsListLocal.size(); i++) {
                                        newsList.add(newsListLocal.get(i));
                                    }
                                }
                            }
                            // Every received item, not just the two kept, is offered to the local
                            // store. If newsEntity itself is null, the exception is caught and the
                            // finally still posts the news flag.
                            saveNewsToLocal(newsListLocal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            sendMessageToRefrash(what_news);
                        }
                    }
                });
    }

    /**
     * Stores each item whose CONTENT_ID has no matching NewsData row yet, with one lookup per
     * item, so repeated launches add no duplicate rows. A repeated CONTENT_ID within the same list
     * is also skipped, since the first copy is saved before the second is looked up.
     */
    private void saveNewsToLocal(List<NewsEntity.DataBean.DataListBean> newsListLocal) {
        for (int i = 0; i < newsListLocal.size(); i++) {
            if (DataSupport.where("CONTENT_ID = ?", newsListLocal.get(i).getCONTENT_ID()).find(NewsData.class).size() == 0) {// 如果本地没有，再保存到本地
                NewsData newsDataInfo = new NewsData();
                newsDataInfo.setCID(newsListLocal.get(i).getCID());
                newsDataInfo.setCONTENT_ID(newsListLocal.get(i).getCONTENT_ID());
                newsDataInfo.setCREATEDATE(newsListLocal.get(i).getCREATEDATE());
                newsDataInfo.setCREATEUSER(newsListLocal.get(i).getCREATEUSER());
                newsDataInfo.setIMGURL(newsListLocal.get(i).getIMGURL());
                newsDataInfo.setINFOSOURCE(newsListLocal.get(i).getINFOSOURCE());
                newsDataInfo.setPUBDATE(newsListLocal.get(i).getPUBDATE());
                newsDataInfo.setPV(newsListLocal.get(i).getPV());
                newsDataInfo.setTITLE(newsListLocal.get(i).getTITLE());
                newsDataInfo.save();
            }
        }
    }
    /**
     * 获取图片
     */
    private void getBannerData() {
        // Fetches banners for the current user id; the parsed list replaces bannerNewList, which
        // is what goes out as the "banner" extra.
        OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobile/RotationChartList")
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        sendMessageToRefrash(what_banner);
                    }

                    @Override
                    protected void onFairRespone(String response) {
                        sendMessageToRefrash(what_banner);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "img_response = " + response);
                        try {
                            BannerBean bannerBean = gson.fromJson(response, BannerBean.class);
                            if (bannerBean != null && bannerBean.getData() != null && bannerBean.getData().getDataList() != null) {
                                bannerNewList = bannerBean.getData().getDataList();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            sendMessageToRefrash(what_banner);
                        }
                    }
                });
    }

    /**
     * 查询是否正在直播
     */
    private void getAliveShowState() {
        // Asks whether a live show is on and records the answer in the "isAlive" preference rather
        // than in an extra. It uses a plain StringCallback, so every reply reaches onResponse and
        // is judged by its body.
        OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobileLiveHandle/getzbzt")
                .tag(TAG)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        UserSharedUtil.putBoolean(SplashActivity.this, "isAlive", false);
                        sendMessageToRefrash(what_live);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AliveShowBean aliveShowBean = gson.fromJson(response, AliveShowBean.class);
                            // Only sub_code "10" together with status "Y" counts as live. Any
                            // other reply, a null parse, an exception or onError stores false, and
                            // every path posts the live flag.
                            if (aliveShowBean != null && TextUtils.equals("10", aliveShowBean.getSub_code()) && TextUtils.equals("Y", aliveShowBean.getStatus())) {
                                //可以直播
                                UserSharedUtil.putBoolean(SplashActivity.this, "isAlive", true);
                            } else {
                                UserSharedUtil.putBoolean(SplashActivity.this, "isAlive", false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UserSharedUtil.putBoolean(SplashActivity.this, "isAlive", false);
                        } finally {
                            sendMessageToRefrash(what_live);
                        }
                    }
                });
    }
}
