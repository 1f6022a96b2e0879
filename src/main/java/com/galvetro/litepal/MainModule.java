/*
 * Persistent record for one selectable module on the main screen, stored through LitePal's
 * DataSupport, which maps the fields to table columns.
 */
package com.galvetro.litepal;

import org.litepal.crud.DataSupport;

/*
 *首页面的选择模块的javabean对象
 * 包括条目名  条目的背景及其资源id
 */
public class MainModule extends DataSupport {
	private int id;

	//用户id
	private String user_id;
	// 条目名
	private String name;

	// 条目资源id
	private int img_resources;

	// 服务建立时间
	private String create_time;

	// 此条目是否显示
	private String isShow;

	// 备用字段
	private String other;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Holds an Android resource id as a plain int column.
	 */
	public int getImg_resources() {
		return img_resources;
	}

	public void setImg_resources(int img_resources) {
		this.img_resources = img_resources;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * isShow is a String, not a boolean, so writers and readers must agree on the text that marks
	 * the entry as shown.
	 */
	public String getIsShow() {
		return isShow;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

}
