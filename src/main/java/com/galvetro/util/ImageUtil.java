/*
 * Loads images over HTTP with HttpURLConnection, decodes a local file into an ImageView, and maps
 * numeric category ids to drawable resources. getUrlImage reports failure by returning null;
 * getImageViewInputStream returns null for a non-200 reply but lets URL parsing and connection
 * setup throw IOException.
 */
package com.galvetro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.galvetro.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtil {
	
    /**
     * 功能描述：根据图片连接返回相应图片
     * 参数：@param stringURL 连接字符串
     */
    public static Bitmap getUrlImage(String stringURL) {  
		// Every step catches and prints its own exception, so a bad URL, a failed connection or an
		// undecodable body ends with null returned. The connect timeout is 6 seconds.
		URL url = null;  
		HttpURLConnection conn = null;  
		Bitmap bitmap = null;  
		try {  
			url = new URL(stringURL);  
		} catch (Exception e1) {  
			e1.printStackTrace();  
		}  
		try {  
			conn = (HttpURLConnection) url.openConnection();  
		} catch (Exception e) {  
			e.printStackTrace();  
		}  
		try {  
            conn.setConnectTimeout(6000);  
			conn.setDoInput(true);  
			conn.setUseCaches(false);  
			conn.connect();  
			InputStream is = conn.getInputStream();  
			bitmap = BitmapFactory.decodeStream(is);  
			is.close();  
		} catch (Exception e) {  
			e.printStackTrace();  
		}  
		return bitmap;  
	}  
	
    /**
     * 功能描述：获取网络图片的输入流
     * @param path 路径
     * @return 输入流
     * @throws IOException
     */
    public  static  InputStream getImageViewInputStream(String path) throws IOException{
    	//定义url对象将传入的路径赋值给它
    	URL url = new URL(path);
    	//建立HttpUrlconnection联系获取连接对象
    	HttpURLConnection  conn = (HttpURLConnection) url.openConnection();
    	//设置请求超时时间
    	conn.setConnectTimeout(3000);
    	//设置链接对象请求类型为GET
    	conn.setRequestMethod("GET");
    	//设置客户端与服务端之间允许传输数据
    	conn.setDoInput(true);
    	//获取返回数据的状态码判断是否连接成功
    	//获取返回码之前必须先写设置项，再写获取项
    	InputStream is = null;
    	// Only a 200 response yields a stream; any other code, or an exception while reading the
    	// code, returns null. The stream is returned open, so the caller must close it.
    	try{
    	if(conn.getResponseCode()==200){
    		//获取输入流
    		 is = conn.getInputStream();
    	}
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    	return is;
    }
     
    /*
     * 设置图片到视图里面  
     */
    private void setPicToImageView(ImageView mImageView,File file) {  
	    int iconWidth = mImageView.getWidth();  
	    int iconHeight = mImageView.getHeight();  
	    // Get the height and width of the bitmap.原始图片数据  
	    BitmapFactory.Options option = new BitmapFactory.Options();  
	    // The first decode reads only the source bounds, without allocating pixels; the second
	    // decode below uses the sample size computed from them.
	    option.inJustDecodeBounds = true;  
	    BitmapFactory.decodeFile(file.getPath(), option);   
	    int srcWidth = option.outWidth;  
	    int srcHeight = option.outHeight;    
	    int scaleWidth = iconWidth/srcWidth;  
	    int scaleHeight = iconHeight/srcHeight;     
	    int inSampleSize = Math.max(scaleWidth, scaleHeight);  
	    option.inJustDecodeBounds = false;      
	    option.inSampleSize = inSampleSize;  
	    option.inPurgeable=true;  
	    Bitmap bm=BitmapFactory.decodeFile(file.getPath(), option);   
	    mImageView.setImageBitmap(bm);  
  } 
    
    /**
     * 根据图片的ID值获取相应的图片
     * @param id id值
     * @return 返回图片
     */
    public static int idToImg(String id) {
		// A non-numeric or null id throws NumberFormatException. Ids 101 to 125 each map to one
		// drawable; for example, "103" gives R.drawable.huasheng, and any other number falls back
		// to R.drawable.xm.
		Integer idInt = Integer.parseInt(id);
		switch (idInt) {
		case 101:
			return R.drawable.ym;
		case 102:
			return R.drawable.mianhua;
		case 103:
			return R.drawable.huasheng;
		case 104:
			return R.drawable.shucai;
		case 105:
			return R.drawable.guopin;
		case 106:
			return R.drawable.junlei;
		case 107:
			return R.drawable.zhu;
		case 108:
			return R.drawable.niu;
		case 109:
			return R.drawable.yang;
		case 110:
			return R.drawable.jiaqin;
		case 111:
			return R.drawable.yulei;
		case 112:
			return R.drawable.xielei;
		case 113:
			return R.drawable.beilei;
		case 114:
			return R.drawable.liangshi;
		case 115:
			return R.drawable.shulei;
		case 116:
			return R.drawable.shuidao;
		case 117:
			return R.drawable.cansang;
		case 118:
			return R.drawable.chaye;
		case 119:
			return R.drawable.zhongyao;
		case 120:
			return R.drawable.tezhong;
		case 121:
			return R.drawable.cishen;
		case 122:
			return R.drawable.mucao;
		case 123:
			return R.drawable.fengye;
		case 124:
			return R.drawable.yancao;
		case 125:
			return R.drawable.zaolei;
		
		}
		return R.drawable.xm;
	}
    
    
    /**
     * 根据名称获取相应的图片，目前总是返回默认图片
     * @param name_ 名称
     * @return 返回图片
     */
    public int nameToImg(String name_){
    	
    	int img = R.drawable.xm;
    	
    	return img;
    }
}
