/*
 * Backs an AdapterView list of shop details: getView reuses a recycled row when one is passed in,
 * otherwise inflates one and attaches a ViewHolder as its tag, then fills the title, the cashback
 * text and a Glide-loaded image from the item at that position. The holder's views are filled by
 * ButterKnife from their @Bind ids.
 */
package com.renvaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.model.ShopDetail;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShoppingDetailsAdapter extends BaseAdapter {

    Context mContext;
    /**
     * The constructor replaces this empty list with its argument, stored by reference, so the
     * caller's list must be non-null for getCount.
     */
    List<ShopDetail> shopDetailsDataSet = new ArrayList<>();

    public ShoppingDetailsAdapter(Context context, List<ShopDetail> shopDetailList) {
        this.mContext = context;
        this.shopDetailsDataSet = shopDetailList;
    }

    @Override
    public int getCount() {
        return shopDetailsDataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return shopDetailsDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        ViewHolder shoppingDetailsViewHolder = null;
        // A null row means there is nothing to recycle; a recycled row carries its holder in its
        // tag, which is set only here, so recycled rows must come from this adapter.
        if (row == null) {
            row = LayoutInflater.from(mContext).inflate(R.layout.layout_shopping_details_adapter, parent,false);
            shoppingDetailsViewHolder = new ViewHolder(row);
            row.setTag(shoppingDetailsViewHolder);
        } else {
            shoppingDetailsViewHolder = (ViewHolder) row.getTag();
        }
        shoppingDetailsViewHolder.tvItemsTitleShoppingDetails.setText(shopDetailsDataSet.get(position).getTitle());
        shoppingDetailsViewHolder.tvItemsCashbackShoppingDetails.setText(shopDetailsDataSet.get(position).getCashback());

        Glide.with(mContext).load(shopDetailsDataSet.get(position).getImage()).asBitmap().placeholder(R.drawable.icon_shopping_list).into(shoppingDetailsViewHolder.ivOfferImg);
        return row;
    }

    static class ViewHolder  {

        @Bind(R.id.ivOfferImgShoppingDetails)
        ImageView ivOfferImg;
        @Bind(R.id.tvCashbackShoppingDetails)
        TextView tvItemsCashbackShoppingDetails;
        @Bind(R.id.tvTitleShoppingDetails)
        TextView tvItemsTitleShoppingDetails;
        @Bind(R.id.rlShoppingDetailsAdapter)
        RelativeLayout row;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
