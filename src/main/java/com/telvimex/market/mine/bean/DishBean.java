/*
 * A Parcelable dish record that Gson also fills. Several fields are renamed from JSON keys through
 * SerializedName. It carries nested format, category, tag-group and additional lists that are
 * parcelled through their own CREATORs. toString returns the Base64 of the marshalled parcel
 * rather than readable text. getShowPrice turns the int price into a two-decimal string.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvimex.market.common.utils.BigDecimalUtil;

import java.util.List;

/**
 * The parcel constructor and writeToParcel must list fields in the same order, including the two
 * booleans written as bytes.
 */
public class DishBean implements Parcelable {
    private int addRuleType;


    private int addRuleCount;
    private String categoryId;
    private String sndCategoryId;


    private String id;

    private String name;

    private String sndCategoryName;
    private String sale_unit_id;
    /**
     * A local flag with no JSON name mapping. It is still parcelled as a byte.
     */
    private boolean edit = false;
    private int status;
    private int seq;
    @SerializedName("img")
    @Expose
    private String pic;
    /**
     * Filled from the JSON key desc.
     */
    @SerializedName("desc")
    @Expose
    private String description;
    private String sale_time;

    /**
     * Filled from the JSON key price_unit, though it holds the sale unit name.
     */
    @SerializedName("price_unit")
    @Expose
    private String sale_unit_name;
    /**
     * getShowPrice divides this by 100, so it is held in hundredths of the displayed unit.
     */
    int price;
    private int switch_special_offer;
    /**
     * Filled from the JSON key is_estimate.
     */
    @SerializedName("is_estimate")
    @Expose
    private int sold_out;

    /**
     * Filled from the JSON key format_list. hasFormat treats null and empty the same.
     */
    @Expose
    @SerializedName("format_list")
    private List<DishFormatBean> dishFormatList;

    private List<DishCategoryBean> class_list;

    private List<TagGroupBean> tag_group_list;

    private List<AdditionalBean> additional_list;

    public DishBean() {
    }

    public String getSndCategoryName() {
        return sndCategoryName;
    }

    public void setSndCategoryName(String sndCategoryName) {
        this.sndCategoryName = sndCategoryName;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    /**
     * Declared after its accessors. It is parcelled last among the scalars, just before the lists.
     */
    private boolean ischecked;

    public void setDishFormatList(List<DishFormatBean> dishFormatList) {
        this.dishFormatList = dishFormatList;
    }

    public List<DishFormatBean> getDishFormatList() {
        return dishFormatList;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getAddRuleType() {
        return addRuleType;
    }

    public void setAddRuleType(int addRuleType) {
        this.addRuleType = addRuleType;
    }

    public int getAddRuleCount() {
        return addRuleCount;
    }

    public void setAddRuleCount(int addRuleCount) {
        this.addRuleCount = addRuleCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSndCategoryId() {
        return sndCategoryId;
    }

    public void setSndCategoryId(String sndCategoryId) {
        this.sndCategoryId = sndCategoryId;
    }

    /**
     * Reads in the same order that writeToParcel writes. A list written as null by writeTypedList
     * comes back null from createTypedArrayList, not as an empty list.
     */
    protected DishBean(Parcel in) {
        addRuleType = in.readInt();
        addRuleCount = in.readInt();
        categoryId = in.readString();
        sndCategoryId = in.readString();
        id = in.readString();
        name = in.readString();
        sndCategoryName = in.readString();
        sale_unit_id = in.readString();
        // Booleans travel as one byte, with any non-zero value read back as true.
        edit = in.readByte() != 0;
        status = in.readInt();
        seq = in.readInt();
        pic = in.readString();
        description = in.readString();
        sale_time = in.readString();
        sale_unit_name = in.readString();
        price = in.readInt();
        switch_special_offer = in.readInt();
        sold_out = in.readInt();
        ischecked = in.readByte() != 0;
        // Each nested list is rebuilt with its element type's CREATOR, so those classes must keep
        // their own write and read orders matched.
        dishFormatList = in.createTypedArrayList(DishFormatBean.CREATOR);
        class_list = in.createTypedArrayList(DishCategoryBean.CREATOR);
        tag_group_list = in.createTypedArrayList(TagGroupBean.CREATOR);
        additional_list = in.createTypedArrayList(AdditionalBean.CREATOR);
    }

    public static final Creator<DishBean> CREATOR = new Creator<DishBean>() {
        @Override
        public DishBean createFromParcel(Parcel in) {
            return new DishBean(in);
        }

        @Override
        public DishBean[] newArray(int size) {
            return new DishBean[size];
        }
    };

    /**
     * Gives the same CREATOR instance as the static field.
     */
    public static Parcelable.Creator<DishBean> getCREATOR() {
        return CREATOR;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Converts hundredths to a double before rounding. For example, price 1250 gives 12.5, which
     * is passed to BigDecimalUtil.round2Str.
     */
    public String getShowPrice() {
        return BigDecimalUtil.round2Str(price / 100.0);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSale_unit_id() {
        return sale_unit_id;
    }

    public void setSale_unit_id(String sale_unit_id) {
        this.sale_unit_id = sale_unit_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getSale_unit_name() {
        return sale_unit_name;
    }

    public void setSale_unit_name(String sale_unit_name) {
        this.sale_unit_name = sale_unit_name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSwitch_special_offer() {
        return switch_special_offer;
    }

    public void setSwitch_special_offer(int switch_special_offer) {
        this.switch_special_offer = switch_special_offer;
    }

    public List<DishCategoryBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<DishCategoryBean> class_list) {
        this.class_list = class_list;
    }

    public List<TagGroupBean> getTag_group_list() {
        return tag_group_list;
    }

    public void setTag_group_list(List<TagGroupBean> tag_group_list) {
        this.tag_group_list = tag_group_list;
    }

    public List<AdditionalBean> getAdditional_list() {
        return additional_list;
    }

    public void setAdditional_list(List<AdditionalBean> additional_list) {
        this.additional_list = additional_list;
    }

    public int getSold_out() {
        return sold_out;
    }

    public void setSold_out(int sold_out) {
        this.sold_out = sold_out;
    }

    /**
     * Marshals the full parcel, recycles it, and Base64-encodes the bytes with the DEFAULT flag,
     * which inserts line breaks. The result reflects every parcelled field, including lists, but
     * is not human-readable.
     */
    @Override
    public String toString() {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * False for both a null list and an empty list.
     */
    public boolean hasFormat() {
        return dishFormatList != null && dishFormatList.size() > 0;
    }

    /**
     * Checks class_list, not sndCategoryName, so it can be false while getCategoryString still
     * returns a name.
     */
    public boolean hasCategory() {
        return class_list != null && class_list.size() > 0;
    }

    /**
     * Returns only the second-level category name and ignores class_list.
     */
    public String getCategoryString() {
        return getSndCategoryName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here must match the corresponding read in the parcel constructor, in position and
     * type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addRuleType);
        dest.writeInt(addRuleCount);
        dest.writeString(categoryId);
        dest.writeString(sndCategoryId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sndCategoryName);
        dest.writeString(sale_unit_id);
        dest.writeByte((byte) (edit ? 1 : 0));
        dest.writeInt(status);
        dest.writeInt(seq);
        dest.writeString(pic);
        dest.writeString(description);
        dest.writeString(sale_time);
        dest.writeString(sale_unit_name);
        dest.writeInt(price);
        dest.writeInt(switch_special_offer);
        dest.writeInt(sold_out);
        dest.writeByte((byte) (ischecked ? 1 : 0));
        // Each typed list is written as a count followed by each element's own writeToParcel, or
        // as a null marker when the list is null.
        dest.writeTypedList(dishFormatList);
        dest.writeTypedList(class_list);
        dest.writeTypedList(tag_group_list);
        dest.writeTypedList(additional_list);
    }
}
