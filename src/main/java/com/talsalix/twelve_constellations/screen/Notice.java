/*
 * Shows the user's notification messages in a list built on BaseAppList, with its own layout that
 * adds an empty view and a "new" badge. onLoad fetches the messages and addAll adds them. addAll
 * then shows the empty view when nothing is listed and reveals the badge when the batch holds an
 * unread message. Each row is tinted and given an icon according to its status and type. Tapping a
 * row reports the message as read and opens the linked Article or UserFortune page.
 */
package com.talsalix.twelve_constellations.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsalix.twelve_constellations.R;
import com.talsalix.twelve_constellations.base.BaseAppList;
import com.talsalix.twelve_constellations.http.entity.MessageItem;
import com.talsalix.twelve_constellations.utils.ResourceUtils;
import com.easyapp.http.listener.EasyApiCallback;
import com.easyapp.lib.recyclerView.BaseRecyclerViewAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public class Notice extends BaseAppList<Notice.ViewHolder, MessageItem.DataBean> {
    /**
     * Compared against getStatus(). Only 0 counts as unread, and any other value is drawn as read.
     */
    private static int NOTICE_MESSAGE_STATUS_UNREAD = 0;
    private static int NOTICE_MESSAGE_STATUS_READED = 1;


    /**
     * These views live in the fragment layout from getLayoutId, not in the rows.
     */
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.llRecyclerView)
    LinearLayout llRecyclerView;
    Unbinder unbinder;

    public static Notice getInstance() {
        return new Notice();
    }

    @Override
    protected void init() {
        // view comes from the base class. Binding must happen before hideEmpty, which touches the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        hideEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void showEmpty() {
        llEmpty.setVisibility(View.VISIBLE);
        tvNew.setVisibility(View.GONE);
        llRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void hideEmpty() {
        llEmpty.setVisibility(View.GONE);
        tvNew.setVisibility(View.GONE);
        llRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addAll(List<MessageItem.DataBean> dataset) {
        super.addAll(dataset);
        // The check uses the adapter's total size after super.addAll. An empty batch shows the
        // empty view only when the list already holds no rows.
        if (getAdapter().getDataSize() == 0) {
            showEmpty();
        }
        // The scan stops at the first unread message. For example, statuses [1, 0, 1] reveal the
        // badge at index 1.
        for (int i = 0; i < dataset.size(); i++) {
            if (dataset.get(i).getStatus() == NOTICE_MESSAGE_STATUS_UNREAD) {
                tvNew.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected void onLoad() {
        // No failure handler is overridden here. Loading is cancelled in onComplete.
        apiTool.getMessage(new EasyApiCallback<MessageItem>() {
            @Override
            public void initial() {
                showLoading();
            }

            @Override
            public void onCallback(MessageItem item) {
                addAll(item.getData());
            }

            @Override
            public void onComplete() {
                cancelLoading();
            }
        });
    }

    @Override
    public void onBindViewHolderContent(ViewHolder holder, MessageItem.DataBean dataBean) {
        // Unread rows get a blue tint on both the content and the icon container, and read rows
        // get white.
        if (dataBean.getStatus() == NOTICE_MESSAGE_STATUS_UNREAD) {
            holder.llContent.setBackgroundColor(Color.parseColor("#7296C5"));
            holder.llIcon.setBackgroundColor(Color.parseColor("#7296C5"));
        } else {
            holder.llContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.llIcon.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.tvContent.setText(dataBean.getTitle());
        holder.tvCreateDate.setText(dataBean.getDate());
        // The type label is a string resource named from the type. For example, type "2" reads
        // "notice_message_type_desc_2".
        holder.tvTitle.setText(ResourceUtils.getStringByName("notice_message_type_desc_" + dataBean.getType()));
        Logger.i("dataBean:" + dataBean.toString());
        // Type "1" builds the icon name from the category as well. For example, an unread message
        // with c_id 5 uses "ic_type1_cid5_white". Types "2" and "3" use fixed names, and any other
        // type sets no icon.
        switch (dataBean.getType()) {
            case "1":
                if (dataBean.getStatus() == NOTICE_MESSAGE_STATUS_UNREAD) {
                    holder.ivIcon.setImageDrawable(ResourceUtils.getDrawableByName("ic_type" + dataBean.getType() + "_cid" + dataBean.getC_id() + "_white"));
                } else {
                    holder.ivIcon.setImageDrawable(ResourceUtils.getDrawableByName("ic_type" + dataBean.getType() + "_cid" + dataBean.getC_id() + "_color"));
                }

                break;
            case "2":
                if (dataBean.getStatus() == NOTICE_MESSAGE_STATUS_UNREAD) {
                    holder.ivIcon.setImageDrawable(ResourceUtils.getDrawableByName("ic_type2_white"));
                } else {
                    holder.ivIcon.setImageDrawable(ResourceUtils.getDrawableByName("ic_type2_color"));
                }
                break;
            case "3":
                if (dataBean.getStatus() == NOTICE_MESSAGE_STATUS_UNREAD) {
                    holder.ivIcon.setImageDrawable(ResourceUtils.getDrawableByName("ic_type3_white"));
                } else {
                    holder.ivIcon.setImageDrawable(ResourceUtils.getDrawableByName("ic_type3_color"));
                }
                break;
            default:
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read report is sent with an empty callback, so its result is not used here.
                apiTool.updateMessage(dataBean.getId(), new EasyApiCallback<>());
                // Types "1" and "3" open an Article for the link, and type "2" opens a UserFortune
                // page. Other types only send the read report.
                if (dataBean.getType().equals("1") || dataBean.getType().equals("3")) {
                    AddFragment(Article.getInstance(dataBean.getLink()));
                } else if (dataBean.getType().equals("2")) {
                    AddFragment(UserFortune.getInstance(dataBean.getLink()));
                }


            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public int onViewHolderLayoutContent() {
        return R.layout.notice_item;
    }

    @Override
    public ViewHolder onCreateViewHolderContent(View view) {
        return new ViewHolder(view);
    }

    /**
     * A list row holder. Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvCreateDate)
        TextView tvCreateDate;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.llIcon)
        LinearLayout llIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
