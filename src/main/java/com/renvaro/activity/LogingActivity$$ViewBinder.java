/*
 * Wires the login screen's views into a LogingActivity. bind looks up each of the seven views by
 * resource id through the Finder, casts it to the field's type and stores it on the target. unbind
 * sets the same seven fields back to null. bind has to run before any code reads those fields.
 */
package com.renvaro.activity;

import butterknife.ButterKnife;

import com.renvaro.R;

public class LogingActivity$$ViewBinder<T extends LogingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from
        // source, so a layout that lacks one of these ids stops binding instead of leaving a null
        // field.
        target.btnLogin = finder.castView(finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'"),R.id.btnLogin,"field 'btnLogin'");
        target.edtNumber = finder.castView(finder.findRequiredView(source, R.id.edtNumber, "field 'edtNumber'"),R.id.edtNumber,"field 'edtNumber'");
        target.edtPassword = finder.castView(finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'"),R.id.edtPassword,"field 'edtPassword'");
        target.llSingup = finder.castView(finder.findRequiredView(source, R.id.llSingup, "field 'llSingup'"),R.id.llSingup,"field 'llSingup'");
        target.tvForget = finder.castView(finder.findRequiredView(source, R.id.tvForget, "field 'tvForget'"),R.id.tvForget,"field 'tvForget'");
        target.ivAppLogo = finder.castView(finder.findRequiredView(source, R.id.ivAppLogo, "field 'ivAppLogo'"),R.id.ivAppLogo,"field 'ivAppLogo'");
        target.svLogin= finder.castView(finder.findRequiredView(source, R.id.svLogin, "field 'svLogin'"),R.id.svLogin,"field 'svLogin'");

    }

    @Override
    public void unbind(T target) {
        // Each assignment here mirrors one in bind, so the activity stops referencing views from a
        // layout it no longer uses.
        target.btnLogin = null;
        target.edtNumber = null;
        target.edtPassword = null;
        target.llSingup = null;
        target.tvForget = null;
        target.ivAppLogo = null;
        target.svLogin = null;

    }
}
