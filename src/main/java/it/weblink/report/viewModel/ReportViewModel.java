/*
 * Holds the state of a sales visit report form and saves it as local report records. The view
 * pushes input through the setters into private fields, and the public LiveData push values back
 * out to the view; the setters never write to the LiveData. setContext must run first because it
 * builds the report, customer and product repositories, and LoadCustomers must run before
 * setCustomer because setCustomer searches the list it builds. SaveReport checks the fields, asks
 * for confirmation, copies the fields into a Report with LoadReport, then either updates one
 * stored report or inserts one report per filled product slot. The two static members carry a
 * report chosen for reopening, so every instance of this class shares them.
 */
package it.weblink.report.viewModel;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.report.model.FrictionTypeEnum;
import it.weblink.report.model.Report;
import it.weblink.report.model.dto.db.Customer;
import it.weblink.report.model.dto.db.Product;
import it.weblink.report.service.dataSource.BaseCustomerDataSource;
import it.weblink.report.service.dataSource.BaseProductDataSource;
import it.weblink.report.service.dataSource.BaseReportDataSource;
import it.weblink.report.service.repository.BaseCustomerRepository;
import it.weblink.report.service.repository.BaseProductRepository;
import it.weblink.report.service.repository.BaseReportRepository;
import it.weblink.report.service.restService.DataService;
import it.weblink.utils.PackageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

public class ReportViewModel extends ViewModel {


    // ==================== STATIC MEMBERS =============================== //
    private static final String NAME_DB_REPORT = "Report.db";
    private static final String NAME_DB_CUSTOMER = "customers";
    private static final String NAME_DB_PRODUCT = "products";
    /**
     * Static, so the reopen request set by reopenReport is seen by every instance; SaveReport
     * clears both after a successful save.
     */
    public static boolean isReopeningReport = false;
    public static Report reopenReport = null;

    // ==================== PRIVATE MEMBERS ============================== //
    private Context context;
    private BaseReportRepository baseReportRepository;
    private BaseCustomerRepository baseCustomerRepository;
    private BaseProductRepository baseProductRepository;
    private DataService dataService;
    /**
     * Working report that LoadReport fills; when OldReport is true it must already hold an object,
     * such as the one ControlExistsReport creates with a stored id.
     */
    private Report report;
    private String customer;
    private String country;
    private String city;
    private String product;
    private String product2;
    private String product3;
    private String frictionType;
    private String seller;
    private boolean productsOnSupply;
    private boolean productsOnSupply2;
    private boolean productsOnSupply3;
    private String kgForYear;
    private String kgForYear2;
    private String kgForYear3;
    private boolean productsOnTesting;
    private boolean productsOnTesting2;
    private boolean productsOnTesting3;
    private String meetingScheduled;
    private String note;
    private String date;
    /**
     * Customers offered by LoadCustomers, including the placeholder entry; setCustomer searches it
     * and AddNewCustomer appends to it.
     */
    private ArrayList<Customer> allCustomerData;

    // ==================== PUBLIC MEMBERS ============================== //

    public MutableLiveData<String> Customer = new MutableLiveData<String>();
    public MutableLiveData<String> Country = new MutableLiveData<String>();
    public MutableLiveData<String> City = new MutableLiveData<String>();
    public MutableLiveData<String> Product = new MutableLiveData<String>();
    public MutableLiveData<String> Product2 = new MutableLiveData<String>();
    public MutableLiveData<String> Product3 = new MutableLiveData<String>();
    public MutableLiveData<String> FrictionType = new MutableLiveData<String>();
    public MutableLiveData<String> Seller = new MutableLiveData<String>();
    public MutableLiveData<Boolean> ProductsOnSupply = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> ProductsOnSupply2 = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> ProductsOnSupply3 = new MutableLiveData<Boolean>();
    public MutableLiveData<String> KgForYear = new MutableLiveData<String>();
    public MutableLiveData<String> KgForYear2 = new MutableLiveData<String>();
    public MutableLiveData<String> KgForYear3 = new MutableLiveData<String>();
    public MutableLiveData<Boolean> ProductsOnTesting = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> ProductsOnTesting2 = new MutableLiveData<Boolean>();
    public MutableLiveData<Boolean> ProductsOnTesting3 = new MutableLiveData<Boolean>();
    public MutableLiveData<String> MeetingScheduled = new MutableLiveData<String>();
    public MutableLiveData<String> Note = new MutableLiveData<String>();
    public MutableLiveData<String> Date = new MutableLiveData<String>();
    /**
     * Marks an existing report to be updated by id instead of inserted.
     */
    public String idReopenReport;
    public boolean OldReport;
    /**
     * Set by setCustomer and read by AddNewCustomer and ControlExistsReport.
     */
    public boolean NewCustomer;

    /**
     * Wires each repository to its own database through a data source, and creates the remote
     * DataService; other methods assume this has run.
     */
    public void setContext(Context context) {
        this.context = context;
        DataBaseHelper dataBaseHelperReport = new DataBaseHelper(this.context, NAME_DB_REPORT);
        BaseReportDataSource baseReportDataSource = new BaseReportDataSource(dataBaseHelperReport);
        baseReportRepository = new BaseReportRepository(baseReportDataSource);
        DataBaseHelper dataBaseHelperCustomer = new DataBaseHelper(this.context, NAME_DB_CUSTOMER);
        BaseCustomerDataSource baseCustomerDataSource = new BaseCustomerDataSource(dataBaseHelperCustomer);
        baseCustomerRepository = new BaseCustomerRepository(baseCustomerDataSource);
        DataBaseHelper dataBaseHelperProduct = new DataBaseHelper(this.context, NAME_DB_PRODUCT);
        BaseProductDataSource baseProductDataSource =  new BaseProductDataSource(dataBaseHelperProduct);
        baseProductRepository = new BaseProductRepository(baseProductDataSource);
        dataService = new DataService();
    }

    /**
     * Scans every customer and keeps the last one whose name equals the input, so duplicate names
     * resolve to the later entry. A name that matches nothing counts as new, and Country and City
     * are left as they were. A match copies its New flag, so picking the "New customer"
     * placeholder also gives true, with an empty country and city pushed to the view.
     */
    public void setCustomer(String customer) {
        this.customer = customer;
        Customer customerObj = new Customer();
        boolean isNew = true;
        for(Customer item : allCustomerData){
            if(item.getName().equals(this.customer)) {
                isNew = false;
                customerObj = item;
            }
        }

        if (isNew) {
            NewCustomer = true;
        } else {
            NewCustomer = customerObj.getNew();
            Country.setValue(customerObj.getCountry());
            City.setValue(customerObj.getCity());
        }
    }


    public LiveData<String> getCustomer() {
        return Customer;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    public LiveData<String> getCountry() {
        return Country;
    }

    public void setCity(String city) {this.city = city;}
    public LiveData<String> getCity() {return  City; }

    public void setProduct(String product) {
        this.product = product;
    }
    public LiveData<String> getProduct() {
        return Product;
    }

    public void setProduct2(String product2) {this.product2 = product2;}
    public LiveData<String> getProduct2() {return Product2;}

    public void setProduct3(String product3) {this.product3 = product3;}
    public LiveData<String> getProduct3() {return Product3;}

    public void setFrictionType(String frictionType) {this.frictionType = frictionType;}
    public LiveData<String> getFrictionType() {return FrictionType;}

    public void setSeller(String seller) {this.seller = seller;}
    public LiveData<String> getSeller() {return Seller;}

    public void setProductsOnSupply(boolean productsOnSupply) { this.productsOnSupply = productsOnSupply;}

    public void setProductsOnSupply2(boolean productsOnSupply2) { this.productsOnSupply2 = productsOnSupply2;}

    public void setProductsOnSupply3(boolean productsOnSupply3) { this.productsOnSupply3 = productsOnSupply3;}

    public void setKgForYear(String kgForYear) {this.kgForYear = kgForYear;}
    public LiveData<String> getKgForYear() {return KgForYear;}

    public void setKgForYear2(String kgForYear2) {this.kgForYear2 = kgForYear2;}
    public LiveData<String> getKgForYear2() {return KgForYear2;}

    public void setKgForYear3(String kgForYear3) {this.kgForYear3 = kgForYear3;}
    public LiveData<String> getKgForYear3() {return KgForYear3;}

    public void setProductsOnTesting(boolean productsOnTesting) { this.productsOnTesting = productsOnTesting;}

    public void setProductsOnTesting2(boolean productsOnTesting2) { this.productsOnTesting2 = productsOnTesting2;}

    public void setProductsOnTesting3(boolean productsOnTesting3) { this.productsOnTesting3 = productsOnTesting3;}

    public void setMeetingScheduled(String meetingScheduled) {this.meetingScheduled = meetingScheduled;}
    public LiveData<String> getMeetingScheduled() {return MeetingScheduled;}

    public void setNote(String note) {this.note = note;}
    public LiveData<String> getNote() {return Note;}

    public void setDate(String date) {this.date = date;}
    public LiveData<String> getDate() {return Date;}

    /**
     * Entry point for the save button; nothing is stored unless the check passes and the user
     * confirms.
     */
    public void SaveReport(View v) {
        String message = ControlReportComplete(v);
        // An empty result means every required field is filled.
        if (message.equals(""))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.save_report_title);
            builder.setMessage(R.string.save_report_message);
            builder.setPositiveButton(android.R.string.yes, (dialog, which) ->
            {
                // Builds the working report first and registers a new customer next; the insert
                // loop below copies its values from this report.
                LoadReport();
                AddNewCustomer();
                boolean insertObj = false;
                // An existing report is rewritten in place as one record holding all three product
                // slots.
                if (OldReport)
                {
                    insertObj = baseReportRepository.updateReport(report);
                }
                else
                {
                    // One report is stored for each filled product slot
                    for (int i = 0; i < 3; i++) {
                        String slotProduct = i == 0 ? report.getProduct() : (i == 1 ? report.getProduct2() : report.getProduct3());
                        if (slotProduct.equals("")) continue;
                        Report newReport = new Report();
                        // Ids come from the current time to the second, so each id is read again
                        // on every pass.
                        newReport.setId(LoadReportId());
                        newReport.setCustomer(report.getCustomer());
                        newReport.setCountry(report.getCountry());
                        newReport.setCity(report.getCity());
                        if (i == 0)
                        {
                            newReport.setProduct(report.getProduct());
                            newReport.setKgForYear(report.getKgForYear());
                            newReport.setProductsOnSupply(report.getProductsOnSupply());
                            newReport.setProductsOnTesting(report.getProductsOnTesting());

                        }
                        else if (i == 1)
                        {
                            newReport.setProduct(report.getProduct2());
                            newReport.setKgForYear(report.getKgForYear2());
                            newReport.setProductsOnSupply(report.getProductsOnSupply2());
                            newReport.setProductsOnTesting(report.getProductsOnTesting2());
                        }
                        else
                        {
                            newReport.setProduct(report.getProduct3());
                            newReport.setKgForYear(report.getKgForYear3());
                            newReport.setProductsOnSupply(report.getProductsOnSupply3());
                            newReport.setProductsOnTesting(report.getProductsOnTesting3());
                        }
                        newReport.setFrictionType(report.getFrictionType());
                        newReport.setSeller(report.getSeller());
                        newReport.setMeetingScheduled(report.getMeetingScheduled());
                        newReport.setNote(report.getNote());
                        newReport.setDate(report.getDate());
                        // A new report starts as not yet sent, unlike the reports that
                        // ControlExistsDBReport imports.
                        newReport.setSent(false);
                        newReport.setUserId(report.getUserId());
                        newReport.setDealer(report.getDealer());
                        // insertObj is overwritten on each pass, so after the loop it holds the
                        // result of the last add performed, and stays false when no slot is
                        // filled.
                        insertObj = baseReportRepository.addReport(newReport);
                        try {
                            // The two-second pause moves the clock past the next second, so the
                            // next call to LoadReportId yields a different id.
                            Thread.sleep(2000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // On success the reopen state is dropped and the form is reset to empty values
                // with today's date.
                if (insertObj) {
                    String title = v.getResources().getString(R.string.generated_report_message);
                    String messageOkEsegui = v.getResources().getString(R.string.generated_report_message);
                    alertMessage(title, messageOkEsegui);
                    reopenReport = null;
                    isReopeningReport = false;
                    ClearReport();
                }
                else {
                    String title = v.getResources().getString(R.string.attention);
                    String messageNokEsegui = v.getResources().getString(R.string.generated_report_error_message);
                    alertMessage(title, messageNokEsegui);
                }
            });
            // Cancelling only closes the dialog; no field is changed.
            builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
            AlertDialog alertDialogInfo = builder.create();
            alertDialogInfo.show();
        }
        else
        {
            String title = v.getResources().getString(R.string.attention);
            String messageNocontrol = v.getResources().getString(R.string.must_enter_fields) + message;
            alertMessage(title, messageNocontrol);
        }

    }

    /**
     * Copies the private form fields into report. A null city, meeting or note is stored as an
     * empty string, and the friction type becomes F only for the exact string "F", with anything
     * else becoming NF. The agent's email and code are stamped as user and dealer on every save.
     */
    public void LoadReport()
    {
        // Only a new report gets a fresh id here; an old report keeps the id set when it was
        // loaded.
        if (!OldReport)
        {
            report = new Report();
            report.setId(LoadReportId());
        }
        report.setCustomer(customer);
        report.setCountry(country);
        report.setCity(city == null ? "" : city);
        report.setProduct(product);
        report.setProduct2(product2);
        report.setProduct3(product3);
        report.setFrictionType(frictionType.equals("F") ? FrictionTypeEnum.F : FrictionTypeEnum.NF);
        report.setSeller(seller);
        report.setProductsOnSupply(productsOnSupply);
        report.setProductsOnSupply2(productsOnSupply2);
        report.setProductsOnSupply3(productsOnSupply3);
        report.setKgForYear(kgForYear);
        report.setKgForYear2(kgForYear2);
        report.setKgForYear3(kgForYear3);
        report.setProductsOnTesting(productsOnTesting);
        report.setProductsOnTesting2(productsOnTesting2);
        report.setProductsOnTesting3(productsOnTesting3);
        report.setMeetingScheduled(meetingScheduled == null ? "" : meetingScheduled);
        report.setNote(note == null ? "" : note);
        report.setDate(date);
        report.setSent(false);
        report.setUserId(AgentInfo.EMAIL);
        report.setDealer(AgentInfo.CODE);
    }

    /**
     * Adds the typed customer to the in-memory list only, marked New, so a later setCustomer with
     * the same name finds it and keeps NewCustomer true.
     */
    private void AddNewCustomer()
    {
        if (NewCustomer)
        {
            Customer newCustomer = new Customer();
            newCustomer.setAgent(AgentInfo.CODE);
            newCustomer.setCity(city);
            newCustomer.setCountry(country);
            newCustomer.setNew(true);
            newCustomer.setName(customer);
            allCustomerData.add(newCustomer);
        }
    }

    /**
     * Builds a list of missing required fields, one line each, each starting with a newline and a
     * dash. Only the first product slot and its kg per year are required. For example, an empty
     * customer and an empty date give the customer label line followed by the date label line. The
     * result is appended to the must-enter-fields text in SaveReport.
     */
    public String ControlReportComplete(View v)
    {
        String toReturn = "";
        if (customer.equals(""))
        {
            toReturn += "\n-" + v.getResources().getString(R.string.customer_report_text);
        }
        if (product.equals(""))
        {
            // This label is a fixed English word, while the other lines use string resources.
            toReturn += "\n-Product";
        }
        if (country.equals(""))
        {
            toReturn += "\n-" + v.getResources().getString(R.string.country_reports_text);
        }
        if (seller.equals(""))
        {
            toReturn += "\n-" + v.getResources().getString(R.string.seller_text);
        }
        if (kgForYear.equals(""))
        {
            toReturn += "\n-" + v.getResources().getString(R.string.kg_for_year_text);
        }
        if (date.equals(""))
        {
            toReturn += "\n-" + v.getResources().getString(R.string.date_report_text);
        }
        return toReturn;
    }

    /**
     * Builds "RPT", then the agent id, then the current local time as ddMMyyyyHHmmss with the
     * separators stripped. For agent id 7 that is "RPT7" followed by fourteen digits. Two calls
     * within the same second give the same id.
     */
    private String LoadReportId()
    {
        String reportId = "RPT" + AgentInfo.ID;
        String now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
        now = now.replace("/", "");
        now = now.replace(" ", "");
        now = now.replace(":", "");
        reportId += now;
        return reportId;
    }

    /**
     * Resets each private field and its LiveData together, so the view and the saved values agree.
     * The seller is not reset, so the value from LoadSeller is kept. The date becomes today in UTC
     * as MM/dd/yyyy, which differs from the local-time pattern used for ids.
     */
    public void ClearReport()
    {
        customer = "";
        Customer.setValue(customer);
        country = "";
        Country.setValue(country);
        city = "";
        City.setValue(city);
        product = "";
        Product.setValue(product);
        product2 = "";
        Product2.setValue(product2);
        product3 = "";
        Product3.setValue(product3);
        frictionType = "";
        FrictionType.setValue(frictionType);
        productsOnSupply = false;
        ProductsOnSupply.setValue(productsOnSupply);
        productsOnSupply2 = false;
        ProductsOnSupply2.setValue(productsOnSupply2);
        productsOnSupply3 = false;
        ProductsOnSupply3.setValue(productsOnSupply3);
        kgForYear = "";
        KgForYear.setValue(kgForYear);
        kgForYear2 = "";
        KgForYear2.setValue(kgForYear2);
        kgForYear3 = "";
        KgForYear3.setValue(kgForYear3);
        productsOnTesting = false;
        ProductsOnTesting.setValue(productsOnTesting);
        productsOnTesting2 = false;
        ProductsOnTesting2.setValue(productsOnTesting2);
        productsOnTesting3 = false;
        ProductsOnTesting3.setValue(productsOnTesting3);
        meetingScheduled = "";
        MeetingScheduled.setValue(meetingScheduled);
        note = "";
        Note.setValue(note);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        date = format.format(Calendar.getInstance().getTime());
        Date.setValue(date);
    }


    /**
     * Shows a plain message with one neutral OK button that only dismisses it.
     */
    private void alertMessage(String title, String message){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Seeds the local report database from the remote service when it does not exist yet. Each
     * downloaded report is marked as sent before it is stored, so it is not treated as pending.
     * observeForever keeps the observer attached with no lifecycle owner, so each later emission
     * of that LiveData is stored again.
     */
    public void ControlExistsDBReport()
    {
        if (!baseReportRepository.existsDB())
        {
            dataService.getReports(AgentInfo.EMAIL).observeForever(new Observer<ArrayList<Report>>() {
                @Override
                public void onChanged(ArrayList<Report> reports) {
                    for (Report reportNew : reports) {
                        reportNew.setSent(true);
                        baseReportRepository.addReport(reportNew);
                    }
                }
            });
        }
    }

    /**
     * Looks up a stored report for the chosen customer and first product, unless the customer is
     * new or either value is empty. Returns true whenever the repository finds a report, even if
     * its names do not match. The stored values are copied into the view only when both names
     * match.
     */
    public boolean ControlExistsReport() {
        if (!NewCustomer && !customer.equals("") && !product.equals("")) {
            Report lastReport = baseReportRepository.getReport(customer, product);
            if (lastReport != null) {
                if (lastReport.getProduct().equals(product) && lastReport.getCustomer().equals(customer)) {
                    // A fresh Report carrying only the old id; LoadReport later fills the rest
                    // when OldReport is true.
                    report = new Report();
                    report.setId(lastReport.getId());
                    Country.setValue(lastReport.getCountry());
                    City.setValue(lastReport.getCity());
                    // Converts the enum back to the "F" or "NF" strings that LoadReport parses.
                    FrictionType.setValue(lastReport.getFrictionType() == FrictionTypeEnum.F ? "F" : "NF");
                    ProductsOnSupply.setValue(lastReport.getProductsOnSupply());
                    ProductsOnTesting.setValue(lastReport.getProductsOnTesting());
                    KgForYear.setValue(lastReport.getKgForYear());
                    MeetingScheduled.setValue(lastReport.getMeetingScheduled());
                    Note.setValue(lastReport.getNote());
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String today = format.format(Calendar.getInstance().getTime());
                    // The loaded report is shown with today's UTC date instead of its stored date.
                    Date.setValue(today);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the customer names for the picker and rebuilds allCustomerData with the "New
     * customer" placeholder first. The list also starts with an empty string; case-insensitive
     * sorting keeps it at the top, because an empty string compares lower than any other.
     */
    public ArrayList<String> LoadCustomers()
    {
        ArrayList<String> toReturn = new ArrayList<String>();
        allCustomerData = new ArrayList<>();
        Customer customerEmpty = LoadCustomerEmpty();
        allCustomerData.add(customerEmpty);
        allCustomerData.addAll(baseCustomerRepository.getCustomers());
        toReturn.add("");
        // In the matching package, and for agents whose type is not "Itaprochim", only customers
        // whose agent equals the agent type are kept. The placeholder's agent is empty, so it is
        // dropped unless the agent type is also empty.
        if (PackageUtils.CurrentPackageIs(context, "it.weblink.itaprochim") && !AgentInfo.AGENTTYPE.equals("Itaprochim"))
        {
            ArrayList<Customer> customerFilter = new ArrayList<>();
            for(Customer customer : allCustomerData) {
                if(customer.getAgent().equals(AgentInfo.AGENTTYPE))
                    customerFilter.add(customer);
            }
            // The filtered list replaces the full one, so setCustomer then only matches the
            // remaining customers.
            allCustomerData.clear();
            allCustomerData = customerFilter;
        }
        for(Customer item : allCustomerData)
            toReturn.add(item.getName());

        Collections.sort(toReturn, new Comparator<String>() {
            public int compare(String s1, String s2) {
                return s1.compareToIgnoreCase(s2);
            }
        });
        return toReturn;
    }

    /**
     * Joins name and surname with a space; an empty name gives the surname alone, without a
     * leading space.
     */
    public void LoadSeller(){
        seller = AgentInfo.NAME + (AgentInfo.NAME.equals("") ? AgentInfo.SURNAME : " " + AgentInfo.SURNAME);
        Seller.setValue(seller);
    }

    /**
     * Placeholder entry marked New with empty location and agent, so choosing it behaves like
     * typing a new customer.
     */
    private Customer LoadCustomerEmpty()
    {
        Customer customerEmpty = new Customer();
        customerEmpty.setName("New customer");
        customerEmpty.setCountry("");
        customerEmpty.setCity("");
        customerEmpty.setNew(true);
        customerEmpty.setAgent("");
        return customerEmpty;
    }

    /**
     * Returns product names sorted without regard to case. The placeholder product's name is empty
     * too, so the list starts with two empty strings.
     */
    public ArrayList<String> LoadProducts()
    {
        ArrayList<String> toReturn = new ArrayList<String>();
        ArrayList<Product> allProducts = new ArrayList<>();
        Product productEmpty = LoadProductEmpty();
        allProducts.add(productEmpty);
        allProducts.addAll(baseProductRepository.getProducts());
        toReturn.add("");
        for (Product item : allProducts)
            toReturn.add(item.getName());
        Collections.sort(toReturn, new Comparator<String>() {
            public int compare(String s1, String s2) {
                return s1.compareToIgnoreCase(s2);
            }
        });
        return toReturn;
    }

    /**
     * Empty product used only to supply a blank name to the picker.
     */
    private Product LoadProductEmpty() {
        Product productEmpty = new Product();
        productEmpty.setName("");
        productEmpty.setCode("");
        productEmpty.setVendorId("");
        return productEmpty;
    }

    /**
     * Only records the report and raises the shared flag; the code that acts on it is outside this
     * class.
     */
    public void reopenReport(Report report) {
        reopenReport = report;
        isReopeningReport = true;
    }
}
