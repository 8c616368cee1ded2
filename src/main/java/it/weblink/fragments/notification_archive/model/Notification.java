/*
 * Holds one notification as read from the server JSON, with public fields that the constructor
 * fills in argument order.
 */
package it.weblink.fragments.notification_archive.model;

public class Notification
{
    public int id;
    public String Title_IT;
    public String Title_EN;
    public String Body_IT;
    public String Body_EN;
    public String Creation_Date;
    public String Expiration_Date;
    /**
     * Audience rule used by NotificationListFragment: 0 for everyone, 1 for an agent type listed
     * in Reciver, 2 for an agent email listed in Reciver.
     */
    public int Selection_Type;
    public String Reciver;

    public Notification(int id, String title_IT, String title_EN, String body_IT, String body_EN, String creation_Date, String expiration_Date, int selection_Type, String reciver)
    {
        this.id = id;
        Title_IT = title_IT;
        Title_EN = title_EN;
        Body_IT = body_IT;
        Body_EN = body_EN;
        Creation_Date = creation_Date;
        Expiration_Date = expiration_Date;
        Selection_Type = selection_Type;
        Reciver = reciver;
    }
}
