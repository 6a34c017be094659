/*
 * Declares the store app's HTTP API as a Retrofit interface. Each method maps to one POST
 * endpoint, and Retrofit builds the request from the annotations. The @Body object is serialized
 * to JSON using the Gson field names as keys, and the reply is parsed into BaseResponse inside an
 * RxJava Observable, which sends the request when subscribed. Most paths are relative to the base
 * URL configured where the Retrofit instance is created; a few give an absolute URL or a leading
 * slash and so resolve differently. The nested classes are the request bodies. Several of them
 * read store_id from UserModelManager's current store while they are being constructed, so the
 * store info should be loaded before they are built.
 */
package com.telvimex.market.common.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvimex.market.chart.bean.BusinessReportBean;
import com.telvimex.market.chart.bean.ChartDetailBean;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.network.bean.CreateOrder;
import com.telvimex.market.common.network.bean.TableOrderInfo;
import com.telvimex.market.common.para.BasePara;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.login.Bean.CompanyInfoBean;
import com.telvimex.market.login.Bean.GetAuthCodeBean;
import com.telvimex.market.login.Bean.LoginBean;
import com.telvimex.market.login.Bean.RegBean;
import com.telvimex.market.mine.bean.AccountCodePara;
import com.telvimex.market.mine.bean.AddTopClassPara;
import com.telvimex.market.mine.bean.AdditionalBean;
import com.telvimex.market.mine.bean.AddmenuPara;
import com.telvimex.market.mine.bean.AppUpdateInfo;
import com.telvimex.market.mine.bean.BalanceDetailBean;
import com.telvimex.market.mine.bean.BalanceDetailPara;
import com.telvimex.market.mine.bean.CategoryAddGoodsPara;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.bean.CategoryUpdateGoodsPara;
import com.telvimex.market.mine.bean.CompanyEditPara;
import com.telvimex.market.mine.bean.CompanyIdPara;
import com.telvimex.market.mine.bean.ConfigBean;
import com.telvimex.market.mine.bean.ConfirmWithdrawPara;
import com.telvimex.market.mine.bean.CookBookBean;
import com.telvimex.market.mine.bean.CreateAdditionalBean;
import com.telvimex.market.mine.bean.DelAdditionalParam;
import com.telvimex.market.mine.bean.DelClassPara;
import com.telvimex.market.mine.bean.DelMenuItemPara;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.DishFormatBean;
import com.telvimex.market.mine.bean.DishListBean;
import com.telvimex.market.mine.bean.EmployeeBean;
import com.telvimex.market.mine.bean.GetGoodsByClassPara;
import com.telvimex.market.mine.bean.GetQrCodePara;
import com.telvimex.market.mine.bean.GoodIdPara;
import com.telvimex.market.mine.bean.GoodsClassBean;
import com.telvimex.market.mine.bean.IntoDetailBean;
import com.telvimex.market.mine.bean.ListGoodsBean;
import com.telvimex.market.mine.bean.MenuBean;
import com.telvimex.market.mine.bean.MenuDeletePara;
import com.telvimex.market.mine.bean.MenuGroupListBean;
import com.telvimex.market.mine.bean.MenuManageBean;
import com.telvimex.market.mine.bean.MenucuisineBean;
import com.telvimex.market.mine.bean.MenucuisinePara;
import com.telvimex.market.mine.bean.MerchantInfoByAuthCodePara;
import com.telvimex.market.mine.bean.PersonnelManagementPara;
import com.telvimex.market.mine.bean.PrimaryPrinterBean;
import com.telvimex.market.mine.bean.PrintOrderPara;
import com.telvimex.market.mine.bean.PrinterDataBean;
import com.telvimex.market.mine.bean.QrcodeBean;
import com.telvimex.market.mine.bean.QueryRegisterResultBean;
import com.telvimex.market.mine.bean.RestProductStatusBean;
import com.telvimex.market.mine.bean.RestProductStatusPara;
import com.telvimex.market.mine.bean.RoleBean;
import com.telvimex.market.mine.bean.SaveDishPara;
import com.telvimex.market.mine.bean.SaveMenuItemsPara;
import com.telvimex.market.mine.bean.TagGroupBean;
import com.telvimex.market.mine.bean.UpdateClassPara;
import com.telvimex.market.mine.bean.UpdateGoodSeqPara;
import com.telvimex.market.mine.bean.UploadSecureFileResultBean;
import com.telvimex.market.mine.bean.WithdrawAmountPara;
import com.telvimex.market.mine.bean.WithdrawBean;
import com.telvimex.market.mine.bean.certification.GetBalabceBean;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;
import com.telvimex.market.order.bean.ChangeOrderStatusPara;
import com.telvimex.market.order.bean.CompleteOrderBean;
import com.telvimex.market.order.bean.GenerateNumResBean;
import com.telvimex.market.order.bean.GetGoodDetailPara;
import com.telvimex.market.order.bean.GetOrderPara;
import com.telvimex.market.order.bean.GetOrderResponseBean;
import com.telvimex.market.order.bean.GetToadyStockPara;
import com.telvimex.market.order.bean.MenuItemBean;
import com.telvimex.market.order.bean.OrderDetailGoodBean;
import com.telvimex.market.order.bean.OrderItemsNewBean;
import com.telvimex.market.order.bean.OrderParaBean;
import com.telvimex.market.order.bean.OrderResponseBean;
import com.telvimex.market.order.bean.PayResBean;
import com.telvimex.market.order.bean.RetireResponseBean;
import com.telvimex.market.ordermanager.bean.OrderDetailBean;
import com.telvimex.market.ordermanager.bean.OrderDetailPayBean;
import com.telvimex.market.ordermanager.bean.OrderListBean;
import com.telvimex.market.sellout.bean.SellOutDishGroupData;
import com.telvimex.market.sellout.bean.SellOutDishParam;
import com.telvimex.market.table.bean.BindCodeResBean;
import com.telvimex.market.table.bean.SaveAreaResBean;
import com.telvimex.market.table.bean.SaveTableResBean;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Methods have no bodies; a Retrofit instance supplies the implementation through
 * create(APIService.class). Each call returns a new Observable, and the request runs once for
 * every subscription, so subscribing twice sends the request twice.
 */
public interface APIService {

    @POST("https://admin.example/admin_api/company/login")
    Observable<BaseResponse<LoginBean>> login(@Body LoginPara loginPara);

    /**
     * Sends the scanned QR code string together with the table id. unBindCode below takes the same
     * two fields in UnBindPara but leaves its reply payload unmapped as Object.
     */
    @POST("store-manager/qrcode/binding")
    Observable<BaseResponse<BindCodeResBean>> bindCode(@Body BindCodePara bindCodePara);

    @POST("store-manager/qrcode/un-bind")
    Observable<BaseResponse<Object>> unBindCode(@Body UnBindPara unBindPara);


    /**
     * Takes no parameters, so the request goes out with no body. The Object type parameter means
     * the payload of the reply is not mapped to any bean.
     */
    @POST("store-manager/passport/logout")
    Observable<BaseResponse<Object>> logout();


    /**
     * Returns a list of OrderDetailGoodBean. The same GetToadyStockPara type is the body of
     * printAllOrder, so one built parameter can serve both calls.
     */
    @POST("order/company/all")
    Observable<BaseResponse<List<OrderDetailGoodBean>>> getTodayStock(@Body GetToadyStockPara stockPara);



    // 叫号\接单
    @POST("order/change-status")
    Observable<BaseResponse<Object>> changeOrderStatus(@Body ChangeOrderStatusPara changeOrderStatusPara);
    //获取订单
    @POST("order/company/list")
    Observable<BaseResponse<GetOrderResponseBean>> getOrders(@Body GetOrderPara getOrderPara);



    // 完成订单
    @POST("order/company/done")
    Observable<BaseResponse<Object>> completeOrderV2(@Body OrderIdPara complete);

    // 商户取消订单
    @POST("order/company/cancel/v2")
    Observable<BaseResponse<Object>> cancelOrderV2(@Body OrderIdPara complete);

    /**
     * Like the done and cancel calls above, these order/company endpoints take OrderIdPara, which
     * sends the camel-case key orderId. The store-manager endpoints use snake-case keys such as
     * order_no.
     */
    @POST("order/company/pay")
    Observable<BaseResponse<Object>> payOrderV2(@Body OrderIdPara pay);

    /**
     * Same body and untyped reply as payOrderV2; only the path differs.
     */
    @POST("order/company/pick")
    Observable<BaseResponse<Object>> pickOrderV2(@Body OrderIdPara pick);


    // 查询门店菜品点单数量横向表数据
    @POST("order/company/goods/detail")
    Observable<BaseResponse<List<OrderItemsNewBean>>> getGoodDetailById(@Body GetGoodDetailPara goodDetailPara);





    /**
     * Raw Map body: keys and values of any type pass the compiler and are written as a JSON
     * object. Callers must therefore keep the entries to what the endpoint expects. The reply
     * payload is a plain string.
     */
    @POST("take-away/take-away/test-notice")
    Observable<BaseResponse<String>> testJPush(@Body Map map);


    /**
     * AddPrinterPara has package-private fields. Gson still writes them, because it reads fields
     * by reflection whatever their access.
     */
    @POST("print/add_printer")
    Observable<BaseResponse<Object>> addPrinter(@Body AddPrinterPara addPrinterPara);


    /**
     * Takes the same GetToadyStockPara as getTodayStock. The reply payload is left untyped.
     */
    @POST("print/print_all")
    Observable<BaseResponse<Object>> printAllOrder(@Body GetToadyStockPara stockPara);



    /**
     * PrintOrderPara selects what gets printed; only success or failure is read back, because the
     * payload is Object.
     */
    @POST("print/print_order")
    Observable<BaseResponse<Object>> printOrder(@Body PrintOrderPara orderPara);

    /**
     * Reuses GetGoodDetailPara, the body of getGoodDetailById, so the per-dish detail and its
     * printout can be requested with one parameter object.
     */
    @POST("print/order/goods")
    Observable<BaseResponse<Object>> printGoodsDetail(@Body GetGoodDetailPara idBean);


    /**
     * Single-field body shared by the order/company endpoints. Whatever the constructor gets is
     * stored under the key orderId, e.g. new OrderIdPara("123") sends {"orderId":"123"}. Under
     * Gson's default settings a null id is left out, giving {}.
     */
    class OrderIdPara {
        private String orderId;

        public OrderIdPara(String order_no) {
            this.orderId = order_no;
        }
    }


    // 获取菜品列表
    @POST("https://admin.example/admin_api/goods-depos/get-list")
    Observable<BaseResponse<DishListBean>> getGoodsDepos(@Body GetDishListPara getDishListPara);


    // 获取单个二维码
    @POST("https://admin.example/admin_api/help/miniprogram-code")
    Observable<BaseResponse<QrcodeBean>> getQrCode(@Body GetQrCodePara para);


    // 上传图片接口
    @Multipart
    @POST("image/upload")
    Observable<BaseResponse<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Multipart request with two parts. The file part carries its own form name and filename
     * inside MultipartBody.Part. photoType is sent as a part named photoType whose content is the
     * given RequestBody.
     */
    @Multipart
    @POST("store-manager/pay-account/upload-photo")
    Observable<BaseResponse<UploadSecureFileResultBean>> uploadFileSecure(@Part MultipartBody.Part file,
            @Part("photoType") RequestBody photoType);


    // 获取图片链接
    @POST("store-manager/pay-account/get-photo")
    Observable<BaseResponse<String>>  getPhotoLink(@Body GetPhotoLinkPara para);

    /**
     * Wraps the id of a file saved earlier. getPhotoLink returns the link as a bare string, not as
     * a bean.
     */
    class GetPhotoLinkPara {
        private String saved_file_id;

        public GetPhotoLinkPara(String saved_file_id) {
            this.saved_file_id = saved_file_id;
        }
    }

    /**
     * 更新订单折扣
     *
     * @param para
     * @return String
     */
    @POST("store-manager/order/order-reduce")
    Observable<BaseResponse<String>> updateOrderDiscount(@Body Map<String, String> para);

    /**
     * 获取商家信息，账户信息
     *
     * @return
     */
    @POST("store-manager/pay-account/get-by-store-id")
    Observable<BaseResponse<WholeCertificationInfo>> getMerchantInfoByStoreId();

    /**
     * Returns the same WholeCertificationInfo as getMerchantInfoByStoreId above, but the lookup is
     * driven by the auth code in the body instead of by the logged-in store.
     */
    @POST("store-manager/pay-account/get-info-by-auth-code")
    Observable<BaseResponse<WholeCertificationInfo>> getMerchantInfoByAuthCode(@Body MerchantInfoByAuthCodePara para);

    /**
     * 表单提交，加载最新账户信息
     *
     * @return
     */
    @POST("store-manager/pay-account/save-info")
    Observable<BaseResponse<WholeCertificationInfo>> loadMerchantInfo();


    /**
     * Posts to the same save-info path as loadMerchantInfo. This variant sends a filled
     * WholeCertificationInfo as the body and ignores the returned data. loadMerchantInfo sends no
     * body and reads a WholeCertificationInfo back.
     */
    @POST("store-manager/pay-account/save-info")
    Observable<BaseResponse<Object>> saveMerchantInfo(@Body WholeCertificationInfo merchantInfo);


    /**
     * 提交认证信息
     *
     * @param userNode
     * @return
     */
    @POST("store-manager/pay-account/register")
    Observable<BaseResponse<Object>> submitRegister(@Body WholeCertificationInfo userNode);


    /**
     * Takes no body. Reads the state of the pay-account registration into QueryRegisterResultBean.
     */
    @POST("store-manager/pay-account/register-query")
    Observable<BaseResponse<QueryRegisterResultBean>> queryRegisterResult();

    /**
     * @return String
     */
    @POST("store-manager/pay-account/is-online-pay-available")
    Observable<BaseResponse<String>> getPayChannelStatus();


    /**
     * 创建订单接口
     *
     * @param orderParaBean
     * @return
     */
    @POST("store-manager/order/place-order")
    Observable<BaseResponse<OrderResponseBean>> placeOrder(@Body OrderParaBean orderParaBean);

    /**
     * Same place-order endpoint as placeOrder, but the reply is parsed into OrderDetailBean
     * instead of OrderResponseBean. Gson fills only the fields each bean declares and skips the
     * rest, so the caller picks the variant whose bean holds the fields it needs.
     */
    @POST("store-manager/order/place-order")
    Observable<BaseResponse<OrderDetailBean>> addOrder(@Body OrderParaBean orderParaBean);


    /**
     * 查询桌台和桌台区域的集合
     *
     * @return
     */
    @POST("store-manager/table-info/get-table-and-region-list")
    Observable<BaseResponse<TableInfoBean>> getTableAndRegionList();


    /**
     * 获取所有桌台信息
     *
     * @return
     */
    @POST("store-manager/table-status/get-all-tables")
    Observable<BaseResponse<TableInfoBean>> getAllTables();


    /**
     * 获取所有桌台区域
     *
     * @return
     */
    @POST("store-manager/selling-area/get-selling-area-list")
    Observable<BaseResponse<List<TableInfoBean.RegionsBean>>> getAllRegions();

    /**
     * Sends the area name and id in SaveRegionPara; the server's answer for the saved area comes
     * back as SaveAreaResBean.
     */
    @POST("store-manager/selling-area/save-selling-area")
    Observable<BaseResponse<SaveAreaResBean>> saveRegion(@Body SaveRegionPara saveRegionPara);

    /**
     * Deletes an area by its string id; the reply payload is not mapped.
     */
    @POST("store-manager/selling-area/del-selling-area")
    Observable<BaseResponse<Object>> delRegion(@Body DelRegionPara delRegionPara);

    /**
     * SaveTablePara always sends status 0, because no constructor sets it; the saved table comes
     * back as SaveTableResBean.
     */
    @POST("store-manager/table-info/table-save")
    Observable<BaseResponse<SaveTableResBean>> saveTable(@Body SaveTablePara saveTablePara);

    /**
     * Deletes a table by its string id; the reply payload is not mapped.
     */
    @POST("store-manager/table-info/del")
    Observable<BaseResponse<Object>> delTable(@Body DelTablePara delTablePara);


    @POST("store-manager/order/cancel-dishes")
    Observable<BaseResponse<String>> revokeDishes(@Body RevokeDishParam revokeDishParam);

    /**
     * order_item_list is a Set of string maps, and each map becomes one JSON object in an array.
     * Gson writes the array in the set's iteration order, so a HashSet gives no fixed order. Two
     * maps with equal entries collapse into a single element before sending.
     */
    class RevokeDishParam {
        private String order_no;
        private Set<Map<String, String>> order_item_list;

        public RevokeDishParam(String order_no, Set<Map<String, String>> order_item_list) {
            this.order_no = order_no;
            this.order_item_list = order_item_list;
        }
    }

    /**
     * Request and reply types are both nested in TableOrderInfo, so a change to that class changes
     * this contract too.
     */
    @POST("store-manager/order/order-detail-list-by-order-no-v")
    Observable<BaseResponse<TableOrderInfo.OrderData>> getTableOrderInfo(@Body TableOrderInfo.OrderParam orderParam);

    /**
     * Uses TableOrderInfo's DishesParam and DishesData pair for the dishes added to a table order.
     */
    @POST("store-manager/order/get-add-foods-detail")
    Observable<BaseResponse<TableOrderInfo.DishesData>> getTableOrderDishes(@Body TableOrderInfo.DishesParam dishesParam);


    /**
     * 获取桌台状态
     *
     * @param idbean
     * @return
     */
    @POST("store-manager/table-status/get-table-status")
    Observable<BaseResponse<TableInfoBean.TablesBean>> getTableInfo(@Body GetTablepara idbean);

    /**
     * Carries the table id as a string under table_id. A null id is omitted from the JSON under
     * Gson's defaults.
     */
    class GetTablepara {
        private String table_id;

        public GetTablepara(String table_id) {
            this.table_id = table_id;
        }
    }

    /**
     * 调台 / 转台
     *
     * @param changeTablePara
     * @return
     */
    @POST("store-manager/store-config/turn-table")
    Observable<BaseResponse<String>> changeTable(@Body ChangeTablePara changeTablePara);

    /**
     * Both ids are primitive longs, so they are always sent, as 0 when unset. An id held as text
     * must be parsed first, e.g. Long.parseLong("12"), which throws NumberFormatException on
     * non-numeric input.
     */
    class ChangeTablePara {
        private long from_id;
        private long to_id;

        public ChangeTablePara(long from_id, long to_id) {
            this.from_id = from_id;
            this.to_id = to_id;
        }
    }

    /**
     * 撤销换台
     *
     * @param revokeTablePara
     * @return
     */
    @POST("store-manager/store-config/revoke-table")
    Observable<BaseResponse<String>> revokeTable(@Body RevokeTablePara revokeTablePara);

    /**
     * A primitive long id is always serialized. An instance built with 0 therefore sends {"id":0}
     * rather than leaving the key out.
     */
    class RevokeTablePara {
        private long id;

        public RevokeTablePara(long id) {
            this.id = id;
        }
    }


    /**
     * 清理桌台
     */
    @POST("store-manager/store-config/clear-table")
    Observable<BaseResponse<String>> clearTable(@Body ClearTablePara clearTablePara);

    /**
     * Unlike RevokeTablePara, the id here is a String, so a null id is dropped from the body
     * instead of being sent as a number.
     */
    class ClearTablePara {
        private String id;//桌台编号

        public ClearTablePara(String id) {
            this.id = id;
        }
    }


    /**
     * 开桌台
     */
    @POST("store-manager/store-config/open-table")
    Observable<BaseResponse<String>> openTable(@Body OpenTablePara openTablePara);

    /**
     * Same shape as ClearTablePara: a single String id, sent to the open-table path.
     */
    class OpenTablePara {
        private String id;

        public OpenTablePara(String id) {
            this.id = id;
        }
    }

    /**
     * 获取订单点菜明细
     *
     * @param orderPara orderId
     * @return
     */
    @POST("order/company/detail")
    Observable<BaseResponse<OrderDetailPayBean>> getOrderDetail(@Body OrderIdPara orderPara);


    /**
     * The pay order number goes in the body; the result comes back as a bare string that the
     * caller must interpret.
     */
    @POST("store-manager/payment/query-by-no")
    Observable<BaseResponse<String>> queryPayResulr(@Body QureyResultPara orderPara);

    /**
     * Maps the constructor argument orderNo onto the JSON key pay_order_no.
     */
    class QureyResultPara {
        private String pay_order_no;

        public QureyResultPara(String orderNo) {
            this.pay_order_no = orderNo;
        }
    }

    /**
     * 支付宝二维码支付
     */
    @POST("store-manager/payment/alipay-qr")
    Observable<BaseResponse<PayResBean>> startAliPay(@Body PayPara payPara);

    /**
     * 微信二维码
     *
     * @param payPara
     * @return
     */
    @POST("store-manager/payment/wx-qr")
    Observable<BaseResponse<PayResBean>> startWxPay(@Body PayPara payPara);

    /**
     * Shared by startAliPay and startWxPay. Both return PayResBean, so one order number drives
     * either QR request.
     */
    class PayPara {
        private String order_no;

        public PayPara(String orderNo) {
            this.order_no = orderNo;
        }
    }

    /**
     * 生成/查询订单编号、取茶号
     *
     * @param numPara
     * @return
     */
    @POST("store-manager/order/generate-numbers")
    Observable<BaseResponse<GenerateNumResBean>> getSerialNumber(@Body GenerateNumPara numPara);

    /**
     * store_id is read from the current store during construction. If getStoreInfo() returns null,
     * the call throws before type_name is assigned. The exception is printed and swallowed, and
     * under Gson defaults the body goes out as {}.
     */
    class GenerateNumPara {
        private String store_id;
        private String type_name;

        public GenerateNumPara(String type_name) {
            try {
                this.store_id = UserModelManager.getInstance().getStoreInfo().getId();
                this.type_name = type_name;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Takes no body and returns a list of MenuItemBean from the valid-product-list path.
     */
    @POST("store-manager/product-manage/get-valid-product-list")
    Observable<BaseResponse<List<MenuItemBean>>> getAllMenuList();

    /**
     * The retire call answers with a RetireResponseBean. The request names the order, product,
     * table and quantity through RetireParaBean.
     */
    @POST("store-manager/order/retire-order-items")
    Observable<BaseResponse<RetireResponseBean>> retireOrderDish(@Body RetireParaBean parabean);


    /**
     * amount and is_gift are primitives and always sent; the String fields are omitted when null.
     * For example, new RetireParaBean(no, pid, null, 2, 0, tid) sends amount 2 and is_gift 0 and
     * leaves mi_id out.
     */
    class RetireParaBean {
        private String order_no;
        private String product_id;
        private String mi_id;//加料ID
        private int amount;//退货数量
        private int is_gift;
        private String table_id;

        public RetireParaBean(String order_no, String product_id, String mi_id, int amount, int is_gift, String table_id) {
            this.order_no = order_no;
            this.product_id = product_id;
            this.mi_id = mi_id;
            this.amount = amount;
            this.is_gift = is_gift;
            this.table_id = table_id;
        }
    }

    /**
     * Both request and result types are nested in CreateOrder, which keeps the two sides of this
     * call together.
     */
    @POST("store-manager/order/create-order")
    Observable<BaseResponse<CreateOrder.Result>> createOrder(@Body CreateOrder.Param param);


    /**
     * 注销订单
     *
     * @param
     * @return
     */
    @POST("store-manager/order/remove-order")
    Observable<BaseResponse<Boolean>> retreatOrder(@Body RetreatOrderPara retreat);

    /**
     * Checks the store info for null before reading it, unlike GenerateNumPara. With no store
     * loaded, the body carries order_id only.
     */
    class RetreatOrderPara {
        private String order_id;
        private String store_id;

        public RetreatOrderPara(String order_id) {
            this.order_id = order_id;
            if (UserModelManager.getInstance().getStoreInfo() != null) {
                this.store_id = UserModelManager.getInstance().getStoreInfo().getId();
            }
        }
    }


    /**
     * 获取订单列表
     *
     * @param getOrderListPara
     * @return
     */
    @POST("store-manager/order/get-store-order-by-store-id")
    Observable<BaseResponse<OrderListBean>> getOrderList(@Body GetOrderListPara getOrderListPara);

    /**
     * pageSize is fixed at 20 and has no setter, so callers move through results only with
     * pageCurrent. status is a primitive and is sent even when it is 0. The keys here are camel
     * case, unlike most store-manager bodies.
     */
    class GetOrderListPara {
        private int pageSize = 20;
        private int pageCurrent;
        private int status;

        public GetOrderListPara(int pageCurrent, int status) {
            this.pageCurrent = pageCurrent;
            this.status = status;
        }
    }


    /**
     * 确认订单
     *
     * @param para
     * @return
     */
    @POST("store-manager/order/confirm-order")
    Observable<BaseResponse<Object>> doConfirmOrder(@Body ConfirmOrderPara para);

    /**
     * Only order_no is sent; the reply payload is left untyped.
     */
    class ConfirmOrderPara {
        private String order_no;

        public ConfirmOrderPara(String order_no) {
            this.order_no = order_no;
        }
    }


    /**
     * Closes an order with a reason; see CloseOrderPara.
     */
    @POST("store-manager/order/close-order")
    Observable<BaseResponse<Object>> doCloseOrder(@Body CloseOrderPara param);

    /**
     * Both fields are strings, and a null operate_reason is omitted from the JSON rather than sent
     * empty.
     */
    class CloseOrderPara {
        private String order_no;
        private String operate_reason;

        public CloseOrderPara(String order_no, String operate_reason) {
            this.order_no = order_no;
            this.operate_reason = operate_reason;
        }
    }

    /**
     * 订单完成
     *
     * @param
     * @return
     */
    @POST("store-manager/order/complete-order")
    Observable<BaseResponse<String>> completeOrder(@Body CompleteOrderBean param);


    /**
     * Returns ChartDetailBean for the store and time window given in ChartDetailPara.
     */
    @POST("store-manager/order/get-order-report")
    Observable<BaseResponse<ChartDetailBean>> getChartDetail(@Body ChartDetailPara param);


    /**
     * Neither report call takes arguments, and both return BusinessReportBean. The store and
     * worker variants differ only by path.
     */
    @POST("store-manager/order/store-business-report")
    Observable<BaseResponse<BusinessReportBean>> getBusinessReport();

    @POST("store-manager/order/worker-business-report")
    Observable<BaseResponse<BusinessReportBean>> getWorkerBusinessReport();




    /**
     * 生成无订单结账二维码
     *
     * @param
     * @return
     */
    @POST("store-manager/no-order-checkout/offline")
    Observable<BaseResponse<String>> noOrderReceipt(@Body NoOrderReceiptPara param);




    /**
     * 更新菜品模式
     *
     * @return
     */
    @POST("store-manager/product-manage/update-product")
    Observable<BaseResponse<String>> updateDish(@Body SaveDishPara saveDishPara);

    /**
     * 保存菜品模式
     *
     * @return
     */
    @POST("store-manager/product-manage/create-product")
    Observable<BaseResponse<String>> saveDish(@Body SaveDishPara saveDishPara);

    /**
     * 获取菜品信息
     *
     * @return
     */
    @POST("store-manager/product-manage/get-store-product-info")
    Observable<BaseResponse<DishBean>> getDish(@Body SaveDishPara saveDishPara);

    /**
     * 删除菜品
     *
     * @return
     */
    @POST("store-manager/product-manage/del-product")
    Observable<BaseResponse<String>> deleteDish(@Body SaveDishPara saveDishPara);

    /**
     * 获取单位
     *
     * @return
     */
    @POST("store-manager/product-manage/get-all-unit")
    Observable<BaseResponse<List<CategoryBean>>> getUnitList();

    /**
     * 获取分类
     *
     * @return
     */
    @POST("product/product-class/menu-admin")
    Observable<BaseResponse<MenuManageBean>> getMenuAdmin();



    /**
     * The leading slash makes Retrofit resolve the path against the host root and drop any path
     * segment of the base URL. The relative paths around it keep that segment. changeConfig below
     * resolves the same way.
     */
    @POST("/store-manager/store-config/get-config")
    Observable<BaseResponse<ConfigBean>> getConfig();

    /**
     * Sends a string-to-string map as a flat JSON object of config keys; the reply payload is a
     * plain string.
     */
    @POST("/store-manager/store-config/change-config")
    Observable<BaseResponse<String>> changeConfig(@Body Map<String,String> map);


    /**
     * Both lookups take no body: one returns tag groups, the other the size list as DishFormatBean
     * entries.
     */
    @POST("store-manager/product-manage/get-all-tag-group-list")
    Observable<BaseResponse<List<TagGroupBean>>> getFlavorList();

    @POST("store-manager/rest-product/get-size-list")
    Observable<BaseResponse<List<DishFormatBean>>> getDishFormat();

    /**
     * Saves a menu group from AddmenuPara; the reply payload is not mapped.
     */
    @POST("store-manager/menu-group-info/save")
    Observable<BaseResponse<Object>> addmenu(@Body AddmenuPara addmenuPara);

    /**
     * Note the product/product-class prefix, shared with getMenuAdmin and categorySort but not
     * with the store-manager menu calls.
     */
    @POST("product/product-class/get-already-add-product")
    Observable<BaseResponse<MenucuisineBean>> getMenuItemList(@Body MenucuisinePara para);

    /**
     * Deletes a menu group described by MenuDeletePara; only success is read.
     */
    @POST("store-manager/menu-group-info/delete")
    Observable<BaseResponse<Object>> delMenu(@Body MenuDeletePara para);

    /**
     * Posts the shared BasePara body and returns the caller's own category groups.
     */
    @POST("category/my")
    Observable<BaseResponse<List<MenuGroupListBean>>> getMenuGroupList(@Body BasePara basePara);

    /**
     * Lists every category for the company id in CompanyIdPara.
     */
    @POST("category/list")
    Observable<BaseResponse<List<GoodsClassBean>>> getCategoryListAll(@Body CompanyIdPara companyId);

    /**
     * saveCategory and saveSndCategory post to the same category/add path with the same body type.
     * Whatever separates the two levels must be in the AddTopClassPara the caller fills.
     */
    @POST("category/add")
    Observable<BaseResponse<Object>> saveCategory(@Body AddTopClassPara addClassPara);

    @POST("category/add")
    Observable<BaseResponse<Object>> saveSndCategory(@Body AddTopClassPara addClassPara);

    /**
     * Top-level and second-level deletes use separate paths but the same DelClassPara body.
     */
    @POST("category/delete")
    Observable<BaseResponse<Object>> deleteCategory(@Body DelClassPara delClassPara);

    @POST("category/delete_snd")
    Observable<BaseResponse<Object>> deleteSndCategory(@Body DelClassPara delClassPara);

    /**
     * As with delete, edit and edit_snd share UpdateClassPara and differ only by path.
     */
    @POST("category/edit")
    Observable<BaseResponse<Object>> updateCategory(@Body UpdateClassPara updateClassPara);
    @POST("category/edit_snd")
    Observable<BaseResponse<Object>> updateSndCategory(@Body UpdateClassPara updateClassPara);

    /**
     * Both reorder calls take UpdateGoodSeqPara, which goods/update/seq below also uses.
     */
    @POST("category/update/seq")
    Observable<BaseResponse<Object>> updateCategorySeq(@Body UpdateGoodSeqPara updateGoodSeqPara);
    @POST("category/update/snd/seq")
    Observable<BaseResponse<Object>> updateSndCategorySeq(@Body UpdateGoodSeqPara updateGoodSeqPara);

    /**
     * Both goods lists take GetGoodsByClassPara and return ListGoodsBean lists; only the path
     * decides which set is returned.
     */
    @POST("goods/get-category-goods")
    Observable<BaseResponse<List<ListGoodsBean>>> getCategoryDishList(@Body GetGoodsByClassPara getDishListBylass);
    @POST("goods/company/list")
    Observable<BaseResponse<List<ListGoodsBean>>> getSndCategoryGoodsList(@Body GetGoodsByClassPara getDishListBylass);


    /**
     * Same UpdateGoodSeqPara as the category reorder calls, but applied to goods.
     */
    @POST("goods/update/seq")
    Observable<BaseResponse<Object>> updateGoodSeq(@Body UpdateGoodSeqPara updateGoodSeqPara);

    /**
     * Putting goods on and taking them off share GoodIdPara; only the path differs.
     */
    @POST("goods/on")
    Observable<BaseResponse<Object>> categoryOnGoods(@Body GoodIdPara goodIdPara);

    @POST("goods/off")
    Observable<BaseResponse<Object>> categoryOffGoods(@Body GoodIdPara goodIdPara);

    /**
     * Adding and editing goods use separate parameter classes, CategoryAddGoodsPara and
     * CategoryUpdateGoodsPara.
     */
    @POST("goods/add")
    Observable<BaseResponse<Object>> categoryAddGoods(@Body CategoryAddGoodsPara addGoodsPara);

    @POST("goods/edit")
    Observable<BaseResponse<Object>> categoryUpdateGoods(@Body CategoryUpdateGoodsPara addGoodsPara);

    /**
     * Returns the updated CompanyInfoBean, the same type getCompanyInfo reads.
     */
    @POST("company/edit")
    Observable<BaseResponse<CompanyInfoBean>>  editCompany(@Body CompanyEditPara editCompanyPara);

    /**
     * Registers a store with ReqisterMcStorePara and returns RegBean.
     */
    @POST("company/add")
    Observable<BaseResponse<RegBean>> registerStore(@Body ReqisterMcStorePara reg);

    /**
     * Reuses CompanyIdPara, the body of getCategoryListAll, to read a company's info.
     */
    @POST("company/info")
    Observable<BaseResponse<CompanyInfoBean>> getCompanyInfo(@Body CompanyIdPara editCompanyPara);

    /**
     * The save, disable and enable menu calls all take an untyped map, so the keys are fixed only
     * by the callers, and all three reply with CookBookBean.
     */
    @POST("store-manager/menu-info/save")
    Observable<BaseResponse<CookBookBean>> saveOrUpdate(@Body Map<String,Object> updateInfo);

    @POST("store-manager/menu-info/disable")
    Observable<BaseResponse<CookBookBean>> disableCookBook(@Body Map<String,Object> updateInfo);

    @POST("store-manager/menu-info/enable")
    Observable<BaseResponse<CookBookBean>> enableCookBook(@Body Map<String,Object> updateInfo);

    /**
     * Lists menus for the rest_id in GetCookListParam.
     */
    @POST("store-manager/menu-info/get-menu-list")
    Observable<BaseResponse<List<CookBookBean>>> getCookBookList(@Body GetCookListParam param);

    /**
     * Create and update share CreateAdditionalBean; only the path tells the server which one to
     * do.
     */
    @POST("store-manager/product-manage/update-additional")
    Observable<BaseResponse<Object>> updateAdditional(@Body CreateAdditionalBean param);

    @POST("store-manager/product-manage/create-additional")
    Observable<BaseResponse<Object>> createAdditional(@Body CreateAdditionalBean param);

    /**
     * Takes no body and returns every additional item as AdditionalBean.
     */
    @POST("store-manager/product-manage/get-all-additional")
    Observable<BaseResponse<List<AdditionalBean>>> getAllAdditional();

    @POST("store-manager/product-manage/del-additional")
    Observable<BaseResponse<Object>> delAdditional(@Body DelAdditionalParam param);

    /**
     * The three print-manage lookups and deletes take untyped maps, so their keys are fixed only
     * by the callers.
     */
    @POST("store-manager/print-manage/get-all-store")
    Observable<BaseResponse<PrinterDataBean>> getAllPrinters(@Body Map<String,Object> map);

    @POST("store-manager/print-manage/get-data")
    Observable<BaseResponse<PrimaryPrinterBean>> getPrimaryPrinter(@Body Map<String,Object> map);

    @POST("store-manager/print-manage/del-data")
    Observable<BaseResponse<Object>> deletePrinter(@Body Map<String,Object> map);


    /**
     * The body is usually built with SavePrinterParam.build from a Printer record.
     */
    @POST("store-manager/print-manage/save-printer-data")
    Observable<BaseResponse<Object>>  saveOrUpdatePrinterData(@Body SavePrinterParam param);

    /**
     * SetPrimaryParam has no constructor, so the caller sets its public fields directly before
     * this call.
     */
    @POST("store-manager/print-manage/save-data")
    Observable<BaseResponse<Object>>  setPrimaryPrinter(@Body SetPrimaryParam param);

    /**
     * Raw Map body like testJPush; the reply is a bare string.
     */
    @POST("store-manager/print-manage/test-send-print-info")
    Observable<BaseResponse<String>>  testPushPrint(@Body Map map);

    /**
     * The print info comes back as Object, so Gson yields generic maps and lists that the caller
     * must pick apart.
     */
    @POST("store-manager/print-manage/get-print-info")
    Observable<BaseResponse<Object>>  getPrintInfo(@Body  PrintInfoPara param);

    /**
     * 查询商品定时估清 信息
     * @param estimatePara
     * @return
     */
    @POST("store-manager/rest-product/get-rest-product-status")
    Observable<BaseResponse<List<RestProductStatusBean>>> getRestProductStatus(@Body RestProductStatusPara estimatePara);

    /**
     * 设置商品定时估清
     * @param estimatePara
     * @return
     */
    @POST("store-manager/rest-product/estimate-rest-product")
    Observable<BaseResponse<String>> setSellOutDishes(@Body SellOutDishParam estimatePara);

    /**
     * 对商品取消定时估清
     * @param cancelPara
     * @return
     */

    @POST("store-manager/rest-product/cancle-estimate-rest-product")
    Observable<BaseResponse<String>> cancelSellOutDishes(@Body SellOutDishParam cancelPara);

    /**
     * 获取已估清菜品列表
     * @param getPara
     * @return
     */
    @POST("store-manager/rest-product/get-all-estimate-product")
    Observable<BaseResponse<List<SellOutDishGroupData>>> getSellOutDishes(@Body SellOutDishParam getPara);


    /**
     * Returns the created EmployeeBean. AddEmployeeParam also carries a verify_code, which
     * UpdateEmployeeParam lacks.
     */
    @POST("store-manager/employee/create")
    Observable<BaseResponse<EmployeeBean>> addEmployee(@Body AddEmployeeParam para);

    /**
     * 更新员工
     * @param para
     * @return
     */

    @POST("store-manager/employee/update")
    Observable<BaseResponse<EmployeeBean>> updateEmployee(@Body  UpdateEmployeeParam para);

    /**
     * Delete also replies with an EmployeeBean rather than an untyped payload.
     */
    @POST("store-manager/employee/delete")
    Observable<BaseResponse<EmployeeBean>> deleteEmployee(@Body  DeleteEmployeeParam para);


    /**
     * 发送手机验证码
     * @param para
     * @return
     */
    @POST("store-manager/employee/send-code")
    Observable<BaseResponse<String>> sendCode(@Body  SendCodeParam para);

    /**
     * 修改查询员工
     * @param para
     * @return
     */
    @POST("store-manager/employee/search")
    Observable<BaseResponse<List<EmployeeBean>>> getPersonnelManagementData(@Body  PersonnelManagementPara para);

    /**
     * 获取角色列表
     * @return
     */
    @POST("store-manager/employee/get-role-list")
    Observable<BaseResponse<List<RoleBean>>>  getRoleList();

    /**
     * 获取角色对应菜单
     * @return
     */
    @POST("store-manager/employee/get-role-module")
    Observable<BaseResponse<List<MenuBean>>> getRoleModule();


    /**
     * 查询亲友卡列表
     * @param param
     * @return
     */
    @POST("store-manager/wallet/get-share-list")
    Observable<BaseResponse<ArrayList<IntoDetailBean>>> getShareList(@Body BalanceDetailPara param);

    /**
     * Same BalanceDetailPara body as getShareList, but returns a List rather than an ArrayList.
     */
    @POST("store-manager/wallet/get-balance-trans-list")
    Observable<BaseResponse<List<BalanceDetailBean>>> getBalanceTransList(@Body BalanceDetailPara param);

    /**
     * Withdrawing takes two calls with separate bodies: withdraw returns WithdrawBean, and
     * confirm-withdraw takes ConfirmWithdrawPara.
     */
    @POST("store-manager/wallet/withdraw")
    Observable<BaseResponse<WithdrawBean>> getWithdraw(@Body WithdrawAmountPara param);

    /**
     * Confirms the withdrawal; only success is read, because the payload is Object.
     */
    @POST("store-manager/wallet/confirm-withdraw")
    Observable<BaseResponse<Object>> confirmWithdraw(@Body ConfirmWithdrawPara param);

    /**
     * Takes no body and reads the balance into GetBalabceBean.
     */
    @POST("store-manager/wallet/get-balance")
    Observable<BaseResponse<GetBalabceBean>> getBalance();


    /**
     *  商家银行卡换绑时,发送验证码
     * @param param
     * @return
     */
    @POST("store-manager/pay-account/send-auth-code")
    Observable<BaseResponse<Object>> getAccountCode(@Body AccountCodePara param);


    /**
     * 提交修改银行卡信息
     *
     * @param param
     * @return
     */
    @POST("store-manager/pay-account/update-bank-card")
    Observable<BaseResponse<Object>> updateAccount(@Body Map<String,Object> param);

    /**
     * The passport auth-code request goes through GetAuthCodePara, which fixes voice at "0".
     */
    @POST("store-manager/passport/send-auth-code")
    Observable<BaseResponse<GetAuthCodeBean>> getAuthCode(@Body GetAuthCodePara param);


    /**
     * Saves menu items from SaveMenuItemsPara and deletes one with DelMenuItemPara; both reply
     * payloads are untyped.
     */
    @POST("store-manager/menu-item-info/save-menu-items")
    Observable<BaseResponse<Object>> saveMenuItems(@Body SaveMenuItemsPara param);

    /**
     * Deletes a single menu item described by DelMenuItemPara.
     */
    @POST("store-manager/menu-item-info/del-menu-item")
    Observable<BaseResponse<Object>> delMenuItem(@Body DelMenuItemPara param);



    /**
     * CategorySortParam sends the class ids as one JSON array in list order.
     */
    @POST("product/product-class/sort-class")
    Observable<BaseResponse<Object>> categorySort(@Body CategorySortParam param);


    /**
     * JPushBindParam fills store_id itself from the current store; the reply is a bare string.
     */
    @POST("store-manager/device/create")
    Observable<BaseResponse<String>> bindJPush(@Body JPushBindParam jPushBindParam);

    /**
     * AppUpdateParam fixes source to "android"; AppUpdateInfo carries the reply.
     */
    @POST("upgrade/upgrade/ask")
    Observable<BaseResponse<AppUpdateInfo>> appUpgrade(@Body AppUpdateParam upgradeParam);




    /**
     * The no-argument constructor leaves every field null, so under Gson defaults it sends {}. The
     * full constructor sets all five fields, including verify_code.
     */
    class AddEmployeeParam{
        private  String name;
        private  String phone;
        private  String role_id;
        private  String code;
        private  String verify_code;
        public AddEmployeeParam() {
        }

        public AddEmployeeParam(String name, String phone, String role_id, String code,String verify_code) {
            this.name = name;
            this.phone = phone;
            this.role_id = role_id;
            this.code = code;
            this.verify_code = verify_code;
        }
    }

    /**
     * Same as AddEmployeeParam plus an id and minus verify_code. The no-argument constructor again
     * yields an empty body.
     */
    class UpdateEmployeeParam{
        private String id;
        private  String name;
        private  String phone;
        private  String role_id;
        private  String code;

        public UpdateEmployeeParam(){

        }
        public UpdateEmployeeParam(String id, String name, String phone, String role_id, String code) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.role_id = role_id;
            this.code = code;
        }
    }

    /**
     * Only the employee id is sent to the delete path.
     */
    class DeleteEmployeeParam{
        private String id;

        public DeleteEmployeeParam(String id) {
            this.id = id;
        }
    }

    /**
     * Wraps the phone number that the send-code path texts.
     */
    class SendCodeParam{
        private String phone;

        public SendCodeParam(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Gson writes class_ids as a JSON array that keeps list order, e.g. ["b","a"] is sent with b
     * first. A null list is omitted.
     */
    class CategorySortParam{
        private List<String> class_ids;

        public CategorySortParam(List<String> class_ids) {
            this.class_ids = class_ids;
        }
    }

    class SaveOrUpdateCategoryParam{
        public List<String> add_list;
        @Expose
        @SerializedName("id")
        public String class_id;
        public List<String> del_list;
        public String name;
        public int status;
    }

    /**
     * One String id; omitted when null under Gson defaults.
     */
    class DelRegionPara  {
        public DelRegionPara(String id) {
            this.id = id;
        }

        private  String  id;
    }

    /**
     * Constructor order is name first, then id, matching the field order.
     */
    class SaveRegionPara  {
        private  String  area_name;
        private  String  id;

        public SaveRegionPara(String area_name, String id) {
            this.area_name = area_name;
            this.id = id;
        }
    }

    /**
     * One String id for table deletion, same shape as DelRegionPara.
     */
    class DelTablePara {
        public DelTablePara(String id) {
            this.id = id;
        }
        private  String  id;
    }

    /**
     * status starts at 0 and no constructor changes it. capacity is a primitive, so 0 is sent when
     * the caller passes 0.
     */
    class SaveTablePara {
        private int status = 0;
        private String id;
        private String area_id;
        private String table_name;
        private int capacity;

        public SaveTablePara(String id, String area_id, String table_name, int capacity) {
            this.id = id;
            this.area_id = area_id;
            this.table_name = table_name;
            this.capacity = capacity;
        }
    }

    /**
     * The constructor order is (token, page, size), while the fields are declared size before
     * page. For example, new GetDishListPara(t, 1, 20) sets page 1 and size 20.
     */
    class GetDishListPara {
        private String rest_id;
        private String token;
        int size;
        int page;

        public GetDishListPara(String token, int page, int size) {
            this.token = token;
            this.size = size;
            this.page = page;
        }
    }

    /**
     * All four values are strings, so they go out exactly as the caller formats them; no number
     * conversion happens here.
     */
    class NoOrderReceiptPara {
        private String store_id;
        private String type;
        private String value;
        private String change;

        public NoOrderReceiptPara(String store_id, String type, String value, String change) {
            this.store_id = store_id;
            this.type = type;
            this.value = value;
            this.change = change;
        }
    }

    /**
     * The time window is two primitive longs, always sent. Nothing here checks that begin_time is
     * not after end_time.
     */
    class ChartDetailPara {
        private String store_id;
        private long begin_time;
        private long end_time;

        public ChartDetailPara(String store_id, long begin_time, long end_time) {
            this.store_id = store_id;
            this.begin_time = begin_time;
            this.end_time = end_time;
        }
    }

    /**
     * The constructor order (is_all, last_id, limit) differs from the field order. For example,
     * new ChartPara(1, 50, 20) sets last_id 50 and limit 20.
     */
    class ChartPara {
        private int is_all;
        private int limit;
        private int last_id;

        public ChartPara(int is_all, int last_id, int limit) {
            this.is_all = is_all;
            this.limit = limit;
            this.last_id = last_id;
        }
    }

    /**
     * The two codes are package-private and set only by the constructor.
     */
    class AddPrinterPara{

        String machineCode;
        String secretCode;

        public AddPrinterPara(String machineCode, String secretCode) {
            this.machineCode = machineCode;
            this.secretCode = secretCode;
        }
    }


    /**
     * Wraps rest_id for getCookBookList.
     */
    class GetCookListParam{
        private String  rest_id;

        public GetCookListParam(String rest_id) {
            this.rest_id = rest_id;
        }
    }



    /**
     * source is fixed at "android"; version_code is a primitive and always sent.
     */
    class AppUpdateParam{

        private  String source = "android";//iOS android
        private String keyword;
        private  String system_version;
        private int version_code;
        private String channel;
        private String device_id;

        public AppUpdateParam(String keyword,String system_version, int version_code, String channel,String device_id ) {
            this.keyword = keyword;
            this.system_version = system_version;
            this.version_code = version_code;
            this.channel = channel;
            this.device_id = device_id;
        }
    }


    /**
     * The store lookup runs before registration_id is assigned. If the lookup throws, the error is
     * logged and both fields stay null, leaving only devicePlatform in the body.
     */
    class JPushBindParam{
        private String store_id;
        private  String devicePlatform  = "android";//iOS android
        private String registration_id;

        public JPushBindParam(String registration_id) {
            try {
                this.store_id = UserModelManager.getInstance().getStoreInfo().getStore_id();
                this.registration_id = registration_id;
            } catch (Exception e) {
                LogUtils.e(e);
            }


        }
    }

    /**
     * All fields are public, so callers can fill an instance directly or through build.
     */
    class SavePrinterParam{
        public long c_t;
        public int cate;
        public int char_num;
        public String id;
        public String name;
        public String  store_id;
        public String sign;
        public int type;
        public long u_t;
        public List<Integer> rules;
        public int paper_width;

        /**
         * Copies each Printer field except store_id, which comes from the current store instead.
         * There is no null check, so calling this before store info is loaded throws a
         * NullPointerException out of build.
         */
        public static SavePrinterParam build(Printer printer){
            SavePrinterParam param = new SavePrinterParam();
            param.c_t = printer.getC_t();
            param.cate = printer.getCate();
            param.char_num = printer.getChar_num();
            param.id = printer.getId();
            param.name = printer.getName();
            param.store_id = UserModelManager.getInstance().getStoreInfo().getStore_id();
            param.sign = printer.getSign();
            param.rules = printer.getRules();
            param.type = printer.getType();
            param.u_t = printer.getU_t();
            param.paper_width = printer.getPaper_width();
            return param;
        }



    }


    /**
     * No constructor. Fields are set by the caller, and is_del stays 0 unless changed.
     */
    class SetPrimaryParam{

        public String device_id;
        public String store_id;
        public String register_id;

        public int is_del;
    }

    /**
     * store_id is filled only when store info is loaded; otherwise it stays null and is omitted.
     * order_no and rules are always assigned.
     */
    class PrintInfoPara{

        private String store_id;
        private String order_no;
        private  List<Integer> rules;

        public PrintInfoPara(String order_no, List<Integer> rules) {
            if (UserModelManager.getInstance().getStoreInfo()!=null){
                this.store_id = UserModelManager.getInstance().getStoreInfo().getStore_id();
            }

            this.order_no = order_no;
            this.rules = rules;
        }
    }


    /**
     * Same two fields as UnBindPara; both go to the QR binding paths.
     */
    class  BindCodePara{

        private String qrcode;
        private String table_id;

        public BindCodePara(String qrcode, String table_id) {
            this.qrcode = qrcode;
            this.table_id = table_id;
        }
    }

    /**
     * Mirrors BindCodePara for the un-bind path.
     */
    class UnBindPara{

        private String qrcode;
        private String table_id;

        public UnBindPara(String qrcode, String table_id) {
            this.qrcode = qrcode;
            this.table_id = table_id;
        }
    }

    /**
     * The five-argument constructor leaves mchId null. Neither constructor sets deliveryAmount or
     * storeType, so both are sent as 0.
     */
    class ReqisterMcStorePara{
        public int deliveryAmount;
        public int storeType;
        public String name;
        public String phone;
        public String password;
        public String address;
        public int status;
        public String mchId;

        public ReqisterMcStorePara(String name, String phone, String password, String address, String mchId, int status) {
            this.name = name;
            this.phone = phone;
            this.password = password;
            this.address = address;
            this.status = status;
            this.mchId = mchId;
        }

        public ReqisterMcStorePara(String name, String phone, String password, String address, int status) {
            this.name = name;
            this.phone = phone;
            this.password = password;
            this.address = address;
            this.status = status;
        }
    }

    /**
     * Built only from phone and password. platform is fixed at "1", device_id is read from
     * AppUtils.getDeviceSerial() during construction, and the constructor does not set authCode.
     */
    class LoginPara{
        private String authCode;
        private String platform = "1";
        private String phone;
        private String passwd;
        private String device_id;

        public LoginPara(String phone, String passwd) {
            this.phone = phone;
            this.passwd = passwd;
            this.device_id = AppUtils.getDeviceSerial();
        }
    }

    /**
     * voice defaults to "0" and has no setter, so this body always requests that mode.
     */
    class GetAuthCodePara{
        public GetAuthCodePara(String phone) {
            this.phone = phone;
        }

        private String voice = "0";//0普通 1语音
        private String phone;
    }
}
