/*
 * Runs one screen in two modes chosen by the "key" intent extra: "zc" gives a registration form,
 * and any other value gives a password-reset form that needs an SMS code. initView stores the
 * extra, AdjustmentUI hides the fields the mode does not use, and setClick wires the buttons so
 * that the main button goes to toRegister or toReset by the same key. Both submit paths check the
 * form locally, show a progress dialog, post to a server path through NetworkRequestInterface and
 * dismiss the dialog on every outcome. The code button posts the phone number and, on success,
 * starts a countdown held in timer, which onDestroy cancels.
 */
package com.xj.HD_wallpaper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.basic.MyApplication;
import com.xj.HD_wallpaper.databinding.ActivityLogonBinding;
import com.xj.HD_wallpaper.tools.net.Bean;
import com.xj.HD_wallpaper.tools.net.NetworkRequestInterface;
import com.xj.HD_wallpaper.tools.other.MaskUtil;
import com.xj.HD_wallpaper.tools.other.ToastUtil;

import java.util.ArrayList;

public class LogonActivity extends BasicActivity<ActivityLogonBinding> {
    private ProgressDialog progressDialog;
    /**
     * Mode flag from the launching intent: "zc" selects registration and every other value selects
     * reset. AdjustmentUI and the main button both call equals on it, so initView must have set it
     * before they run.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityLogonBinding getViewBinding() {
        return ActivityLogonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean topView() {
        return false;
    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("key")) key = getIntent().getStringExtra("key");
    }

    @Override
    public void AdjustmentUI() {
        // Registration hides the code row because toRegister sends no code. Reset hides the
        // repeat-password row and the agreement, matching toReset, which reads neither password2
        // nor the agreement box.
        if (key.equals("zc")) {
            vb.text.setText("注册");
            vb.text2.setText("REGISTER");
            vb.codeLayout.setVisibility(View.GONE);
            vb.button.setText("注 册");
        } else {
            vb.text.setText("忘记密码");
            vb.text2.setText("FORGET PASSWORD");
            vb.password2Layout.setVisibility(View.GONE);
            vb.button.setText("立即修改");
            vb.agreement.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void setClick() {
        vb.mreturn.setOnClickListener(view -> finish());
        vb.yhxy.setOnClickListener(view -> startActivity(new Intent(this, OtherActivity.class).putExtra("title", "用户协议")));
        vb.ysty.setOnClickListener(view -> startActivity(new Intent(this, OtherActivity.class).putExtra("title", "隐私条款")));
        // Toggles plain-text display of the first password field. isHide is true while the text is
        // visible, and the eye icon switches along with it.
        vb.see.setOnClickListener(view -> {
            if (!isHide) {
                isHide = true;
                vb.see.setImageResource(R.drawable.icon_login_display);
                vb.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                isHide = false;
                vb.see.setImageResource(R.drawable.icon_login_hide);
                vb.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            vb.password.setSelection(vb.password.length());
        });
        // Same toggle for the repeat-password field, with its own flag isHide2 so the two fields
        // switch independently.
        vb.see2.setOnClickListener(view -> {
            if (!isHide2) {
                isHide2 = true;
                vb.see2.setImageResource(R.drawable.icon_login_display);
                vb.password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                isHide2 = false;
                vb.see2.setImageResource(R.drawable.icon_login_hide);
                vb.password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            vb.password2.setSelection(vb.password2.length());
        });
        // One button serves both modes, and the same key that shaped the form in AdjustmentUI
        // picks the submit path.
        vb.button.setOnClickListener(view -> {
            if (key.equals("zc")) toRegister();
            else toReset();
        });
        vb.codeBut.setOnClickListener(view -> {
            String phonenumber = vb.phone.getText().toString();
            // Only the length is checked and it must be exactly 11 characters, so a 10-character
            // entry is rejected here before any request is made.
            if (phonenumber.length() != 11) {
                ToastUtil.showToast(this, "请正确填写手机号");
                return;
            }
            NetworkRequestInterface.getInterface()
                    .setUrl("/app/resources/sendAuthCode", Bean.class)
                    .addData("appCode", MyApplication.getAppCode())
                    .addData("phonenumber", phonenumber)
                    .getState(new NetworkRequestInterface.State() {
                        @Override
                        public void onSuccess(ArrayList dataList) {
                            ToastUtil.showToast(LogonActivity.this, "发送成功");
                            // Disabling the button at once, before the timer's first tick, blocks
                            // a second send during the countdown.
                            vb.codeBut.setEnabled(false);
                            // Keep the button disabled for 60 seconds, showing the remaining seconds
                            timer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    // Integer division drops the fraction, so 42,700 ms remaining
                                    // shows as 42.
                                    vb.codeBut.setText(l / 1000 + "");
                                }

                                @Override
                                public void onFinish() {
                                    vb.codeBut.setEnabled(true);
                                    vb.codeBut.setText("获取验证码");
                                }
                            }.start();
                        }

                        @Override
                        public void onAbnormal(String code, String msg) {
                            // The message from the server reply is shown as it is, and the button
                            // stays enabled for a retry.
                            ToastUtil.showToast(LogonActivity.this, msg);
                        }

                        @Override
                        public void onError() {

                        }
                    }).requestData();
        });
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: phone length,
     * non-empty password, matching repeat, then the agreement box. The dialog appears only after
     * all four pass, so an early return leaves no dialog open. On success the activity finishes;
     * on an abnormal reply or an error the dialog is dismissed and the form stays filled for
     * another try.
     */
    private void toRegister() {
        String phonenumber = vb.phone.getText().toString();
        String password = vb.password.getText().toString();
        String password2 = vb.password2.getText().toString();

        if (phonenumber.length() != 11) {
            Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (password.length() == 0) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!password.equals(password2)) {
            Toast.makeText(this, "再次输入密码不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!vb.agr.isChecked()) {
            Toast.makeText(this, "请勾选 同意用户协议和隐私条约", Toast.LENGTH_SHORT).show();
            return;
        }

        // Kept in a field so the callbacks below can dismiss it, and each of the three outcomes
        // does so.
        progressDialog = MaskUtil.showProgressDialog("注册中", this);

        NetworkRequestInterface.getInterface()
                .setUrl("/app/sso/registered", Bean.class)
                .addData("appCode", MyApplication.getAppCode())
                .addData("phonenumber", phonenumber)
                .addData("password", password)
                .addData("repassword", password2)
                .addData("channelAbbreviation", MyApplication.getChannel())
                .addData("deviceUniqueCode", MyApplication.getDeviceUniqueCode())
                .getState(new NetworkRequestInterface.State() {
                    @Override
                    public void onSuccess(ArrayList dataList) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(LogonActivity.this, "注册成功");
                        finish();
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(LogonActivity.this, "注册失败:  " + msg);
                        Log.e(TAG, "code:" + code + "   msg:" + msg);
                    }

                    @Override
                    public void onError() {
                        progressDialog.dismiss();
                        ToastUtil.showToast(LogonActivity.this, "注册失败");
                    }
                })
                .requestData();
    }

    /**
     * Reset path, which needs the phone, the new password and the SMS code sent through codeBut.
     * No repeat password is read because that row is hidden in this mode.
     */
    private void toReset() {
        String phonenumber = vb.phone.getText().toString();
        String password = vb.password.getText().toString();
        String code = vb.code.getText().toString();

        if (phonenumber.length() != 11) {
            Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (password.length() == 0) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // This checks the same field that was read into code above, so an empty code field stops
        // the request.
        if (vb.code.length() == 0) {
            Toast.makeText(this, "验证码不得为空", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog = MaskUtil.showProgressDialog("修改中", this);

        NetworkRequestInterface.getInterface()
                .setUrl("/app/member/forgetPassword", Bean.class)
                .addData("appCode", MyApplication.getAppCode())
                .addData("phonenumber", phonenumber)
                .addData("password", password)
                .addData("code", code)
                .getState(new NetworkRequestInterface.State() {
                    @Override
                    public void onSuccess(ArrayList dataList) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(LogonActivity.this, "修改成功");
                        // Finishing returns to the previous screen once the password has been
                        // changed.
                        finish();
                    }

                    @Override
                    public void onAbnormal(String code, String msg) {
                        progressDialog.dismiss();
                        Log.e(TAG, "code:" + code + "   msg:" + msg);
                        ToastUtil.showToast(LogonActivity.this, "修改失败" + msg);

                    }

                    @Override
                    public void onError() {
                        progressDialog.dismiss();
                        ToastUtil.showToast(LogonActivity.this, "修改失败");
                    }
                })
                .requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would keep this finished screen alive.
        if (timer != null) timer.cancel();
    }

    /**
     * isHide and isHide2 are true while the matching password field shows plain text, and both
     * start false.
     */
    private boolean isHide;
    private boolean isHide2;
    /**
     * Assigned only after a code is sent successfully, so it stays null if none was sent, and
     * onDestroy checks for that.
     */
    private CountDownTimer timer;
}
