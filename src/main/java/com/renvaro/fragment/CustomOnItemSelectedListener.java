/*
 * Both spinner selection callbacks have empty bodies, so attaching this listener adds no behavior
 * to a selection.
 */
package com.renvaro.fragment;

import android.view.View;
import android.widget.AdapterView;

public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
