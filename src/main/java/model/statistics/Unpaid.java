/*
 * Serializable record for one unpaid item: code, date, deadline, agent business name and amount.
 */
package model.statistics;

import java.io.Serializable;

public class Unpaid implements Serializable{
    public String Code;
    public String Date;
    public String Deadline;
    public String AgentBusinessName;
    public Double Amount;
}
