/*
 * Marker type grouping the certification tool under the short-video module contract.
 */
package com.normetix.business.shortvideo.tool;

public interface ICertifiyInfoTool extends IShortVideoModule {

}
