/*
 * Holds one return module's customer, counts, value, mail, sent flag and authorization date, and
 * converts that date between the text formats used by the UI, the database and the CSV export. The
 * date is kept as a Date, and each date getter or setter formats or parses it with a fresh
 * SimpleDateFormat in the default locale.
 */
package customizations.sanpaolo.return_acceptance;

import it.weblink.ordini.AgentInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Contains all the information of a return module.
 */
class ReturnModule {
    /**
     * A fourteen-digit timestamp down to the second, used only to build new module ids.
     */
    private final static String ID_DATE_FORMAT   = "yyyyMMddHHmmss";
    private final static String CSV_DATE_FORMAT  = "yyyy-MM-dd";
    /**
     * The form stored in ModuliReso.AuthorizationDate. Its year comes first with fixed widths, so
     * text order matches date order.
     */
    private final static String DB_DATE_FORMAT   = "yyyy/MM/dd";
    private final static String UI_DATE_FORMAT   = "dd/MM/yyyy";
    /**
     * Placed at the start of each generated id, before AgentInfo.ID and the timestamp.
     */
    private final static String MODULE_ID_SUFFIX = "MAR";
    //Customer info
    private final String customerName, destinationId;
    //Module info
    private Integer packages, copies;
    private Double value;
    private Date   date;
    private String mail;
    private boolean sent;
    private String moduleId;

    /**
     * The id generated here is replaced through setModuleId when a module is loaded from the
     * database.
     */
    public ReturnModule(String customerName, String destinationId, Integer packages, Integer copies, Double value, String mail, boolean sent)  {
        this.customerName       = customerName;
        this.destinationId      = destinationId;
        this.packages           = packages;
        // Null copies or value default to zero, while packages stays as given and can be null.
        this.copies             = copies == null ? 0 : copies;
        this.value              = value == null ? 0 : value;
        // The date starts unset until setDateDBFormat or setDateUIFormat fills it; until then
        // every date getter returns an empty string.
        this.date               = null;
        this.mail               = mail;
        this.sent               = sent;
        //The module id is MAR+AgentInfo.ID+date
        this.moduleId           = MODULE_ID_SUFFIX + AgentInfo.ID + getDefaultDateDateIDFormat();
    }

    public String getModuleId() {
        return moduleId;
    }

    //Getters
    public String getCustomerName()  {
        return customerName;
    }
    public String getDestinationId() {
        return destinationId;
    }
    public Integer getPackages()       { return packages; }
    public Integer getCopies()         { return copies;   }
    public Double  getValue()          {
        return value;
    }
    public String getDateUIFormat() {
        SimpleDateFormat df = new SimpleDateFormat(UI_DATE_FORMAT, Locale.getDefault());
        return date == null ? "" : df.format(date);
    }
    public String getDateDBFormat() {
        SimpleDateFormat df = new SimpleDateFormat(DB_DATE_FORMAT, Locale.getDefault());
        return date == null ? "" : df.format(date);
    }
    public String getDateCSVFormat() {
        SimpleDateFormat df = new SimpleDateFormat(CSV_DATE_FORMAT, Locale.getDefault());
        return date == null ? "" : df.format(date);
    }
    public String  getMail() { return mail; }
    public boolean isSent() { return sent; }

    //Setters
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
    public void setPackages(Integer packages)         { this.packages = packages; }
    public void setCopies  (Integer copies)           { this.copies   = copies;   }
    public void setValue   (Double  value)            { this.value    = value;    }
    /**
     * Throws ParseException when the text does not match the pattern, and the previous date then
     * stays in place because the assignment never runs.
     */
    public void setDateDBFormat (String date) throws ParseException { this.date = new SimpleDateFormat(DB_DATE_FORMAT, Locale.getDefault()).parse(date); }
    public void setDateUIFormat (String date) throws ParseException { this.date = new SimpleDateFormat(UI_DATE_FORMAT, Locale.getDefault()).parse(date); }
    public void setMail    (String  address)          { this.mail         = address; }
    public void setSent    (boolean sent)             { this.sent         = sent; }

    //Static methods
    public static String calendarToDateUIFormat(Calendar calendar){
        return new SimpleDateFormat(UI_DATE_FORMAT, Locale.getDefault()).format(calendar.getTime());
    }
    public static String getDefaultDateDateUIFormat() {
        return new SimpleDateFormat(UI_DATE_FORMAT, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }
    /**
     * Reads the clock at call time, so each new module's id is stamped with the second it was
     * created.
     */
    private static String getDefaultDateDateIDFormat() {
        return new SimpleDateFormat(ID_DATE_FORMAT, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }
}
