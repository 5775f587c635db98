/*
 * Click listener bound to one card: each click forwards that card and the clicked view to the
 * holder's dispatchClick.
 */
package app.ui;

import android.view.View;

class CardClickListener implements View.OnClickListener {

    private final CardListAdapter.CardViewHolder handler;
    private final CardItem card;

    public CardClickListener(CardListAdapter.CardViewHolder handler, CardItem card) {
        this.handler = handler;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        handler.dispatchClick(card, view);
    }
}
