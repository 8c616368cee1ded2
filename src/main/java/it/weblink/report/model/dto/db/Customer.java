/*
 * Mutable holder for one customer row, with name, location, agent and a new flag, which
 * BaseCustomerDataSource fills field by field from a cursor.
 */
package it.weblink.report.model.dto.db;

public class Customer {

    private String Code;
    private String Name;
    private String City;
    private String Country;
    private String Agent;
    /**
     * BaseCustomerDataSource sets this to true for any stored value other than the text 0, so a
     * stored 1 gives true and 0 gives false.
     */
    private boolean New;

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

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getAgent() {
        return Agent;
    }

    public void setAgent(String agent) {
        this.Agent = agent;
    }

    public boolean getNew() {
        return New;
    }

    public void setNew(boolean isNew) {
        this.New = isNew;
    }

}
