/*
 * Plain holder for one market's contact record (location keys, address details and coordinates),
 * defaulting to empty strings and zero; only code in the same package can construct it.
 */
package it.weblink.indice.market_selector.market;

public class Market {

    public String market      = "";
    public String country     = "";
    public String language    = "";
    public String address     = "";
    public String city        = "";
    public String zipCode     = "";
    public String phone       = "";
    public String fax         = "";
    public String mail        = "";
    public Double latitude    = 0.0D;
    public Double longitude   = 0.0D;

    Market() { }

}
