/*
 * Holds one past order as four display strings: unit price, quantity, total price and date. A list
 * adapter reads them through the getters, and the setters store each value exactly as given,
 * without parsing or checking it.
 */
package it.weblink.carrello;

public class PreviousOrder {
    public String Price;
    public String Quantity;
    public String TotalPrice;
    public String Date;

    public void setPrice(String price) {
        this.Price = price;
    }
    public void setQuantity(String quantity) {
        this.Quantity = quantity;
    }
    public void setTotalPrice(String totalPrice) {
        this.TotalPrice = totalPrice;
    }
    public void setDate(String date) { this.Date = date; }

    public String getPrice() {
        return Price;
    }
    public String getQuantity() {
        return Quantity;
    }
    public String getTotalPrice() {
        return TotalPrice;
    }
    public String getDate() { return Date; }
}
