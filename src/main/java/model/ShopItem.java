package model;

/** One plane skin; a price of 0 means owned. */
public class ShopItem {
    public String title;
    public int imageRes;
    public int price;

    /**
     * Fields are filled after construction. Left unset, price is 0, which reads as owned.
     */
    public ShopItem() {
    }
}
