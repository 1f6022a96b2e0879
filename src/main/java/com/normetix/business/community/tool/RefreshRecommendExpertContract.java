/*
 * Adds a failure callback for refreshing recommended experts to the subscribe-user contract.
 */
package com.normetix.business.community.tool;

/**
 * Contract
 * 刷新推荐专家模块
 *
 */

public interface RefreshRecommendExpertContract extends SubscribeSNSUserContract {
    void refreshExpertListFailed(String error);
}
