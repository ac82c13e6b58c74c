/*
 * Renders message rows: the title, a month-day date from create_time, the body rendered by
 * RichText into tvMessageText, and a notice marker whose visibility follows the status.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.util.StringUtils;
import com.obvotix.xianzhi.mvp.model.entity.MessageBean;
import com.zzhoujay.richtext.RichText;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tvMessageTitle,item.getTitle());
        helper.setText(R.id.tvMessageTime, StringUtils.formatDate(item.getCreate_time(),"MM-dd"));
        // An empty text skips rendering and clears tvMessageText, which a recycled row may still hold.
        if (StringUtils.isNotEmpty(item.getText())){
            // RichText parses the text and binds the render to the adapter's context, showing
            // images without borders.
            RichText.from(item.getText())
                    .bind(getContext())
                    .autoFix(true)
                    .showBorder(false) // 是否显示图片边框
                    .noImage(false) // 是否不显示图片(彻底)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE) // 指定图片的大小
                    .into(helper.getView(R.id.tvMessageText));
        } else {
            helper.setText(R.id.tvMessageText, "");
        }

        // Status 1 hides notice1 and any other value shows it; setting it both ways keeps a
        // recycled row from carrying the last row's state.
        if (item.getStatus()==1){
            helper.setVisible(R.id.notice1,false);
        }else {
            helper.setVisible(R.id.notice1,true);
        }
    }
}
