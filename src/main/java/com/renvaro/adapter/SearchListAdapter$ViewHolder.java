package com.renvaro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

/**
 * Caches one offer card's views, found once per inflate, so binding avoids repeated findViewById
 * calls.
 */
public class SearchListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final SearchListAdapter adapter;

    public LinearLayout llOfferBox, llChangecolor, llOffer, llPriceOfferList;
    public CustomTextView tvAppName, tvOffer, btnInstall,tvOfferRupeesSymbol;
    public ImageView ivAppimage;
    /**
     * The constructor never calls ButterKnife.bind. llOfferBox below is looked up from this same
     * id.
     */
    @Bind(R.id.llOffersBox)
    LinearLayout llOffersBox;

    public SearchListAdapter$ViewHolder(SearchListAdapter adapter,View view){

        super(view);
        this.adapter = adapter;
        llOfferBox = (LinearLayout) view.findViewById(R.id.llOffersBox);
        llPriceOfferList = (LinearLayout) view.findViewById(R.id.llPriceOfferList);
        llChangecolor = (LinearLayout) view.findViewById(R.id.llChangecolor);
        llOffer = (LinearLayout) view.findViewById(R.id.llOffer);
        tvAppName = (CustomTextView) view.findViewById(R.id.tvAppname);
        // Ids differ from field names (tvOffern, btninstall, tvAppname) and must match the layout
        // exactly. A missing id leaves the field null.
        tvOffer = (CustomTextView) view.findViewById(R.id.tvOffern);
        tvOfferRupeesSymbol = (CustomTextView) view.findViewById(R.id.tvRupeesSymbol);
        btnInstall = (CustomTextView) view.findViewById(R.id.btninstall);
        ivAppimage = (ImageView) view.findViewById(R.id.ivAppimage);
    }
}
