/*
 * Adapts three parallel string lists, headings, descriptions and codes, to list rows, where index
 * i in each list describes the same coupon. The row count comes from the heading list alone, so
 * the other two lists must be at least as long. getView inflates and binds a fresh row through the
 * ViewHolder on each call. It also wires the row's copy button to put that row's code on the
 * clipboard.
 */
package com.renvaro.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

import java.util.ArrayList;

public class CouponDialogListAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<String> AppCouponHeadings;
    ArrayList<String> AppCouponDesc;
    ArrayList<String> AppCouponCode;

    public CouponDialogListAdapter(Context context, ArrayList<String> AppCouponHeadings, ArrayList<String> AppCouponListDesc, ArrayList<String> AppCouponCode) {
        mContext = context;
        this.AppCouponHeadings = AppCouponHeadings;
        this.AppCouponDesc = AppCouponListDesc;
        this.AppCouponCode = AppCouponCode;
    }

    @Override
    public int getCount() {
        return AppCouponHeadings.size();
    }

    @Override
    public Object getItem(int position) {
        // The heading stands for the whole coupon as the item.
        return AppCouponHeadings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates and binds a new row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.coupon_list_dailog_single_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        holder.tvCouponDialogTitleCashback.setText(AppCouponHeadings.get(position));
        holder.tvCouponDialogCode.setText(AppCouponCode.get(position));
        holder.tvCouponDialogDesc.setText(AppCouponDesc.get(position));
        holder.btnCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the code as displayed in this row, and "CouponCopied" is only the clip's
                // label.
                ClipData clip = ClipData.newPlainText("CouponCopied", holder.tvCouponDialogCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        return v;
    }

    public class ViewHolder {
        @Bind(R.id.btn_copy_code)
        CustomTextView btnCopyCode;
        @Bind(R.id.tv_coupon_dialog_code)
        CustomTextView tvCouponDialogCode;
        @Bind(R.id.tv_coupon_dialog_desc)
        CustomTextView tvCouponDialogDesc;
        @Bind(R.id.tv_coupon_dialog_title_cashback)
        CustomTextView tvCouponDialogTitleCashback;

        /**
         * ButterKnife.bind fills the four annotated fields from the row through the generated
         * ViewHolder binder, and fails if the row lacks one of the ids.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
