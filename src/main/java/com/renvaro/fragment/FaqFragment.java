/*
 * Runs the help form. It prefills the stored name and contact number, and on submit checks the
 * question and subject, then hands a plain-text mail to the Gmail app. onActivityCreated() runs
 * after onCreateView() has bound the views, so the fields exist when init() uses them. Each resume
 * hides the toolbar's wallet, search, notification and action-button items, sets the title and
 * logs a screen view.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class FaqFragment extends BaseFragment {
    @Bind(R.id.spinner)
    Spinner spinner;
    @Bind(R.id.etName)
    CustomEditText etFaqName;
    @Bind(R.id.etContactNumber)
    CustomEditText etFaqNumber;
    @Bind(R.id.etQuestion)
    CustomEditText etFaqDesc;
    @Bind(R.id.btnSubmit)
    Button btnFaqSubmit;

    Context mContext;

    public FaqFragment() {
        // Required empty public constructor
    }

    private void init() {
        etFaqName.setText(Preferences.getPreference(mContext, "user_name"));
        etFaqNumber.setText(Preferences.getPreference(mContext, "mobile_num"));

        btnFaqSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideKeyboard(getActivity());
                String message = etFaqDesc.getText().toString();
                // String.valueOf turns a missing selection into the text "null". So the isEmpty
                // check below rejects only an item whose string form is empty.
                String subject = String.valueOf(spinner.getSelectedItem());
                // A question that is blank or only whitespace is rejected first, before the
                // subject is checked.
                if (etFaqDesc.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, R.string.desc_msg, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(subject)) {
                    Toast.makeText(mContext, R.string.sub_msg, Toast.LENGTH_SHORT).show();
                } else {
                    // startActivity throws when the Gmail package is not installed. The exception
                    // is caught, and the user is told the question was not sent.
                    try {
                        // Example: name "A", number "123" and question "B" give "Name : A", then
                        // "Contact Number : 123", a blank line, and "Issue : B". Each part is
                        // trimmed first.
                        String msg = "Name : " + etFaqName.getText().toString().trim();
                        msg += "\nContact Number : " + etFaqNumber.getText().toString().trim();
                        msg += "\n\nIssue : " + etFaqDesc.getText().toString().trim();

                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{mContext.getString(R.string.help_email)});
                        i.putExtra(Intent.EXTRA_SUBJECT, subject);
                        i.putExtra(Intent.EXTRA_TEXT, msg);
                        // Restricting the intent to one package means no app chooser is shown, and
                        // only that app can take the mail.
                        i.setPackage("com.google.android.gm");
                        i.setType("text/plain");
                        mContext.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.mail_not_sent, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    public void addListenerOnSpinnerItemSelection() {
        // The attached listener does nothing, so the subject is read straight from the spinner on
        // submit.
        spinner.setOnItemSelectedListener(new CustomOnItemSelectedListener());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        addListenerOnSpinnerItemSelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Reconnecting needs no action here, because the form makes no network requests of its own.
     */
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).ivWallet.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).ivNotification.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvRupeesSymbol.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).btnfab.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvProjecttitle.setText(R.string.help_desk);
        ((HomeActivity) getActivity()).ivNotificationStatus.setVisibility(View.GONE);

        Tracker t = ((RenvaRoApp) getActivity().getApplication()).getDefaultTracker();
        t.setScreenName("Help Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }


}
