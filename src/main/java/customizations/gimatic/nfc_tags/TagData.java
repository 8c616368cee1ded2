/*
 * Holds one typed field of an NFC tag record. The constructors turn raw input into a typed value
 * (text, integer, float, or a calendar for dates). valueToString and the toString overloads render
 * that value for display, falling back to localized messages, and getInputType picks the matching
 * Android keyboard. Editing runs through newData alongside data: validateCurrentData checks the
 * value as read and mirrors it into the matching new* fields, and validateNewData later compares
 * the user's edits against data to set validationStatus to NotChanged, Success or a specific
 * error. Localized strings come from the application context captured at construction.
 */
package customizations.gimatic.nfc_tags;

import android.content.Context;
import android.text.InputType;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireValidationEnum;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DesfireWriteStatusEnum;
import customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic.DistinctEdition;
import customizations.gimatic.nfc_tags.tag_enum.TagDataType;
import customizations.gimatic.nfc_tags.tag_enum.TagVisibility;

import it.weblink.firebase.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import menu.MyApplication;

public class TagData {

    /**
     * data is the typed value, and the main constructor makes it a String, Integer, Float or
     * GregorianCalendar according to dataType. newData is the pending edit, usually text, which
     * validation compares against data and may overwrite.
     */
    public Object data, newData;
    public String id;
    public String name;
    public String group;
    public String unit;
    public Float min, max;
    public TagVisibility visibility;
    public TagDataType dataType;
    /**
     * When false, every rendering method returns the unauthorized message instead of the value;
     * both constructors and setData set it to true.
     */
    Boolean authorized;
    public Boolean editable;
    public DesfireValidationEnum validationStatus;
    DesfireWriteStatusEnum writeStatus;
    private int index;
    private Context mCtx;
    /**
     * Maximum character count for string, url and distinct values, applied by both validators;
     * setCharactersLimit overrides the default of 999.
     */
    int cLimit = 999;
    /**
     * Upper bound for a date's version number, enforced by both validators.
     */
    final int maxVersion = 99, cLimitVersion = 2;
    /**
     * Inclusive upper bounds for a distinct value's edition and quantity; the validators also
     * reject negative values.
     */
    final int maxEdition = 63, maxQty = 1023;

    /**
     * edition, quantity and version describe the value as stored. Their new* counterparts hold the
     * edited values, as text for version and quantity, and validateNewData compares the two sets.
     */
    public DistinctEdition edition;
    public Integer quantity;
    public Integer version;
    public String newVersion;
    public DistinctEdition newEdition;
    public String newQty;


    // Main constructor
    public TagData(Object m_data, String m_id, String m_name, String m_group, TagVisibility m_visibility,
                   TagDataType m_dataType, String m_unit, int index) {
        // Starts with editable false and newData empty. data stays null when the raw input is
        // empty or a single dash, so later checks must treat null as no value.
        this.id = m_id;
        this.name = m_name;
        this.group = m_group;
        this.visibility = m_visibility;
        this.dataType = m_dataType;
        this.unit = m_unit;  // optional
        this.authorized = true;
        this.editable = false;
        this.index = index;
        this.newData = "";
        this.mCtx = MyApplication.getContext();

        if(!m_data.toString().isEmpty() && !m_data.toString().equals("-"))
        switch (dataType) {
            case string:
            case url:
            case hex:
            case distinct:
                this.data = m_data.toString();
                break;
            case integer:
                try {
                    this.data = Integer.parseInt(m_data.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // An unparsable integer is stored as 0 rather than leaving data null.
                    this.data = 0;
                }
                break;
            case date:
                GregorianCalendar cal = new GregorianCalendar();
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy_hh-mm-ss");
                String buffText = m_data.toString();
                Date buffDate = null;
                try {
                    buffDate = format.parse(buffText);
                }catch (ParseException e){
                    e.printStackTrace();
                    // A date that fails to parse falls back to the current time, and the parse
                    // error is reported to Crashlytics.
                    buffDate = new Date();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                cal.setTime(buffDate);
                this.data = cal;
                break;
            case float1:
            case float2:
            case float3:
            case float4:
                // Accepts a comma as the decimal separator, so "3,75" becomes 3.75f.
                this.data = Float.parseFloat(m_data.toString().replace(",", "."));
        }
    }

    // Constructor with explicit editable flag
    public TagData(Object m_data, String m_id, String m_name, String m_group, TagVisibility m_visibility,
                   TagDataType m_dataType, String m_unit, Boolean m_editable, int index) {
        // Stores m_data as given, without the per-type parsing of the main constructor. The caller
        // must pass an object of the type valueToString expects, such as a Float for the float
        // types, or rendering falls back to the invalid-data message.
        this.id = m_id;
        this.name = m_name;
        this.group = m_group;
        this.visibility = m_visibility;
        this.dataType = m_dataType;
        this.unit = m_unit;  // optional
        this.authorized = true;
        this.editable = m_editable;
        this.data = m_data;
        this.index = index;
        this.newData = "";
        this.mCtx = MyApplication.getContext();
    }

    public int getIndex() {
        return index;
    }

    public void setData(Object chgData) {
        // Re-authorizes the field and refreshes newData with the display text of the new value.
        this.authorized = true;
        this.data = chgData;
        this.newData = valueToString();
    }

    public void setMinMax(Float min, Float max) {
        this.min = min;
        this.max = max;
    }

    public void setCharactersLimit(int cLimit) {
        this.cLimit = cLimit;
    }


    public void setEdition(DistinctEdition edition) {
        this.edition = edition;

    }

    public void setEdition(Integer qty) {
        // Wraps a raw number in a new DistinctEdition by setting its Value.
        DistinctEdition editionTmp = new DistinctEdition();
        editionTmp.Value = qty;
        this.edition = editionTmp;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }


    @Override
    public String toString() {
        if (!authorized) {
            return mCtx.getString(R.string.validation_unauthorized);
        }
        // Appends the unit after a space only when it is non-empty, so 12.50 with unit mm gives
        // "12.50 mm".
        if (!unit.equals("")) {
            return valueToString() + " " + unit;
        }
        return valueToString();
    }

    public String toString(boolean withUnit) {
        if (!authorized) {
            return mCtx.getString(R.string.validation_unauthorized);
        }
        // Unlike toString(), this adds the unit whenever withUnit is true, even if the unit is
        // empty, which leaves a trailing space.
        if (withUnit) {
            return valueToString() + " " + unit;
        }
        return valueToString();
    }

    String valueToString() {
        if (!authorized) {
            return mCtx.getString(R.string.validation_unauthorized);
        }
        // Exceptions are caught and turned into the invalid-data message: a failed cast, null data
        // for a float type, or a type without a case.
        try {
            switch (dataType) {
                case string:
                case url:
                case distinct:
                    return (String) this.data;

                case hex:
                   return  this.data.toString();

                // Float types are formatted with one to four decimals in the device locale. For
                // example, 3.14159f as float2 prints "3.14", or "3,14" in a locale using a comma;
                // validateNewData turns commas back into dots.
                case float1:
                    float v1 = (float) this.data;
                    return String.format(Locale.getDefault(), "%.1f", v1);
                case float2:
                    float v2 = (float) this.data;
                    return String.format(Locale.getDefault(), "%.2f", v2);
                case float3:
                    float v3 = (float) this.data;
                    return String.format(Locale.getDefault(), "%.3f", v3);
                case float4:
                    float v4 = (float) this.data;
                    return String.format(Locale.getDefault(), "%.4f", v4);

                case integer:
                    return String.valueOf(this.data);
                case date:
                    // A missing or blank date renders as the date-validation message instead of
                    // being formatted.
                    if (data == null || data.toString().trim().equals(""))
                        return mCtx.getString(R.string.validation_date);
                    else return formatDate((GregorianCalendar) this.data);
                default:
                    throw new IllegalArgumentException();
            }
        } catch (Exception e) {
            return mCtx.getString(R.string.validation_data);
        }
    }

    public int getInputType() {
        // Picks the Android keyboard class: free text for textual types and dates, signed decimals
        // for floats, and unsigned whole numbers for integers. An unmapped type gets TYPE_NULL.
        switch (dataType) {
            case string:
            case hex:
            case url:
            case distinct:
            case date:
                return InputType.TYPE_CLASS_TEXT;

            case float1:
            case float2:
            case float3:
            case float4:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        | InputType.TYPE_NUMBER_FLAG_SIGNED;
            case integer:
                return InputType.TYPE_CLASS_NUMBER;
            default:
                return InputType.TYPE_NULL;
        }
    }

    String getSupplInfo() {
        // Builds the extra text shown next to the value: the version for dates, or edition and
        // quantity for distinct values. For example, version 7 gives the short-version label, a
        // space and "7"; any other case yields an empty string.
        if (dataType.equals(TagDataType.date) && version != null)
            return String.format("%s %s", mCtx.getString(R.string.short_version), String.valueOf(version));
        else if (dataType.equals(TagDataType.distinct) && quantity != null && edition != null)
            return String.format("%s%s - %s%s",
                    mCtx.getString(R.string.short_edition), String.valueOf(edition),
                    mCtx.getString(R.string.short_quantity), String.valueOf(quantity));
        else return "";
    }

    String getMinString() {
        return floatToFormattedText(min);
    }

    String getMaxString() {
        return floatToFormattedText(max);
    }


    private String floatToFormattedText(float f) {
        // Drops the fraction only for whole numbers: 5.0f gives "5" in the device locale, while
        // 2.5f keeps "2.5" through Float's own text.
        long l = (long) f;
        if (f == l) {
            return String.format(Locale.getDefault(), "%d", l);
        } else return String.format("%s", f);
    }

    private String formatDate(GregorianCalendar g) {
        try {
            // Uses the same pattern the main constructor parses, with lenient parsing turned off.
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy_hh-mm-ss", Locale.getDefault());
            format.setLenient(false);
            return format.format(g.getTime());
        } catch (IllegalArgumentException e) {
            return mCtx.getString(R.string.validation_date);
        }
    }

    /**
     * Checks the edited value in newData against data and the type's rules, and records the
     * outcome in validationStatus. Returns true with Success or NotChanged, and false with an
     * error status.
     */
    boolean validateNewData() {

        String value = newData.toString().trim();

        // An empty edit means keep the stored value: newData falls back to data. Only when data is
        // also empty does validation fail with ValueNotFound.
        if (value.equals("")) {
            if (data == null || data.toString().trim().equals("")) {
                validationStatus = DesfireValidationEnum.ValueNotFound;
                return false;
            } else {
                newData = data;
                value = newData.toString().trim();
            }
        }

        // CHARACTERS LIMIT CHECK
        if (dataType.equals(TagDataType.string) || dataType.equals(TagDataType.url)) {
            // Identical text counts as unchanged before the length limit is checked, so a stored
            // over-limit value that was not edited still passes.
            if (newData.toString().equals(data.toString())) {
                validationStatus = DesfireValidationEnum.NotChanged;
                return true;
            }

            if (value.toCharArray().length > cLimit) {
                validationStatus = DesfireValidationEnum.CharsLimit.addParam(Integer.toString(cLimit));
                return false;
            }
        }

        // FOR DATES - VERSION CHECK
        if (dataType.equals(TagDataType.date)) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy_hh-mm-ss", Locale.getDefault());

            try {
                // Parsing value first rejects malformed text with ValueNotFound. The second parse
                // compares the moment against the stored calendar, and only an equal time plus an
                // equal version string counts as unchanged.
                format.parse(value);
                // compare values - careful about changed only version
                if ((format.parse(newData.toString())).equals(((GregorianCalendar) data).getTime()) && version != null && version.toString().equals(newVersion)) {
                    validationStatus = DesfireValidationEnum.NotChanged;
                    return true;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                validationStatus = DesfireValidationEnum.ValueNotFound;
                return false;
            }

            // Once the date has parsed, an empty new version with an existing stored version is
            // reported NotChanged. A missing stored version fails with VersionNotFound, and a new
            // version above 99, such as "100", fails with VersionOutOfRange.
            if ((newVersion == null || newVersion.equals("")) && version != null) {
                validationStatus = DesfireValidationEnum.NotChanged;
                return true;
            } else if (version == null) {
                validationStatus = DesfireValidationEnum.VersionNotFound;
                return false;
            }

            if (Integer.parseInt(newVersion) > maxVersion) {
                validationStatus = DesfireValidationEnum.VersionOutOfRange;
                return false;
            }
        }

        if (dataType.equals(TagDataType.float1) || dataType.equals(TagDataType.float2) ||
                dataType.equals(TagDataType.float3) || dataType.equals(TagDataType.float4) ||
                dataType.equals(TagDataType.integer)) {
            // Normalizes a comma decimal and stores the result back in newData. Comparing as Float
            // makes "12,50" equal to a stored 12.5, so the value counts as unchanged.
            value = value.replace(",", ".");
            newData = value;

            if (Float.valueOf(value.toString()).compareTo(Float.valueOf(data.toString())) == 0) {
                validationStatus = DesfireValidationEnum.NotChanged;
                return true;
            }

            // The range applies only when both bounds were set through setMinMax. With min 0 and
            // max 100, "150" fails as ValueOutOfRange while "100" passes.
            if (min != null && max != null) {
                if (Float.valueOf(value) < min || Float.valueOf(value) > max) {
                    validationStatus = DesfireValidationEnum.ValueOutOfRange;
                    return false;
                }
            }
        }


        // FOR DISTINCT - EDITION & QTY CHECK
        if (dataType.equals(TagDataType.distinct)) {
            // The value is unchanged only if quantity, edition and text all match their edited
            // counterparts; a change to any one of them moves on to the checks below.
            if (quantity.toString().equals(newQty) && edition.toString().equals(String.valueOf(newEdition))
                    && data.toString().equals(newData)) {
                validationStatus = DesfireValidationEnum.NotChanged;
                return true;
            }

            if (value.toCharArray().length > cLimit) {
                validationStatus = DesfireValidationEnum.CharsLimit.addParam(Integer.toString(cLimit));
                return false;
            }

            // A null newEdition or a non-numeric newQty throws and is caught as ValueOutOfRange.
            // An edition outside 0..63 or a quantity outside 0..1023, such as newQty "1024", gets
            // the same status.
            try {
                int ed = newEdition.Value;
                int qty = Integer.parseInt(newQty);

                if (ed > maxEdition || qty > maxQty || ed < 0 || qty < 0) {
                    validationStatus = DesfireValidationEnum.ValueOutOfRange;
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                validationStatus = DesfireValidationEnum.ValueOutOfRange;
                return false;
            }
        }


        if (newData == data) validationStatus = DesfireValidationEnum.NotChanged;
        // Every path that reaches here has passed its type's checks, so the result is Success.
        validationStatus = DesfireValidationEnum.Success;
        return true;
    }

    /**
     * Checks the value as read and primes newData and the other new* fields from it, so
     * validateNewData starts from the current values. A failure sets validationStatus and returns
     * early, leaving the remaining new* fields untouched.
     */
    void validateCurrentData() {

        // A field with no value is accepted as it is.
        if(data == null || data.toString().isEmpty()) {
            validationStatus = DesfireValidationEnum.Success;
            return;
        }
        String value = data.toString().trim();

        // CHARACTERS LIMIT CHECK
        if (dataType.equals(TagDataType.string) || dataType.equals(TagDataType.url)) {
            if (data.toString().toCharArray().length > cLimit) {
                validationStatus = DesfireValidationEnum.CharsLimit.addParam(Integer.toString(cLimit));
                return;

            }
            newData = value.toString();
        }

        // FOR DATES - VERSION CHECK
        if (dataType.equals(TagDataType.date)) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy_hh-mm-ss");
            // Formatting with the stored calendar keeps its time zone when the date is turned into
            // the text form that validateNewData parses back.
            format.setCalendar(((GregorianCalendar) data));
            newData = format.format(((GregorianCalendar) data).getTime());

            if (version == null) {
                validationStatus = DesfireValidationEnum.VersionNotFound;
                return;
            } else if (version > maxVersion) {
                validationStatus = DesfireValidationEnum.VersionOutOfRange;
                return;
            }
            // newVersion mirrors the stored version only once the version is present and no higher
            // than 99.
            newVersion = version.toString();
        }

        if (dataType.equals(TagDataType.float1) || dataType.equals(TagDataType.float2) ||
                dataType.equals(TagDataType.float3) || dataType.equals(TagDataType.float4) ||
                dataType.equals(TagDataType.integer)) {
            value = value.replace(",", ".");
            newData = value;

            if (min != null && max != null) {
                if (Float.valueOf(value) < min || Float.valueOf(value) > max) {
                    validationStatus = DesfireValidationEnum.ValueOutOfRange;
                    return;
                }
            }
        }

        // FOR DISTINCT - EDITION & QTY CHECK
        if (dataType.equals(TagDataType.distinct)) {
            if (value.toCharArray().length > cLimit) {
                validationStatus = DesfireValidationEnum.CharsLimit.addParam(Integer.toString(cLimit));
                return;
            }

            try {

                // A null edition or quantity throws inside the try and is reported as
                // ValueOutOfRange, like an out-of-range value.
                if (edition.Value > maxEdition || quantity > maxQty || edition.Value < 0 || quantity < 0) {
                    validationStatus = DesfireValidationEnum.ValueOutOfRange;
                    return;
                }

            } catch (Exception e){
                e.printStackTrace();
                validationStatus = DesfireValidationEnum.ValueOutOfRange;
                return;
            }

            // Edition, quantity and text are mirrored into their new* fields only after every
            // check has passed.
            newEdition = edition;
            newQty = quantity.toString();
            newData = data.toString();
        }
        // Reached only when no check returned early.
        validationStatus = DesfireValidationEnum.Success;
    }
}
