package cn.evvitra.ad.inland.ad.interstitial;

import android.view.View;

/**
 * Switches a self-render interstitial between its main view and its end card.
 */
public class EvvitraEndCardController {
    public static final int VIEW_STATE_MAIN = 0;
    public static final int VIEW_STATE_END_CARD = 1;

    private final View mainView;
    private final View endCardView;
    private int viewState = VIEW_STATE_MAIN;

    public EvvitraEndCardController(View mainView, View endCardView) {
        this.mainView = mainView;
        this.endCardView = endCardView;
    }

    public void setViewState(int viewState, boolean endCardShown) {
        this.viewState = endCardShown ? VIEW_STATE_END_CARD : viewState;
        boolean endCard = this.viewState == VIEW_STATE_END_CARD;
        if (mainView != null) mainView.setVisibility(endCard ? View.GONE : View.VISIBLE);
        if (endCardView != null) endCardView.setVisibility(endCard ? View.VISIBLE : View.GONE);
    }

    public boolean isEndCardShowing() {
        return viewState == VIEW_STATE_END_CARD;
    }

    public View getShownView() {
        return isEndCardShowing() ? endCardView : mainView;
    }
}
