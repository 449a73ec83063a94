/*
 * Signs the user in with a phone number and password, then loads the member profile. toLogin
 * checks the input locally, posts the login request and, on success, stores the returned token
 * under "token" before getInf runs. getInf sends that token, copies user name, member flag, VIP
 * expiry and phone number into MyApplication, and closes the screen. The two requests run in
 * sequence, each with its own progress dialog held in progressDialog.
 */
package com.xj.HD_wallpaper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Toast;

import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.ActivityLoginBinding;
import com.xj.HD_wallpaper.tools.net.Bean;
import com.xj.HD_wallpaper.tools.net.NetworkRequestInterface;
import com.xj.HD_wallpaper.tools.other.AppSharedUtil;
import com.xj.HD_wallpaper.tools.other.MaskUtil;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;

public class LoginActivity extends BasicActivity<ActivityLoginBinding> {

    private ProgressDialog progressDialog;
    // 是否显示密码
    private boolean isHide;
    /**
     * The visibility toggle below reads only isHide.
     */
    private boolean isHide2;
    private int state = 1;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void AdjustmentUI() {

    }

    @Override
    public void setClick() {
        // Registration and password recovery open the same screen, told apart by the "key" extra:
        // "zc" for one, "mm" for the other.
        vb.zc.setOnClickListener(view -> {
            startActivity(new Intent(this, LogonActivity.class).putExtra("key", "zc"));
        });
        vb.wjmm.setOnClickListener(view -> {
            startActivity(new Intent(this, LogonActivity.class).putExtra("key", "mm"));
        });

        vb.mreturn.setOnClickListener(view -> {
            finish();
        });
        vb.see.setOnClickListener(view -> {
            // isHide false means the password is masked; each tap flips the flag, the icon and the
            // transformation together.
            if (!isHide) {
                isHide = true;
                vb.see.setImageResource(R.drawable.icon_login_display);
                vb.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                isHide = false;
                vb.see.setImageResource(R.drawable.icon_login_hide);
                vb.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation change.
            vb.password.setSelection(vb.password.length());
        });
        vb.yhxy.setOnClickListener(view -> startActivity(new Intent(this, OtherActivity.class).putExtra("title", "用户协议")));
        vb.ysty.setOnClickListener(view -> startActivity(new Intent(this, OtherActivity.class).putExtra("title", "隐私条款")));
        vb.login.setOnClickListener(view -> {
            toLogin();
        });
    }

    /**
     * 登录
     */
    private void toLogin() {
        String phone = vb.phone.getText().toString();
        String password = vb.password.getText().toString();
        // The phone number is checked only for exactly 11 characters, not for digits. The checks
        // run in order and the first failure shows its toast and stops.
        if (phone.length() != 11) {
            Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() == 0) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!vb.checkBox.isChecked()) {
            Toast.makeText(this, "请勾选 同意用户协议和隐私条约", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is dismissed in every callback, so it never stays up after the request ends.
        progressDialog = MaskUtil.showProgressDialog("登录中", this);
        NetworkRequestInterface.getInterface()
                .setUrl("/app/sso/login", Bean.class)
                .addData("appCode", MyApplication.getAppCode())
                .addData("phonenumber", phone)
                .addData("password", password)
                .getState(new NetworkRequestInterface.State() {

                    @Override
                    public void onSuccess(ArrayList list) {
                        progressDialog.dismiss();
                        // Assumes the list holds at least one Bean. The token is saved before
                        // getInf, so it remains stored even if the profile request fails.
                        Bean bean = (Bean) list.get(0);
                        Log.i(TAG, "登录成功");
                        AppSharedUtil.put(LoginActivity.this, "token", bean.getApp_sso_token());
                        getInf(bean.getApp_sso_token());
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        ToastUtil.showToast(LoginActivity.this, "登录失败 :" + msg);
                        Log.e(TAG, "code:" + code + "   msg:" + msg);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast(LoginActivity.this, "登录失败");
                        progressDialog.dismiss();
                    }
                }).requestData();
    }

    /**
     * 获取个人信息
     */
    private void getInf(String token) {
        // Reassigns progressDialog; the login dialog was already dismissed in onSuccess before
        // this call.
        progressDialog = MaskUtil.showProgressDialog("获取用户信息", this);
        NetworkRequestInterface.getInterface()
                .setUrl("/app/member/getMemberInfo", Bean.class)
                .addData("app_sso_token", token)
                .getState(new NetworkRequestInterface.State() {

                    @Override
                    public void onSuccess(ArrayList list) {
                        Bean bean = (Bean) list.get(0);
                        progressDialog.dismiss();
                        MyApplication.setUserName(bean.getUserName());
                        MyApplication.setMemberFlag(bean.getMemberFlag());
                        MyApplication.setVipExpirationTime(bean.getVipExpirationTime());
                        MyApplication.setPhonenumber(bean.getPhonenumber());
                        Log.i(TAG, "获取用户信息  : " + bean.getUserInf());
                        finish();
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        Log.e(TAG, "code:" + code + "   msg:" + msg);
                        progressDialog.dismiss();
                        // The screen closes even when the profile cannot be loaded, leaving the
                        // saved token in place but the MyApplication fields not set here.
                        finish();
                    }

                    @Override
                    public void onError() {
                        progressDialog.dismiss();
                        finish();
                    }
                }).requestData();
    }

    @Override
    public void requestData() {

    }

    @Override
    protected boolean topView() {
        return false;
    }

}
