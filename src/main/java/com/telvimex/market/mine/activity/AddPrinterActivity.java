/*
 * Adds a new printer record or edits an existing one, chosen by whether Param carries a Printer.
 * Every widget writes straight into the shared mPrinter: type, paper width, IP or Bluetooth name
 * and address, and the receipt rules kept in the rules list. The listeners are registered before
 * doAdd or doEdit runs, so the defaults those methods set flow through the same listeners. Saving
 * goes through PrinterViewModel, and its isSaveSuccess and loading LiveData drive the page.
 * Bluetooth details are refreshed on resume and on ConnectEvent. A test print sends a built-in
 * sample Order to the chosen printer.
 */
package com.telvimex.market.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.printer.DeviceConnFactoryManager;
import com.telvimex.market.common.printer.PrinterManager;
import com.telvimex.market.common.printer.pojo.Order;
import com.telvimex.market.common.printer.pojo.OrderType;
import com.telvimex.market.common.printer.pojo.OrderWidthType;
import com.telvimex.market.common.printer.pojo.Product;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.PrintTools;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.widget.CommonDialog;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.bean.ConnectEvent;
import com.telvimex.market.mine.vm.PrinterViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class AddPrinterActivity extends BaseActivity<AddPrinterActivity.Param,ViewDataBinding> {

    /**
     * These values select which sheet showChooseDialog builds: paper size or connection type.
     */
    private static final int TYPE_CHOOSE_SIZE = 1;
    private static final int TYPE_CHOOSE_TYPE = 2;

    private PrinterViewModel mVm;
    private int printerType;//当前添加的打印机的哪个类型
    Printer mPrinter ;//修改打印机时需要传入
    /**
     * Set to true by doAdd and false by doEdit. showBleName uses it together with isFirstLoading.
     */
    private boolean isAdd;

    @IwUi(R.id.toolbar)
    private CommonTitleView toolbar;

    @IwUi(R.id.tvLabelPrinterConnection)
    private TextView tvLabelPrinterConnection;
    @IwUi(R.id.tvChoosePrinterType)
    private TextView tvChooseType;
    @IwUi(R.id.tvChoosePrinter)
    private TextView tvChoosePrinter;
    @IwUi(R.id.tvChooseCount)
    TextView tvChooseCount;
    @IwUi(R.id.etIp)
    private EditText etIp;

    @IwUi(R.id.switchCook)
    private Switch stCook;
    @IwUi(R.id.switchCustomer)
    private Switch stCustomer;
    @IwUi(R.id.switchMerchant)
    private Switch stMerchant;

    /**
     * Holds the codes chosen by the switches: 1 for customer, 2 for cook and 3 for merchant,
     * following the mapping in doEdit. It starts empty, is filled only by switch callbacks, and is
     * written to mPrinter on every toggle.
     */
    private List<Integer> rules = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_printer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mVm = obtainViewModel(this, PrinterViewModel.class);
        // Param carries either a category type for adding or a Printer for editing. With no
        // params, printerType stays 0 and mPrinter stays null, so doAdd runs with category 0 and
        // sets no switches.
        if(pageParams!=null){
            printerType = pageParams.type;
            mPrinter=pageParams.printer;
        }
        // The printer is saved only when the view model accepts it. The outcome arrives through
        // isSaveSuccess below.
        toolbar.setOnRightClick(view -> {
            //提交
            if(mVm.verifyPrinter(mPrinter)){
                mVm.saveOrUpdatePrinter(mPrinter);
            }
        });
        toolbar.setOnLeftClick(view -> finish());
        // Every change to the field, including setText calls from togglePrinterType, is copied
        // into mPrinter's sign. This is why mPrinter must exist before any text is set.
        etIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置网络打印机IP
                mPrinter.setSign(StringUtils.emptyIfNull(s));
            }
        });
        // All three switch listeners follow the same pattern: unchecking removes the first
        // matching code, checking appends it, and the whole list is then written back. remove(i)
        // receives an Integer, so it removes by value rather than by index. The break stops the
        // for-each right after the removal, which keeps its iterator from throwing
        // ConcurrentModificationException.
        stCook.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!b){
                for(Integer i :rules){
                    if(i == 2){
                        rules.remove(i);
                        break;
                    }
                }
            }else{
                rules.add(2);
            }
            mPrinter.setRules(rules);
        });
        stMerchant.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!b){
                for(Integer i :rules){
                    if(i == 3){
                        rules.remove(i);
                        break;
                    }
                }
            }else{
                rules.add(3);
            }
            mPrinter.setRules(rules);
        });
        stCustomer.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!b){
                for(Integer i :rules){
                    if(i == 1){
                        rules.remove(i);
                        break;
                    }
                }
            }else{
                rules.add(1);
            }
            mPrinter.setRules(rules);
        });

        setClickIds(R.id.tvChoosePrinterType, R.id.tvChoosePrinter,R.id.tvChooseCount,R.id.tvPrintTest);

        mVm.isSaveSuccess.observe(this, aBoolean -> {
            //保存之后需要判断下是否是网络打印机
            if (aBoolean != null && aBoolean) {
                // Network printers are also registered with PrinterManager by IP (sign) and name
                // before the page closes.
                if (mPrinter.getType() == Constants.PRINTER_NET) {
                    PrinterManager.getInstance().addNetPrinter(mPrinter.getSign(),mPrinter.getName());
                }
                finish();
            }
        });

        // Shows or hides the loading indicator as the view model's flag changes; null values are
        // ignored.
        mVm.loading.observe(this,ok->{
            if(ok!=null){
                if(ok){
                    showLoading("");
                }else{
                    hideLoading();
                }
            }
        });

        // Because the listeners above are already registered, the setChecked and setText calls
        // made by doAdd and doEdit fire them and fill rules and the sign.
        if (mPrinter == null){
            doAdd();
        } else {
            doEdit();
        }
    }

    /**
     * Built with a category type when adding or with an existing Printer when editing. The field
     * not passed keeps its default, 0 or null.
     */
    static class Param extends IPage.IPageParams {
        public int type;
        public Printer printer;

        public Param(@Nullable Printer printer){
            this.printer = printer;
        }

        public Param(int type){
            this.type = type;
        }
    }

    /**
     * 编辑打印机
     */
    private void doEdit(){
        isAdd = false;
        //编辑不对一些属性进行更改
        if (mPrinter.getCate() == 1){
            //后厨打印机类型不可更改
            togglePrinterType(Constants.PRINTER_NET);
            tvChooseType.setClickable(false);
        } else if (mPrinter.getCate() == 2){
            //前台打印机类型可以由网络打印机转蓝牙打印机
            togglePrinterType(mPrinter.getType());
        }
        //根据已选规则设置相应开关
        if(ObjectUtils.checkNonNull(mPrinter.getRules())){
            // Checking a switch fires its listener, which appends the code to rules and writes the
            // list back to mPrinter. A code other than 1, 2 or 3 sets no switch. For example,
            // rules [1, 3] turns on customer and merchant.
            for(Integer i:mPrinter.getRules()){
                switch (i){
                    case 1:
                        stCustomer.setChecked(true);
                        break;
                    case 2:
                        stCook.setChecked(true);
                        break;
                    case 3:
                        stMerchant.setChecked(true);
                        break;
                }
            }
        }
        // A width of 0 means none is stored, so the label is left as it is. Otherwise the label
        // shows the stored value followed by mm.
        if(mPrinter.getPaper_width() != 0){
            tvChooseCount.setText(String.format("%smm", mPrinter.getPaper_width()));
        }
    }

    /**
     * 添加打印机
     */
    private void doAdd(){
        isAdd = true;
        //新建对象，并设置默认项
        mPrinter = new Printer();
        mPrinter.setCate(printerType);
        if (printerType == 1){
            //后厨打印机必须是网络打印机
            togglePrinterType(Constants.PRINTER_NET);
            tvChooseType.setClickable(false);
            //默认选择接收后厨打印开关
            stCook.setChecked(true);
            stCustomer.setChecked(false);
            stMerchant.setChecked(false);
        } else if (printerType == 2){
            // Category 2 leaves the type unchosen and turns on customer and then merchant, so
            // rules becomes [1, 3]. Unchecking an already unchecked switch fires nothing.
            stCook.setChecked(false);
            stCustomer.setChecked(true);
            stMerchant.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the Bluetooth label whenever the page comes back, for example after
        // BluetoothDeviceListActivity closes.
        showBleName();
    }

    /**
     * Receives ConnectEvent posts from EventBus on the main thread, so a connection change made
     * elsewhere updates the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnChanged(ConnectEvent event) {
        showBleName();
    }

    //设置蓝牙打印机名字
    private void showBleName() {
        // Only Bluetooth printers are affected. When a device is connected, its name and MAC
        // address are copied into mPrinter. On the very first call while adding, though, the
        // picker stays at the prompt and the name is left empty. When no device is connected, a
        // stored name is kept, and only an empty name resets the label and the sign.
        if (mPrinter.getType() == Constants.PRINTER_BLE){
            DeviceConnFactoryManager manager = PrinterManager.getInstance().getBleManager();
            if (manager != null && manager.getConnState()) {
                tvChoosePrinter.setText((isAdd && isFirstLoading) ? "请选择" : manager.getName());
                mPrinter.setName((isAdd && isFirstLoading) ? "" : manager.getName());
                mPrinter.setSign(manager.getMacAddress());
            } else if(TextUtils.isEmpty(mPrinter.getName())){
                tvChoosePrinter.setText("请选择");
                mPrinter.setName("");
                mPrinter.setSign("");
            }
        }
        // Cleared after the first call whatever the printer type, so later calls show the
        // connected device even when adding.
        isFirstLoading = false;
    }
    /**
     * Field initialisers run when the activity is constructed, so this is already true before the
     * first onResume even though it is declared after its use.
     */
    private boolean isFirstLoading = true;

    @Override
    public void onClick(View v) {

        // A sample order is built on every click, whichever view was tapped; only the test-print
        // branch uses it.
        Order order = new Order();
        order.setMerchantName("很长的奶茶店");
        order.setTakeNo("108");
        order.setTableNo("12");
        order.setPersonNum("3");
        order.setOrderNo("mjt20181228182906");
        order.setDiscount("18");
        order.setTotalMoney("280009");//总计
        order.setOrderType(OrderType.CUSTOMER_ORDER);
        order.setPersonCreateOrder("张三");
        order.setOrderCreateTime("2018-08-08 15:48:08");
        order.setOrderWidthType(OrderWidthType.WIDTH_58_MM);
        order.setJiezhangTime("2018-08-08 20:48:08");
        order.setPrintTime("2018-08-08 22:48:08");
        order.setActualMoney("270");//实际金额
        order.setTip("不要葱，多放辣");


        Product product = new Product("可乐鸡翅", "4", "份", "28.80", "[辣度]中辣", "[配菜] 白糖*2 红糖 * 4");
        Product product1 = new Product("可乐翅", "40", "份", "2.88");
        Product product2 = new Product("很大很长的佛跳墙啊啊啊啊啊很大很长的很大很长的", "20000", "罐", "28888");

        List<Product> productList = new ArrayList<>();
        productList.add(product);
        productList.add(product1);
        productList.add(product2);
        order.setProductList(productList);

        switch (v.getId()){
            case R.id.tvPrintTest:
                String printerType = tvChooseType.getText().toString();
                // Replaces the 58 mm width set above with the printer's chosen paper width.
                order.setOrderWidthType(mPrinter.getPaper_width());
                //测试打印
                if (printerType.equals(getString(R.string.printer_ble))){
                    if (!PrinterManager.getInstance().isBleConnected()){
                        showToast("请先选择蓝牙打印机!");
                    }else{
                        PrintTools.printByBTPrinter(order);
                    }
                } else if (printerType.equals(getString(R.string.printer_net))){
                    // isFastClick filters repeated taps first. An empty sign or an invalid IP then
                    // stops the print with a toast.
                    if (!UIUtils.isFastClick()){
                        if (TextUtils.isEmpty(mPrinter.getSign())){
                            showToast("请先输入打印机IP地址");
                            return;
                        } else if (!StringUtils.verifyIp(mPrinter.getSign())){
                            showToast("IP地址不合法!");
                            return;
                        }
                        PrintTools.printByNetPrinter(order,mPrinter.getSign());
                    }
                } else {
                    showToast("先选择打印机!");
                }

                break;
            //选择打印机的尺寸
            case R.id.tvChooseCount:
                showChooseDialog(TYPE_CHOOSE_SIZE);
                break;
            case R.id.tvChoosePrinter:
                //未选择打印机类型时先提示
                String printerTypeStr = tvChooseType.getText().toString();
                // If the label still shows the choose_please text, no type has been picked yet.
                if(printerTypeStr.equals(getString(R.string.choose_please))){
                    showToast("请先选择打印机类型!");
                    return;
                }
                // The device list is opened without expecting a result. The chosen device comes
                // back through showBleName on resume or on ConnectEvent.
                startActivity(new Intent(this, BluetoothDeviceListActivity.class));
                break;
            case R.id.tvChoosePrinterType:
                //选择打印机类型
                showChooseDialog(TYPE_CHOOSE_TYPE);
                break;
            default:
                break;
        }

    }

    /**
     * Builds a bottom sheet that cannot be cancelled. TYPE_CHOOSE_SIZE offers 58 mm and 88 mm
     * paper, and any other value offers Bluetooth or network type. Each choice updates mPrinter
     * and the labels and closes the sheet; tvCancel closes it with no change.
     */
    private void showChooseDialog(final int type) {
        new CommonDialog(this){
            @Override
            protected int getDialogStyleId() {
                return 0;
            }

            @Override
            protected View getView(Context context) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View view ;
                if (type ==TYPE_CHOOSE_SIZE){
                    view = inflater.inflate(R.layout.dialog_choose_printer_size, null);
                    view.findViewById(R.id.tvSize58).setOnClickListener(v -> {
                        tvChooseCount.setText("58mm");
                        mPrinter.setPaper_width(Constants.PRINTER_SPEC_58);
                        dismiss();
                    });
                    view.findViewById(R.id.tvSize88).setOnClickListener(v -> {
                        tvChooseCount.setText("88mm");
                        mPrinter.setPaper_width(Constants.PRINTER_SPEC_88);
                        dismiss();
                    });
                } else {
                    view = inflater.inflate(R.layout.dialog_choose_printer_type, null);
                    view.findViewById(R.id.tvPrinterBle).setOnClickListener(v -> {
                        togglePrinterType(Constants.PRINTER_BLE);
                        dismiss();
                    });
                    view.findViewById(R.id.tvPrinterNet).setOnClickListener(v -> {
                        togglePrinterType(Constants.PRINTER_NET);
                        dismiss();
                    });
                }
                view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
                return view;
            }
        }.setCancelable(false).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * 切换打印机类型
     * @param type 打印机类型 0 蓝牙 1 网络
     */
    final void togglePrinterType(int type){
        switch (type) {
            case Constants.PRINTER_BLE:
                mPrinter.setType(Constants.PRINTER_BLE);
                tvChooseType.setText(R.string.printer_ble);
                tvLabelPrinterConnection.setText("连接打印机:");
                etIp.setVisibility(View.GONE);
                //由网络打印机转换为蓝牙打印机时，重置显示的名称
                if(!TextUtils.isEmpty(mPrinter.getName())){
                    // The fixed name 网络打印机, written by the network branch, marks a printer that
                    // was set to network type, so the picker goes back to the prompt instead of
                    // showing that name.
                    if(mPrinter.getName().equals("网络打印机")){
                        tvChoosePrinter.setText("请选择");
                    }else{
                        tvChoosePrinter.setText(mPrinter.getName());
                    }
                }
                tvChoosePrinter.setVisibility(View.VISIBLE);
                break;
            case Constants.PRINTER_NET:
                mPrinter.setType(Constants.PRINTER_NET);
                // Network printers always get this fixed name, which the Bluetooth branch
                // recognises when switching back.
                mPrinter.setName("网络打印机");
                tvChooseType.setText(R.string.printer_net);
                tvLabelPrinterConnection.setText("打印机IP地址:");
                etIp.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(mPrinter.getSign())){
                    //标志是蓝牙地址（含 ":"）时清空输入框
                    if(mPrinter.getSign().contains(":")){
                        // setText fires the TextWatcher, so clearing the field also sets
                        // mPrinter's sign to an empty string. Restoring an IP writes the same
                        // value back.
                        etIp.setText("");
                    }else{
                        etIp.setText(mPrinter.getSign());
                    }
                }
                tvChoosePrinter.setVisibility(View.GONE);
                break;
        }
    }


}
