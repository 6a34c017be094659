/*
 * Backs an employee management screen: each method turns a request into an APIService call through
 * NetworkObserver.on and ScheduleTranformer, and reports back through public LiveData fields that
 * the UI observes. One loading field is shared by the add, update, delete and role-list requests.
 * It is set true on subscribe and false when the request ends. Outcome fields are posted only from
 * these chains, so observers see nothing new when the server answers with a ret other than 1. The
 * two lookup helpers convert between role names and numeric role ids, using a role list such as
 * the one posted to roleList.
 */
package com.telvimex.market.mine.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.mine.bean.RoleBean;

import java.util.List;

@SuppressLint("CheckResult")
public class EmployeeManagerViewModel extends AndroidViewModel {

    public EmployeeManagerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shared by several requests; when calls overlap, the first one to finish posts false while
     * the others may still be running.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * The add, update and delete flags follow one rule: true is posted only when the response has
     * ret 1, and false only when the request errors, so a response with any other ret posts
     * nothing.
     */
    public MutableLiveData<Boolean> isAddSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUpdateSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleteSuccess = new MutableLiveData<>();
    public MutableLiveData<List<RoleBean>> roleList = new MutableLiveData<>();
    public MutableLiveData<String> sendResult = new MutableLiveData<>();

    private APIService mService = NetProvider.getInstance().creatApiService();

    public void addEmployee(@NonNull APIService.AddEmployeeParam param) {
        NetworkObserver.on(mService.addEmployee(param))
                .compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                //失败回调
                .doOnError(e -> {
                    isAddSuccess.postValue(false);
                    loading.postValue(false);
                })
                //完成时回调
                .doOnComplete(() -> {
                    loading.postValue(false);
                })
                .subscribe(s -> {
                    if (s.getRet() == 1) {
                        isAddSuccess.postValue(true);
                    }
                });
    }

    public void updateEmployee(@NonNull APIService.UpdateEmployeeParam param) {
        NetworkObserver.on(mService.updateEmployee(param))
                .compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                //失败回调
                .doOnError(e -> {
                    isUpdateSuccess.postValue(false);
                    loading.postValue(false);
                })
                //完成时回调
                .doOnComplete(() -> {
                    loading.postValue(false);
                })
                .subscribe(s -> {
                    if (s.getRet() == 1) {
                        isUpdateSuccess.postValue(true);
                    }
                });
    }

    public void deleteEmployee(@NonNull String employeeId) {
        APIService.DeleteEmployeeParam param = new APIService.DeleteEmployeeParam(employeeId);
        NetworkObserver.on(mService.deleteEmployee(param))
                .compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                //失败回调
                .doOnError(e -> {
                    isDeleteSuccess.postValue(false);
                    loading.postValue(false);
                })
                //完成时回调
                .doOnComplete(() -> {
                    loading.postValue(false);
                })
                .subscribe(s -> {
                    if (s.getRet() == 1) {
                        isDeleteSuccess.postValue(true);
                    }
                });
    }

    public void loadRoleList() {
        NetworkObserver.on(mService.getRoleList())
                .compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                //完成或者失败均会回调
                .doOnTerminate(() -> {
                    loading.postValue(false);
                })
                .subscribe(roleBeanBaseResponse -> {
                    // A null response or a ret other than 1 leaves roleList holding its previous
                    // value.
                    if (null != roleBeanBaseResponse && roleBeanBaseResponse.getRet() == 1) {
                        roleList.postValue(roleBeanBaseResponse.getData());
                    }
                });
    }

    /**
     * Posts no loading updates; the data string from the server goes to sendResult only when the
     * response is non-null with ret 1.
     */
    public void sendCode(String phone) {
        APIService.SendCodeParam param = new APIService.SendCodeParam(phone);
        NetworkObserver.on(mService.sendCode(param))
                .compose(new ScheduleTranformer<>())
                .subscribe(r -> {
                    if (null != r && r.getRet() == 1) {
                        sendResult.postValue(r.getData());
                    }
                });

    }


    /**
     * Returns the id of the first entry whose role_name equals roleName and whose id parses as an
     * int. A matching entry with a non-numeric id is logged and skipped, and the search goes on.
     * With no usable match the result is -111; an empty list, for example, gives -111.
     */
    public int getRoleId(@NonNull List<RoleBean> list, @NonNull String roleName) {
        for (RoleBean roleBean : list) {
            if (roleName.equals(roleBean.getRole_name())) {
                try {
                    return Integer.parseInt(roleBean.getId());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return -111;
    }

    /**
     * Inverse of getRoleId: parses every entry's id and skips entries whose id is not numeric,
     * then returns the role_name of the first entry equal to roleId, or null when none matches.
     * For entries with ids "2" and "5", roleId 5 returns the second entry's name.
     */
    public String getRoleName(@NonNull List<RoleBean> list, int roleId) {
        for (RoleBean roleBean : list) {
            try {
                if (roleId == Integer.parseInt(roleBean.getId())) {
                    return roleBean.getRole_name();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
