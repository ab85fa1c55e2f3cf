package listener;

/** Marks the fragment that handles shop row clicks (ShopFragment). */
public interface ShopItemClickListener {
}
