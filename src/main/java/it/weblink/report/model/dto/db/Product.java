/*
 * Mutable holder for one product row, filled by BaseProductDataSource, which takes Name from the
 * table's Description column.
 */
package it.weblink.report.model.dto.db;

public class Product {

    private String Code;
    private String Name;
    private String VendorId;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setVendorId(String vendorId){
        this.VendorId = vendorId;
    }

}
