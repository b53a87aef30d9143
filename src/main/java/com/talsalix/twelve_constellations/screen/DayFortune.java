/*
 * Shows the twelve constellation signs as cards in a three-column grid, with a banner ad added to
 * the content area. Tapping a card opens UserFortune for that sign. init builds the ad and the
 * item spacing, and onLoad fills the adapter with the twelve icon ids in sign order. Each bind
 * looks up the label and date range at the row's adapter position, so the icon, label and date
 * arrays must keep the same order and length.
 */
package com.talsalix.twelve_constellations.screen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppList;
import com.talsalix.twelve_constellations.utils.ConvertDimens;
import com.easyapp.lib.recyclerView.BaseRecyclerViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

//每日運勢

public class DayFortune extends BaseAppList<DayFortune.ViewHolder, Integer> {
    /**
     * Icon ids in sign order. The icon at index i must belong to the sign at index i of
     * twelveLabel and twelveDate, because a bind reads all three at the same adapter position.
     */
    final Integer[] twelveIcons = {R.drawable.twelve_1, R.drawable.twelve_2, R.drawable.twelve_3, R.drawable.twelve_4, R.drawable.twelve_5, R.drawable.twelve_6, R.drawable.twelve_7, R.drawable.twelve_8, R.drawable.twelve_9, R.drawable.twelve_10, R.drawable.twelve_11, R.drawable.twelve_12};
    final String[] twelveLabel = {"牡羊座", "金牛座", "雙子座", "巨蟹座", "獅子座", "處女座", "天秤座", "天蠍座", "射手座", "摩羯座", "水瓶座", "雙魚座"};
    final String[] twelveDate = {"03-21~04-19", "04-20~05-20", "05-21~06-21", "06-22~07-22", "07-23~08-22", "08-23~09-22", "09-23~10-23", "10-24~11-22", "11-23~12-21", "12-22~01-19", "01-20~02-18", "02-19~03-20",};
    final String[] twelveIconsBackground = {"#FFD267", "#FF7972", "#82ABBD", "#FFD267", "#FF7972", "#82ABBD", "#82ABBD", "#95D78C", "#95D78C", "#FF7972", "#FFD267", "#95D78C"};

    private boolean isInitAd = false;
    NestedScrollView nestedScrollView;

    /**
     * Returns a new fragment with no arguments each time, since the grid's content is fixed.
     */
    public static DayFortune getInstance() {
        return new DayFortune();
    }

    @Override
    protected void init() {
        // initAd calls findViewById on the fragment's root view, so init must run after that view
        // has been inflated.
        initAd();

        // The margin is applied on every side of each card. Two neighbouring cards therefore sit 2
        // × margin apart: a margin of 10 gives a gap of 20.
        final int margin = (int) ConvertDimens.convertDpToPixel(5.0f, getContext());

        recyclerView.addItemDecoration(new ItemOffsetDecoration(margin));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_fortune;
    }
    @Override
    protected int onGridLayoutSpanCount() {
        // With three columns, the twelve signs fill exactly four rows.
        return 3;
    }

    @Override
    protected void onLoad() {
        // The adapter receives only the icon ids. Label and date are not part of the item and are
        // found later from its position.
        ArrayList<Integer> iconList = new ArrayList<>();
        iconList.addAll(Arrays.asList(twelveIcons));
        addAll(iconList);
    }

    @Override
    public int onViewHolderLayoutContent() {
        return R.layout.fortune_item;
    }

    @Override
    public void onBindViewHolderContent(final DayFortune.ViewHolder viewHolder, Integer icon) {
        // The item is a drawable resource id, and Glide loads it into the card's image with
        // default request options.
        Glide.with(this).load(icon).apply(new RequestOptions()).into(viewHolder.ivPicture);
        // The adapter position indexes straight into the arrays, so a position of 12 or more would
        // throw ArrayIndexOutOfBoundsException.
        viewHolder.tvName.setText(twelveLabel[viewHolder.getAdapterPosition()]);
        viewHolder.tvDate.setText(twelveDate[viewHolder.getAdapterPosition()]);
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the card is clicked, not when it is bound, and shifted
                // to start at one. The first card sends "1" and the twelfth sends "12".
                String value = "" + (viewHolder.getAdapterPosition() + 1);
                AddFragment(UserFortune.getInstance(value));
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolderContent(View view) {
        return new ViewHolder(view);
    }

    /**
     * ButterKnife fills these fields through the generated binding class for this holder.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.ivPicture)
        ImageView ivPicture;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gives every item the same fixed padding on all four sides.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int mItemOffset) {
            this.mItemOffset = mItemOffset;
        }

        /**
         * Resolves a dimension resource to a whole pixel size, then delegates to the pixel
         * constructor.
         */
        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Overwrites whatever offsets the superclass set with the same value on every side.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Creates a banner wrapper, attaches a listener, starts the ad request, records the AdView in
     * adViewList and appends the wrapper to llContent. Until the load succeeds, the wrapper holds
     * whatever its layout inflated.
     */
    private void initAd() {
        LinearLayout llContent = view.findViewById(R.id.llContent);
        final LinearLayout llAd = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ad_banner_item_with_layout, null, false);
        llAd.setBackgroundColor(Color.parseColor("#FFFFFF"));
        final AdView adView = llAd.findViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The callback can arrive after the fragment has been detached. isAdded stops it
                // from changing views that are no longer shown.
                if (isAdded()) {
                    llAd.setVisibility(View.VISIBLE);
                    // The AdView is a child of llAd already. Removing all children and adding it
                    // back leaves it as the wrapper's only child.
                    llAd.removeAllViews();
                    llAd.addView(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load is only logged with its error code, and the wrapper stays as it
                // is.
                Logger.e("Banner AD load fail:" + i);
            }
        });

        if (StringUtils.isNotEmpty("")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("")
                    .build();
            adView.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // The same adViewList is passed to AdUtil.loadBannerAd by Exclusive.
        adViewList.add(adView);
        // The wrapper is added as the last child of llContent, after whatever the layout already
        // holds.
        llContent.addView(llAd);
    }
}
