/*
 * Screen for adding a new employee or editing an existing one, with the mode and the employee read
 * from the launching intent or from saved state. Form input is copied into a shared EmployeeBean,
 * and onModify re-checks the form to enable or disable the finish button. The finish button turns
 * the bean into an add or update request on EmployeeManagerViewModel. The activity observes the
 * view model's LiveData to show loading, a toast and to close on success, and to fill the role
 * picker. In edit mode, only the role can be changed, and the employee can be deleted after a
 * confirmation dialog.
 */
package com.telvimex.market.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.utils.DisplayUtils;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.widget.CommonDialog;
import com.telvimex.market.databinding.ActivityAddEmployeeBinding;
import com.telvimex.market.mine.bean.EmployeeBean;
import com.telvimex.market.mine.bean.RoleBean;
import com.telvimex.market.mine.vm.EmployeeManagerViewModel;
import com.weigan.loopview.LoopView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

@SuppressLint("CheckResult")
public class AddEmployeeActivity extends BaseActivity<IPage.IPageParams, ActivityAddEmployeeBinding> implements EmployeeBean.OnModifyListener {

    /**
     * View model that issues every network request and exposes the results as LiveData; it is
     * created in onCreate before anything else uses it.
     */
    private EmployeeManagerViewModel mVm;

    private @Constants.MODIFY_TYPE
    int modifyType;

    /**
     * Holds the form state that is sent to the server; created fresh in add mode and taken from
     * the intent or saved state in edit mode.
     */
    EmployeeBean employeeBean;

    /**
     * Last role list delivered by the view model; it stays null until the first delivery, and
     * showPickView does nothing while it is null.
     */
    List<RoleBean> roleList;

    /**
     * The view model must exist before initViews, because initViews can call sendCode through the
     * send-code button, and observeData uses it too; LiveData passes its latest value to an
     * observer when it becomes active, so observing after loadRoleList still receives the roles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVm = obtainViewModel(this, EmployeeManagerViewModel.class);
        initViews(savedInstanceState);
        mVm.loadRoleList();
        observeData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps the bean with
        // any text or role already entered; without an intent extra the mode defaults to 0.
        if (savedInstanceState != null) {
            modifyType = savedInstanceState.getInt("key_modify_type");
            employeeBean = savedInstanceState.getParcelable("key_employee");
        } else {
            modifyType = getIntent().getIntExtra("key_modify_type", 0);
            employeeBean = getIntent().getParcelableExtra("key_employee");
        }
        // 2 = edit an existing employee, 1 = add a new one
        if (modifyType == Constants.TYPE_EDIT) {
            dataBinding.toolbar.setTitle("编辑人员");
            dataBinding.toolbar.showRightText("删除");
            dataBinding.toolbar.setOnRightClick(view -> showConfirm());
            // Edit mode starts with the button enabled and adds no text watchers, because fillData
            // disables the name, number and phone fields.
            hideSendCode();
            toggleButtonStatus(true);
            dataBinding.tvFinish.setOnClickListener(v -> {
                updateEmp();
            });
            fillData();
        } else if (modifyType == Constants.TYPE_ADD) {
            // Add mode discards any bean passed in and starts from an empty one, which the text
            // watchers then fill.
            employeeBean = new EmployeeBean();
            dataBinding.toolbar.setTitle("添加人员");
            dataBinding.toolbar.hideRightText();
            showSendCode();
            toggleButtonStatus(false);
            watchTextChange();
            dataBinding.tvFinish.setOnClickListener(v -> {
                addEmp();
            });
        }
        // Registering here makes this activity the bean's OnModifyListener, so onModify re-checks
        // the finish button's state.
        employeeBean.setOnModifyListener(this);
        dataBinding.toolbar.setOnLeftClick(view -> finish());
        dataBinding.tvChooseRole.setOnClickListener(v -> showPickView());
    }

    private void hideSendCode() {
        // The card background is 203dp high without the verification-code row and 254dp with it;
        // the layout-params height is changed during onCreate, before the first layout pass, so it
        // applies without a relayout request.
        dataBinding.vBg.getLayoutParams().height = DisplayUtils.dpToPx(this, 203.0F);
        dataBinding.groupCode.setVisibility(View.GONE);
    }

    private void showSendCode() {
        dataBinding.vBg.getLayoutParams().height = DisplayUtils.dpToPx(this, 254.0F);
        dataBinding.groupCode.setVisibility(View.VISIBLE);
        dataBinding.tvSendCode.setOnClickListener(v -> sendCode());
    }

    private void sendCode() {
        // The phone is validated in two steps: empty input and invalid format each give their own
        // toast and stop before any request or countdown.
        String phone = StringUtils.emptyIfNull(dataBinding.etPhoneNo.getText());
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.verifyPhone(phone)) {
            showToast("无效手机号!");
            return;
        }
        // The countdown starts as soon as the request is issued, not after it succeeds; the
        // outcome of the request arrives separately through sendResult as a toast.
        mVm.sendCode(phone);
        // doOnSubscribe disables the button and shows 60 immediately; each tick shows the value it
        // emits, and both error and completion restore the label and re-enable the button, so the
        // button never stays disabled after the stream ends.
        addDisposable(UIUtils.countDown(0L, 1L, 60L)
                .doOnSubscribe(disposable -> {
                    dataBinding.tvSendCode.setEnabled(false);
                    dataBinding.tvSendCode.setText(String.format("%s", 60));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dataBinding.tvSendCode.setText(String.format("%s", aLong)),
                        throwable -> {
                            dataBinding.tvSendCode.setText("发送验证码");
                            dataBinding.tvSendCode.setEnabled(true);
                        },
                        () -> {
                            dataBinding.tvSendCode.setText("发送验证码");
                            dataBinding.tvSendCode.setEnabled(true);
                        }));
    }

    /**
     * These watchers exist only in add mode; each one copies the current text into the bean after
     * every edit, so addEmp reads the bean, not the views.
     */
    private void watchTextChange() {
        dataBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = StringUtils.emptyIfNull(dataBinding.etName.getText());
                employeeBean.setName(name);
            }
        });

        dataBinding.etPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = StringUtils.emptyIfNull(dataBinding.etPhoneNo.getText());
                employeeBean.setPhone(phone);
            }
        });

        // The employee-number field etNo feeds the bean's code, while etCode below feeds
        // verifyCode.
        dataBinding.etNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = StringUtils.emptyIfNull(dataBinding.etNo.getText());
                employeeBean.setCode(code);
            }
        });

        dataBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String verifyCode = StringUtils.emptyIfNull(s);
                employeeBean.setVerifyCode(verifyCode);
            }
        });
    }

    /**
     * The update request sends the bean's id, the unchanged name, phone and code, and the role
     * chosen in the picker.
     */
    private void updateEmp() {
        final String empId = employeeBean.getId();
        final String name = employeeBean.getName();
        final String phone = employeeBean.getPhone();
        final String roleId = String.valueOf(employeeBean.getRole_id());
        final String code = employeeBean.getCode();
        APIService.UpdateEmployeeParam param = new APIService.UpdateEmployeeParam(empId, name, phone, roleId, code);
        mVm.updateEmployee(param);
    }

    /**
     * The role id travels as a string in both requests; the constructor takes roleId before code,
     * so the argument order differs from the order of the local variables.
     */
    private void addEmp() {
        final String name = employeeBean.getName();
        final String phone = employeeBean.getPhone();
        final String code = employeeBean.getCode();
        final String roleId = String.valueOf(employeeBean.getRole_id());
        final String codeVerify = employeeBean.getVerifyCode();
        APIService.AddEmployeeParam param = new APIService.AddEmployeeParam(name, phone, roleId, code, codeVerify);
        mVm.addEmployee(param);
    }

    final void deleteEmp() {
        mVm.deleteEmployee(employeeBean.getId());
    }

    /**
     * Only the role stays editable in edit mode: the three text fields are disabled before their
     * values are shown.
     */
    private void fillData() {
        if (employeeBean == null) {
            return;
        }
        dataBinding.etPhoneNo.setEnabled(false);
        dataBinding.etNo.setEnabled(false);
        dataBinding.etName.setEnabled(false);
        dataBinding.etName.setText(employeeBean.getName());
        dataBinding.etNo.setText(employeeBean.getCode());
        dataBinding.etPhoneNo.setText(employeeBean.getPhone());
    }

    private void observeData() {
        // The LiveData values are Booleans and may be null, so every observer checks for null
        // before unboxing.
        mVm.loading.observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
                    showLoading("加载中...");
                } else {
                    hideLoading();
                }
            }
        });

        // A false result leaves the screen open, so the user can retry; only true shows a toast
        // and finishes.
        mVm.isDeleteSuccess.observe(this, isSuccess -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    showToast("删除成功!");
                    finish();
                }
            }
        });

        mVm.isUpdateSuccess.observe(this, isSuccess -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    showToast("修改成功!");
                    finish();
                }
            }
        });

        mVm.isAddSuccess.observe(this, isSuccess -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    showToast("添加成功");
                    finish();
                }
            }
        });

        mVm.roleList.observe(this, roleList -> {
            // The list is stored even when empty, so showPickView can still open the picker, with
            // no items.
            this.roleList = roleList;
            if (roleList == null || roleList.size() <= 0) {
                return;
            }
            if (modifyType == Constants.TYPE_EDIT) {
                if (employeeBean == null) {
                    return;
                }
                // In edit mode, the employee's existing role_id is turned into a name for the role
                // label; if no name is found, the label keeps its default text.
                String roleName = mVm.getRoleName(roleList, employeeBean.getRole_id());
                if (!TextUtils.isEmpty(roleName)) {
                    dataBinding.tvChooseRole.setText(roleName);
                }
            }
        });

        mVm.sendResult.observe(this, UIUtils::showToast);
    }

    private void showPickView() {
        if (roleList == null) {
            return;
        }
        // Role names are built in the same order as roleList, so the picker index maps straight
        // back to a RoleBean: with roles [id "3" A, id "7" B], picking index 1 shows B and sets
        // role_id to 7.
        addDisposable(Observable.fromArray(roleList.toArray(new RoleBean[roleList.size()]))
                .map(RoleBean::getRole_name)
                .compose(new ScheduleTranformer<>())
                .toList()
                .subscribe(list -> {
                    CommonDialog commonDialog = new CommonDialog(this) {
                        @Override
                        protected View getView(Context context) {
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_role, null);
                            LoopView loopView = view.findViewById(R.id.lvRolesList);
                            loopView.setItems(list);
                            view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
                                int selectedItem = loopView.getSelectedItem();
                                dataBinding.tvChooseRole.setText(roleList.get(selectedItem).getRole_name());
                                try {
                                    // Role ids are strings and must parse as ints; if parsing
                                    // fails, the label has already changed but role_id keeps its
                                    // old value and the dialog stays open.
                                    int roleId = Integer.parseInt(roleList.get(selectedItem).getId());
                                    employeeBean.setRole_id(roleId);
                                    this.dismiss();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            });
                            view.findViewById(R.id.tvCancel).setOnClickListener(v -> this.dismiss());
                            return view;
                        }

                        @Override
                        protected int getDialogStyleId() {
                            return 0;
                        }
                    };
                    commonDialog.setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The picker cannot be cancelled, so it closes only through its confirm or
                    // cancel button.
                    commonDialog.setCancelable(false).setGravity(Gravity.BOTTOM).show();
                })
        );
    }

    private void showConfirm() {
        // The confirmation dialog deletes only on confirm; closing the screen afterwards is left
        // to the isDeleteSuccess observer.
        new CommonDialog(this) {

            @Override
            protected int getDialogStyleId() {
                return 0;
            }

            @Override
            protected View getView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_solid_white_radius_2dp, null);
                view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
                view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
                    deleteEmp();
                    dismiss();
                });
                return view;
            }
        }.setCancelable(true).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same keys that initViews reads first, so the mode and the bean survive
        // recreation.
        outState.putInt("key_modify_type", modifyType);
        outState.putParcelable("key_employee", employeeBean);
    }

    @Override
    public void onModify() {
        // The role is checked through the label text, which counts as chosen when it is neither
        // empty nor the placeholder compared below; employeePhone holds the etNo text, not a
        // phone.
        String hasChoose = StringUtils.emptyIfNull(dataBinding.tvChooseRole.getText());
        String userName = StringUtils.emptyIfNull(dataBinding.etName.getText());
        String phoneNo = StringUtils.emptyIfNull(dataBinding.etPhoneNo.getText());
        String employeePhone = StringUtils.emptyIfNull(dataBinding.etNo.getText());
        // In edit mode, a chosen role is enough; in add mode, the role, name, phone, employee
        // number and verification code must all be non-empty.
        if (modifyType == Constants.TYPE_EDIT) {
            boolean isEnable = !TextUtils.isEmpty(hasChoose) && !"请选择".equals(hasChoose);
            toggleButtonStatus(isEnable);
        } else if (modifyType == Constants.TYPE_ADD) {
            String code = StringUtils.emptyIfNull(dataBinding.etCode.getText());
            boolean hasEnableChooseRole = !TextUtils.isEmpty(hasChoose) && !"请选择".equals(hasChoose);
            boolean hasEnableUserName = !TextUtils.isEmpty(userName);
            boolean hasEnablePhone = !TextUtils.isEmpty(phoneNo);
            boolean hasEnableEmpNo = !TextUtils.isEmpty(employeePhone);
            boolean hasEnableCode = !TextUtils.isEmpty(code);
            boolean isEnable = hasEnableChooseRole && hasEnableUserName && hasEnablePhone && hasEnableEmpNo && hasEnableCode;
            toggleButtonStatus(isEnable);
        }
    }

    /**
     * Changes background, text colour and enabled state together, so the button never looks
     * enabled while it ignores taps, or the reverse.
     */
    private void toggleButtonStatus(boolean enable) {
        if (enable) {
            Drawable bgEnable = ContextCompat.getDrawable(this, R.drawable.bg_shape_solid_1ca7f7);
            dataBinding.tvFinish.setBackground(bgEnable);
            dataBinding.tvFinish.setTextColor(Color.WHITE);
            dataBinding.tvFinish.setEnabled(true);
        } else {
            Drawable bgDisable = ContextCompat.getDrawable(this, R.drawable.bg_shape_stroke_999999);
            int colorDisable = ContextCompat.getColor(this, R.color.text_color_999999);
            dataBinding.tvFinish.setBackground(bgDisable);
            dataBinding.tvFinish.setTextColor(colorDisable);
            dataBinding.tvFinish.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_employee;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
