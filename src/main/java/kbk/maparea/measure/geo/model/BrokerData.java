/*
 * Mutable record of text details (name, mobile number, address, surveNo, irrigation info, soil
 * type, price), plus an image list and polygon kept as plain strings and a polygon id. Two
 * constructors fill the same fields in different argument orders, and every field can be reached
 * both through getters and setters and, except polygonId, directly.
 */
package kbk.maparea.measure.geo.model;

public class BrokerData {
    public int id;
    public String name;
    public String mobileNo;
    public String address;
    public String surveNo;
    public String irrigationInfo;
    public String soilType;
    public String price;
    public String imageList;
    public String polygon;
    /**
     * Used when no id exists yet: id keeps its default 0 while polygonId and polygon come first in
     * the argument list.
     */
    public BrokerData(long polygonId, String polygon, String name, String mobileNo, String address, String surveNo
            , String irrigationInfo, String soilType, String price, String imageList) {
        this.polygonId = polygonId;
        this.polygon = polygon;
        this.name = name;
        this.mobileNo = mobileNo;
        this.address = address;
        this.surveNo = surveNo;
        this.irrigationInfo = irrigationInfo;
        this.soilType = soilType;
        this.price = price;
        this.imageList= imageList;
    }
    /**
     * Takes id first and puts polygon then polygonId last, the reverse of the other constructor's
     * order; the String and long types at least stop those two from being swapped silently.
     */
    public BrokerData( int id ,String name, String mobileNo, String address, String surveNo, String irrigationInfo
            , String soilType, String price, String imageList,String polygon ,long polygonId) {
        this.id = id;
        this.name = name;
        this.mobileNo = mobileNo;
        this.address = address;
        this.surveNo = surveNo;
        this.irrigationInfo = irrigationInfo;
        this.soilType = soilType;
        this.price = price;
        this.imageList= imageList;
        this.polygon= polygon;
        this.polygonId= polygonId;
    }
    /**
     * Package-private, unlike the other fields, so outside this package it is only reachable
     * through getPolygonId and setPolygonId.
     */
    long polygonId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPolygonId() {
        return polygonId;
    }

    public void setPolygonId(long polygonId) {
        this.polygonId = polygonId;
    }

    public String getPolygon() {
        return polygon;
    }

    public void setPolygon(String polygon) {
        this.polygon = polygon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSurveNo() {
        return surveNo;
    }

    public void setSurveNo(String surveNo) {
        this.surveNo = surveNo;
    }

    public String getIrrigationInfo() {
        return irrigationInfo;
    }

    public void setIrrigationInfo(String irrigationInfo) {
        this.irrigationInfo = irrigationInfo;
    }

    public String getSoilType() {
        return soilType;
    }

    public void setSoilType(String soilType) {
        this.soilType = soilType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }
}
