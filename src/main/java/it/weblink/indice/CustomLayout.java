/*
 * Names two layout variants, Base and A, as enum constants.
 */
package it.weblink.indice;

public enum CustomLayout {
    Base,
    A
}
