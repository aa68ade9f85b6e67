/*
 * Adds to the order detail model its product lines, read from the JSON key "arrayProduct". An
 * instance is built in one of two ways. Gson can build it through the no-arg constructor, which
 * starts with an empty list. Or it can be copied from an existing Model_Order_Detail, after which
 * the caller attaches products through setArrayProduct.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses.objects;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Detail;

import java.util.ArrayList;

public class Response_Order_Detail extends Model_Order_Detail{
    @SerializedName("arrayProduct")
    private ArrayList<Response_Order_Product> arrayProduct;

    public Response_Order_Detail() {
        arrayProduct = new ArrayList<>();
    }

    /**
     * Copies seventeen header fields from the given detail, one by one. arrayProduct is not
     * assigned here, so it stays null until setArrayProduct is called. A null argument throws
     * NullPointerException at the first getter.
     */
    public Response_Order_Detail(Model_Order_Detail _orderDet) {
        setidauto(_orderDet.getidauto());
        setid(_orderDet.getid());
        setidUsuari(_orderDet.getidUsuari());
        setstrCode(_orderDet.getstrCode());
        setstrDate(_orderDet.getstrDate());
        setstrPoints(_orderDet.getstrPoints());
        setstrPrice(_orderDet.getstrPrice());
        setstrStatusDate(_orderDet.getstrStatusDate());
        setstatus(_orderDet.getstatus());
        setstrUrl(_orderDet.getstrUrl());
        setordre(_orderDet.getordre());
        setstrName(_orderDet.getstrName());
        setstrNif(_orderDet.getstrNif());
        setstrOrderNumber(_orderDet.getstrOrderNumber());
        setstrAddress(_orderDet.getstrAddress());
        setcanCancel(_orderDet.getcanCancel());
        setstrCancelTxt(_orderDet.getstrCancelTxt());
    }

    public ArrayList<Response_Order_Product> getArrayProduct() {
        return arrayProduct;
    }

    public void setArrayProduct(ArrayList<Response_Order_Product> arrayProduct) {
        this.arrayProduct = arrayProduct;
    }

    /**
     * Prints only the product list, not the inherited header fields.
     */
    @Override
    public String toString() {
        return "Response_Order{" +
                "arrayProduct=" + arrayProduct +
                '}';
    }

}
