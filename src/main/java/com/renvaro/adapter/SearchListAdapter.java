/*
 * Shows offer listings in a RecyclerView: onCreateViewHolder inflates a row whose ViewHolder looks
 * up its child views once, and onBindViewHolder fills them from the listing at that position. Each
 * row gets the name, a label built from the offer type, an amount chosen by that type, two
 * backgrounds tinted with the listing's color and an image loaded by Glide. The adapter keeps the
 * caller's list reference rather than a copy, so the list must be non-null, and changes to it
 * appear only once rows are rebound.
 */
package com.renvaro.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renvaro.R;
import com.renvaro.model.offerdetail.OfferKeep;
import com.renvaro.model.offerdetail.Play;
import com.renvaro.model.offerdetail.Process;
import com.renvaro.model.offerdetail.Share;
import com.renvaro.model.offerlist.CampaignListing;
import com.renvaro.util.CustomTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder>{

    private final String TAG = SearchListAdapter.class.getSimpleName();
    Context mContext;
    private boolean isRefreshing = false;
    private List<CampaignListing> offerModelList;

    public SearchListAdapter(Context mContext, List<CampaignListing> offerModelList){
        this.offerModelList = offerModelList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount(){
        return offerModelList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_offer_item_list, parent, false);
        return new ViewHolder(this,view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position){
        CampaignListing offerModel = offerModelList.get(position);

        if(!offerModelList.isEmpty()) {

            holder.tvAppName.setText(offerModelList.get(position).getName());
            // For offer type "Install" this gives "INSTALL & EARN"; an Installed offer whose
            // follow-up steps are all done keeps "INSTALLED & EARN".
            holder.btnInstall.setText(offerModelList.get(position).getOfferType().toUpperCase() + " & EARN");
        }

        List<Process> processList = offerModelList.get(position).getProcess();
        // Every listing needs at least one process entry, since get(0) throws on an empty list;
        // play, keep and share are read from that first entry only.
        Play play = offerModelList.get(position).getProcess().get(0).getPlay();
        OfferKeep keep = offerModelList.get(position).getProcess().get(0).getKeep();
        Share share = offerModelList.get(position).getProcess().get(0).getShare();

        // A switch on a String compares with equals, so the trimmed type must match a case
        // exactly, letter case included; any other type leaves tvOffer as this holder last showed
        // it.
        String type = offerModelList.get(position).getOfferType().trim();

        String packageName = offerModelList.get(position).getPackageName();
        String campaignName = offerModelList.get(position).getName();
        String imageUrl = offerModelList.get(position).getImage();
        String campaignId = offerModelList.get(position).getId();

        switch (type){

            case "Play":
                holder.tvOffer.setText(offerModelList.get(position).getDailyPlay().getPrice() +"");
                break;
            case "Installed":
                // nothing left to earn unless the step below is still pending
                holder.tvOffer.setText("0");
                if(processList.get(0) != null){
                    // the first follow-up step present decides the button, if it is still pending
                    if(share != null){
                        // Example: share present but already done while keep is pending shows
                        // amount "0" and "INSTALLED & EARN", because keep is checked only when
                        // share is null.
                        if(!share.isStatus()){
                            holder.btnInstall.setText("SHARE & EARN");
                            holder.tvOffer.setText(share.getAmount() + "");
                        }
                    }else if(keep != null){
                        if(!keep.isStatus()){

                            holder.btnInstall.setText("KEEP & EARN");
                            holder.tvOffer.setText(keep.getAmount() + "");
                        }
                    }else if(play != null){
                        if(!play.isStatus()){
                            holder.btnInstall.setText("PLAY & EARN");
                            holder.tvOffer.setText(play.getAmount() + "");
                        }
                    }

                }
                break;
            case "Install":
                holder.tvOffer.setText(offerModelList.get(position).getPayPerInstall()+"");
                break;
            case "Keep":
                holder.tvOffer.setText(offerModelList.get(position).getDailyKeep().getPrice() +"");
                break;
            case "Share":
                holder.tvOffer.setText(offerModelList.get(position).getPayPerShare()+ "");
                break;
        }
        // Both backgrounds get the same color resource from getRandomColor, which must be a color
        // id; SRC_ATOP keeps each drawable's shape and alpha and paints the color over it.
        holder.llPriceOfferList.getBackground().setColorFilter(ContextCompat.getColor(mContext,offerModelList.get(position).getRandomColor()), PorterDuff.Mode.SRC_ATOP);
        holder.llChangecolor.getBackground().setColorFilter(ContextCompat.getColor(mContext,offerModelList.get(position).getRandomColor()), PorterDuff.Mode.SRC_ATOP);
        // The placeholder shows until Glide has decoded the image as a bitmap into ivAppimage.
        Glide.with(mContext).load(offerModelList.get(position).getImage())
                .asBitmap().placeholder(R.drawable.placeholder_image).into(holder.ivAppimage);

    }

    /**
     * Holds the row's child views found once at creation, so binding a recycled row needs no
     * further lookups; each cast throws if the layout has a view of another type under that id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final SearchListAdapter adapter;

        public LinearLayout llOfferBox, llChangecolor, llOffer, llPriceOfferList;
        public CustomTextView tvAppName, tvOffer, btnInstall,tvOfferRupeesSymbol;
        public ImageView ivAppimage;
        /**
         * Filled only when a ButterKnife bind runs; the constructor separately stores the same
         * llOffersBox view in llOfferBox.
         */
        @Bind(R.id.llOffersBox)
        LinearLayout llOffersBox;

        public ViewHolder(SearchListAdapter adapter,View view){

            super(view);
            this.adapter = adapter;
            llOfferBox = (LinearLayout) view.findViewById(R.id.llOffersBox);
            llPriceOfferList = (LinearLayout) view.findViewById(R.id.llPriceOfferList);
            llChangecolor = (LinearLayout) view.findViewById(R.id.llChangecolor);
            llOffer = (LinearLayout) view.findViewById(R.id.llOffer);
            tvAppName = (CustomTextView) view.findViewById(R.id.tvAppname);
            tvOffer = (CustomTextView) view.findViewById(R.id.tvOffern);
            tvOfferRupeesSymbol = (CustomTextView) view.findViewById(R.id.tvRupeesSymbol);
            btnInstall = (CustomTextView) view.findViewById(R.id.btninstall);
            ivAppimage = (ImageView) view.findViewById(R.id.ivAppimage);
        }
    }
}
