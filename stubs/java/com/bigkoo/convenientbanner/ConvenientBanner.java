// Stand-in for the ConvenientBanner library: only the members this app calls, on RecyclerView.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: a horizontal RecyclerView snapping one full-size page at a time, an optional
 * timer that advances the pages, and an optional row of indicator dots over its bottom edge.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicatorRow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] indicatorRes;
    private int current;
    private long turnMs;
    private boolean turning;
    private OnPageChangeListener pageChangeListener;
    private OnItemClickListener itemClickListener;

    /**
     * The timer keeps running while a finger is on the banner, because this stub has no touch
     * handling. The library's banner stops turning on touch down and starts again on release.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || data.isEmpty()) {
                return;
            }
            setCurrentItem((current + 1) % data.size(), true);
            handler.postDelayed(this, turnMs);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorRow = new LinearLayout(context);
        indicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        int margin = dp(10);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicatorRow, lp);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (pageChangeListener != null) {
                    pageChangeListener.onScrolled(rv, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (pageChangeListener != null) {
                    pageChangeListener.onScrollStateChanged(rv, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A swipe that settled on another page makes that page current.
                    View snapped = snapHelper.findSnapView(layoutManager);
                    int pos = snapped == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapped);
                    if (pos != RecyclerView.NO_POSITION && pos != current) {
                        current = pos;
                        onPageChanged();
                    }
                }
            }
        });
    }

    /** Shows one page per item, each inflated from the creator's layout. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> items) {
        creator = holderCreator;
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        current = 0;
        recyclerView.setAdapter(new PageAdapter());
        updateIndicator();
        return this;
    }

    public int getCurrentItem() {
        return current;
    }

    public ConvenientBanner<T> setCurrentItem(int item, boolean smooth) {
        if (item < 0 || item >= data.size()) {
            return this;
        }
        boolean changed = item != current;
        current = item;
        if (smooth) {
            recyclerView.smoothScrollToPosition(item);
        } else {
            layoutManager.scrollToPositionWithOffset(item, 0);
        }
        if (changed) {
            onPageChanged();
        }
        return this;
    }

    /** Advances one page every ms milliseconds, wrapping from the last page to the first. */
    public ConvenientBanner<T> startTurning(long ms) {
        turnMs = ms;
        turning = true;
        handler.removeCallbacks(turnTask);
        handler.postDelayed(turnTask, turnMs);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    /** res[0] is the dot for other pages, res[1] the dot for the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        indicatorRes = res;
        updateIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorRow.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicatorRow.setLayoutParams(lp);
        return this;
    }

    private void onPageChanged() {
        updateIndicator();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(current);
        }
    }

    private void updateIndicator() {
        if (indicatorRes == null || indicatorRes.length < 2) {
            indicatorRow.removeAllViews();
            return;
        }
        if (indicatorRow.getChildCount() != data.size()) {
            indicatorRow.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                ImageView dot = new ImageView(getContext());
                dot.setPadding(dp(4), 0, dp(4), 0);
                indicatorRow.addView(dot);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            ((ImageView) indicatorRow.getChildAt(i)).setImageResource(indicatorRes[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder<T>> {
        @Override
        @SuppressWarnings("unchecked")
        public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Holder<T> holder = (Holder<T>) creator.createHolder(page);
            page.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder<T> holder, int position) {
            holder.updateUI(data.get(position));
        }

        @Override
        public int getItemCount() {
            // The adapter holds exactly one page per item, so a manual swipe stops at the first
            // and last page here. The library's banner loops by default, so a swipe past the last
            // page wraps around to the first.
            return data.size();
        }
    }
}
