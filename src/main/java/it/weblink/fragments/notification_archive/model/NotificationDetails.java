package it.weblink.fragments.notification_archive.model;

/**
 * One row of the notification archive: title, text and creation date in the agent's language.
 */
public class NotificationDetails {

    public String title;
    public String description;
    /**
     * Already a display string; nothing here parses it.
     */
    public String dateCreation;

    public NotificationDetails(String title, String description, String dateCreation) {
        this.title = title;
        this.description = description;
        this.dateCreation = dateCreation;
    }

    /**
     * Only title and date have getters; description is read through its public field.
     */
    public String getTitle() {
        return title;
    }

    public String getDateCreation() {
        return dateCreation;
    }
}
