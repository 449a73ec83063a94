/*
 * Sends one form-encoded POST to the backend and hands the parsed result to a State callback on
 * the thread that created the instance. Callers chain getInterface(), then addData, setUrl and
 * getState, then requestData. addData fills a static form builder, and requestData builds it,
 * clears it and sends it with a date-based token header. A JSON reply whose code is 200 has its
 * data turned by Gson into a list of the class given to setUrl; other codes go to onAbnormal, and
 * network or parse failures go to onError.
 */
package com.xj.HD_wallpaper.tools.net;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.xj.HD_wallpaper.tools.str.Md5Utils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送网络请求
 */

public class NetworkRequestInterface<T> {

    private String TAG="请求";
    private final static String  NETEAST_NO_HOST="https://api.backend.example/";
    private String url="";
    private static String token;
    private Handler handler;
    private static NetworkRequestInterface networkRequestInterface=new NetworkRequestInterface();
    /**
     * Static and shared by every instance, so data added for one request is sent with whichever
     * request calls requestData next.
     */
    private static FormBody.Builder builder=null;

    private Class<T> clazz;
    private State state;
    private T t;


    public  static NetworkRequestInterface getInterface(){
        // 每次调用都创建新实例
        networkRequestInterface=null;
        if (networkRequestInterface==null){
            synchronized (NetworkRequestInterface.class) {
            if (networkRequestInterface==null){
                networkRequestInterface=new NetworkRequestInterface();
            }}
        }
        // The token is the MD5 hash of the salt plus the device's local date, so it changes only
        // when that date changes.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
       String  dateTime= format.format(currentTime);
        String content="YOUR_TOKEN_SALT"+dateTime;
      token = Md5Utils.hash(content);
        Log.i("Interface","Interface: 请求头： app_check_token");
        return networkRequestInterface;
    }

    private NetworkRequestInterface(){
        // new Handler() binds to the Looper of the calling thread, so getInterface must run on a
        // thread that has one, such as the main thread, and all callbacks arrive there.
        handler = new Handler();
    }

    public NetworkRequestInterface addData(String key,String value){
        Log.i(TAG,"添加数据  :"+key+"  >>  "+value);
        if (builder==null){
            builder=new FormBody.Builder();
        }
            // Adding the same key twice sends both pairs.
            builder.add(key,value);
        return networkRequestInterface;
    }

    public NetworkRequestInterface setUrl(String ur, Class<T> bean){
        //接口网址
        clazz = bean;
       this.url=ur;
       return networkRequestInterface;
    }

    public NetworkRequestInterface getState(State state1){
        //成功后的返回数据
        state = state1;
        return networkRequestInterface;
    }

    public void requestData(){
        if (url.length()==0){
            Log.e(TAG,"没有设置Url!!!");
            return;
        }
        OkHttpClient client =new OkHttpClient();
        if (builder==null){
            builder=new FormBody.Builder();
        };
         // With no addData calls the POST carries an empty form. Resetting builder afterwards
         // makes the next request start from an empty form.
         FormBody body=builder.build();
        builder=null;
         Request request=new Request.Builder()
                .header("app_check_token",token).url(NETEAST_NO_HOST+url)
                .post(body)
                .build();
         client.newCall(request).enqueue(new Callback() {
             @Override
             public void onFailure(Call call, IOException e) {
                  handler.post(() -> state.onError());

                 Log.i(TAG,"onFailure: Error"+e.fillInStackTrace());
             }

             @Override
             public void onResponse(Call call, Response response) {
               try{
                   ArrayList<T> list = new ArrayList<>();
            String s=response.body().string();
            JSONObject jsonObject=new JSONObject(s);
            // Matches only a numeric 200; a code sent as the string "200" fails equals and goes to
            // onAbnormal.
            if (jsonObject.get("code").equals(200)){
                Log.i(TAG,"onResponse: 请求成功!!!!");
                if (jsonObject.has("data")){
                    if (jsonObject.get("data") instanceof JSONArray){
                          JSONArray jsonArray=new JSONArray(jsonObject.get("data").toString());
                          for (int i=0;i<jsonArray.length();i++){
                              // Each array element becomes one T. An object yields a one-item
                              // list, and a missing data key yields an empty list.
                              list.add(new Gson().fromJson(jsonArray.getString(i),clazz));
                          }

                      }else {
                          list.add(new Gson().fromJson(jsonObject.get("data").toString(),clazz));
                      }
                }
                handler.post(()->{
                    try {
                        state.onSuccess(list);
                        // The list is emptied right after onSuccess returns, so a callback that
                        // keeps it must copy it first.
                        list.clear();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }else {
                handler.post(()->{
                    try {
                        state.onAbnormal(jsonObject.get("code").toString(),jsonObject.get("msg").toString());
                        Log.e(TAG,"onAbnormal: "+jsonObject.get("code").toString()+jsonObject.get("msg").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        }catch (Exception e){
                   Log.e(TAG,"onResponse: "+e.getMessage());
                   e.fillInStackTrace();
                   // Any exception while reading or parsing ends here and reports onError,
                   // including a body that is not JSON or has no code key.
                   handler.post(() -> state.onError());
               }
             }
         });
    }

    public interface State{
        void onSuccess(ArrayList data) throws JSONException;

        void onAbnormal(String code,String msg);

        void onError();
    }
}
