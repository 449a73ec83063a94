/*
 * Hosts four fragments in one container and shows one at a time as the radio tabs change. initView
 * builds the fragments and the tab styling values. onCreate adds the fragments under tags on a
 * fresh start or looks them up after recreation, then setFragment commits a transaction showing
 * the first one and registers the tab listener. switchFragment restyles all four tabs and commits
 * a new show/hide transaction for the chosen index. The fragment manager and the current
 * transaction are kept in fields that these methods share.
 */
package com.xj.HD_wallpaper.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.noober.background.drawable.DrawableCreator;
import com.xj.HD_wallpaper.R;
import com.xj.HD_wallpaper.activity.fragment.MainFragment1;
import com.xj.HD_wallpaper.activity.fragment.MainFragment2;
import com.xj.HD_wallpaper.activity.fragment.MainFragment3;
import com.xj.HD_wallpaper.activity.fragment.MainFragment4;
import com.xj.HD_wallpaper.basic.BasicActivity;
import com.xj.HD_wallpaper.databinding.ActivityMainBinding;
import com.xj.HD_wallpaper.tools.other.DensityUtil;

public class MainActivity extends BasicActivity<ActivityMainBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a new instance this field is still null, so this opens the first transaction, which
        // setFragment later commits.
        if (fragmentTransaction == null) {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        // Fragments are added only on a fresh start. Adding them again on recreation would put a
        // second copy of each into the container, so the restored ones are switched instead.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.main_frameLayout, f1, "f1");
            fragmentTransaction.add(R.id.main_frameLayout, f2, "f2");
            fragmentTransaction.add(R.id.main_frameLayout, f3, "f3");
            fragmentTransaction.add(R.id.main_frameLayout, f4, "f4");
        } else {
            // The lookups replace whatever f1 to f4 held with the fragments the manager restored,
            // so show and hide act on the copies actually in the container.
            f1 = (MainFragment1) fragmentManager.findFragmentByTag("f1");
            f2 = (MainFragment2) fragmentManager.findFragmentByTag("f2");
            f3 = (MainFragment3) fragmentManager.findFragmentByTag("f3");
            f4 = (MainFragment4) fragmentManager.findFragmentByTag("f4");
        }

        setFragment();
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void AdjustmentUI() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected boolean topView() {
        return false;
    }

    @Override
    protected void setClick() {

    }

    @Override
    protected void initView() {
        f1 = new MainFragment1();
        f2 = new MainFragment2();
        f3 = new MainFragment3();
        f4 = new MainFragment4();
        // White marks the selected tab's text and light grey the others.
        selColor = Color.parseColor("#FFFFFF");
        normalColor = Color.parseColor("#E2E2E2");
        // Selected-tab underline, a 34 by 2 dp white bar drawn below the tab text.
        selDrawable = new DrawableCreator.Builder()
                .setSizeHeight(DensityUtil.dip2px(2))
                .setSizeWidth(DensityUtil.dip2px(34))
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .build();

        // Same size with no fill, so swapping it with selDrawable keeps the tab's layout size and
        // only the bar disappears.
        normalDrawable = new DrawableCreator.Builder()
                .setSizeHeight(DensityUtil.dip2px(2))
                .setSizeWidth(DensityUtil.dip2px(34))
                .build();
    }

    /**
     * Styles the first tab as selected and commits the transaction opened in onCreate with only f1
     * shown. A committed transaction cannot be reused, which is why switchFragment begins a new
     * one each time.
     */
    private void setFragment() {
        vb.pager1.setTextColor(selColor);
        vb.pager1.setTextAppearance(R.style.text_bold);
        vb.pager1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selDrawable);
        vb.pager2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalDrawable);
        vb.pager3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalDrawable);
        vb.pager4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalDrawable);

        fragmentTransaction.show(f1).hide(f2).hide(f3).hide(f4);
        fragmentTransaction.commit();

        // Maps the checked radio id to an index; for example, pager3 gives 2, which shows f3. An
        // id outside the four cases does nothing.
        vb.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.pager1:
                    switchFragment(0);
                    break;
                case R.id.pager2:
                    switchFragment(1);
                    break;
                case R.id.pager3:
                    switchFragment(2);
                    break;
                case R.id.pager4:
                    switchFragment(3);
                    break;
            }
        });
    }

    /**
     * Resets all four tabs to the normal colour, style and empty bar first, then styles only the
     * chosen tab, so exactly one looks selected. Each case commits its own show/hide. An index
     * outside 0 to 3 resets the tabs but commits nothing, leaving the current fragment visible.
     */
    public void switchFragment(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fade transition applies to the show and hide done in this transaction.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        vb.pager1.setTextColor(normalColor);
        vb.pager1.setTextAppearance(R.style.text_nomal);
        vb.pager2.setTextColor(normalColor);
        vb.pager2.setTextAppearance(R.style.text_nomal);
        vb.pager3.setTextColor(normalColor);
        vb.pager3.setTextAppearance(R.style.text_nomal);
        vb.pager4.setTextColor(normalColor);
        vb.pager4.setTextAppearance(R.style.text_nomal);

        vb.pager1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalDrawable);
        vb.pager2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalDrawable);
        vb.pager3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalDrawable);
        vb.pager4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, normalDrawable);
        switch (index) {
            case 0:
                vb.pager1.setTextColor(selColor);
                vb.pager1.setTextAppearance(R.style.text_bold);
                vb.pager1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selDrawable);
                fragmentTransaction.show(f1).hide(f2).hide(f3).hide(f4);
                fragmentTransaction.commit();
                break;
            case 1:
                vb.pager2.setTextColor(selColor);
                vb.pager2.setTextAppearance(R.style.text_bold);
                vb.pager2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selDrawable);
                fragmentTransaction.show(f2).hide(f1).hide(f3).hide(f4);
                fragmentTransaction.commit();
                break;
            case 2:
                vb.pager3.setTextColor(selColor);
                vb.pager3.setTextAppearance(R.style.text_bold);
                vb.pager3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selDrawable);
                fragmentTransaction.show(f3).hide(f2).hide(f1).hide(f4);
                fragmentTransaction.commit();
                break;
            case 3:
                vb.pager4.setTextColor(selColor);
                vb.pager4.setTextAppearance(R.style.text_bold);
                vb.pager4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selDrawable);
                fragmentTransaction.show(f4).hide(f2).hide(f3).hide(f1);
                fragmentTransaction.commit();
                break;
        }
    }

    private MainFragment1 f1;
    private MainFragment2 f2;
    private MainFragment3 f3;
    private MainFragment4 f4;
    private FragmentManager fragmentManager;
    /**
     * Holds the transaction most recently begun; onCreate and each call to switchFragment replace
     * it.
     */
    private FragmentTransaction fragmentTransaction;
    private int selColor;
    private int normalColor;
    private Drawable selDrawable;
    private Drawable normalDrawable;
}
