package com.renvaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.util.CustomButton;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.CustomTextView;

public class LogingActivity$$ViewBinder<T extends LogingActivity> extends Object implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.btnLogin = (CustomButton)finder.castView((View) finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'"),R.id.btnLogin,"field 'btnLogin'");
        target.edtNumber = (CustomEditText)finder.castView((View) finder.findRequiredView(source, R.id.edtNumber, "field 'edtNumber'"),R.id.edtNumber,"field 'edtNumber'");
        target.edtPassword = (CustomEditText)finder.castView((View) finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'"),R.id.edtPassword,"field 'edtPassword'");
        target.llSingup = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.llSingup, "field 'llSingup'"),R.id.llSingup,"field 'llSingup'");
        target.tvForget = (CustomTextView)finder.castView((View) finder.findRequiredView(source, R.id.tvForget, "field 'tvForget'"),R.id.tvForget,"field 'tvForget'");
        target.ivAppLogo = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.ivAppLogo, "field 'ivAppLogo'"),R.id.ivAppLogo,"field 'ivAppLogo'");
        target.svLogin= (ScrollView)finder.castView((View) finder.findRequiredView(source, R.id.svLogin, "field 'svLogin'"),R.id.svLogin,"field 'svLogin'");

    }

    @Override
    public void unbind(T target) {
        target.btnLogin = null;
        target.edtNumber = null;
        target.edtPassword = null;
        target.llSingup = null;
        target.tvForget = null;
        target.ivAppLogo = null;
        target.svLogin = null;

    }
}
