/*
 * Retrofit interface with three POST calls for province, city and county lookups, each returning a
 * JSON array that Gson decodes into a List of the matching model. The caller passes the full path
 * and a map that becomes the JSON body.
 */
package com.normetix.api.service;

import com.normetix.business.location.model.NewCityRespModel;
import com.normetix.business.location.model.NewCountyRespModel;
import com.normetix.business.location.model.NewProvinceRespModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LocationService {
    @POST("{api_content}")
    Observable<List<NewProvinceRespModel>> provinceQuery(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<List<NewCityRespModel>> cityQuery(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);

    @POST("{api_content}")
    Observable<List<NewCountyRespModel>> countyQuery(@Path(value = "api_content", encoded = true) String api_content, @Body HashMap<String, Object> map);
}
