/*
 * Lists WalletHistory entries in an AdapterView using row_wallet, and reuses recycled rows through
 * a ViewHolder kept as each row's tag. getView fills in the name and offer type, colours the
 * status by its value, loads the image with Glide and picks the amount from the offer type. The
 * holder's fields come from ButterKnife.bind in its constructor.
 */
package com.renvaro.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.model.wallet.WalletHistory;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.RoundedCornerImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class WalletAdapter extends BaseAdapter {

    /**
     * Stored as passed in, so getCount and getView follow later changes to that list.
     */
    List<WalletHistory> walletHistories;
    /**
     * Shared across calls and overwritten by every getView, so it refers to the current row only
     * while that call runs.
     */
    ViewHolder holder;

    private Context mContext;

    public WalletAdapter(Context context, List<WalletHistory> walletHistories) {
        this.mContext = context;
        this.walletHistories = walletHistories;
    }

    @Override
    public int getCount() {
        return walletHistories.size();
    }

    @Override
    public Object getItem(int position) {
        return walletHistories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first element equal to the item, so with duplicates a later position
        // gets the earlier index: equal items at 0 and 3 both get id 0.
        return walletHistories.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A new view gets a holder stored as its tag. A recycled view must carry a
        // ViewHolder tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // With attachToRoot false the row is not attached here, and the list attaches it
            // itself.
            view = inflater.inflate(R.layout.row_wallet, parent, false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // reuse the holder stored on the recycled view
            holder = (ViewHolder) view.getTag();
        }

        final WalletHistory walletHistory = (WalletHistory) this.getItem(position);
        holder.tvRowAppnameWallet.setText(walletHistory.getName());
        holder.tvRowApptypeWallet.setText(walletHistory.getOfferType());

        String status = walletHistory.getStatus();
        // Status matching ignores case. An empty or unmatched status is shown as it is, in the
        // plain text colour of the type line. Pending and Rejected are both red.
        holder.tvRowStatusWallet.setText(status);
        // The colour is reset to the type line's colours first, so a recycled row that showed a
        // red Pending does not stay red for, say, an empty status.
        holder.tvRowStatusWallet.setTextColor(holder.tvRowApptypeWallet.getTextColors());
        if (!TextUtils.isEmpty(status)) {
            // compareToIgnoreCase returning 0 means equal apart from case, so "PENDING" also turns
            // red.
            if (status.compareToIgnoreCase("Pending") == 0) {
                holder.tvRowStatusWallet.setText(walletHistory.getStatus());
                holder.tvRowStatusWallet.setTextColor(ContextCompat.getColor(mContext, R.color.red));

            } else if (status.compareToIgnoreCase("Rejected") == 0) {
                holder.tvRowStatusWallet.setText(walletHistory.getStatus());
                holder.tvRowStatusWallet.setTextColor(ContextCompat.getColor(mContext, R.color.red));

            } else if (status.compareToIgnoreCase("Confirmed") == 0) {
                holder.tvRowStatusWallet.setText(walletHistory.getStatus());
                // Confirmed, in any case, is the only status shown in green.
                holder.tvRowStatusWallet.setTextColor(ContextCompat.getColor(mContext, R.color.green_point));

            }
        }
        // Unlike TranscationsAdapter, no empty check comes first. The image is read by position,
        // which is the same entry as walletHistory.
        Glide.with(mContext).load(walletHistories.get(position).getImage()).asBitmap().placeholder(R.drawable.no_image).into(holder.ivAppimg);


        // Only these four types show an amount in tvWalletRupees, matched case-sensitively. The
        // offer type must not be null. Any other type shows none.
        switch (walletHistory.getOfferType()) {
            case TranscationsAdapter.OFFER_TYPE_KEEP:
                holder.tvWalletRupees.setText(walletHistory.getDailyKeep().getPrice() + "");
                break;
            case TranscationsAdapter.OFFER_TYPE_PLAY:
                holder.tvWalletRupees.setText(walletHistory.getDailyPlay().getPrice() + "");
                break;
            case TranscationsAdapter.OFFER_TYPE_SHARE:
                holder.tvWalletRupees.setText(walletHistory.getPayPerShare() + "");
                break;
            case TranscationsAdapter.OFFER_TYPE_INSTALL:
                holder.tvWalletRupees.setText(walletHistory.getPayPerInstall() + "");
                break;
            // Installed, which TranscationsAdapter pays as an install, falls here and shows no
            // amount.
            default:
                // Clearing the text stops a recycled row from keeping the previous row's amount.
                holder.tvWalletRupees.setText("");
                break;
        }
        return view;
    }

    /**
     * A plain holder whose annotated fields ButterKnife fills through
     * WalletAdapter$ViewHolder$$ViewBinder, which fails on any view the row lacks.
     */
    public static class ViewHolder {
        @Bind(R.id.cvRowWallet)
        CardView cvRowWallet;

        @Bind(R.id.tvOfferRupeesSymbol)
        CustomTextView tvOfferRupeesSymbol;

        @Bind(R.id.llPriceOfferlist)
        LinearLayout llPriceOfferlist;

        @Bind(R.id.ivAppimg)
        RoundedCornerImageView ivAppimg;

        @Bind(R.id.tvRowAppnameWallet)
        TextView tvRowAppnameWallet;

        @Bind(R.id.tvRowApptypeWallet)
        TextView tvRowApptypeWallet;

        @Bind(R.id.tvRowStatusWallet)
        TextView tvRowStatusWallet;

        @Bind(R.id.tvWalletRupees)
        CustomTextView tvWalletRupees;

        @Bind(R.id.date)
        CustomTextView date;

        /**
         * Binding in the constructor means every field is set before getView stores the holder as
         * the tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
