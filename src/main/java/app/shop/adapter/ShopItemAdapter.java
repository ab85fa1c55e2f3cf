/*
 * Shows shop items as RecyclerView rows and lets a tap buy or select one. When the list is empty,
 * the adapter reports a single placeholder row, and that row uses the same holder class as a
 * regular item. The click listener must be a ShopFragment, whose item list, balance, preferences
 * editor and adapter the holder reads and updates directly. Buying deducts the price, sets it to
 * zero, saves the item as JSON under its position and saves the new balance. Any item whose price
 * is zero then becomes the plane skin, and the editor's changes are applied at the end of the tap.
 */
package app.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prileren.game.nav.ShopFragment;
import com.prileren.klondi.R;

import java.util.List;

import listener.ShopItemClickListener;
import model.ShopItem;

public final class ShopItemAdapter extends RecyclerView.Adapter {
    public final List<ShopItem> items;
    public final ShopItemClickListener clickListener;
    public final Context context;

    public ShopItemAdapter(Context context,
                           List<ShopItem> items,
                           ShopItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    // An empty shop still shows one placeholder row
    @Override
    public int getItemCount() {
        return items.size() == 0 ? 1 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The value 0 comes from getItemViewType only when the item list is empty.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shop_no_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shop_raw_item, parent, false);
        }
        // For type 0, onBindViewHolder never touches the holder's views, so the placeholder layout
        // needs none of the looked-up ids.
        return new ItemViewHolder(view, clickListener);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (getItemViewType(position) != 0) {
            final ShopItem item = items.get(position);
            final Drawable imageDrawable = context.getDrawable(item.imageRes);
            itemHolder.image.setImageDrawable(imageDrawable);
            itemHolder.title.setText(item.title);
            // A price of 0 is what onClick leaves on a bought item, so that row shows the
            // alternate text; a price of 150 shows "150".
            String content = item.price != 0
                    ? String.valueOf(item.price) : context.getString(R.string.item_price_alternate);
            itemHolder.price.setText(content);
        }
    }

    // 0 is the empty-shop placeholder, 1 a regular item
    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() ? 0 : 1;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set from the adapter's listener; onClick casts it to ShopFragment.
         */
        public final ShopItemClickListener fragment;
        public final ImageView image;
        public final TextView title;
        public final TextView price;

        public ItemViewHolder(View itemView, ShopItemClickListener clickListener) {
            super(itemView);
            image = itemView.findViewById(R.id.card_image);
            title = itemView.findViewById(R.id.card_item_title);
            price = itemView.findViewById(R.id.card_item_price);
            fragment = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAbsoluteAdapterPosition();
            // The placeholder row and unbound holders have no item behind them
            if (position == RecyclerView.NO_POSITION || getItemViewType() == 0) {
                return;
            }
            ShopFragment shop = (ShopFragment) fragment;
            Gson gson = new Gson();
            // This reads the fragment's shopItems list rather than the adapter's items, so that
            // list must match the rows by position.
            ShopItem item = (ShopItem) shop.shopItems.get(position);
            int itemPrice = item.price;
            int balance = shop.balance;
            // Buy the item when the balance covers it; a bought item costs nothing afterwards
            if (itemPrice <= balance) {
                // With price 300 and balance 1000, the new balance is 700, and the fragment field
                // and the label both get it. A zero-price item passes this check whenever the
                // balance is not negative, and its balance stays the same.
                int newBalance = shop.balance = balance - itemPrice;
                item.price = 0;
                TextView balanceText = shop.balanceText;
                Object[] args = {String.valueOf(newBalance)};
                balanceText.setText(shop.requireContext().getString(R.string.balance, args));
                String json = gson.toJson(item);
                // The row position as a string is the key for this item's saved JSON.
                shop.editor.putString(String.valueOf(position), json);
                shop.editor.putInt("user_balance", shop.balance);
                // Rebinds the row so it shows the alternate price text.
                shop.adapter.notifyItemChanged(position);
            }
            // An owned item becomes the selected plane skin
            if (item.price == 0) {
                // Runs right after a purchase, so buying also selects the skin; a tap on an item
                // the balance can't cover skips both blocks.
                SharedPreferences.Editor editor = shop.editor;
                int imageRes = item.imageRes;
                editor.putInt("plane_skin", imageRes);
                shop.currentPlane.setImageResource(imageRes);
            }
            // A single apply saves the item, balance and skin edits together.
            shop.editor.apply();
        }
    }
}
