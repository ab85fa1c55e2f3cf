package com.prileren.game.nav;

import util.ViewFinder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.prileren.klondi.R;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import app.shop.adapter.ShopItemAdapter;
import model.ShopItem;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import listeners.BackButtonListener;
import com.google.gson.reflect.TypeToken;
import databinding.ShopBinding;
import listener.ShopItemClickListener;

/**
 * Shop screen: lists the saved shop items and shows the balance. The fragment itself receives item
 * clicks from the adapter.
 */
public class ShopFragment extends Fragment implements ShopItemClickListener {

    public static final int ZERO = 0;
    public ShopItemAdapter adapter;
    public ArrayList shopItems;
    public ShopBinding binding;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public int balance;
    public TextView balanceText;
    public ImageView currentPlane;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        View root = inflater.inflate(R.layout.fragment_shop, container, false);
        // missingId always holds the id currently being looked up, so the exception below names
        // the first view that was not found.
        int missingId = R.id.back_button;
        AppCompatButton backButton = (AppCompatButton) ViewFinder.findChildView(root, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.balance_text;
            TextView balanceText = (TextView) ViewFinder.findChildView(root, R.id.balance_text);
            if (balanceText != null) {
                missingId = R.id.current_plane;
                ImageView currentPlane = (ImageView) ViewFinder.findChildView(root, R.id.current_plane);
                if (currentPlane != null) {
                    missingId = R.id.shop_items;
                    RecyclerView shopItems = (RecyclerView) ViewFinder.findChildView(root, R.id.shop_items);
                    if (shopItems != null) {
                        // The binding is built only when all four views exist.
                        this.binding = new ShopBinding((ConstraintLayout) root, backButton, balanceText, currentPlane, shopItems);
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The balance and the item slots are kept in the private "game_settings" file; one editor
        // is created and kept for later writes.
        this.prefs = requireActivity().getSharedPreferences("game_settings", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        // A balance that was never saved starts at 100.
        this.balance = this.prefs.getInt("user_balance", 100);
        // Must run after prefs is assigned, since getShopItems reads this.prefs.
        this.shopItems = getShopItems();
        ShopBinding shopBinding = this.binding;
        View backButton = shopBinding.backButton;
        this.balanceText = shopBinding.balanceText;
        this.currentPlane = shopBinding.currentPlane;
        this.adapter = new ShopItemAdapter(requireContext(), this.shopItems, this);
        shopBinding.shopItems.setLayoutManager(new LinearLayoutManager(requireContext()));
        shopBinding.shopItems.setAdapter(this.adapter);
        // The balance is passed as text into the balance string resource.
        this.balanceText.setText(getResources().getString(R.string.balance, String.valueOf(this.balance)));
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    /**
     * Reads slots "0" to "7" as ShopItem JSON. The list always has 8 entries, with null for an
     * empty slot. Malformed JSON in any slot throws JsonSyntaxException and no list is returned.
     */
    private ArrayList getShopItems() {
        String jsonString;
        ArrayList items = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = ZERO; i < 8; i++) {
            // The key is the slot index as text, e.g. slot 3 reads key "3". A missing key yields
            // "".
            jsonString = this.prefs.getString(String.valueOf(i), "");
            TypeToken typeToken = TypeToken.get(ShopItem.class);
            Object item = null;
            if (jsonString != null) {
                JsonReader reader = new JsonReader(new StringReader(jsonString));
                // Lenient only for this read. The finally block restores strict mode so the
                // trailing-content check below runs strictly.
                reader.setLenient(true);
                boolean isEmpty = true;
                try {
                    // Peeking first separates empty input from broken input. An EOF here, before
                    // isEmpty is cleared, means an empty document and gives a null item.
                    reader.peek();
                    isEmpty = false;
                    item = gson.getAdapter(typeToken).read(reader);
                } catch (EOFException e) {
                    // an empty document yields no item
                    if (!isEmpty) {
                        // An EOF after content has started means the JSON was cut short, so it is
                        // a syntax error.
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // Rethrown with extra text, keeping the original error as the cause.
                    throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
                } finally {
                    reader.setLenient(false);
                }
                if (item != null) {
                    // anything left after the value is rejected
                    try {
                        // For example, `{"a":1} x` parses one object but fails here because " x"
                        // remains.
                        if (reader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            // A null item is added too, so each list index matches its slot key.
            items.add(ShopItem.class.cast(item));
        }
        return items;
    }

}
