/*
 * Holds one product line of a receipt. PrintTools prints it as name, then "x" + amount + unit,
 * then totalMoney when set or price otherwise. Spec and additional each go on an indented line
 * when non-empty.
 */
package com.telvimex.market.common.printer.pojo;

/**
 * One dish line of a printed receipt. All values are display text.
 */
public class Product {

    private String name;
    private String amount;
    private String unit;
    private String price;
    private String spec;
    private String additional;
    private String totalMoney;

    public Product() {
    }

    /**
     * Leaves spec, additional and totalMoney null, so the printed row shows the unit price.
     */
    public Product(String name, String amount, String unit, String price) {
        this.name = name;
        this.amount = amount;
        this.unit = unit;
        this.price = price;
    }

    /**
     * Delegates to the four-argument constructor; totalMoney is still null.
     */
    public Product(String name, String amount, String unit, String price, String spec, String additional) {
        this(name, amount, unit, price);
        this.spec = spec;
        this.additional = additional;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Unit and additional have no setters; they are set only through the constructors.
     */
    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getAdditional() {
        return additional;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
