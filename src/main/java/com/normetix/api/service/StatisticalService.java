/*
 * Retrofit interface with a single POST that reports app time records to an endpoint path chosen
 * by the caller.
 */
package com.normetix.api.service;

import com.normetix.business.statistical.model.AppTimeRecordRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StatisticalService {

    @POST("{api_content}")
    Observable<AppTimeRecordRespModel> appTimeRecord(
            @Path(value = "api_content", encoded = true) String url,
            @Body HashMap<String, Object> params
    );
}
