/*
 * Shows coupon listings in a RecyclerView, one inflated item_coupon_list card per entry, filling
 * the title, description, offer name and code and tinting the card's color strip.
 * onCreateViewHolder inflates a row, and its ViewHolder finds the child views once.
 * onBindViewHolder then fills those views for a position and attaches two click handlers. Tapping
 * redeem opens WebBrowserActivity on the coupon URL with the stored user id appended. Tapping the
 * code copies the shown text to the clipboard and shows a short toast.
 */
package com.renvaro.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.renvaro.R;
import com.renvaro.activity.WebBrowserActivity;
import com.renvaro.model.coupons.CouponListing;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    private final String TAG = "CouponListAdapter";
    @Bind(R.id.tv_couponTitle)
    CustomTextView tvCouponTitle;
    @Bind(R.id.tv_couponDesc)
    CustomTextView tvCouponDesc;
    @Bind(R.id.tv_couponCode)
    CustomTextView tvCouponCode;
    @Bind(R.id.tv_redeem)
    CustomTextView tvRedeem;
    @Bind(R.id.cv_couponList)
    CardView cvView;
    private boolean isRefreshing =false;
    /**
     * This is the same list the caller passed in, and getItemCount reads its size on each call, so
     * the caller must notify the adapter after changing the list.
     */
    private List<CouponListing> couponList;
    Context mContext;



    public CouponListAdapter(Context context,List<CouponListing> couponList) {
        this.couponList = couponList;
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        return couponList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CouponListing couponListing = couponList.get(position);

        holder.tvCouponTitle.setText(couponListing.getCouponTitle());
        holder.tvCouponDesc.setText(couponListing.getCouponDescription());
        holder.tvOfferName.setText(couponListing.getOfferName());
        // getRandomColor yields a color resource id that ContextCompat resolves to a color;
        // SRC_ATOP tints only the background's drawn pixels, so the drawable keeps its shape.
        holder.llChangecolor.getBackground().setColorFilter(ContextCompat.getColor(mContext, couponList.get(position).getRandomColor()), PorterDuff.Mode.SRC_ATOP);

        // TextUtils.isEmpty treats both null and an empty string as no code, so either one shows
        // the fallback text.
        if (!TextUtils.isEmpty(couponListing.getCouponCode())){
            holder.tvCouponCode.setText(couponListing.getCouponCode());
        }else{
            holder.tvCouponCode.setText("Deal Already Activated");
        }
        // The stored user_id is appended verbatim to the coupon URL, so a URL ending in "uid="
        // with a stored id of 42 becomes one ending in "uid=42".
        final String link = couponListing.getCouponUrl()+ Preferences.getPreference(mContext,"user_id");

        // Both listeners are set on every bind so a recycled row never keeps the previous coupon's
        // handler; the link is captured when the row is bound.
        holder.tvRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, WebBrowserActivity.class);
                i.putExtra("isFrom","shop");
                i.putExtra("targetStoreUrl",link);
                mContext.startActivity(i);
            }
        });
        holder.tvCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown, so a row without a code copies the fallback
                // message.
                ClipData clip = ClipData.newPlainText("CouponCopied", holder.tvCouponCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext,"Copied to Clipboard",Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies its layout params.
        View mainContainerView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_coupon_list, viewGroup, false);


        return new ViewHolder(this, mainContainerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CouponListAdapter adapter;

        CustomTextView tvCouponTitle;

        CustomTextView tvCouponDesc;

        CustomTextView tvCouponCode;

        CustomTextView tvRedeem;

        private CardView cvView;

        CustomTextView tvOfferName;

        LinearLayout llChangecolor;

        public ViewHolder(CouponListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            tvCouponTitle = (CustomTextView) view.findViewById(R.id.tv_couponTitle);
            tvCouponDesc = (CustomTextView) view.findViewById(R.id.tv_couponDesc);
            tvCouponCode = (CustomTextView) view.findViewById(R.id.tv_couponCode);
            tvRedeem = (CustomTextView) view.findViewById(R.id.tv_redeem);
            tvOfferName = (CustomTextView) view.findViewById(R.id.tv_offerNameList);
            llChangecolor = (LinearLayout) view.findViewById(R.id.ll_changeColor);
            cvView = (CardView) view.findViewById(R.id.cv_couponList);
        }
    }
}
