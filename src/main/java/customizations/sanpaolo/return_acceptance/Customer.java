/*
 * Immutable holder for one customer's five strings, all set once by the constructor; the search
 * list shows its destination id, name and city, and picking it copies name, destination id and
 * mail into the form.
 */
package customizations.sanpaolo.return_acceptance;

public class Customer {
    private final String customerId, destinationId, name, mail, city;

    public Customer(String customerId, String destinationId, String name, String mail, String city) {
        this.customerId = customerId;
        this.destinationId = destinationId;
        this.name = name;
        this.mail = mail;
        this.city = city;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public String getName() {
        return name;
    }

    public String getMail() {
        return mail;
    }

    public String getCity() {
        return city;
    }
}
