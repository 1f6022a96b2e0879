/*
 * Response whose payload is a list of user profiles, each a CommunityUserItemModel; content stays
 * null until setContent is called.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class CommunityUserListResponseModel extends BaseRespModel{
	private List<CommunityUserItemModel> content;

	public List<CommunityUserItemModel> getContent() {
		return content;
	}

	public void setContent(List<CommunityUserItemModel> content) {
		this.content = content;
	}


}
