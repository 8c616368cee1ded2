/*
 * Sends a plain-text email with file attachments over SMTP through JavaMail, and works out
 * recipients for a customer. The constructor stores credentials, registers MIME handlers and
 * copies the SMTP settings from EmailSettings, so those must be set first. Callers then set
 * sender, recipients, subject, body and attachments, and call sendSynchronous. The object acts as
 * its own Authenticator, supplying the stored user and password to the session.
 */
package it.weblink.email;

import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import javax.activation.CommandMap;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.activation.MailcapCommandMap;
import javax.mail.Authenticator;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class Email extends Authenticator {

    private String _user = "";
    private String _pass = "";

    private String _from = "";
    private String _to[];
    private String _subject = "";
    private String _body = "";

    /**
     * Attachment parts; they follow the body part in the order setAttachment added them.
     */
    private final ArrayList<MimeBodyPart> _allegati;

    /**
     * SMTP settings passed to Session.getInstance. The constructor fills them from EmailSettings,
     * and setProperties(Properties) can replace them.
     */
    private Properties _properties;


    /**
     * Returns false without contacting the server when any required field is empty or the
     * recipient array is empty. Otherwise it blocks until Transport.send finishes and returns
     * true; any failure while building or sending the message propagates as an exception.
     */
    public boolean sendSynchronous() throws Exception {


        boolean ret = true;

        if (_user.equals("") || _pass.equals("")
                || _to.length <= 0 || _from.equals("") || _subject.equals("")
                || _body.equals("")) {
            ret = false;
        } else {

            // Passing this as the authenticator makes the session call getPasswordAuthentication
            // when the properties require SMTP authentication.
            Session session = Session.getInstance(_properties, this);

            MimeMessage msg = new MimeMessage(session);

            msg.setFrom(new InternetAddress(_from));


            InternetAddress[] addressTo = new InternetAddress[_to.length];

            for (int i = 0; i < _to.length; i++) {
                addressTo[i] = new InternetAddress(_to[i]);
            }

            msg.setRecipients(javax.mail.Message.RecipientType.TO, addressTo);
            msg.setSubject(_subject);
            msg.setSentDate(new Date());

            // Setup the body of the message to be sent.
            MimeBodyPart messageBodyPart = new MimeBodyPart();

            messageBodyPart.setText(_body);

            // Create a multi-part to combine the parts
            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(messageBodyPart);

            for (int i = 0; i < _allegati.size(); i++) {
                multipart.addBodyPart(_allegati.get(i));
            }

            // Associate multi-part with message
            msg.setContent(multipart);

            // Send message
            Transport.send(msg);

        }
        return ret;
    }


    public String getBody() {
        return _body;
    }

    /**
     * Returns EmailSettings.to, plus the customer's stored address appended last when there is
     * one. For example, with two default recipients and a customer found, the result has three
     * entries with the customer at index 2; with no match it has just the two defaults.
     */
    public static String[] getToEmail(Context ctx, String idCliente) {

        String emailCliente = getCustomerEmail(ctx, idCliente);

        String toEmails[];
        int defaultEmails = EmailSettings.to.length;

        if (!emailCliente.equals(""))
            toEmails = new String[defaultEmails + 1];
        else
            toEmails = new String[defaultEmails];

        System.arraycopy(EmailSettings.to, 0, toEmails, 0, defaultEmails);

        if (!emailCliente.equals(""))
            toEmails[toEmails.length - 1] = emailCliente;

        return toEmails;
    }

    /**
     * Returns the Email column of the first customers row whose VatNumber matches, or an empty
     * string when no row matches. The database is opened and closed within the call.
     */
    private static String getCustomerEmail(Context ctx, String idCliente) {
        String ret = "";
        DataBaseHelper dbclienti = new DataBaseHelper(ctx, "customers");
        dbclienti.open();
        // quotes are doubled so the value stays inside the SQL literal
        String safeId = String.valueOf(idCliente).replace("'", "''");
        Cursor customers = dbclienti.select("customers", new String[]{"Email"}, "VatNumber='" + safeId + "'", null, null, null);
        if (customers.moveToFirst()) {
            ret = customers.getString(0);
        }
        dbclienti.close();
        return ret;
    }

    /**
     * Registers content handlers on the Activation default command map so the text and multipart
     * parts can be written at send time, then loads the SMTP properties.
     */
    public Email(String user, String pwd) {


        _user = user;
        _pass = pwd;
        _allegati = new ArrayList<>();

        MailcapCommandMap mc = (MailcapCommandMap) CommandMap.getDefaultCommandMap();

        mc.addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mc.addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
        mc.addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
        mc.addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");

        mc.addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
        CommandMap.setDefaultCommandMap(mc);

        setProperties();
    }

    public void setFrom(String from) {
        _from = from;
    }

    public void setTo(String[] to) {
        _to = to;
    }

    public void setSubject(String subject) {
        _subject = subject;
    }

    public void setBody(String body) {
        _body = body;
    }

    /**
     * Wraps the named file in a body part labelled with the file's last path element and adds it
     * to the attachments.
     */
    public void setAttachment(String fileName) throws Exception {
        FileDataSource fds = new FileDataSource(fileName);
        MimeBodyPart att;
        att = new MimeBodyPart();
        att.setDataHandler(new DataHandler(fds));
        att.setFileName(fds.getName());
        _allegati.add(att);
    }

    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(_user, _pass);
    }

    /**
     * Replaces the session properties; this only takes effect if called before sendSynchronous.
     */
    protected void setProperties(Properties properties) {

        _properties = properties;
    }

    /**
     * EmailSettings is read at this moment, so later reassignments of its fields do not reach an
     * existing Email.
     */
    private void setProperties() {

        Properties props = new Properties();

        props.setProperty("mail.transport.protocol", EmailSettings.protocollo);
        props.put("mail.smtp.host", EmailSettings.host);
        props.put("mail.smtp.auth", EmailSettings.auth);
        props.put("mail.smtp.port", EmailSettings.port);

        _properties = props;
    }
}
