/*
 * Response wrapper exposing an integer list payload through getContent; this class has no setter
 * for it.
 */
package com.normetix.business.community.model.respModel;

import com.normetix.base.model.BaseRespModel;

import java.util.List;

public class CommunityLikeStatusResponseModel extends BaseRespModel{
  private List<Integer> content;

  public List<Integer> getContent() {
    return content;
  }


}
