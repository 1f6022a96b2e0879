/*
 * List adapter that renders service log entries and routes row actions to separate listener and
 * callback classes. setData swaps in the list and refreshes. getView inflates a row or recycles
 * one with its holder, fills it from the bean at that position, and attaches click handlers that
 * capture that bean and position. praiseLog, cancelPraise and deleteLog send requests through
 * ApiService with callbacks that get the adapter and position, while addReply inserts a reply
 * locally and refreshes. accountId, userType and isManager are read once from preferences in the
 * constructor, and playingId with playingVoiceView carry voice playback state across rows.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent;
import com.fenlenix.agriculturaltechnologycloud.log.bean.LogResultBean;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.Address;
import com.fenlenix.agriculturaltechnologycloud.utils.AudioPlayer;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 服务内容日志
 */
public final class UpdateLogAdapter extends BaseAdapter
{

	public ItemActionListener clickListener;
	/**
	 * The voice button currently showing the playing animation; getView moves this reference onto
	 * whichever recycled row now shows the playing bean.
	 */
	View playingVoiceView;
	private final Drawable likedDrawable;
	private final Drawable unlikedDrawable;
	AlertDialog deleteDialog;
	/**
	 * Starts empty, so getCount is 0 until setData supplies a list.
	 */
	List<ATServiceContent.DataBean> dataList = new ArrayList<ATServiceContent.DataBean>();
	boolean initialized = true;
	Context context;
	/**
	 * -1 means no log is marked as playing; getView compares it with each bean's id.
	 */
	int playingId = -1;
	String accountId;
	private final int userType;
	/**
	 * Read once at construction and decides whether rows show the delete control.
	 */
	private boolean isManager;

	public UpdateLogAdapter(Context context)
	{
		this.context = context;
		// Defaults to an empty string; it is joined into request parameters and passed to the
		// comment view.
		accountId = PreferenceUtils.getString(context, "accountId", "");
		likedDrawable = context.getResources().getDrawable(
				R.drawable.dianzan_ok_icon);
		likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(),
				likedDrawable.getMinimumHeight());
		unlikedDrawable = context.getResources().getDrawable(
				R.drawable.dianzan_icon);
		// Both icons use the liked icon's minimum size as bounds, because setCompoundDrawables
		// draws with preset bounds, and sharing one size keeps the like count steady when the
		// icons swap.
		unlikedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(),
				likedDrawable.getMinimumHeight());
		userType = PreferenceUtils.getInt(context, "userType", -1);
		isManager = PreferenceUtils.getBoolean(context, "is_mananger");
	}

	@Override
	public int getCount()
	{
		return dataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		// This returns null and getItemId returns 0, so row data cannot be fetched through these;
		// the row handlers capture beans directly.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View convert = null;
		List<String> list = null;

		ATServiceContent.DataBean bean = dataList.get(position);
		convert = convertView;
		UpdateLogAdapter$ViewHolder holder;
		// Roles 1 and 2 map to group 30001 and role 3 maps to 30002. Role 0 is treated as role 3,
		// and any other value keeps group 0, which later yields no avatar placeholder.
		int accountRoleType=0;
		int roleType=bean.getRoleType();
		if (roleType!=0) {
			if (roleType==1||roleType==2){
				accountRoleType=30001;
			}else if (roleType==3){
				accountRoleType=30002;
			}

		}else {
			roleType=3;
			accountRoleType=30002;
		}
		// A null convertView means a new row: inflate it, bind a new holder and store it in the
		// tag; otherwise reuse the tagged holder.
		if (convert == null) {
			convert = LayoutInflater.from(context).inflate(R.layout.item_uplog,
					null, false);
			holder = new UpdateLogAdapter$ViewHolder(convert);

			convert.setTag(holder);
		} else {
			holder = (UpdateLogAdapter$ViewHolder) convert.getTag();
		}


		String photo = bean.getPhoto();
		Log.e("photo",photo+"");
		if (!TextUtils.isEmpty(photo)) {
			//显示头像
			ImageView avatarView = holder.civCenterphoto;
			int placeholder;
			// Example: roleType 2 maps to 30001 and selects nongjirenyuan_tx_icon; roleType 0
			// became 3, so it maps to 30002 and selects yibanyonghu_tx_icon.
			if (accountRoleType == 30001) {
				if (roleType == 1) {
					placeholder = R.drawable.zhuanjia_tx_icon;
				} else if (roleType == 2) {
					placeholder = R.drawable.nongjirenyuan_tx_icon;
				} else {
					placeholder = 0;
				}
			} else if (accountRoleType == 30002) {
				placeholder = R.drawable.yibanyonghu_tx_icon;
			} else {
				placeholder = 0;
			}
			if (avatarView != null) {
				if (!TextUtils.isEmpty(photo)) {
					// The avatar is loaded scaled to 100 by 100, and the placeholder is set only
					// when it is not 0.
					RequestCreator request = Picasso.with(context).load(photo).resize(100, 100);
					if (placeholder != 0) {
						request = request.placeholder(placeholder);
					}
					request.into(avatarView);
				} else {
					avatarView.setImageResource(placeholder);
				}
			}
		} else {
			// Cancelling first stops an earlier load for this recycled view from later replacing
			// the default icon.
			Picasso.with(context).cancelRequest(holder.civCenterphoto);
			holder.civCenterphoto.setImageResource(R.drawable.yibanyonghu_tx_icon);
		}
		if (!TextUtils.isEmpty(bean.getAccountName())) {
			holder.name.setText(bean.getAccountName());
		} else {

			holder.name.setText("未知");
		}
		String serviceArea = bean.getServiceArea();
		if (!TextUtils.isEmpty(serviceArea)) {
			if(serviceArea.contains(",")){
				// Only runs when the text has a comma. It strips backslashes and square brackets,
				// so an escaped one-element JSON array becomes a single object string that
				// JsonUtil can parse into Address.
				String addressJson = serviceArea.replaceAll("\\\\", "").replace("[", "").replace("]", "");
				Address address = JsonUtil.fromJson(addressJson, Address.class);
				// 从address中获取到:省 市 县 乡等信息
				String province = address.getProvince();//省
				String city = address.getCity();//市
				String county = address.getCounty();//县
				String town = address.getTown();//乡
				// Missing parts and the literal text null become empty. Example: province A, city
				// null, county B, town empty gives the district AB.
				if (TextUtils.isEmpty(province) || "null".equals(province)) {
					province = "";
				}
				if (TextUtils.isEmpty(city) || "null".equals(city)) {
					city = "";
				}
				if (TextUtils.isEmpty(county) || "null".equals(county)) {
					county = "";
				}
				if (TextUtils.isEmpty(town) || "null".equals(town)) {
					town = "";
				}
				String district = province + city + county + town;

				holder.noticejob.setText(district);
			}else {
				holder.noticejob.setText(serviceArea);
			}
		} else {

			holder.noticejob.setText("未知");
		}

		int pointpraise = bean.getPointpraise();
		// Adding an empty string makes a String; an int passed alone to setText would be read as a
		// resource id.
		holder.likenum.setText(pointpraise + "");

		int visitcount = bean.getVisitcount();
		holder.pointnum.setText(visitcount + "");

		holder.type.setText(bean.getTypeName());
		holder.time.setText(bean.getCreatetime());
		if (!TextUtils.isEmpty(bean.getRoleName())) {
			holder.job.setText(bean.getRoleName());
		} else {
			holder.job.setText("未知");
		}
		// Role 2 shows accountRoleType, role 1 shows accountRoleType2, and roles 3 and 0 hide
		// both.
		if (bean.getRoleType()!=0) {
			//判断用户角色
			if (bean.getRoleType() == 2) {
				//农技人员
				holder.accountRoleType.setVisibility(View.VISIBLE);
				holder.accountRoleType2.setVisibility(View.INVISIBLE);
			} else if (bean.getRoleType() == 1) {
				//专家
				holder.accountRoleType2.setVisibility(View.VISIBLE);
				holder.accountRoleType.setVisibility(View.INVISIBLE);
			}else if (bean.getRoleType() == 3){
				//普通用户
				holder.accountRoleType2.setVisibility(View.INVISIBLE);
				holder.accountRoleType.setVisibility(View.INVISIBLE);
			}
		}else {
			holder.accountRoleType2.setVisibility(View.INVISIBLE);
			holder.accountRoleType.setVisibility(View.INVISIBLE);
		}
		if (bean.isPraise()) {
			holder.likenum.setCompoundDrawables(likedDrawable, null, null, null);
		} else {
			holder.likenum.setCompoundDrawables(unlikedDrawable, null, null,
					null);
		}

		Log.e("getContent",bean.getContent()+"");
		// Falls back to the title when the bean has no content text.
		if (TextUtils.isEmpty(bean.getContent())) {

			holder.content.setText(bean.getTitle());
		} else {
			holder.content.setText(bean.getContent());
		}
		if (bean.isAudio()) {
			holder.voiceLin.setVisibility(View.VISIBLE);
			holder.voiceLength.setText(bean.getAudiolen() + "s");
			// If this row is not the playing log and some voice view is tracked, the button gets
			// the still frame. If it is the playing log and audio is still playing, this row's
			// button becomes playingVoiceView and restarts the animation, so the animation follows
			// the bean onto recycled views. If audio has stopped, the tracked view is reset
			// instead.
			if (playingId != bean.getId()) {
				if (playingVoiceView != null) {
					holder.voicePlay
							.setBackgroundResource(R.drawable.yuyin04);
					Log.e("VVVVVV","1");
				}else {
					Log.e("VVVVVV","2");
				}
			} else {
				if (AudioPlayer.isPlaying()) {
					if (playingVoiceView != null) {
						Log.e("VVVVVV","3");
						playingVoiceView = holder.voicePlay;
						playingVoiceView
								.setBackgroundResource(R.drawable.voice_play);
						((AnimationDrawable) playingVoiceView.getBackground())
								.start();
					}
				} else {
					Log.e("VVVVVV","4");
					if (playingVoiceView != null) {
						playingVoiceView
								.setBackgroundResource(R.drawable.yuyin04);
					}
				}
			}
			// The voice listener is replaced each time this branch runs, so a recycled row plays
			// its current bean.
			holder.voiceLin
					.setOnClickListener(new UpdateVoiceClickListener(this, bean));
		} else {
			holder.voiceLin.setVisibility(View.GONE);
		}
		if (bean.isVideo()) {
			holder.relVideoPlay.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(bean.getVideoimgpath())) {
				// The stored path is relative and gets a host prefix. With no path, imgVideoBg
				// is reset to the default background.
				Picasso.with(context).load("http://media-server.example/mobile/" + bean.getVideoimgpath()).placeholder(R.drawable.rz_mrx_bg).fit().centerCrop().into(holder.imgVideoBg);
			} else {
				Picasso.with(context).cancelRequest(holder.imgVideoBg);
				holder.imgVideoBg.setImageResource(R.drawable.rz_mrx_bg);
			}
			holder.txtVideoLength.setVisibility(View.GONE);
			holder.imgVideoPlay.setOnClickListener(new UpdateVideoClickListener(this, bean));
		} else {
			holder.relVideoPlay.setVisibility(View.GONE);
		}
		List<ATServiceContent.PraiseListBean> praiseList = bean
				.getPraiseList();

		List<ATServiceContent.ReplyListBean> replyList = bean
				.getReplyList();

		// A null reply list counts as 0 comments.
		int size = replyList == null ? 0 : replyList.size();
		holder.txtitemminecomment.setText(size + "");
		holder.comments.setData(replyList,praiseList,accountId,position);
		String pics = bean.getPics();



		if(!TextUtils.isEmpty(pics))
		{
			holder.pic.setVisibility(View.VISIBLE);
			// Full-size picture URLs are comma separated; small URLs are split only when
			// getPics_small is non-empty.
			String[] picUrls = pics.split(",");
			// If there are no small URLs, list stays null. A small string of just commas splits to
			// length 0, which leaves list as the empty ArrayList.
			String[] smallPicUrls = {};
			if(!TextUtils.isEmpty(bean.getPics_small()))
			{
				smallPicUrls = bean.getPics_small().split(",");
				list = new ArrayList<String>();
			}
			if(smallPicUrls.length==0)
			{

				// One picture uses 2 columns and more use 3. Example: "a.jpg" gives 2 columns and
				// "a.jpg,b.jpg" gives 3.
				if(picUrls.length==1){
					holder.pic.setNumColumns(2);
				}else{
					holder.pic.setNumColumns(3);
				}


			}else{
				list = Arrays.asList(smallPicUrls);
				if (list.size() == 1) {
					holder.pic.setNumColumns(2);
				} else {
					holder.pic.setNumColumns(3);
				}
			}
			// A new grid adapter is built on each bind, with the full URLs and the small list,
			// which may be null or empty.
			UpdateLOgGridImageAdapter adapter = new UpdateLOgGridImageAdapter(context,Arrays.asList(picUrls), list);
			holder.pic.setAdapter(adapter);
		}else{
			holder.pic.setVisibility(View.GONE);
		}

		holder.location.setText(bean.getServiceplace());
		//点赞
		holder.likenum.setOnClickListener(new PraiseClickListener(this, bean,
				position, holder));
		//打开详情
		convert.setOnClickListener(new UpdateContentClickListener(this,bean));
		//评论
		holder.txtitemminecomment.setOnClickListener(new UpdateItemClickListener(this, bean,
				position));
		// These handlers, like the click handlers set just above, are rebuilt on every bind so
		// they hold this row's current bean and position rather than those of an earlier bean
		// shown in the recycled view.
		holder.comments.listener = new UpdateLogViewListener(this, bean,
				position);

		// Managers get the delete control with a handler for this bean; for others it is hidden.
		if(isManager){
			holder.img_delete.setVisibility(View.VISIBLE);
			holder.img_delete.setOnClickListener(new UpdateDeleteClickListener(this, bean, position));
		}else{
			holder.img_delete.setVisibility(View.GONE);
		}


		return convert;
	}

	/**
	 * Null input is ignored and the current list kept; otherwise the given list is stored by
	 * reference, not copied, and the view refreshes.
	 */
	public void setData(List<ATServiceContent.DataBean> dataList) {
		if (dataList != null) {
			this.dataList = dataList;
			notifyDataSetChanged();
		}
	}

	/**
	 * Static, so it acts on the shared AudioPlayer and not on an adapter. It releases the player
	 * only while audio is playing and leaves playingId and playingVoiceView as they are.
	 */
	public static void stopVoicePlayback()
	{
		if (AudioPlayer.isPlaying())
		{
			AudioPlayer.release();
		}
	}


	/**
	 * 点赞
	 */
	public void praiseLog(int id, final int position, final UpdateLogAdapter$ViewHolder holder) {
		// The ids are sent as strings, and the callback receives this adapter, the row holder and
		// the position so it can refer back to this row.
		ApiService.praiseRecord(context, accountId + "", id + "",
				new UpdatePraiseCallback(this, holder, position));

	}

	/**
	 * 置顶回复
	 * @param data
	 * @param position
     */
	public void addReply(LogResultBean data, int position) {
		// position must be inside dataList or get throws. A null reply list is replaced by a new
		// one and stored back on the bean. Example: replies r1, r2 become the new reply, then r1,
		// r2; only content and account name are copied into it.
		ATServiceContent.DataBean bean = dataList.get(position);
		List<ATServiceContent.ReplyListBean> replyList = bean.getReplyList();
		if (replyList == null) {
			replyList = new ArrayList<ATServiceContent.ReplyListBean>();
		}
		ATServiceContent.ReplyListBean reply = new ATServiceContent.ReplyListBean();
		reply.setContent(data.getResult().getContent());
		if(!TextUtils.isEmpty(data.getResult().getAccountname())){
			reply.setAccountname(data.getResult().getAccountname());
		}else{
			reply.setAccountname("未知");
		}
		replyList.add(0, reply);
		bean.setReplyList(replyList);
		notifyDataSetChanged();
	}

	/**
	 * 取消点赞
	 */
	public void cancelPraise(int id, final int position, final UpdateLogAdapter$ViewHolder holder) {
		// Mirrors praiseLog with the unpraise request; the callback gets the same adapter, holder
		// and position.
		ApiService.unpraiseRecord(context, accountId + "", id + "",
				new UpdateCancelPraiseCallback(this, holder, position));
	}

	/**
	 * 删除日志
	 */
	static void deleteLog(UpdateLogAdapter adapter, int id, int position) {
		// Static, so the adapter is passed in explicitly. The log id goes first and the account id
		// second, and the callback gets the adapter and position.
		ApiService.deleteServiceLog(adapter.context, id + "", adapter.accountId + "",
				new UpdateDeleteCallback(adapter, position));
	}

}
