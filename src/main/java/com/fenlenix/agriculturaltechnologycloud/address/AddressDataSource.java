package com.fenlenix.agriculturaltechnologycloud.address;

/**
 * Desc:统一获取城市数据的数据层
 */
public interface AddressDataSource {
}
