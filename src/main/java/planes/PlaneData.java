package planes;

import model.ShopItem;

/** A default skin as GameActivity stores it. */
public class PlaneData extends ShopItem {

    /**
     * Sets the inherited public fields directly. A price of 0 marks the skin as owned.
     */
    public PlaneData(String title, int imageRes, int price) {
        this.title = title;
        this.imageRes = imageRes;
        this.price = price;
    }
}
