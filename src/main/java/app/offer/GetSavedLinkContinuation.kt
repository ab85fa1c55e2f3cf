/*
 * Asks the view model's store for the string under the saved_link key.
 */
package app.offer

import com.prileren.offer.OfferViewModel

suspend fun OfferViewModel.getSavedLink(): Any? {
    return store.getString("saved_link")
}
