package app.offer

import com.prileren.offer.OfferViewModel

/**
 * Only the link is passed to saveLink; no key is given here.
 */
suspend fun OfferViewModel.saveLink(link: String) {
    store.saveLink(link)
}
