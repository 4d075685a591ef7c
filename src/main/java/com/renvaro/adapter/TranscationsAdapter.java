/*
 * Shows a list of TransactionData as RecyclerView rows built from row_transactions, and each row
 * opens OfferDetailsActivity when tapped. onCreateViewHolder inflates a row, and ViewHolder looks
 * up its views once. onBindViewHolder fills in the name, an upper-cased offer-type label and an
 * amount chosen by offer type, then tints two backgrounds, loads the image and sets the click. The
 * @Bind fields declared on the adapter are separate from the holder's fields, and onBindViewHolder
 * writes only to the holder's. Every bind also overwrites the shared payPerTrans field.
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

import butterknife.Bind;

import com.renvaro.R;
import com.renvaro.activity.OfferDetailsActivity;
import com.renvaro.model.transaction.TransactionData;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.RoundedCornerImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class TranscationsAdapter extends RecyclerView.Adapter<TranscationsAdapter.ViewHolder> {

    /**
     * Stored as passed in rather than copied, so getItemCount and each bind see later changes to
     * the caller's list.
     */
    List<TransactionData> offerModelList;
    Context mContext;
    @Bind(R.id.llOffer)
    LinearLayout llOffer;
    @Bind(R.id.tvAppname)
    CustomTextView tvAppname;
    @Bind(R.id.tvOffer)
    CustomTextView tvOffer;
    /**
     * Holds, as text, the amount of the most recently bound row rather than that of any particular
     * row. It starts empty, and a bind whose offer type matches no case leaves it unchanged.
     */
    private String payPerTrans = "";

    @Bind(R.id.tvOfferRupeesSymbol)
    CustomTextView tvOfferRupeesSymbol;
    @Bind(R.id.llPriceOfferlist)
    LinearLayout llPriceOfferlist;

    @Bind(R.id.ivAppimage)
    RoundedCornerImageView ivAppimage;
    @Bind(R.id.llOffersBox)
    LinearLayout llOffersBox;

    private boolean isRefreshing = false;

    /**
     * onBindViewHolder matches these case-sensitively against the trimmed offer type, and
     * WalletAdapter matches them against the raw offer type.
     */
    public static final String OFFER_TYPE_PLAY = "Play";
    public static final String OFFER_TYPE_KEEP = "Keep";
    public static final String OFFER_TYPE_SHARE = "Share";
    public static final String OFFER_TYPE_INSTALL = "Install";
    public static final String OFFER_TYPE_INSTALLED = "Installed";

    private static final String TAG = "TranscationsListAdapter";

    public TranscationsAdapter(Context mContext, List<TransactionData> offerModelList) {
        this.offerModelList = offerModelList;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TransactionData transaction = offerModelList.get(position);
        holder.tvAppName.setText(offerModelList.get(position).getName());
        // The label uses the untrimmed offer type, which must not be null here or toUpperCase
        // throws.
        holder.btnInstall.setText("" + offerModelList.get(position).getOfferType().toUpperCase());
        // Trimming lets " Keep " match the Keep case while its label still reads " KEEP ". A type
        // such as "keep" matches no case, so tvOffer keeps whatever a recycled holder last showed.
        String offerType = offerModelList.get(position).getOfferType().trim();

        final String image = offerModelList.get(position).getImage();
        final String id = offerModelList.get(position).getId();
        final String name = offerModelList.get(position).getName();
        final String packageName = offerModelList.get(position).getPackageName();
        final String instructions = offerModelList.get(position).getInstructions();
        final String description = offerModelList.get(position).getDescription();


        // Keep and Play read the price from a nested daily object, which must not be null. Share
        // and Install read flat fields.
        switch (offerType) {
            case OFFER_TYPE_KEEP:
                holder.tvOffer.setText(offerModelList.get(position).getDailyKeep().getPrice() + "");
                payPerTrans = String.valueOf(offerModelList.get(position).getDailyKeep().getPrice());
                break;
            case OFFER_TYPE_PLAY:
                holder.tvOffer.setText(offerModelList.get(position).getDailyPlay().getPrice() + "");
                payPerTrans = String.valueOf(offerModelList.get(position).getDailyPlay().getPrice());
                break;
            case OFFER_TYPE_SHARE:
                holder.tvOffer.setText(offerModelList.get(position).getPayPerShare() + "");
                payPerTrans = String.valueOf(offerModelList.get(position).getPayPerShare());
                break;
            case OFFER_TYPE_INSTALL:
                holder.tvOffer.setText(offerModelList.get(position).getPayPerInstall() + "");
                payPerTrans = String.valueOf(offerModelList.get(position).getPayPerInstall());
                break;
            // Installed shows the same pay-per-install amount as Install.
            case OFFER_TYPE_INSTALLED:
                holder.tvOffer.setText(offerModelList.get(position).getPayPerInstall() + "");
                payPerTrans = String.valueOf(offerModelList.get(position).getPayPerInstall());
                break;
        }

        // getRandomColor must return a colour resource id, which ContextCompat.getColor turns into
        // a colour. SRC_ATOP tints each background drawable with it, and both backgrounds get the
        // same colour.
        holder.llChangecolor.getBackground().setColorFilter(ContextCompat.getColor(mContext, offerModelList.get(position).getRandomColor()), PorterDuff.Mode.SRC_ATOP);
        holder.llPriceOfferList.getBackground().setColorFilter(ContextCompat.getColor(mContext, offerModelList.get(position).getRandomColor()), PorterDuff.Mode.SRC_ATOP);

        // TextUtils.isEmpty covers both null and empty, so only a non-empty path reaches Glide,
        // which shows no_image until the bitmap arrives.
        if (!TextUtils.isEmpty(offerModelList.get(position).getImage()))
            Glide.with(mContext).load(offerModelList.get(position).getImage()).asBitmap().placeholder(R.drawable.no_image).into(holder.ivAppimage);
        else
            holder.ivAppimage.setImageResource(R.drawable.no_image);

        // The extras are the values captured at bind time, except offerType, which is read from
        // the list again on click using the position given to this bind.
        holder.llOfferBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startActivity = new Intent(mContext,OfferDetailsActivity.class);
                startActivity.putExtra("offerId", id);
                startActivity.putExtra("offerImagePath", image);
                startActivity.putExtra("offerAppName", name);
                startActivity.putExtra("offerPackageName", packageName);
                startActivity.putExtra("offerType", offerModelList.get(position).getOfferType());
                mContext.startActivity(startActivity);

            }
        });

    }


    @Override
    public int getItemCount() {
        return offerModelList.size();
    }

    /**
     * Passing parent with attachToRoot false lets the row take the parent's layout params and
     * leaves the RecyclerView to attach the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transactions, parent, false);
        // create ViewHolder
        return new ViewHolder(itemLayoutView);
    }

    /**
     * Each reference is looked up once, when a row is inflated. btnInstall comes from btnOfferType
     * and llOfferBox from llOffersBox. A view absent from the layout leaves its field null, and a
     * view of another type throws ClassCastException at the cast.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llOfferBox;

        public LinearLayout llPriceOfferList;

        public LinearLayout llChangecolor;

        public LinearLayout llOffer;

        public CustomTextView tvAppName;

        public CustomTextView tvOffer;

        public CustomTextView tvOfferRupeesSymbol;

        public CustomTextView btnInstall;

        public ImageView ivAppimage;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.llOfferBox = (LinearLayout) itemLayoutView.findViewById(R.id.llOffersBox);
            this.llPriceOfferList = (LinearLayout) itemLayoutView.findViewById(R.id.llPriceOfferlist);
            this.llChangecolor = (LinearLayout) itemLayoutView.findViewById(R.id.llChangecolor);
            this.llOffer = (LinearLayout) itemLayoutView.findViewById(R.id.llOffer);
            this.tvAppName = (CustomTextView) itemLayoutView.findViewById(R.id.tvAppname);
            this.tvOffer = (CustomTextView) itemLayoutView.findViewById(R.id.tvOffer);
            this.tvOfferRupeesSymbol = (CustomTextView) itemLayoutView.findViewById(R.id.tvOfferRupeesSymbol);
            this.btnInstall = (CustomTextView) itemLayoutView.findViewById(R.id.btnOfferType);
            this.ivAppimage = (ImageView) itemLayoutView.findViewById(R.id.ivAppimage);
        }
    }
}
