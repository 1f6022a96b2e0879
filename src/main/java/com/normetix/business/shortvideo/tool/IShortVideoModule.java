package com.normetix.business.shortvideo.tool;

/**
 * Common type of the tools that build a ShortVideoModule with themselves as the host.
 */
public interface IShortVideoModule {
}
