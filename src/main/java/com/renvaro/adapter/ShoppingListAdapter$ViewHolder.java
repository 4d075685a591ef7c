package com.renvaro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

/**
 * Caches one shopping card's views, found once per inflate, so binding avoids repeated lookups.
 */
public class ShoppingListAdapter$ViewHolder extends RecyclerView.ViewHolder  {

    final ShoppingListAdapter adapter;

    public LinearLayout llShoppingBox, llChangecolor, llPriceOffer;
    public CustomTextView tvAppName, tvOfferPercSymbol,tvOffer, btnInstall;
    public ImageView ivApplogo;
    public String btnText;

    public ShoppingListAdapter$ViewHolder(ShoppingListAdapter adapter,View view){
        super(view);
        this.adapter = adapter;
        llShoppingBox = ((LinearLayout) view.findViewById(R.id.llShoppingBox));
        llChangecolor = (LinearLayout) view.findViewById(R.id.llChangecolor);
        // Writes to the adapter, not the holder. Each new holder replaces adapter.llOffer.
        adapter.llOffer = (LinearLayout) view.findViewById(R.id.llOffer);
        btnInstall = (CustomTextView) view.findViewById(R.id.btninstall);
        tvAppName = (CustomTextView) view.findViewById(R.id.tvAppname);
        tvOffer = (CustomTextView) view.findViewById(R.id.tvOffern);
        // Shows "₹" or "%" depending on the campaign's currency format.
        tvOfferPercSymbol = (CustomTextView) view.findViewById(R.id.tvOfferPercSign);
        llPriceOffer = (LinearLayout) view.findViewById(R.id.llPriceOffer);
        ivApplogo = (ImageView) view.findViewById(R.id.ivlogo);

    }
}
