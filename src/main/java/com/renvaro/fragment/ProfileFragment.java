/*
 * Lets the user view and edit a stored profile and save it to a web service. onCreateView binds
 * the views, init loads the spinner option lists, and setScreenData fills the form from
 * Preferences. The save button runs initValidations, which copies the form into the fields, checks
 * them in a fixed order and hands a JSON request to apiCallForUpdateProfile. That method encrypts
 * the request and sends it asynchronously. On a confirmed save it writes the fields to
 * Preferences, refills the form, and moves to RechargeFragment when the isFrom argument is Redeem.
 * onResume adjusts the HomeActivity toolbar and reports a screen view.
 */
package com.renvaro.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.rest.RestClient;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    private static final String TAG = "ProfileFragment";
    /**
     * These fields hold the form as read by the last save attempt, and the success callback stores
     * these values rather than the live form, so edits made while a request is in flight are not
     * what gets saved unless another save reads them first.
     */
    String fullName = "";
    private String emailId = "";
    /**
     * Only reassigned when the age text is non-empty, so it can keep an earlier value; in that
     * case the empty-age check in initValidations stops the save.
     */
    private int age = 0;
    String gender = "";
    String education = "";
    String occupation = "";
    private String city = "";
    private String pinCode = "";
    private String state = "";
    private String address = "", strGender = "";


    /**
     * Filled by init from string-array resources and used by setScreenData to turn a stored option
     * text back into a spinner position, so init has to run before setScreenData.
     */
    private List<String> educationList;
    private List<String> occupationList;

    /**
     * Set by the ViewBinder in onCreateView and reset to null in onDestroyView, so these fields
     * are only usable while the fragment has a view.
     */
    @Bind(R.id.edt_name)
    CustomEditText edtName;

    @Bind(R.id.edt_email)
    CustomEditText edtEmail;

    @Bind(R.id.edt_age)
    CustomEditText edtAge;

    @Bind(R.id.rb_gender_male)
    RadioButton rbGenderMale;

    @Bind(R.id.rb_gender_female)
    RadioButton rbGenderFemale;

    @Bind(R.id.rg_gender_profile)
    RadioGroup rgGenderProfile;

    @Bind(R.id.sp_education_profile)
    Spinner spEducationProfile;

    @Bind(R.id.sp_occupation_profile)
    Spinner spOccupationProfile;

    @Bind(R.id.edt_zipcode)
    CustomEditText edtZipcode;

    @Bind(R.id.edt_state)
    CustomEditText edtState;

    @Bind(R.id.edt_address)
    CustomEditText edtAddress;

    @Bind(R.id.btn_save_profile)
    Button btnSaveProfile;

    @Bind(R.id.edt_city)
    CustomEditText edtCity;

    /* Using for Gender */
    private int selectedRBId;
    private RadioButton genderRb;

    /**
     * Taken from getActivity in onCreateView; the request callback uses it for toasts, for
     * Preferences and for the cast to HomeActivity.
     */
    Context mContext;
    /**
     * Replaced on every request; each callback dismisses whichever dialog the field holds when it
     * runs.
     */
    ProgressDialog progressDialog;

    /**
     * Does nothing, and shows no message, when CommonUtils reports no network. Otherwise it shows
     * a progress dialog, encrypts the request through AESUtils with
     * ApplicationConstants.ApplicationName as the first argument, and enqueues the call, so the
     * outcome arrives later in one of the callbacks.
     */
    private void apiCallForUpdateProfile(String requestData){
        if(CommonUtils.isNetworkAvailable(getActivity())) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("loading...");
            progressDialog.show();

            try {
                // Encryption happens before the call is queued, and an exception here lands in the
                // outer catch, which dismisses the dialog so it does not stay on screen.
                Call<com.google.gson.JsonObject> call = RestClient.getMyWebservice().userProfileCall(AESUtils.encrypt(ApplicationConstants.ApplicationName, requestData));
                call.enqueue(new Callback<com.google.gson.JsonObject>() {
                    @Override
                    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
                        // The dialog is dismissed before any parsing, so a parse failure further
                        // down cannot leave it on screen.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Check condition success
                        if (response.code() == 200) {
                            // A 200 body carries the encrypted reply under user_profile. It is
                            // decrypted and parsed with Gson, and only an inner code of 200 counts
                            // as success. An inner code other than 200 shows nothing at all.
                            com.google.gson.JsonObject jsonObj = response.body();
                            if (!TextUtils.isEmpty(jsonObj.get("user_profile").getAsString())) {
                                try {
                                    String encryptedResponse = jsonObj.get("user_profile").getAsString();

                                    JsonObject decryptedResponse = new Gson().fromJson(
                                            AESUtils.decrypt(ApplicationConstants.ApplicationName,
                                                    encryptedResponse), JsonObject.class);
                                    if (decryptedResponse != null && decryptedResponse.has("code") && decryptedResponse.get("code").getAsInt() == 200) {
                                        Toast.makeText(mContext, decryptedResponse.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                                        ((HomeActivity) mContext).tvUserName.setText(fullName);

                                        // Preferences are written only after the server confirms
                                        // the save. Stored values are trimmed, while the request
                                        // carried the untrimmed text. They come from the values
                                        // sent, not the form, which is gone if the user left.
                                        Preferences.setPreference(mContext, "user_name", fullName.trim());
                                        Preferences.setPreference(mContext, "user_email", emailId.trim());
                                        Preferences.setPreference(mContext, "user_age", age + "");
                                        Preferences.setPreference(mContext, "user_gender", gender);
                                        Preferences.setPreference(mContext, "user_education", education);
                                        Preferences.setPreference(mContext, "user_occupation", occupation);
                                        Preferences.setPreference(mContext, "user_zipcode", pinCode.trim());
                                        Preferences.setPreference(mContext, "user_city", city.trim());
                                        Preferences.setPreference(mContext, "user_state", state.trim());
                                        Preferences.setPreference(mContext, "user_address", address.trim());
                                        Preferences.setPreference(mContext, "user_profile_updated", true);
                                        // Refilling the form and the redeem step need the
                                        // screen, which the user may have left.
                                        if (getView() == null)
                                            return;
                                        // Reloads from Preferences, so the form now shows the
                                        // trimmed values that were just stored.
                                        setScreenData();

                                        // The empty-string default means a missing isFrom never
                                        // navigates, and the comparison ignores case, so redeem
                                        // also matches.
                                        if (getArguments() != null && getArguments().getString("isFrom", "").compareToIgnoreCase("Redeem") == 0) {
                                            if (getActivity() instanceof HomeActivity) {
                                                ((HomeActivity) getActivity()).loadFragment(new RechargeFragment(), ContextCompat.getColor(mContext, R.color.app_toolbar_color_pink));
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    // A decryption or parse failure is only logged; the user sees
                                    // the dialog close with no message.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                // Error replies use the same shape as success replies: an
                                // encrypted user_profile whose decrypted JSON has a message, which
                                // is shown after a leading space. Any failure along that chain is
                                // only logged.
                                String error = response.errorBody().string();
                                JSONObject errorObj = new JSONObject(error);
                                String decryptedError = AESUtils.decrypt(ApplicationConstants.ApplicationName, errorObj.getString("user_profile"));
                                JSONObject descriptedObj = new JSONObject(decryptedError);
                                String message = descriptedObj.getString("message");
                                Toast.makeText(getActivity(), " " + message, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
                        // The toast depends on the dialog still showing and the call not being
                        // cancelled, so a cancelled request closes the dialog without a message.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            if (call != null && !call.isCanceled()) {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. It must also run before
     * setScreenData, which reads the two lists loaded here.
     */
    private void init() {
        occupationList = Arrays.asList(getResources().getStringArray(R.array.occupation_items));
        educationList = Arrays.asList(getResources().getStringArray(R.array.education_items));

        // HIDE KEYBOARD ON SPINNER
        spEducationProfile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                CommonUtils.hideKeyboard(getActivity());
                // Returning false leaves the touch unconsumed, so the spinner still opens its list
                // after the keyboard is hidden.
                return false;
            }
        });
        spOccupationProfile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                CommonUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        // The gender choice is only read at save time; this listener just hides the keyboard.
        rgGenderProfile.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                CommonUtils.hideKeyboard(getActivity());

            }
        });
    }

    /**
     * Reads every form value into the fields, then applies the checks in order and stops at the
     * first failure with a single toast; only when all checks pass does it build the request. For
     * example, the name Al passes the letters-and-spaces test but fails the length test, so only
     * the name-limit message appears. The view passed in is the layout root, used to find the
     * checked radio button.
     */
    final void initValidations(View view) {
        fullName = edtName.getText().toString();
        emailId = edtEmail.getText().toString();
        if (edtAge.getText().toString().length() != 0) {
            age = Integer.parseInt(edtAge.getText().toString());
        }

        // get selected radio button from radioGroup
        selectedRBId = rgGenderProfile.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        genderRb = (RadioButton) view.findViewById(selectedRBId);
        // The stored gender is this button's label text, which setScreenData later compares with
        // Male to choose a button.
        gender = genderRb.getText().toString();

        // The selected item's text is what gets sent and stored, and setScreenData maps it back to
        // a position by looking it up in the resource lists.
        education = spEducationProfile.getSelectedItem().toString();
        occupation = spOccupationProfile.getSelectedItem().toString();

        pinCode = edtZipcode.getText().toString();
        city = edtCity.getText().toString();
        state = edtState.getText().toString();
        address = edtAddress.getText().toString();

        if (fullName.length() == 0) {
            Toast.makeText(getActivity(), R.string.name_not_null, Toast.LENGTH_SHORT).show();
        } else if (!Pattern.compile("^[a-zA-Z ]+$").matcher(fullName.trim()).matches()) {
            Toast.makeText(getActivity(), R.string.name_validation, Toast.LENGTH_LONG).show();
        } else if (!isValidFullName(fullName)) {
            Toast.makeText(getActivity(), R.string.name_limit, Toast.LENGTH_SHORT).show();
        } else if (emailId.length() == 0) {
            Toast.makeText(getActivity(), R.string.email_not_null, Toast.LENGTH_SHORT).show();
        } else if (!isValidEmail(emailId)) {
            Toast.makeText(getActivity(), R.string.email_invalid, Toast.LENGTH_SHORT).show();
        } else if (edtAge.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), R.string.age_not_null, Toast.LENGTH_SHORT).show();
        } else if (!isValidAge(age)) {
            Toast.makeText(getActivity(), R.string.age_invalid, Toast.LENGTH_SHORT).show();
        } else if (!isValidZipCode(pinCode)) {
            Toast.makeText(getActivity(), R.string.zipcode_invalid, Toast.LENGTH_SHORT).show();
        } else if (city.length() == 0) {
            Toast.makeText(getActivity(), R.string.city_not_null, Toast.LENGTH_SHORT).show();
        } else if (state.length() == 0) {
            Toast.makeText(getActivity(), R.string.state_not_null, Toast.LENGTH_SHORT).show();
        } else {
            JSONObject requestObj = new JSONObject();
            try {
                // The user id comes from Preferences, not from the form. Age goes out as a string,
                // so 25 is sent as "25".
                requestObj.put("user_id", Preferences.getPreference(getActivity(), "user_id"));
                requestObj.put("name", fullName);
                requestObj.put("email", emailId);
                requestObj.put("age", age + "");
                requestObj.put("gender", gender);
                requestObj.put("education", education);
                requestObj.put("occupation", occupation);
                requestObj.put("city", city);
                requestObj.put("zip", pinCode);
                requestObj.put("state", state);
                requestObj.put("address", address);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An exception from put is only logged, so the request still goes out with whichever
            // keys were added before it.
            apiCallForUpdateProfile(requestObj.toString());
        }
    }

    /**
     * Accepts 10 through 99: 9 and 100 fail, while 10 and 99 pass.
     */
    private boolean isValidAge(int age) {
        return (age >= 10 && age < 100);
    }

    private boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w!#$%&’*+/=?`{|}~^-]+(?:\\.[\\w!#$%&’*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Counts the raw text, spaces included, and accepts 4 to 29 characters: Ann with 3 fails, Anna
     * passes, and a 30-character name fails.
     */
    private boolean isValidFullName(String userName) {
        if (userName.length() > 3 && userName.length() < 30) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the length is checked, and it must be exactly 6; the characters themselves are not
     * tested here.
     */
    private boolean isValidZipCode(String zipcode) {
        return zipcode.length() == 6 ? true : false;
    }

    /**
     * Each text field is set only when its preference is non-empty, so an unset preference leaves
     * the field's current text. After setting a field, the cursor is moved to the end of its text.
     */
    final void setScreenData() {
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_name"))) {
            edtName.setText(Preferences.getPreference(getActivity(), "user_name"));
            edtName.setSelection(edtName.getText().length());
        }
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_email"))) {
            edtEmail.setText(Preferences.getPreference(getActivity(), "user_email"));
            edtEmail.setSelection(edtEmail.getText().length());
        }
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_age"))) {
            edtAge.setText(Preferences.getPreference(getActivity(), "user_age"));
            edtAge.setSelection(edtAge.getText().length());
        }
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_gender"))) {
            // Any stored gender other than Male, compared ignoring case, checks the female button.
            if (Preferences.getPreference(getActivity(), "user_gender").compareToIgnoreCase("Male") == 0) {
                rbGenderMale.setChecked(true);
            } else {
                rbGenderFemale.setChecked(true);
            }
        }
        // Falls back to the first option when nothing is stored or the stored text is not in the
        // list, for example an option text that is no longer in the resources.
        int educationIndex = 0;
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_education"))
                && educationList.contains(Preferences.getPreference(getActivity(), "user_education"))) {
            educationIndex = educationList.indexOf(Preferences.getPreference(getActivity(), "user_education"));
        }
        spEducationProfile.setSelection(educationIndex);
        int occupationIndex = 0;
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_occupation"))
                && occupationList.contains(Preferences.getPreference(getActivity(), "user_occupation"))) {
            occupationIndex = occupationList.indexOf(Preferences.getPreference(getActivity(), "user_occupation"));
        }
        spOccupationProfile.setSelection(occupationIndex);
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_zipcode"))) {
            edtZipcode.setText(Preferences.getPreference(getActivity(), "user_zipcode"));
            edtZipcode.setSelection(edtZipcode.getText().length());
        }
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_city"))) {
            edtCity.setText(Preferences.getPreference(getActivity(), "user_city"));
            edtCity.setSelection(edtCity.getText().length());
        }
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_state"))) {
            edtState.setText(Preferences.getPreference(getActivity(), "user_state"));
            edtState.setSelection(edtState.getText().length());
        }
        if (!TextUtils.isEmpty(Preferences.getPreference(getActivity(), "user_address"))) {
            edtAddress.setText(Preferences.getPreference(getActivity(), "user_address"));
            edtAddress.setSelection(edtAddress.getText().length());
        }
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public ProfileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        final View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding comes first because init, setScreenData and the click listener all use the bound
        // fields.
        ButterKnife.bind(this, v);
        mContext = getActivity();

        init();

        setScreenData();

        // Passes the root v so initValidations can look up the checked radio button within this
        // layout.
        btnSaveProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initValidations(v);
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the request callback checks getView
        // before refilling the form.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes to the name field only if focus is not already in a CustomEditText, so a
        // field the user was typing in keeps focus on return.
        if (!(getActivity().getCurrentFocus() instanceof CustomEditText)) {
            edtName.requestFocus();
        }

        ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).btnfab.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).ivWallet.setVisibility(View.GONE);

        ((HomeActivity) getActivity()).ivNotification.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvRupeesSymbol.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvProjecttitle.setText("Profile");
        ((HomeActivity) getActivity()).ivNotificationStatus.setVisibility(View.GONE);

        // Every resume sends a screen view hit for the profile screen through the application's
        // default tracker.
        Tracker t = ((RenvaRoApp) getActivity().getApplication()).getDefaultTracker();
        t.setScreenName("Profile Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
