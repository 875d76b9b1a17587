/*
 * Lays positions out as an optional header (0 or 1 row), then the extra rows in the order they
 * were added, then the cards. getItemViewType and onBindViewHolder subtract those counts to reach
 * a card: with a header and one ad row, position 2 is cards[0]. Ad rows and card rows share the
 * item_card layout, and binding switches which half of the CardViewHolder is visible. release
 * clears the ad frame and listener when the page goes away.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.bean.CardItem;
import com.quameza.app.main.result.CardViewHolder;
import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The result page's list: an optional header (the result), then the extra cards added by view
 * type (1 = the native ad of "native_result", drawn by AdManager), then one card per feature.
 * A tap on a feature card reports the card's feature code.
 */
public class CardItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_CARD = 0;
    public static final int VIEW_TYPE_AD = 1;
    public static final int VIEW_TYPE_HEADER = 2;

    /** Told the feature code of the tapped card. */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    private final List<CardItem> cards;
    /**
     * Holds the view types of the extra rows in insertion order; the same type may be added more
     * than once.
     */
    private final List<Integer> extraTypes = new ArrayList<>();
    private final Context context;
    private final Activity activity;
    private View headerView;
    private OnItemClickListener listener;
    /**
     * Holds the frame most recently bound to an ad, so release can empty it.
     */
    private ViewGroup adContainer;

    public CardItemAdapter(List<CardItem> cards, Context context, Activity activity) {
        // The given list is kept by reference, not copied; changes to it show only after a notify.
        this.cards = cards == null ? new ArrayList<>() : cards;
        this.context = context;
        this.activity = activity;
    }

    public void addCardType(int viewType) {
        extraTypes.add(viewType);
        // The new row goes after the header and the existing extras: with a header and one extra,
        // the second extra lands at position 2.
        notifyItemInserted(headerCount() + extraTypes.size() - 1);
    }

    public void addHeaderView(View view) {
        boolean had = hasHeader();
        headerView = view;
        // With a header already present the row count stays the same, so only row 0 is rebound.
        if (had) {
            notifyItemChanged(0);
        } else {
            // Not notifyItemInserted(0): the list would keep its first card in place and put the
            // header above the top, out of sight.
            notifyDataSetChanged();
        }
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Drops the native ad and the click listener; the page is going away. */
    public void release() {
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        // The native ad is released only if an ad row was ever added.
        if (extraTypes.contains(VIEW_TYPE_AD)) {
            AdServiceLocator.getInstance().getService(AdManager.class).releaseAd("native_result");
        }
        listener = null;
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + extraTypes.size() + cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        // Maps the position into the extras range: with a header, position 1 is extraTypes[0].
        int index = position - headerCount();
        if (index < extraTypes.size()) {
            return extraTypes.get(index);
        }
        return VIEW_TYPE_CARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The header view itself is wrapped rather than inflated, so there is one instance for
            // the single header row.
            return new BaseViewHolder(headerView);
        }
        // Every non-header type, ad rows included, uses the card layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding; their content belongs to the header view.
        if (!(holder instanceof CardViewHolder)) {
            return;
        }
        CardViewHolder cardHolder = (CardViewHolder) holder;
        if (getItemViewType(position) == VIEW_TYPE_AD) {
            bindAd(cardHolder);
            return;
        }
        // Skips the header and extras: with a header and one extra, position 3 is cards[1].
        CardItem card = cards.get(position - headerCount() - extraTypes.size());
        cardHolder.mConstraintLayout.setVisibility(View.VISIBLE);
        cardHolder.mFrameLayout.setVisibility(View.GONE);
        cardHolder.ivIcon.setImageResource(card.getIconRes());
        cardHolder.flIconContainer.setBackgroundColor(card.getIconColor());
        cardHolder.tvTitle.setText(card.getTitle());
        cardHolder.tvContent.setText(card.getContent());
        cardHolder.tvExecute.setText(card.getButtonText());
        // The listener is read at tap time, so once release clears it, taps do nothing.
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onItemClick(card.getType());
            }
        };
        cardHolder.mCardView.setOnClickListener(click);
        cardHolder.tvExecute.setOnClickListener(click);
    }

    private void bindAd(CardViewHolder holder) {
        holder.mConstraintLayout.setVisibility(View.GONE);
        holder.mFrameLayout.setVisibility(View.VISIBLE);
        holder.mCardView.setOnClickListener(null);
        // Recycled card holders may become ad rows and the other way round, so both halves are
        // toggled on each bind.
        adContainer = holder.mFrameLayout;
        AdManager adManager = AdServiceLocator.getInstance().getService(AdManager.class);
        // Without a loaded ad the card stays out of sight.
        boolean shown = activity != null && !activity.isFinishing()
                && adManager.showInContainer("native_result", holder.mFrameLayout);
        holder.mCardView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
