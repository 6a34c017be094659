/*
 * Creates or edits one cookbook entry. It takes the modify type and the bean from saved state or,
 * on first launch, from the launching intent, and in edit mode copies the bean into the form.
 * Listeners on the name field, the status radio group and the two time pickers write each change
 * into the bean. The activity registers itself as the bean's modify listener, so onModify
 * re-checks the form and enables or greys the save button. Saving passes the bean and the type to
 * the view model, and a true success result closes the screen.
 */
package com.telvimex.market.mine.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.databinding.ActivityCookBookDetailsBinding;
import com.telvimex.market.mine.bean.CookBookBean;
import com.telvimex.market.mine.vm.CookBookViewModel;

/**
 * Description: 添加食谱 编辑食谱
 */
public class CookBookDetailsActivity
        extends BaseActivity<IPage.IPageParams, ActivityCookBookDetailsBinding>
        implements CookBookBean.OnCookBookModifyListener {

    private CookBookViewModel mVm;
    /**
     * Holds a Constants.MODIFY_TYPE value. It selects whether onCreate fills the form and whether
     * onModify also requires an id.
     */
    private @Constants.MODIFY_TYPE
    int mType;
    /**
     * This single bean is shared by every listener in doEditing, is written into saved state, and
     * is what gets sent on save.
     */
    private CookBookBean mCookBook;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cook_book_details;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so in-progress edits survive recreation. The keys must
        // match those written in onSaveInstanceState.
        if (null != savedInstanceState) {
            mType = savedInstanceState.getInt("key_modify_type");
            mCookBook = savedInstanceState.getParcelable("extra_cook_book");
        } else {
            Intent data = getIntent();
            // A missing extra yields 0. Unless a MODIFY_TYPE constant equals 0, neither branch of
            // the switch below runs.
            mType = data.getIntExtra("key_modify_type", 0);
            mCookBook = data.getParcelableExtra("extra_cook_book");
        }
        mVm = obtainViewModel(this, CookBookViewModel.class);
        // 1: add, 2: update
        switch (mType) {
            case Constants.TYPE_EDIT:
                fillData();
                break;
            case Constants.TYPE_ADD:
                // A fresh add has no bean yet, so an empty one is created. After recreation the
                // restored bean is shown in the form instead.
                if (null == savedInstanceState || null == mCookBook) {
                    mCookBook = new CookBookBean();
                } else {
                    fillData();
                }
                break;
        }
        // This must run after mCookBook is settled, because the listeners and the initial radio
        // scan write straight into it.
        doEditing();
        observeData();
    }

    private void observeData() {
        mVm.toast.observe(this, value -> {
            if (!TextUtils.isEmpty(value)) {
                showToast(value);
            }
        });

        mVm.loading.observe(this, aBoolean -> {
            if (null != aBoolean) {
                if (aBoolean) {
                    showLoading("加载中...");
                } else {
                    hideLoading();
                }
            }
        });

        // Only an explicit true closes the screen. Null or false leaves the form open for another
        // try.
        mVm.isSaveOrUpdateSuccess.observe(this, aBoolean -> {
            if (null != aBoolean && aBoolean) {
                showToast("操作成功!");
                finish();
            }
        });
    }

    private void doEditing() {
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        // Registering here connects the bean's modify callback to onModify on this activity.
        if (null != mCookBook) {
            mCookBook.setOnModifyListener(this);
        }

        // Copies whichever radio button is already checked into the bean. A status checked by the
        // layout or by fillData is then kept even if the user never touches the group.
        for (int i = 0; i < dataBinding.rgSwitch.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) dataBinding.rgSwitch.getChildAt(i);
            if (radioButton.isChecked()) {
                switch (radioButton.getId()) {
                    case R.id.rbDisable:
                        mCookBook.setStatus(Constants.COOK_BOOK_STATUS_DISABLE);
                        break;
                    case R.id.rbEnable:
                        mCookBook.setStatus(Constants.COOK_BOOK_STATUS_ENABLE);
                        break;
                    default:
                        break;
                }
            }
        }

        dataBinding.rgSwitch.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.rbDisable:
                    mCookBook.setStatus(Constants.COOK_BOOK_STATUS_DISABLE);
                    break;
                case R.id.rbEnable:
                    mCookBook.setStatus(Constants.COOK_BOOK_STATUS_ENABLE);
                    break;
                default:
                    break;
            }
        });

        dataBinding.etCookBookName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // emptyIfNull keeps the name non-null. A cleared field stores an empty string,
                // which onModify treats as a missing name.
                String name = StringUtils.emptyIfNull(s);
                mCookBook.setName(name);
            }
        });

        // 11: start time, 22: end time
        dataBinding.tvStartTime.setOnClickListener(v -> showDatePicker(Constants.TYPE_BEGIN));
        dataBinding.tvEndTime.setOnClickListener(v -> showDatePicker(Constants.TYPE_END));

        // The save button's clickability is toggled by toggleButtonStatus, so taps only reach the
        // view model while the last check passed.
        dataBinding.tvSave.setOnClickListener(v -> mVm.saveOrUpdateCookBook(mCookBook, mType));
    }

    /**
     * Despite its name, this opens a time picker. startOrEnd must be Constants.TYPE_BEGIN or
     * TYPE_END to pick which label and bean field receive the value; any other value discards the
     * pick. The dialog always opens at 08:00 in 24-hour mode, whatever time is already shown.
     */
    private void showDatePicker(int startOrEnd) {
        TimePickerDialog dialog = new TimePickerDialog(this, R.style.time_picker_dialog_style,
                (TimePicker view, int hourOfDay, int minute) -> {

                    // Pads each part to two digits. For example, 9 and 5 give "09:05", while 14
                    // and 30 stay "14:30".
                    String hourText = hourOfDay < 10 ? String.format("0%s", hourOfDay) : String.valueOf(hourOfDay);
                    String minuteText = minute < 10 ? String.format("0%s", minute) : String.valueOf(minute);
                    String s = String.format("%s:%s", hourText, minuteText);
                    switch (startOrEnd) {
                        case Constants.TYPE_BEGIN:
                            dataBinding.tvStartTime.setText(s);
                            mCookBook.setBegin_time(s);
                            break;
                        case Constants.TYPE_END:
                            dataBinding.tvEndTime.setText(s);
                            mCookBook.setEnd_time(s);
                            break;
                        default:
                            break;
                    }
                }, 8, 0, true);
        dialog.show();
    }

    /**
     * In onCreate this runs before doEditing attaches listeners, so these setters do not write
     * back into the bean. The radio scan in doEditing then reads the checked button.
     */
    private void fillData() {
        if (null == mCookBook) return;
        dataBinding.etCookBookName.setText(mCookBook.getName());
        switch (mCookBook.getStatus()) {
            case Constants.COOK_BOOK_STATUS_DISABLE:
                dataBinding.rbDisable.setChecked(true);
                break;
            case Constants.COOK_BOOK_STATUS_ENABLE:
                dataBinding.rbEnable.setChecked(true);
                break;
            default:
                break;
        }
        String start = mCookBook.getBegin_time();
        String end = mCookBook.getEnd_time();
        // Empty times leave the layout's placeholder text in place, and onModify compares against
        // that placeholder.
        if (!TextUtils.isEmpty(start)) {
            dataBinding.tvStartTime.setText(start);
        }
        if (!TextUtils.isEmpty(end)) {
            dataBinding.tvEndTime.setText(end);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_modify_type", mType);
        // Storing the bean keeps the user's unsaved name, status and times across recreation.
        outState.putParcelable("extra_cook_book", mCookBook);
    }

    @Override
    public void onModify() {
        String id = mCookBook.getId();
        int status = mCookBook.getStatus();
        // The times are read from the labels rather than the bean, so the placeholder text counts
        // as unset.
        String startTime = StringUtils.emptyIfNull(dataBinding.tvStartTime.getText());
        String endTime = StringUtils.emptyIfNull(dataBinding.tvEndTime.getText());
        String cookBookName = mCookBook.getName();

        boolean isIdNotEmpty = !TextUtils.isEmpty(id);
        // Only the two known status constants are accepted. An unset status fails the check.
        boolean isStatusLegal = status == Constants.COOK_BOOK_STATUS_DISABLE || status == Constants.COOK_BOOK_STATUS_ENABLE;
        boolean isStartTimeNotEmpty = !TextUtils.isEmpty(startTime) && !"请选择".equals(startTime);
        boolean isEndTimeNotEmpty = !TextUtils.isEmpty(endTime) && !"请选择".equals(endTime);
        boolean isCookBookNameNotEmpty = !TextUtils.isEmpty(cookBookName);

        boolean canSave = false;

        // Add needs a name, both times and a legal status. Edit needs all of these plus a
        // non-empty id. Any other type leaves canSave false.
        switch (mType) {
            case Constants.TYPE_ADD:
                if (isCookBookNameNotEmpty && isStartTimeNotEmpty
                        && isEndTimeNotEmpty && isStatusLegal) {
                    canSave = true;
                }
                break;
            case Constants.TYPE_EDIT:
                if (isCookBookNameNotEmpty && isStartTimeNotEmpty
                        && isEndTimeNotEmpty && isStatusLegal
                        && isIdNotEmpty
                ) {
                    canSave = true;
                }
                break;
            default:
                break;
        }
        toggleButtonStatus(canSave);
    }

    private void toggleButtonStatus(boolean isClickable) {
        @ColorInt int textColor;
        // A single colour serves as the enabled or disabled background. Clickability is switched
        // together with it, so a grey button ignores taps.
        textColor = ContextCompat.getColor(this, isClickable ? R.color.text_color_1CA7F7 : R.color.text_color_999999);
        dataBinding.tvSave.setBackgroundColor(textColor);
        dataBinding.tvSave.setClickable(isClickable);
    }
}
