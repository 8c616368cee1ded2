package it.weblink.repositories.customers.entities;

/**
 * A row of table PaymentConditions; spinners show its description.
 */
public class PaymentCondition {
    public String Code;
    public String Description;

    @Override
    public String toString() {
        // Spinner adapters show this text, so the description is what the user picks.
        return Description;
    }
}
