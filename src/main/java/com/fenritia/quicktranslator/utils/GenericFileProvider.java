/*
 * Subclass of FileProvider that inherits all behaviour and adds nothing.
 */
package com.fenritia.quicktranslator.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
