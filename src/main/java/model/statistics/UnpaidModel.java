/*
 * Groups a customer's unpaid items with the customer record and their total. Total is only set
 * when setUnpaidsTotal runs, and getUnpaidDetail sorts its list by that value.
 */
package model.statistics;

import it.weblink.utils.Procedure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnpaidModel implements Serializable {
    public Double Total;
    public List<Unpaid> Unpaids;
    public UnpaidCustomer Customer;

    public UnpaidModel(){

        this.Unpaids = new ArrayList<Unpaid>();
        this.Customer = new UnpaidCustomer();
    }

    /**
     * An empty Unpaids list gives a total of 0.0.
     */
    public void setUnpaidsTotal(){
        Double total=.0;
        for (Unpaid u: Unpaids) {
            total+=u.Amount;
        }

        Total=total;
    }

    public String getFormattedTotal(){
        return Procedure.formatNumberDecimalAndThousand(Total, true);
    }
}
