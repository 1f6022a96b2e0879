/*
 * Response carrying a single user profile, the one-item counterpart of
 * CommunityUserListResponseModel, with content null until set.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

public class CommunityUserQueryResponseModel extends BaseRespModel{
	private CommunityUserItemModel content;

	public CommunityUserItemModel getContent() {
		return content;
	}

	public void setContent(CommunityUserItemModel content) {
		this.content = content;
	}


}
