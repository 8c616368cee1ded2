package it.weblink.utils.exceptions;

/**
 * The selected customer has no destination (deposit).
 */
public class NoDestinationsException extends Exception {
}
