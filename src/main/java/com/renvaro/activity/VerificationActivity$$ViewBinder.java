/*
 * Copies the verification screen's submit button, OTP input, resend text and temporary OTP label
 * from a view source into the matching fields of a VerificationActivity, and sets those fields
 * back to null on unbind.
 */
package com.renvaro.activity;

import butterknife.ButterKnife;

public class VerificationActivity$$ViewBinder<T extends VerificationActivity>
        implements ButterKnife.ViewBinder<T>
{
    public VerificationActivity$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout lacking one of these ids makes bind fail, with the
        // quoted field name in the error message.
        target.btnSubmit = finder.castView(finder.findRequiredView(source, 2131689663, "field 'btnSubmit'"), 2131689663, "field 'btnSubmit'");
        target.edtOPTNumber = finder.castView(finder.findRequiredView(source, 2131689662, "field 'edtOPTNumber'"), 2131689662, "field 'edtOPTNumber'");
        target.tvResendOtp = finder.castView(finder.findRequiredView(source, 2131689660, "field 'tvResendOtp'"), 2131689660, "field 'tvResendOtp'");
        target.tempOtp = finder.castView(finder.findRequiredView(source, 2131689661, "field 'tempOtp'"), 2131689661, "field 'tempOtp'");
    }

    public void unbind(T target) {
        target.btnSubmit = null;
        target.edtOPTNumber = null;
        target.tvResendOtp = null;
        target.tempOtp = null;
    }
}
