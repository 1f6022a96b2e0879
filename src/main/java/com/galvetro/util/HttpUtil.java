/*
 * Sends HTTP requests with Apache HttpClient and reads endpoint addresses from the app's
 * configs.properties asset. File uploads build a fresh client on each call. Form posts share the
 * static httpClient and run on a new thread whose result the caller waits for. The network checks
 * delegate to NetWorkHelper, and two of them turn any exception into false.
 */
package com.galvetro.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：网络连接与传输工具类
 */

public class HttpUtil {


	//此处请设置成自己的域名或局域网IP
	public static final String BASE_URL = "";


    /**
     * Shared by every postRequest call; unlike the per-call client in post, it is never shut down
     * here.
     */
    public static HttpClient httpClient = withSystemProxy(new DefaultHttpClient());
    /** The client routes through the system's proxy setting (http.proxyHost/http.proxyPort), as the app's other clients do. */
    private static DefaultHttpClient withSystemProxy(DefaultHttpClient client) {
        client.setRoutePlanner(new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
        return client;
    }

    /**
     * 功能描述：上传文件到服务器并获取返回的文件名(供传送图片及头像用)
     * 参数：filePath 文件本地路径及文件名
     */
    public static String post(String filePath, String uri) throws ClientProtocolException, IOException, JSONException{
    	// A per-call client, shut down in the finally block so the upload's connections are
    	// released even when execute throws.
    	DefaultHttpClient httpclient = withSystemProxy(new DefaultHttpClient());
        httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
        HttpPost httppost = new HttpPost(uri);
        File file = new File(filePath);
        MultipartEntity reqEntity = new MultipartEntity();
        FileBody bin = new FileBody(file);
        // The file is sent as a single multipart part named Filedata.
        reqEntity.addPart("Filedata", bin);
        httppost.setEntity(reqEntity);
        System.out.println("executing request " + httppost.getRequestLine());
        try {
        HttpResponse response = httpclient.execute(httppost);
        HttpEntity resEntity = response.getEntity();
        System.out.println(response.getStatusLine());
        String fileURL="";
        if (resEntity != null) {
        	 String jsonResult = EntityUtils.toString(resEntity, "utf-8");
        	 LogUtil.e("", "");
        	 try {
        		 JSONObject resultJson = new JSONObject(jsonResult);
        		 // The reply must be JSON with a string code. Only code "10" yields data.URL; any
        		 // parse or cast failure is printed and leaves the empty string.
        		 String code = (String) resultJson.get("code");
        		 if(code.equals("10")){
        			 JSONObject data =  (JSONObject) resultJson.get("data");
        			 fileURL = (String) data.get("URL");
        		 }
			} catch (Exception e) {
            e.printStackTrace();
			}
        }
        // Consuming the entity releases the connection before the client is shut down.
        if (resEntity != null) {
            resEntity.consumeContent();
        }
        return fileURL;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }


	/**
	 * 1、功能描述：获取相应的连接字符串
	 * 2、参数：context 
	 */
	public static String getServiceUrl(Context context) {  
       // Reads SERVICEURL from the configs.properties asset on every call. A missing key gives
       // null, and a missing asset gives the empty string.
       Properties prop = new Properties();
       String ip="";
            try (InputStream in = context.getAssets().open("configs.properties")) { 
            	prop.load(in);
            	ip = (String) prop.get("SERVICEURL");
            	
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
		return ip;  
    }
  /**
    *1、功能描述：获取相应的连接字符串
    *2、参数：context
    */
	public static String getUrlByName(Context context,String name) {
			// The same lookup as getServiceUrl for any key name, with the same null and
			// empty-string results.
			Properties prop = new Properties();
			String url = "";
			try (InputStream in = context.getAssets().open("configs.properties")) {
				prop.load(in);
				url = (String) prop.get(name);

			} catch (IOException e) {
				e.printStackTrace();
			}
			return url;
	}
	
	public static String postRequest(final String url,final Map<String,String> rawParams) throws Exception
    {

        // The request runs on a new thread, but task.get() blocks the caller until the response
        // arrives. Exceptions from call are rethrown wrapped in ExecutionException.
        FutureTask<String> task = new FutureTask<>(
                        new Callable<String>()
                        {
                        	public String call() throws Exception
                    		{
                    			HttpPost post = new HttpPost(url);
                    			// 如果传递参数个数比较多的话可以对传递的参数进行封装
                    			List<NameValuePair> params = new ArrayList<NameValuePair>();
                    			// Each map entry becomes one UTF-8 form field; for example,
                    			// {"id":"7"} gives the body id=7.
                    			for (String key : rawParams.keySet())
                    			{
                    				// 封装请求参数
                    				params.add(new BasicNameValuePair(key, rawParams.get(key)));
                    			}
                    			// 设置请求参数
                    			post.setEntity(new UrlEncodedFormEntity(params , "utf-8" ));
                    			// 发送POST请求
                    			HttpResponse response = httpClient.execute(post);
                    			// 如果服务器成功地返回响应
                    			if (response.getStatusLine().getStatusCode() == 200)
                    			{
                    				String result = EntityUtils.toString(response.getEntity());
                    				LogUtil.e("postRequest", "result=" +result);
                    				return result;
                    			}
                    			// A non-200 status returns null after the body is consumed, so the
                    			// shared client's connection can be reused.
                    			if (response.getEntity() != null) {
                    				response.getEntity().consumeContent();
                    			}
                    			return null;
                    		}
                        }
                );
        new Thread(task).start();
        return task.get();
    }
    
    public static boolean isNetworkAvailable(Context context) {
        return NetWorkHelper.isNetworkAvailable(context);
    }

    public static boolean isMobileDataEnable(Context context) {
    	// Any exception from NetWorkHelper is logged and reported as false.
    	try {
			return NetWorkHelper.isMobileDataEnable(context);
		} catch (Exception e) {
			LogUtil.e("httpUtils.isMobileDataEnable()", e.getMessage());
			e.printStackTrace();
			return false;
		}
    }
    public static boolean isWifiDataEnable(Context context) {
    	// Same exception handling as isMobileDataEnable, applied to the Wi-Fi check.
    	try {
    		return NetWorkHelper.isWifiDataEnable(context);
    	} catch (Exception e) {
    		LogUtil.e("httpUtils.isWifiDataEnable()", e.getMessage());
    		e.printStackTrace();
    		return false;
    	}
    }

}
