/*
 * Lets the user edit the sex, age, school and introduction on a profile and sends them through
 * JobInfoPresenter. initView supplies the layout, and setupActivityComponent injects the presenter
 * through Dagger. initData fills the form from the UserBean passed in the launching Intent under
 * "data". sexType mirrors the checked radio button and is the value that gets submitted.
 * onViewClicked checks the age and passes all fields to saveUserInfo, together with the unchanged
 * name and image taken from the UserBean.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.di.component.DaggerJobInfoComponent;
import com.obvotix.xianzhi.app.base.MyBaseActivity;
import com.obvotix.xianzhi.app.util.ToastUtils;
import com.obvotix.xianzhi.contract.view.JobInfoView;
import com.obvotix.xianzhi.mvp.model.entity.UserBean;
import com.obvotix.xianzhi.mvp.presenter.JobInfoPresenter;

/**
 * 修改个人信息
 */
public class JobInfoActivity extends MyBaseActivity<JobInfoPresenter> implements JobInfoView {

  @BindView(R.id.toolbar_image_left)
  ImageView toolbarImageLeft;
  @BindView(R.id.toolbar_tv_left)
  TextView toolbarTvLeft;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_image_right)
  ImageView toolbarImageRight;
  @BindView(R.id.toolbar_tv_right)
  TextView toolbarTvRight;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rb_man)
  RadioButton rbMan;
  /**
   * rbMen is the button for sexType 2, as the listener and initData show.
   */
  @BindView(R.id.rb_men)
  RadioButton rbMen;
  @BindView(R.id.rg_sex)
  RadioGroup rgSex;
  @BindView(R.id.et_age)
  EditText etAge;
  @BindView(R.id.et_school)
  EditText etSchool;
  @BindView(R.id.et_desc)
  EditText etDesc;
  @BindView(R.id.bt_submit)
  Button btSubmit;

  private int sexType = 1;//1 男  2 女
  /**
   * Profile taken from the Intent. It is null if the extra is absent, and in that case submit does
   * nothing.
   */
  private UserBean userInfo;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_job_info;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    toolbarTitle.setText("修改个人简历");
    // The cast throws if the extra under "data" is a different Serializable type.
    userInfo = (UserBean) getIntent().getSerializableExtra("data");
    // Registered before the pre-selection below, so the check() calls there also fire this
    // listener.
    rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb_man, including -1 when the group is cleared, counts as 2.
        if(checkedId==R.id.rb_man){
            sexType = 1;
        }else{
          sexType = 2;
        }
      }
    });
    // Any exception here, such as one from a null userInfo or a null getInfo(), is printed and
    // leaves the rest of the form unfilled, while the screen stays open.
    try {
      // Any stored sex other than 1, for example 0, selects the second button.
      if(userInfo.getInfo().getSex()==1){
        rgSex.check(R.id.rb_man);
        sexType = 1;
      }else{
        rgSex.check(R.id.rb_men);
        sexType = 2;
      }
      // The age is shown as decimal text, so an age of 25 appears as "25".
      etAge.setText(""+userInfo.getInfo().getAge());
      if (userInfo.getInfo().getSchool() != null) {
        etSchool.setText(userInfo.getInfo().getSchool());
      }
      if (userInfo.getInfo().getIntroduce() != null) {
        etDesc.setText(userInfo.getInfo().getIntroduce());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerJobInfoComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }


  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ToastUtils.show(message);
  }



  @Override
  public void hideLoading() {
    hideLoadingDialog();
  }

  @Override
  public void showLoading() {
    showLoadingDialog();
  }
  @Override
  public void killMyself() {
    finish();
  }


  @OnClick(R.id.bt_submit)
  public void onViewClicked() {
      // Without a UserBean the tap is ignored, since the name and image come from it.
      if(userInfo!=null){
        // Only emptiness is checked here. Any non-empty text is sent as the age.
        if(TextUtils.isEmpty(etAge.getText().toString())){
          ToastUtils.show("年龄不能为空！");
          return;
        }
        // sexType is sent as "1" or "2", and the name and image are passed through unchanged.
        mPresenter.saveUserInfo(""+sexType,""+etAge.getText().toString(),etSchool.getText().toString(),etDesc.getText().toString(),userInfo.getInfo().getName(),userInfo.getInfo().getImage());
      }
  }

}
