/*
 * Subclasses the AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package it.weblink.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
