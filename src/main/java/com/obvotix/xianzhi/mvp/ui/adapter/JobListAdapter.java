/*
 * Renders job cards from JobListBean: the title, the company name from the nested info object, the
 * province, a month-day date and a salary string. The card's look then follows the recruit status.
 */
package com.obvotix.xianzhi.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.util.StringUtils;
import com.obvotix.xianzhi.mvp.model.entity.JobListBean;

public class JobListAdapter extends BaseQuickAdapter<JobListBean, BaseViewHolder> {

    public JobListAdapter() {
        super(R.layout.item_job_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JobListBean item) {
        helper.setText(R.id.tvJobName,item.getTitle());
        helper.setText(R.id.tvCompanyName,item.getInfo().getGsname());
        helper.setText(R.id.tvCompanyArea,item.getProvince());
        helper.setText(R.id.tvUpdateTime, StringUtils.formatDate(item.getCreate_time(),"MM-dd"));
        // Joins amount and unit with a slash, so money "200" and money_type "day" give "200/day".
        helper.setText(R.id.tvSalary,item.getMoney()+"/"+item.getMoney_type());
        // Status 1 shows the salary and the normal left background; any other value hides the
        // salary, shows tvSalaryStatus and uses the hint background. Both branches set all three
        // views, so a recycled card never keeps the previous row's state.
        if (item.getRecruit_status()==1){
            helper.setVisible(R.id.tvSalaryStatus,false);
            helper.setVisible(R.id.tvSalary,true);
            helper.setBackgroundResource(R.id.cardLeft,R.drawable.ic_job_card_left);
        }else {
            helper.setVisible(R.id.tvSalaryStatus,true);
            helper.setVisible(R.id.tvSalary,false);
            helper.setBackgroundResource(R.id.cardLeft,R.drawable.ic_job_card_left_hint);
        }
    }
}
