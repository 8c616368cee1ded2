package it.weblink.deserializer;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Modello di oggetto JSON - Catalog Root<br>
 * È il modello con cui deserializzare con GSON RootDocument del catalogo<br>
 * I valori presi sono:
 * <ul>
 * <li>Type -> tipo del documento</li>
 * <li>Title -> titolo della prima riga del catalogo</li>
 * <li>Logo -> URL immagine logo catalogo</li>
 * <li>Children -> childrens del catalogo 
 * 				   (quindi il filtro per PDF, PDF Split, URL, Informazioni, Alfabeto PDF)</li>
 * </ul>
 */
public class CatalogRoot implements Serializable {
	
	/**
	 * Fixed version for Java serialization of this model. Change it only when the field set
	 * changes in a way older serialized data can no longer match.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Tipo del doccumento
	 */
	public String Type;
	
	/**
	 * Titolo della prima riga del catalogo
	 */
	public String Title;
	
	/**
	 * URL immagine logo catalogo 
	 */
	public String Logo;
	
	/**
	 * Children del catalogo 
	 * (ovvero il filtro PDF, PDF Split, URL, Informazioni, Alfabeto PDF)
	 */
	public ArrayList<LinkedTreeMap<String, Object>> Children;
	
	/**
	 * Google Analyics ID per analisi
	 */
	public String GoogleAnalyicsID;
	
	/**
	 * Testo editabile dall'utente
	 */
	public String Text;
	
	/**
	 * Email
	 */
	public String Email;
	
	/**
	 * Indirizzo
	 */
	public String Address;
	
	/**
	 * Latitudine
	 */
	public String Latitude;
	
	/**
	 * Longitudine
	 */
	public String Longitude;

	/**
	 * Link sito web
	 */
	public String WebSite;
	
	/**
	 * Username per accedere al sito web
	 */
	public String pUsername;
	
	/**
	 * Password per accedere al sito web
	 */
	public String pPassword;
	
	/**
	 * Username per accedere al sito webID2
	 */
	public String pUsername2;
	
	/**
	 * Password per accedere al sito webID2
	 */
	public String pPassword2;

	/**
	 * Indirizzo facebook
	 */
	public String Facebook;

	/**
	 * Indirizzo twitter
	 */
	public String Twitter;

	/**
	 * Indirizzo linkedin
	 */
	public String Linkedin;

	/**
	 * Indirizzo youtube
	 */
	public String Youtube;

	/**
	 * Indirizzo instagram
	 */
	public String Instagram;
	
	/**
	 * Gson matches JSON keys to field names exactly by default, so renaming any field here,
	 * including its case, leaves that value null after parsing.
	 */
	public String Newsletter;

	/**
	 * These fields get no conversion. Every value stays the JSON string as received.
	 */
	public String EmailNotificaOrdini;
	public String WebSiteContatti;
	
	/**
	 * componente G del colore
	 */
	public String Green;
	
	/**
	 * componente R del colore
	 */
	public String Red;
	
	/**
	 * componente B del colore
	 */
	public String Blue;
	
}
