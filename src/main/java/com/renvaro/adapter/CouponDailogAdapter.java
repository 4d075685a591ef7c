/*
 * Shows a list of CouponListing items in a RecyclerView, one card per coupon with title,
 * description, offer name and code. Tapping the code copies the displayed text to the clipboard.
 * onCreateViewHolder inflates the item layout, and the ViewHolder looks up its views by id once
 * per inflated row. onBindViewHolder then fills those views from the item at the given position.
 * The list is held by reference, and getItemCount reads its current size each time.
 */
package com.renvaro.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.renvaro.model.coupons.CouponListing;
import com.renvaro.util.CustomTextView;

import java.util.List;

public class CouponDailogAdapter extends RecyclerView.Adapter<CouponDailogAdapter.ViewHolder> {
    private final String TAG = "CouponListAdapter";
    Context mContext;

    private boolean isRefreshing = false;

    private List<CouponListing> couponList;

    @Bind(R.id.tv_coupon_title)
    CustomTextView tvCouponTitle;
    @Bind(R.id.tv_coupon_desc)
    CustomTextView tvCouponDesc;
    @Bind(R.id.tv_coupon_code)
    CustomTextView tvCouponCode;
    @Bind(R.id.tv_redeem)
    CustomTextView tvRedeem;
    @Bind(R.id.cv_view)
    CardView cvView;

    public CouponDailogAdapter(Context context, List<CouponListing> couponList) {
        this.couponList = couponList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {

        // RecyclerView passes positions from 0 to getItemCount() - 1, so the get stays within the
        // list.
        final CouponListing model = couponList.get(pos);

        holder.tvCouponTitle.setText(model.getCouponTitle());
        holder.tvCouponDesc.setText(model.getCouponDescription());
        holder.tvOfferName.setText(model.getOfferName());
        // isEmpty is true for both null and "". For example a coupon with code "" shows "Deal
        // Already Activated".
        if (!TextUtils.isEmpty(model.getCouponCode())) {
            holder.tvCouponCode.setText(model.getCouponCode());
        } else {
            holder.tvCouponCode.setText("Deal Already Activated");
        }
        // A new listener is set on each bind and replaces the one from the item this reused holder
        // showed before. It copies the text currently shown, so with no code the fallback sentence
        // is what lands on the clipboard.
        holder.tvCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "CouponCopied" is only the clip's label; the copied content is the code view's
                // text.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("CouponCopied", holder.tvCouponCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent gives the row its layout params. attachToRoot is false because
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coupon_list_single_item_dialog, viewGroup, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout llChangecolor;
        CustomTextView tvCouponTitle;
        CustomTextView tvCouponDesc;
        CustomTextView tvCouponCode;
        CustomTextView tvOfferName;
        private CustomTextView tvRedeem;
        private CardView cvView;

        /**
         * Each findViewById runs once per inflated row, so rebinding a recycled holder does no
         * further view lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvCouponTitle = (CustomTextView) itemView.findViewById(R.id.tv_coupon_title);
            tvCouponDesc = (CustomTextView) itemView.findViewById(R.id.tv_coupon_desc);
            tvCouponCode = (CustomTextView) itemView.findViewById(R.id.tv_coupon_code);
            tvOfferName = (CustomTextView) itemView.findViewById(R.id.tv_offer_name);
            llChangecolor = (LinearLayout) itemView.findViewById(R.id.ll_changecolor);
            cvView = (CardView) itemView.findViewById(R.id.cv_view);
        }
    }
}
