/*
 * Stand-in for QuickSDK's order entity (the real SDK is not served here): holds the order fields
 * that the game sends; toString lists them for the stand-ins' logs.
 */
package com.quicksdk.entity;

public class OrderInfo {
    private String cpOrderID, goodsName, goodsDesc, goodsID, extrasParams;
    private int count;
    private double amount, price;

    public String getCpOrderID() { return cpOrderID; }
    public void setCpOrderID(String v) { cpOrderID = v; }
    public void setGoodsName(String v) { goodsName = v; }
    public void setGoodsDesc(String v) { goodsDesc = v; }
    public void setGoodsID(String v) { goodsID = v; }
    public void setExtrasParams(String v) { extrasParams = v; }
    public void setCount(int v) { count = v; }
    public void setAmount(double v) { amount = v; }
    public void setPrice(double v) { price = v; }

    @Override
    public String toString() {
        return "cpOrderID=" + cpOrderID + " goodsName=" + goodsName + " goodsDesc=" + goodsDesc + " goodsID=" + goodsID
                + " count=" + count + " amount=" + amount + " price=" + price + " extrasParams=" + extrasParams;
    }
}
