/*
 * Binds offer listings into grid cells. Each cell shows the offer name, a button label chosen from
 * the offer type and from the share and keep status of the first process step, and an amount: the
 * summed step amounts, the pay-per-fill value, or "Adv" for advertorials. It also tints two
 * backgrounds and loads a logo with Glide. onCreateViewHolder inflates a cell whose ViewHolder
 * finds the views once, and onBindViewHolder fills them and attaches a tap handler. Tapping opens
 * FormDetailActivity for fill and advertorial offers and OfferDetailsActivity for the rest. The
 * annotated fields on the adapter itself are filled by its view binder, not by the holder.
 */
package com.renvaro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvaro.R;
import com.renvaro.activity.FormDetailActivity;
import com.renvaro.activity.OfferDetailsActivity;
import com.renvaro.model.offerdetail.Process;
import com.renvaro.model.offerlist.CampaignListing;
import com.renvaro.util.CustomTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class OfferGridListAdapter extends RecyclerView.Adapter<OfferGridListAdapter.ViewHolder> {

    /**
     * Offer types are compared with equalsIgnoreCase, so letter case in the data does not matter;
     * OFFER_TYPE_INSTALL and OFFER_TYPE_KEEP are only used to build button labels.
     */
    public static final String OFFER_TYPE_FILL = "fill";
    public static final String OFFER_TYPE_ADVERTORIAL = "advertorial";
    public static final String OFFER_TYPE_INSTALL = "Install";
    public static final String OFFER_TYPE_INSTALLED = "Installed";
    public static final String OFFER_TYPE_SHARE = "Share";
    public static final String OFFER_TYPE_KEEP = "Keep";
    public static final String OFFER_TYPE_DOWNLOAD = "download";
    @Bind(R.id.tv_appName)
    TextView tvAppName;
    @Bind(R.id.tv_offer)
    TextView tvOffer;
    private final String TAG = "OfferGridListAdapter";
    List<CampaignListing> offerModelList;
    /**
     * offerListingModel, processModel and totalPrice belong to the adapter, not to a row;
     * onBindViewHolder reassigns them while binding, and processModel is replaced only when the
     * current offer has process steps.
     */
    private CampaignListing offerListingModel;
    private Process processModel = null;
    Context mContext;
    private int totalPrice;
    @Bind(R.id.ll_offer)
    LinearLayout llOffer;

    public OfferGridListAdapter(Context context, List<CampaignListing> offerModelList) {
        this.offerModelList = offerModelList;
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        return offerModelList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvAppName.setText(offerModelList.get(position).getName());

        if (offerModelList.get(position) != null) {
            offerListingModel = offerModelList.get(position);
        }

        // Only the first process step is read; later steps never affect the label or the amount.
        if (offerListingModel.getProcess() != null && !offerListingModel.getProcess().isEmpty()) {
            processModel = offerListingModel.getProcess().get(0);
        }


        // Trimmed before the case-insensitive comparisons that pick the label and the amount.
        String offerType = offerListingModel.getOfferType().trim();
        final String image = offerListingModel.getImage();
        final String id = offerListingModel.getId();
        final String name = offerListingModel.getName();
        final String packageName = offerListingModel.getPackageName();

        // For installed offers the label names the next step. It shows share when a share step
        // exists and is not done. Otherwise it shows keep when a keep step exists and is not done,
        // and otherwise share. With share done and no keep step the label is SHARE & EARN; with
        // neither step, or no process data, the label is left as it was.
        if (offerType.equalsIgnoreCase(OFFER_TYPE_INSTALLED)) {
            if (offerListingModel.getProcess() != null && !offerListingModel.getProcess().isEmpty() && processModel != null) {
                if (processModel.getShare() != null) {
                    if (!processModel.getShare().isStatus()) {
                        holder.btnInstall.setText(OFFER_TYPE_SHARE.toUpperCase() + " & EARN");
                    } else {
                        if (processModel.getKeep() != null) {
                            if (!processModel.getKeep().isStatus()) {
                                holder.btnInstall.setText(OFFER_TYPE_KEEP.toUpperCase() + " & EARN");
                            }else {
                                holder.btnInstall.setText(OFFER_TYPE_SHARE.toUpperCase() + " & EARN");
                            }
                        } else {
                            holder.btnInstall.setText(OFFER_TYPE_SHARE.toUpperCase() + " & EARN");
                        }
                    }
                } else {
                    if (processModel.getKeep() != null) {
                        if (!processModel.getKeep().isStatus()) {
                            holder.btnInstall.setText(OFFER_TYPE_KEEP.toUpperCase() + " & EARN");
                        } else {
                            holder.btnInstall.setText(OFFER_TYPE_SHARE.toUpperCase() + " & EARN");
                        }
                    }
                }
            }
        } else if (offerType.equalsIgnoreCase(OFFER_TYPE_SHARE)) {
            // with or without a share step in the process data, so a reused cell does not keep
            // the previous offer's label
            holder.btnInstall.setText(OFFER_TYPE_SHARE.toUpperCase() + " & EARN");
        } else if (offerType.equalsIgnoreCase(OFFER_TYPE_DOWNLOAD)) {
            // Download offers are labelled as installs.
            holder.btnInstall.setText(OFFER_TYPE_INSTALL.toUpperCase() + " & EARN");
        } else if (offerType.equalsIgnoreCase(OFFER_TYPE_FILL)) {
            holder.btnInstall.setText("start now".toUpperCase());
        } else if (offerType.equalsIgnoreCase(OFFER_TYPE_ADVERTORIAL)){
            holder.btnInstall.setText(OFFER_TYPE_INSTALL.toUpperCase());
            holder.tvOfferRupeesSymbol.setVisibility(View.GONE);
            holder.tvOffer.setText("Adv");
        }else{
            holder.btnInstall.setText(OFFER_TYPE_INSTALL.toUpperCase() + " & EARN");

        }



        // Reset for each row, because the field still holds the previous row's sum.
        totalPrice = 0;

        // Sums the first step's install, share and keep amounts, skipping any that are absent:
        // amounts "10" and "5" with no keep step give 15. A non-numeric or null amount throws and
        // is caught, leaving the sum built so far, so "10" then "abc" shows 10. An empty process
        // list throws on get(0) and leaves 0.
        try {
            if (offerModelList.get(position).getProcess() != null && offerModelList.get(position).getProcess().get(0) != null) {
                if (processModel.getInstall() != null) {
                    totalPrice = totalPrice + Integer.parseInt(processModel.getInstall().getAmount());
                }
                if (processModel.getShare() != null) {
                    totalPrice = totalPrice + Integer.parseInt(processModel.getShare().getAmount());
                }
                if (processModel.getKeep() != null) {
                    totalPrice = totalPrice + Integer.parseInt(processModel.getKeep().getAmount());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fill offers show their pay-per-fill value instead of the summed amount. Advertorial
        // offers show "Adv" again, after the price step, and hide the rupee symbol that every
        // other offer shows.
        holder.tvOfferRupeesSymbol.setVisibility(View.VISIBLE);
        if (offerType.equalsIgnoreCase(OFFER_TYPE_FILL)) {
            holder.tvOffer.setText(offerListingModel.getPayPerFill() + "");
        }
        else if (offerType.equalsIgnoreCase(OFFER_TYPE_ADVERTORIAL)){
            holder.btnInstall.setText(OFFER_TYPE_INSTALL.toUpperCase());
            holder.tvOfferRupeesSymbol.setVisibility(View.GONE);
            holder.tvOffer.setText("Adv");
        }else {
            holder.tvOffer.setText(totalPrice + "");

        }

        // Both colored areas get the same color resource from the listing, resolved through
        // ContextCompat and applied with SRC_ATOP so each background keeps its shape.
        holder.llPriceOfferList.getBackground().setColorFilter(ContextCompat.getColor(mContext, offerListingModel.getRandomColor()), PorterDuff.Mode.SRC_ATOP);
        holder.llChangecolor.getBackground().setColorFilter(ContextCompat.getColor(mContext, offerListingModel.getRandomColor()), PorterDuff.Mode.SRC_ATOP);


        // An empty or null image shows the default logo directly, replacing any bitmap a recycled
        // cell still shows; otherwise Glide shows that logo as a placeholder while loading.
        if (!TextUtils.isEmpty(offerListingModel.getImage())) {
            Glide.with(mContext).load(offerListingModel.getImage())
                    .asBitmap()
                    .placeholder(R.drawable.ic_default_logo)
                    .into(holder.ivAppimage);
        } else {
            holder.ivAppimage.setImageResource(R.drawable.ic_default_logo);

        }


        // The id, image, name and package name are captured at bind time, but the offer type is
        // read from the list by the bound position when the cell is tapped; only an empty list is
        // guarded.
        holder.llOfferBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offerModelList.isEmpty()) {
                    return;
                }
                // Fill and advertorial offers both open FormDetailActivity and pass only the offer
                // id.
                if (offerModelList.get(position).getOfferType().equalsIgnoreCase(OFFER_TYPE_FILL)) {
                    Intent intent = new Intent(mContext, FormDetailActivity.class);
                    intent.putExtra("offerId", id);
                    mContext.startActivity(intent);
                }else if (offerModelList.get(position).getOfferType().equalsIgnoreCase(OFFER_TYPE_ADVERTORIAL)) {
                    Intent intent = new Intent(mContext, FormDetailActivity.class);
                    intent.putExtra("offerId", id);
                    mContext.startActivity(intent);
                }
                else {
                    // Every other type opens OfferDetailsActivity with the bind-time id, image,
                    // name and package name, plus the type as stored in the list.
                    Intent intent = new Intent(mContext, OfferDetailsActivity.class);
                    intent.putExtra("offerId", id);
                    intent.putExtra("offerImagePath", image);
                    intent.putExtra("offerAppName", name);
                    intent.putExtra("offerPackageName", packageName);
                    intent.putExtra("offerType", offerModelList.get(position).getOfferType());
                    mContext.startActivity(intent);
                }
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it.
        View mainContainerView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_offer_grid, viewGroup, false);
        return new ViewHolder(this, mainContainerView);
    }

    /**
     * Finds each cell's views once when the row is inflated, so onBindViewHolder only sets their
     * contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final OfferGridListAdapter adapter;

        public LinearLayout llOfferBox;

        public LinearLayout llPriceOfferList;

        public LinearLayout llChangecolor;

        public LinearLayout llOffer;

        public CustomTextView tvAppName;

        public CustomTextView tvOffer;

        public CustomTextView tvOfferRupeesSymbol;

        public CustomTextView btnInstall;

        public ImageView ivAppimage;

        public ViewHolder(OfferGridListAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            llOfferBox = (LinearLayout) view.findViewById(R.id.ll_offerBox);
            llPriceOfferList = (LinearLayout) view.findViewById(R.id.ll_priceOfferList);
            llChangecolor = (LinearLayout) view.findViewById(R.id.ll_changeColor);
            llOffer = (LinearLayout) view.findViewById(R.id.ll_offer);
            tvAppName = (CustomTextView) view.findViewById(R.id.tv_appName);
            tvOffer = (CustomTextView) view.findViewById(R.id.tv_offer);
            tvOfferRupeesSymbol = (CustomTextView) view.findViewById(R.id.tv_offer_rupees_symbol);
            btnInstall = (CustomTextView) view.findViewById(R.id.btn_install);
            ivAppimage = (ImageView) view.findViewById(R.id.iv_appimage);
        }
    }
}
