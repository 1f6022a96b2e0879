/*
 * Holds one course category, and possibly its child categories, as an adapter item whose
 * getItemType returns itemType, one of the four TYPE_ constants or whatever a caller passes. The
 * constructor that takes a NewCourseCategoryRespModel.CourseCategory builds a two-level tree: it
 * creates one child view model per response child and links each back through fatherCategoryId.
 * The other constructors only set the given fields. Only the no-arg constructor creates an empty
 * child list; the others leave childCategoryModels null unless children exist.
 */
package com.normetix.business.course.model.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.normetix.business.course.model.NewCourseCategoryRespModel;
import com.normetix.common.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseCategoryViewModel implements MultiItemEntity, Serializable {
	public static final int TYPE_MY = 1;
	public static final int TYPE_OTHER = 2;
	public static final int TYPE_MY_CHANNEL = 3;
	public static final int TYPE_OTHER_CHANNEL = 4;

	public boolean isSelect;
	public int itemType;
	public String categoryId;
	public String categoryName;
	// 父类 ID
	public String fatherCategoryId;
	// 子类
	public List<CourseCategoryViewModel> childCategoryModels;
	// 颜色
	public int color;

	public int getItemType() {
		return itemType;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public List<CourseCategoryViewModel> getChildCategoryModels() {
		return childCategoryModels;
	}

	public CourseCategoryViewModel(String categoryId, String categoryName, int itemType) {
		super();
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.itemType = itemType;
	}

	public CourseCategoryViewModel(String categoryId, String categoryName, int itemType, String fatherCategoryId) {
		super();
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.itemType = itemType;
		this.fatherCategoryId = fatherCategoryId;
	}

	public CourseCategoryViewModel(String categoryId, String categoryName, int itemType, String fatherCategoryId, boolean isSelect, int color) {
		super();
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.itemType = itemType;
		this.fatherCategoryId = fatherCategoryId;
		this.isSelect = isSelect;
		this.color = color;
	}

	/**
	 * A type of 0 reads getChildCategoryInfoList, and any other value reads getChildCategoryList,
	 * which also copies each child's favorite flag. itemType is not set here, so it stays 0.
	 */
	public CourseCategoryViewModel(NewCourseCategoryRespModel.CourseCategory courseCategories, int type) {
		this.categoryId = String.valueOf(courseCategories.getCategoryId());
		this.categoryName = courseCategories.getCategoryName();
		if (type != 0) {
			// Children are built only when the list has elements; otherwise childCategoryModels
			// stays null, not empty.
			if (Utility.listHasElement(courseCategories.getChildCategoryList())) {
				childCategoryModels = new ArrayList<>();
				for (NewCourseCategoryRespModel.ChildResponse childCategory : courseCategories
						.getChildCategoryList()) {
					CourseCategoryViewModel viewModel = new CourseCategoryViewModel();
					// This uses the parent's id, already converted to a string at the top of the
					// constructor, so categoryId must be assigned before this loop.
					viewModel.fatherCategoryId=this.categoryId;
					viewModel.categoryId = String.valueOf(childCategory.getCategoryId());
					viewModel.categoryName = childCategory.getCategoryName();
					// Only a favorite value of exactly 1 marks the child selected; 0 or any other
					// value leaves it unselected.
					viewModel.isSelect = childCategory.getIsFavorite() == 1;
					childCategoryModels.add(viewModel);
				}
			}
		} else {
			if (Utility.listHasElement(courseCategories.getChildCategoryInfoList())) {
				childCategoryModels = new ArrayList<>();
				for (NewCourseCategoryRespModel.ChildCategoryInfo childCategory : courseCategories
						.getChildCategoryInfoList()) {
					CourseCategoryViewModel viewModel = new CourseCategoryViewModel();
					viewModel.fatherCategoryId=this.categoryId;
					viewModel.categoryId = String.valueOf(childCategory.getCategoryId());
					viewModel.categoryName = childCategory.getCategoryName();
					childCategoryModels.add(viewModel);
				}
			}
		}
	}

	/**
	 * Used for the child entries; their lists stay empty, since the shown code never nests a third
	 * level.
	 */
	public CourseCategoryViewModel() {
		childCategoryModels = new ArrayList<>();
	}

}
