/*
 * Shows shopping campaigns in a RecyclerView: each bound row shows the name, a cashback amount
 * with a rupee sign, a percent sign or no symbol chosen from the currency format, two backgrounds
 * tinted with the campaign's color and a logo, and a tap opens ShoppingDetailsActivity with the
 * campaign id. Besides each ViewHolder's own fields, the adapter keeps llOffer and tvOffer fields
 * that holders and a ButterKnife binder write into, and a shoppingId that each click overwrites.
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
import com.renvaro.activity.ShoppingDetailsActivity;
import com.renvaro.model.shoppinglist.ShoppingCampaignDetail;
import com.renvaro.util.CustomTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ViewHolder>{

    private static final String TAG = ShoppingListAdapter.class.getSimpleName();
    Context mContext;
    private boolean isRefreshing = false;
    /**
     * Shared by every row; holds the id from the most recent click, or the empty string before any
     * click.
     */
    String shoppingId = "";
    List<ShoppingCampaignDetail> shoppingCampaignDetails;
    /**
     * Each new ViewHolder overwrites this with its own row's llOffer, so it refers to the last row
     * created, not to any particular position.
     */
    @Bind(R.id.llOffer)
    LinearLayout llOffer;
    @Bind(R.id.tvOffern)
    CustomTextView tvOffer;
    public ShoppingListAdapter(Context mContext, List<ShoppingCampaignDetail> shoppingCampaignDetails){
        this.shoppingCampaignDetails = shoppingCampaignDetails;
        this.mContext = mContext;
    }
    @Override
    public int getItemCount(){
        return shoppingCampaignDetails.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shopping_list_items, parent, false);
        return new ViewHolder(this,view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position){
        holder.tvAppName.setText(shoppingCampaignDetails.get(position).getName());
        // Shows the raw amount first; the number branch below replaces it with a whole number.
        holder.tvOffer.setText(shoppingCampaignDetails.get(position).getPayPerShopp() + "");


        // getCurrencyFormat and getCurrency must be non-null. A "number" amount with a currency
        // other than INR shows no symbol.
        if(shoppingCampaignDetails.get(position).getCurrencyFormat().equalsIgnoreCase("number")) {
            // new Double(...).intValue() drops the fraction toward zero, so 49.9 becomes "49".
            int offerAmount = new Double(shoppingCampaignDetails.get(position).getPayPerShopp()).intValue();
            holder.tvOffer.setText(offerAmount +"");
            if(shoppingCampaignDetails.get(position).getCurrency().equalsIgnoreCase("INR")){
                holder.tvOfferPercSymbol.setText("\u20B9");
            }else{
                holder.tvOfferPercSymbol.setText("");
            }
        }else{
            // Any format other than "number" keeps the raw amount and shows a percent sign, for
            // example 7.5 with "%".
            holder.tvOfferPercSymbol.setText("%");
        }
        holder.btnText = "Shop Now";
        holder.llChangecolor.getBackground().setColorFilter(ContextCompat.getColor(mContext,shoppingCampaignDetails.get(position).getRandomColor()), PorterDuff.Mode.SRC_ATOP);
        holder.llPriceOffer.getBackground().setColorFilter(ContextCompat.getColor(mContext,shoppingCampaignDetails.get(position).getRandomColor()), PorterDuff.Mode.SRC_ATOP);

        // TextUtils.isEmpty is true for both null and "", and in that case the icon is set
        // directly rather than through Glide.
        if(!TextUtils.isEmpty(shoppingCampaignDetails.get(position).getImage())) {
            Glide.with(mContext).load(shoppingCampaignDetails.get(position).getImage()).
                    asBitmap().placeholder(R.drawable.icon_shopping_list).into(holder.ivApplogo);
        }else{

            holder.ivApplogo.setImageResource(R.drawable.icon_shopping_list);
        }

        // A new listener replaces the one from this holder's previous bind, and it looks up the id
        // by the position the row was bound at.
        holder.llShoppingBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shoppingId = shoppingCampaignDetails.get(position).getId();
                Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                // The id travels under the extra key "shoppingId".
                intent.putExtra("shoppingId", shoppingId);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Holds the row's child views, found once when the row is created; each cast throws if the
     * layout has a different view type under that id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {

        final ShoppingListAdapter adapter;

        public LinearLayout llShoppingBox, llChangecolor, llPriceOffer;
        public CustomTextView tvAppName, tvOfferPercSymbol,tvOffer, btnInstall;
        public ImageView ivApplogo;
        public String btnText;

        public ViewHolder(ShoppingListAdapter adapter,View view){
            super(view);
            this.adapter = adapter;
            llShoppingBox = ((LinearLayout) view.findViewById(R.id.llShoppingBox));
            llChangecolor = (LinearLayout) view.findViewById(R.id.llChangecolor);
            adapter.llOffer = (LinearLayout) view.findViewById(R.id.llOffer);
            btnInstall = (CustomTextView) view.findViewById(R.id.btninstall);
            tvAppName = (CustomTextView) view.findViewById(R.id.tvAppname);
            tvOffer = (CustomTextView) view.findViewById(R.id.tvOffern);
            tvOfferPercSymbol = (CustomTextView) view.findViewById(R.id.tvOfferPercSign);
            llPriceOffer = (LinearLayout) view.findViewById(R.id.llPriceOffer);
            ivApplogo = (ImageView) view.findViewById(R.id.ivlogo);

        }
    }
}
