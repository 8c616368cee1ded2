/*
 * Gathers the company contact details for the contacts screen, copying them from
 * SharedData.catalogRoot when constructed. When the useMarket resource flag is set, coordinates,
 * address and email are replaced with those of the market selected through MarketRepository. The
 * remaining getters return the stored values, while the coordinates are parsed on every call and
 * come back null when unparseable.
 */
package it.weblink.info_azienda;

import android.content.Context;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;

import it.weblink.firebase.R;
import it.weblink.indice.market_selector.market.Market;
import it.weblink.indice.market_selector.market.MarketRepository;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.util.Locale;

public class Info {

    private String Latitude    = SharedData.catalogRoot.Latitude;
    private String Longitude   = SharedData.catalogRoot.Longitude;
    private String Address     = SharedData.catalogRoot.Address;
    private String Email       = SharedData.catalogRoot.Email;
    /**
     * Limit 0 drops trailing empty entries, e.g. "a,b," gives two addresses; spaces after commas
     * are kept.
     */
    private String[] Emails    = SharedData.catalogRoot.Email.split("," , 0);
    /**
     * The logo URL is the HTTP home prefix joined to the catalog's relative path.
     */
    private final String Logo  = SharedData.httpHome + SharedData.catalogRoot.Logo;
    private final String WebSiteContatti  = SharedData.catalogRoot.WebSiteContatti;
    private final String WebSite  = SharedData.catalogRoot.WebSite;
    private final String Facebook = SharedData.catalogRoot.Facebook;
    private final String Twitter  = SharedData.catalogRoot.Twitter;
    private final String Linkedin  = SharedData.catalogRoot.Linkedin;
    private final String Newsletter  = SharedData.catalogRoot.Newsletter;
    private final String Instagram = SharedData.catalogRoot.Instagram;
    private final String Youtube  = SharedData.catalogRoot.Youtube;

    private final Context mContext;

    public Info(Context mContext) {
        this.mContext = mContext;

        // Done in the constructor so every getter already sees the market data.
        if (mContext.getResources().getBoolean(R.bool.useMarket)) {
            overrideMarketInfo();
        }
    }

    private void overrideMarketInfo() {
        MarketRepository marketRepository = MarketRepository.MarketRepositoryFactory.buildMarketRepository(mContext);
        Market market = marketRepository.getSelectedMarket();

        // A null market, meaning no database, no match or an error, leaves the catalog values in
        // place.
        if (market != null) {

            // Stored as text (e.g. 45.5 becomes "45.5") so getLatitude and getLongitude parse both
            // sources the same way.
            Latitude = market.latitude.toString();
            Longitude = market.longitude.toString();

            // Builds address and city on separate lines, a blank line, then phone and fax.
            Address = String.format(Locale.getDefault(), "%s\n%s\n\n%s\n%s", market.address, market.city, market.phone, market.fax);

            Email = market.mail;
            // Both the single email and the list are replaced, so the list holds just the market
            // address.
            Emails = new String[1];
            Emails[0] = market.mail;
        }

    }

    public Double getLatitude() {
        // Any parsing exception yields null, which the map code treats as having no position.
        try { return Procedure.doubleValueOf(Latitude); }
        catch (Exception ex) {return null;}
    }
    public Double getLongitude() {
        try { return Procedure.doubleValueOf(Longitude); }
        catch (Exception ex) {return null;}
    }
    public String getAddress() { return Address; }
    public String getEmail() { return Email;  }
    public String[] getEmails() { return Emails; }

    public void setLogo(ImageView logoImageView){
        // Ion loads the image asynchronously and sets it on the view when done.
        Ion.with(mContext)
        .load(Logo)
        .withBitmap()
    	.intoImageView(logoImageView);			
    }
    public String getWebSiteContatti() {return WebSiteContatti; }
    public String getWebSite() { return WebSite; }
    public String getFacebook() { return Facebook; }
    public String getTwitter() { return Twitter; }
	public String getYoutube() { return Youtube; }
    public String getLinkedin() { return Linkedin; }
    public String getNewsletter() { return Newsletter; }
    public String getInstagram(){ return Instagram; }

    public String getSnippet() {
        return "Example Company";
    }

    public String getTitle() {
        return null;
    }

}
